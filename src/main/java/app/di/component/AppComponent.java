package app.di.component;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.work.ListenableWorker;
import app.util.AppFieldSetter;
import media.trim.AnalyticsTracker;
import app.device.connection.DeviceConnection;
import app.devices.DeviceRepository;
import app.firmware.api.DeviceService2;
import app.di.AnalyticsTrackerFactory;
import app.di.AppModule;
import app.di.AppModule2;
import app.di.AppModule3;
import app.di.AuthManagerFactory;
import app.di.AuthStateLiveDataFactory;
import app.di.CityDaoFactory;
import app.di.ClickThrottleFactory;
import app.di.ClientHeaderInterceptorFactory;
import app.di.CloudFileRepositoryFactory;
import app.di.CloudFileServiceFactory;
import app.di.CountryDaoFactory;
import app.di.CurrentUserLiveDataFactory;
import app.di.DeviceActivityModule;
import app.di.DeviceConnectionFactory;
import app.di.DeviceDatabaseFactory;
import app.di.DeviceRepositoryFactory;
import app.di.DeviceServiceConnection;
import app.di.DeviceServiceFactory;
import app.di.FileContentServiceFactory;
import app.di.FilesDaoFactory;
import app.di.FilesDatabaseFactory;
import app.di.JobFactory;
import app.di.LanguageInterceptorFactory;
import app.di.LoadDaoFactory;
import app.di.LocalFileManagerFactory;
import app.di.LocalFileSourceFactory;
import app.di.LocationSearchFactory;
import app.di.NetworkModule;
import app.di.NewsApiFactory;
import app.di.NewsDatabaseFactory;
import app.di.NewsRepositoryFactory;
import app.di.PhoneFileRepositoryFactory;
import app.di.QuotaInterceptorFactory;
import app.di.RatingManagerFactory;
import app.di.RemoteFileManagerFactory;
import app.di.StreamVisionAppFactory;
import app.di.SuspendBooleanSourceFactory;
import app.di.TokenManagerFactory;
import app.di.WifiConnection;
import app.di.subcomponents.AppLanguageSettingsActivitySubcomponent;
import app.di.subcomponents.ChangesWillNotBeSavedDialogSubcomponent2;
import app.di.subcomponents.DeviceActivitySubcomponent;
import app.di.subcomponents.DeviceDetailActivitySubcomponent;
import app.di.subcomponents.DeviceMediaViewerFragmentSubcomponent;
import app.di.subcomponents.EmptyFragmentSubcomponent;
import app.di.subcomponents.ExitDialogFragmentSubcomponent2;
import app.di.subcomponents.FileInfoDialogInjector;
import app.di.subcomponents.FilterOverlayFragmentSubcomponent;
import app.di.subcomponents.FormatDeviceMemoryDialogInjector;
import app.di.subcomponents.GalleryDeleteFileDialogFragmentSubcomponent2;
import app.di.subcomponents.GalleryFragmentInjector;
import app.di.subcomponents.LoadManagerPagerDialogFragmentSubcomponent;
import app.di.subcomponents.MainActivitySubcomponent;
import app.di.subcomponents.MediaViewerActivitySubcomponent;
import app.di.subcomponents.MediaViewerDeleteFileDialogInjector;
import app.di.subcomponents.NewsActivitySubcomponent;
import app.di.subcomponents.NotificationServiceSubcomponent;
import app.di.subcomponents.OnboardingActivitySubcomponent;
import app.di.subcomponents.PlayerFragmentInjector;
import app.di.subcomponents.ProfileActivitySubcomponent;
import app.di.subcomponents.SaveAsNewFileDialogInjector;
import app.di.subcomponents.SaveVideoDialogSubcomponent;
import app.di.subcomponents.SupportDevicesActivitySubcomponent;
import app.di.subcomponents.SyncSettingsActivitySubcomponent;
import app.di.subcomponents.TrimServiceSubcomponent;
import app.di.subcomponents.VideoEditFragmentSubcomponent;
import app.di.subcomponents.ViewfinderSettingsInjector;
import app.di.subcomponents.WaitDownloadToFinishDialogFragmentSubcomponent2;
import app.di.subcomponents.WebViewActivitySubcomponent;
import app.factory.InjectingWorkerFactory;
import app.files.util.FileManager;
import app.files.sources.WorkerCreator;
import app.files.cloud.CloudDownloadWorkerFactory;
import app.files.cloud.CloudUploadWorkerFactory;
import cloud.ellazo.network.CloudFileService;
import cloud.ellazo.network.FileContentService;
import app.files.device.DeviceDownloadWorkerFactory;
import app.files.local.LocalFileSource;
import app.news.data.NewsRepository;
import app.news.api.NewsApi;
import app.rating.RatingManager;
import app.ui.util.ClickThrottle;
import app.ui.util.QuotaInterceptor;
import app.core.user.AuthManager;
import app.core.user.LocationSearch;
import app.core.user.TokenManager;
import app.avatar.CurrentUser;
import by.pellarex.connection.device.WiFi;
import by.pellarex.devices.db.DeviceDatabase;
import by.pellarex.files.FileRepository;
import by.pellarex.files.cloud.CloudDownloadWorker;
import by.pellarex.files.cloud.CloudUploadWorker;
import by.pellarex.files.db.FilesDao;
import by.pellarex.files.db.FilesDatabase;
import by.pellarex.files.db.LoadDao;
import by.pellarex.files.device.DeviceDownloadWorker;
import by.pellarex.news.db.NewsDatabase;
import by.pellarex.streamvision.StreamVisionApp;
import by.pellarex.streamvision.services.NotificationService;
import by.pellarex.streamvision.services.TrimService;
import by.pellarex.streamvision.ui.DeviceActivity;
import by.pellarex.streamvision.ui.DeviceDetailActivity;
import by.pellarex.streamvision.ui.MainActivity;
import by.pellarex.streamvision.ui.MediaViewerActivity;
import by.pellarex.streamvision.ui.NewsActivity;
import by.pellarex.streamvision.ui.ProfileActivity;
import by.pellarex.streamvision.ui.WebViewActivity;
import by.pellarex.streamvision.ui.onboarding.OnboardingActivity;
import by.pellarex.streamvision.ui.support.SupportDevicesActivity;
import by.pellarex.streamvision.ui.user.settings.AppLanguageSettingsActivity;
import by.pellarex.streamvision.ui.user.settings.SyncSettingsActivity;
import by.pellarex.user2.api.LanguageInterceptor;
import by.pellarex.user2.db.CityDao;
import by.pellarex.user2.db.CountryDao;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;

