/*
 * Wires the dependency graph for several activities, a trim service and, inside the device
 * activity, its fragments and dialogs. AppComponent keeps app-wide providers and modules. Each of
 * its builder classes takes one Android object, rejects null and returns a new subcomponent for
 * it. DeviceSubcomponent is created afresh on each DeviceActivityBuilder call, and its nested
 * components fill fragment and dialog fields with values from both the device scope and the
 * enclosing AppComponent. A component is first obtained from a builder's a(), and then its own a()
 * is called with the target to set that target's fields.
 */
package app.di.component;

import androidx.lifecycle.LiveData;
import app.device.connection.DeviceSession;
import app.files.sources.FileLoadManager;
import app.files.util.FileManager;
import app.factory.AppViewModelFactory;
import app.di.DeviceModule;
import app.di.DeviceServiceConnection;
import app.di.NetworkModule;
import app.di.StatusLiveDataFactory;
import app.core.main.di.module.StorageModule;
import app.di.subcomponents.DeviceActivitySubcomponent;
import app.di.subcomponents.DeviceDetailActivitySubcomponent;
import app.di.subcomponents.DeviceMediaViewerFragmentSubcomponent;
import app.di.subcomponents.EmptyFragmentSubcomponent;
import app.di.subcomponents.ExitDialogFragmentSubcomponent;
import app.di.subcomponents.FileInfoDialogInjector;
import app.di.subcomponents.GalleryDeleteFileDialogFragmentSubcomponent;
import app.core.main.di.subcomponents.GalleryFragmentInjector;
import app.di.subcomponents.LoadManagerPagerDialogFragmentSubcomponent;
import app.di.subcomponents.MainActivitySubcomponent;
import app.di.subcomponents.MediaViewerActivitySubcomponent;
import app.di.subcomponents.MediaViewerDeleteFileDialogInjector;
import app.di.subcomponents.NewsActivitySubcomponent;
import app.di.subcomponents.OnboardingActivitySubcomponent;
import app.di.subcomponents.PlayerFragmentInjector;
import app.di.subcomponents.ProfileActivitySubcomponent;
import app.di.subcomponents.SaveAsNewFileDialogInjector;
import app.di.subcomponents.SupportDevicesActivitySubcomponent;
import app.di.subcomponents.TrimServiceSubcomponent;
import app.core.main.di.subcomponents.ViewfinderSettingsInjector;
import app.di.subcomponents.WaitDownloadToFinishDialogFragmentSubcomponent;
import app.di.subcomponents.WebViewActivitySubcomponent;
import app.gallery.DialogFieldSetter;
import app.gallery.FragmentFieldSetter;
import app.gallery.MediaViewerFieldInjector;
import app.gallery.SceneFragmentFieldSetter;
import app.gallery.ViewModelFragmentFieldSetter;
import app.gallery.page.GalleryFragmentFieldSetter;
import app.ui.gallery.inject.DeviceFilesViewModel;
import app.ui.gallery.inject.FileRepositoriesViewModel;
import app.ui.gallery.inject.GalleryDeleteFileDialogFragmentInjector;
import app.core.main.ui.device.gallery.GalleryFragment_MembersInjector;
import app.ui.gallery.inject.GalleryPresenterProvider;
import app.ui.gallery.inject.GalleryViewModelFactory;
import app.device.parameter.ui.ParameterViewModel;
import app.device.parameter.ui.PlayerPresenterProvider;
import app.core.main.ui.device.player.settings.ViewfinderSettingsFragment_MembersInjector;
import app.gallery.viewer.MediaViewerDeleteFileDialogFragmentInjector;
import app.gallery.viewer.ThumbnailViewModel;
import app.gallery.viewer.VideoEditViewModelFactory;
import app.rating.RatingManager;
import by.pellarex.connection.device.WiFi;
import by.pellarex.files.FileRepository;
import by.pellarex.files.cloud.CloudUploadWorker;
import by.pellarex.streamvision.services.TrimService;
import by.pellarex.streamvision.ui.DeviceActivity;
import by.pellarex.streamvision.ui.ExitDialogFragment;
import by.pellarex.streamvision.ui.MainActivity;
import by.pellarex.streamvision.ui.MediaViewerActivity;
import by.pellarex.streamvision.ui.NewsActivity;
import by.pellarex.streamvision.ui.device.EmptyFragment;
import by.pellarex.streamvision.ui.device.gallery.DeviceMediaViewerFragment;
import by.pellarex.streamvision.ui.device.gallery.GalleryDeleteFileDialogFragment;
import by.pellarex.streamvision.ui.device.gallery.GalleryFragment;
import by.pellarex.streamvision.ui.device.gallery.WaitDownloadToFinishDialogFragment;
import by.pellarex.streamvision.ui.device.player.settings.ViewfinderSettingsFragment;
import by.pellarex.streamvision.ui.media_viewer.MediaViewerDeleteFileDialogFragment;
import by.pellarex.streamvision.ui.media_viewer.SaveAsNewFileDialogFragment;
import by.pellarex.streamvision.ui.onboarding.OnboardingActivity;
import by.pellarex.streamvision.ui.support.SupportDevicesActivity;
import java.util.Map;

