/*
 * Supplies BaseAuthViewModel instances through Dagger's Factory interface, each built from the
 * StreamVisionApp that appProvider yields. create wraps a provider, and newInstance builds a view
 * model without one.
 */
package app.auth.viewmodel;

import by.pellarex.streamvision.StreamVisionApp;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPhoneViewModelFactory implements Factory<BaseAuthViewModel> {
  public final Provider<StreamVisionApp> appProvider;

  public AddPhoneViewModelFactory(Provider<StreamVisionApp> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public BaseAuthViewModel get() {
    // The provider is resolved on every call, so each get returns a freshly constructed view
    // model.
    return newInstance(appProvider.get());
  }

  public static AddPhoneViewModelFactory create(Provider<StreamVisionApp> appProvider) {
    return new AddPhoneViewModelFactory(appProvider);
  }

  public static BaseAuthViewModel newInstance(StreamVisionApp app) {
    return new BaseAuthViewModel(app);
  }
}