import j.a.b2;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

// Application component: holds the app-wide provider graph and the
// builders of the activity and service subcomponents.
public final class AppComponent implements StreamVisionComponent {
    /**
     * These provider fields stay null until initialize runs. Each later factory captures the
     * field's value at the moment it is built, so none of them may be read earlier.
     */
    public Provider<CloudUploadWorker.Factory> cloudUploadWorkerFactoryProvider;
    public Provider<RatingManager> ratingManagerProvider;
    public Provider<StreamVisionApp> appProvider;
    public Provider<AppModule.ClientHeaderInterceptor> clientHeaderInterceptorProvider;
    public Provider<LanguageInterceptor> languageInterceptorProvider;
    public Provider<CountryDao> countryDaoProvider;
    public Provider<CityDao> cityDaoProvider;
    public Provider<AuthManager> authManagerProvider;
    public Provider<LiveData<CurrentUser>> currentUserProvider;
    public Provider<TokenManager> tokenManagerProvider;
    public Provider<DeviceDatabase> deviceDatabaseProvider;
    public Provider<DeviceService2> deviceServiceProvider;
    public Provider<DeviceRepository> deviceRepositoryProvider;
    public Provider<FilesDao> filesDaoProvider;
    public Provider<b2> jobProvider;
    public Provider<LocalFileSource> localFileSourceProvider;
    public Provider<QuotaInterceptor> quotaInterceptorProvider;
    public Provider<CloudFileService> cloudFileServiceProvider;
    public Provider<FileRepository> cloudFileRepositoryProvider;
    public Provider<FileRepository> phoneFileRepositoryProvider;
    public Provider<Map<FileRepository.TYPE, FileRepository>> fileRepositoriesProvider;
    public Provider<FileManager> localFileManagerProvider;
    public Provider<FileManager> remoteFileManagerProvider;
    public Provider<LiveData<AuthManager.AuthState>> authStateProvider;
    public Provider<j.a.o3.d0<Boolean>> connectivityFlowProvider;
    public Provider<NewsDatabase> newsDatabaseProvider;
    public Provider<NewsApi> newsApiProvider;
    public Provider<NewsRepository> newsRepositoryProvider;
    public Provider<ClickThrottle> clickThrottleProvider;
    public Provider<LocationSearch> locationSearchProvider;
    public Provider<AnalyticsTracker> analyticsTrackerProvider;
    public Provider<MainActivitySubcomponent.Builder> mainActivityBuilderProvider;
    public Provider<ProfileActivitySubcomponent.Builder> profileActivityBuilderProvider;
    public Provider<NewsActivitySubcomponent.Builder> newsActivityBuilderProvider;
    public Provider<MediaViewerActivitySubcomponent.Builder> mediaViewerActivityBuilderProvider;
    public Provider<WebViewActivitySubcomponent.Builder> webViewActivityBuilderProvider;
    public Provider<OnboardingActivitySubcomponent.Builder> onboardingActivityBuilderProvider;
    public Provider<AppLanguageSettingsActivitySubcomponent.Builder> appLanguageSettingsActivityBuilderProvider;
    public Provider<DeviceDetailActivitySubcomponent.Builder> deviceDetailActivityBuilderProvider;
    public Provider<SupportDevicesActivitySubcomponent.Builder> supportDevicesActivityBuilderProvider;
    public Provider<TrimServiceSubcomponent.Builder> trimServiceBuilderProvider;
    public Provider<NotificationServiceSubcomponent.Builder> notificationServiceBuilderProvider;
    public Provider<SyncSettingsActivitySubcomponent.Builder> syncSettingsActivityBuilderProvider;
    public Provider<DeviceActivitySubcomponent.Builder> deviceActivityBuilderProvider;
    public Provider<Context> contextProvider;
    public Provider<FileContentService> fileContentServiceProvider;
    public Provider<FilesDatabase> filesDatabaseProvider;
    public Provider<LoadDao> loadDaoProvider;
    public Provider<CloudDownloadWorker.Factory> cloudDownloadWorkerFactoryProvider;
    public Provider<DeviceConnection> deviceConnectionProvider;
    public Provider<DeviceDownloadWorker.Factory> deviceDownloadWorkerFactoryProvider;
    /**
     * Constructor arguments kept here for the methods that call module functions directly instead
     * of going through a provider, such as createStorage and createNewsRepository.
     */
    public final AppModule appModule;
    public final DeviceServiceConnection deviceServiceConnection;
    public final j.a.o3.d0<? extends WiFi> wifiFlow;
    public final j.a.o3.d0<Boolean> connectivityFlow;
    public final NetworkModule networkModule;
    public final WifiConnection wifiConnection;

