/*
 * Builds CloudFilesViewModel objects for Dagger from seven Providers captured at construction.
 * get() pulls one value from each provider on every call and passes them by position to
 * newInstance, which calls the constructor, so each get() yields a new view model. create mirrors
 * the constructor, and newInstance lets a caller build a view model from ready values without any
 * providers.
 */
package app.cloud.ui;

import androidx.lifecycle.LiveData;

import app.core.user.AuthManager.DeviceStatus2;
import app.avatar.CurrentUser;
import app.devices.DeviceRepository;
import app.files.util.FileManager;
import by.pellarex.files.FileRepository;
import by.pellarex.files.FileRepository.TYPE;
import by.pellarex.streamvision.StreamVisionApp;

import dagger.internal.Factory;

import kotlinx.coroutines.flow.StateFlow;

import java.util.Map;

import javax.inject.Provider;

public final class CloudViewModelFactory implements Factory<CloudFilesViewModel> {
    /**
     * All seven providers are final and are read only inside get().
     */
    public final Provider<DeviceRepository> dependencyProvider;

    public final Provider<Map<TYPE, FileRepository>> repositoriesProvider;

    public final Provider<StreamVisionApp> applicationProvider;

    public final Provider<LiveData<DeviceStatus2>> cloudDataProvider;

    public final Provider<LiveData<CurrentUser>> filesDataProvider;

    public final Provider<FileManager> helperProvider;

    public final Provider<StateFlow<Boolean>> stateFlowProvider;

    public CloudViewModelFactory(Provider<DeviceRepository> dependencyProvider, Provider<Map<TYPE, FileRepository>> repositoriesProvider, Provider<StreamVisionApp> applicationProvider, Provider<LiveData<DeviceStatus2>> cloudDataProvider, Provider<LiveData<CurrentUser>> filesDataProvider, Provider<FileManager> helperProvider, Provider<StateFlow<Boolean>> stateFlowProvider) {
        this.dependencyProvider = dependencyProvider;
        this.repositoriesProvider = repositoriesProvider;
        this.applicationProvider = applicationProvider;
        this.cloudDataProvider = cloudDataProvider;
        this.filesDataProvider = filesDataProvider;
        this.helperProvider = helperProvider;
        this.stateFlowProvider = stateFlowProvider;
    }

    /**
     * Each provider is asked once per call; whether it hands back a shared or a fresh object is up
     * to that provider.
     */
    @Override
    public CloudFilesViewModel get() {
        return newInstance(dependencyProvider.get(), repositoriesProvider.get(),
                applicationProvider.get(),
                cloudDataProvider.get(), filesDataProvider.get(), helperProvider.get(), stateFlowProvider.get());
    }

    /**
     * Static equivalent of the constructor; it stores the providers without calling any of them,
     * so nothing is built until get().
     */
    public static CloudViewModelFactory create(Provider<DeviceRepository> dependencyProvider, Provider<Map<TYPE, FileRepository>> repositoriesProvider, Provider<StreamVisionApp> applicationProvider, Provider<LiveData<DeviceStatus2>> cloudDataProvider, Provider<LiveData<CurrentUser>> filesDataProvider, Provider<FileManager> helperProvider, Provider<StateFlow<Boolean>> stateFlowProvider) {
        return new CloudViewModelFactory(dependencyProvider, repositoriesProvider, applicationProvider, cloudDataProvider, filesDataProvider, helperProvider, stateFlowProvider);
    }

    /**
     * Argument order follows the CloudFilesViewModel constructor one to one; cloudData is the
     * DeviceStatus2 stream and filesData the CurrentUser stream.
     */
    public static CloudFilesViewModel newInstance(DeviceRepository dependency, Map<TYPE, FileRepository> repositories, StreamVisionApp app, LiveData<DeviceStatus2> cloudData, LiveData<CurrentUser> filesData, FileManager helper, StateFlow<Boolean> stateFlow) {
        return new CloudFilesViewModel(dependency, repositories, app, cloudData, filesData, helper, stateFlow);
    }
}