/**
 * Root of the graph. The providers in the first group are public and non-final, so they can be
 * reassigned after construction; the four module, connection and flow fields are final and fixed
 * once the component exists. Nested classes do not read these fields directly. They call static
 * helpers such as getCloudDownloadManagerProvider or provideAppPreferences with AppComponent.this.
 */
public final class AppComponent implements StreamVisionComponent {
    public javax.inject.Provider<CloudUploadWorker.Factory> cloudUploadWorkerProvider;
    /**
     * Supplies a kotlinx coroutines Job; like its neighbours, the field is public and non-final,
     * so any code holding the component can swap it.
     */
    public javax.inject.Provider<kotlinx.coroutines.Job> job;
    public javax.inject.Provider<FileManager> fileManagerProvider;
    /**
     * Providers of subcomponent builders or factories, one per target type; the declared type
     * means get() yields a builder whose a() creates the subcomponent for one instance.
     */
    public javax.inject.Provider<ProfileActivitySubcomponent.Builder> profileActivityBuilderProvider;
    public javax.inject.Provider<MediaViewerActivitySubcomponent.Builder> mediaViewerActivityBuilderProvider;
    public javax.inject.Provider<WebViewActivitySubcomponent.Builder> webViewActivityBuilderProvider;
    public javax.inject.Provider<DeviceDetailActivitySubcomponent.Builder> deviceDetailActivityFactory;
    public javax.inject.Provider<TrimServiceSubcomponent.Builder> trimServiceBuilderProvider;
    public final DeviceServiceConnection appModule2;
    /**
     * Wi-Fi state held as a StateFlow, which always carries a current value; the element may be
     * any subtype of WiFi.
     */
    public final kotlinx.coroutines.flow.StateFlow<? extends WiFi> wifiProvider;
    public final NetworkModule networkModule;
    public final StorageModule storageModule;

    /**
     * Creates one DeviceSubcomponent per call. Each call also builds a new DeviceModule, so two
     * device activities never share a DeviceModule instance through this path.
     */
    public final class DeviceActivityBuilder implements DeviceActivitySubcomponent.Builder {
        public DeviceActivityBuilder() {}

        @Override
        public DeviceActivitySubcomponent a(DeviceActivity activity) {
            // Dagger's checkNotNull throws NullPointerException for a null activity, so a
            // subcomponent is never built around null.
            dagger.internal.Preconditions.checkNotNull(activity);
            return new DeviceSubcomponent(new DeviceModule(), activity);
        }
    }

    /**
     * Gives each TrimService its own TrimComponentImpl after the null check; unlike the device
     * path, no module object is created here.
     */
    public final class TrimServiceBuilder implements TrimServiceSubcomponent.Builder {
        public TrimServiceBuilder() {}

        @Override
        public TrimServiceSubcomponent a(TrimService service) {
            dagger.internal.Preconditions.checkNotNull(service);
            return new TrimComponentImpl(service);
        }
    }

    /**
     * Same pattern for SupportDevicesActivity: reject null, then wrap the activity in a new
     * component, one component per call.
     */
    public final class SupportDevicesActivityBuilder implements SupportDevicesActivitySubcomponent.Builder {
        public SupportDevicesActivityBuilder() {}

        @Override
        public SupportDevicesActivitySubcomponent a(SupportDevicesActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new SupportDevicesActivityComponentImpl(activity);
        }
    }

    /**
     * Onboarding activity: null check first, then a fresh OnboardingActivityComponentImpl for each
     * call.
     */
    public final class OnboardingActivityBuilder implements OnboardingActivitySubcomponent.Builder {
        public OnboardingActivityBuilder() {}

        @Override
        public OnboardingActivitySubcomponent a(OnboardingActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new OnboardingActivityComponentImpl(activity);
        }
    }

    /**
     * Media viewer activity: the null check runs before the component is constructed, so a null
     * never reaches its constructor.
     */
    public final class MediaViewerActivityBuilder implements MediaViewerActivitySubcomponent.Builder {
        public MediaViewerActivityBuilder() {}

        @Override
        public MediaViewerActivitySubcomponent a(MediaViewerActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new MediaViewerActivityComponentImpl(activity);
        }
    }

    /**
     * News activity follows the same reject-null-then-wrap sequence, returning a new
     * NewsActivityComponent each time.
     */
    public final class NewsActivityBuilder implements NewsActivitySubcomponent.Builder {
        public NewsActivityBuilder() {}

        @Override
        public NewsActivitySubcomponent a(NewsActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new NewsActivityComponent(activity);
        }
    }

