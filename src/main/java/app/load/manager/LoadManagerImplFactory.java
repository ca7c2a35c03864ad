/*
 * Supplies LoadManagerViewModel instances to Dagger from four providers: the StreamVisionApp, a
 * LoadDataSource, a ClickThrottle and a Boolean StateFlow. get() resolves all four on each call,
 * and newInstance passes them to the constructor in that order, so each call yields a new view
 * model. create only stores the providers.
 */
package app.load.manager;

import app.files.load.sync.LoadDataSource;
import app.ui.util.ClickThrottle;
import by.pellarex.streamvision.StreamVisionApp;

import dagger.internal.Factory;

import kotlinx.coroutines.flow.StateFlow;

import javax.inject.Provider;

public final class LoadManagerImplFactory implements Factory<LoadManagerViewModel> {
  public final Provider<StreamVisionApp> appProvider;

  public final Provider<LoadDataSource> loadDataSourceProvider;

  /**
   * Supplies the ClickThrottle, which goes third to the view model constructor as its settings
   * argument.
   */
  public final Provider<ClickThrottle> settingsProvider;

  /**
   * The Boolean StateFlow from this provider is the fourth and last constructor argument.
   */
  public final Provider<StateFlow<Boolean>> stateFlowProvider;

  public LoadManagerImplFactory(Provider<StreamVisionApp> appProvider,
      Provider<LoadDataSource> loadDataSourceProvider, Provider<ClickThrottle> settingsProvider,
      Provider<StateFlow<Boolean>> stateFlowProvider) {
    this.appProvider = appProvider;
    this.loadDataSourceProvider = loadDataSourceProvider;
    this.settingsProvider = settingsProvider;
    this.stateFlowProvider = stateFlowProvider;
  }

  @Override
  public LoadManagerViewModel get() {
    return newInstance(appProvider.get(), loadDataSourceProvider.get(), settingsProvider.get(), stateFlowProvider.get());
  }

  public static LoadManagerImplFactory create(Provider<StreamVisionApp> appProvider,
      Provider<LoadDataSource> loadDataSourceProvider, Provider<ClickThrottle> settingsProvider,
      Provider<StateFlow<Boolean>> stateFlowProvider) {
    return new LoadManagerImplFactory(appProvider, loadDataSourceProvider, settingsProvider, stateFlowProvider);
  }

  public static LoadManagerViewModel newInstance(StreamVisionApp app, LoadDataSource loadDataSource,
      ClickThrottle settings, StateFlow<Boolean> stateFlow) {
    return new LoadManagerViewModel(app, loadDataSource, settings, stateFlow);
  }
}
