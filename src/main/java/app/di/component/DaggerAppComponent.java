/*
 * Builds the app's object graph for dependency injection in three levels. An app-level component
 * holds providers shared by the whole app. A device-activity subcomponent adds providers tied to a
 * device session and a file repository. Below it, one subcomponent per fragment or dialog sets
 * that screen's fields, such as an Android injector, a view model factory, loaders or the device
 * session. Each screen factory rejects a null screen, builds its subcomponent, and the
 * subcomponent's inject method fills the fields, while injectors pick the right factory from a map
 * keyed by the injected object's class.
 */
package app.di.component;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.core.AppContext;
import app.device.connection.DeviceSession;
import app.factory.AppViewModelFactory;
import app.di.modules.AppModule;
import app.di.NetworkModule;
import app.di.modules.StorageModule;
import app.di.subcomponents.AppLanguageSettingsActivitySubcomponent;
import app.di.subcomponents.ChangesWillNotBeSavedDialogSubcomponent;
import app.di.subcomponents.DeviceActivitySubcomponent;
import app.di.subcomponents.DeviceDetailActivitySubcomponent;
import app.di.subcomponents.DeviceMediaViewerFragmentSubcomponent;
import app.di.subcomponents.EmptyFragmentSubcomponent;
import app.di.subcomponents.ExitDialogFragmentSubcomponent;
import app.di.subcomponents.FileInfoDialogInjector;
import app.di.subcomponents.FormatDeviceMemoryDialogInjector;
import app.di.subcomponents.GalleryDeleteFileDialogFragmentSubcomponent;
import app.di.subcomponents.GalleryFragmentInjector;
import app.di.subcomponents.LoadManagerListFragmentSubcomponent;
import app.di.subcomponents.LoadManagerPagerDialogFragmentSubcomponent;
import app.di.subcomponents.MainActivitySubcomponent;
import app.di.subcomponents.MediaViewerActivitySubcomponent;
import app.di.subcomponents.MediaViewerDeleteFileDialogInjector;
import app.di.subcomponents.NewsActivitySubcomponent;
import app.di.subcomponents.OnboardingActivitySubcomponent;
import app.di.subcomponents.PlayerFragmentInjector;
import app.di.subcomponents.ProfileActivitySubcomponent;
import app.di.subcomponents.SaveAsNewFileDialogInjector;
import app.di.subcomponents.SaveVideoDialogSubcomponent;
import app.di.subcomponents.SupportDevicesActivitySubcomponent;
import app.di.subcomponents.TrimServiceSubcomponent;
import app.di.subcomponents.VideoEditFragmentSubcomponent;
import app.di.subcomponents.ViewfinderSettingsInjector;
import app.di.subcomponents.WaitDownloadToFinishDialogFragmentSubcomponent;
import app.di.subcomponents.WebViewActivitySubcomponent;
import app.files.FileLoader;
import app.files.media.MediaProcessor;
import app.gallery.BottomSheetFieldSetter;
import app.gallery.DialogFieldSetter;
import app.gallery.FragmentFieldSetter;
import app.gallery.ViewModelBottomSheetFieldSetter;
import app.gallery.ViewModelFragmentFieldSetter;
import app.ui.gallery.inject.DeviceFilesViewModel;
import app.ui.gallery.files.DeviceFilesViewModel_Factory;
import app.ui.gallery.inject.FileInfoDialogFragmentInjector;
import app.ui.gallery.inject.FileRepositoriesViewModel;
import app.ui.gallery.files.FileRepositoriesViewModel_Factory;
import app.gallery.viewer.ThumbnailViewModel;
import app.ui.gallery.preview.ThumbnailViewModel_Factory;
import app.load.manager.LoadManagerViewModel;
import app.ui.loadmanager.LoadManagerViewModel_Factory;
import app.load.manager.TransfersViewModel;
import app.ui.loadmanager.TransfersViewModel_Factory;
import app.files.load.sync.LoadDataSource;
import app.ui.loadmanager.source.LoadDataSourceImpl;
import app.ui.loadmanager.source.LoadDataSourceImpl_Factory;
import app.ui.mediaviewer.MediaViewerViewModel;
import app.ui.mediaviewer.MediaViewerViewModel_Factory;
import app.gallery.viewer.VideoEditFragmentFields;
import app.core.user.TokenManager;
import app.avatar.CurrentUser;

import by.pellarex.connection.device.DeviceStatus;
import by.pellarex.connection.device.WiFi;
import by.pellarex.files.FileRepository;
import by.pellarex.files.cloud.CloudUploadWorker;
import by.pellarex.streamvision.StreamVisionApp;
import by.pellarex.streamvision.services.NotificationService;
import by.pellarex.streamvision.services.TrimService;
import by.pellarex.streamvision.ui.DeviceActivity;
import by.pellarex.streamvision.ui.DeviceDetailActivity;
import by.pellarex.streamvision.ui.ExitDialogFragment;
import by.pellarex.streamvision.ui.MainActivity;
import by.pellarex.streamvision.ui.MediaViewerActivity;
import by.pellarex.streamvision.ui.NewsActivity;
import by.pellarex.streamvision.ui.ProfileActivity;
import by.pellarex.streamvision.ui.WebViewActivity;
import by.pellarex.streamvision.ui.base.gallery.filteroverlay.FilterOverlayFragment;
import by.pellarex.streamvision.ui.device.EmptyFragment;
import by.pellarex.streamvision.ui.device.FormatDeviceMemoryDialogFragment;
import by.pellarex.streamvision.ui.device.gallery.DeviceMediaViewerFragment;
import by.pellarex.streamvision.ui.device.gallery.FileInfoDialogFragment;
import by.pellarex.streamvision.ui.device.gallery.GalleryDeleteFileDialogFragment;
import by.pellarex.streamvision.ui.device.gallery.GalleryFragment;
import by.pellarex.streamvision.ui.device.gallery.WaitDownloadToFinishDialogFragment;
import by.pellarex.streamvision.ui.device.player.PlayerFragment;
import by.pellarex.streamvision.ui.device.player.settings.ViewfinderSettingsFragment;
import by.pellarex.streamvision.ui.loadmanager.LoadManagerListFragment;
import by.pellarex.streamvision.ui.loadmanager.LoadManagerPagerDialogFragment;
import by.pellarex.streamvision.ui.media_viewer.ChangesWillNotBeSavedDialog;
import by.pellarex.streamvision.ui.media_viewer.MediaViewerDeleteFileDialogFragment;
import by.pellarex.streamvision.ui.media_viewer.SaveAsNewFileDialogFragment;
import by.pellarex.streamvision.ui.media_viewer.SaveVideoDialog;
import by.pellarex.streamvision.ui.media_viewer.VideoEditFragment;
import by.pellarex.streamvision.ui.onboarding.OnboardingActivity;
import by.pellarex.streamvision.ui.support.SupportDevicesActivity;
import by.pellarex.streamvision.ui.user.settings.AppLanguageSettingsActivity;
import by.pellarex.streamvision.ui.user.settings.SyncSettingsActivity;
import by.pellarex.user2.api.LanguageInterceptor;
import by.pellarex.user2.db.CityDao;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Its provider fields are read by the nested subcomponent classes through static
 * accessors that take the component instance, as in
 * DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this).
 */