    /**
     * Fields are assigned first, then the whole provider graph is built in one pass. The component
     * is only usable once this constructor returns.
     */
    public AppComponent(
        AppModule appModuleParam,
        WifiConnection wifiConnectionParam,
        AppModule2 appModule2Param,
        DeviceServiceConnection deviceServiceConnectionParam,
        AppModule3 appModule3Param,
        NetworkModule networkModuleParam,
        j.a.o3.d0<? extends WiFi> wifiFlowParam,
        Context contextParam,
        j.a.o3.d0<Boolean> connectivityFlowParam
    ) {
        appModule = appModuleParam;
        deviceServiceConnection = deviceServiceConnectionParam;
        wifiFlow = wifiFlowParam;
        connectivityFlow = connectivityFlowParam;
        networkModule = networkModuleParam;
        wifiConnection = wifiConnectionParam;

        // The constructor arguments go straight to initialize, so the graph never reads the fields
        // just set.
        initialize(appModuleParam, wifiConnectionParam, appModule2Param, deviceServiceConnectionParam, appModule3Param, networkModuleParam, wifiFlowParam, contextParam, connectivityFlowParam);
    }

    /**
     * Entry point for building the component. The concrete builder class supplies the modules and
     * instances passed to the constructor.
     */
    public static StreamVisionComponent.Builder newComponentBuilder() {
        return new AppComponentBuilderImpl();
    }

    @Override
    public void inject(StreamVisionApp instance) {
        // Delegates so the app's members are injected in the fixed order set by injectApp.
        injectApp(instance);
    }

    /**
     * Builds a new worker factory on each call, backed by a new map of worker creators.
     */
    public final InjectingWorkerFactory createWorkerFactory() {
        return new InjectingWorkerFactory(createWorkerInjectors());
    }

    /**
     * Calls the module functions directly, without a cached provider. Each call yields a new
     * boolean source bound to the app from appModule and the device service connection.
     */
    public final SuspendBooleanSource createStorage() {
        return SuspendBooleanSourceFactory.provideSuspendBooleanSource(deviceServiceConnection, StreamVisionAppFactory.provideApp(appModule));
    }

    /**
     * Each call builds a new dispatching injector. The string-keyed map is empty, so an injector
     * is only found through the class keys from createActivityInjectors.
     */
    public final DispatchingAndroidInjector<Object> createInjector() {
        return DispatchingAndroidInjector_Factory.<Object>newInstance(
            createActivityInjectors(),
            Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap()
        );
    }