    /**
     * Main activity: each call yields a distinct MainActivityComponentImpl holding the given
     * activity.
     */
    public final class MainActivityBuilder implements MainActivitySubcomponent.Builder {
        public MainActivityBuilder() {}

        @Override
        public MainActivitySubcomponent a(MainActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new MainActivityComponentImpl(activity);
        }
    }

    /**
     * Scope for one DeviceActivity. Its provider fields serve the nested fragment and dialog
     * components. Those components call static helpers such as deviceComponentOf,
     * fileRepositoryMapOf and downloadManagerProviderOf with DeviceSubcomponent.this, so each
     * injection draws on the DeviceSubcomponent instance that created the nested component, not on
     * a global one.
     */
    public final class DeviceSubcomponent implements DeviceActivitySubcomponent {
        /**
         * Factory and builder providers, one per fragment or dialog kind hosted by the device
         * activity; get() yields the object whose a() creates the per-fragment component.
         */
        public javax.inject.Provider<PlayerFragmentInjector.Factory> playerFragmentFactoryProvider;
        public javax.inject.Provider<ViewfinderSettingsInjector.Factory> viewfinderSettingsFactoryProvider;
        public javax.inject.Provider<GalleryFragmentInjector.Factory> galleryFragmentFactoryProvider;
        public javax.inject.Provider<MediaViewerDeleteFileDialogInjector.Factory> mediaViewerDeleteFileDialogFactoryProvider;
        public javax.inject.Provider<EmptyFragmentSubcomponent.Builder> emptyFragmentBuilderProvider;
        public javax.inject.Provider<WaitDownloadToFinishDialogFragmentSubcomponent.Builder> waitDownloadDialogBuilderProvider;
        public javax.inject.Provider<LoadManagerPagerDialogFragmentSubcomponent.Builder> loadManagerPagerDialogBuilderProvider;
        public javax.inject.Provider<ExitDialogFragmentSubcomponent.Builder> exitDialogBuilderProvider;
        public javax.inject.Provider<SaveAsNewFileDialogInjector.Factory> saveAsNewFileDialogFactoryProvider;
        public javax.inject.Provider<FileInfoDialogInjector.Factory> fileInfoDialogFactoryProvider;
        /**
         * Device-scoped providers for the session, a file repository and a download manager, held
         * per DeviceSubcomponent instance.
         */
        public javax.inject.Provider<DeviceSession> deviceSessionProvider;
        public javax.inject.Provider<FileRepository> fileRepositoryProvider;
        public javax.inject.Provider<FileLoadManager> deviceDownloadManagerProvider;

        /**
         * Builds the injector for the save-as-new-file dialog; a null fragment fails in
         * checkNotNull before any component exists.
         */
        public final class SaveAsNewFileBuilder implements SaveAsNewFileDialogInjector.Factory {
            public SaveAsNewFileBuilder() {}

            @Override
            public SaveAsNewFileDialogInjector a(SaveAsNewFileDialogFragment fragment) {
                dagger.internal.Preconditions.checkNotNull(fragment);
                return new SaveAsNewFileSubcomponent(fragment);
            }
        }

        /**
         * Injects the exit dialog. The constructor ignores its argument; the fragment is passed
         * again to a(), and that call sets only the dialog callback.
         */
        public final class ExitDialogComponent implements ExitDialogFragmentSubcomponent {
            public ExitDialogComponent(ExitDialogFragment fragment) {}

            @Override
            public void a(ExitDialogFragment fragment) {
                injectExitDialog(fragment);
            }

            /**
             * The callback is whatever deviceComponentOf returns for the enclosing
             * DeviceSubcomponent. The same fragment is returned, although a() discards it.
             */
            public final ExitDialogFragment injectExitDialog(ExitDialogFragment fragment) {
                DialogFieldSetter.setDialogCallback(fragment, DeviceSubcomponent.deviceComponentOf(DeviceSubcomponent.this));
                return fragment;
            }
        }

        /**
         * Same shape as the exit dialog component: the wait-for-download dialog receives only the
         * device-scoped callback, set through DialogFieldSetter.
         */
        public final class WaitDownloadDialogComponent implements WaitDownloadToFinishDialogFragmentSubcomponent {
            public WaitDownloadDialogComponent(WaitDownloadToFinishDialogFragment fragment) {}

            @Override
            public void a(WaitDownloadToFinishDialogFragment fragment) {
                injectWaitDownloadDialog(fragment);
            }

            public final WaitDownloadToFinishDialogFragment injectWaitDownloadDialog(WaitDownloadToFinishDialogFragment fragment) {
                DialogFieldSetter.setDialogCallback(fragment, DeviceSubcomponent.deviceComponentOf(DeviceSubcomponent.this));
                return fragment;
            }
        }

        /**
         * Wraps a non-null wait-for-download dialog in a new WaitDownloadDialogComponent; one
         * component per call.
         */
        public final class WaitDownloadDialogBuilder implements WaitDownloadToFinishDialogFragmentSubcomponent.Builder {
            public WaitDownloadDialogBuilder() {}