public final class DaggerAppComponent implements AppComponent {
    public Provider<CloudUploadWorker.Factory> cloudUploadWorkerFactoryProvider;
    public Provider<AppContext> appContextProvider;
    public Provider<StreamVisionApp> appProvider;
    public Provider<LanguageInterceptor> languageInterceptorProvider;
    public Provider<CityDao> cityDaoProvider;
    public Provider<LiveData<CurrentUser>> currentUserProvider;
    public Provider<TokenManager> tokenManagerProvider;
    public Provider<MediaProcessor> mediaProcessorProvider;
    /**
     * Factory providers for activity and service subcomponents. The load manager pager dialog puts
     * each of them into its class-keyed injector map, so a dispatching injector can choose one by
     * the injected object's class.
     */
    public Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
    public Provider<ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;
    public Provider<NewsActivitySubcomponent.Factory> newsActivitySubcomponentFactoryProvider;
    public Provider<MediaViewerActivitySubcomponent.Factory> mediaViewerActivitySubcomponentFactoryProvider;
    public Provider<WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;
    public Provider<OnboardingActivitySubcomponent.Factory> onboardingActivitySubcomponentFactoryProvider;
    public Provider<AppLanguageSettingsActivitySubcomponent.Factory> appLanguageSettingsActivitySubcomponentFactoryProvider;
    public Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailActivitySubcomponentFactoryProvider;
    public Provider<SupportDevicesActivitySubcomponent.Factory> supportDevicesActivitySubcomponentFactoryProvider;
    public Provider<TrimServiceSubcomponent.Factory> trimServiceSubcomponentFactoryProvider;
    public Provider<DeviceActivitySubcomponent.Factory> deviceActivitySubcomponentFactoryProvider;
    /**
     * Module instances and connection state flows are final, so each is assigned once when the
     * component is built and stays fixed for its lifetime.
     */
    public final AppModule appModule;
    public final kotlinx.coroutines.flow.StateFlow<? extends WiFi> wifiState;
    public final kotlinx.coroutines.flow.StateFlow<Boolean> connectedState;
    public final NetworkModule networkModule;
    public final StorageModule storageModule;

    /**
     * Subcomponent for one device activity. It holds the device-level providers and the factory
     * providers for every fragment and dialog it hosts. The nested screen subcomponents are inner
     * classes, so they reach both this instance and the root component through the enclosing
     * references.
     */
    public final class DeviceActivitySubcomponentImpl implements DeviceActivitySubcomponent {
        /**
         * One factory provider per hosted fragment or dialog. Nested screens register these in
         * their own injector maps, so children of those screens can still be injected with
         * device-level factories.
         */
        public Provider<PlayerFragmentInjector.Factory> playerFragmentSubcomponentFactoryProvider;
        public Provider<ViewfinderSettingsInjector.Factory> viewfinderSettingsFragmentSubcomponentFactoryProvider;
        public Provider<GalleryFragmentInjector.Factory> galleryFragmentSubcomponentFactoryProvider;
        public Provider<DeviceMediaViewerFragmentSubcomponent.Factory> deviceMediaViewerFragmentSubcomponentFactoryProvider;
        public Provider<MediaViewerDeleteFileDialogInjector.Factory> mediaViewerDeleteFileDialogFragmentSubcomponentFactoryProvider;
        public Provider<EmptyFragmentSubcomponent.Factory> emptyFragmentSubcomponentFactoryProvider;
        public Provider<GalleryDeleteFileDialogFragmentSubcomponent.Factory> galleryDeleteFileDialogFragmentSubcomponentFactoryProvider;
        public Provider<WaitDownloadToFinishDialogFragmentSubcomponent.Factory> waitDownloadToFinishDialogFragmentSubcomponentFactoryProvider;
        public Provider<FormatDeviceMemoryDialogInjector.Factory> formatDeviceMemoryDialogFragmentSubcomponentFactoryProvider;
        public Provider<FileInfoDialogInjector.Factory> fileInfoDialogFragmentSubcomponentFactoryProvider;
        public Provider<ExitDialogFragmentSubcomponent.Factory> exitDialogFragmentSubcomponentFactoryProvider;
        public Provider<VideoEditFragmentSubcomponent.Factory> videoEditFragmentSubcomponentFactoryProvider;
        public Provider<SaveVideoDialogSubcomponent.Factory> saveVideoDialogSubcomponentFactoryProvider;
        public Provider<SaveAsNewFileDialogInjector.Factory> saveAsNewFileDialogFragmentSubcomponentFactoryProvider;
        public Provider<ChangesWillNotBeSavedDialogSubcomponent.Factory> changesWillNotBeSavedDialogSubcomponentFactoryProvider;
        public Provider<LoadManagerPagerDialogFragmentSubcomponent.Factory> loadManagerPagerDialogFragmentSubcomponentFactoryProvider;
        /**
         * Device-level providers that nested view model factories take as inputs. The session
         * feeds ThumbnailViewModel and DeviceFilesViewModel, and the file repository feeds
         * DeviceFilesViewModel and FileRepositoriesViewModel.
         */
        public Provider<LiveData<DeviceStatus>> deviceStatusProvider;
        public Provider<DeviceSession> deviceSessionProvider;
        public Provider<FileRepository> fileRepositoryProvider;
        public Provider<Map<FileRepository.TYPE, FileRepository>> fileRepositoryMapProvider;
        public Provider<FileLoader> fileLoaderProvider;

