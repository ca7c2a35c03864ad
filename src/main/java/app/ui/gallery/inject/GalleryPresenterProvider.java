/*
 * Dagger factory for DeviceFilesViewModel that holds eight providers. On each get() it pulls one
 * value from every provider and passes them to newInstance, which calls the view model
 * constructor. Because the providers are queried on every call, each get() builds a new view
 * model, while whether the injected objects are shared depends on how those providers are scoped.
 * create() and the public constructor are two equivalent ways to build the factory.
 */
package app.ui.gallery.inject;

import androidx.lifecycle.LiveData;

import app.device.connection.DeviceSession;
import app.core.user.AuthManager.DeviceStatus2;
import app.devices.DeviceRepository;
import app.avatar.CurrentUser;
import app.files.util.FileManager;

import by.pellarex.files.FileRepository;
import by.pellarex.streamvision.StreamVisionApp;

import dagger.internal.Factory;

import kotlinx.coroutines.flow.StateFlow;

import java.util.Map;

import javax.inject.Provider;

public final class GalleryPresenterProvider implements Factory<DeviceFilesViewModel> {
  public final Provider<DeviceSession> sessionProvider;

  public final Provider<DeviceRepository> prefsProvider;

  public final Provider<Map<FileRepository.TYPE, FileRepository>> repositoriesProvider;

  public final Provider<StreamVisionApp> appProvider;

  public final Provider<LiveData<DeviceStatus2>> stateProvider;

  public final Provider<LiveData<CurrentUser>> devicesProvider;

  public final Provider<FileManager> streamProvider;

  public final Provider<StateFlow<Boolean>> flagProvider;

  public GalleryPresenterProvider(Provider<DeviceSession> sessionProvider,
      Provider<DeviceRepository> prefsProvider,
      Provider<Map<FileRepository.TYPE, FileRepository>> repositoriesProvider,
      Provider<StreamVisionApp> appProvider, Provider<LiveData<DeviceStatus2>> stateProvider,
      Provider<LiveData<CurrentUser>> devicesProvider,
      Provider<FileManager> streamProvider, Provider<StateFlow<Boolean>> flagProvider) {
    this.sessionProvider = sessionProvider;
    this.prefsProvider = prefsProvider;
    this.repositoriesProvider = repositoriesProvider;
    this.appProvider = appProvider;
    this.stateProvider = stateProvider;
    this.devicesProvider = devicesProvider;
    this.streamProvider = streamProvider;
    this.flagProvider = flagProvider;
  }

  @Override
  public DeviceFilesViewModel get() {
    // Providers are queried left to right in the order of newInstance's parameters, so their get()
    // calls, and any side effects they have, run in that order for each view model built.
    return newInstance(sessionProvider.get(), prefsProvider.get(), repositoriesProvider.get(), appProvider.get(), stateProvider.get(), devicesProvider.get(), streamProvider.get(), flagProvider.get());
  }

  public static GalleryPresenterProvider create(Provider<DeviceSession> sessionProvider,
      Provider<DeviceRepository> prefsProvider,
      Provider<Map<FileRepository.TYPE, FileRepository>> repositoriesProvider,
      Provider<StreamVisionApp> appProvider, Provider<LiveData<DeviceStatus2>> stateProvider,
      Provider<LiveData<CurrentUser>> devicesProvider,
      Provider<FileManager> streamProvider, Provider<StateFlow<Boolean>> flagProvider) {
    return new GalleryPresenterProvider(sessionProvider, prefsProvider, repositoriesProvider, appProvider, stateProvider, devicesProvider, streamProvider, flagProvider);
  }

  /**
   * The mapping from fields to parameters is purely positional: storage receives the prefsProvider
   * value, resp the repository map, provider the FileManager and liveData the StateFlow, so a
   * reorder here must be matched in get().
   */
  public static DeviceFilesViewModel newInstance(DeviceSession session, DeviceRepository storage,
      Map<FileRepository.TYPE, FileRepository> resp, StreamVisionApp app,
      LiveData<DeviceStatus2> state, LiveData<CurrentUser> devices,
      FileManager provider, StateFlow<Boolean> liveData) {
    return new DeviceFilesViewModel(session, storage, resp, app, state, devices, provider, liveData);
  }
}