            @Override
            public WaitDownloadToFinishDialogFragmentSubcomponent a(WaitDownloadToFinishDialogFragment fragment) {
                dagger.internal.Preconditions.checkNotNull(fragment);
                return new WaitDownloadDialogComponent(fragment);
            }
        }

        /**
         * Injects the gallery delete dialog with three values: the callback, the repository map
         * and a transfer map. Each injection builds its own transfer map.
         */
        public final class GalleryDeleteFileDialogComponent implements GalleryDeleteFileDialogFragmentSubcomponent {
            public GalleryDeleteFileDialogComponent(GalleryDeleteFileDialogFragment fragment) {}

            // Transfer managers by transfer type.
            public final Map<FileLoadManager.TransferType, FileLoadManager> fileLoadManagerMap() {
                // A new map is assembled on every call, sized for its three entries. The two cloud
                // managers come from AppComponent, and the device download manager comes from the
                // enclosing device scope. get() runs at call time, so whether two calls receive
                // the same manager objects depends on how those providers are scoped.
                dagger.internal.MapBuilder mapBuilder = dagger.internal.MapBuilder.newMapBuilder(3);
                mapBuilder.c(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.getCloudDownloadManagerProvider(AppComponent.this).get());
                mapBuilder.c(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.getCloudUploadManagerProvider(AppComponent.this).get());
                mapBuilder.c(FileLoadManager.TransferType.DEVICE_DOWNLOAD, DeviceSubcomponent.downloadManagerProviderOf(DeviceSubcomponent.this).get());
                return mapBuilder.a();
            }

            @Override
            public void a(GalleryDeleteFileDialogFragment fragment) {
                injectGalleryDeleteFileDialog(fragment);
            }

            /**
             * The callback is set first, then the repository map from the device scope, then a
             * transfer map built by fileLoadManagerMap during this same call.
             */
            public final GalleryDeleteFileDialogFragment injectGalleryDeleteFileDialog(GalleryDeleteFileDialogFragment fragment) {
                DialogFieldSetter.setDialogCallback(fragment, DeviceSubcomponent.deviceComponentOf(DeviceSubcomponent.this));
                GalleryDeleteFileDialogFragmentInjector.injectFileRepositories(fragment, DeviceSubcomponent.fileRepositoryMapOf(DeviceSubcomponent.this));
                GalleryDeleteFileDialogFragmentInjector.injectTransferMap(fragment, fileLoadManagerMap());
                return fragment;
            }
        }

        /**
         * Null-checks the fragment and returns a new GalleryDeleteFileDialogComponent, whose
         * constructor keeps nothing from it.
         */
        public final class GalleryDeleteFileDialogBuilder implements GalleryDeleteFileDialogFragmentSubcomponent.Builder {
            public GalleryDeleteFileDialogBuilder() {}

            @Override
            public GalleryDeleteFileDialogFragmentSubcomponent a(GalleryDeleteFileDialogFragment fragment) {
                dagger.internal.Preconditions.checkNotNull(fragment);
                return new GalleryDeleteFileDialogComponent(fragment);
            }
        }

        /**
         * The empty fragment gets only a callback, set through FragmentFieldSetter rather than the
         * DialogFieldSetter used for dialogs.
         */
        public final class EmptyFragmentComponent implements EmptyFragmentSubcomponent {
            public EmptyFragmentComponent(EmptyFragment fragment) {}

            @Override
            public void a(EmptyFragment fragment) {
                injectEmptyFragment(fragment);
            }

            public final EmptyFragment injectEmptyFragment(EmptyFragment fragment) {
                FragmentFieldSetter.setFragmentCallback(fragment, DeviceSubcomponent.deviceComponentOf(DeviceSubcomponent.this));
                return fragment;
            }
        }

        /**
         * Builder for EmptyFragmentComponent: reject null, then construct.
         */
        public final class EmptyFragmentBuilder implements EmptyFragmentSubcomponent.Builder {
            public EmptyFragmentBuilder() {}

            @Override
            public EmptyFragmentSubcomponent a(EmptyFragment fragment) {
                dagger.internal.Preconditions.checkNotNull(fragment);
                return new EmptyFragmentComponent(fragment);
            }
        }

        /**
         * Injects the media viewer delete dialog. Besides the callback, repositories and transfer
         * map that the gallery variant also gets, it receives a device status LiveData and a
         * loading source.
         */
        public final class MediaViewerDeleteFileDialogComponent implements MediaViewerDeleteFileDialogInjector {
            public MediaViewerDeleteFileDialogComponent(MediaViewerDeleteFileDialogFragment fragment) {}