        /**
         * Subcomponent for one load manager pager dialog. Its constructor runs initialize, so
         * every provider field below is set before inject can be called. The list fragments it
         * hosts are injected from these same fields.
         */
        public final class LoadManagerPagerDialogFragmentSubcomponentImpl implements LoadManagerPagerDialogFragmentSubcomponent {
            public Provider<LoadManagerListFragmentSubcomponent.Factory> loadManagerListFragmentSubcomponentFactoryProvider;
            public Provider<ThumbnailViewModel> thumbnailViewModelProvider;
            public Provider<DeviceFilesViewModel> deviceFilesViewModelProvider;
            /**
             * Built once in initialize and passed to both FileRepositoriesViewModel and the load
             * data source. Both therefore read their loaders through the same three-entry map
             * provider.
             */
            public Provider<Map<FileLoader.LoadType, FileLoader>> mapOfLoadTypeAndFileLoaderProvider;
            public Provider<FileRepositoriesViewModel> fileRepositoriesViewModelProvider;
            public Provider<MediaViewerViewModel> mediaViewerViewModelProvider;
            /**
             * Keeps the unwrapped factory, which creates a new LoadDataSourceImpl on each get.
             * Only the DoubleCheck-wrapped loadDataSourceProvider is handed to view models.
             */
            public Provider<LoadDataSourceImpl> loadDataSourceImplProvider;
            public Provider<LoadDataSource> loadDataSourceProvider;
            public Provider<LoadManagerViewModel> loadManagerViewModelProvider;
            public Provider<TransfersViewModel> transfersViewModelProvider;

            public LoadManagerPagerDialogFragmentSubcomponentImpl(LoadManagerPagerDialogFragment fragment) {
                initialize(fragment);
            }

            /**
             * Static accessors let the nested list fragment subcomponent reach this instance's
             * injector and view model factory. Each call builds a new object from the current
             * provider fields.
             */
            public static DispatchingAndroidInjector getDispatchingAndroidInjector(LoadManagerPagerDialogFragmentSubcomponentImpl subcomponent) {
                return subcomponent.dispatchingAndroidInjector();
            }

            public static AppViewModelFactory getViewModelFactory(LoadManagerPagerDialogFragmentSubcomponentImpl subcomponent) {
                return subcomponent.viewModelFactory();
            }

            /**
             * The second argument is the string-keyed injector map, passed empty, so lookups go
             * through the class-keyed map alone.
             */
            public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
                return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactory(), Collections.emptyMap());
            }

            /**
             * Returns a new factory on each call, but its map holds the same provider fields. A
             * DoubleCheck-wrapped provider therefore yields one instance however many factories
             * are made.
             */
            public final AppViewModelFactory viewModelFactory() {
                return new AppViewModelFactory(mapOfClassOfAndProviderOfViewModel());
            }