    /**
     * Maps each injectable Android class to the provider of its subcomponent builder. A class
     * missing from this map gets no injector, and the dispatching injector throws when asked to
     * inject it. The raw casts rely on every builder type also being an AndroidInjector factory.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createActivityInjectors() {
        // The expected size of 13 matches the entries below. Keep them in step when adding or
        // removing a screen or service.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(13)
            .put(MainActivity.class, (Provider) mainActivityBuilderProvider)
            .put(ProfileActivity.class, (Provider) profileActivityBuilderProvider)
            .put(NewsActivity.class, (Provider) newsActivityBuilderProvider)
            .put(MediaViewerActivity.class, (Provider) mediaViewerActivityBuilderProvider)
            .put(WebViewActivity.class, (Provider) webViewActivityBuilderProvider)
            .put(OnboardingActivity.class, (Provider) onboardingActivityBuilderProvider)
            .put(AppLanguageSettingsActivity.class, (Provider) appLanguageSettingsActivityBuilderProvider)
            .put(DeviceDetailActivity.class, (Provider) deviceDetailActivityBuilderProvider)
            .put(SupportDevicesActivity.class, (Provider) supportDevicesActivityBuilderProvider)
            .put(TrimService.class, (Provider) trimServiceBuilderProvider)
            .put(NotificationService.class, (Provider) notificationServiceBuilderProvider)
            .put(SyncSettingsActivity.class, (Provider) syncSettingsActivityBuilderProvider)
            .put(DeviceActivity.class, (Provider) deviceActivityBuilderProvider)
            .build();
    }

    /**
     * Maps each worker class to the factory that creates it, for InjectingWorkerFactory. A worker
     * class not listed here gets no creator from this map.
     */
    public final Map<Class<? extends ListenableWorker>, Provider<WorkerCreator>> createWorkerInjectors() {
        // The expected size of 3 matches the three worker entries.
        return MapBuilder.<Class<? extends ListenableWorker>, Provider<WorkerCreator>>newMapBuilder(3)
            .put(CloudDownloadWorker.class, (Provider) cloudDownloadWorkerFactoryProvider)
            .put(DeviceDownloadWorker.class, (Provider) deviceDownloadWorkerFactoryProvider)
            .put(CloudUploadWorker.class, (Provider) cloudUploadWorkerFactoryProvider)
            .build();
    }

    /**
     * Both repositories come from memoized providers, so this map holds the same instances that
     * fileRepositoriesProvider yields.
     */
    public final Map<FileRepository.TYPE, FileRepository> createFileRepositories() {
        return MapBuilder.<FileRepository.TYPE, FileRepository>newMapBuilder(2)
            .put(FileRepository.TYPE.CLOUD, cloudFileRepositoryProvider.get())
            .put(FileRepository.TYPE.PHONE, phoneFileRepositoryProvider.get())
            .build();
    }

    /**
     * Builds the repository through the module function with the memoized database and API.
     * newsRepositoryProvider uses the same inputs, so both paths produce equivalent repositories.
     */
    public final NewsRepository createNewsRepository() {
        return NewsRepositoryFactory.provideNewsRepository(networkModule, newsDatabaseProvider.get(), newsApiProvider.get());
    }