            // Transfer managers by transfer type.
            public final Map<FileLoadManager.TransferType, FileLoadManager> fileLoadManagerMap() {
                // Built the same way as the gallery delete dialog's map: three entries keyed
                // CLOUD_DOWNLOAD, CLOUD_UPLOAD and DEVICE_DOWNLOAD, with each value resolved with
                // get() when the method runs.
                dagger.internal.MapBuilder mapBuilder = dagger.internal.MapBuilder.newMapBuilder(3);
                mapBuilder.c(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.getCloudDownloadManagerProvider(AppComponent.this).get());
                mapBuilder.c(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.getCloudUploadManagerProvider(AppComponent.this).get());
                mapBuilder.c(FileLoadManager.TransferType.DEVICE_DOWNLOAD, DeviceSubcomponent.downloadManagerProviderOf(DeviceSubcomponent.this).get());
                return mapBuilder.a();
            }

            @Override
            public void a(MediaViewerDeleteFileDialogFragment fragment) {
                injectMediaViewerDeleteFileDialog(fragment);
            }

            public final MediaViewerDeleteFileDialogFragment injectMediaViewerDeleteFileDialog(MediaViewerDeleteFileDialogFragment fragment) {
                DialogFieldSetter.setDialogCallback(fragment, DeviceSubcomponent.deviceComponentOf(DeviceSubcomponent.this));
                // Device status is created on each injection by StatusLiveDataFactory from the
                // module that provideDeviceModule supplies; nothing in this component keeps it
                // between dialogs.
                MediaViewerDeleteFileDialogFragmentInjector.injectDeviceStatus(fragment, StatusLiveDataFactory.provideStatusLiveData(AppComponent.provideDeviceModule(AppComponent.this)));
                MediaViewerDeleteFileDialogFragmentInjector.injectFileRepositories(fragment, DeviceSubcomponent.fileRepositoryMapOf(DeviceSubcomponent.this));
                MediaViewerDeleteFileDialogFragmentInjector.injectTransferMap(fragment, fileLoadManagerMap());
                // The loading source is handed over exactly as getFileStorageProvider returns it,
                // without a get() call, unlike the values read from providers elsewhere in this
                // class.
                MediaViewerDeleteFileDialogFragmentInjector.injectLoadingFlow(fragment, AppComponent.getFileStorageProvider(AppComponent.this));
                return fragment;
            }
        }

        /**
         * Factory for the media viewer delete dialog injector: one new component per non-null
         * fragment.
         */
        public final class MediaViewerDeleteFileDialogBuilder implements MediaViewerDeleteFileDialogInjector.Factory {
            public MediaViewerDeleteFileDialogBuilder() {}

            @Override
            public MediaViewerDeleteFileDialogInjector a(MediaViewerDeleteFileDialogFragment fragment) {
                dagger.internal.Preconditions.checkNotNull(fragment);
                return new MediaViewerDeleteFileDialogComponent(fragment);
            }
        }

        /**
         * Injects the device media viewer fragment. Unlike the dialogs, this fragment also gets an
         * AppViewModelFactory backed by four view model providers. Those providers are created
         * once per component in initializeBindings and kept in the fields below.
         */
        public final class DeviceMediaViewerComponent implements DeviceMediaViewerFragmentSubcomponent {
            public javax.inject.Provider<ParameterViewModel> parameterViewModelProvider;
            public javax.inject.Provider<DeviceFilesViewModel> deviceFilesViewModelProvider;
            /**
             * Provider of the whole transfer map, passed into the file repositories view model's
             * factory instead of a ready map.
             */
            public javax.inject.Provider<Map<FileLoadManager.TransferType, FileLoadManager>> fileLoadManagersProvider;
            public javax.inject.Provider<FileRepositoriesViewModel> viewModelProvider;
            public javax.inject.Provider<ThumbnailViewModel> thumbnailViewModelProvider;

            /**
             * initializeBindings must run here, before a() can be called, because
             * viewModelProviderMap reads the provider fields, and until they are assigned those
             * fields are null.
             */
            public DeviceMediaViewerComponent(DeviceMediaViewerFragment fragment) {
                initializeBindings(fragment);
            }

            /**
             * Each call wraps a newly built provider map in a new AppViewModelFactory, so each
             * injected fragment receives its own factory object.
             */
            public final AppViewModelFactory viewModelFactory() {
                return new AppViewModelFactory(viewModelProviderMap());
            }

            // View model providers keyed by view model class.
            public final Map<Class<? extends androidx.lifecycle.ViewModel>, javax.inject.Provider<androidx.lifecycle.ViewModel>> viewModelProviderMap() {
                // Keys are the four view model classes, and the values are the stored Provider
                // objects themselves. No view model is created while this map is built.
                dagger.internal.MapBuilder mapBuilder = dagger.internal.MapBuilder.newMapBuilder(4);
                mapBuilder.c(ParameterViewModel.class, parameterViewModelProvider);
                mapBuilder.c(DeviceFilesViewModel.class, deviceFilesViewModelProvider);
                mapBuilder.c(FileRepositoriesViewModel.class, viewModelProvider);
                mapBuilder.c(ThumbnailViewModel.class, thumbnailViewModelProvider);
                return mapBuilder.a();
            }