            /**
             * Registers 31 entries, matching the capacity passed to newMapBuilder: 13 app-level
             * activity and service factories, 17 from the device activity subcomponent, and this
             * dialog's own list fragment factory. A class missing from this map cannot be injected
             * through the resulting injector.
             */
            public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactory() {
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(31);
                // App-level factories come from the root component. Since this class is nested two
                // levels inside it, the root is reached with DaggerAppComponent.this.
                mapBuilder.put(MainActivity.class, DaggerAppComponent.getMainActivitySubcomponentFactoryProvider(DaggerAppComponent.this));
                mapBuilder.put(ProfileActivity.class, DaggerAppComponent.getProfileActivitySubcomponentFactoryProvider(DaggerAppComponent.this));
                mapBuilder.put(NewsActivity.class, DaggerAppComponent.getNewsActivitySubcomponentFactoryProvider(DaggerAppComponent.this));
                mapBuilder.put(MediaViewerActivity.class, DaggerAppComponent.getMediaViewerActivitySubcomponentFactoryProvider(DaggerAppComponent.this));
                mapBuilder.put(WebViewActivity.class, DaggerAppComponent.getWebViewActivitySubcomponentFactoryProvider(DaggerAppComponent.this));
                mapBuilder.put(OnboardingActivity.class, DaggerAppComponent.getOnboardingActivitySubcomponentFactoryProvider(DaggerAppComponent.this));
                mapBuilder.put(AppLanguageSettingsActivity.class, DaggerAppComponent.getAppLanguageSettingsActivitySubcomponentFactoryProvider(DaggerAppComponent.this));
                mapBuilder.put(DeviceDetailActivity.class, DaggerAppComponent.getDeviceDetailActivitySubcomponentFactoryProvider(DaggerAppComponent.this));
                mapBuilder.put(SupportDevicesActivity.class, DaggerAppComponent.getSupportDevicesActivitySubcomponentFactoryProvider(DaggerAppComponent.this));
                // Services are registered alongside activities, so the same injector can serve
                // them by class.
                mapBuilder.put(TrimService.class, DaggerAppComponent.getTrimServiceSubcomponentFactoryProvider(DaggerAppComponent.this));
                mapBuilder.put(NotificationService.class, DaggerAppComponent.getNotificationServiceSubcomponentFactoryProvider(DaggerAppComponent.this));
                mapBuilder.put(SyncSettingsActivity.class, DaggerAppComponent.getSyncSettingsActivitySubcomponentFactoryProvider(DaggerAppComponent.this));
                mapBuilder.put(DeviceActivity.class, DaggerAppComponent.getDeviceActivitySubcomponentFactoryProvider(DaggerAppComponent.this));
                // Device-level factories come from the enclosing DeviceActivitySubcomponentImpl
                // instance, so anything they build shares that instance's device session and
                // repository.
                mapBuilder.put(PlayerFragment.class, DeviceActivitySubcomponentImpl.getPlayerFragmentSubcomponentFactoryProvider(DeviceActivitySubcomponentImpl.this));
                mapBuilder.put(ViewfinderSettingsFragment.class, DeviceActivitySubcomponentImpl.getViewfinderSettingsFragmentSubcomponentFactoryProvider(DeviceActivitySubcomponentImpl.this));
                mapBuilder.put(GalleryFragment.class, DeviceActivitySubcomponentImpl.getGalleryFragmentSubcomponentFactoryProvider(DeviceActivitySubcomponentImpl.this));
                mapBuilder.put(DeviceMediaViewerFragment.class, DeviceActivitySubcomponentImpl.getDeviceMediaViewerFragmentSubcomponentFactoryProvider(DeviceActivitySubcomponentImpl.this));
                mapBuilder.put(MediaViewerDeleteFileDialogFragment.class, DeviceActivitySubcomponentImpl.getMediaViewerDeleteFileDialogFragmentSubcomponentFactoryProvider(DeviceActivitySubcomponentImpl.this));
                mapBuilder.put(EmptyFragment.class, DeviceActivitySubcomponentImpl.getEmptyFragmentSubcomponentFactoryProvider(DeviceActivitySubcomponentImpl.this));
                mapBuilder.put(GalleryDeleteFileDialogFragment.class, DeviceActivitySubcomponentImpl.getGalleryDeleteFileDialogFragmentSubcomponentFactoryProvider(DeviceActivitySubcomponentImpl.this));
                mapBuilder.put(WaitDownloadToFinishDialogFragment.class, DeviceActivitySubcomponentImpl.getWaitDownloadToFinishDialogFragmentSubcomponentFactoryProvider(DeviceActivitySubcomponentImpl.this));
                mapBuilder.put(FormatDeviceMemoryDialogFragment.class, DeviceActivitySubcomponentImpl.getFormatDeviceMemoryDialogFragmentSubcomponentFactoryProvider(DeviceActivitySubcomponentImpl.this));
                mapBuilder.put(FileInfoDialogFragment.class, DeviceActivitySubcomponentImpl.getFileInfoDialogFragmentSubcomponentFactoryProvider(DeviceActivitySubcomponentImpl.this));
                mapBuilder.put(ExitDialogFragment.class, DeviceActivitySubcomponentImpl.getExitDialogFragmentSubcomponentFactoryProvider(DeviceActivitySubcomponentImpl.this));
                mapBuilder.put(VideoEditFragment.class, DeviceActivitySubcomponentImpl.getVideoEditFragmentSubcomponentFactoryProvider(DeviceActivitySubcomponentImpl.this));
                mapBuilder.put(SaveVideoDialog.class, DeviceActivitySubcomponentImpl.getSaveVideoDialogSubcomponentFactoryProvider(DeviceActivitySubcomponentImpl.this));
                mapBuilder.put(SaveAsNewFileDialogFragment.class, DeviceActivitySubcomponentImpl.getSaveAsNewFileDialogFragmentSubcomponentFactoryProvider(DeviceActivitySubcomponentImpl.this));
                mapBuilder.put(ChangesWillNotBeSavedDialog.class, DeviceActivitySubcomponentImpl.getChangesWillNotBeSavedDialogSubcomponentFactoryProvider(DeviceActivitySubcomponentImpl.this));
                mapBuilder.put(LoadManagerPagerDialogFragment.class, DeviceActivitySubcomponentImpl.getLoadManagerPagerDialogFragmentSubcomponentFactoryProvider(DeviceActivitySubcomponentImpl.this));
                mapBuilder.put(FilterOverlayFragment.class, DeviceActivitySubcomponentImpl.getFilterOverlayFragmentSubcomponentFactoryProvider(DeviceActivitySubcomponentImpl.this));
                // The list fragment factory is a field of this pager subcomponent rather than of
                // the device or root level. A list fragment injected through this map gets a
                // subcomponent bound to this dialog's providers.
                mapBuilder.put(LoadManagerListFragment.class, loadManagerListFragmentSubcomponentFactoryProvider);
                return mapBuilder.build();
            }