    /**
     * Order matters throughout this method. Each factory gets the current value of the provider
     * fields passed to it, so a provider must be assigned above every line that uses it. Moving a
     * line up past its dependency hands a null provider to the factory. Providers wrapped in
     * DoubleCheck create their value once per component and then return it. The others call their
     * factory on every get().
     */
    public final void initialize(
        final AppModule appModuleParam,
        final WifiConnection wifiConnectionParam,
        final AppModule2 appModule2Param,
        final DeviceServiceConnection deviceServiceConnectionParam,
        final AppModule3 appModule3Param,
        final NetworkModule networkModuleParam,
        final j.a.o3.d0<? extends WiFi> wifiFlowParam,
        Context contextParam,
        final j.a.o3.d0<Boolean> connectivityFlowParam
    ) {
        // Builder providers are not memoized. Every lookup returns a new builder, so each screen
        // or service instance gets its own subcomponent.
        this.mainActivityBuilderProvider = new Provider<MainActivitySubcomponent.Builder>() {
            @Override
            public MainActivitySubcomponent.Builder get() {
                return new MainActivityBuilder();
            }
        };
        this.profileActivityBuilderProvider = new Provider<ProfileActivitySubcomponent.Builder>() {
            @Override
            public ProfileActivitySubcomponent.Builder get() {
                return new ProfileActivityComponentFactory();
            }
        };
        this.newsActivityBuilderProvider = new Provider<NewsActivitySubcomponent.Builder>() {
            @Override
            public NewsActivitySubcomponent.Builder get() {
                return new NewsActivityBuilder();
            }
        };
        this.mediaViewerActivityBuilderProvider = new Provider<MediaViewerActivitySubcomponent.Builder>() {
            @Override
            public MediaViewerActivitySubcomponent.Builder get() {
                return new MediaViewerActivityBuilder();
            }
        };
        this.webViewActivityBuilderProvider = new Provider<WebViewActivitySubcomponent.Builder>() {
            @Override
            public WebViewActivitySubcomponent.Builder get() {
                return new WebViewActivityComponentFactory();
            }
        };
        this.onboardingActivityBuilderProvider = new Provider<OnboardingActivitySubcomponent.Builder>() {
            @Override
            public OnboardingActivitySubcomponent.Builder get() {
                return new OnboardingActivityBuilder();
            }
        };
        this.appLanguageSettingsActivityBuilderProvider = new Provider<AppLanguageSettingsActivitySubcomponent.Builder>() {
            @Override
            public AppLanguageSettingsActivitySubcomponent.Builder get() {
                return new AppLanguageSettingsActivityBuilder();
            }
        };
        this.deviceDetailActivityBuilderProvider = new Provider<DeviceDetailActivitySubcomponent.Builder>() {
            @Override
            public DeviceDetailActivitySubcomponent.Builder get() {
                return new DeviceDetailActivityBuilder();
            }
        };
        this.supportDevicesActivityBuilderProvider = new Provider<SupportDevicesActivitySubcomponent.Builder>() {
            @Override
            public SupportDevicesActivitySubcomponent.Builder get() {
                return new SupportDevicesActivityBuilder();
            }
        };
        this.trimServiceBuilderProvider = new Provider<TrimServiceSubcomponent.Builder>() {
            @Override
            public TrimServiceSubcomponent.Builder get() {
                return new TrimServiceBuilder();
            }
        };
        this.notificationServiceBuilderProvider = new Provider<NotificationServiceSubcomponent.Builder>() {
            @Override
            public NotificationServiceSubcomponent.Builder get() {
                return new NotificationComponentBuilder();
            }
        };
        this.syncSettingsActivityBuilderProvider = new Provider<SyncSettingsActivitySubcomponent.Builder>() {
            @Override
            public SyncSettingsActivitySubcomponent.Builder get() {
                return new SyncSettingsActivityComponentFactory();
            }
        };
        this.deviceActivityBuilderProvider = new Provider<DeviceActivitySubcomponent.Builder>() {
            @Override
            public DeviceActivitySubcomponent.Builder get() {
                return new DeviceActivityBuilder();
            }
        };
        // Every provider below that needs a Context receives this one instance.
        this.contextProvider = InstanceFactory.create(contextParam);
        // Memoized so the download and upload worker factories share one content service.
        this.fileContentServiceProvider = DoubleCheck.provider(FileContentServiceFactory.create(appModule3Param, this.contextProvider));
        // Memoized so every DAO below comes from one database instance.
        this.filesDatabaseProvider =
        DoubleCheck.provider(FilesDatabaseFactory.create(appModule3Param, this.contextProvider));
        // Not memoized. Each get() asks the module for a DAO from the shared database.
        this.loadDaoProvider =
        LoadDaoFactory.create(appModule3Param, this.filesDatabaseProvider);
        // Not memoized. The worker factories below all receive the same content service and DAO
        // provider.
        this.cloudDownloadWorkerFactoryProvider =
        CloudDownloadWorkerFactory.create(this.fileContentServiceProvider, this.loadDaoProvider);
        // Not memoized. Each get() asks the module for a connection from the device service
        // connection passed in.
        this.deviceConnectionProvider =
        DeviceConnectionFactory.create(deviceServiceConnectionParam);
        this.deviceDownloadWorkerFactoryProvider =
        DeviceDownloadWorkerFactory.create(this.deviceConnectionProvider, this.loadDaoProvider);
        this.cloudUploadWorkerFactoryProvider =
        CloudUploadWorkerFactory.create(this.fileContentServiceProvider, this.loadDaoProvider);
        this.ratingManagerProvider =
        DoubleCheck.provider(RatingManagerFactory.create(appModuleParam));
        // Not memoized. Each get() goes back to appModule for the app.
        this.appProvider =
        StreamVisionAppFactory.create(appModuleParam);
        // Not memoized, and used by several network clients below. It must stay assigned before
        // authManagerProvider, tokenManagerProvider, cloudFileServiceProvider, newsApiProvider and
        // locationSearchProvider.
        this.clientHeaderInterceptorProvider =
        ClientHeaderInterceptorFactory.create(appModuleParam);
        this.languageInterceptorProvider =
        DoubleCheck.provider(LanguageInterceptorFactory.create(appModule2Param, this.contextProvider));
        this.countryDaoProvider =
        DoubleCheck.provider(CountryDaoFactory.create(appModule2Param, this.contextProvider));
        this.cityDaoProvider =
        DoubleCheck.provider(CityDaoFactory.create(appModule2Param, this.contextProvider));
        // Needs the header interceptor, language interceptor and both location DAOs, so all four
        // must be assigned above this line.
        this.authManagerProvider =
        DoubleCheck.provider(AuthManagerFactory.create(appModule2Param, this.contextProvider, this.clientHeaderInterceptorProvider, this.languageInterceptorProvider, this.countryDaoProvider, this.cityDaoProvider));
        // Derived from authManagerProvider, so it must come after it. It must also come before
        // deviceRepositoryProvider and quotaInterceptorProvider, which read it.
        this.currentUserProvider =
        DoubleCheck.provider(CurrentUserLiveDataFactory.create(appModule2Param, this.authManagerProvider));
        // Built after authManagerProvider, whose provider it receives. deviceServiceProvider,
        // cloudFileServiceProvider and locationSearchProvider depend on it.
        this.tokenManagerProvider =
        DoubleCheck.provider(TokenManagerFactory.create(appModule2Param, this.contextProvider, this.clientHeaderInterceptorProvider, this.authManagerProvider));
        this.deviceDatabaseProvider =
        DoubleCheck.provider(DeviceDatabaseFactory.create(appModuleParam));
        // Requires tokenManagerProvider and languageInterceptorProvider from above.
        this.deviceServiceProvider = DoubleCheck.provider(DeviceServiceFactory.create(appModuleParam, this.tokenManagerProvider, this.languageInterceptorProvider));
        // Combines the device database, the current user and the device service. All three must
        // already be assigned.
        this.deviceRepositoryProvider =
        DoubleCheck.provider(DeviceRepositoryFactory.create(appModuleParam, this.deviceDatabaseProvider, this.currentUserProvider, this.deviceServiceProvider));
        // Not memoized. Each get() asks for a DAO from the same files database.
        this.filesDaoProvider =
        FilesDaoFactory.create(appModule3Param, this.filesDatabaseProvider);
        // Memoized, so the local file source, both repositories and both file managers share one
        // b2 instance.
        this.jobProvider =
        DoubleCheck.provider(JobFactory.create(appModuleParam));
        this.localFileSourceProvider =
        DoubleCheck.provider(LocalFileSourceFactory.create(appModule3Param, this.contextProvider, this.filesDaoProvider, this.jobProvider));
        // Built after currentUserProvider, which it receives.
        this.quotaInterceptorProvider =
        DoubleCheck.provider(QuotaInterceptorFactory.create(appModule2Param, this.currentUserProvider));
        // Needs the quota interceptor, so it must follow quotaInterceptorProvider. It also needs
        // the header and language interceptors and the token manager.
        this.cloudFileServiceProvider =
        DoubleCheck.provider(CloudFileServiceFactory.create(appModule3Param, this.contextProvider, this.clientHeaderInterceptorProvider, this.tokenManagerProvider, this.languageInterceptorProvider, this.quotaInterceptorProvider));
        // The cloud and phone repositories take the same inputs from different factories, and each
        // is memoized on its own.
        this.cloudFileRepositoryProvider =
        DoubleCheck.provider(CloudFileRepositoryFactory.create(appModule3Param, this.cloudFileServiceProvider, this.filesDaoProvider, this.jobProvider));
        this.phoneFileRepositoryProvider =
        DoubleCheck.provider(PhoneFileRepositoryFactory.create(appModule3Param, this.cloudFileServiceProvider, this.filesDaoProvider, this.jobProvider));
        // The map holds providers, not values. Each get() builds a map by calling get() on both
        // entries, and because both are memoized it always returns the same two repositories. Both
        // repository providers must be assigned above this line.
        this.fileRepositoriesProvider =
        MapFactory.<FileRepository.TYPE, FileRepository>builder(2)
            .put(FileRepository.TYPE.CLOUD, this.cloudFileRepositoryProvider)
            .put(FileRepository.TYPE.PHONE, this.phoneFileRepositoryProvider)
            .build();
        // Both file managers receive the repository map and the rating manager. Those providers
        // must be assigned before these two lines.
        this.localFileManagerProvider =
        DoubleCheck.provider(LocalFileManagerFactory.create(appModule3Param, this.contextProvider, this.localFileSourceProvider, this.loadDaoProvider, this.filesDaoProvider, this.fileRepositoriesProvider, this.jobProvider, this.ratingManagerProvider));
        this.remoteFileManagerProvider =
        DoubleCheck.provider(RemoteFileManagerFactory.create(appModule3Param, this.contextProvider, this.cloudFileServiceProvider, this.loadDaoProvider, this.filesDaoProvider, this.fileRepositoriesProvider, this.jobProvider, this.ratingManagerProvider));
        this.authStateProvider =
        DoubleCheck.provider(AuthStateLiveDataFactory.create(appModule2Param, this.authManagerProvider));
        // Wraps the same flow object kept in connectivityFlow.
        this.connectivityFlowProvider =
        InstanceFactory.create(connectivityFlowParam);
        // The news database and API are memoized. The repository built from them below is not.
        this.newsDatabaseProvider =
        DoubleCheck.provider(NewsDatabaseFactory.create(networkModuleParam, this.contextProvider));
        this.newsApiProvider =
        DoubleCheck.provider(NewsApiFactory.create(networkModuleParam, this.contextProvider, this.clientHeaderInterceptorProvider, this.languageInterceptorProvider, this.quotaInterceptorProvider));
        // Not memoized. Each get() builds a repository over the shared database and API.
        this.newsRepositoryProvider =
        NewsRepositoryFactory.create(networkModuleParam, this.newsDatabaseProvider, this.newsApiProvider);
        this.clickThrottleProvider =
        DoubleCheck.provider(ClickThrottleFactory.create(appModuleParam));
        // Not memoized. Each get() asks the module for a new search built from the location DAOs,
        // interceptors and token manager.
        this.locationSearchProvider =
        LocationSearchFactory.create(appModule2Param, this.contextProvider, this.countryDaoProvider, this.cityDaoProvider, this.languageInterceptorProvider, this.clientHeaderInterceptorProvider, this.tokenManagerProvider);
        this.analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTrackerFactory.create(appModuleParam));
    }

    /**
     * Sets three members on the app. Each call builds a new dispatching injector, worker factory
     * and boolean source rather than reusing earlier ones.
     */
    public final StreamVisionApp injectApp(StreamVisionApp streamVisionApp) {
        DaggerApplication_MembersInjector.injectAndroidInjector(streamVisionApp, createInjector());
        AppFieldSetter.injectWorkerFactory(streamVisionApp, createWorkerFactory());
        AppFieldSetter.injectBooleanSource(streamVisionApp, createStorage());
        return streamVisionApp;
    }

    /**
     * Builds the per-activity graph for MainActivity. A null activity is rejected before any
     * subcomponent is created.
     */
    public final class MainActivityBuilder implements MainActivitySubcomponent.Builder {
        public MainActivityBuilder() {
        }

        @Override
        public MainActivitySubcomponent create(MainActivity instance) {
            Preconditions.checkNotNull(instance);
            return new MainActivityComponentImpl(instance);
        }
    }

    /**
     * Each DeviceActivity subcomponent gets a new DeviceActivityModule, so module state is never
     * shared between device screens.
     */
    public final class DeviceActivityBuilder implements DeviceActivitySubcomponent.Builder {
        public DeviceActivityBuilder() {
        }

        @Override
        public DeviceActivitySubcomponent create(DeviceActivity instance) {
            Preconditions.checkNotNull(instance);
            return new DeviceSubcomponent(new DeviceActivityModule(), instance);
        }
    }

    /**
     * Builds the ProfileActivity subcomponent. A null activity is rejected before construction.
     */
    public final class ProfileActivityComponentFactory implements ProfileActivitySubcomponent.Builder {
        public ProfileActivityComponentFactory() {
        }

        @Override
        public ProfileActivitySubcomponent create(ProfileActivity instance) {
            Preconditions.checkNotNull(instance);
            return new ProfileActivityComponent(instance);
        }
    }

    /**
     * Builds the TrimService subcomponent. A null service is rejected before construction.
     */
    public final class TrimServiceBuilder implements TrimServiceSubcomponent.Builder {
        public TrimServiceBuilder() {
        }

        @Override
        public TrimServiceSubcomponent create(TrimService instance) {
            Preconditions.checkNotNull(instance);
            return new TrimComponentImpl(instance);
        }
    }

    /**
     * Builds the NewsActivity subcomponent. A null activity is rejected before construction.
     */
    public final class NewsActivityBuilder implements NewsActivitySubcomponent.Builder {
        public NewsActivityBuilder() {
        }

        @Override
        public NewsActivitySubcomponent create(NewsActivity instance) {
            Preconditions.checkNotNull(instance);
            return new NewsActivityComponent(instance);
        }
    }

    /**
     * Builds the language settings subcomponent. A null activity is rejected before construction.
     */
    public final class AppLanguageSettingsActivityBuilder implements AppLanguageSettingsActivitySubcomponent.Builder {
        public AppLanguageSettingsActivityBuilder() {
        }

        @Override
        public AppLanguageSettingsActivitySubcomponent create(AppLanguageSettingsActivity instance) {
            Preconditions.checkNotNull(instance);
            return new AppLanguageSettingsActivityComponentImpl(instance);
        }
    }

    /**
     * Builds the NotificationService subcomponent. A null service is rejected before construction.
     */
    public final class NotificationComponentBuilder implements NotificationServiceSubcomponent.Builder {
        public NotificationComponentBuilder() {
        }

        @Override
        public NotificationServiceSubcomponent create(NotificationService instance) {
            Preconditions.checkNotNull(instance);
            return new NotificationComponentImpl(instance);
        }
    }

    /**
     * Builds the OnboardingActivity subcomponent. A null activity is rejected before construction.
     */
    public final class OnboardingActivityBuilder implements OnboardingActivitySubcomponent.Builder {
        public OnboardingActivityBuilder() {
        }

        @Override
        public OnboardingActivitySubcomponent create(OnboardingActivity instance) {
            Preconditions.checkNotNull(instance);
            return new OnboardingActivityComponentImpl(instance);
        }
    }

    /**
     * Builds the MediaViewerActivity subcomponent. A null activity is rejected before
     * construction.
     */
    public final class MediaViewerActivityBuilder implements MediaViewerActivitySubcomponent.Builder {
        public MediaViewerActivityBuilder() {
        }

        @Override
        public MediaViewerActivitySubcomponent create(MediaViewerActivity instance) {
            Preconditions.checkNotNull(instance);
            return new MediaViewerActivityComponentImpl(instance);
        }
    }

    /**
     * Builds the WebViewActivity subcomponent. A null activity is rejected before construction.
     */
    public final class WebViewActivityComponentFactory implements WebViewActivitySubcomponent.Builder {
        public WebViewActivityComponentFactory() {
        }

        @Override
        public WebViewActivitySubcomponent create(WebViewActivity instance) {
            Preconditions.checkNotNull(instance);
            return new WebViewActivityComponentImpl(instance);
        }
    }

    /**
     * Builds the sync settings subcomponent. A null activity is rejected before construction.
     */
    public final class SyncSettingsActivityComponentFactory implements SyncSettingsActivitySubcomponent.Builder {
        public SyncSettingsActivityComponentFactory() {
        }

        @Override
        public SyncSettingsActivitySubcomponent create(SyncSettingsActivity instance) {
            Preconditions.checkNotNull(instance);
            return new SyncSettingsActivityComponentImpl(instance);
        }
    }

    /**
     * Builds the SupportDevicesActivity subcomponent. A null activity is rejected before
     * construction.
     */
    public final class SupportDevicesActivityBuilder implements SupportDevicesActivitySubcomponent.Builder {
        public SupportDevicesActivityBuilder() {
        }

        @Override
        public SupportDevicesActivitySubcomponent create(SupportDevicesActivity instance) {
            Preconditions.checkNotNull(instance);
            return new SupportDevicesActivityComponentImpl(instance);
        }
    }

    /**
     * Builds the DeviceDetailActivity subcomponent. A null activity is rejected before
     * construction.
     */
    public final class DeviceDetailActivityBuilder implements DeviceDetailActivitySubcomponent.Builder {
        public DeviceDetailActivityBuilder() {
        }

        @Override
        public DeviceDetailActivitySubcomponent create(DeviceDetailActivity instance) {
            Preconditions.checkNotNull(instance);
            return new DeviceDetailActivityComponentImpl(instance);
        }
    }

    /**
     * Per-activity graph for a DeviceActivity, holding providers for its fragment and dialog
     * builders. It keeps its own deviceConnectionProvider field, apart from the component-level
     * one.
     */
    public final class DeviceSubcomponent implements DeviceActivitySubcomponent {
        public Provider<PlayerFragmentInjector.Factory> playerFragmentFactoryProvider;
        public Provider<GalleryFragmentInjector.Factory> galleryFragmentFactoryProvider;
        public Provider<ViewfinderSettingsInjector.Factory> viewfinderSettingsFactoryProvider;
        public Provider<VideoEditFragmentSubcomponent.Builder> videoEditFragmentBuilderProvider;
        public Provider<EmptyFragmentSubcomponent.Builder> emptyFragmentBuilderProvider;
        public Provider<SaveAsNewFileDialogInjector.Factory> saveAsNewFileDialogFactoryProvider;
        public Provider<MediaViewerDeleteFileDialogInjector.Factory> mediaViewerDeleteFileDialogFactoryProvider;
        public Provider<DeviceMediaViewerFragmentSubcomponent.Builder> deviceMediaViewerFragmentBuilderProvider;
        public Provider<FileInfoDialogInjector.Factory> fileInfoDialogFactoryProvider;
        public Provider<FilterOverlayFragmentSubcomponent.Builder> filterOverlayFragmentBuilderProvider;
        public Provider<SaveVideoDialogSubcomponent.Builder> saveVideoDialogBuilderProvider;
        public Provider<WaitDownloadToFinishDialogFragmentSubcomponent2.Builder> waitDownloadToFinishDialogBuilderProvider;
        public Provider<GalleryDeleteFileDialogFragmentSubcomponent2.Builder> galleryDeleteFileDialogBuilderProvider;
        public Provider<ChangesWillNotBeSavedDialogSubcomponent2.Builder> changesWillNotBeSavedDialogBuilderProvider;
        public Provider<ExitDialogFragmentSubcomponent2.Builder> exitDialogBuilderProvider;
        public Provider<FormatDeviceMemoryDialogInjector.Factory> formatDeviceMemoryDialogFactoryProvider;
        public Provider<LoadManagerPagerDialogFragmentSubcomponent.Builder> loadManagerPagerDialogBuilderProvider;
        public Provider<DeviceConnection> deviceConnectionProvider;
    }
}