            // Transfer managers by transfer type.
            public final Map<FileLoadManager.TransferType, FileLoadManager> fileLoadManagerMap() {
                // Holds instances, not providers: get() is called for each of the three managers,
                // whereas fileLoadManagersProvider keeps the providers.
                dagger.internal.MapBuilder mapBuilder = dagger.internal.MapBuilder.newMapBuilder(3);
                mapBuilder.c(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.getCloudDownloadManagerProvider(AppComponent.this).get());
                mapBuilder.c(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.getCloudUploadManagerProvider(AppComponent.this).get());
                mapBuilder.c(FileLoadManager.TransferType.DEVICE_DOWNLOAD, DeviceSubcomponent.downloadManagerProviderOf(DeviceSubcomponent.this).get());
                return mapBuilder.a();
            }

            /**
             * Order matters here. fileLoadManagersProvider must be assigned before
             * GalleryViewModelFactory.create receives it; with the steps swapped, create would get
             * null for the map provider.
             */
            public final void initializeBindings(DeviceMediaViewerFragment fragment) {
                // Parameter view model provider built from app preferences and the enclosing
                // scope's device session provider.
                parameterViewModelProvider = PlayerPresenterProvider.create(AppComponent.provideAppPreferences(AppComponent.this), DeviceSubcomponent.deviceSessionProviderOf(DeviceSubcomponent.this));
                // The device files view model takes eight providers. The session and
                // repository-map providers come from the device scope; language interceptor,
                // preferences, status, app, file manager and session providers come from
                // AppComponent.
                deviceFilesViewModelProvider = GalleryPresenterProvider.create(DeviceSubcomponent.deviceSessionProviderOf(DeviceSubcomponent.this), AppComponent.getLanguageInterceptorProvider(AppComponent.this), DeviceSubcomponent.fileRepositoryMapProviderOf(DeviceSubcomponent.this), AppComponent.provideAppPreferences(AppComponent.this), AppComponent.getStatusLiveDataProvider(AppComponent.this),
                        AppComponent.getAppProvider(AppComponent.this), AppComponent.getFileManagerProvider(AppComponent.this), AppComponent.getSessionProvider(AppComponent.this));
                // This builder receives the manager providers themselves, with the same three
                // keys, so none of the managers is fetched while the bindings are set up.
                dagger.internal.MapFactory.Builder providerMapBuilder = dagger.internal.MapFactory.builder(3);
                providerMapBuilder.c(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.getCloudDownloadManagerProvider(AppComponent.this));
                providerMapBuilder.c(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.getCloudUploadManagerProvider(AppComponent.this));
                providerMapBuilder.c(FileLoadManager.TransferType.DEVICE_DOWNLOAD, DeviceSubcomponent.downloadManagerProviderOf(DeviceSubcomponent.this));
                fileLoadManagersProvider = providerMapBuilder.b();
                // Uses fileLoadManagersProvider, assigned just above, together with the repository
                // map provider and app preferences.
                viewModelProvider = GalleryViewModelFactory.create(DeviceSubcomponent.fileRepositoryMapProviderOf(DeviceSubcomponent.this), fileLoadManagersProvider, AppComponent.provideAppPreferences(AppComponent.this));
                // The thumbnail view model provider depends only on app preferences.
                thumbnailViewModelProvider = VideoEditViewModelFactory.create(AppComponent.provideAppPreferences(AppComponent.this));
            }

            /**
             * Delegates to injectDeviceMediaViewer; the value it returns is discarded.
             */
            @Override
            public void a(DeviceMediaViewerFragment fragment) {
                injectDeviceMediaViewer(fragment);
            }

            /**
             * Eight fields are set in order: the device callback, the view model factory,
             * repositories, a freshly built transfer map, transfer status and app state LiveData,
             * the loading source and the rating manager. Provider results are cast to the setters'
             * parameter types, so a provider yielding another type would throw ClassCastException
             * here.
             */
            public final DeviceMediaViewerFragment injectDeviceMediaViewer(DeviceMediaViewerFragment fragment) {
                FragmentFieldSetter.setFragmentCallback(fragment, DeviceSubcomponent.deviceComponentOf(DeviceSubcomponent.this));
                ViewModelFragmentFieldSetter.setFragmentDelegate(fragment, viewModelFactory());
                MediaViewerFieldInjector.setRepositories(fragment, DeviceSubcomponent.fileRepositoryMapOf(DeviceSubcomponent.this));
                MediaViewerFieldInjector.setTransferStatuses(fragment, fileLoadManagerMap());
                MediaViewerFieldInjector.setStatusLiveData(fragment, (LiveData) AppComponent.getStatusLiveDataProvider(AppComponent.this).get());
                MediaViewerFieldInjector.setStateLiveData(fragment, (LiveData) AppComponent.getAppProvider(AppComponent.this).get());
                MediaViewerFieldInjector.setLoadingFlow(fragment, AppComponent.getFileStorageProvider(AppComponent.this));
                MediaViewerFieldInjector.setRatingManager(fragment, (RatingManager) AppComponent.getRatingManagerProvider(AppComponent.this).get());
                return fragment;
            }
        }