            /**
             * Six view model classes mapped to the provider fields. The method reads those fields,
             * so it relies on initialize having run, which the constructor ensures.
             */
            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(6);
                mapBuilder.put(ThumbnailViewModel.class, thumbnailViewModelProvider);
                mapBuilder.put(DeviceFilesViewModel.class, deviceFilesViewModelProvider);
                mapBuilder.put(FileRepositoriesViewModel.class, fileRepositoriesViewModelProvider);
                mapBuilder.put(MediaViewerViewModel.class, mediaViewerViewModelProvider);
                mapBuilder.put(LoadManagerViewModel.class, loadManagerViewModelProvider);
                mapBuilder.put(TransfersViewModel.class, transfersViewModelProvider);
                return mapBuilder.build();
            }

            /**
             * Order matters here. The loader map provider is built before the two providers that
             * take it, and the memoized data source is built before the two view models that take
             * it. Moving a consumer above its input would capture a null field.
             */
            public final void initialize(LoadManagerPagerDialogFragment fragment) {
                // Anonymous provider that returns a new stateless factory on each get. Each create
                // call on that factory then builds a new list fragment subcomponent.
                loadManagerListFragmentSubcomponentFactoryProvider = new Provider<LoadManagerListFragmentSubcomponent.Factory>() {
                    @Override
                    public LoadManagerListFragmentSubcomponent.Factory get() {
                        return new LoadManagerListFragmentSubcomponentFactory();
                    }
                };
                // The thumbnail view model needs only the app context and the device session.
                thumbnailViewModelProvider = ThumbnailViewModel_Factory.create(DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this), DeviceActivitySubcomponentImpl.getDeviceSessionProvider(DeviceActivitySubcomponentImpl.this));
                // Takes eight inputs, mixing device-level providers (session, file repository)
                // with app-level ones (language interceptor, context, current user, app, CityDao,
                // token manager).
                deviceFilesViewModelProvider = DeviceFilesViewModel_Factory.create(DeviceActivitySubcomponentImpl.getDeviceSessionProvider(DeviceActivitySubcomponentImpl.this), DaggerAppComponent.getLanguageInterceptorProvider(DaggerAppComponent.this), DeviceActivitySubcomponentImpl.getFileRepositoryProvider(DeviceActivitySubcomponentImpl.this), DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this), DaggerAppComponent.getCurrentUserProvider(DaggerAppComponent.this),
                        DaggerAppComponent.getAppProvider(DaggerAppComponent.this), DaggerAppComponent.getCityDaoProvider(DaggerAppComponent.this), DaggerAppComponent.getTokenManagerProvider(DaggerAppComponent.this));
                // one loader per load type
                MapFactory.Builder builder = MapFactory.builder(3);
                // Each entry stores a provider, not an instance. MapFactory calls get on every
                // provider each time the map itself is requested. The two cloud loaders come from
                // the root component and the device download loader from the device subcomponent.
                builder.put(FileLoader.LoadType.CLOUD_DOWNLOAD, DaggerAppComponent.getCloudDownloadLoaderProvider(DaggerAppComponent.this));
                builder.put(FileLoader.LoadType.CLOUD_UPLOAD, DaggerAppComponent.getCloudUploadLoaderProvider(DaggerAppComponent.this));
                builder.put(FileLoader.LoadType.DEVICE_DOWNLOAD, DeviceActivitySubcomponentImpl.getDeviceDownloadLoaderProvider(DeviceActivitySubcomponentImpl.this));
                // Example: a call to mapOfLoadTypeAndFileLoaderProvider.get() returns a
                // three-entry map, CLOUD_DOWNLOAD, CLOUD_UPLOAD and DEVICE_DOWNLOAD, with each
                // value taken from its provider at that moment.
                mapOfLoadTypeAndFileLoaderProvider = builder.build();
                // Receives the map provider rather than a map, so the view model resolves loaders
                // of all three load types when its provider is asked.
                fileRepositoriesViewModelProvider = FileRepositoriesViewModel_Factory.create(DeviceActivitySubcomponentImpl.getFileRepositoryProvider(DeviceActivitySubcomponentImpl.this), mapOfLoadTypeAndFileLoaderProvider, DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this));
                // The media viewer view model depends on the app context alone.
                mediaViewerViewModelProvider = MediaViewerViewModel_Factory.create(DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this));
                // the data source is shared by both load manager view models
                loadDataSourceProvider = DoubleCheck.provider((Provider) (loadDataSourceImplProvider = LoadDataSourceImpl_Factory.create(mapOfLoadTypeAndFileLoaderProvider)));
                // Both this view model and the transfers view model take loadDataSourceProvider,
                // so within one dialog they receive the same data source object.
                loadManagerViewModelProvider = LoadManagerViewModel_Factory.create(DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this), loadDataSourceProvider);
                // Besides the shared data source, the transfers view model takes storage and the
                // token manager from the root component.
                transfersViewModelProvider = TransfersViewModel_Factory.create(DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this), loadDataSourceProvider, DaggerAppComponent.getStorageProvider(DaggerAppComponent.this), DaggerAppComponent.getTokenManagerProvider(DaggerAppComponent.this));
            }

            /**
             * Entry point called through the Android injector. It delegates to the method that
             * sets the fields.
             */
            @Override
            public void inject(LoadManagerPagerDialogFragment fragment) {
                injectLoadManagerPagerDialogFragment(fragment);
            }

            /**
             * Sets the Android injector first and then the view model factory, each newly built
             * from this subcomponent's maps, using the bottom-sheet field setters.
             */
            public final LoadManagerPagerDialogFragment injectLoadManagerPagerDialogFragment(LoadManagerPagerDialogFragment fragment) {
                BottomSheetFieldSetter.injectAndroidInjector(fragment, dispatchingAndroidInjector());
                ViewModelBottomSheetFieldSetter.injectViewModelFactory(fragment, viewModelFactory());
                return fragment;
            }

            /**
             * Keeps no fields of its own. Everything it injects comes from the enclosing pager
             * subcomponent.
             */
            public final class LoadManagerListFragmentSubcomponentImpl implements LoadManagerListFragmentSubcomponent {
                public LoadManagerListFragmentSubcomponentImpl(LoadManagerListFragment fragment) {}

                @Override
                public void inject(LoadManagerListFragment fragment) {
                    injectLoadManagerListFragment(fragment);
                }

                /**
                 * Gives the list fragment the pager dialog's injector and view model factory. List
                 * fragments therefore resolve LoadManagerViewModel and TransfersViewModel against
                 * the same memoized data source as their dialog.
                 */
                public final LoadManagerListFragment injectLoadManagerListFragment(LoadManagerListFragment fragment) {
                    FragmentFieldSetter.injectAndroidInjector(fragment, LoadManagerPagerDialogFragmentSubcomponentImpl.getDispatchingAndroidInjector(LoadManagerPagerDialogFragmentSubcomponentImpl.this));
                    ViewModelFragmentFieldSetter.injectViewModelFactory(fragment, LoadManagerPagerDialogFragmentSubcomponentImpl.getViewModelFactory(LoadManagerPagerDialogFragmentSubcomponentImpl.this));
                    return fragment;
                }
            }

            /**
             * Stateless factory. Each create call yields a new subcomponent for the given
             * fragment.
             */
            public final class LoadManagerListFragmentSubcomponentFactory implements LoadManagerListFragmentSubcomponent.Factory {
                public LoadManagerListFragmentSubcomponentFactory() {}

                @Override
                public LoadManagerListFragmentSubcomponent create(LoadManagerListFragment fragment) {
                    // A null fragment throws NullPointerException here, before any subcomponent is
                    // built.
                    Preconditions.checkNotNull(fragment);
                    return new LoadManagerListFragmentSubcomponentImpl(fragment);
                }
            }
        }

        /**
         * Creates one pager dialog subcomponent per dialog. Each dialog therefore runs initialize
         * on its own and gets its own memoized data source.
         */
        public final class LoadManagerPagerDialogFragmentSubcomponentFactory implements LoadManagerPagerDialogFragmentSubcomponent.Factory {
            public LoadManagerPagerDialogFragmentSubcomponentFactory() {}

            @Override
            public LoadManagerPagerDialogFragmentSubcomponent create(LoadManagerPagerDialogFragment fragment) {
                // Rejects null with NullPointerException. The constructor that follows builds
                // every provider field through initialize.
                Preconditions.checkNotNull(fragment);
                return new LoadManagerPagerDialogFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Dialog that needs only an Android injector. It receives the device activity's injector,
         * so anything it injects later resolves against device-level factories.
         */
        public final class ChangesWillNotBeSavedDialogSubcomponentImpl implements ChangesWillNotBeSavedDialogSubcomponent {
            public ChangesWillNotBeSavedDialogSubcomponentImpl(ChangesWillNotBeSavedDialog dialog) {}

            @Override
            public void inject(ChangesWillNotBeSavedDialog dialog) {
                injectChangesWillNotBeSavedDialog(dialog);
            }

            public final ChangesWillNotBeSavedDialog injectChangesWillNotBeSavedDialog(ChangesWillNotBeSavedDialog dialog) {
                // Takes the injector from the enclosing device subcomponent, since this
                // subcomponent holds no providers.
                DialogFieldSetter.injectAndroidInjector(dialog, DeviceActivitySubcomponentImpl.getDispatchingAndroidInjector(DeviceActivitySubcomponentImpl.this));
                return dialog;
            }
        }

        public final class ChangesWillNotBeSavedDialogSubcomponentFactory implements ChangesWillNotBeSavedDialogSubcomponent.Factory {
            public ChangesWillNotBeSavedDialogSubcomponentFactory() {}

            @Override
            public ChangesWillNotBeSavedDialogSubcomponent create(ChangesWillNotBeSavedDialog dialog) {
                Preconditions.checkNotNull(dialog);
                return new ChangesWillNotBeSavedDialogSubcomponentImpl(dialog);
            }
        }

        /**
         * Same shape as the other plain dialog subcomponents: no state, and only the device
         * activity's injector is set.
         */
        public final class SaveAsNewFileDialogFragmentSubcomponentImpl implements SaveAsNewFileDialogInjector {
            public SaveAsNewFileDialogFragmentSubcomponentImpl(SaveAsNewFileDialogFragment fragment) {}

            @Override
            public void inject(SaveAsNewFileDialogFragment fragment) {
                injectSaveAsNewFileDialogFragment(fragment);
            }

            /**
             * Uses the dialog field setter with the device-level injector; no view model factory
             * is given to this dialog.
             */
            public final SaveAsNewFileDialogFragment injectSaveAsNewFileDialogFragment(SaveAsNewFileDialogFragment fragment) {
                DialogFieldSetter.injectAndroidInjector(fragment, DeviceActivitySubcomponentImpl.getDispatchingAndroidInjector(DeviceActivitySubcomponentImpl.this));
                return fragment;
            }
        }

        public final class SaveAsNewFileDialogFragmentSubcomponentFactory implements SaveAsNewFileDialogInjector.Factory {
            public SaveAsNewFileDialogFragmentSubcomponentFactory() {}

            @Override
            public SaveAsNewFileDialogInjector create(SaveAsNewFileDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SaveAsNewFileDialogFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Plain dialog subcomponent. It injects the device activity's injector and nothing else.
         */
        public final class SaveVideoDialogSubcomponentImpl implements SaveVideoDialogSubcomponent {
            public SaveVideoDialogSubcomponentImpl(SaveVideoDialog dialog) {}

            @Override
            public void inject(SaveVideoDialog dialog) {
                injectSaveVideoDialog(dialog);
            }

            public final SaveVideoDialog injectSaveVideoDialog(SaveVideoDialog dialog) {
                DialogFieldSetter.injectAndroidInjector(dialog, DeviceActivitySubcomponentImpl.getDispatchingAndroidInjector(DeviceActivitySubcomponentImpl.this));
                return dialog;
            }
        }

        public final class SaveVideoDialogSubcomponentFactory implements SaveVideoDialogSubcomponent.Factory {
            public SaveVideoDialogSubcomponentFactory() {}

            @Override
            public SaveVideoDialogSubcomponent create(SaveVideoDialog dialog) {
                // A null dialog throws NullPointerException before a subcomponent is created.
                Preconditions.checkNotNull(dialog);
                return new SaveVideoDialogSubcomponentImpl(dialog);
            }
        }

        /**
         * Wires the same four view model providers as the pager dialog, without the load manager
         * pair and the data source. It also injects a media processor and a map of loaders
         * resolved at injection time.
         */
        public final class VideoEditFragmentSubcomponentImpl implements VideoEditFragmentSubcomponent {
            public Provider<ThumbnailViewModel> thumbnailViewModelProvider;
            public Provider<DeviceFilesViewModel> deviceFilesViewModelProvider;
            public Provider<Map<FileLoader.LoadType, FileLoader>> mapOfLoadTypeAndFileLoaderProvider;
            public Provider<FileRepositoriesViewModel> fileRepositoriesViewModelProvider;
            public Provider<MediaViewerViewModel> mediaViewerViewModelProvider;

            /**
             * Runs initialize at once, so the provider fields are ready before inject.
             */
            public VideoEditFragmentSubcomponentImpl(VideoEditFragment fragment) {
                initialize(fragment);
            }

            /**
             * Returns a new factory on each call, built from the four-entry view model map.
             */
            public final AppViewModelFactory viewModelFactory() {
                return new AppViewModelFactory(mapOfClassOfAndProviderOfViewModel());
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(4);
                mapBuilder.put(ThumbnailViewModel.class, thumbnailViewModelProvider);
                mapBuilder.put(DeviceFilesViewModel.class, deviceFilesViewModelProvider);
                mapBuilder.put(FileRepositoriesViewModel.class, fileRepositoriesViewModelProvider);
                mapBuilder.put(MediaViewerViewModel.class, mediaViewerViewModelProvider);
                return mapBuilder.build();
            }

            /**
             * Unlike the provider map built in initialize, this calls get on each loader provider
             * right away, so the fragment receives concrete loader objects taken at injection
             * time. Example: three entries, CLOUD_DOWNLOAD and CLOUD_UPLOAD from the root
             * component and DEVICE_DOWNLOAD from the device subcomponent, returned as a read-only
             * map.
             */
            public final Map<FileLoader.LoadType, FileLoader> mapOfLoadTypeAndFileLoader() {
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(3);
                mapBuilder.put(FileLoader.LoadType.CLOUD_DOWNLOAD, DaggerAppComponent.getCloudDownloadLoaderProvider(DaggerAppComponent.this).get());
                mapBuilder.put(FileLoader.LoadType.CLOUD_UPLOAD, DaggerAppComponent.getCloudUploadLoaderProvider(DaggerAppComponent.this).get());
                mapBuilder.put(FileLoader.LoadType.DEVICE_DOWNLOAD, DeviceActivitySubcomponentImpl.getDeviceDownloadLoaderProvider(DeviceActivitySubcomponentImpl.this).get());
                return mapBuilder.build();
            }

            /**
             * Same wiring as the pager dialog's initialize for these four providers. The loader
             * map provider is built here for this subcomponent before the file repositories view
             * model that takes it.
             */
            public final void initialize(VideoEditFragment fragment) {
                thumbnailViewModelProvider = ThumbnailViewModel_Factory.create(DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this), DeviceActivitySubcomponentImpl.getDeviceSessionProvider(DeviceActivitySubcomponentImpl.this));
                deviceFilesViewModelProvider = DeviceFilesViewModel_Factory.create(DeviceActivitySubcomponentImpl.getDeviceSessionProvider(DeviceActivitySubcomponentImpl.this), DaggerAppComponent.getLanguageInterceptorProvider(DaggerAppComponent.this), DeviceActivitySubcomponentImpl.getFileRepositoryProvider(DeviceActivitySubcomponentImpl.this), DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this), DaggerAppComponent.getCurrentUserProvider(DaggerAppComponent.this),
                        DaggerAppComponent.getAppProvider(DaggerAppComponent.this), DaggerAppComponent.getCityDaoProvider(DaggerAppComponent.this), DaggerAppComponent.getTokenManagerProvider(DaggerAppComponent.this));
                MapFactory.Builder builder = MapFactory.builder(3);
                builder.put(FileLoader.LoadType.CLOUD_DOWNLOAD, DaggerAppComponent.getCloudDownloadLoaderProvider(DaggerAppComponent.this));
                builder.put(FileLoader.LoadType.CLOUD_UPLOAD, DaggerAppComponent.getCloudUploadLoaderProvider(DaggerAppComponent.this));
                builder.put(FileLoader.LoadType.DEVICE_DOWNLOAD, DeviceActivitySubcomponentImpl.getDeviceDownloadLoaderProvider(DeviceActivitySubcomponentImpl.this));
                mapOfLoadTypeAndFileLoaderProvider = builder.build();
                fileRepositoriesViewModelProvider = FileRepositoriesViewModel_Factory.create(DeviceActivitySubcomponentImpl.getFileRepositoryProvider(DeviceActivitySubcomponentImpl.this), mapOfLoadTypeAndFileLoaderProvider, DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this));
                mediaViewerViewModelProvider = MediaViewerViewModel_Factory.create(DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this));
            }

            @Override
            public void inject(VideoEditFragment fragment) {
                injectVideoEditFragment(fragment);
            }

            /**
             * Sets the fields in this order: injector, view model factory, media processor,
             * loaders. The media processor is passed as the provider itself with no get call,
             * while the loaders are resolved to instances.
             */
            public final VideoEditFragment injectVideoEditFragment(VideoEditFragment fragment) {
                FragmentFieldSetter.injectAndroidInjector(fragment, DeviceActivitySubcomponentImpl.getDispatchingAndroidInjector(DeviceActivitySubcomponentImpl.this));
                ViewModelFragmentFieldSetter.injectViewModelFactory(fragment, viewModelFactory());
                VideoEditFragmentFields.injectMediaProcessor(fragment, DaggerAppComponent.getMediaProcessorProvider(DaggerAppComponent.this));
                VideoEditFragmentFields.injectLoaders(fragment, mapOfLoadTypeAndFileLoader());
                return fragment;
            }
        }

        public final class VideoEditFragmentSubcomponentFactory implements VideoEditFragmentSubcomponent.Factory {
            public VideoEditFragmentSubcomponentFactory() {}

            @Override
            public VideoEditFragmentSubcomponent create(VideoEditFragment fragment) {
                // A null fragment throws NullPointerException before initialize can run.
                Preconditions.checkNotNull(fragment);
                return new VideoEditFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Plain dialog subcomponent that injects only the device activity's injector.
         */
        public final class ExitDialogFragmentSubcomponentImpl implements ExitDialogFragmentSubcomponent {
            public ExitDialogFragmentSubcomponentImpl(ExitDialogFragment fragment) {}

            @Override
            public void inject(ExitDialogFragment fragment) {
                injectExitDialogFragment(fragment);
            }

            /**
             * Uses the dialog setter with the device-level injector, the same as the other plain
             * dialogs.
             */
            public final ExitDialogFragment injectExitDialogFragment(ExitDialogFragment fragment) {
                DialogFieldSetter.injectAndroidInjector(fragment, DeviceActivitySubcomponentImpl.getDispatchingAndroidInjector(DeviceActivitySubcomponentImpl.this));
                return fragment;
            }
        }

        public final class ExitDialogFragmentSubcomponentFactory implements ExitDialogFragmentSubcomponent.Factory {
            public ExitDialogFragmentSubcomponentFactory() {}

            @Override
            public ExitDialogFragmentSubcomponent create(ExitDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ExitDialogFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Bottom-sheet dialog subcomponent. It injects the device injector, a map of resolved
         * loaders and the current device session, and no view model factory.
         */
        public final class FileInfoDialogFragmentSubcomponentImpl implements FileInfoDialogInjector {
            public FileInfoDialogFragmentSubcomponentImpl(FileInfoDialogFragment fragment) {}

            /**
             * Builds a new three-entry map of loader instances on each call by calling get on
             * every provider, so the dialog holds loaders, not providers.
             */
            public final Map<FileLoader.LoadType, FileLoader> mapOfLoadTypeAndFileLoader() {
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(3);
                mapBuilder.put(FileLoader.LoadType.CLOUD_DOWNLOAD, DaggerAppComponent.getCloudDownloadLoaderProvider(DaggerAppComponent.this).get());
                mapBuilder.put(FileLoader.LoadType.CLOUD_UPLOAD, DaggerAppComponent.getCloudUploadLoaderProvider(DaggerAppComponent.this).get());
                mapBuilder.put(FileLoader.LoadType.DEVICE_DOWNLOAD, DeviceActivitySubcomponentImpl.getDeviceDownloadLoaderProvider(DeviceActivitySubcomponentImpl.this).get());
                return mapBuilder.build();
            }

            @Override
            public void inject(FileInfoDialogFragment fragment) {
                injectFileInfoDialogFragment(fragment);
            }

            /**
             * The device session is fetched from the device subcomponent's provider at injection
             * time and cast to DeviceSession. The dialog keeps that object rather than the
             * provider.
             */
            public final FileInfoDialogFragment injectFileInfoDialogFragment(FileInfoDialogFragment fragment) {
                BottomSheetFieldSetter.injectAndroidInjector(fragment, DeviceActivitySubcomponentImpl.getDispatchingAndroidInjector(DeviceActivitySubcomponentImpl.this));
                FileInfoDialogFragmentInjector.injectLoaders(fragment, mapOfLoadTypeAndFileLoader());
                FileInfoDialogFragmentInjector.injectDeviceSession(fragment, (DeviceSession) DeviceActivitySubcomponentImpl.getDeviceSessionProvider(DeviceActivitySubcomponentImpl.this).get());
                return fragment;
            }
        }

        public final class FileInfoDialogFragmentSubcomponentFactory implements FileInfoDialogInjector.Factory {
            public FileInfoDialogFragmentSubcomponentFactory() {}

            @Override
            public FileInfoDialogInjector create(FileInfoDialogFragment fragment) {
                // A null fragment throws NullPointerException here.
                Preconditions.checkNotNull(fragment);
                return new FileInfoDialogFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Plain dialog subcomponent that injects only the device activity's injector.
         */
        public final class FormatDeviceMemoryDialogFragmentSubcomponentImpl implements FormatDeviceMemoryDialogInjector {
            public FormatDeviceMemoryDialogFragmentSubcomponentImpl(FormatDeviceMemoryDialogFragment fragment) {}

            @Override
            public void inject(FormatDeviceMemoryDialogFragment fragment) {
                injectFormatDeviceMemoryDialogFragment(fragment);
            }

            public final FormatDeviceMemoryDialogFragment injectFormatDeviceMemoryDialogFragment(FormatDeviceMemoryDialogFragment fragment) {
                // The dialog reaches device-level factories only through this injector.
                DialogFieldSetter.injectAndroidInjector(fragment, DeviceActivitySubcomponentImpl.getDispatchingAndroidInjector(DeviceActivitySubcomponentImpl.this));
                return fragment;
            }
        }

        /**
         * Stateless factory that builds one subcomponent per dialog after the null check.
         */
        public final class FormatDeviceMemoryDialogFragmentSubcomponentFactory implements FormatDeviceMemoryDialogInjector.Factory {
            public FormatDeviceMemoryDialogFragmentSubcomponentFactory() {}

            @Override
            public FormatDeviceMemoryDialogInjector create(FormatDeviceMemoryDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new FormatDeviceMemoryDialogFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Plain dialog subcomponent. It injects the device activity's injector so the dialog can
         * resolve device-level factories.
         */
        public final class WaitDownloadToFinishDialogFragmentSubcomponentImpl implements WaitDownloadToFinishDialogFragmentSubcomponent {
            public WaitDownloadToFinishDialogFragmentSubcomponentImpl(WaitDownloadToFinishDialogFragment fragment) {}

            @Override
            public void inject(WaitDownloadToFinishDialogFragment fragment) {
                injectWaitDownloadToFinishDialogFragment(fragment);
            }

            /**
             * Sets the one field and returns the same dialog, matching the other inject methods.
             */
            public final WaitDownloadToFinishDialogFragment injectWaitDownloadToFinishDialogFragment(WaitDownloadToFinishDialogFragment fragment) {
                DialogFieldSetter.injectAndroidInjector(fragment, DeviceActivitySubcomponentImpl.getDispatchingAndroidInjector(DeviceActivitySubcomponentImpl.this));
                return fragment;
            }
        }
    }
}