        /**
         * Builder for the device media viewer: after the null check, the new component's
         * constructor already runs initializeBindings.
         */
        public final class DeviceMediaViewerBuilder implements DeviceMediaViewerFragmentSubcomponent.Builder {
            public DeviceMediaViewerBuilder() {}

            @Override
            public DeviceMediaViewerFragmentSubcomponent a(DeviceMediaViewerFragment fragment) {
                dagger.internal.Preconditions.checkNotNull(fragment);
                return new DeviceMediaViewerComponent(fragment);
            }
        }

        /**
         * Gallery fragment component. Its provider fields and initializeBindings match
         * DeviceMediaViewerComponent's line for line, yet they are separate code, so both must be
         * edited to keep the two fragments' view models alike.
         */
        public final class GalleryFragmentComponent implements GalleryFragmentInjector {
            public javax.inject.Provider<ParameterViewModel> parameterViewModelProvider;
            public javax.inject.Provider<DeviceFilesViewModel> deviceFilesViewModelProvider;
            public javax.inject.Provider<Map<FileLoadManager.TransferType, FileLoadManager>> fileLoadManagersProvider;
            public javax.inject.Provider<FileRepositoriesViewModel> viewModelProvider;
            public javax.inject.Provider<ThumbnailViewModel> thumbnailViewModelProvider;

            /**
             * Bindings are set in the constructor for the same reason as in the media viewer:
             * viewModelProviderMap reads these fields.
             */
            public GalleryFragmentComponent(GalleryFragment fragment) {
                initializeBindings(fragment);
            }

            public final AppViewModelFactory viewModelFactory() {
                return new AppViewModelFactory(viewModelProviderMap());
            }

            // View model providers keyed by view model class.
            public final Map<Class<? extends androidx.lifecycle.ViewModel>, javax.inject.Provider<androidx.lifecycle.ViewModel>> viewModelProviderMap() {
                // The same four class keys, mapped to this component's own provider instances
                // rather than the media viewer's.
                dagger.internal.MapBuilder mapBuilder = dagger.internal.MapBuilder.newMapBuilder(4);
                mapBuilder.c(ParameterViewModel.class, parameterViewModelProvider);
                mapBuilder.c(DeviceFilesViewModel.class, deviceFilesViewModelProvider);
                mapBuilder.c(FileRepositoriesViewModel.class, viewModelProvider);
                mapBuilder.c(ThumbnailViewModel.class, thumbnailViewModelProvider);
                return mapBuilder.a();
            }

            // Transfer managers by transfer type.
            public final Map<FileLoadManager.TransferType, FileLoadManager> fileLoadManagerMap() {
                // Three managers fetched with get() on each call; injectGallery calls this once
                // per injection.
                dagger.internal.MapBuilder mapBuilder = dagger.internal.MapBuilder.newMapBuilder(3);
                mapBuilder.c(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.getCloudDownloadManagerProvider(AppComponent.this).get());
                mapBuilder.c(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.getCloudUploadManagerProvider(AppComponent.this).get());
                mapBuilder.c(FileLoadManager.TransferType.DEVICE_DOWNLOAD, DeviceSubcomponent.downloadManagerProviderOf(DeviceSubcomponent.this).get());
                return mapBuilder.a();
            }

            /**
             * Same ordering constraint: fileLoadManagersProvider is assigned before it is passed
             * to GalleryViewModelFactory.create.
             */
            public final void initializeBindings(GalleryFragment fragment) {
                parameterViewModelProvider = PlayerPresenterProvider.create(AppComponent.provideAppPreferences(AppComponent.this), DeviceSubcomponent.deviceSessionProviderOf(DeviceSubcomponent.this));
                deviceFilesViewModelProvider = GalleryPresenterProvider.create(DeviceSubcomponent.deviceSessionProviderOf(DeviceSubcomponent.this), AppComponent.getLanguageInterceptorProvider(AppComponent.this), DeviceSubcomponent.fileRepositoryMapProviderOf(DeviceSubcomponent.this), AppComponent.provideAppPreferences(AppComponent.this), AppComponent.getStatusLiveDataProvider(AppComponent.this),
                        AppComponent.getAppProvider(AppComponent.this), AppComponent.getFileManagerProvider(AppComponent.this), AppComponent.getSessionProvider(AppComponent.this));
                dagger.internal.MapFactory.Builder providerMapBuilder = dagger.internal.MapFactory.builder(3);
                providerMapBuilder.c(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.getCloudDownloadManagerProvider(AppComponent.this));
                providerMapBuilder.c(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.getCloudUploadManagerProvider(AppComponent.this));
                providerMapBuilder.c(FileLoadManager.TransferType.DEVICE_DOWNLOAD, DeviceSubcomponent.downloadManagerProviderOf(DeviceSubcomponent.this));
                fileLoadManagersProvider = providerMapBuilder.b();
                viewModelProvider = GalleryViewModelFactory.create(DeviceSubcomponent.fileRepositoryMapProviderOf(DeviceSubcomponent.this), fileLoadManagersProvider, AppComponent.provideAppPreferences(AppComponent.this));
                thumbnailViewModelProvider = VideoEditViewModelFactory.create(AppComponent.provideAppPreferences(AppComponent.this));
            }

            @Override
            public void a(GalleryFragment fragment) {
                injectGallery(fragment);
            }

            /**
             * Beyond the shared callback and view model factory, the gallery receives a transfer
             * status LiveData from AppComponent and a device status LiveData built anew by
             * StatusLiveDataFactory. It also gets the loading source, a transfer map, the storage
             * settings, repositories and the current DeviceSession.
             */
            public final GalleryFragment injectGallery(GalleryFragment fragment) {
                FragmentFieldSetter.setFragmentCallback(fragment, DeviceSubcomponent.deviceComponentOf(DeviceSubcomponent.this));
                ViewModelFragmentFieldSetter.setFragmentDelegate(fragment, viewModelFactory());
                GalleryFragmentFieldSetter.setTransferStatusLiveData(fragment, (LiveData) AppComponent.getStatusLiveDataProvider(AppComponent.this).get());
                GalleryFragmentFieldSetter.setDeviceStatusLiveData(fragment, StatusLiveDataFactory.provideStatusLiveData(AppComponent.provideDeviceModule(AppComponent.this)));
                GalleryFragmentFieldSetter.setLoadingFlow(fragment, AppComponent.getFileStorageProvider(AppComponent.this));
                GalleryFragmentFieldSetter.setTransferMap(fragment, fileLoadManagerMap());
                // The FileManager from the provider is passed as the storage settings; the
                // provider is read when injection runs.
                GalleryFragmentFieldSetter.setStorageSettings(fragment, (FileManager) AppComponent.getFileManagerProvider(AppComponent.this).get());
                GalleryFragment_MembersInjector.injectRepositories(fragment, DeviceSubcomponent.fileRepositoryMapOf(DeviceSubcomponent.this));
                // The presenter is the DeviceSession instance the device scope's provider yields
                // at injection time; the fragment receives that instance, not the provider.
                GalleryFragment_MembersInjector.injectPresenter(fragment, (DeviceSession) DeviceSubcomponent.deviceSessionProviderOf(DeviceSubcomponent.this).get());
                return fragment;
            }
        }

        public final class GalleryFragmentBuilder implements GalleryFragmentInjector.Factory {
            public GalleryFragmentBuilder() {}

            @Override
            public GalleryFragmentInjector a(GalleryFragment fragment) {
                dagger.internal.Preconditions.checkNotNull(fragment);
                return new GalleryFragmentComponent(fragment);
            }
        }

        /**
         * Viewfinder settings get a scene callback, the app state LiveData, the device session and
         * repositories; no view model factory or transfer map is involved.
         */
        public final class ViewfinderSettingsComponent implements ViewfinderSettingsInjector {
            public ViewfinderSettingsComponent(ViewfinderSettingsFragment fragment) {}

            @Override
            public void a(ViewfinderSettingsFragment fragment) {
                injectViewfinderSettings(fragment);
            }

            public final ViewfinderSettingsFragment injectViewfinderSettings(ViewfinderSettingsFragment fragment) {
                // Uses SceneFragmentFieldSetter, so the callback goes through a different setter
                // than the fragment and dialog ones.
                SceneFragmentFieldSetter.setSceneCallback(fragment, DeviceSubcomponent.deviceComponentOf(DeviceSubcomponent.this));
                ViewfinderSettingsFragment_MembersInjector.injectStateLiveData(fragment, (LiveData) AppComponent.getAppProvider(AppComponent.this).get());
                ViewfinderSettingsFragment_MembersInjector.injectDeviceSession(fragment, (DeviceSession) DeviceSubcomponent.deviceSessionProviderOf(DeviceSubcomponent.this).get());
                ViewfinderSettingsFragment_MembersInjector.injectRepositories(fragment, DeviceSubcomponent.fileRepositoryMapOf(DeviceSubcomponent.this));
                return fragment;
            }
        }

        /**
         * Factory for the viewfinder settings injector: reject null, then build a new component
         * that holds nothing from the fragment.
         */
        public final class ViewfinderSettingsBuilder implements ViewfinderSettingsInjector.Factory {
            public ViewfinderSettingsBuilder() {}

            @Override
            public ViewfinderSettingsInjector a(ViewfinderSettingsFragment fragment) {
                dagger.internal.Preconditions.checkNotNull(fragment);
                return new ViewfinderSettingsComponent(fragment);
            }
        }
    }
}
