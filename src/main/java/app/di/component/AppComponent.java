package app.di.component;

import android.content.Context;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import app.auth.viewmodel.AccountLabelViewModel;
import app.auth.viewmodel.AddPhoneViewModelFactory;
import app.auth.viewmodel.BaseAuthViewModel;
import app.auth.viewmodel.CitiesViewModel;
import app.auth.viewmodel.CountriesViewModel;
import app.auth.viewmodel.LoginViewModel;
import app.auth.viewmodel.ProfileAddPhoneFragmentInjector;
import app.auth.viewmodel.ProfileEditViewModelFactory;
import app.auth.viewmodel.ProfileNameFragmentInjector;
import app.auth.viewmodel.ProfileRepositoryFactory;
import app.auth.viewmodel.ProfileStateViewModelFactory;
import app.auth.viewmodel.ProfileUnlinkFragmentInjector;
import app.auth.viewmodel.ProfileUnlinkViewModelFactory;
import app.auth.viewmodel.ProfileUserViewModelFactory;
import app.auth.viewmodel.UserNameViewModel;
import app.avatar.CurrentUser;
import app.cloud.ui.CloudFilesViewModel;
import app.cloud.ui.CloudFragmentInjector;
import app.cloud.ui.CloudViewModelFactory;
import app.cloud.ui.FileRenameDialogInjector;
import app.cloud.ui.ShareFileDialogInjector;
import app.core.user.AuthManager;
import app.core.user.LocationSearch;
import app.core.user.PushTokenUpdater;
import app.core.user.TokenManager;
import app.device.connection.DeviceConnection;
import app.device.connection.DeviceSession;
import app.device.parameter.ui.ParameterViewModel;
import app.device.parameter.ui.PlayerPresenterProvider;
import app.devices.DeviceRepository;
import app.di.AppBinderFactory;
import app.di.AppModule;
import app.di.AppModule2;
import app.di.AppModule3;
import app.di.CityDaoFactory;
import app.di.ComponentBuilderFactory;
import app.di.ConfigFactory;
import app.di.ContextProviderFactory;
import app.di.CoreFactory;
import app.di.CountryCityRepositoryFactory;
import app.di.CountryDaoFactory;
import app.di.DataSourceFactory;
import app.di.DeviceDatabaseFactory;
import app.di.DeviceInfoFactory;
import app.di.DeviceModule;
import app.di.DeviceRepositoryFactory;
import app.di.DeviceServiceConnection;
import app.di.DeviceSessionFactory;
import app.di.DeviceSourceFactory;
import app.di.EventLiveDataFactory;
import app.di.FileManagerFactory;
import app.di.FileRepositoryFactory;
import app.di.FilesDaoFactory;
import app.di.FilesDatabaseFactory;
import app.di.JobFactory;
import app.di.LanguageInterceptorFactory;
import app.di.LiveDataBridgeFactory;
import app.di.LoadDaoFactory;
import app.di.LocalFileManagerFactory;
import app.di.LocalFileRepositoryFactory;
import app.di.LocationRepositoryFactory;
import app.di.MediaStoreFactory;
import app.di.NetworkModule;
import app.di.NewsDatabaseFactory;
import app.di.NewsRepositoryFactory;
import app.di.NewsServiceFactory;
import app.di.PreferencesFactory;
import app.di.PushTokenUpdaterFactory;
import app.di.RemoteFileManagerFactory;
import app.di.RemoteFileRepositoryFactory;
import app.di.RepositoryFactory;
import app.di.SettingsRepositoryFactory;
import app.di.StateLiveDataFactory;
import app.di.StatusLiveDataFactory;
import app.di.StreamVisionAppFactory;
import app.di.WifiConnection;
import app.di.subcomponents.AppLanguageSettingsActivitySubcomponent;
import app.di.subcomponents.AppLanguageSettingsFragmentSubcomponent;
import app.di.subcomponents.BetaTestDialogFragmentSubcomponent;
import app.di.subcomponents.ChangePhotoDialogFragmentSubcomponent;
import app.di.subcomponents.ChangesWillNotBeSavedDialogSubcomponent;
import app.di.subcomponents.ChangesWillNotBeSavedDialogSubcomponent2;
import app.di.subcomponents.ChooseDestinationForFileRenameDialogFragmentSubcomponent;
import app.di.subcomponents.CloudFragmentSubcomponent;
import app.di.subcomponents.CodeLoginFragmentSubcomponent;
import app.di.subcomponents.CodeLoginFragmentSubcomponent2;
import app.di.subcomponents.ConnectFragmentSubcomponent;
import app.di.subcomponents.ConnectManualFragmentSubcomponent;
import app.di.subcomponents.DeleteProfileDialogInjector;
import app.di.subcomponents.DetailedNewsFragmentSubcomponent;
import app.di.subcomponents.DeviceActivitySubcomponent;
import app.di.subcomponents.DeviceDeleteDialogFragmentSubcomponent;
import app.di.subcomponents.DeviceDeleteDialogFragmentSubcomponent2;
import app.di.subcomponents.DeviceDetailActivitySubcomponent;
import app.di.subcomponents.DeviceDetailFragmentSubcomponent;
import app.di.subcomponents.DeviceMediaViewerFragmentSubcomponent;
import app.di.subcomponents.EmptyConnectFragmentSubcomponent;
import app.di.subcomponents.EmptyFragmentSubcomponent;
import app.di.subcomponents.ExitDialogFragmentSubcomponent;
import app.di.subcomponents.ExitDialogFragmentSubcomponent2;
import app.di.subcomponents.FileInfoDialogInjector;
import app.di.subcomponents.FileRenameDialogFragmentSubcomponent;
import app.di.subcomponents.FilterOverlayFragmentSubcomponent;
import app.di.subcomponents.FormatDeviceMemoryDialogInjector;
import app.di.subcomponents.GalleryDeleteFileDialogFragmentSubcomponent;
import app.di.subcomponents.GalleryDeleteFileDialogFragmentSubcomponent2;
import app.di.subcomponents.GalleryFragmentInjector;
import app.di.subcomponents.GooglePlayServiceDialogFragmentSubcomponent;
import app.di.subcomponents.GooglePlayServiceDialogFragmentSubcomponent2;
import app.di.subcomponents.LaunchFragmentSubcomponent;
import app.di.subcomponents.LoadManagerListFragmentSubcomponent;
import app.di.subcomponents.LoadManagerPagerDialogFragmentSubcomponent;
import app.di.subcomponents.LoginFlowFragmentSubcomponent;
import app.di.subcomponents.LoginFlowFragmentSubcomponent2;
import app.di.subcomponents.LoginFragmentInjector;
import app.di.subcomponents.LoginFragmentSubcomponent;
import app.di.subcomponents.LogoutWarningDialogInjector;
import app.di.subcomponents.MainActivitySubcomponent;
import app.di.subcomponents.MediaViewerActivitySubcomponent;
import app.di.subcomponents.MediaViewerDeleteFileDialogFragmentSubcomponent;
import app.di.subcomponents.MediaViewerDeleteFileDialogInjector;
import app.di.subcomponents.MediaViewerFragmentSubcomponent;
import app.di.subcomponents.NewsActivitySubcomponent;
import app.di.subcomponents.NewsFragmentInjector;
import app.di.subcomponents.NoInternetDialogInjector;
import app.di.subcomponents.NotificationServiceSubcomponent;
import app.di.subcomponents.OnboardingActivitySubcomponent;
import app.di.subcomponents.PermissionsDeniedDialogInjector;
import app.di.subcomponents.PhoneLoginFragmentSubcomponent;
import app.di.subcomponents.PhoneLoginInjector;
import app.di.subcomponents.PlayerFragmentInjector;
import app.di.subcomponents.ProfileActivitySubcomponent;
import app.di.subcomponents.ProfileAddPhoneInjector;
import app.di.subcomponents.ProfileCitiesInjector;
import app.di.subcomponents.ProfileCountriesInjector;
import app.di.subcomponents.ProfileFragmentInjector;
import app.di.subcomponents.ProfileNameInjector;
import app.di.subcomponents.ProfileUnlinkFragmentSubcomponent;
import app.di.subcomponents.SaveAsNewFileDialogFragmentSubcomponent;
import app.di.subcomponents.SaveAsNewFileDialogInjector;
import app.di.subcomponents.SaveVideoDialogSubcomponent;
import app.di.subcomponents.SaveVideoDialogSubcomponent2;
import app.di.subcomponents.SettingsFragmentInjector;
import app.di.subcomponents.ShareFileDialogFragmentSubcomponent;
import app.di.subcomponents.SplashFragmentInjector;
import app.di.subcomponents.SupportDevicesActivitySubcomponent;
import app.di.subcomponents.SupportDevicesFragmentSubcomponent;
import app.di.subcomponents.SyncSettingsActivitySubcomponent;
import app.di.subcomponents.TrimServiceSubcomponent;
import app.di.subcomponents.VideoEditFragmentSubcomponent;
import app.di.subcomponents.VideoEditFragmentSubcomponent2;
import app.di.subcomponents.ViewfinderSettingsInjector;
import app.di.subcomponents.WaitDownloadToFinishDialogFragmentSubcomponent;
import app.di.subcomponents.WaitDownloadToFinishDialogFragmentSubcomponent2;
import app.di.subcomponents.WaitDownloadToFinishDialogFragmentSubcomponent3;
import app.di.subcomponents.WebViewActivitySubcomponent;
import app.factory.AppViewModelFactory;
import app.factory.InjectingWorkerFactory;
import app.di.CloudDownloadWorkerFactory;
import app.di.CloudUploadWorkerFactory;
import app.di.DeviceDownloadWorkerFactory;
import app.files.load.sync.LoadDataSource;
import app.files.load.sync.LoadDataSourceImplFactory;
import app.files.load.sync.MultiLoadDispatcher;
import app.files.sources.FileLoadManager;
import app.files.sources.WorkerCreator;
import app.files.sync.AppProviderFactory;
import app.files.sync.LanguageViewModel;
import app.files.sync.SettingsViewModel;
import app.files.sync.SettingsViewModelFactory;
import app.files.sync.SyncSettingsActivityInjector;
import app.files.util.FileManager;
import app.firmware.api.DeviceService2;
import app.gallery.BottomSheetFieldSetter;
import app.gallery.DialogFieldSetter;
import app.gallery.FragmentFieldSetter;
import app.gallery.MediaViewerFieldInjector;
import app.gallery.SceneFragmentFieldSetter;
import app.gallery.ViewBindingFieldSetters;
import app.gallery.ViewModelBottomSheetFieldSetter;
import app.gallery.ViewModelFragmentFieldSetter;
import app.gallery.page.GalleryFragmentFieldSetter;
import app.gallery.viewer.MediaViewerDeleteFileDialogFragmentInjector;
import app.gallery.viewer.MediaViewerPresenterFactory;
import app.gallery.viewer.MediaViewerSource;
import app.gallery.viewer.ThumbnailViewModel;
import app.gallery.viewer.VideoEditFragmentFields;
import app.gallery.viewer.VideoEditViewModelFactory;
import app.load.manager.LoadManagerFactory;
import app.load.manager.LoadManagerImplFactory;
import app.load.manager.LoadManagerViewModel;
import app.load.manager.TransfersViewModel;
import app.login.navigation.CodeLoginFragmentInjector;
import app.login.navigation.CodeLoginViewModel_Factory;
import app.login.navigation.LoginFormViewModel;
import app.login.navigation.LoginViewModel_Factory;
import app.login.navigation.PhoneLoginFragmentInjector;
import app.login.navigation.PhoneLoginViewModel_Factory;
import app.login.navigation.PhoneVerifyViewModel;
import app.login.navigation.PhotoUrlViewModel;
import app.main.DeviceActivityInjector;
import app.main.MainActivityInjector;
import app.main.MainViewModel;
import app.main.ProfileActivityInjector;
import app.news.api.NewsApi;
import app.news.data.NewsRepository;
import app.news.feed.NewsDetailViewModel;
import app.news.feed.NewsListViewModel;
import app.news.feed.NewsPresenterFactory;
import app.news.feed.NewsViewModelFactory;
import app.notification.NotificationInjector;
import app.notification.TrimServiceInjector;
import app.rating.RatingManager;
import app.splash.SplashViewModel;
import app.splash.SplashViewModelFactory;
import app.main.DeviceViewModelFactory;
import app.ui.bindings.gallery.factory.FilterOverlayViewModel;
import app.ui.bindings.gallery.factory.ItemFactory;
import app.ui.devicedetail.DeviceDetailFragmentFields;
import app.ui.devicedetail.DeviceDetailViewModelFactory;
import app.ui.devicedetail.DeviceFirmwareViewModel;
import app.ui.gallery.inject.DeviceFilesViewModel;
import app.ui.gallery.inject.FileInfoDialogFragmentInjector;
import app.ui.gallery.inject.FileRepositoriesViewModel;
import app.ui.gallery.inject.GalleryDeleteFileDialogFragmentInjector;
import app.ui.gallery.inject.GalleryPresenterProvider;
import app.ui.gallery.inject.GalleryViewModelFactory;
import app.ui.navigation.connect.ConnectFragmentInjector;
import app.ui.navigation.connect.ConnectManualFragmentInjector;
import app.ui.navigation.connect.LaunchFragmentInjector;
import app.ui.provider.ListViewModel;
import app.ui.provider.ServiceFactory;
import app.ui.util.ClickThrottle;
import app.ui.util.QuotaInterceptor;
import app.util.AppFieldSetter;
import cloud.ellazo.network.CloudFileService;
import cloud.ellazo.network.FileContentService;
import media.trim.AnalyticsTracker;
import by.pellarex.connection.device.DeviceStatus;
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
import by.pellarex.streamvision.ui.BetaTestDialogFragment;
import by.pellarex.streamvision.ui.DeviceActivity;
import by.pellarex.streamvision.ui.DeviceDetailActivity;
import by.pellarex.streamvision.ui.ExitDialogFragment;
import by.pellarex.streamvision.ui.MainActivity;
import by.pellarex.streamvision.ui.MediaViewerActivity;
import by.pellarex.streamvision.ui.NewsActivity;
import by.pellarex.streamvision.ui.PermissionsDeniedDialogFragment;
import by.pellarex.streamvision.ui.ProfileActivity;
import by.pellarex.streamvision.ui.WebViewActivity;
import by.pellarex.streamvision.ui.base.gallery.filteroverlay.FilterOverlayFragment;
import by.pellarex.streamvision.ui.cloud.CloudFragment;
import by.pellarex.streamvision.ui.cloud.FileRenameDialogFragment;
import by.pellarex.streamvision.ui.cloud.ShareFileDialogFragment;
import by.pellarex.streamvision.ui.device.DeviceDeleteDialogFragment;
import by.pellarex.streamvision.ui.device.EmptyFragment;
import by.pellarex.streamvision.ui.device.FormatDeviceMemoryDialogFragment;
import by.pellarex.streamvision.ui.device.connect.ConnectFragment;
import by.pellarex.streamvision.ui.device.connect.ConnectManualFragment;
import by.pellarex.streamvision.ui.device.connect.EmptyConnectFragment;
import by.pellarex.streamvision.ui.device.connect.LaunchFragment;
import by.pellarex.streamvision.ui.device.gallery.DeviceMediaViewerFragment;
import by.pellarex.streamvision.ui.device.gallery.FileInfoDialogFragment;
import by.pellarex.streamvision.ui.device.gallery.GalleryDeleteFileDialogFragment;
import by.pellarex.streamvision.ui.device.gallery.GalleryFragment;
import by.pellarex.streamvision.ui.device.gallery.NoInternetDialogFragment;
import by.pellarex.streamvision.ui.device.gallery.WaitDownloadToFinishDialogFragment;
import by.pellarex.streamvision.ui.device.player.PlayerFragment;
import by.pellarex.streamvision.ui.device.player.settings.ViewfinderSettingsFragment;
import by.pellarex.streamvision.ui.loadmanager.LoadManagerListFragment;
import by.pellarex.streamvision.ui.loadmanager.LoadManagerPagerDialogFragment;
import by.pellarex.streamvision.ui.media_viewer.ChangesWillNotBeSavedDialog;
import by.pellarex.streamvision.ui.media_viewer.ChooseDestinationForFileRenameDialogFragment;
import by.pellarex.streamvision.ui.media_viewer.MediaViewerDeleteFileDialogFragment;
import by.pellarex.streamvision.ui.media_viewer.MediaViewerFragment;
import by.pellarex.streamvision.ui.media_viewer.SaveAsNewFileDialogFragment;
import by.pellarex.streamvision.ui.media_viewer.SaveVideoDialog;
import by.pellarex.streamvision.ui.media_viewer.VideoEditFragment;
import by.pellarex.streamvision.ui.news.DetailedNewsFragment;
import by.pellarex.streamvision.ui.news.NewsFragment;
import by.pellarex.streamvision.ui.onboarding.OnboardingActivity;
import by.pellarex.streamvision.ui.splash.SplashFragment;
import by.pellarex.streamvision.ui.support.SupportDevicesActivity;
import by.pellarex.streamvision.ui.support.SupportDevicesFragment;
import by.pellarex.streamvision.ui.user.device.DeviceDetailFragment;
import by.pellarex.streamvision.ui.user.login.CodeLoginFragment;
import by.pellarex.streamvision.ui.user.login.GooglePlayServiceDialogFragment;
import by.pellarex.streamvision.ui.user.login.LoginFlowFragment;
import by.pellarex.streamvision.ui.user.login.LoginFragment;
import by.pellarex.streamvision.ui.user.login.PhoneLoginFragment;
import by.pellarex.streamvision.ui.user.profile.ChangePhotoDialogFragment;
import by.pellarex.streamvision.ui.user.profile.DeleteProfileDialog;
import by.pellarex.streamvision.ui.user.profile.LogoutWarningDialogFragment;
import by.pellarex.streamvision.ui.user.profile.ProfileAddPhoneFragment;
import by.pellarex.streamvision.ui.user.profile.ProfileCitiesFragment;
import by.pellarex.streamvision.ui.user.profile.ProfileCountriesFragment;
import by.pellarex.streamvision.ui.user.profile.ProfileFragment;
import by.pellarex.streamvision.ui.user.profile.ProfileNameFragment;
import by.pellarex.streamvision.ui.user.profile.ProfileUnlinkFragment;
import by.pellarex.streamvision.ui.user.settings.AppLanguageSettingsActivity;
import by.pellarex.streamvision.ui.user.settings.AppLanguageSettingsFragment;
import by.pellarex.streamvision.ui.user.settings.SettingsFragment;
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
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlow;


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
    public Provider<AppModule.ClientInterceptor> clientHeaderInterceptorProvider;
    public Provider<LanguageInterceptor> languageInterceptorProvider;
    public Provider<PushTokenUpdater> pushTokenUpdaterProvider;
    public Provider<CountryDao> countryDaoProvider;
    public Provider<CityDao> cityDaoProvider;
    public Provider<AuthManager> authManagerProvider;
    public Provider<LiveData<CurrentUser>> currentUserProvider;
    public Provider<TokenManager> tokenManagerProvider;
    public Provider<DeviceDatabase> deviceDatabaseProvider;
    public Provider<DeviceService2> deviceServiceProvider;
    public Provider<DeviceRepository> deviceRepositoryProvider;
    public Provider<FilesDao> filesDaoProvider;
    public Provider<Job> jobProvider;
    public Provider<FileManager> localFileSourceProvider;
    public Provider<QuotaInterceptor> quotaInterceptorProvider;
    public Provider<CloudFileService> cloudFileServiceProvider;
    public Provider<FileRepository> cloudFileRepositoryProvider;
    public Provider<FileRepository> phoneFileRepositoryProvider;
    public Provider<Map<FileRepository.TYPE, FileRepository>> fileRepositoriesProvider;
    public Provider<FileLoadManager> localFileManagerProvider;
    public Provider<FileLoadManager> remoteFileManagerProvider;
    public Provider<LiveData<AuthManager.DeviceStatus2>> authStateProvider;
    public Provider<StateFlow<Boolean>> connectivityFlowProvider;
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
    public Provider<DeviceDownloadWorker.DownloadWorkerFactory> deviceDownloadWorkerFactoryProvider;
    /**
     * Constructor arguments kept here for the methods that call module functions directly instead
     * of going through a provider, such as createStorage and createNewsRepository.
     */
    public final AppModule appModule;
    public final DeviceServiceConnection deviceServiceConnection;
    public final StateFlow<? extends WiFi> wifiFlow;
    public final StateFlow<Boolean> connectivityFlow;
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
        StateFlow<? extends WiFi> wifiFlowParam,
        Context contextParam,
        StateFlow<Boolean> connectivityFlowParam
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
        return new Builder();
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
        return AppBinderFactory.bindApp(deviceServiceConnection, StreamVisionAppFactory.provideApp(appModule));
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
        return NewsServiceFactory.provideNewsService(networkModule, newsDatabaseProvider.get(), newsApiProvider.get());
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
        final StateFlow<? extends WiFi> wifiFlowParam,
        Context contextParam,
        final StateFlow<Boolean> connectivityFlowParam
    ) {
        // Builder providers are not memoized. Every lookup returns a new builder, so each screen
        // or service instance gets its own subcomponent.
        this.mainActivityBuilderProvider = new Provider<MainActivitySubcomponent.Builder>() {
            @Override
            public MainActivitySubcomponent.Builder get() {
                return new MainActivitySubcomponentFactory();
            }
        };
        this.profileActivityBuilderProvider = new Provider<ProfileActivitySubcomponent.Builder>() {
            @Override
            public ProfileActivitySubcomponent.Builder get() {
                return new ProfileActivitySubcomponentFactory();
            }
        };
        this.newsActivityBuilderProvider = new Provider<NewsActivitySubcomponent.Builder>() {
            @Override
            public NewsActivitySubcomponent.Builder get() {
                return new NewsActivitySubcomponentFactory();
            }
        };
        this.mediaViewerActivityBuilderProvider = new Provider<MediaViewerActivitySubcomponent.Builder>() {
            @Override
            public MediaViewerActivitySubcomponent.Builder get() {
                return new MediaViewerActivitySubcomponentFactory();
            }
        };
        this.webViewActivityBuilderProvider = new Provider<WebViewActivitySubcomponent.Builder>() {
            @Override
            public WebViewActivitySubcomponent.Builder get() {
                return new WebViewActivitySubcomponentFactory();
            }
        };
        this.onboardingActivityBuilderProvider = new Provider<OnboardingActivitySubcomponent.Builder>() {
            @Override
            public OnboardingActivitySubcomponent.Builder get() {
                return new OnboardingActivitySubcomponentFactory();
            }
        };
        this.appLanguageSettingsActivityBuilderProvider = new Provider<AppLanguageSettingsActivitySubcomponent.Builder>() {
            @Override
            public AppLanguageSettingsActivitySubcomponent.Builder get() {
                return new AppLanguageSettingsActivitySubcomponentFactory();
            }
        };
        this.deviceDetailActivityBuilderProvider = new Provider<DeviceDetailActivitySubcomponent.Builder>() {
            @Override
            public DeviceDetailActivitySubcomponent.Builder get() {
                return new DeviceDetailActivitySubcomponentFactory();
            }
        };
        this.supportDevicesActivityBuilderProvider = new Provider<SupportDevicesActivitySubcomponent.Builder>() {
            @Override
            public SupportDevicesActivitySubcomponent.Builder get() {
                return new SupportDevicesActivitySubcomponentFactory();
            }
        };
        this.trimServiceBuilderProvider = new Provider<TrimServiceSubcomponent.Builder>() {
            @Override
            public TrimServiceSubcomponent.Builder get() {
                return new TrimServiceSubcomponentFactory();
            }
        };
        this.notificationServiceBuilderProvider = new Provider<NotificationServiceSubcomponent.Builder>() {
            @Override
            public NotificationServiceSubcomponent.Builder get() {
                return new NotificationServiceSubcomponentFactory();
            }
        };
        this.syncSettingsActivityBuilderProvider = new Provider<SyncSettingsActivitySubcomponent.Builder>() {
            @Override
            public SyncSettingsActivitySubcomponent.Builder get() {
                return new SyncSettingsActivitySubcomponentFactory();
            }
        };
        this.deviceActivityBuilderProvider = new Provider<DeviceActivitySubcomponent.Builder>() {
            @Override
            public DeviceActivitySubcomponent.Builder get() {
                return new DeviceActivitySubcomponentFactory();
            }
        };
        // Every provider below that needs a Context receives this one instance.
        this.contextProvider = InstanceFactory.create(contextParam);
        // Memoized so the download and upload worker factories share one content service.
        this.fileContentServiceProvider = DoubleCheck.provider(ContextProviderFactory.create(appModule3Param, this.contextProvider));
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
        ConfigFactory.create(deviceServiceConnectionParam);
        this.deviceDownloadWorkerFactoryProvider =
        DeviceDownloadWorkerFactory.create(this.deviceConnectionProvider, this.loadDaoProvider);
        this.cloudUploadWorkerFactoryProvider =
        CloudUploadWorkerFactory.create(this.fileContentServiceProvider, this.loadDaoProvider);
        this.ratingManagerProvider =
        DoubleCheck.provider(PreferencesFactory.create(appModuleParam));
        // Not memoized. Each get() goes back to appModule for the app.
        this.appProvider =
        StreamVisionAppFactory.create(appModuleParam);
        // Not memoized, and used by several network clients below. It must stay assigned before
        // authManagerProvider, tokenManagerProvider, cloudFileServiceProvider, newsApiProvider and
        // locationSearchProvider.
        this.clientHeaderInterceptorProvider =
        ComponentBuilderFactory.create(appModuleParam);
        this.languageInterceptorProvider =
        DoubleCheck.provider(LanguageInterceptorFactory.create(appModule2Param, this.contextProvider));
        this.pushTokenUpdaterProvider =
        DoubleCheck.provider(PushTokenUpdaterFactory.create(appModule2Param, this.contextProvider, this.clientHeaderInterceptorProvider, this.languageInterceptorProvider));
        this.countryDaoProvider =
        DoubleCheck.provider(CountryDaoFactory.create(appModule2Param, this.contextProvider));
        this.cityDaoProvider =
        DoubleCheck.provider(CityDaoFactory.create(appModule2Param, this.contextProvider));
        // Needs the header interceptor, language interceptor and both location DAOs, so all four
        // must be assigned above this line.
        this.authManagerProvider =
        DoubleCheck.provider(CountryCityRepositoryFactory.create(appModule2Param, this.contextProvider, this.clientHeaderInterceptorProvider, this.languageInterceptorProvider, this.countryDaoProvider, this.cityDaoProvider));
        // Derived from authManagerProvider, so it must come after it. It must also come before
        // deviceRepositoryProvider and quotaInterceptorProvider, which read it.
        this.currentUserProvider =
        DoubleCheck.provider(StateLiveDataFactory.create(appModule2Param, this.authManagerProvider));
        // Built after authManagerProvider, whose provider it receives. deviceServiceProvider,
        // cloudFileServiceProvider and locationSearchProvider depend on it.
        this.tokenManagerProvider =
        DoubleCheck.provider(DeviceSessionFactory.create(appModule2Param, this.contextProvider, this.clientHeaderInterceptorProvider, this.authManagerProvider));
        this.deviceDatabaseProvider =
        DoubleCheck.provider(DeviceDatabaseFactory.create(appModuleParam));
        // Requires tokenManagerProvider and languageInterceptorProvider from above.
        this.deviceServiceProvider = DoubleCheck.provider(DeviceSourceFactory.create(appModuleParam, this.tokenManagerProvider, this.languageInterceptorProvider));
        // Combines the device database, the current user and the device service. All three must
        // already be assigned.
        this.deviceRepositoryProvider =
        DoubleCheck.provider(DeviceRepositoryFactory.create(appModuleParam, this.deviceDatabaseProvider, this.currentUserProvider, this.deviceServiceProvider));
        // Not memoized. Each get() asks for a DAO from the same files database.
        this.filesDaoProvider =
        FilesDaoFactory.create(appModule3Param, this.filesDatabaseProvider);
        // Memoized, so the local file source, both repositories and both file managers share one
        // Job instance.
        this.jobProvider =
        DoubleCheck.provider(JobFactory.create(appModuleParam));
        this.localFileSourceProvider =
        DoubleCheck.provider(SettingsRepositoryFactory.create(appModule3Param, this.contextProvider, this.filesDaoProvider, this.jobProvider));
        // Built after currentUserProvider, which it receives.
        this.quotaInterceptorProvider =
        DoubleCheck.provider(LiveDataBridgeFactory.create(appModule2Param, this.currentUserProvider));
        // Needs the quota interceptor, so it must follow quotaInterceptorProvider. It also needs
        // the header and language interceptors and the token manager.
        this.cloudFileServiceProvider =
        DoubleCheck.provider(DataSourceFactory.create(appModule3Param, this.contextProvider, this.clientHeaderInterceptorProvider, this.tokenManagerProvider, this.languageInterceptorProvider, this.quotaInterceptorProvider));
        // The cloud and phone repositories take the same inputs from different factories, and each
        // is memoized on its own.
        this.cloudFileRepositoryProvider =
        DoubleCheck.provider(RemoteFileRepositoryFactory.create(appModule3Param, this.cloudFileServiceProvider, this.filesDaoProvider, this.jobProvider));
        this.phoneFileRepositoryProvider =
        DoubleCheck.provider(LocalFileRepositoryFactory.create(appModule3Param, this.cloudFileServiceProvider, this.filesDaoProvider, this.jobProvider));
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
        DoubleCheck.provider(EventLiveDataFactory.create(appModule2Param, this.authManagerProvider));
        // Wraps the same flow object kept in connectivityFlow.
        this.connectivityFlowProvider =
        InstanceFactory.create(connectivityFlowParam);
        // The news database and API are memoized. The repository built from them below is not.
        this.newsDatabaseProvider =
        DoubleCheck.provider(NewsDatabaseFactory.create(networkModuleParam, this.contextProvider));
        this.newsApiProvider =
        DoubleCheck.provider(NewsRepositoryFactory.create(networkModuleParam, this.contextProvider, this.clientHeaderInterceptorProvider, this.languageInterceptorProvider, this.quotaInterceptorProvider));
        // Not memoized. Each get() builds a repository over the shared database and API.
        this.newsRepositoryProvider =
        NewsServiceFactory.create(networkModuleParam, this.newsDatabaseProvider, this.newsApiProvider);
        this.clickThrottleProvider =
        DoubleCheck.provider(RepositoryFactory.create(appModuleParam));
        // Not memoized. Each get() asks the module for a new search built from the location DAOs,
        // interceptors and token manager.
        this.locationSearchProvider =
        LocationRepositoryFactory.create(appModule2Param, this.contextProvider, this.countryDaoProvider, this.cityDaoProvider, this.languageInterceptorProvider, this.clientHeaderInterceptorProvider, this.tokenManagerProvider);
        this.analyticsTrackerProvider = DoubleCheck.provider(MediaStoreFactory.create(appModuleParam));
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
    public final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Builder {
        public MainActivitySubcomponentFactory() {
        }

        @Override
        public MainActivitySubcomponent create(MainActivity instance) {
            Preconditions.checkNotNull(instance);
            return new MainActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Each DeviceActivity subcomponent gets a new DeviceModule, so module state is never
     * shared between device screens.
     */
    public final class DeviceActivitySubcomponentFactory implements DeviceActivitySubcomponent.Builder {
        public DeviceActivitySubcomponentFactory() {
        }

        @Override
        public DeviceActivitySubcomponent create(DeviceActivity instance) {
            Preconditions.checkNotNull(instance);
            return new DeviceActivitySubcomponentImpl(new DeviceModule(), instance);
        }
    }

    /**
     * Builds the ProfileActivity subcomponent. A null activity is rejected before construction.
     */
    public final class ProfileActivitySubcomponentFactory implements ProfileActivitySubcomponent.Builder {
        public ProfileActivitySubcomponentFactory() {
        }

        @Override
        public ProfileActivitySubcomponent create(ProfileActivity instance) {
            Preconditions.checkNotNull(instance);
            return new ProfileActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Builds the TrimService subcomponent. A null service is rejected before construction.
     */
    public final class TrimServiceSubcomponentFactory implements TrimServiceSubcomponent.Builder {
        public TrimServiceSubcomponentFactory() {
        }

        @Override
        public TrimServiceSubcomponent create(TrimService instance) {
            Preconditions.checkNotNull(instance);
            return new TrimServiceSubcomponentImpl(instance);
        }
    }

    /**
     * Builds the NewsActivity subcomponent. A null activity is rejected before construction.
     */
    public final class NewsActivitySubcomponentFactory implements NewsActivitySubcomponent.Builder {
        public NewsActivitySubcomponentFactory() {
        }

        @Override
        public NewsActivitySubcomponent create(NewsActivity instance) {
            Preconditions.checkNotNull(instance);
            return new NewsActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Builds the language settings subcomponent. A null activity is rejected before construction.
     */
    public final class AppLanguageSettingsActivitySubcomponentFactory implements AppLanguageSettingsActivitySubcomponent.Builder {
        public AppLanguageSettingsActivitySubcomponentFactory() {
        }

        @Override
        public AppLanguageSettingsActivitySubcomponent create(AppLanguageSettingsActivity instance) {
            Preconditions.checkNotNull(instance);
            return new AppLanguageSettingsActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Builds the NotificationService subcomponent. A null service is rejected before construction.
     */
    public final class NotificationServiceSubcomponentFactory implements NotificationServiceSubcomponent.Builder {
        public NotificationServiceSubcomponentFactory() {
        }

        @Override
        public NotificationServiceSubcomponent create(NotificationService instance) {
            Preconditions.checkNotNull(instance);
            return new NotificationServiceSubcomponentImpl(instance);
        }
    }

    /**
     * Builds the OnboardingActivity subcomponent. A null activity is rejected before construction.
     */
    public final class OnboardingActivitySubcomponentFactory implements OnboardingActivitySubcomponent.Builder {
        public OnboardingActivitySubcomponentFactory() {
        }

        @Override
        public OnboardingActivitySubcomponent create(OnboardingActivity instance) {
            Preconditions.checkNotNull(instance);
            return new OnboardingActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Builds the MediaViewerActivity subcomponent. A null activity is rejected before
     * construction.
     */
    public final class MediaViewerActivitySubcomponentFactory implements MediaViewerActivitySubcomponent.Builder {
        public MediaViewerActivitySubcomponentFactory() {
        }

        @Override
        public MediaViewerActivitySubcomponent create(MediaViewerActivity instance) {
            Preconditions.checkNotNull(instance);
            return new MediaViewerActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Builds the WebViewActivity subcomponent. A null activity is rejected before construction.
     */
    public final class WebViewActivitySubcomponentFactory implements WebViewActivitySubcomponent.Builder {
        public WebViewActivitySubcomponentFactory() {
        }

        @Override
        public WebViewActivitySubcomponent create(WebViewActivity instance) {
            Preconditions.checkNotNull(instance);
            return new WebViewActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Builds the sync settings subcomponent. A null activity is rejected before construction.
     */
    public final class SyncSettingsActivitySubcomponentFactory implements SyncSettingsActivitySubcomponent.Builder {
        public SyncSettingsActivitySubcomponentFactory() {
        }

        @Override
        public SyncSettingsActivitySubcomponent create(SyncSettingsActivity instance) {
            Preconditions.checkNotNull(instance);
            return new SyncSettingsActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Builds the SupportDevicesActivity subcomponent. A null activity is rejected before
     * construction.
     */
    public final class SupportDevicesActivitySubcomponentFactory implements SupportDevicesActivitySubcomponent.Builder {
        public SupportDevicesActivitySubcomponentFactory() {
        }

        @Override
        public SupportDevicesActivitySubcomponent create(SupportDevicesActivity instance) {
            Preconditions.checkNotNull(instance);
            return new SupportDevicesActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Builds the DeviceDetailActivity subcomponent. A null activity is rejected before
     * construction.
     */
    public final class DeviceDetailActivitySubcomponentFactory implements DeviceDetailActivitySubcomponent.Builder {
        public DeviceDetailActivitySubcomponentFactory() {
        }

        @Override
        public DeviceDetailActivitySubcomponent create(DeviceDetailActivity instance) {
            Preconditions.checkNotNull(instance);
            return new DeviceDetailActivitySubcomponentImpl(instance);
        }
    }

    // Subcomponent for MainActivity and the fragments and dialogs it hosts.
    public final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {

        /**
         * Fragment-level builders are inner classes of MainActivitySubcomponentImpl, so dialogs
         * hosted by MainActivity resolve against this activity's subcomponent.
         */
        public final class ExitDialogFragmentSubcomponentFactory implements ExitDialogFragmentSubcomponent.Builder {
            public ExitDialogFragmentSubcomponentFactory() {}

            @Override
            public ExitDialogFragmentSubcomponent create(ExitDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ExitDialogFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * The fragment passed to the constructor is not stored. All field setting happens in
         * inject, on whatever instance that call receives.
         */
        public final class ConnectFragmentSubcomponentImpl implements ConnectFragmentSubcomponent {
            public ConnectFragmentSubcomponentImpl(ConnectFragment fragment) {}

            @Override
            public void inject(ConnectFragment fragment) {
                injectConnectFragment(fragment);
            }

            public final ConnectFragment injectConnectFragment(ConnectFragment fragment) {
                // The fragment gets a dispatching injector built from this subcomponent's 34-entry
                // map, the same kind MainActivity gets. Anything it injects in turn resolves
                // through MainActivity's bindings.
                SceneFragmentFieldSetter.injectInjector(fragment, getDispatchingAndroidInjector());
                ConnectFragmentInjector.injectProvider(fragment,
                        DoubleCheck.lazy(AppComponent.this.deviceConnectionProvider));
                ConnectFragmentInjector.injectWifiSource(fragment, AppComponent.this.wifiFlow);
                // DeviceRepository and RatingManager are resolved here with get(). The fragment
                // holds the instances current at injection time, not providers.
                ConnectFragmentInjector.injectConnectionListener(fragment,
                        (DeviceRepository) AppComponent.this.deviceRepositoryProvider.get());
                ConnectFragmentInjector.injectDeviceStorage(fragment,
                        (RatingManager) AppComponent.this.ratingManagerProvider.get());
                return fragment;
            }
        }

        /**
         * Each create call returns a new ConnectFragmentSubcomponentImpl, so ConnectFragment instances
         * share no injector state through it.
         */
        public final class ConnectFragmentSubcomponentFactory implements ConnectFragmentSubcomponent.Builder {
            public ConnectFragmentSubcomponentFactory() {}

            @Override
            public ConnectFragmentSubcomponent create(ConnectFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ConnectFragmentSubcomponentImpl(fragment);
            }
        }
        /**
         * These provider fields are assigned only in initialize, which the constructor runs first.
         * The map getters below read them, so a getter called before initialize finishes would put
         * null providers into its map.
         */
        public Provider<PhotoUrlViewModel> photoUrlViewModelProvider;
        public Provider<PhoneVerifyViewModel> phoneVerifyViewModelProvider;
        public Provider<LoginFormViewModel> loginFormViewModelProvider;
        public Provider<NewsListViewModel> newsListViewModelProvider;
        public Provider<LaunchFragmentSubcomponent.Builder> launchFragmentBuilderProvider;
        public Provider<ConnectFragmentSubcomponent.Builder> connectFragmentBuilderProvider;
        public Provider<EmptyConnectFragmentSubcomponent.Builder> emptyConnectFragmentBuilderProvider;
        public Provider<ConnectManualFragmentSubcomponent.Builder> connectManualFragmentBuilderProvider;
        public Provider<CloudFragmentSubcomponent.Builder> cloudFragmentBuilderProvider;
        public Provider<SettingsFragmentInjector.Factory> settingsFragmentBuilderProvider;
        public Provider<DeviceDeleteDialogFragmentSubcomponent2.Builder> deviceDeleteDialogFragmentBuilderProvider;
        public Provider<LoginFlowFragmentSubcomponent2.Builder> loginFlowFragmentBuilderProvider;
        public Provider<LoginFragmentInjector.Factory> loginFragmentBuilderProvider;
        public Provider<CodeLoginFragmentSubcomponent2.Builder> codeLoginFragmentBuilderProvider;
        public Provider<PhoneLoginInjector.Factory> phoneLoginFragmentBuilderProvider;
        public Provider<NewsFragmentInjector.Factory> newsFragmentBuilderProvider;
        public Provider<SplashFragmentInjector.Factory> splashFragmentBuilderProvider;
        public Provider<GalleryDeleteFileDialogFragmentSubcomponent.Builder> galleryDeleteFileBuilderProvider;
        public Provider<NoInternetDialogInjector.Factory> noInternetBuilderProvider;
        public Provider<WaitDownloadToFinishDialogFragmentSubcomponent.Builder> waitDownloadBuilderProvider;
        public Provider<PermissionsDeniedDialogInjector.Factory> permissionsDeniedDialogBuilderProvider;
        public Provider<ExitDialogFragmentSubcomponent.Builder> exitDialogBuilderProvider;
        public Provider<GooglePlayServiceDialogFragmentSubcomponent2.Builder> googleServicesFragmentBuilderProvider;
        public Provider<LoadManagerPagerDialogFragmentSubcomponent.Builder> loadManagerListBuilderProvider;
        public Provider<FilterOverlayFragmentSubcomponent.Builder> galleryFilterFragmentBuilderProvider;
        public Provider<SplashViewModel> splashViewModelProvider;
        /**
         * MainViewModel and the three login-flow view models all receive this same provider
         * instance.
         */
        public Provider<Map<FileLoadManager.TransferType, FileLoadManager>> transferHandlersProvider;
        public Provider<MainViewModel> mainViewModelProvider;
        public Provider<CloudFilesViewModel> cloudFilesViewModelProvider;
        public Provider<SettingsViewModel> settingsViewModelProvider;

        /**
         * initialize must run before any other method, because
         * getInjectorMapOfClassAndProviderOfFactoryOf and getMapOfClassOfAndProviderOf read the
         * fields it sets.
         */
        public MainActivitySubcomponentImpl(MainActivity activity) {
            initialize(activity);
        }

        /**
         * Every call builds a new DispatchingAndroidInjector and a new class-keyed map. The
         * String-keyed map is empty, so only classes listed in the class-keyed map can be injected
         * through this injector.
         */
        public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(getInjectorMapOfClassAndProviderOfFactoryOf(),
                    Collections.emptyMap());
        }

        /**
         * Every call returns a new factory. It can create exactly the 8 view model classes listed
         * in getMapOfClassOfAndProviderOf.
         */
        public final AppViewModelFactory getViewModelFactory() {
            return new AppViewModelFactory(getMapOfClassOfAndProviderOf());
        }

        public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorMapOfClassAndProviderOfFactoryOf() {
            // The capacity matches the entries put below: 13 activities and services taken from
            // AppComponent plus 21 fragments and dialogs owned by this subcomponent, 13 + 21 = 34.
            // Keep this number in step with the puts.
            MapBuilder builder = MapBuilder.newMapBuilder(34);
            builder.put(MainActivity.class, AppComponent.this.mainActivityBuilderProvider);
            builder.put(ProfileActivity.class, AppComponent.this.profileActivityBuilderProvider);
            builder.put(NewsActivity.class, AppComponent.this.newsActivityBuilderProvider);
            builder.put(MediaViewerActivity.class, AppComponent.this.mediaViewerActivityBuilderProvider);
            builder.put(WebViewActivity.class, AppComponent.this.webViewActivityBuilderProvider);
            builder.put(OnboardingActivity.class, AppComponent.this.onboardingActivityBuilderProvider);
            builder.put(AppLanguageSettingsActivity.class,
                    AppComponent.this.appLanguageSettingsActivityBuilderProvider);
            builder.put(DeviceDetailActivity.class, AppComponent.this.deviceDetailActivityBuilderProvider);
            builder.put(SupportDevicesActivity.class,
                    AppComponent.this.supportDevicesActivityBuilderProvider);
            builder.put(TrimService.class, AppComponent.this.trimServiceBuilderProvider);
            builder.put(NotificationService.class, AppComponent.this.notificationServiceBuilderProvider);
            builder.put(SyncSettingsActivity.class, AppComponent.this.syncSettingsActivityBuilderProvider);
            builder.put(DeviceActivity.class, AppComponent.this.deviceActivityBuilderProvider);
            // From here on the values are this subcomponent's own fields, set in initialize. The
            // entries above come from AppComponent.
            builder.put(LaunchFragment.class, launchFragmentBuilderProvider);
            builder.put(ConnectFragment.class, connectFragmentBuilderProvider);
            builder.put(EmptyConnectFragment.class, emptyConnectFragmentBuilderProvider);
            builder.put(ConnectManualFragment.class, connectManualFragmentBuilderProvider);
            builder.put(CloudFragment.class, cloudFragmentBuilderProvider);
            builder.put(SettingsFragment.class, settingsFragmentBuilderProvider);
            builder.put(DeviceDeleteDialogFragment.class, deviceDeleteDialogFragmentBuilderProvider);
            builder.put(LoginFlowFragment.class, loginFlowFragmentBuilderProvider);
            builder.put(LoginFragment.class, loginFragmentBuilderProvider);
            builder.put(CodeLoginFragment.class, codeLoginFragmentBuilderProvider);
            builder.put(PhoneLoginFragment.class, phoneLoginFragmentBuilderProvider);
            builder.put(NewsFragment.class, newsFragmentBuilderProvider);
            builder.put(SplashFragment.class, splashFragmentBuilderProvider);
            builder.put(GalleryDeleteFileDialogFragment.class, galleryDeleteFileBuilderProvider);
            builder.put(NoInternetDialogFragment.class, noInternetBuilderProvider);
            builder.put(WaitDownloadToFinishDialogFragment.class, waitDownloadBuilderProvider);
            builder.put(PermissionsDeniedDialogFragment.class, permissionsDeniedDialogBuilderProvider);
            builder.put(ExitDialogFragment.class, exitDialogBuilderProvider);
            builder.put(GooglePlayServiceDialogFragment.class, googleServicesFragmentBuilderProvider);
            builder.put(LoadManagerPagerDialogFragment.class, loadManagerListBuilderProvider);
            builder.put(FilterOverlayFragment.class, galleryFilterFragmentBuilderProvider);
            return builder.build();
        }

        public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOf() {
            // Eight view models, one per put below. A class left out here cannot be produced by
            // the AppViewModelFactory built from this map.
            MapBuilder builder = MapBuilder.newMapBuilder(8);
            builder.put(SplashViewModel.class, splashViewModelProvider);
            builder.put(MainViewModel.class, mainViewModelProvider);
            builder.put(CloudFilesViewModel.class, cloudFilesViewModelProvider);
            builder.put(SettingsViewModel.class, settingsViewModelProvider);
            builder.put(PhotoUrlViewModel.class, photoUrlViewModelProvider);
            builder.put(PhoneVerifyViewModel.class, phoneVerifyViewModelProvider);
            builder.put(LoginFormViewModel.class, loginFormViewModelProvider);
            builder.put(NewsListViewModel.class, newsListViewModelProvider);
            return builder.build();
        }

        /**
         * Unlike transferHandlersProvider, this calls get() on both handler providers immediately.
         * Each call returns a map of handlers resolved at that moment, keyed by CLOUD_DOWNLOAD and
         * CLOUD_UPLOAD.
         */
        public final Map<FileLoadManager.TransferType, FileLoadManager> getTransferHandlerMapOfTransferTypeAndFileOf() {
            MapBuilder builder = MapBuilder.newMapBuilder(2);
            builder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD,
                    AppComponent.this.localFileManagerProvider.get());
            builder.put(FileLoadManager.TransferType.CLOUD_UPLOAD,
                    AppComponent.this.remoteFileManagerProvider.get());
            return builder.build();
        }

        /**
         * Each fragment builder provider returns a new builder on every get(), so no builder state
         * carries over between fragment instances.
         */
        public final void initialize(MainActivity activity) {
            this.launchFragmentBuilderProvider = new Provider<LaunchFragmentSubcomponent.Builder>() {
                @Override
                public LaunchFragmentSubcomponent.Builder get() {
                    return new LaunchFragmentSubcomponentFactory();
                }
            };
            this.connectFragmentBuilderProvider = new Provider<ConnectFragmentSubcomponent.Builder>() {
                @Override
                public ConnectFragmentSubcomponent.Builder get() {
                    return new ConnectFragmentSubcomponentFactory();
                }
            };
            this.emptyConnectFragmentBuilderProvider = new Provider<EmptyConnectFragmentSubcomponent.Builder>() {
                @Override
                public EmptyConnectFragmentSubcomponent.Builder get() {
                    return new EmptyConnectFragmentSubcomponentFactory();
                }
            };
            this.connectManualFragmentBuilderProvider = new Provider<ConnectManualFragmentSubcomponent.Builder>() {
                @Override
                public ConnectManualFragmentSubcomponent.Builder get() {
                    return new ConnectManualFragmentSubcomponentFactory();
                }
            };
            this.cloudFragmentBuilderProvider = new Provider<CloudFragmentSubcomponent.Builder>() {
                @Override
                public CloudFragmentSubcomponent.Builder get() {
                    return new CloudFragmentSubcomponentFactory();
                }
            };
            this.settingsFragmentBuilderProvider = new Provider<SettingsFragmentInjector.Factory>() {
                @Override
                public SettingsFragmentInjector.Factory get() {
                    return new SettingsFragmentSubcomponentFactory();
                }
            };
            this.deviceDeleteDialogFragmentBuilderProvider = new Provider<DeviceDeleteDialogFragmentSubcomponent2.Builder>() {
                @Override
                public DeviceDeleteDialogFragmentSubcomponent2.Builder get() {
                    return new DeviceDeleteDialogFragmentSubcomponentFactory();
                }
            };
            this.loginFlowFragmentBuilderProvider = new Provider<LoginFlowFragmentSubcomponent2.Builder>() {
                @Override
                public LoginFlowFragmentSubcomponent2.Builder get() {
                    return new LoginFlowFragmentSubcomponentFactory();
                }
            };
            this.loginFragmentBuilderProvider = new Provider<LoginFragmentInjector.Factory>() {
                @Override
                public LoginFragmentInjector.Factory get() {
                    return new LoginFragmentSubcomponentFactory();
                }
            };
            this.codeLoginFragmentBuilderProvider = new Provider<CodeLoginFragmentSubcomponent2.Builder>() {
                @Override
                public CodeLoginFragmentSubcomponent2.Builder get() {
                    return new CodeLoginFragmentSubcomponentFactory();
                }
            };
            this.phoneLoginFragmentBuilderProvider = new Provider<PhoneLoginInjector.Factory>() {
                @Override
                public PhoneLoginInjector.Factory get() {
                    return new PhoneLoginFragmentSubcomponentFactory();
                }
            };
            this.newsFragmentBuilderProvider = new Provider<NewsFragmentInjector.Factory>() {
                @Override
                public NewsFragmentInjector.Factory get() {
                    return new NewsFragmentSubcomponentFactory();
                }
            };
            this.splashFragmentBuilderProvider = new Provider<SplashFragmentInjector.Factory>() {
                @Override
                public SplashFragmentInjector.Factory get() {
                    return new SplashFragmentSubcomponentFactory();
                }
            };
            this.galleryDeleteFileBuilderProvider = new Provider<GalleryDeleteFileDialogFragmentSubcomponent.Builder>() {
                @Override
                public GalleryDeleteFileDialogFragmentSubcomponent.Builder get() {
                    return new GalleryDeleteFileDialogFragmentSubcomponentFactory();
                }
            };
            this.noInternetBuilderProvider = new Provider<NoInternetDialogInjector.Factory>() {
                @Override
                public NoInternetDialogInjector.Factory get() {
                    return new NoInternetDialogFragmentSubcomponentFactory();
                }
            };
            this.waitDownloadBuilderProvider = new Provider<WaitDownloadToFinishDialogFragmentSubcomponent.Builder>() {
                @Override
                public WaitDownloadToFinishDialogFragmentSubcomponent.Builder get() {
                    return new WaitDownloadToFinishDialogFragmentSubcomponentFactory();
                }
            };
            this.permissionsDeniedDialogBuilderProvider = new Provider<PermissionsDeniedDialogInjector.Factory>() {
                @Override
                public PermissionsDeniedDialogInjector.Factory get() {
                    return new PermissionsDeniedDialogFragmentSubcomponentFactory();
                }
            };
            this.exitDialogBuilderProvider = new Provider<ExitDialogFragmentSubcomponent.Builder>() {
                @Override
                public ExitDialogFragmentSubcomponent.Builder get() {
                    return new ExitDialogFragmentSubcomponentFactory();
                }
            };
            this.googleServicesFragmentBuilderProvider = new Provider<GooglePlayServiceDialogFragmentSubcomponent2.Builder>() {
                @Override
                public GooglePlayServiceDialogFragmentSubcomponent2.Builder get() {
                    return new GooglePlayServiceDialogFragmentSubcomponentFactory();
                }
            };
            this.loadManagerListBuilderProvider = new Provider<LoadManagerPagerDialogFragmentSubcomponent.Builder>() {
                @Override
                public LoadManagerPagerDialogFragmentSubcomponent.Builder get() {
                    return new LoadManagerPagerDialogFragmentSubcomponentFactory();
                }
            };
            this.galleryFilterFragmentBuilderProvider = new Provider<FilterOverlayFragmentSubcomponent.Builder>() {
                @Override
                public FilterOverlayFragmentSubcomponent.Builder get() {
                    return new FilterOverlayFragmentSubcomponentFactory();
                }
            };
            // The view model factories receive AppComponent's providers rather than resolved
            // values. Dependencies are resolved only when a view model is created.
            this.splashViewModelProvider = SplashViewModelFactory.create(
                    AppComponent.this.appProvider,
                    AppComponent.this.currentUserProvider,
                    AppComponent.this.tokenManagerProvider,
                    AppComponent.this.deviceRepositoryProvider);
            // The map holds the two handler providers, not handlers. MapFactory fetches
            // the values when its map is requested.
            MapFactory.Builder builder = MapFactory.builder(2);
            builder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD,
                    AppComponent.this.localFileManagerProvider);
            builder.put(FileLoadManager.TransferType.CLOUD_UPLOAD,
                    AppComponent.this.remoteFileManagerProvider);
            // The assignment inside this argument list is what sets transferHandlersProvider. The
            // photo URL, phone verify and login form providers below read that field, so moving
            // them above this call would hand them null.
            this.mainViewModelProvider = DeviceViewModelFactory.create(this.transferHandlersProvider = builder.build(),
                    AppComponent.this.deviceConnectionProvider,
                    AppComponent.this.localFileSourceProvider);
            this.cloudFilesViewModelProvider = CloudViewModelFactory.create(
                    AppComponent.this.deviceRepositoryProvider,
                    AppComponent.this.fileRepositoriesProvider,
                    AppComponent.this.appProvider,
                    AppComponent.this.authStateProvider,
                    AppComponent.this.currentUserProvider,
                    AppComponent.this.localFileSourceProvider,
                    AppComponent.this.connectivityFlowProvider);
            this.settingsViewModelProvider = SettingsViewModelFactory.create(
                    AppComponent.this.deviceConnectionProvider,
                    AppComponent.this.appProvider,
                    AppComponent.this.authManagerProvider,
                    AppComponent.this.currentUserProvider);
            // Reads transferHandlersProvider, which is non-null only after the
            // DeviceViewModelFactory.create call above.
            this.photoUrlViewModelProvider = LoginViewModel_Factory.create(
                    AppComponent.this.appProvider,
                    AppComponent.this.currentUserProvider,
                    AppComponent.this.authManagerProvider,
                    AppComponent.this.fileRepositoriesProvider,
                    transferHandlersProvider);
            this.phoneVerifyViewModelProvider = PhoneLoginViewModel_Factory.create(
                    AppComponent.this.appProvider,
                    AppComponent.this.currentUserProvider,
                    AppComponent.this.authManagerProvider,
                    AppComponent.this.fileRepositoriesProvider,
                    transferHandlersProvider);
            this.loginFormViewModelProvider = CodeLoginViewModel_Factory.create(
                    AppComponent.this.appProvider,
                    AppComponent.this.currentUserProvider,
                    AppComponent.this.authManagerProvider,
                    AppComponent.this.fileRepositoriesProvider,
                    transferHandlersProvider);
            // NewsListViewModel is produced by NewsPresenterFactory and takes only the news and
            // user repositories.
            this.newsListViewModelProvider = NewsPresenterFactory.create(
                    AppComponent.this.newsRepositoryProvider,
                    AppComponent.this.appProvider);
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        /**
         * Each injection builds a fresh dispatching injector and view model factory for this
         * activity. DeviceRepository and RatingManager are resolved with get() at this point, as
         * in ConnectFragmentSubcomponentImpl.
         */
        public final MainActivity injectMainActivity(MainActivity activity) {
            ViewBindingFieldSetters.injectInjector(activity, getDispatchingAndroidInjector());
            ViewBindingFieldSetters.injectRatingManager(activity,
                    (RatingManager) AppComponent.this.ratingManagerProvider.get());
            // The presenter slot receives a factory, not a view model. MainViewModel is created
            // later through its provider in the view model map.
            MainActivityInjector.injectPresenter(activity, getViewModelFactory());
            MainActivityInjector.injectStreamSource(activity,
                    (DeviceRepository) AppComponent.this.deviceRepositoryProvider.get());
            MainActivityInjector.injectDeviceListProvider(activity,
                    DoubleCheck.lazy(AppComponent.this.deviceConnectionProvider));
            MainActivityInjector.injectWifiFlow(activity, AppComponent.this.wifiFlow);
            MainActivityInjector.injectProfileData(activity,
                    (LiveData) AppComponent.this.currentUserProvider.get());
            return activity;
        }
    

        public final class NewsFragmentSubcomponentImpl implements NewsFragmentInjector {
            /**
             * The fragment argument is not stored. This subcomponent keeps no per-fragment state,
             * so inject must still be given the instance to fill.
             */
            public NewsFragmentSubcomponentImpl(NewsFragment fragment) {}

            @Override
            public void inject(NewsFragment fragment) {
                injectNewsFragment(fragment);
            }

            public final NewsFragment injectNewsFragment(NewsFragment fragment) {
                // Each fragment is given the activity subcomponent's injector, so its own child
                // fragments are resolved against this activity subcomponent's bindings rather than
                // the app component's alone.
                FragmentFieldSetter.injectInjector(fragment, getDispatchingAndroidInjector());
                ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, getViewModelFactory());
                return fragment;
            }
        }

        public final class NewsFragmentSubcomponentFactory implements NewsFragmentInjector.Factory {
            public NewsFragmentSubcomponentFactory() {}

            @Override
            public NewsFragmentInjector create(NewsFragment fragment) {
                // create only null-checks its argument. A null fragment fails here with
                // NullPointerException instead of later inside inject.
                Preconditions.checkNotNull(fragment);
                return new NewsFragmentSubcomponentImpl(fragment);
            }
        }

        public final class PhoneLoginFragmentSubcomponentImpl implements PhoneLoginInjector {
            public PhoneLoginFragmentSubcomponentImpl(PhoneLoginFragment fragment) {}

            @Override
            public void inject(PhoneLoginFragment fragment) {
                injectPhoneLoginFragment(fragment);
            }

            /**
             * Sets the same injector and view model factory as the other main-activity fragments,
             * then adds the auth manager.
             */
            public final PhoneLoginFragment injectPhoneLoginFragment(PhoneLoginFragment fragment) {
                FragmentFieldSetter.injectInjector(fragment, getDispatchingAndroidInjector());
                ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, getViewModelFactory());
                // The cast is checked at run time: if the auth manager binding yields another
                // type, injection fails here with ClassCastException. The auth manager is taken
                // eagerly with get(), unlike the lazily wrapped device cache.
                PhoneLoginFragmentInjector.setViewModel(fragment, (AuthManager) AppComponent.this.authManagerProvider.get());
                return fragment;
            }
        }

        public final class PhoneLoginFragmentSubcomponentFactory implements PhoneLoginInjector.Factory {
            public PhoneLoginFragmentSubcomponentFactory() {}

            @Override
            public PhoneLoginInjector create(PhoneLoginFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PhoneLoginFragmentSubcomponentImpl(fragment);
            }
        }

        public final class CodeLoginFragmentSubcomponentImpl implements CodeLoginFragmentSubcomponent2 {
            public CodeLoginFragmentSubcomponentImpl(CodeLoginFragment fragment) {}

            @Override
            public void inject(CodeLoginFragment fragment) {
                injectCodeLoginFragment(fragment);
            }

            /**
             * Injection order is injector, view model factory, then the remaining members. Each
             * call writes one field of the fragment.
             */
            public final CodeLoginFragment injectCodeLoginFragment(CodeLoginFragment fragment) {
                FragmentFieldSetter.injectInjector(fragment, getDispatchingAndroidInjector());
                ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, getViewModelFactory());
                CodeLoginFragmentInjector.setViewModel(fragment, (AuthManager) AppComponent.this.authManagerProvider.get());
                // The file repository map comes from the app component while the transfer handler
                // map comes from the activity subcomponent. Both must be available before this
                // fragment can be injected.
                CodeLoginFragmentInjector.setFileRepositories(fragment, AppComponent.this.createFileRepositories());
                CodeLoginFragmentInjector.setFileHandlers(fragment, getTransferHandlerMapOfTransferTypeAndFileOf());
                CodeLoginFragmentInjector.setLoadingFlow(fragment, AppComponent.this.connectivityFlow);
                return fragment;
            }
        }

        public final class CodeLoginFragmentSubcomponentFactory implements CodeLoginFragmentSubcomponent2.Builder {
            public CodeLoginFragmentSubcomponentFactory() {}

            @Override
            public CodeLoginFragmentSubcomponent2 create(CodeLoginFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new CodeLoginFragmentSubcomponentImpl(fragment);
            }
        }

        public final class LoginFragmentSubcomponentImpl implements LoginFragmentInjector {
            public LoginFragmentSubcomponentImpl(LoginFragment fragment) {}

            @Override
            public void inject(LoginFragment fragment) {
                injectLoginFragment(fragment);
            }

            /**
             * Receives the auth manager eagerly and the file storage as a provider.
             */
            public final LoginFragment injectLoginFragment(LoginFragment fragment) {
                FragmentFieldSetter.injectInjector(fragment, getDispatchingAndroidInjector());
                ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, getViewModelFactory());
                app.login.navigation.LoginFragmentInjector.setViewModel(fragment, (AuthManager) AppComponent.this.authManagerProvider.get());
                app.login.navigation.LoginFragmentInjector.setLoadingFlow(fragment, AppComponent.this.connectivityFlow);
                return fragment;
            }
        }

        public final class LoginFragmentSubcomponentFactory implements LoginFragmentInjector.Factory {
            public LoginFragmentSubcomponentFactory() {}

            @Override
            public LoginFragmentInjector create(LoginFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new LoginFragmentSubcomponentImpl(fragment);
            }
        }

        public final class LoginFlowFragmentSubcomponentImpl implements LoginFlowFragmentSubcomponent2 {
            public LoginFlowFragmentSubcomponentImpl(LoginFlowFragment fragment) {}

            @Override
            public void inject(LoginFlowFragment fragment) {
                injectLoginFlowFragment(fragment);
            }

            public final LoginFlowFragment injectLoginFlowFragment(LoginFlowFragment fragment) {
                // LoginFlowFragment goes through BottomSheetFieldSetter rather than
                // FragmentFieldSetter and gets no view model factory; its injector is the only
                // field set.
                BottomSheetFieldSetter.injectCallback(fragment, getDispatchingAndroidInjector());
                return fragment;
            }
        }

        public final class LoginFlowFragmentSubcomponentFactory implements LoginFlowFragmentSubcomponent2.Builder {
            public LoginFlowFragmentSubcomponentFactory() {}

            @Override
            public LoginFlowFragmentSubcomponent2 create(LoginFlowFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new LoginFlowFragmentSubcomponentImpl(fragment);
            }
        }

        public final class DeviceDeleteDialogFragmentSubcomponentImpl implements DeviceDeleteDialogFragmentSubcomponent2 {
            public DeviceDeleteDialogFragmentSubcomponentImpl(DeviceDeleteDialogFragment fragment) {}

            @Override
            public void inject(DeviceDeleteDialogFragment fragment) {
                injectDeviceDeleteDialogFragment(fragment);
            }

            public final DeviceDeleteDialogFragment injectDeviceDeleteDialogFragment(DeviceDeleteDialogFragment fragment) {
                // The dialog is filled through DialogFieldSetter and receives only its injector.
                DialogFieldSetter.injectCallback(fragment, getDispatchingAndroidInjector());
                return fragment;
            }
        }

        public final class DeviceDeleteDialogFragmentSubcomponentFactory implements DeviceDeleteDialogFragmentSubcomponent2.Builder {
            public DeviceDeleteDialogFragmentSubcomponentFactory() {}

            @Override
            public DeviceDeleteDialogFragmentSubcomponent2 create(DeviceDeleteDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new DeviceDeleteDialogFragmentSubcomponentImpl(fragment);
            }
        }

        public final class SettingsFragmentSubcomponentImpl implements SettingsFragmentInjector {
            public SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {}

            @Override
            public void inject(SettingsFragment fragment) {
                injectSettingsFragment(fragment);
            }

            public final SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
                FragmentFieldSetter.injectInjector(fragment, getDispatchingAndroidInjector());
                ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, getViewModelFactory());
                // The device repository and auth manager are fetched eagerly, so any cost of
                // creating them is paid during injection, before the fragment runs.
                app.files.sync.SettingsFragmentInjector.injectAnalytics(fragment, (DeviceRepository) AppComponent.this.deviceRepositoryProvider.get());
                app.files.sync.SettingsFragmentInjector.injectNavigator(fragment, (AuthManager) AppComponent.this.authManagerProvider.get());
                // DoubleCheck.lazy defers creating the device cache until the fragment first calls
                // get(). That Lazy then returns the same object on every later call. A new Lazy is
                // built per injection, so this caching covers one fragment instance only.
                app.files.sync.SettingsFragmentInjector.injectLiveState(fragment, DoubleCheck.lazy(AppComponent.this.deviceConnectionProvider));
                app.files.sync.SettingsFragmentInjector.injectLazyPreferences(fragment, (LiveData) AppComponent.this.currentUserProvider.get());
                // The provider itself is passed, not a value, so the fragment decides when and how
                // often file storage is obtained.
                app.files.sync.SettingsFragmentInjector.injectStateFlag(fragment, AppComponent.this.connectivityFlow);
                app.files.sync.SettingsFragmentInjector.injectSettingsRepository(fragment, AppComponent.this.createNewsRepository());
                return fragment;
            }
        }

        public final class SettingsFragmentSubcomponentFactory implements SettingsFragmentInjector.Factory {
            public SettingsFragmentSubcomponentFactory() {}

            @Override
            public SettingsFragmentInjector create(SettingsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SettingsFragmentSubcomponentImpl(fragment);
            }
        }

        public final class CloudFragmentSubcomponentImpl implements CloudFragmentSubcomponent {
            public CloudFragmentSubcomponentImpl(CloudFragment fragment) {}

            @Override
            public void inject(CloudFragment fragment) {
                injectCloudFragment(fragment);
            }

            /**
             * The base gallery fields are set first through GalleryFragmentFieldSetter, then the
             * CloudFragment fields. Both groups include a cloud state live data.
             */
            public final CloudFragment injectCloudFragment(CloudFragment fragment) {
                FragmentFieldSetter.injectInjector(fragment, getDispatchingAndroidInjector());
                ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, getViewModelFactory());
                // The cloud state provider is asked here and asked again for CloudFragmentInjector
                // below. Both fields hold the same object because that provider returns one
                // instance per component.
                GalleryFragmentFieldSetter.injectStatus(fragment, (LiveData) AppComponent.this.authStateProvider.get());
                // StatusLiveDataFactory.provideStatusLiveData is called again on every injection.
                // Nothing in this subcomponent keeps its result between fragment instances.
                GalleryFragmentFieldSetter.injectConnection(fragment, StatusLiveDataFactory.provideStatusLiveData(AppComponent.this.deviceServiceConnection));
                GalleryFragmentFieldSetter.injectInternetStatus(fragment, AppComponent.this.connectivityFlow);
                GalleryFragmentFieldSetter.injectLoadManagers(fragment, getTransferHandlerMapOfTransferTypeAndFileOf());
                GalleryFragmentFieldSetter.injectPhoneFileManager(fragment, (FileManager) AppComponent.this.localFileSourceProvider.get());
                CloudFragmentInjector.injectFilesData(fragment, (LiveData) AppComponent.this.currentUserProvider.get());
                CloudFragmentInjector.injectStateData(fragment, (LiveData) AppComponent.this.authStateProvider.get());
                CloudFragmentInjector.injectRepositories(fragment, AppComponent.this.createFileRepositories());
                return fragment;
            }
        }

        public final class CloudFragmentSubcomponentFactory implements CloudFragmentSubcomponent.Builder {
            public CloudFragmentSubcomponentFactory() {}

            @Override
            public CloudFragmentSubcomponent create(CloudFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new CloudFragmentSubcomponentImpl(fragment);
            }
        }

        public final class ConnectManualFragmentSubcomponentImpl implements ConnectManualFragmentSubcomponent {
            public ConnectManualFragmentSubcomponentImpl(ConnectManualFragment fragment) {}

            @Override
            public void inject(ConnectManualFragment fragment) {
                injectConnectManualFragment(fragment);
            }

            public final ConnectManualFragment injectConnectManualFragment(ConnectManualFragment fragment) {
                // Only the injector is set here, with no view model factory. The device cache
                // arrives lazily, the same way LaunchFragment and ConnectFragment receive it.
                FragmentFieldSetter.injectInjector(fragment, getDispatchingAndroidInjector());
                ConnectManualFragmentInjector.injectProvider(fragment, DoubleCheck.lazy(AppComponent.this.deviceConnectionProvider));
                ConnectManualFragmentInjector.injectWifiSource(fragment, AppComponent.this.wifiFlow);
                return fragment;
            }
        }

        public final class ConnectManualFragmentSubcomponentFactory implements ConnectManualFragmentSubcomponent.Builder {
            public ConnectManualFragmentSubcomponentFactory() {}

            @Override
            public ConnectManualFragmentSubcomponent create(ConnectManualFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ConnectManualFragmentSubcomponentImpl(fragment);
            }
        }

        public final class EmptyConnectFragmentSubcomponentImpl implements EmptyConnectFragmentSubcomponent {
            public EmptyConnectFragmentSubcomponentImpl(EmptyConnectFragment fragment) {}

            @Override
            public void inject(EmptyConnectFragment fragment) {
                injectEmptyConnectFragment(fragment);
            }

            /**
             * Only the injector is set; this fragment takes no view model factory and no app-level
             * objects.
             */
            public final EmptyConnectFragment injectEmptyConnectFragment(EmptyConnectFragment fragment) {
                FragmentFieldSetter.injectInjector(fragment, getDispatchingAndroidInjector());
                return fragment;
            }
        }

        public final class EmptyConnectFragmentSubcomponentFactory implements EmptyConnectFragmentSubcomponent.Builder {
            public EmptyConnectFragmentSubcomponentFactory() {}

            @Override
            public EmptyConnectFragmentSubcomponent create(EmptyConnectFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new EmptyConnectFragmentSubcomponentImpl(fragment);
            }
        }

        public final class LaunchFragmentSubcomponentImpl implements LaunchFragmentSubcomponent {
            public LaunchFragmentSubcomponentImpl(LaunchFragment fragment) {}

            @Override
            public void inject(LaunchFragment fragment) {
                injectLaunchFragment(fragment);
            }

            /**
             * The wifi state flow and device repository come from the app component, so every
             * launch fragment reads them from the same component that built its activity.
             */
            public final LaunchFragment injectLaunchFragment(LaunchFragment fragment) {
                FragmentFieldSetter.injectInjector(fragment, getDispatchingAndroidInjector());
                LaunchFragmentInjector.injectProvider(fragment, DoubleCheck.lazy(AppComponent.this.deviceConnectionProvider));
                LaunchFragmentInjector.injectWifiSource(fragment, AppComponent.this.wifiFlow);
                LaunchFragmentInjector.injectConnectionListener(fragment, (DeviceRepository) AppComponent.this.deviceRepositoryProvider.get());
                return fragment;
            }
        }

        public final class LaunchFragmentSubcomponentFactory implements LaunchFragmentSubcomponent.Builder {
            public LaunchFragmentSubcomponentFactory() {}

            @Override
            public LaunchFragmentSubcomponent create(LaunchFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new LaunchFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Written in the form of the other dialog subcomponents of this activity: the dialog only
         * receives this activity's injector.
         */
        public final class ExitDialogFragmentSubcomponentImpl implements ExitDialogFragmentSubcomponent {
            public ExitDialogFragmentSubcomponentImpl(ExitDialogFragment fragment) {}

            @Override
            public void inject(ExitDialogFragment fragment) {
                injectExitDialogFragment(fragment);
            }

            public final ExitDialogFragment injectExitDialogFragment(ExitDialogFragment fragment) {
                DialogFieldSetter.injectCallback(fragment, getDispatchingAndroidInjector());
                return fragment;
            }
        }

        /**
         * SplashFragment is a view model fragment: besides the injector it gets this activity's
         * view model factory, whose map holds SplashViewModel.
         */
        public final class SplashFragmentSubcomponentImpl implements SplashFragmentInjector {
            public SplashFragmentSubcomponentImpl(SplashFragment fragment) {}

            @Override
            public void inject(SplashFragment fragment) {
                injectSplashFragment(fragment);
            }

            public final SplashFragment injectSplashFragment(SplashFragment fragment) {
                FragmentFieldSetter.injectInjector(fragment, getDispatchingAndroidInjector());
                ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, getViewModelFactory());
                return fragment;
            }
        }

        public final class SplashFragmentSubcomponentFactory implements SplashFragmentInjector.Factory {
            public SplashFragmentSubcomponentFactory() {}

            @Override
            public SplashFragmentInjector create(SplashFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SplashFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Same members as the device screen's delete dialog. Under MainActivity there is no
         * device, so both maps hold only the cloud and phone entries of this activity.
         */
        public final class GalleryDeleteFileDialogFragmentSubcomponentImpl implements GalleryDeleteFileDialogFragmentSubcomponent {
            public GalleryDeleteFileDialogFragmentSubcomponentImpl(GalleryDeleteFileDialogFragment fragment) {}

            @Override
            public void inject(GalleryDeleteFileDialogFragment fragment) {
                injectGalleryDeleteFileDialogFragment(fragment);
            }

            public final GalleryDeleteFileDialogFragment injectGalleryDeleteFileDialogFragment(GalleryDeleteFileDialogFragment fragment) {
                DialogFieldSetter.injectCallback(fragment, getDispatchingAndroidInjector());
                GalleryDeleteFileDialogFragmentInjector.injectRepositories(fragment, AppComponent.this.createFileRepositories());
                GalleryDeleteFileDialogFragmentInjector.injectFileSources(fragment, getTransferHandlerMapOfTransferTypeAndFileOf());
                return fragment;
            }
        }

        public final class GalleryDeleteFileDialogFragmentSubcomponentFactory implements GalleryDeleteFileDialogFragmentSubcomponent.Builder {
            public GalleryDeleteFileDialogFragmentSubcomponentFactory() {}

            @Override
            public GalleryDeleteFileDialogFragmentSubcomponent create(GalleryDeleteFileDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new GalleryDeleteFileDialogFragmentSubcomponentImpl(fragment);
            }
        }

        public final class NoInternetDialogFragmentSubcomponentImpl implements NoInternetDialogInjector {
            public NoInternetDialogFragmentSubcomponentImpl(NoInternetDialogFragment fragment) {}

            @Override
            public void inject(NoInternetDialogFragment fragment) {
                injectNoInternetDialogFragment(fragment);
            }

            public final NoInternetDialogFragment injectNoInternetDialogFragment(NoInternetDialogFragment fragment) {
                DialogFieldSetter.injectCallback(fragment, getDispatchingAndroidInjector());
                return fragment;
            }
        }

        public final class NoInternetDialogFragmentSubcomponentFactory implements NoInternetDialogInjector.Factory {
            public NoInternetDialogFragmentSubcomponentFactory() {}

            @Override
            public NoInternetDialogInjector create(NoInternetDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new NoInternetDialogFragmentSubcomponentImpl(fragment);
            }
        }

        public final class WaitDownloadToFinishDialogFragmentSubcomponentImpl implements WaitDownloadToFinishDialogFragmentSubcomponent {
            public WaitDownloadToFinishDialogFragmentSubcomponentImpl(WaitDownloadToFinishDialogFragment fragment) {}

            @Override
            public void inject(WaitDownloadToFinishDialogFragment fragment) {
                injectWaitDownloadToFinishDialogFragment(fragment);
            }

            public final WaitDownloadToFinishDialogFragment injectWaitDownloadToFinishDialogFragment(WaitDownloadToFinishDialogFragment fragment) {
                DialogFieldSetter.injectCallback(fragment, getDispatchingAndroidInjector());
                return fragment;
            }
        }

        public final class WaitDownloadToFinishDialogFragmentSubcomponentFactory implements WaitDownloadToFinishDialogFragmentSubcomponent.Builder {
            public WaitDownloadToFinishDialogFragmentSubcomponentFactory() {}

            @Override
            public WaitDownloadToFinishDialogFragmentSubcomponent create(WaitDownloadToFinishDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new WaitDownloadToFinishDialogFragmentSubcomponentImpl(fragment);
            }
        }

        public final class PermissionsDeniedDialogFragmentSubcomponentImpl implements PermissionsDeniedDialogInjector {
            public PermissionsDeniedDialogFragmentSubcomponentImpl(PermissionsDeniedDialogFragment fragment) {}

            @Override
            public void inject(PermissionsDeniedDialogFragment fragment) {
                injectPermissionsDeniedDialogFragment(fragment);
            }

            public final PermissionsDeniedDialogFragment injectPermissionsDeniedDialogFragment(PermissionsDeniedDialogFragment fragment) {
                DialogFieldSetter.injectCallback(fragment, getDispatchingAndroidInjector());
                return fragment;
            }
        }

        public final class PermissionsDeniedDialogFragmentSubcomponentFactory implements PermissionsDeniedDialogInjector.Factory {
            public PermissionsDeniedDialogFragmentSubcomponentFactory() {}

            @Override
            public PermissionsDeniedDialogInjector create(PermissionsDeniedDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PermissionsDeniedDialogFragmentSubcomponentImpl(fragment);
            }
        }

        public final class GooglePlayServiceDialogFragmentSubcomponentImpl implements GooglePlayServiceDialogFragmentSubcomponent2 {
            public GooglePlayServiceDialogFragmentSubcomponentImpl(GooglePlayServiceDialogFragment fragment) {}

            @Override
            public void inject(GooglePlayServiceDialogFragment fragment) {
                injectGooglePlayServiceDialogFragment(fragment);
            }

            public final GooglePlayServiceDialogFragment injectGooglePlayServiceDialogFragment(GooglePlayServiceDialogFragment fragment) {
                DialogFieldSetter.injectCallback(fragment, getDispatchingAndroidInjector());
                return fragment;
            }
        }

        public final class GooglePlayServiceDialogFragmentSubcomponentFactory implements GooglePlayServiceDialogFragmentSubcomponent2.Builder {
            public GooglePlayServiceDialogFragmentSubcomponentFactory() {}

            @Override
            public GooglePlayServiceDialogFragmentSubcomponent2 create(GooglePlayServiceDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new GooglePlayServiceDialogFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * The load manager under MainActivity, in the form of the media viewer's: the pager owns
         * one memoized data source over the two cloud load managers, shared by both load manager
         * view models and by every list fragment injected through it. Its view model map is this
         * activity's map plus those two view models.
         */
        public final class LoadManagerPagerDialogFragmentSubcomponentImpl implements LoadManagerPagerDialogFragmentSubcomponent {
            public Provider<LoadManagerListFragmentSubcomponent.Builder> loadManagerListFactoryProvider;
            public Provider<MultiLoadDispatcher> multiLoadDispatcherProvider;
            public Provider<LoadDataSource> loadDataSourceProvider;
            public Provider<TransfersViewModel> transfersViewModelProvider;
            public Provider<LoadManagerViewModel> loadManagerViewModelProvider;

            public LoadManagerPagerDialogFragmentSubcomponentImpl(LoadManagerPagerDialogFragment fragment) {
                initialize(fragment);
            }

            public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
                return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
            }

            public final AppViewModelFactory viewModelFactory() {
                return new AppViewModelFactory(viewModelProviderMap());
            }

            /**
             * This activity's map plus LoadManagerListFragment, which is registered only at this
             * level.
             */
            public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
                MapBuilder builder = MapBuilder.newMapBuilder(35);
                builder.putAll(getInjectorMapOfClassAndProviderOfFactoryOf());
                builder.put(LoadManagerListFragment.class, loadManagerListFactoryProvider);
                return builder.build();
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
                MapBuilder builder = MapBuilder.newMapBuilder(10);
                builder.putAll(getMapOfClassOfAndProviderOf());
                builder.put(TransfersViewModel.class, transfersViewModelProvider);
                builder.put(LoadManagerViewModel.class, loadManagerViewModelProvider);
                return builder.build();
            }

            public final void initialize(LoadManagerPagerDialogFragment fragment) {
                loadManagerListFactoryProvider = new Provider<LoadManagerListFragmentSubcomponent.Builder>() {
                    @Override
                    public LoadManagerListFragmentSubcomponent.Builder get() {
                        return new LoadManagerListFragmentSubcomponentFactory();
                    }
                };
                loadDataSourceProvider = DoubleCheck.provider((Provider) (multiLoadDispatcherProvider = LoadDataSourceImplFactory.create(transferHandlersProvider)));
                transfersViewModelProvider = LoadManagerFactory.create(AppComponent.this.appProvider, loadDataSourceProvider);
                loadManagerViewModelProvider = LoadManagerImplFactory.create(AppComponent.this.appProvider, loadDataSourceProvider, AppComponent.this.clickThrottleProvider, AppComponent.this.connectivityFlowProvider);
            }

            @Override
            public void inject(LoadManagerPagerDialogFragment fragment) {
                injectLoadManagerPagerDialogFragment(fragment);
            }

            public final LoadManagerPagerDialogFragment injectLoadManagerPagerDialogFragment(LoadManagerPagerDialogFragment fragment) {
                BottomSheetFieldSetter.injectCallback(fragment, dispatchingAndroidInjector());
                ViewModelBottomSheetFieldSetter.injectDefaultFactory(fragment, viewModelFactory());
                return fragment;
            }

            public final class LoadManagerListFragmentSubcomponentImpl implements LoadManagerListFragmentSubcomponent {
                public LoadManagerListFragmentSubcomponentImpl(LoadManagerListFragment fragment) {}

                @Override
                public void inject(LoadManagerListFragment fragment) {
                    injectLoadManagerListFragment(fragment);
                }

                public final LoadManagerListFragment injectLoadManagerListFragment(LoadManagerListFragment fragment) {
                    FragmentFieldSetter.injectInjector(fragment, dispatchingAndroidInjector());
                    ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, viewModelFactory());
                    return fragment;
                }
            }

            public final class LoadManagerListFragmentSubcomponentFactory implements LoadManagerListFragmentSubcomponent.Builder {
                public LoadManagerListFragmentSubcomponentFactory() {}

                @Override
                public LoadManagerListFragmentSubcomponent create(LoadManagerListFragment fragment) {
                    Preconditions.checkNotNull(fragment);
                    return new LoadManagerListFragmentSubcomponentImpl(fragment);
                }
            }
        }

        public final class LoadManagerPagerDialogFragmentSubcomponentFactory implements LoadManagerPagerDialogFragmentSubcomponent.Builder {
            public LoadManagerPagerDialogFragmentSubcomponentFactory() {}

            @Override
            public LoadManagerPagerDialogFragmentSubcomponent create(LoadManagerPagerDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new LoadManagerPagerDialogFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * The gallery filter of the cloud screen. Its view model map is this activity's map plus
         * FilterOverlayViewModel, as under the device screen.
         */
        public final class FilterOverlayFragmentSubcomponentImpl implements FilterOverlayFragmentSubcomponent {
            public FilterOverlayFragmentSubcomponentImpl(FilterOverlayFragment fragment) {}

            public final AppViewModelFactory filterViewModelFactory() {
                return new AppViewModelFactory(filterViewModels());
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> filterViewModels() {
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(9);
                mapBuilder.putAll(getMapOfClassOfAndProviderOf());
                mapBuilder.put(FilterOverlayViewModel.class, ItemFactory.getInstance());
                return mapBuilder.build();
            }

            @Override
            public void inject(FilterOverlayFragment fragment) {
                injectFilterOverlayFragment(fragment);
            }

            public final FilterOverlayFragment injectFilterOverlayFragment(FilterOverlayFragment fragment) {
                FragmentFieldSetter.injectInjector(fragment, getDispatchingAndroidInjector());
                ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, filterViewModelFactory());
                return fragment;
            }
        }

        public final class FilterOverlayFragmentSubcomponentFactory implements FilterOverlayFragmentSubcomponent.Builder {
            public FilterOverlayFragmentSubcomponentFactory() {}

            @Override
            public FilterOverlayFragmentSubcomponent create(FilterOverlayFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new FilterOverlayFragmentSubcomponentImpl(fragment);
            }
        }
    }

    /**
     * Scope for one DeviceActivity. The device session, device file repository and device load
     * manager are memoized per instance of this class. It also supplies the injector for the
     * device screen's fragments and dialogs.
     */
    public final class DeviceActivitySubcomponentImpl implements DeviceActivitySubcomponent {
        public Provider<PlayerFragmentInjector.Factory> playerFragmentInjectorFactoryProvider;
        public Provider<ViewfinderSettingsInjector.Factory> viewfinderSettingsInjectorFactoryProvider;
        public Provider<GalleryFragmentInjector.Factory> galleryFragmentInjectorFactoryProvider;
        public Provider<MediaViewerDeleteFileDialogInjector.Factory> mediaViewerDeleteFileDialogInjectorFactoryProvider;
        public Provider<EmptyFragmentSubcomponent.Builder> emptyFragmentSubcomponentBuilderProvider;
        public Provider<WaitDownloadToFinishDialogFragmentSubcomponent2.Builder> waitDownloadToFinishDialogFragmentSubcomponentBuilderProvider;
        public Provider<FormatDeviceMemoryDialogInjector.Factory> formatDeviceMemoryDialogInjectorFactoryProvider;
        public Provider<FileInfoDialogInjector.Factory> fileInfoDialogInjectorFactoryProvider;
        public Provider<ExitDialogFragmentSubcomponent2.Builder> exitDialogFragmentSubcomponentBuilderProvider;
        public Provider<SaveAsNewFileDialogInjector.Factory> saveAsNewFileDialogInjectorFactoryProvider;
        public Provider<ChangesWillNotBeSavedDialogSubcomponent2.Builder> changesWillNotBeSavedDialogSubcomponentBuilderProvider;
        public Provider<LoadManagerPagerDialogFragmentSubcomponent.Builder> loadManagerPagerDialogFragmentSubcomponentBuilderProvider;
        public Provider<FilterOverlayFragmentSubcomponent.Builder> filterOverlayFragmentSubcomponentBuilderProvider;

        public final class ChangesWillNotBeSavedDialogSubcomponentImpl implements ChangesWillNotBeSavedDialogSubcomponent2 {
            /**
             * The constructor keeps nothing from the dialog. inject receives the same instance
             * again and sets its fields at that point.
             */
            public ChangesWillNotBeSavedDialogSubcomponentImpl(ChangesWillNotBeSavedDialog dialog) {}

            @Override
            public void inject(ChangesWillNotBeSavedDialog dialog) {
                injectChangesWillNotBeSavedDialog(dialog);
            }

            public final ChangesWillNotBeSavedDialog injectChangesWillNotBeSavedDialog(ChangesWillNotBeSavedDialog dialog) {
                // The dialog gets the device-level injector, so fragments it hosts can reach both
                // the application-wide factories and those of the device screen.
                DialogFieldSetter.injectCallback(dialog, dispatchingAndroidInjector());
                return dialog;
            }
        }

        public final class SaveAsNewFileDialogFragmentSubcomponentFactory implements SaveAsNewFileDialogInjector.Factory {
            public SaveAsNewFileDialogFragmentSubcomponentFactory() {}

            @Override
            public SaveAsNewFileDialogInjector create(SaveAsNewFileDialogFragment fragment) {
                // A null fragment is rejected before the component is built; the other dialog and
                // fragment builders in this scope follow the same rule.
                Preconditions.checkNotNull(fragment);
                return new SaveAsNewFileDialogFragmentSubcomponentImpl(fragment);
            }
        }

        public final class ExitDialogFragmentSubcomponentImpl implements ExitDialogFragmentSubcomponent2 {
            public ExitDialogFragmentSubcomponentImpl(ExitDialogFragment fragment) {}

            @Override
            public void inject(ExitDialogFragment fragment) {
                injectExitDialogFragment(fragment);
            }

            /**
             * This is the same wiring as the changes-will-not-be-saved dialog: only the injector
             * callback is set.
             */
            public final ExitDialogFragment injectExitDialogFragment(ExitDialogFragment fragment) {
                DialogFieldSetter.injectCallback(fragment, dispatchingAndroidInjector());
                return fragment;
            }
        }

        public final class ExitDialogFragmentSubcomponentFactory implements ExitDialogFragmentSubcomponent2.Builder {
            public ExitDialogFragmentSubcomponentFactory() {}

            @Override
            public ExitDialogFragmentSubcomponent2 create(ExitDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ExitDialogFragmentSubcomponentImpl(fragment);
            }
        }

        public final class GalleryDeleteFileDialogFragmentSubcomponentFactory implements GalleryDeleteFileDialogFragmentSubcomponent2.Builder {
            public GalleryDeleteFileDialogFragmentSubcomponentFactory() {}

            @Override
            public GalleryDeleteFileDialogFragmentSubcomponent2 create(GalleryDeleteFileDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new GalleryDeleteFileDialogFragmentSubcomponentImpl(fragment);
            }
        }

        public final class MediaViewerDeleteFileDialogFragmentSubcomponentFactory implements MediaViewerDeleteFileDialogInjector.Factory {
            public MediaViewerDeleteFileDialogFragmentSubcomponentFactory() {}

            @Override
            public MediaViewerDeleteFileDialogInjector create(MediaViewerDeleteFileDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MediaViewerDeleteFileDialogFragmentSubcomponentImpl(fragment);
            }
        }
        public Provider<LiveData<DeviceStatus>> deviceStatusProvider;
        public Provider<DeviceSession> deviceSessionProvider;
        public Provider<FileRepository> deviceFileRepositoryProvider;
        public Provider<Map<FileRepository.TYPE, FileRepository>> fileRepositoriesProvider;
        public Provider<FileLoadManager> deviceLoadManagerProvider;
        public Provider<DeviceConnection> deviceConnectionProvider;
        public Provider<DeviceMediaViewerFragmentSubcomponent.Builder> deviceMediaViewerFragmentSubcomponentBuilderProvider;
        public Provider<GalleryDeleteFileDialogFragmentSubcomponent2.Builder> galleryDeleteFileDialogFragmentSubcomponentBuilderProvider;
        public Provider<VideoEditFragmentSubcomponent.Builder> videoEditFragmentSubcomponentBuilderProvider;
        public Provider<SaveVideoDialogSubcomponent.Builder> saveVideoDialogSubcomponentBuilderProvider;

        /**
         * Every provider field is assigned in initialize(). Nested subcomponents read those fields
         * only when their builders are used, which happens after this constructor returns.
         */
        public DeviceActivitySubcomponentImpl(DeviceModule deviceModule, DeviceActivity activity) {
            initialize(deviceModule, activity);
        }

        public final void initialize(DeviceModule deviceModule, DeviceActivity activity) {
            // Each get() returns a new builder instance. None of the fragment and dialog builder
            // providers assigned in this method is memoized.
            playerFragmentInjectorFactoryProvider = new Provider<PlayerFragmentInjector.Factory>() {
                @Override
                public PlayerFragmentInjector.Factory get() {
                    return new PlayerFragmentSubcomponentFactory();
                }
            };
            viewfinderSettingsInjectorFactoryProvider = new Provider<ViewfinderSettingsInjector.Factory>() {
                @Override
                public ViewfinderSettingsInjector.Factory get() {
                    return new ViewfinderSettingsFragmentSubcomponentFactory();
                }
            };
            galleryFragmentInjectorFactoryProvider = new Provider<GalleryFragmentInjector.Factory>() {
                @Override
                public GalleryFragmentInjector.Factory get() {
                    return new GalleryFragmentSubcomponentFactory();
                }
            };
            deviceMediaViewerFragmentSubcomponentBuilderProvider = new Provider<DeviceMediaViewerFragmentSubcomponent.Builder>() {
                @Override
                public DeviceMediaViewerFragmentSubcomponent.Builder get() {
                    return new DeviceMediaViewerFragmentSubcomponentFactory();
                }
            };
            mediaViewerDeleteFileDialogInjectorFactoryProvider = new Provider<MediaViewerDeleteFileDialogInjector.Factory>() {
                @Override
                public MediaViewerDeleteFileDialogInjector.Factory get() {
                    return new MediaViewerDeleteFileDialogFragmentSubcomponentFactory();
                }
            };
            emptyFragmentSubcomponentBuilderProvider = new Provider<EmptyFragmentSubcomponent.Builder>() {
                @Override
                public EmptyFragmentSubcomponent.Builder get() {
                    return new EmptyFragmentSubcomponentFactory();
                }
            };
            galleryDeleteFileDialogFragmentSubcomponentBuilderProvider = new Provider<GalleryDeleteFileDialogFragmentSubcomponent2.Builder>() {
                @Override
                public GalleryDeleteFileDialogFragmentSubcomponent2.Builder get() {
                    return new GalleryDeleteFileDialogFragmentSubcomponentFactory();
                }
            };
            waitDownloadToFinishDialogFragmentSubcomponentBuilderProvider = new Provider<WaitDownloadToFinishDialogFragmentSubcomponent2.Builder>() {
                @Override
                public WaitDownloadToFinishDialogFragmentSubcomponent2.Builder get() {
                    return new WaitDownloadToFinishDialogFragmentSubcomponentFactory();
                }
            };
            formatDeviceMemoryDialogInjectorFactoryProvider = new Provider<FormatDeviceMemoryDialogInjector.Factory>() {
                @Override
                public FormatDeviceMemoryDialogInjector.Factory get() {
                    return new FormatDeviceMemoryDialogFragmentSubcomponentFactory();
                }
            };
            fileInfoDialogInjectorFactoryProvider = new Provider<FileInfoDialogInjector.Factory>() {
                @Override
                public FileInfoDialogInjector.Factory get() {
                    return new FileInfoDialogFragmentSubcomponentFactory();
                }
            };
            exitDialogFragmentSubcomponentBuilderProvider = new Provider<ExitDialogFragmentSubcomponent2.Builder>() {
                @Override
                public ExitDialogFragmentSubcomponent2.Builder get() {
                    return new ExitDialogFragmentSubcomponentFactory();
                }
            };
            videoEditFragmentSubcomponentBuilderProvider = new Provider<VideoEditFragmentSubcomponent.Builder>() {
                @Override
                public VideoEditFragmentSubcomponent.Builder get() {
                    return new VideoEditFragmentSubcomponentFactory();
                }
            };
            saveVideoDialogSubcomponentBuilderProvider = new Provider<SaveVideoDialogSubcomponent.Builder>() {
                @Override
                public SaveVideoDialogSubcomponent.Builder get() {
                    return new SaveVideoDialogSubcomponentFactory();
                }
            };
            saveAsNewFileDialogInjectorFactoryProvider = new Provider<SaveAsNewFileDialogInjector.Factory>() {
                @Override
                public SaveAsNewFileDialogInjector.Factory get() {
                    return new SaveAsNewFileDialogFragmentSubcomponentFactory();
                }
            };
            changesWillNotBeSavedDialogSubcomponentBuilderProvider = new Provider<ChangesWillNotBeSavedDialogSubcomponent2.Builder>() {
                @Override
                public ChangesWillNotBeSavedDialogSubcomponent2.Builder get() {
                    return new ChangesWillNotBeSavedDialogSubcomponentFactory();
                }
            };
            loadManagerPagerDialogFragmentSubcomponentBuilderProvider = new Provider<LoadManagerPagerDialogFragmentSubcomponent.Builder>() {
                @Override
                public LoadManagerPagerDialogFragmentSubcomponent.Builder get() {
                    return new LoadManagerPagerDialogFragmentSubcomponentFactory();
                }
            };
            filterOverlayFragmentSubcomponentBuilderProvider = new Provider<FilterOverlayFragmentSubcomponent.Builder>() {
                @Override
                public FilterOverlayFragmentSubcomponent.Builder get() {
                    return new FilterOverlayFragmentSubcomponentFactory();
                }
            };
            // This provider is not wrapped in DoubleCheck; single-instance behaviour for the
            // activity comes only from the Lazy in injectDeviceActivity.
            deviceConnectionProvider = ConfigFactory.create(AppComponent.this.deviceServiceConnection);
            // The session is memoized by DoubleCheck, so one DeviceActivitySubcomponentImpl keeps one
            // DeviceSession for its whole life. The device status provider is assigned inside the
            // same expression and kept in its own field, but it is not memoized. Each get() on
            // that field calls the connection module again.
            deviceSessionProvider = DoubleCheck.provider(DeviceInfoFactory.create(deviceModule, deviceStatusProvider = StatusLiveDataFactory.create(AppComponent.this.deviceServiceConnection)));
            // This must come after the session assignment, because the factory captures
            // deviceSessionProvider now and would capture null if the field were still unset. The
            // repository is memoized too, so the DEVICE repository is one instance per
            // DeviceActivitySubcomponentImpl.
            deviceFileRepositoryProvider = DoubleCheck.provider(FileRepositoryFactory.create(deviceModule, AppComponent.this.filesDaoProvider, deviceSessionProvider, AppComponent.this.jobProvider));
            // Each get() on the built provider calls get() on all three entries. Only the DEVICE
            // entry is memoized in this scope, so CLOUD and PHONE are whatever the
            // application-level providers return. The expected size of 3 matches the three keys
            // put below.
            MapFactory.Builder builder = MapFactory.builder(3);
            builder.put(FileRepository.TYPE.CLOUD, AppComponent.this.cloudFileRepositoryProvider);
            builder.put(FileRepository.TYPE.PHONE, AppComponent.this.phoneFileRepositoryProvider);
            builder.put(FileRepository.TYPE.DEVICE, deviceFileRepositoryProvider);
            fileRepositoriesProvider = builder.build();
            // This must follow both the session and fileRepositoriesProvider assignments, since
            // the factory captures both references now. The load manager is memoized, so the same
            // instance also serves the filter overlay through its DEVICE_DOWNLOAD entry.
            deviceLoadManagerProvider = DoubleCheck.provider(FileManagerFactory.create(deviceModule, AppComponent.this.contextProvider, AppComponent.this.localFileSourceProvider, AppComponent.this.loadDaoProvider, AppComponent.this.filesDaoProvider, deviceSessionProvider, fileRepositoriesProvider,
                    AppComponent.this.jobProvider, AppComponent.this.ratingManagerProvider));
        }

        @Override
        public void inject(DeviceActivity activity) {
            injectDeviceActivity(activity);
        }

        public final DeviceActivity injectDeviceActivity(DeviceActivity activity) {
            // The activity receives this DeviceActivitySubcomponentImpl's injector, so its fragments resolve
            // against the combined map from androidInjectorFactories(), which holds the
            // device-screen keys as well as the application-wide ones.
            ViewBindingFieldSetters.injectInjector(activity, dispatchingAndroidInjector());
            // The rating manager is resolved once, at injection time.
            ViewBindingFieldSetters.injectRatingManager(activity, (RatingManager) AppComponent.this.ratingManagerProvider.get());
            // The connector is not created until the activity first calls get() on this Lazy, and
            // later calls return that same instance. deviceConnectionProvider itself is not
            // memoized, so this Lazy is what gives the activity a single connector.
            DeviceActivityInjector.injectDeviceListProvider(activity, DoubleCheck.lazy(deviceConnectionProvider));
            DeviceActivityInjector.injectWifiFlow(activity, AppComponent.this.wifiFlow);
            // This is resolved eagerly. Injecting the activity therefore creates the device
            // session, together with a device status from the connection module, if this
            // DeviceActivitySubcomponentImpl has not created it yet.
            DeviceActivityInjector.injectDeviceSession(activity, deviceSessionProvider.get());
            return activity;
        }

        public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
            // A new injector and a new 30-entry map are built on every call; nothing is cached
            // between the activity injection and the dialog and fragment injections. The empty map
            // is the string-keyed factory table, so lookup goes only through the class map. A
            // class with no key there makes inject throw IllegalArgumentException. Lookup uses the
            // exact runtime class, so a subclass of a mapped fragment needs its own key.
            return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), Collections.emptyMap());
        }

        // Application-wide injector factories followed by those of the device screen's own fragments
        public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
            // The capacity of 30 is 13 application-wide keys plus 17 keys for the device screen's
            // fragments and dialogs. Keep the number in step when keys are added or removed.
            MapBuilder mapBuilder = MapBuilder.newMapBuilder(30);
            mapBuilder.put(MainActivity.class, AppComponent.this.mainActivityBuilderProvider);
            mapBuilder.put(ProfileActivity.class, AppComponent.this.profileActivityBuilderProvider);
            mapBuilder.put(NewsActivity.class, AppComponent.this.newsActivityBuilderProvider);
            mapBuilder.put(MediaViewerActivity.class, AppComponent.this.mediaViewerActivityBuilderProvider);
            mapBuilder.put(WebViewActivity.class, AppComponent.this.webViewActivityBuilderProvider);
            mapBuilder.put(OnboardingActivity.class, AppComponent.this.onboardingActivityBuilderProvider);
            mapBuilder.put(AppLanguageSettingsActivity.class, AppComponent.this.appLanguageSettingsActivityBuilderProvider);
            mapBuilder.put(DeviceDetailActivity.class, AppComponent.this.deviceDetailActivityBuilderProvider);
            mapBuilder.put(SupportDevicesActivity.class, AppComponent.this.supportDevicesActivityBuilderProvider);
            mapBuilder.put(TrimService.class, AppComponent.this.trimServiceBuilderProvider);
            mapBuilder.put(NotificationService.class, AppComponent.this.notificationServiceBuilderProvider);
            mapBuilder.put(SyncSettingsActivity.class, AppComponent.this.syncSettingsActivityBuilderProvider);
            mapBuilder.put(DeviceActivity.class, AppComponent.this.deviceActivityBuilderProvider);
            mapBuilder.put(PlayerFragment.class, playerFragmentInjectorFactoryProvider);
            mapBuilder.put(ViewfinderSettingsFragment.class, viewfinderSettingsInjectorFactoryProvider);
            mapBuilder.put(GalleryFragment.class, galleryFragmentInjectorFactoryProvider);
            mapBuilder.put(DeviceMediaViewerFragment.class, deviceMediaViewerFragmentSubcomponentBuilderProvider);
            mapBuilder.put(MediaViewerDeleteFileDialogFragment.class, mediaViewerDeleteFileDialogInjectorFactoryProvider);
            mapBuilder.put(EmptyFragment.class, emptyFragmentSubcomponentBuilderProvider);
            mapBuilder.put(GalleryDeleteFileDialogFragment.class, galleryDeleteFileDialogFragmentSubcomponentBuilderProvider);
            mapBuilder.put(WaitDownloadToFinishDialogFragment.class, waitDownloadToFinishDialogFragmentSubcomponentBuilderProvider);
            mapBuilder.put(FormatDeviceMemoryDialogFragment.class, formatDeviceMemoryDialogInjectorFactoryProvider);
            mapBuilder.put(FileInfoDialogFragment.class, fileInfoDialogInjectorFactoryProvider);
            mapBuilder.put(ExitDialogFragment.class, exitDialogFragmentSubcomponentBuilderProvider);
            mapBuilder.put(VideoEditFragment.class, videoEditFragmentSubcomponentBuilderProvider);
            mapBuilder.put(SaveVideoDialog.class, saveVideoDialogSubcomponentBuilderProvider);
            mapBuilder.put(SaveAsNewFileDialogFragment.class, saveAsNewFileDialogInjectorFactoryProvider);
            mapBuilder.put(ChangesWillNotBeSavedDialog.class, changesWillNotBeSavedDialogSubcomponentBuilderProvider);
            mapBuilder.put(LoadManagerPagerDialogFragment.class, loadManagerPagerDialogFragmentSubcomponentBuilderProvider);
            mapBuilder.put(FilterOverlayFragment.class, filterOverlayFragmentSubcomponentBuilderProvider);
            return mapBuilder.build();
        }

        /**
         * Unlike fileRepositoriesProvider, this calls get() on all three providers immediately and
         * returns fixed instances. The DEVICE entry is still the memoized repository shared with
         * the rest of this DeviceActivitySubcomponentImpl.
         */
        public final Map<FileRepository.TYPE, FileRepository> fileRepositories() {
            MapBuilder mapBuilder = MapBuilder.newMapBuilder(3);
            mapBuilder.put(FileRepository.TYPE.CLOUD, AppComponent.this.cloudFileRepositoryProvider.get());
            mapBuilder.put(FileRepository.TYPE.PHONE, AppComponent.this.phoneFileRepositoryProvider.get());
            mapBuilder.put(FileRepository.TYPE.DEVICE, deviceFileRepositoryProvider.get());
            return mapBuilder.build();
        }

        /**
         * Injects FilterOverlayFragment with a view-model factory backed by five providers. Three
         * of them reach this DeviceActivitySubcomponentImpl's memoized session, file repositories or load
         * manager.
         */
        public final class FilterOverlayFragmentSubcomponentImpl implements FilterOverlayFragmentSubcomponent {
            public Provider<ParameterViewModel> parameterViewModelProvider;
            public Provider<DeviceFilesViewModel> deviceFilesViewModelProvider;
            public Provider<Map<FileLoadManager.TransferType, FileLoadManager>> loadManagersProvider;
            public Provider<FileRepositoriesViewModel> fileRepositoriesViewModelProvider;
            public Provider<ThumbnailViewModel> thumbnailViewModelProvider;

            public FilterOverlayFragmentSubcomponentImpl(FilterOverlayFragment fragment) {
                initialize(fragment);
            }

            /**
             * A new factory, with a new provider map, is created on every injection of the
             * fragment.
             */
            public final AppViewModelFactory filterViewModelFactory() {
                return new AppViewModelFactory(filterViewModels());
            }

            /**
             * The five keys match the capacity of 5. FilterOverlayViewModel comes from
             * ItemFactory.getInstance() rather than from a provider field set in initialize().
             */
            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> filterViewModels() {
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(5);
                mapBuilder.put(ParameterViewModel.class, parameterViewModelProvider);
                mapBuilder.put(DeviceFilesViewModel.class, deviceFilesViewModelProvider);
                mapBuilder.put(FileRepositoriesViewModel.class, fileRepositoriesViewModelProvider);
                mapBuilder.put(ThumbnailViewModel.class, thumbnailViewModelProvider);
                mapBuilder.put(FilterOverlayViewModel.class, ItemFactory.getInstance());
                return mapBuilder.build();
            }

            public final void initialize(FilterOverlayFragment fragment) {
                // This reads DeviceActivitySubcomponentImpl fields, which are already set when this runs. The
                // subcomponent is only created through FilterOverlayFragmentSubcomponentFactory, an inner class of a
                // fully constructed DeviceActivitySubcomponentImpl.
                parameterViewModelProvider = PlayerPresenterProvider.create(AppComponent.this.appProvider, DeviceActivitySubcomponentImpl.this.deviceSessionProvider);
                deviceFilesViewModelProvider = GalleryPresenterProvider.create(DeviceActivitySubcomponentImpl.this.deviceSessionProvider, AppComponent.this.deviceRepositoryProvider, DeviceActivitySubcomponentImpl.this.fileRepositoriesProvider, AppComponent.this.appProvider, AppComponent.this.authStateProvider,
                        AppComponent.this.currentUserProvider, AppComponent.this.localFileSourceProvider, AppComponent.this.connectivityFlowProvider);
                // There are three transfer types. The two cloud managers come from the application
                // component, while DEVICE_DOWNLOAD is this DeviceActivitySubcomponentImpl's memoized load
                // manager.
                MapFactory.Builder builder = MapFactory.builder(3);
                builder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.this.localFileManagerProvider);
                builder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.this.remoteFileManagerProvider);
                builder.put(FileLoadManager.TransferType.DEVICE_DOWNLOAD, DeviceActivitySubcomponentImpl.this.deviceLoadManagerProvider);
                loadManagersProvider = builder.build();
                // This must follow the loadManagersProvider assignment, because the factory
                // captures that provider now.
                fileRepositoriesViewModelProvider = GalleryViewModelFactory.create(DeviceActivitySubcomponentImpl.this.fileRepositoriesProvider, loadManagersProvider, AppComponent.this.appProvider);
                // None of the view-model providers in this method is wrapped in DoubleCheck, so
                // nothing memoizes their results in this scope.
                thumbnailViewModelProvider = VideoEditViewModelFactory.create(AppComponent.this.appProvider);
            }

            @Override
            public void inject(FilterOverlayFragment fragment) {
                injectFilterOverlayFragment(fragment);
            }

            public final FilterOverlayFragment injectFilterOverlayFragment(FilterOverlayFragment fragment) {
                FragmentFieldSetter.injectInjector(fragment, dispatchingAndroidInjector());
                // The delegate is set after the injector callback. Each injection receives its own
                // AppViewModelFactory, built from the map in filterViewModels().
                ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, filterViewModelFactory());
                return fragment;
            }
        }

        public final class FilterOverlayFragmentSubcomponentFactory implements FilterOverlayFragmentSubcomponent.Builder {
            public FilterOverlayFragmentSubcomponentFactory() {}

            @Override
            public FilterOverlayFragmentSubcomponent create(FilterOverlayFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new FilterOverlayFragmentSubcomponentImpl(fragment);
            }
        }
    

        public final class WaitDownloadToFinishDialogFragmentSubcomponentImpl implements WaitDownloadToFinishDialogFragmentSubcomponent2 {
            public WaitDownloadToFinishDialogFragmentSubcomponentImpl(WaitDownloadToFinishDialogFragment fragment) {}

            @Override
            public void inject(WaitDownloadToFinishDialogFragment fragment) {
                injectWaitDownloadDialog(fragment);
            }

            public final WaitDownloadToFinishDialogFragment injectWaitDownloadDialog(WaitDownloadToFinishDialogFragment fragment) {
                DialogFieldSetter.injectCallback(fragment, dispatchingAndroidInjector());
                return fragment;
            }
        }

        public final class WaitDownloadToFinishDialogFragmentSubcomponentFactory implements WaitDownloadToFinishDialogFragmentSubcomponent2.Builder {
            public WaitDownloadToFinishDialogFragmentSubcomponentFactory() {}

            @Override
            public WaitDownloadToFinishDialogFragmentSubcomponent2 create(WaitDownloadToFinishDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new WaitDownloadToFinishDialogFragmentSubcomponentImpl(fragment);
            }
        }

        public final class GalleryDeleteFileDialogFragmentSubcomponentImpl implements GalleryDeleteFileDialogFragmentSubcomponent2 {
            public GalleryDeleteFileDialogFragmentSubcomponentImpl(GalleryDeleteFileDialogFragment fragment) {}

            // Transfer managers by transfer type.
            public final Map<FileLoadManager.TransferType, FileLoadManager> fileLoadManagerMap() {
                // get() runs on every provider each time this method is called, so the map holds
                // whatever instances the providers give at injection time. The two cloud entries
                // come from the app-wide component. The device download entry comes from the
                // enclosing DeviceActivitySubcomponentImpl, so it is tied to this device.
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(3);
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.this.localFileManagerProvider.get());
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.this.remoteFileManagerProvider.get());
                mapBuilder.put(FileLoadManager.TransferType.DEVICE_DOWNLOAD, DeviceActivitySubcomponentImpl.this.deviceLoadManagerProvider.get());
                return mapBuilder.build();
            }

            @Override
            public void inject(GalleryDeleteFileDialogFragment fragment) {
                injectGalleryDeleteFileDialog(fragment);
            }

            /**
             * Both maps are built fresh for each injection. The dialog receives resolved
             * instances, not providers.
             */
            public final GalleryDeleteFileDialogFragment injectGalleryDeleteFileDialog(GalleryDeleteFileDialogFragment fragment) {
                DialogFieldSetter.injectCallback(fragment, dispatchingAndroidInjector());
                GalleryDeleteFileDialogFragmentInjector.injectRepositories(fragment, fileRepositories());
                GalleryDeleteFileDialogFragmentInjector.injectFileSources(fragment, fileLoadManagerMap());
                return fragment;
            }
        }

        public final class EmptyFragmentSubcomponentImpl implements EmptyFragmentSubcomponent {
            public EmptyFragmentSubcomponentImpl(EmptyFragment fragment) {}

            @Override
            public void inject(EmptyFragment fragment) {
                injectEmptyFragment(fragment);
            }

            public final EmptyFragment injectEmptyFragment(EmptyFragment fragment) {
                FragmentFieldSetter.injectInjector(fragment, dispatchingAndroidInjector());
                return fragment;
            }
        }

        public final class EmptyFragmentSubcomponentFactory implements EmptyFragmentSubcomponent.Builder {
            public EmptyFragmentSubcomponentFactory() {}

            @Override
            public EmptyFragmentSubcomponent create(EmptyFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new EmptyFragmentSubcomponentImpl(fragment);
            }
        }

        public final class MediaViewerDeleteFileDialogFragmentSubcomponentImpl implements MediaViewerDeleteFileDialogInjector {
            public MediaViewerDeleteFileDialogFragmentSubcomponentImpl(MediaViewerDeleteFileDialogFragment fragment) {}

            // Transfer managers by transfer type.
            public final Map<FileLoadManager.TransferType, FileLoadManager> fileLoadManagerMap() {
                // Same three entries as the gallery delete dialog's map, resolved again on every
                // call.
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(3);
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.this.localFileManagerProvider.get());
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.this.remoteFileManagerProvider.get());
                mapBuilder.put(FileLoadManager.TransferType.DEVICE_DOWNLOAD, DeviceActivitySubcomponentImpl.this.deviceLoadManagerProvider.get());
                return mapBuilder.build();
            }

            @Override
            public void inject(MediaViewerDeleteFileDialogFragment fragment) {
                injectMediaViewerDeleteFileDialog(fragment);
            }

            public final MediaViewerDeleteFileDialogFragment injectMediaViewerDeleteFileDialog(MediaViewerDeleteFileDialogFragment fragment) {
                DialogFieldSetter.injectCallback(fragment, dispatchingAndroidInjector());
                // Device status here comes from StatusLiveDataFactory applied to the app's device
                // service connection. It is not the status provider that the media viewer and gallery use for
                // transfer status.
                MediaViewerDeleteFileDialogFragmentInjector.injectDeviceStatus(fragment, StatusLiveDataFactory.provideStatusLiveData(AppComponent.this.deviceServiceConnection));
                MediaViewerDeleteFileDialogFragmentInjector.injectFileRepositories(fragment, fileRepositories());
                MediaViewerDeleteFileDialogFragmentInjector.injectSettingsMap(fragment, fileLoadManagerMap());
                // Passes the connectivity flow itself, without calling get(), unlike the
                // other arguments here.
                MediaViewerDeleteFileDialogFragmentInjector.injectDeleteState(fragment, AppComponent.this.connectivityFlow);
                return fragment;
            }
        }

        /**
         * Builds the same four view model bindings as GalleryFragmentSubcomponentImpl. When you add or
         * change a view model, keep both in step, because each fragment's AppViewModelFactory
         * receives only the classes in its own component's map.
         */
        public final class DeviceMediaViewerFragmentSubcomponentImpl implements DeviceMediaViewerFragmentSubcomponent {
            public Provider<ParameterViewModel> parameterViewModelProvider;
            public Provider<DeviceFilesViewModel> deviceFilesViewModelProvider;
            public Provider<Map<FileLoadManager.TransferType, FileLoadManager>> fileLoadManagersProvider;
            public Provider<FileRepositoriesViewModel> viewModelProvider;
            public Provider<ThumbnailViewModel> thumbnailViewModelProvider;

            /**
             * Bindings are set in the constructor, so the provider fields are already assigned
             * before any injection reads them through viewModelProviderMap.
             */
            public DeviceMediaViewerFragmentSubcomponentImpl(DeviceMediaViewerFragment fragment) {
                initializeBindings(fragment);
            }

            /**
             * Returns a new factory on each call. The factory wraps this component's provider
             * fields, so the view model providers are shared across calls even though the factory
             * objects are not.
             */
            public final AppViewModelFactory viewModelFactory() {
                return new AppViewModelFactory(viewModelProviderMap());
            }

            // View model providers keyed by view model class.
            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
                // Keys are view model classes. A class left out here has no entry in the map that
                // AppViewModelFactory is given.
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(4);
                mapBuilder.put(ParameterViewModel.class, parameterViewModelProvider);
                mapBuilder.put(DeviceFilesViewModel.class, deviceFilesViewModelProvider);
                mapBuilder.put(FileRepositoriesViewModel.class, viewModelProvider);
                mapBuilder.put(ThumbnailViewModel.class, thumbnailViewModelProvider);
                return mapBuilder.build();
            }

            // Transfer managers by transfer type.
            public final Map<FileLoadManager.TransferType, FileLoadManager> fileLoadManagerMap() {
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(3);
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.this.localFileManagerProvider.get());
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.this.remoteFileManagerProvider.get());
                mapBuilder.put(FileLoadManager.TransferType.DEVICE_DOWNLOAD, DeviceActivitySubcomponentImpl.this.deviceLoadManagerProvider.get());
                return mapBuilder.build();
            }

            /**
             * Order matters. fileLoadManagersProvider must be assigned before
             * GalleryViewModelFactory.create receives it, or the view model provider would be
             * built with a null field.
             */
            public final void initializeBindings(DeviceMediaViewerFragment fragment) {
                parameterViewModelProvider = PlayerPresenterProvider.create(AppComponent.this.appProvider, DeviceActivitySubcomponentImpl.this.deviceSessionProvider);
                deviceFilesViewModelProvider = GalleryPresenterProvider.create(DeviceActivitySubcomponentImpl.this.deviceSessionProvider, AppComponent.this.deviceRepositoryProvider, DeviceActivitySubcomponentImpl.this.fileRepositoriesProvider, AppComponent.this.appProvider, AppComponent.this.authStateProvider,
                        AppComponent.this.currentUserProvider, AppComponent.this.localFileSourceProvider, AppComponent.this.connectivityFlowProvider);
                // Unlike fileLoadManagerMap, these entries are the providers themselves with no
                // get() call, so no transfer manager is resolved while the bindings are being set
                // up.
                MapFactory.Builder providerMapBuilder = MapFactory.builder(3);
                providerMapBuilder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.this.localFileManagerProvider);
                providerMapBuilder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.this.remoteFileManagerProvider);
                providerMapBuilder.put(FileLoadManager.TransferType.DEVICE_DOWNLOAD, DeviceActivitySubcomponentImpl.this.deviceLoadManagerProvider);
                fileLoadManagersProvider = providerMapBuilder.build();
                viewModelProvider = GalleryViewModelFactory.create(DeviceActivitySubcomponentImpl.this.fileRepositoriesProvider, fileLoadManagersProvider, AppComponent.this.appProvider);
                thumbnailViewModelProvider = VideoEditViewModelFactory.create(AppComponent.this.appProvider);
            }

            @Override
            public void inject(DeviceMediaViewerFragment fragment) {
                injectDeviceMediaViewer(fragment);
            }

            /**
             * Each cast on a get() result throws ClassCastException during injection if the
             * provider yields another type. The LiveData casts are raw, so the element type is not
             * checked here.
             */
            public final DeviceMediaViewerFragment injectDeviceMediaViewer(DeviceMediaViewerFragment fragment) {
                FragmentFieldSetter.injectInjector(fragment, dispatchingAndroidInjector());
                ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, viewModelFactory());
                MediaViewerFieldInjector.injectRepositories(fragment, fileRepositories());
                MediaViewerFieldInjector.injectLoadManagers(fragment, fileLoadManagerMap());
                // Transfer status and app state both come from app-wide providers and are resolved
                // once, at injection.
                MediaViewerFieldInjector.injectUserStatus(fragment, (LiveData) AppComponent.this.authStateProvider.get());
                MediaViewerFieldInjector.injectCurrentUser(fragment, (LiveData) AppComponent.this.currentUserProvider.get());
                MediaViewerFieldInjector.injectInternetStatus(fragment, AppComponent.this.connectivityFlow);
                MediaViewerFieldInjector.injectSettings(fragment, (RatingManager) AppComponent.this.ratingManagerProvider.get());
                return fragment;
            }
        }

        public final class DeviceMediaViewerFragmentSubcomponentFactory implements DeviceMediaViewerFragmentSubcomponent.Builder {
            public DeviceMediaViewerFragmentSubcomponentFactory() {}

            @Override
            public DeviceMediaViewerFragmentSubcomponent create(DeviceMediaViewerFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new DeviceMediaViewerFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Same view model bindings as DeviceMediaViewerFragmentSubcomponentImpl. Injection also sets device
         * status, storage settings and the DeviceSession itself.
         */
        public final class GalleryFragmentSubcomponentImpl implements GalleryFragmentInjector {
            public Provider<ParameterViewModel> parameterViewModelProvider;
            public Provider<DeviceFilesViewModel> deviceFilesViewModelProvider;
            public Provider<Map<FileLoadManager.TransferType, FileLoadManager>> fileLoadManagersProvider;
            public Provider<FileRepositoriesViewModel> viewModelProvider;
            public Provider<ThumbnailViewModel> thumbnailViewModelProvider;

            public GalleryFragmentSubcomponentImpl(GalleryFragment fragment) {
                initializeBindings(fragment);
            }

            public final AppViewModelFactory viewModelFactory() {
                return new AppViewModelFactory(viewModelProviderMap());
            }

            // View model providers keyed by view model class.
            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(4);
                mapBuilder.put(ParameterViewModel.class, parameterViewModelProvider);
                mapBuilder.put(DeviceFilesViewModel.class, deviceFilesViewModelProvider);
                mapBuilder.put(FileRepositoriesViewModel.class, viewModelProvider);
                mapBuilder.put(ThumbnailViewModel.class, thumbnailViewModelProvider);
                return mapBuilder.build();
            }

            // Transfer managers by transfer type.
            public final Map<FileLoadManager.TransferType, FileLoadManager> fileLoadManagerMap() {
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(3);
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.this.localFileManagerProvider.get());
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.this.remoteFileManagerProvider.get());
                mapBuilder.put(FileLoadManager.TransferType.DEVICE_DOWNLOAD, DeviceActivitySubcomponentImpl.this.deviceLoadManagerProvider.get());
                return mapBuilder.build();
            }

            public final void initializeBindings(GalleryFragment fragment) {
                parameterViewModelProvider = PlayerPresenterProvider.create(AppComponent.this.appProvider, DeviceActivitySubcomponentImpl.this.deviceSessionProvider);
                deviceFilesViewModelProvider = GalleryPresenterProvider.create(DeviceActivitySubcomponentImpl.this.deviceSessionProvider, AppComponent.this.deviceRepositoryProvider, DeviceActivitySubcomponentImpl.this.fileRepositoriesProvider, AppComponent.this.appProvider, AppComponent.this.authStateProvider,
                        AppComponent.this.currentUserProvider, AppComponent.this.localFileSourceProvider, AppComponent.this.connectivityFlowProvider);
                MapFactory.Builder providerMapBuilder = MapFactory.builder(3);
                providerMapBuilder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.this.localFileManagerProvider);
                providerMapBuilder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.this.remoteFileManagerProvider);
                providerMapBuilder.put(FileLoadManager.TransferType.DEVICE_DOWNLOAD, DeviceActivitySubcomponentImpl.this.deviceLoadManagerProvider);
                fileLoadManagersProvider = providerMapBuilder.build();
                viewModelProvider = GalleryViewModelFactory.create(DeviceActivitySubcomponentImpl.this.fileRepositoriesProvider, fileLoadManagersProvider, AppComponent.this.appProvider);
                thumbnailViewModelProvider = VideoEditViewModelFactory.create(AppComponent.this.appProvider);
            }

            @Override
            public void inject(GalleryFragment fragment) {
                injectGallery(fragment);
            }

            /**
             * Device status is built through StatusLiveDataFactory from the app's device module.
             * Transfer status comes from the app status provider.
             */
            public final GalleryFragment injectGallery(GalleryFragment fragment) {
                FragmentFieldSetter.injectInjector(fragment, dispatchingAndroidInjector());
                ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, viewModelFactory());
                GalleryFragmentFieldSetter.injectStatus(fragment, (LiveData) AppComponent.this.authStateProvider.get());
                GalleryFragmentFieldSetter.injectConnection(fragment, StatusLiveDataFactory.provideStatusLiveData(AppComponent.this.deviceServiceConnection));
                GalleryFragmentFieldSetter.injectInternetStatus(fragment, AppComponent.this.connectivityFlow);
                GalleryFragmentFieldSetter.injectLoadManagers(fragment, fileLoadManagerMap());
                GalleryFragmentFieldSetter.injectPhoneFileManager(fragment, (FileManager) AppComponent.this.localFileSourceProvider.get());
                app.ui.gallery.inject.GalleryFragmentInjector.injectRepositories(fragment, fileRepositories());
                // The fragment gets one resolved DeviceSession instance, not the provider it came
                // from.
                app.ui.gallery.inject.GalleryFragmentInjector.injectPresenter(fragment, (DeviceSession) DeviceActivitySubcomponentImpl.this.deviceSessionProvider.get());
                return fragment;
            }
        }

        public final class GalleryFragmentSubcomponentFactory implements GalleryFragmentInjector.Factory {
            public GalleryFragmentSubcomponentFactory() {}

            @Override
            public GalleryFragmentInjector create(GalleryFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new GalleryFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Unlike the other fragments here, this one receives a scene callback rather than a
         * fragment or dialog callback.
         */
        public final class ViewfinderSettingsFragmentSubcomponentImpl implements ViewfinderSettingsInjector {
            public ViewfinderSettingsFragmentSubcomponentImpl(ViewfinderSettingsFragment fragment) {}

            @Override
            public void inject(ViewfinderSettingsFragment fragment) {
                injectViewfinderSettings(fragment);
            }

            public final ViewfinderSettingsFragment injectViewfinderSettings(ViewfinderSettingsFragment fragment) {
                SceneFragmentFieldSetter.injectInjector(fragment, dispatchingAndroidInjector());
                device.settings.ViewfinderSettingsInjector.injectCurrentUser(fragment, (LiveData) AppComponent.this.currentUserProvider.get());
                // Session and repository map are resolved at injection and come from the enclosing
                // device subcomponent.
                device.settings.ViewfinderSettingsInjector.injectDeviceSession(fragment, (DeviceSession) DeviceActivitySubcomponentImpl.this.deviceSessionProvider.get());
                device.settings.ViewfinderSettingsInjector.injectRepositories(fragment, fileRepositories());
                return fragment;
            }
        }

        public final class ViewfinderSettingsFragmentSubcomponentFactory implements ViewfinderSettingsInjector.Factory {
            public ViewfinderSettingsFragmentSubcomponentFactory() {}

            @Override
            public ViewfinderSettingsInjector create(ViewfinderSettingsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ViewfinderSettingsFragmentSubcomponentImpl(fragment);
            }
        }

        public final class LoadManagerPagerDialogFragmentSubcomponentImpl implements LoadManagerPagerDialogFragmentSubcomponent {
            public Provider<LoadManagerListFragmentSubcomponent.Builder> loadManagerListFragmentSubcomponentFactoryProvider;
            public Provider<ParameterViewModel> parameterViewModelProvider;
            public Provider<DeviceFilesViewModel> deviceFilesViewModelProvider;
            public Provider<Map<FileLoadManager.TransferType, FileLoadManager>> mapOfTransferTypeAndFileLoadManagerProvider;
            public Provider<FileRepositoriesViewModel> fileRepositoriesViewModelProvider;
            public Provider<ThumbnailViewModel> thumbnailViewModelProvider;
            public Provider<MultiLoadDispatcher> multiLoadDispatcherProvider;
            public Provider<LoadDataSource> loadDataSourceProvider;
            public Provider<TransfersViewModel> transfersViewModelProvider;
            public Provider<LoadManagerViewModel> loadManagerViewModelProvider;

            /**
             * initialize runs during construction, so every provider field is set before inject
             * can be called. viewModelFactory and the injector map read these fields and would
             * pick up null if they were called earlier.
             */
            public LoadManagerPagerDialogFragmentSubcomponentImpl(LoadManagerPagerDialogFragment fragment) {
                initialize(fragment);
            }

            public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
                // The second map holds injectors keyed by class name. It is empty here, so only
                // the class-keyed map above is consulted.
                return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactory(), Collections.emptyMap());
            }

            public final AppViewModelFactory viewModelFactory() {
                return new AppViewModelFactory(mapOfClassOfAndProviderOfViewModel());
            }

            /**
             * DispatchingAndroidInjector matches these keys against the exact runtime class, so a
             * subclass of any listed type needs its own entry. The map is rebuilt on every call,
             * so each injector gets a fresh map.
             */
            public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactory() {
                // The capacity hint matches the 31 entries below: 13 app-level bindings, 17 from
                // the device activity and one from this subcomponent. Raise the number whenever an
                // entry is added, to keep it in step.
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(31);
                mapBuilder.put(MainActivity.class, AppComponent.this.mainActivityBuilderProvider);
                mapBuilder.put(ProfileActivity.class, AppComponent.this.profileActivityBuilderProvider);
                mapBuilder.put(NewsActivity.class, AppComponent.this.newsActivityBuilderProvider);
                mapBuilder.put(MediaViewerActivity.class, AppComponent.this.mediaViewerActivityBuilderProvider);
                mapBuilder.put(WebViewActivity.class, AppComponent.this.webViewActivityBuilderProvider);
                mapBuilder.put(OnboardingActivity.class, AppComponent.this.onboardingActivityBuilderProvider);
                mapBuilder.put(AppLanguageSettingsActivity.class, AppComponent.this.appLanguageSettingsActivityBuilderProvider);
                mapBuilder.put(DeviceDetailActivity.class, AppComponent.this.deviceDetailActivityBuilderProvider);
                mapBuilder.put(SupportDevicesActivity.class, AppComponent.this.supportDevicesActivityBuilderProvider);
                mapBuilder.put(TrimService.class, AppComponent.this.trimServiceBuilderProvider);
                mapBuilder.put(NotificationService.class, AppComponent.this.notificationServiceBuilderProvider);
                mapBuilder.put(SyncSettingsActivity.class, AppComponent.this.syncSettingsActivityBuilderProvider);
                mapBuilder.put(DeviceActivity.class, AppComponent.this.deviceActivityBuilderProvider);
                mapBuilder.put(PlayerFragment.class, DeviceActivitySubcomponentImpl.this.playerFragmentInjectorFactoryProvider);
                mapBuilder.put(ViewfinderSettingsFragment.class, DeviceActivitySubcomponentImpl.this.viewfinderSettingsInjectorFactoryProvider);
                mapBuilder.put(GalleryFragment.class, DeviceActivitySubcomponentImpl.this.galleryFragmentInjectorFactoryProvider);
                mapBuilder.put(DeviceMediaViewerFragment.class, DeviceActivitySubcomponentImpl.this.deviceMediaViewerFragmentSubcomponentBuilderProvider);
                mapBuilder.put(MediaViewerDeleteFileDialogFragment.class, DeviceActivitySubcomponentImpl.this.mediaViewerDeleteFileDialogInjectorFactoryProvider);
                mapBuilder.put(EmptyFragment.class, DeviceActivitySubcomponentImpl.this.emptyFragmentSubcomponentBuilderProvider);
                mapBuilder.put(GalleryDeleteFileDialogFragment.class, DeviceActivitySubcomponentImpl.this.galleryDeleteFileDialogFragmentSubcomponentBuilderProvider);
                mapBuilder.put(WaitDownloadToFinishDialogFragment.class, DeviceActivitySubcomponentImpl.this.waitDownloadToFinishDialogFragmentSubcomponentBuilderProvider);
                mapBuilder.put(FormatDeviceMemoryDialogFragment.class, DeviceActivitySubcomponentImpl.this.formatDeviceMemoryDialogInjectorFactoryProvider);
                mapBuilder.put(FileInfoDialogFragment.class, DeviceActivitySubcomponentImpl.this.fileInfoDialogInjectorFactoryProvider);
                mapBuilder.put(ExitDialogFragment.class, DeviceActivitySubcomponentImpl.this.exitDialogFragmentSubcomponentBuilderProvider);
                mapBuilder.put(VideoEditFragment.class, DeviceActivitySubcomponentImpl.this.videoEditFragmentSubcomponentBuilderProvider);
                mapBuilder.put(SaveVideoDialog.class, DeviceActivitySubcomponentImpl.this.saveVideoDialogSubcomponentBuilderProvider);
                mapBuilder.put(SaveAsNewFileDialogFragment.class, DeviceActivitySubcomponentImpl.this.saveAsNewFileDialogInjectorFactoryProvider);
                mapBuilder.put(ChangesWillNotBeSavedDialog.class, DeviceActivitySubcomponentImpl.this.changesWillNotBeSavedDialogSubcomponentBuilderProvider);
                mapBuilder.put(LoadManagerPagerDialogFragment.class, DeviceActivitySubcomponentImpl.this.loadManagerPagerDialogFragmentSubcomponentBuilderProvider);
                mapBuilder.put(FilterOverlayFragment.class, DeviceActivitySubcomponentImpl.this.filterOverlayFragmentSubcomponentBuilderProvider);
                // Unlike the other entries, this one points at a provider owned by this
                // subcomponent. As a result, list fragments under each pager dialog are injected
                // with that dialog's own view model providers and shared data source.
                mapBuilder.put(LoadManagerListFragment.class, loadManagerListFragmentSubcomponentFactoryProvider);
                return mapBuilder.build();
            }

            /**
             * There are six entries. Four are the file view models that are also offered to
             * VideoEditFragment. The other two are the load manager view models backed by the
             * shared data source.
             */
            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(6);
                mapBuilder.put(ParameterViewModel.class, parameterViewModelProvider);
                mapBuilder.put(DeviceFilesViewModel.class, deviceFilesViewModelProvider);
                mapBuilder.put(FileRepositoriesViewModel.class, fileRepositoriesViewModelProvider);
                mapBuilder.put(ThumbnailViewModel.class, thumbnailViewModelProvider);
                mapBuilder.put(TransfersViewModel.class, transfersViewModelProvider);
                mapBuilder.put(LoadManagerViewModel.class, loadManagerViewModelProvider);
                return mapBuilder.build();
            }

            public final void initialize(LoadManagerPagerDialogFragment fragment) {
                // Each get() returns a new factory. The factory holds no state besides its link to
                // this pager subcomponent.
                loadManagerListFragmentSubcomponentFactoryProvider = new Provider<LoadManagerListFragmentSubcomponent.Builder>() {
                    @Override
                    public LoadManagerListFragmentSubcomponent.Builder get() {
                        return new LoadManagerListFragmentSubcomponentFactory();
                    }
                };
                // Thumbnails need the device session as well as the app context, so this view
                // model can only be created under a device activity.
                parameterViewModelProvider = PlayerPresenterProvider.create(AppComponent.this.appProvider, DeviceActivitySubcomponentImpl.this.deviceSessionProvider);
                // The device session and file repository come from the device activity, and the
                // remaining arguments come from the root component. A view model built here
                // reflects the activity it was created under.
                deviceFilesViewModelProvider = GalleryPresenterProvider.create(DeviceActivitySubcomponentImpl.this.deviceSessionProvider, AppComponent.this.deviceRepositoryProvider, DeviceActivitySubcomponentImpl.this.fileRepositoriesProvider, AppComponent.this.appProvider, AppComponent.this.authStateProvider,
                        AppComponent.this.currentUserProvider, AppComponent.this.localFileSourceProvider, AppComponent.this.connectivityFlowProvider);
                // one loader per load type
                MapFactory.Builder builder = MapFactory.builder(3);
                builder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.this.localFileManagerProvider);
                builder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.this.remoteFileManagerProvider);
                builder.put(FileLoadManager.TransferType.DEVICE_DOWNLOAD, DeviceActivitySubcomponentImpl.this.deviceLoadManagerProvider);
                // This must be assigned before the two later lines that pass it on: the
                // FileRepositoriesViewModel factory and the MultiLoadDispatcher factory. Both
                // receive the field's current value at the moment of the call, so moving this line
                // below them would hand them null.
                mapOfTransferTypeAndFileLoadManagerProvider = builder.build();
                fileRepositoriesViewModelProvider = GalleryViewModelFactory.create(DeviceActivitySubcomponentImpl.this.fileRepositoriesProvider, mapOfTransferTypeAndFileLoadManagerProvider, AppComponent.this.appProvider);
                // ThumbnailViewModel depends only on the app context, so it is not tied to any
                // device session.
                thumbnailViewModelProvider = VideoEditViewModelFactory.create(AppComponent.this.appProvider);
                // the data source is shared by both load manager view models
                loadDataSourceProvider = DoubleCheck.provider((Provider) (multiLoadDispatcherProvider = LoadDataSourceImplFactory.create(mapOfTransferTypeAndFileLoadManagerProvider)));
                // loadDataSourceProvider has to be set before this line and the next one for the
                // same reason. The two view model factories get the value the field holds right
                // now, not a reference to the field.
                transfersViewModelProvider = LoadManagerFactory.create(AppComponent.this.appProvider, loadDataSourceProvider);
                loadManagerViewModelProvider = LoadManagerImplFactory.create(AppComponent.this.appProvider, loadDataSourceProvider, AppComponent.this.clickThrottleProvider, AppComponent.this.connectivityFlowProvider);
            }

            @Override
            public void inject(LoadManagerPagerDialogFragment fragment) {
                injectLoadManagerPagerDialogFragment(fragment);
            }

            public final LoadManagerPagerDialogFragment injectLoadManagerPagerDialogFragment(LoadManagerPagerDialogFragment fragment) {
                // The pager dialog uses the bottom sheet setters, as FileInfoDialogFragment does,
                // while the plain dialogs here use DialogFieldSetter.
                BottomSheetFieldSetter.injectCallback(fragment, dispatchingAndroidInjector());
                // A new AppViewModelFactory is built on every injection, but it wraps the same
                // provider fields. Fragments of one pager dialog thus still share the cached data
                // source.
                ViewModelBottomSheetFieldSetter.injectDefaultFactory(fragment, viewModelFactory());
                return fragment;
            }

            public final class LoadManagerListFragmentSubcomponentImpl implements LoadManagerListFragmentSubcomponent {
                public LoadManagerListFragmentSubcomponentImpl(LoadManagerListFragment fragment) {}

                @Override
                public void inject(LoadManagerListFragment fragment) {
                    injectLoadManagerListFragment(fragment);
                }

                public final LoadManagerListFragment injectLoadManagerListFragment(LoadManagerListFragment fragment) {
                    // The list fragment receives the pager dialog's injector and view model
                    // factory rather than the activity's. Its TransfersViewModel and
                    // LoadManagerViewModel therefore come from the same providers, and the same
                    // cached data source, as the pager's.
                    FragmentFieldSetter.injectInjector(fragment, dispatchingAndroidInjector());
                    ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, viewModelFactory());
                    return fragment;
                }
            }

            public final class LoadManagerListFragmentSubcomponentFactory implements LoadManagerListFragmentSubcomponent.Builder {
                public LoadManagerListFragmentSubcomponentFactory() {}

                @Override
                public LoadManagerListFragmentSubcomponent create(LoadManagerListFragment fragment) {
                    // A null list fragment fails here with NullPointerException. The subcomponent
                    // constructor does not keep the argument, so inject works on whatever instance
                    // it is later given.
                    Preconditions.checkNotNull(fragment);
                    return new LoadManagerListFragmentSubcomponentImpl(fragment);
                }
            }
        }

        public final class LoadManagerPagerDialogFragmentSubcomponentFactory implements LoadManagerPagerDialogFragmentSubcomponent.Builder {
            public LoadManagerPagerDialogFragmentSubcomponentFactory() {}

            @Override
            public LoadManagerPagerDialogFragmentSubcomponent create(LoadManagerPagerDialogFragment fragment) {
                // checkNotNull throws NullPointerException for a null fragment before any
                // subcomponent is built.
                Preconditions.checkNotNull(fragment);
                return new LoadManagerPagerDialogFragmentSubcomponentImpl(fragment);
            }
        }

        public final class ChangesWillNotBeSavedDialogSubcomponentFactory implements ChangesWillNotBeSavedDialogSubcomponent2.Builder {
            public ChangesWillNotBeSavedDialogSubcomponentFactory() {}

            @Override
            public ChangesWillNotBeSavedDialogSubcomponent2 create(ChangesWillNotBeSavedDialog dialog) {
                // A null dialog is rejected with NullPointerException before construction. The
                // constructor ignores its argument.
                Preconditions.checkNotNull(dialog);
                return new ChangesWillNotBeSavedDialogSubcomponentImpl(dialog);
            }
        }

        public final class SaveAsNewFileDialogFragmentSubcomponentImpl implements SaveAsNewFileDialogInjector {
            public SaveAsNewFileDialogFragmentSubcomponentImpl(SaveAsNewFileDialogFragment fragment) {}

            @Override
            public void inject(SaveAsNewFileDialogFragment fragment) {
                injectSaveAsNewFileDialogFragment(fragment);
            }

            public final SaveAsNewFileDialogFragment injectSaveAsNewFileDialogFragment(SaveAsNewFileDialogFragment fragment) {
                DialogFieldSetter.injectCallback(fragment, dispatchingAndroidInjector());
                return fragment;
            }
        }

        public final class SaveVideoDialogSubcomponentImpl implements SaveVideoDialogSubcomponent {
            public SaveVideoDialogSubcomponentImpl(SaveVideoDialog dialog) {}

            @Override
            public void inject(SaveVideoDialog dialog) {
                injectSaveVideoDialog(dialog);
            }

            public final SaveVideoDialog injectSaveVideoDialog(SaveVideoDialog dialog) {
                DialogFieldSetter.injectCallback(dialog, dispatchingAndroidInjector());
                return dialog;
            }
        }

        public final class SaveVideoDialogSubcomponentFactory implements SaveVideoDialogSubcomponent.Builder {
            public SaveVideoDialogSubcomponentFactory() {}

            @Override
            public SaveVideoDialogSubcomponent create(SaveVideoDialog dialog) {
                // A null dialog is rejected here with NullPointerException.
                Preconditions.checkNotNull(dialog);
                return new SaveVideoDialogSubcomponentImpl(dialog);
            }
        }

        public final class VideoEditFragmentSubcomponentImpl implements VideoEditFragmentSubcomponent {
            public Provider<ParameterViewModel> parameterViewModelProvider;
            public Provider<DeviceFilesViewModel> deviceFilesViewModelProvider;
            public Provider<Map<FileLoadManager.TransferType, FileLoadManager>> mapOfTransferTypeAndFileLoadManagerProvider;
            public Provider<FileRepositoriesViewModel> fileRepositoriesViewModelProvider;
            public Provider<ThumbnailViewModel> thumbnailViewModelProvider;

            public VideoEditFragmentSubcomponentImpl(VideoEditFragment fragment) {
                initialize(fragment);
            }

            public final AppViewModelFactory viewModelFactory() {
                return new AppViewModelFactory(mapOfClassOfAndProviderOfViewModel());
            }

            /**
             * This map has only four view models. TransfersViewModel and LoadManagerViewModel are
             * absent, so this fragment's factory cannot supply them.
             */
            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(4);
                mapBuilder.put(ParameterViewModel.class, parameterViewModelProvider);
                mapBuilder.put(DeviceFilesViewModel.class, deviceFilesViewModelProvider);
                mapBuilder.put(FileRepositoriesViewModel.class, fileRepositoriesViewModelProvider);
                mapBuilder.put(ThumbnailViewModel.class, thumbnailViewModelProvider);
                return mapBuilder.build();
            }

            /**
             * Unlike the provider map built in initialize, this calls get() on each loader
             * provider at injection time. The fragment therefore holds the loader objects resolved
             * then. A new map is built on every injection.
             */
            public final Map<FileLoadManager.TransferType, FileLoadManager> mapOfTransferTypeAndFileLoadManager() {
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(3);
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.this.localFileManagerProvider.get());
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.this.remoteFileManagerProvider.get());
                mapBuilder.put(FileLoadManager.TransferType.DEVICE_DOWNLOAD, DeviceActivitySubcomponentImpl.this.deviceLoadManagerProvider.get());
                return mapBuilder.build();
            }

            /**
             * This subcomponent builds its own provider objects. Apart from the parent providers
             * passed in, nothing here is shared with the pager dialog's view model providers.
             */
            public final void initialize(VideoEditFragment fragment) {
                parameterViewModelProvider = PlayerPresenterProvider.create(AppComponent.this.appProvider, DeviceActivitySubcomponentImpl.this.deviceSessionProvider);
                // These arguments are the same as in the pager subcomponent but come from a
                // separate factory object, so the two paths do not share view model providers.
                deviceFilesViewModelProvider = GalleryPresenterProvider.create(DeviceActivitySubcomponentImpl.this.deviceSessionProvider, AppComponent.this.deviceRepositoryProvider, DeviceActivitySubcomponentImpl.this.fileRepositoriesProvider, AppComponent.this.appProvider, AppComponent.this.authStateProvider,
                        AppComponent.this.currentUserProvider, AppComponent.this.localFileSourceProvider, AppComponent.this.connectivityFlowProvider);
                MapFactory.Builder builder = MapFactory.builder(3);
                builder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.this.localFileManagerProvider);
                builder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.this.remoteFileManagerProvider);
                builder.put(FileLoadManager.TransferType.DEVICE_DOWNLOAD, DeviceActivitySubcomponentImpl.this.deviceLoadManagerProvider);
                // This is built before fileRepositoriesViewModelProvider because that factory
                // receives the field's current value. If this line came after it, that value would
                // be null.
                mapOfTransferTypeAndFileLoadManagerProvider = builder.build();
                fileRepositoriesViewModelProvider = GalleryViewModelFactory.create(DeviceActivitySubcomponentImpl.this.fileRepositoriesProvider, mapOfTransferTypeAndFileLoadManagerProvider, AppComponent.this.appProvider);
                thumbnailViewModelProvider = VideoEditViewModelFactory.create(AppComponent.this.appProvider);
            }

            @Override
            public void inject(VideoEditFragment fragment) {
                injectVideoEditFragment(fragment);
            }

            public final VideoEditFragment injectVideoEditFragment(VideoEditFragment fragment) {
                // The fragment gets the device activity's injector, so anything it hosts is looked
                // up in the activity-level map. Its view model factory, however, is this
                // subcomponent's four-entry one.
                FragmentFieldSetter.injectInjector(fragment, dispatchingAndroidInjector());
                ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, viewModelFactory());
                // The connectivity flow comes from the root component, not from this subcomponent,
                // so every VideoEditFragment uses the same root binding.
                VideoEditFragmentFields.injectLoadingFlow(fragment, AppComponent.this.connectivityFlow);
                VideoEditFragmentFields.injectFileMap(fragment, mapOfTransferTypeAndFileLoadManager());
                return fragment;
            }
        }

        public final class VideoEditFragmentSubcomponentFactory implements VideoEditFragmentSubcomponent.Builder {
            public VideoEditFragmentSubcomponentFactory() {}

            @Override
            public VideoEditFragmentSubcomponent create(VideoEditFragment fragment) {
                // A null fragment is rejected before initialize builds this fragment's providers.
                Preconditions.checkNotNull(fragment);
                return new VideoEditFragmentSubcomponentImpl(fragment);
            }
        }

        public final class FileInfoDialogFragmentSubcomponentImpl implements FileInfoDialogInjector {
            public FileInfoDialogFragmentSubcomponentImpl(FileInfoDialogFragment fragment) {}

            /**
             * Loaders are resolved at injection time, as in VideoEditFragmentSubcomponentImpl, and
             * a new map is built for each injected dialog.
             */
            public final Map<FileLoadManager.TransferType, FileLoadManager> mapOfTransferTypeAndFileLoadManager() {
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(3);
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.this.localFileManagerProvider.get());
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.this.remoteFileManagerProvider.get());
                mapBuilder.put(FileLoadManager.TransferType.DEVICE_DOWNLOAD, DeviceActivitySubcomponentImpl.this.deviceLoadManagerProvider.get());
                return mapBuilder.build();
            }

            @Override
            public void inject(FileInfoDialogFragment fragment) {
                injectFileInfoDialogFragment(fragment);
            }

            public final FileInfoDialogFragment injectFileInfoDialogFragment(FileInfoDialogFragment fragment) {
                // This dialog gets the activity-level injector, then its loaders, then the device
                // session. None of these steps reads a value set by another.
                BottomSheetFieldSetter.injectCallback(fragment, dispatchingAndroidInjector());
                FileInfoDialogFragmentInjector.injectFileSources(fragment, mapOfTransferTypeAndFileLoadManager());
                // The session is resolved once, at injection. The dialog keeps that object rather
                // than the provider, so it does not see a session the provider returns later.
                FileInfoDialogFragmentInjector.injectFileInfoListener(fragment, (DeviceSession) DeviceActivitySubcomponentImpl.this.deviceSessionProvider.get());
                return fragment;
            }
        }

        public final class FileInfoDialogFragmentSubcomponentFactory implements FileInfoDialogInjector.Factory {
            public FileInfoDialogFragmentSubcomponentFactory() {}

            @Override
            public FileInfoDialogInjector create(FileInfoDialogFragment fragment) {
                // A null fragment is rejected here. The loaders and session are only resolved
                // later, in inject.
                Preconditions.checkNotNull(fragment);
                return new FileInfoDialogFragmentSubcomponentImpl(fragment);
            }
        }

        public final class FormatDeviceMemoryDialogFragmentSubcomponentImpl implements FormatDeviceMemoryDialogInjector {
            public FormatDeviceMemoryDialogFragmentSubcomponentImpl(FormatDeviceMemoryDialogFragment fragment) {}

            @Override
            public void inject(FormatDeviceMemoryDialogFragment fragment) {
                injectFormatDeviceMemoryDialogFragment(fragment);
            }

            public final FormatDeviceMemoryDialogFragment injectFormatDeviceMemoryDialogFragment(FormatDeviceMemoryDialogFragment fragment) {
                DialogFieldSetter.injectCallback(fragment, dispatchingAndroidInjector());
                return fragment;
            }
        }

        public final class FormatDeviceMemoryDialogFragmentSubcomponentFactory implements FormatDeviceMemoryDialogInjector.Factory {
            public FormatDeviceMemoryDialogFragmentSubcomponentFactory() {}

            @Override
            public FormatDeviceMemoryDialogInjector create(FormatDeviceMemoryDialogFragment fragment) {
                // A null fragment is rejected here with NullPointerException.
                Preconditions.checkNotNull(fragment);
                return new FormatDeviceMemoryDialogFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * The providers are assigned once in initialize() and kept for the life of this
         * subcomponent. The factory below creates a new subcomponent, with new providers, for each
         * PlayerFragment.
         */
        public final class PlayerFragmentSubcomponentImpl implements PlayerFragmentInjector {
            public Provider<ParameterViewModel> parameterViewModelProvider;
            public Provider<DeviceFilesViewModel> deviceFilesViewModelProvider;
            public Provider<Map<FileLoadManager.TransferType, FileLoadManager>> mapOfTransferTypeAndFileLoadManagerProvider;
            public Provider<FileRepositoriesViewModel> fileRepositoriesViewModelProvider;
            public Provider<ThumbnailViewModel> thumbnailViewModelProvider;

            public PlayerFragmentSubcomponentImpl(PlayerFragment fragment) {
                initialize(fragment);
            }

            public final AppViewModelFactory viewModelFactory() {
                // Every call builds a new factory with a new class-to-provider map, so this
                // happens once per injection. The map holds providers, not ViewModels, so nothing
                // is constructed here.
                return new AppViewModelFactory(mapOfClassOfAndProviderOfViewModel());
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
                // The size is only a hint, matched to the four puts below. A duplicate key would
                // replace the earlier entry. build() returns an unmodifiable map.
                MapBuilder builder = MapBuilder.newMapBuilder(4);
                builder.put(ParameterViewModel.class, parameterViewModelProvider);
                builder.put(DeviceFilesViewModel.class, deviceFilesViewModelProvider);
                builder.put(FileRepositoriesViewModel.class, fileRepositoriesViewModelProvider);
                builder.put(ThumbnailViewModel.class, thumbnailViewModelProvider);
                return builder.build();
            }

            /**
             * initialize runs from the constructor, so every ViewModel provider is set before
             * inject can call viewModelFactory(). Reading these fields any earlier would put null
             * providers into the map.
             */
            public final void initialize(PlayerFragment fragment) {
                parameterViewModelProvider = PlayerPresenterProvider.create(
                        AppComponent.this.appProvider,
                        DeviceActivitySubcomponentImpl.this.deviceSessionProvider);
                deviceFilesViewModelProvider = GalleryPresenterProvider.create(
                        DeviceActivitySubcomponentImpl.this.deviceSessionProvider,
                        AppComponent.this.deviceRepositoryProvider,
                        DeviceActivitySubcomponentImpl.this.fileRepositoriesProvider,
                        AppComponent.this.appProvider,
                        AppComponent.this.authStateProvider,
                        AppComponent.this.currentUserProvider,
                        AppComponent.this.localFileSourceProvider,
                        AppComponent.this.connectivityFlowProvider);
                // Loaders the player can use, keyed by transfer direction and source.
                MapFactory.Builder builder = MapFactory.builder(3);
                builder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.this.localFileManagerProvider);
                builder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.this.remoteFileManagerProvider);
                builder.put(FileLoadManager.TransferType.DEVICE_DOWNLOAD,
                        DeviceActivitySubcomponentImpl.this.deviceLoadManagerProvider);
                // build() gives a provider of the map, not the map itself. Each get() on it calls
                // get() on all three loader providers, so the loaders are resolved whenever the
                // map is requested, not here.
                mapOfTransferTypeAndFileLoadManagerProvider = builder.build();
                // Keep this after the loader map is built. The factory captures
                // mapOfTransferTypeAndFileLoadManagerProvider as it is at this moment, so a null captured here
                // would stay null even if the field were assigned later.
                fileRepositoriesViewModelProvider = GalleryViewModelFactory.create(
                        DeviceActivitySubcomponentImpl.this.fileRepositoriesProvider,
                        mapOfTransferTypeAndFileLoadManagerProvider,
                        AppComponent.this.appProvider);
                thumbnailViewModelProvider = VideoEditViewModelFactory.create(AppComponent.this.appProvider);
            }

            @Override
            public void inject(PlayerFragment fragment) {
                injectPlayerFragment(fragment);
            }

            public final PlayerFragment injectPlayerFragment(PlayerFragment fragment) {
                // The fragment receives the device activity subcomponent's injector, not the
                // app-level one, so anything injected from inside it is matched against that
                // subcomponent's bindings.
                FragmentFieldSetter.injectInjector(fragment,
                        dispatchingAndroidInjector());
                // The ViewModel factory must be set before the fragment asks for any ViewModel. A
                // new one is built on each injection.
                ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, viewModelFactory());
                // CoreFactory.provideCore is called at every injection, and no config is cached
                // at this level.
                app.device.parameter.ui.PlayerFragmentInjector.injectSettings(fragment,
                        (WifiConnection) CoreFactory.provideCore(AppComponent.this.wifiConnection));
                // get() is called here, so the fragment holds the instance resolved at injection
                // time rather than a provider it could query again.
                app.device.parameter.ui.PlayerFragmentInjector.injectSession(fragment,
                        (app.device.connection.DeviceProcess) DeviceActivitySubcomponentImpl.this.deviceSessionProvider.get());
                app.device.parameter.ui.PlayerFragmentInjector.injectDevices(fragment,
                        (LiveData) AppComponent.this.currentUserProvider.get());
                app.device.parameter.ui.PlayerFragmentInjector.injectStreamState(fragment,
                        (FileManager) AppComponent.this.localFileSourceProvider.get());
                app.device.parameter.ui.PlayerFragmentInjector.injectStreamSource(fragment,
                        (RatingManager) AppComponent.this.ratingManagerProvider.get());
                app.device.parameter.ui.PlayerFragmentInjector.injectRepositories(fragment,
                        fileRepositories());
                return fragment;
            }
        }

        public final class PlayerFragmentSubcomponentFactory implements PlayerFragmentInjector.Factory {
            public PlayerFragmentSubcomponentFactory() {}

            @Override
            public PlayerFragmentInjector create(PlayerFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PlayerFragmentSubcomponentImpl(fragment);
            }
        }
    }

    /**
     * Subcomponent for ProfileActivity. It holds one builder provider per profile fragment and
     * dialog, and builds a dispatcher that also covers the shared activity and service keys.
     */
    public final class ProfileActivitySubcomponentImpl implements ProfileActivitySubcomponent {

        public Provider<ProfileFragmentInjector.Factory> profileFragmentBuilderProvider;

        public Provider<ProfileNameInjector.Factory> profileNameFragmentBuilderProvider;

        public Provider<ProfileCountriesInjector.Factory> profileCountriesFragmentBuilderProvider;

        public Provider<ProfileCitiesInjector.Factory> profileCitiesFragmentBuilderProvider;

        public Provider<ProfileAddPhoneInjector.Factory> profileAddPhoneFragmentBuilderProvider;

        public Provider<ProfileUnlinkFragmentSubcomponent.Builder> profileUnlinkFragmentBuilderProvider;

        public Provider<ChangePhotoDialogFragmentSubcomponent.Builder> changePhotoDialogBuilderProvider;

        public Provider<DeleteProfileDialogInjector.Factory> deleteProfileDialogBuilderProvider;

        public Provider<LogoutWarningDialogInjector.Factory> logoutWarningDialogBuilderProvider;

        public ProfileActivitySubcomponentImpl(
                ProfileActivity profileActivity) {
            // initialize() runs before anything can call createInjectorMap(), because the map
            // reads the provider fields assigned there.
            initialize(profileActivity);
        }

        /**
         * A new dispatcher is built on every call. Each dialog and fragment below gets its own
         * dispatcher over the same providers, so nothing is shared between calls except the
         * provider fields.
         */
        public final DispatchingAndroidInjector<Object> createInjectorMap() {
            // The second map is empty, so lookup uses only the class-keyed factories. Injecting an
            // instance whose class has no key in injectorClassMap() makes the dispatcher throw
            // rather than silently skip it.
            return DispatchingAndroidInjector_Factory.newInstance(injectorClassMap(), Collections.emptyMap());
        }

        public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorClassMap() {
            // Sized for exactly the 22 entries below: 13 activity and service keys shared with
            // other components, plus 9 profile fragments and dialogs. Keep the count in step when
            // adding or removing keys.
            return (Map) MapBuilder.newMapBuilder(22)
                    .put(MainActivity.class, AppComponent.this.mainActivityBuilderProvider)
                    .put(ProfileActivity.class, AppComponent.this.profileActivityBuilderProvider)
                    .put(NewsActivity.class, AppComponent.this.newsActivityBuilderProvider)
                    .put(MediaViewerActivity.class, AppComponent.this.mediaViewerActivityBuilderProvider)
                    .put(WebViewActivity.class, AppComponent.this.webViewActivityBuilderProvider)
                    .put(OnboardingActivity.class, AppComponent.this.onboardingActivityBuilderProvider)
                    .put(AppLanguageSettingsActivity.class, AppComponent.this.appLanguageSettingsActivityBuilderProvider)
                    .put(DeviceDetailActivity.class, AppComponent.this.deviceDetailActivityBuilderProvider)
                    .put(SupportDevicesActivity.class, AppComponent.this.supportDevicesActivityBuilderProvider)
                    .put(TrimService.class, AppComponent.this.trimServiceBuilderProvider)
                    .put(NotificationService.class, AppComponent.this.notificationServiceBuilderProvider)
                    .put(SyncSettingsActivity.class, AppComponent.this.syncSettingsActivityBuilderProvider)
                    .put(DeviceActivity.class, AppComponent.this.deviceActivityBuilderProvider)
                    .put(ProfileFragment.class, (Provider) profileFragmentBuilderProvider)
                    .put(ProfileNameFragment.class, (Provider) profileNameFragmentBuilderProvider)
                    .put(ProfileCountriesFragment.class, (Provider) profileCountriesFragmentBuilderProvider)
                    .put(ProfileCitiesFragment.class, (Provider) profileCitiesFragmentBuilderProvider)
                    .put(ProfileAddPhoneFragment.class, (Provider) profileAddPhoneFragmentBuilderProvider)
                    .put(ProfileUnlinkFragment.class, (Provider) profileUnlinkFragmentBuilderProvider)
                    .put(ChangePhotoDialogFragment.class, (Provider) changePhotoDialogBuilderProvider)
                    .put(DeleteProfileDialog.class, (Provider) deleteProfileDialogBuilderProvider)
                    .put(LogoutWarningDialogFragment.class, (Provider) logoutWarningDialogBuilderProvider)
                    .build();
        }

        @SuppressWarnings("unchecked")
        public final void initialize(final ProfileActivity profileActivity) {
            // Every get() returns a new builder, so each profile fragment or dialog gets a fresh
            // subcomponent. The builders are inner classes of this component, so their injectors
            // dispatch through this component's map.
            this.profileFragmentBuilderProvider = new Provider<ProfileFragmentInjector.Factory>() {
                @Override
                public ProfileFragmentInjector.Factory get() {
                    return new ProfileFragmentSubcomponentFactory();
                }
            };
            this.profileNameFragmentBuilderProvider = new Provider<ProfileNameInjector.Factory>() {
                @Override
                public ProfileNameInjector.Factory get() {
                    return new ProfileNameFragmentSubcomponentFactory();
                }
            };
            this.profileCountriesFragmentBuilderProvider = new Provider<ProfileCountriesInjector.Factory>() {
                @Override
                public ProfileCountriesInjector.Factory get() {
                    return new ProfileCountriesFragmentSubcomponentFactory();
                }
            };
            this.profileCitiesFragmentBuilderProvider = new Provider<ProfileCitiesInjector.Factory>() {
                @Override
                public ProfileCitiesInjector.Factory get() {
                    return new ProfileCitiesFragmentSubcomponentFactory();
                }
            };
            this.profileAddPhoneFragmentBuilderProvider = new Provider<ProfileAddPhoneInjector.Factory>() {
                @Override
                public ProfileAddPhoneInjector.Factory get() {
                    return new ProfileAddPhoneFragmentSubcomponentFactory();
                }
            };
            this.profileUnlinkFragmentBuilderProvider = new Provider<ProfileUnlinkFragmentSubcomponent.Builder>() {
                @Override
                public ProfileUnlinkFragmentSubcomponent.Builder get() {
                    return new ProfileUnlinkFragmentSubcomponentFactory();
                }
            };
            this.changePhotoDialogBuilderProvider = new Provider<ChangePhotoDialogFragmentSubcomponent.Builder>() {
                @Override
                public ChangePhotoDialogFragmentSubcomponent.Builder get() {
                    return new ChangePhotoDialogFragmentSubcomponentFactory();
                }
            };
            this.deleteProfileDialogBuilderProvider = new Provider<DeleteProfileDialogInjector.Factory>() {
                @Override
                public DeleteProfileDialogInjector.Factory get() {
                    return new DeleteProfileDialogSubcomponentFactory();
                }
            };
            this.logoutWarningDialogBuilderProvider = new Provider<LogoutWarningDialogInjector.Factory>() {
                @Override
                public LogoutWarningDialogInjector.Factory get() {
                    return new LogoutWarningDialogFragmentSubcomponentFactory();
                }
            };

        }

        @Override
        public void inject(ProfileActivity instance) {
            injectProfileActivity(instance);
        }

        /**
         * The activity first receives the dispatcher for its own fragments and dialogs, then the
         * RatingManager instance. After that come the status and state LiveData, each fetched
         * with get() on every injection.
         */
        public final ProfileActivity injectProfileActivity(ProfileActivity instance) {
            ViewBindingFieldSetters.injectInjector(instance, createInjectorMap());
            ViewBindingFieldSetters.injectRatingManager(instance, (RatingManager) AppComponent.this.ratingManagerProvider.get());

            ProfileActivityInjector.injectProfileStatus(instance, (LiveData) AppComponent.this.authStateProvider.get());
            ProfileActivityInjector.injectProfileData(instance, (LiveData) AppComponent.this.currentUserProvider.get());

            return instance;
        }

        public final class ChangePhotoDialogFragmentSubcomponentFactory implements ChangePhotoDialogFragmentSubcomponent.Builder {
            public ChangePhotoDialogFragmentSubcomponentFactory() {}

            @Override
            public ChangePhotoDialogFragmentSubcomponent create(ChangePhotoDialogFragment changePhotoDialogFragment) {
                // A null dialog fails here, before any injector is built for it.
                Preconditions.checkNotNull(changePhotoDialogFragment);
                return new ChangePhotoDialogFragmentSubcomponentImpl(changePhotoDialogFragment);
            }
        }

        public final class ChangePhotoDialogFragmentSubcomponentImpl implements ChangePhotoDialogFragmentSubcomponent {
            public ChangePhotoDialogFragmentSubcomponentImpl(ChangePhotoDialogFragment changePhotoDialogFragment) {

            }

            @Override
            public void inject(ChangePhotoDialogFragment instance) {
                injectDialog(instance);
            }

            public final ChangePhotoDialogFragment injectDialog(ChangePhotoDialogFragment instance) {
                // The dialog receives the enclosing profile component's dispatcher, so it can
                // inject the same 22 keys as the activity, not only itself.
                DialogFieldSetter.injectCallback(instance, ProfileActivitySubcomponentImpl.this.createInjectorMap());

                return instance;
            }
        }

        public final class DeleteProfileDialogSubcomponentFactory implements DeleteProfileDialogInjector.Factory {
            public DeleteProfileDialogSubcomponentFactory() {}

            @Override
            public DeleteProfileDialogInjector create(DeleteProfileDialog deleteProfileDialog) {
                Preconditions.checkNotNull(deleteProfileDialog);
                return new DeleteProfileDialogSubcomponentImpl(deleteProfileDialog);
            }
        }

        public final class DeleteProfileDialogSubcomponentImpl implements DeleteProfileDialogInjector {
            public DeleteProfileDialogSubcomponentImpl(DeleteProfileDialog deleteProfileDialog) {

            }

            @Override
            public void inject(DeleteProfileDialog instance) {
                injectDialog(instance);
            }

            public final DeleteProfileDialog injectDialog(DeleteProfileDialog instance) {
                DialogFieldSetter.injectCallback(instance, ProfileActivitySubcomponentImpl.this.createInjectorMap());

                return instance;
            }
        }

        public final class LogoutWarningDialogFragmentSubcomponentFactory implements LogoutWarningDialogInjector.Factory {
            public LogoutWarningDialogFragmentSubcomponentFactory() {}

            @Override
            public LogoutWarningDialogInjector create(LogoutWarningDialogFragment logoutWarningDialogFragment) {
                Preconditions.checkNotNull(logoutWarningDialogFragment);
                return new LogoutWarningDialogFragmentSubcomponentImpl(logoutWarningDialogFragment);
            }
        }

        public final class LogoutWarningDialogFragmentSubcomponentImpl implements LogoutWarningDialogInjector {
            public LogoutWarningDialogFragmentSubcomponentImpl(LogoutWarningDialogFragment logoutWarningDialogFragment) {

            }

            @Override
            public void inject(LogoutWarningDialogFragment instance) {
                injectDialog(instance);
            }

            public final LogoutWarningDialogFragment injectDialog(LogoutWarningDialogFragment instance) {
                DialogFieldSetter.injectCallback(instance, ProfileActivitySubcomponentImpl.this.createInjectorMap());

                return instance;
            }
        }
    

        /**
         * One instance is made per create call and keeps its six view-model providers for as long
         * as it lives. The fragment also receives an AuthManager.
         */
        public final class ProfileUnlinkFragmentSubcomponentImpl implements ProfileUnlinkFragmentSubcomponent {
            public Provider<LoginViewModel> loginViewModelProvider;
            public Provider<UserNameViewModel> userNameViewModelProvider;
            public Provider<CountriesViewModel> countriesViewModelProvider;
            public Provider<CitiesViewModel> citiesViewModelProvider;
            public Provider<BaseAuthViewModel> baseAuthViewModelProvider;
            public Provider<AccountLabelViewModel> accountLabelViewModelProvider;

            /**
             * initialize must run here, before inject can be called, because getViewModelMap reads
             * the six provider fields and they stay null until then.
             */
            public ProfileUnlinkFragmentSubcomponentImpl(ProfileUnlinkFragment fragment) {
                initialize(fragment);
            }

            /**
             * Each call builds a new factory over a new map, but every map holds the same six
             * providers set in initialize. Calling this repeatedly never replaces them and never
             * causes new wiring.
             */
            public final AppViewModelFactory getViewModelFactory() {
                return new AppViewModelFactory(getViewModelMap());
            }

            /**
             * Values are providers, not view models, so building this map creates no view model.
             * One is created only when the factory asks one of these providers for it.
             */
            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelMap() {
                // Six is the number of put calls below and only sizes the backing map. If a
                // view-model class is added or removed, this count should change with it.
                MapBuilder builder = MapBuilder.newMapBuilder(6);
                builder.put(LoginViewModel.class, loginViewModelProvider);
                builder.put(UserNameViewModel.class, userNameViewModelProvider);
                builder.put(CountriesViewModel.class, countriesViewModelProvider);
                builder.put(CitiesViewModel.class, citiesViewModelProvider);
                builder.put(BaseAuthViewModel.class, baseAuthViewModelProvider);
                // A fragment can only obtain view models whose class is a key in this map. A new
                // view model needs a provider field, a line in initialize and a put here.
                builder.put(AccountLabelViewModel.class, accountLabelViewModelProvider);
                return builder.build();
            }

            /**
             * The fragment argument is not read, so the wiring is the same for any fragment. Every
             * call replaces all six fields.
             */
            public final void initialize(ProfileUnlinkFragment fragment) {
                // Each factory receives AppComponent-level providers rather than instances, so
                // nothing is fetched from them until a view model is actually created.
                loginViewModelProvider = ProfileRepositoryFactory.create(AppComponent.this.appProvider, AppComponent.this.authManagerProvider);
                userNameViewModelProvider = ProfileUserViewModelFactory.create(AppComponent.this.currentUserProvider, AppComponent.this.appProvider);
                countriesViewModelProvider = ProfileEditViewModelFactory.create(AppComponent.this.locationSearchProvider, AppComponent.this.currentUserProvider, AppComponent.this.appProvider);
                citiesViewModelProvider = ProfileStateViewModelFactory.create(AppComponent.this.locationSearchProvider, AppComponent.this.currentUserProvider, AppComponent.this.appProvider);
                baseAuthViewModelProvider = AddPhoneViewModelFactory.create(AppComponent.this.appProvider);
                accountLabelViewModelProvider = ProfileUnlinkViewModelFactory.create(AppComponent.this.authManagerProvider, AppComponent.this.appProvider);
            }

            @Override
            public void inject(ProfileUnlinkFragment fragment) {
                injectProfileUnlinkFragment(fragment);
            }

            public final ProfileUnlinkFragment injectProfileUnlinkFragment(ProfileUnlinkFragment fragment) {
                // The fragment receives the dispatching injector of the enclosing profile activity
                // subcomponent. Anything the fragment injects in turn is therefore resolved
                // through that activity's factories.
                FragmentFieldSetter.injectInjector(fragment,
                        createInjectorMap());
                ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, getViewModelFactory());
                // The cast applies to the provider's result. If the result is another type, a
                // ClassCastException is thrown here, during injection, not when the fragment first
                // uses the field.
                ProfileUnlinkFragmentInjector.injectRepository(fragment, (AuthManager) AppComponent.this.authManagerProvider.get());
                return fragment;
            }
        }

        /**
         * Every create call runs initialize through the constructor, so the returned subcomponent
         * is ready for inject immediately.
         */
        public final class ProfileUnlinkFragmentSubcomponentFactory
                implements ProfileUnlinkFragmentSubcomponent.Builder {
            public ProfileUnlinkFragmentSubcomponentFactory() {}

            @Override
            public ProfileUnlinkFragmentSubcomponent create(ProfileUnlinkFragment fragment) {
                // A null fragment fails here. Otherwise the new subcomponent is fully initialized
                // before it is returned.
                Preconditions.checkNotNull(fragment);
                return new ProfileUnlinkFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Same view-model wiring as the unlink subcomponent. The add-phone fragment also receives
         * an AuthManager.
         */
        public final class ProfileAddPhoneFragmentSubcomponentImpl implements ProfileAddPhoneInjector {
            public Provider<LoginViewModel> loginViewModelProvider;
            public Provider<UserNameViewModel> userNameViewModelProvider;
            public Provider<CountriesViewModel> countriesViewModelProvider;
            public Provider<CitiesViewModel> citiesViewModelProvider;
            public Provider<BaseAuthViewModel> baseAuthViewModelProvider;
            public Provider<AccountLabelViewModel> accountLabelViewModelProvider;

            /**
             * initialize has to come first, because getViewModelMap reads the fields it sets.
             */
            public ProfileAddPhoneFragmentSubcomponentImpl(ProfileAddPhoneFragment fragment) {
                initialize(fragment);
            }

            public final AppViewModelFactory getViewModelFactory() {
                return new AppViewModelFactory(getViewModelMap());
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelMap() {
                MapBuilder builder = MapBuilder.newMapBuilder(6);
                builder.put(LoginViewModel.class, loginViewModelProvider);
                builder.put(UserNameViewModel.class, userNameViewModelProvider);
                builder.put(CountriesViewModel.class, countriesViewModelProvider);
                builder.put(CitiesViewModel.class, citiesViewModelProvider);
                builder.put(BaseAuthViewModel.class, baseAuthViewModelProvider);
                // Keep this map in step with initialize. A key whose provider field was never set
                // would carry a null value.
                builder.put(AccountLabelViewModel.class, accountLabelViewModelProvider);
                return builder.build();
            }

            public final void initialize(ProfileAddPhoneFragment fragment) {
                loginViewModelProvider = ProfileRepositoryFactory.create(AppComponent.this.appProvider, AppComponent.this.authManagerProvider);
                userNameViewModelProvider = ProfileUserViewModelFactory.create(AppComponent.this.currentUserProvider, AppComponent.this.appProvider);
                countriesViewModelProvider = ProfileEditViewModelFactory.create(AppComponent.this.locationSearchProvider, AppComponent.this.currentUserProvider, AppComponent.this.appProvider);
                citiesViewModelProvider = ProfileStateViewModelFactory.create(AppComponent.this.locationSearchProvider, AppComponent.this.currentUserProvider, AppComponent.this.appProvider);
                baseAuthViewModelProvider = AddPhoneViewModelFactory.create(AppComponent.this.appProvider);
                accountLabelViewModelProvider = ProfileUnlinkViewModelFactory.create(AppComponent.this.authManagerProvider, AppComponent.this.appProvider);
            }

            @Override
            public void inject(ProfileAddPhoneFragment fragment) {
                injectProfileAddPhoneFragment(fragment);
            }

            public final ProfileAddPhoneFragment injectProfileAddPhoneFragment(ProfileAddPhoneFragment fragment) {
                FragmentFieldSetter.injectInjector(fragment,
                        createInjectorMap());
                ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, getViewModelFactory());
                // The cast is checked when this line runs, so a wrong provider result fails during
                // injection.
                ProfileAddPhoneFragmentInjector.injectRepository(fragment, (AuthManager) AppComponent.this.authManagerProvider.get());
                return fragment;
            }
        }

        public final class ProfileAddPhoneFragmentSubcomponentFactory
                implements ProfileAddPhoneInjector.Factory {
            public ProfileAddPhoneFragmentSubcomponentFactory() {}

            @Override
            public ProfileAddPhoneInjector create(ProfileAddPhoneFragment fragment) {
                // A null fragment fails here. Every call builds a new subcomponent with its own
                // six providers.
                Preconditions.checkNotNull(fragment);
                return new ProfileAddPhoneFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Same view-model wiring as the other profile screens. The cities fragment gets only the
         * injector callback and the view-model factory, with no AuthManager.
         */
        public final class ProfileCitiesFragmentSubcomponentImpl implements ProfileCitiesInjector {
            public Provider<LoginViewModel> loginViewModelProvider;
            public Provider<UserNameViewModel> userNameViewModelProvider;
            public Provider<CountriesViewModel> countriesViewModelProvider;
            public Provider<CitiesViewModel> citiesViewModelProvider;
            public Provider<BaseAuthViewModel> baseAuthViewModelProvider;
            public Provider<AccountLabelViewModel> accountLabelViewModelProvider;

            /**
             * initialize has to come first, because getViewModelMap reads the fields it sets.
             */
            public ProfileCitiesFragmentSubcomponentImpl(ProfileCitiesFragment fragment) {
                initialize(fragment);
            }

            public final AppViewModelFactory getViewModelFactory() {
                return new AppViewModelFactory(getViewModelMap());
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelMap() {
                MapBuilder builder = MapBuilder.newMapBuilder(6);
                builder.put(LoginViewModel.class, loginViewModelProvider);
                builder.put(UserNameViewModel.class, userNameViewModelProvider);
                builder.put(CountriesViewModel.class, countriesViewModelProvider);
                builder.put(CitiesViewModel.class, citiesViewModelProvider);
                builder.put(BaseAuthViewModel.class, baseAuthViewModelProvider);
                // Keep this map in step with initialize. A key whose provider field was never set
                // would carry a null value.
                builder.put(AccountLabelViewModel.class, accountLabelViewModelProvider);
                return builder.build();
            }

            public final void initialize(ProfileCitiesFragment fragment) {
                loginViewModelProvider = ProfileRepositoryFactory.create(AppComponent.this.appProvider, AppComponent.this.authManagerProvider);
                userNameViewModelProvider = ProfileUserViewModelFactory.create(AppComponent.this.currentUserProvider, AppComponent.this.appProvider);
                countriesViewModelProvider = ProfileEditViewModelFactory.create(AppComponent.this.locationSearchProvider, AppComponent.this.currentUserProvider, AppComponent.this.appProvider);
                citiesViewModelProvider = ProfileStateViewModelFactory.create(AppComponent.this.locationSearchProvider, AppComponent.this.currentUserProvider, AppComponent.this.appProvider);
                baseAuthViewModelProvider = AddPhoneViewModelFactory.create(AppComponent.this.appProvider);
                accountLabelViewModelProvider = ProfileUnlinkViewModelFactory.create(AppComponent.this.authManagerProvider, AppComponent.this.appProvider);
            }

            @Override
            public void inject(ProfileCitiesFragment fragment) {
                injectProfileCitiesFragment(fragment);
            }

            public final ProfileCitiesFragment injectProfileCitiesFragment(ProfileCitiesFragment fragment) {
                FragmentFieldSetter.injectInjector(fragment,
                        createInjectorMap());
                ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, getViewModelFactory());
                return fragment;
            }
        }

        public final class ProfileCitiesFragmentSubcomponentFactory
                implements ProfileCitiesInjector.Factory {
            public ProfileCitiesFragmentSubcomponentFactory() {}

            @Override
            public ProfileCitiesInjector create(ProfileCitiesFragment fragment) {
                // A null fragment fails here. Every call builds a new subcomponent with its own
                // six providers.
                Preconditions.checkNotNull(fragment);
                return new ProfileCitiesFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Same view-model wiring as the cities subcomponent. The countries fragment also gets only
         * the callback and the factory.
         */
        public final class ProfileCountriesFragmentSubcomponentImpl implements ProfileCountriesInjector {
            public Provider<LoginViewModel> loginViewModelProvider;
            public Provider<UserNameViewModel> userNameViewModelProvider;
            public Provider<CountriesViewModel> countriesViewModelProvider;
            public Provider<CitiesViewModel> citiesViewModelProvider;
            public Provider<BaseAuthViewModel> baseAuthViewModelProvider;
            public Provider<AccountLabelViewModel> accountLabelViewModelProvider;

            /**
             * initialize has to come first, because getViewModelMap reads the fields it sets.
             */
            public ProfileCountriesFragmentSubcomponentImpl(ProfileCountriesFragment fragment) {
                initialize(fragment);
            }

            public final AppViewModelFactory getViewModelFactory() {
                return new AppViewModelFactory(getViewModelMap());
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelMap() {
                MapBuilder builder = MapBuilder.newMapBuilder(6);
                builder.put(LoginViewModel.class, loginViewModelProvider);
                builder.put(UserNameViewModel.class, userNameViewModelProvider);
                builder.put(CountriesViewModel.class, countriesViewModelProvider);
                builder.put(CitiesViewModel.class, citiesViewModelProvider);
                builder.put(BaseAuthViewModel.class, baseAuthViewModelProvider);
                // Keep this map in step with initialize. A key whose provider field was never set
                // would carry a null value.
                builder.put(AccountLabelViewModel.class, accountLabelViewModelProvider);
                return builder.build();
            }

            public final void initialize(ProfileCountriesFragment fragment) {
                loginViewModelProvider = ProfileRepositoryFactory.create(AppComponent.this.appProvider, AppComponent.this.authManagerProvider);
                userNameViewModelProvider = ProfileUserViewModelFactory.create(AppComponent.this.currentUserProvider, AppComponent.this.appProvider);
                countriesViewModelProvider = ProfileEditViewModelFactory.create(AppComponent.this.locationSearchProvider, AppComponent.this.currentUserProvider, AppComponent.this.appProvider);
                citiesViewModelProvider = ProfileStateViewModelFactory.create(AppComponent.this.locationSearchProvider, AppComponent.this.currentUserProvider, AppComponent.this.appProvider);
                baseAuthViewModelProvider = AddPhoneViewModelFactory.create(AppComponent.this.appProvider);
                accountLabelViewModelProvider = ProfileUnlinkViewModelFactory.create(AppComponent.this.authManagerProvider, AppComponent.this.appProvider);
            }

            @Override
            public void inject(ProfileCountriesFragment fragment) {
                injectProfileCountriesFragment(fragment);
            }

            public final ProfileCountriesFragment injectProfileCountriesFragment(ProfileCountriesFragment fragment) {
                FragmentFieldSetter.injectInjector(fragment,
                        createInjectorMap());
                ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, getViewModelFactory());
                return fragment;
            }
        }

        public final class ProfileCountriesFragmentSubcomponentFactory
                implements ProfileCountriesInjector.Factory {
            public ProfileCountriesFragmentSubcomponentFactory() {}

            @Override
            public ProfileCountriesInjector create(ProfileCountriesFragment fragment) {
                // A null fragment fails here. Every call builds a new subcomponent with its own
                // six providers.
                Preconditions.checkNotNull(fragment);
                return new ProfileCountriesFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Same view-model wiring as the other profile screens. The name fragment additionally
         * receives the connectivity flow.
         */
        public final class ProfileNameFragmentSubcomponentImpl implements ProfileNameInjector {
            public Provider<LoginViewModel> loginViewModelProvider;
            public Provider<UserNameViewModel> userNameViewModelProvider;
            public Provider<CountriesViewModel> countriesViewModelProvider;
            public Provider<CitiesViewModel> citiesViewModelProvider;
            public Provider<BaseAuthViewModel> baseAuthViewModelProvider;
            public Provider<AccountLabelViewModel> accountLabelViewModelProvider;

            /**
             * initialize has to come first, because getViewModelMap reads the fields it sets.
             */
            public ProfileNameFragmentSubcomponentImpl(ProfileNameFragment fragment) {
                initialize(fragment);
            }

            public final AppViewModelFactory getViewModelFactory() {
                return new AppViewModelFactory(getViewModelMap());
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelMap() {
                MapBuilder builder = MapBuilder.newMapBuilder(6);
                builder.put(LoginViewModel.class, loginViewModelProvider);
                builder.put(UserNameViewModel.class, userNameViewModelProvider);
                builder.put(CountriesViewModel.class, countriesViewModelProvider);
                builder.put(CitiesViewModel.class, citiesViewModelProvider);
                builder.put(BaseAuthViewModel.class, baseAuthViewModelProvider);
                // Keep this map in step with initialize. A key whose provider field was never set
                // would carry a null value.
                builder.put(AccountLabelViewModel.class, accountLabelViewModelProvider);
                return builder.build();
            }

            public final void initialize(ProfileNameFragment fragment) {
                loginViewModelProvider = ProfileRepositoryFactory.create(AppComponent.this.appProvider, AppComponent.this.authManagerProvider);
                userNameViewModelProvider = ProfileUserViewModelFactory.create(AppComponent.this.currentUserProvider, AppComponent.this.appProvider);
                countriesViewModelProvider = ProfileEditViewModelFactory.create(AppComponent.this.locationSearchProvider, AppComponent.this.currentUserProvider, AppComponent.this.appProvider);
                citiesViewModelProvider = ProfileStateViewModelFactory.create(AppComponent.this.locationSearchProvider, AppComponent.this.currentUserProvider, AppComponent.this.appProvider);
                baseAuthViewModelProvider = AddPhoneViewModelFactory.create(AppComponent.this.appProvider);
                accountLabelViewModelProvider = ProfileUnlinkViewModelFactory.create(AppComponent.this.authManagerProvider, AppComponent.this.appProvider);
            }

            @Override
            public void inject(ProfileNameFragment fragment) {
                injectProfileNameFragment(fragment);
            }

            public final ProfileNameFragment injectProfileNameFragment(ProfileNameFragment fragment) {
                FragmentFieldSetter.injectInjector(fragment,
                        createInjectorMap());
                ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, getViewModelFactory());
                // The connectivity flow is taken from AppComponent on every injection, not cached in this
                // subcomponent.
                ProfileNameFragmentInjector.injectFlag(fragment, AppComponent.this.connectivityFlow);
                return fragment;
            }
        }

        public final class ProfileNameFragmentSubcomponentFactory
                implements ProfileNameInjector.Factory {
            public ProfileNameFragmentSubcomponentFactory() {}

            @Override
            public ProfileNameInjector create(ProfileNameFragment fragment) {
                // A null fragment fails here. Every call builds a new subcomponent with its own
                // six providers.
                Preconditions.checkNotNull(fragment);
                return new ProfileNameFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Builds one new ProfileFragmentSubcomponentImpl per ProfileFragment instance.
         */
        public final class ProfileFragmentSubcomponentFactory implements ProfileFragmentInjector.Factory {
            public ProfileFragmentSubcomponentFactory() {}

            @Override
            public ProfileFragmentInjector create(ProfileFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ProfileFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Serves ProfileFragment. Besides the shared six view-model providers, it builds the
         * transfer handler map and hands the fragment the most AppComponent members of any profile
         * screen.
         */
        public final class ProfileFragmentSubcomponentImpl implements ProfileFragmentInjector {
            public Provider<LoginViewModel> loginViewModelProvider;
            public Provider<UserNameViewModel> userNameViewModelProvider;
            public Provider<CountriesViewModel> countriesViewModelProvider;
            public Provider<CitiesViewModel> citiesViewModelProvider;
            public Provider<BaseAuthViewModel> baseAuthViewModelProvider;
            public Provider<AccountLabelViewModel> accountLabelViewModelProvider;

            /**
             * initialize has to come first, because both getViewModelMap and injectProfileFragment
             * depend on the fields it sets.
             */
            public ProfileFragmentSubcomponentImpl(ProfileFragment fragment) {
                initialize(fragment);
            }

            public final AppViewModelFactory getViewModelFactory() {
                return new AppViewModelFactory(getViewModelMap());
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelMap() {
                MapBuilder builder = MapBuilder.newMapBuilder(6);
                builder.put(LoginViewModel.class, loginViewModelProvider);
                builder.put(UserNameViewModel.class, userNameViewModelProvider);
                builder.put(CountriesViewModel.class, countriesViewModelProvider);
                builder.put(CitiesViewModel.class, citiesViewModelProvider);
                builder.put(BaseAuthViewModel.class, baseAuthViewModelProvider);
                // Keep this map in step with initialize. A key whose provider field was never set
                // would carry a null value.
                builder.put(AccountLabelViewModel.class, accountLabelViewModelProvider);
                return builder.build();
            }

            // Cloud transfer handlers keyed by direction.
            public final Map<FileLoadManager.TransferType, FileLoadManager> transferHandlerMap() {
                // Unlike the view-model map, the values here are instances. Both providers are
                // called right away, so every call builds a new two-entry map, one handler per
                // direction, at injection time.
                MapBuilder builder = MapBuilder.newMapBuilder(2);
                builder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.this.localFileManagerProvider.get());
                builder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.this.remoteFileManagerProvider.get());
                return builder.build();
            }

            /**
             * The fragment argument is not read. All six providers are rebuilt from AppComponent
             * getters on each call.
             */
            public final void initialize(ProfileFragment fragment) {
                loginViewModelProvider = ProfileRepositoryFactory.create(AppComponent.this.appProvider, AppComponent.this.authManagerProvider);
                userNameViewModelProvider = ProfileUserViewModelFactory.create(AppComponent.this.currentUserProvider, AppComponent.this.appProvider);
                countriesViewModelProvider = ProfileEditViewModelFactory.create(AppComponent.this.locationSearchProvider, AppComponent.this.currentUserProvider, AppComponent.this.appProvider);
                citiesViewModelProvider = ProfileStateViewModelFactory.create(AppComponent.this.locationSearchProvider, AppComponent.this.currentUserProvider, AppComponent.this.appProvider);
                baseAuthViewModelProvider = AddPhoneViewModelFactory.create(AppComponent.this.appProvider);
                accountLabelViewModelProvider = ProfileUnlinkViewModelFactory.create(AppComponent.this.authManagerProvider, AppComponent.this.appProvider);
            }

            @Override
            public void inject(ProfileFragment fragment) {
                injectProfileFragment(fragment);
            }

            /**
             * Sets seven members in one pass: injector callback, view-model factory, file
             * repositories, transfer handlers, user live data, auth manager and connectivity flow. Every
             * AppComponent getter is called inside this method, so all of them must be ready
             * before the first ProfileFragment is injected.
             */
            public final ProfileFragment injectProfileFragment(ProfileFragment fragment) {
                FragmentFieldSetter.injectInjector(fragment,
                        createInjectorMap());
                ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, getViewModelFactory());
                // Hands over the app-wide file repositories, resolved now.
                app.auth.viewmodel.ProfileFragmentInjector.injectFileRepositories(fragment, AppComponent.this.createFileRepositories());
                // transferHandlerMap runs on every injection. A ProfileFragment injected twice
                // receives a second map, filled by a second pair of get() calls.
                app.auth.viewmodel.ProfileFragmentInjector.injectRepositoryMap(fragment, transferHandlerMap());
                // This cast is raw, so the element type is not checked here. A mismatch would
                // surface only where the fragment reads the values.
                app.auth.viewmodel.ProfileFragmentInjector.injectUserData(fragment, (LiveData) AppComponent.this.currentUserProvider.get());
                // The provider is called during injection. If it yields something other than an
                // AuthManager, the ClassCastException is thrown here, not later in the fragment.
                app.auth.viewmodel.ProfileFragmentInjector.injectRepository(fragment, (AuthManager) AppComponent.this.authManagerProvider.get());
                // The connectivity flow is the same one the name fragment gets.
                app.auth.viewmodel.ProfileFragmentInjector.injectFlag(fragment, AppComponent.this.connectivityFlow);
                return fragment;
            }
        }
    }

    /**
     * Subcomponent for NewsActivity. DetailedNewsFragment is the only child screen it adds to the
     * shared keys.
     */
    public final class NewsActivitySubcomponentImpl implements NewsActivitySubcomponent {

        public Provider<DetailedNewsFragmentSubcomponent.Builder> detailedNewsFragmentBuilderProvider;

        public NewsActivitySubcomponentImpl(NewsActivity newsActivity) {
            initialize(newsActivity);
        }

        public final DispatchingAndroidInjector<Object> createInjectorMap() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorClassMap(), Collections.emptyMap());
        }

        public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorClassMap() {
            // Sized for the 13 shared activity and service keys plus DetailedNewsFragment, 14 in
            // all.
            return (Map) MapBuilder.newMapBuilder(14)
                    .put(MainActivity.class, AppComponent.this.mainActivityBuilderProvider)
                    .put(ProfileActivity.class, AppComponent.this.profileActivityBuilderProvider)
                    .put(NewsActivity.class, AppComponent.this.newsActivityBuilderProvider)
                    .put(MediaViewerActivity.class, AppComponent.this.mediaViewerActivityBuilderProvider)
                    .put(WebViewActivity.class, AppComponent.this.webViewActivityBuilderProvider)
                    .put(OnboardingActivity.class, AppComponent.this.onboardingActivityBuilderProvider)
                    .put(AppLanguageSettingsActivity.class, AppComponent.this.appLanguageSettingsActivityBuilderProvider)
                    .put(DeviceDetailActivity.class, AppComponent.this.deviceDetailActivityBuilderProvider)
                    .put(SupportDevicesActivity.class, AppComponent.this.supportDevicesActivityBuilderProvider)
                    .put(TrimService.class, AppComponent.this.trimServiceBuilderProvider)
                    .put(NotificationService.class, AppComponent.this.notificationServiceBuilderProvider)
                    .put(SyncSettingsActivity.class, AppComponent.this.syncSettingsActivityBuilderProvider)
                    .put(DeviceActivity.class, AppComponent.this.deviceActivityBuilderProvider)
                    .put(DetailedNewsFragment.class, (Provider) detailedNewsFragmentBuilderProvider)
                    .build();
        }

        @SuppressWarnings("unchecked")
        public final void initialize(final NewsActivity newsActivity) {
            this.detailedNewsFragmentBuilderProvider = new Provider<DetailedNewsFragmentSubcomponent.Builder>() {
                @Override
                public DetailedNewsFragmentSubcomponent.Builder get() {
                    return new DetailedNewsFragmentSubcomponentFactory();
                }
            };
        }

        @Override
        public void inject(NewsActivity instance) {
            injectNewsActivity(instance);
        }

        /**
         * Only the dispatcher and rating manager are set here. Unlike ProfileActivity, no status or
         * state LiveData is injected.
         */
        public final NewsActivity injectNewsActivity(NewsActivity instance) {
            ViewBindingFieldSetters.injectInjector(instance, createInjectorMap());
            ViewBindingFieldSetters.injectRatingManager(instance, (RatingManager) AppComponent.this.ratingManagerProvider.get());

            return instance;
        }

        public final class DetailedNewsFragmentSubcomponentFactory implements DetailedNewsFragmentSubcomponent.Builder {
            public DetailedNewsFragmentSubcomponentFactory() {}

            @Override
            public DetailedNewsFragmentSubcomponent create(DetailedNewsFragment detailedNewsFragment) {
                // A null fragment fails here, before its view model provider is created.
                Preconditions.checkNotNull(detailedNewsFragment);
                return new DetailedNewsFragmentSubcomponentImpl(detailedNewsFragment);
            }
        }

        /**
         * Subcomponent for one DetailedNewsFragment. It holds the provider for that fragment's
         * single view model.
         */
        public final class DetailedNewsFragmentSubcomponentImpl implements DetailedNewsFragmentSubcomponent {

            public Provider<NewsDetailViewModel> detailedNewsViewModelProvider;

            public DetailedNewsFragmentSubcomponentImpl(DetailedNewsFragment detailedNewsFragment) {
                initialize(detailedNewsFragment);
            }

            @SuppressWarnings("unchecked")
            public final void initialize(final DetailedNewsFragment detailedNewsFragment) {
                // The provider is created once per fragment component. It combines the news
                // repository, connectivity and application providers taken from the application
                // component.
                this.detailedNewsViewModelProvider = NewsViewModelFactory.create(AppComponent.this.newsRepositoryProvider, AppComponent.this.connectivityFlowProvider, AppComponent.this.appProvider);
            }

            @Override
            public void inject(DetailedNewsFragment instance) {
                injectFragment(instance);
            }

            public final DetailedNewsFragment injectFragment(DetailedNewsFragment instance) {
                // The fragment's callback uses the news activity's dispatcher, so it can inject
                // only the 14 keys listed there.
                FragmentFieldSetter.injectInjector(instance, NewsActivitySubcomponentImpl.this.createInjectorMap());
                ViewModelFragmentFieldSetter.injectDefaultFactory(
                        instance, viewModelFactory());

                return instance;
            }

            /**
             * A new factory is created per injection, but it always wraps the same
             * detailedNewsViewModelProvider.
             */
            public final AppViewModelFactory viewModelFactory() {
                return new AppViewModelFactory(viewModelProviderMap());
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
                // Only NewsDetailViewModel is keyed here. singletonMap returns an immutable map,
                // so no other ViewModel class can be added at runtime.
                return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(NewsDetailViewModel.class, (Provider) detailedNewsViewModelProvider);
            }
        }
    }

    /**
     * Subcomponent for MediaViewerActivity. Besides the viewer and editing fragments and dialogs,
     * it also registers the login fragments and the load manager dialog, so all of them can be
     * injected while hosted in this activity.
     */
    public final class MediaViewerActivitySubcomponentImpl implements MediaViewerActivitySubcomponent {
        public Provider<MediaViewerFragmentSubcomponent.Builder> mediaViewerFragmentBuilderProvider;
        public Provider<VideoEditFragmentSubcomponent2.Builder> videoEditFragmentBuilderProvider;
        public Provider<FileRenameDialogFragmentSubcomponent.Builder> fileRenameDialogFragmentBuilderProvider;
        public Provider<ShareFileDialogFragmentSubcomponent.Builder> shareFileDialogFragmentBuilderProvider;

        public Provider<MediaViewerDeleteFileDialogFragmentSubcomponent.Builder> mediaViewerDeleteFactoryProvider;
        public Provider<SaveAsNewFileDialogFragmentSubcomponent.Builder> saveAsNewFileBuilderProvider;

        public Provider<ChooseDestinationForFileRenameDialogFragmentSubcomponent.Builder> chooseDestinationBuilderProvider;
        public Provider<WaitDownloadToFinishDialogFragmentSubcomponent3.Builder>
        waitDownloadBuilderProvider;
        public Provider<ChangesWillNotBeSavedDialogSubcomponent.Builder> changesWillNotBeSavedBuilderProvider;
        public Provider<SaveVideoDialogSubcomponent2.Builder> saveVideoDialogBuilderProvider;

        public Provider<LoginFlowFragmentSubcomponent.Builder> loginFlowFactoryProvider;
        public Provider<LoginFragmentSubcomponent.Builder>
                loginFactoryProvider;
        public Provider<CodeLoginFragmentSubcomponent.Builder> codeLoginFragmentBuilderProvider;
        public Provider<PhoneLoginFragmentSubcomponent.Builder> phoneLoginFragmentBuilderProvider;
        public Provider<GooglePlayServiceDialogFragmentSubcomponent.Builder> googlePlayServiceDialogBuilderProvider;
        public Provider<LoadManagerPagerDialogFragmentSubcomponent.Builder> loadManagerFactoryProvider;

        /**
         * initialize assigns all 16 builder providers. They stay null until the constructor
         * returns, and createProviderMap reads every one of them.
         */
        public MediaViewerActivitySubcomponentImpl(MediaViewerActivity activity) {
            initialize(activity);
        }

        /**
         * Each provider returns a new builder per get(), and each builder creates a new component
         * per create call. No fragment component is reused between fragment instances.
         */
        public final void initialize(final MediaViewerActivity activity) {
            this.mediaViewerFragmentBuilderProvider =
                    new Provider<MediaViewerFragmentSubcomponent.Builder>() {
                        @Override
                        public MediaViewerFragmentSubcomponent.Builder get() {
                            return new MediaViewerFragmentSubcomponentFactory();
                        }
                    };
            this.videoEditFragmentBuilderProvider =
                    new Provider<VideoEditFragmentSubcomponent2.Builder>() {
                        @Override
                        public VideoEditFragmentSubcomponent2.Builder get() {
                            return new VideoEditFragmentSubcomponentFactory();
                        }
                    };
            this.fileRenameDialogFragmentBuilderProvider =
                    new Provider<FileRenameDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public FileRenameDialogFragmentSubcomponent.Builder get() {
                            return new FileRenameDialogFragmentSubcomponentFactory();
                        }
                    };
            this.shareFileDialogFragmentBuilderProvider =
                    new Provider<ShareFileDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public ShareFileDialogFragmentSubcomponent.Builder get() {
                            return new ShareFileDialogFragmentSubcomponentFactory();
                        }
                    };
            this.mediaViewerDeleteFactoryProvider =
                    new Provider<MediaViewerDeleteFileDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public MediaViewerDeleteFileDialogFragmentSubcomponent.Builder get() {
                            return new MediaViewerDeleteFileDialogFragmentSubcomponentFactory();
                        }
                    };
            this.saveAsNewFileBuilderProvider =
                    new Provider<SaveAsNewFileDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public SaveAsNewFileDialogFragmentSubcomponent.Builder get() {
                            return new SaveAsNewFileDialogFragmentSubcomponentFactory();
                        }
                    };
            this.chooseDestinationBuilderProvider =
                    new Provider<ChooseDestinationForFileRenameDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public ChooseDestinationForFileRenameDialogFragmentSubcomponent.Builder get() {
                            return new ChooseDestinationForFileRenameDialogFragmentSubcomponentFactory();
                        }
                    };
            this.waitDownloadBuilderProvider =
                    new Provider<WaitDownloadToFinishDialogFragmentSubcomponent3.Builder>() {
                        @Override
                        public WaitDownloadToFinishDialogFragmentSubcomponent3.Builder get() {
                            return new WaitDownloadToFinishDialogFragmentSubcomponentFactory();
                        }
                    };
            this.changesWillNotBeSavedBuilderProvider =
                    new Provider<ChangesWillNotBeSavedDialogSubcomponent.Builder>() {
                        @Override
                        public ChangesWillNotBeSavedDialogSubcomponent.Builder get() {
                            return new ChangesWillNotBeSavedDialogSubcomponentFactory();
                        }
                    };
            this.saveVideoDialogBuilderProvider =
                    new Provider<SaveVideoDialogSubcomponent2.Builder>() {
                        @Override
                        public SaveVideoDialogSubcomponent2.Builder get() {
                            return new SaveVideoDialogSubcomponentFactory();
                        }
                    };
            this.loginFlowFactoryProvider =
                    new Provider<LoginFlowFragmentSubcomponent.Builder>() {
                        @Override
                        public LoginFlowFragmentSubcomponent.Builder get() {
                            return new LoginFlowFragmentSubcomponentFactory();
                        }
                    };
            this.loginFactoryProvider =
                    new Provider<LoginFragmentSubcomponent.Builder>() {
                        @Override
                        public LoginFragmentSubcomponent.Builder get() {
                            return new LoginFragmentSubcomponentFactory();
                        }
                    };
            this.codeLoginFragmentBuilderProvider =
                    new Provider<CodeLoginFragmentSubcomponent.Builder>() {
                        @Override
                        public CodeLoginFragmentSubcomponent.Builder get() {
                            return new CodeLoginFragmentSubcomponentFactory();
                        }
                    };
            this.phoneLoginFragmentBuilderProvider =
                    new Provider<PhoneLoginFragmentSubcomponent.Builder>() {
                        @Override
                        public PhoneLoginFragmentSubcomponent.Builder get() {
                            return new PhoneLoginFragmentSubcomponentFactory();
                        }
                    };
            this.googlePlayServiceDialogBuilderProvider =
                    new Provider<GooglePlayServiceDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public GooglePlayServiceDialogFragmentSubcomponent.Builder get() {
                            return new GooglePlayServiceDialogFragmentSubcomponentFactory();
                        }
                    };
            this.loadManagerFactoryProvider =
                    new Provider<LoadManagerPagerDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public LoadManagerPagerDialogFragmentSubcomponent.Builder get() {
                            return new LoadManagerPagerDialogFragmentSubcomponentFactory();
                        }
                    };

        }

        @Override
        public void inject(MediaViewerActivity mediaViewerActivity) {
            injectMediaViewerActivity(mediaViewerActivity);
        }

        /**
         * RatingManager is taken from the application-level provider at injection time. The cast
         * matches the provider's declared type.
         */
        public final MediaViewerActivity injectMediaViewerActivity(MediaViewerActivity activity) {
            ViewBindingFieldSetters.injectInjector(activity, getInjectorMap());
            ViewBindingFieldSetters.injectRatingManager(activity, (RatingManager) AppComponent.this.ratingManagerProvider.get());
            return activity;
        }

        /**
         * A new map of 29 entries is built per call. Every nested dialog injection calls this
         * again.
         */
        public final DispatchingAndroidInjector<Object> getInjectorMap() {
            return DispatchingAndroidInjector_Factory.newInstance(createProviderMap(), Collections.emptyMap());
        }

        public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createProviderMap() {
            // The 29 equals 13 app-level entries plus 16 fragment and dialog entries below. Adjust
            // it whenever an entry is added or removed.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(29)
                    .put(MainActivity.class, (Provider) AppComponent.this.mainActivityBuilderProvider)
                    .put(ProfileActivity.class, (Provider) AppComponent.this.profileActivityBuilderProvider)
                    .put(NewsActivity.class, (Provider) AppComponent.this.newsActivityBuilderProvider)
                    .put(MediaViewerActivity.class, (Provider) AppComponent.this.mediaViewerActivityBuilderProvider)
                    .put(WebViewActivity.class, (Provider) AppComponent.this.webViewActivityBuilderProvider)
                    .put(OnboardingActivity.class, (Provider) AppComponent.this.onboardingActivityBuilderProvider)
                    .put(AppLanguageSettingsActivity.class, (Provider) AppComponent.this.appLanguageSettingsActivityBuilderProvider)
                    .put(DeviceDetailActivity.class, (Provider) AppComponent.this.deviceDetailActivityBuilderProvider)
                    .put(SupportDevicesActivity.class, (Provider) AppComponent.this.supportDevicesActivityBuilderProvider)
                    .put(TrimService.class, (Provider) AppComponent.this.trimServiceBuilderProvider)
                    .put(NotificationService.class, (Provider) AppComponent.this.notificationServiceBuilderProvider)
                    .put(SyncSettingsActivity.class, (Provider) AppComponent.this.syncSettingsActivityBuilderProvider)
                    .put(DeviceActivity.class, (Provider) AppComponent.this.deviceActivityBuilderProvider)
                    .put(MediaViewerFragment.class, (Provider) (Provider<?>) this.mediaViewerFragmentBuilderProvider)
                    .put(VideoEditFragment.class, (Provider) (Provider<?>) this.videoEditFragmentBuilderProvider)
                    .put(FileRenameDialogFragment.class, (Provider) (Provider<?>) this.fileRenameDialogFragmentBuilderProvider)
                    .put(ShareFileDialogFragment.class, (Provider) (Provider<?>) this.shareFileDialogFragmentBuilderProvider)
                    .put(MediaViewerDeleteFileDialogFragment.class, (Provider) (Provider<?>) this.mediaViewerDeleteFactoryProvider)
                    .put(SaveAsNewFileDialogFragment.class, (Provider) (Provider<?>) this.saveAsNewFileBuilderProvider)
                    .put(ChooseDestinationForFileRenameDialogFragment.class, (Provider) (Provider<?>) this.chooseDestinationBuilderProvider)
                    .put(WaitDownloadToFinishDialogFragment.class, (Provider) (Provider<?>) this.waitDownloadBuilderProvider)
                    .put(ChangesWillNotBeSavedDialog.class, (Provider) (Provider<?>) this.changesWillNotBeSavedBuilderProvider)
                    .put(SaveVideoDialog.class, (Provider) (Provider<?>) this.saveVideoDialogBuilderProvider)
                    .put(LoginFlowFragment.class, (Provider) (Provider<?>) this.loginFlowFactoryProvider)
                    .put(LoginFragment.class, (Provider) (Provider<?>) this.loginFactoryProvider)
                    .put(CodeLoginFragment.class, (Provider) (Provider<?>) this.codeLoginFragmentBuilderProvider)
                    .put(PhoneLoginFragment.class, (Provider) (Provider<?>) this.phoneLoginFragmentBuilderProvider)
                    .put(GooglePlayServiceDialogFragment.class, (Provider) (Provider<?>) this.googlePlayServiceDialogBuilderProvider)

                    .put(LoadManagerPagerDialogFragment.class, (Provider) (Provider<?>) this.loadManagerFactoryProvider)

                    .build();
        }

        /**
         * Holds no state; the constructor ignores the dialog. Only the dialog callback is
         * injected, and it is this activity's full 29-entry map.
         */
        public final class ChooseDestinationForFileRenameDialogFragmentSubcomponentImpl
                implements ChooseDestinationForFileRenameDialogFragmentSubcomponent {

            public ChooseDestinationForFileRenameDialogFragmentSubcomponentImpl(
                    ChooseDestinationForFileRenameDialogFragment chooseDestinationForFileRenameDialogFragment) {
            }

            @Override
            public void inject(
                    ChooseDestinationForFileRenameDialogFragment chooseDestinationForFileRenameDialogFragment) {
                injectChooseDestinationDialog(chooseDestinationForFileRenameDialogFragment);
            }

            public final ChooseDestinationForFileRenameDialogFragment injectChooseDestinationDialog(
                    ChooseDestinationForFileRenameDialogFragment instance) {
                DialogFieldSetter.injectCallback(instance, getInjectorMap());
                return instance;
            }
        }

        public final class ChooseDestinationForFileRenameDialogFragmentSubcomponentFactory
                implements ChooseDestinationForFileRenameDialogFragmentSubcomponent.Builder {
            public ChooseDestinationForFileRenameDialogFragmentSubcomponentFactory() {
            }

            @Override
            public ChooseDestinationForFileRenameDialogFragmentSubcomponent create(
                    ChooseDestinationForFileRenameDialogFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ChooseDestinationForFileRenameDialogFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * Holds no state of its own. Every value it injects comes from MediaViewerActivitySubcomponentImpl or
         * AppComponent.
         */
        public final class FileRenameDialogFragmentSubcomponentImpl
                implements FileRenameDialogFragmentSubcomponent {

            public FileRenameDialogFragmentSubcomponentImpl(FileRenameDialogFragment fileRenameDialogFragment) {
            }

            @Override
            public void inject(FileRenameDialogFragment fileRenameDialogFragment) {
                injectFileRenameDialogFragment(fileRenameDialogFragment);
            }

            /**
             * Three fields are set, in order: the dialog callback, then the repositories, then the
             * progress flow. The last two come from the outer AppComponent, so they are the same
             * instances the rest of the app sees.
             */
            public final FileRenameDialogFragment injectFileRenameDialogFragment(
                    FileRenameDialogFragment instance) {
                DialogFieldSetter.injectCallback(instance, getInjectorMap());
                // createFileRepositoryMap is evaluated on every injection. The dialog receives
                // whatever map it returns for that call.
                FileRenameDialogInjector.injectRepositories(instance, AppComponent.this.createFileRepositories());
                // The progress flow is the outer component's connectivity flow, so rename progress
                // follows the app-wide connection state rather than this activity.
                FileRenameDialogInjector.injectProgressFlow(instance, AppComponent.this.connectivityFlow);
                return instance;
            }
        }

        public final class FileRenameDialogFragmentSubcomponentFactory
                implements FileRenameDialogFragmentSubcomponent.Builder {
            public FileRenameDialogFragmentSubcomponentFactory() {
            }

            @Override
            public FileRenameDialogFragmentSubcomponent create(FileRenameDialogFragment instance) {
                Preconditions.checkNotNull(instance);
                return new FileRenameDialogFragmentSubcomponentImpl(instance);
            }
        }
    

        /**
         * Created per LoadManagerPagerDialogFragment. Its memoized data source lives as long as
         * this component and is shared only with fragments injected through it.
         */
        public final class LoadManagerPagerDialogFragmentSubcomponentImpl implements LoadManagerPagerDialogFragmentSubcomponent {
            public Provider<LoadManagerListFragmentSubcomponent.Builder> loadManagerListFactoryProvider;
            public Provider<Map<FileLoadManager.TransferType, FileLoadManager>> fileLoadManagerMapProvider;
            public Provider<MediaViewerSource> mediaViewerSourceProvider;
            public Provider<ThumbnailViewModel> thumbnailViewModelProvider;
            public Provider<PhotoUrlViewModel> photoUrlViewModelProvider;
            public Provider<PhoneVerifyViewModel> phoneVerifyViewModelProvider;
            public Provider<LoginFormViewModel> loginFormViewModelProvider;
            public Provider<MultiLoadDispatcher> multiLoadDispatcherProvider;
            public Provider<LoadDataSource> loadDataSourceProvider;
            public Provider<TransfersViewModel> transfersViewModelProvider;
            public Provider<LoadManagerViewModel> loadManagerViewModelProvider;

            public LoadManagerPagerDialogFragmentSubcomponentImpl(LoadManagerPagerDialogFragment fragment) {
                initialize(fragment);
            }

            public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
                // Only class keys are supplied; the string-keyed map is empty. Both maps are
                // rebuilt on every call, so each injected fragment gets its own injector object
                // backed by the same providers. dagger.android throws IllegalArgumentException
                // when asked to inject a class that has no entry.
                return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
            }

            /**
             * A new factory on each call, but built over the provider fields. Anything shared
             * through those providers, such as the memoized data source, is shared across every
             * factory this component hands out.
             */
            public final AppViewModelFactory viewModelFactory() {
                return new AppViewModelFactory(viewModelProviderMap());
            }

            /**
             * Lets the pager's dispatching injector reach the app-level activities and services,
             * the media viewer's fragments, and LoadManagerListFragment, which is registered only
             * at this level. The capacity of 30 matches the 30 entries below; keep the two in step
             * when adding or removing one.
             */
            public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
                MapBuilder builder = MapBuilder.newMapBuilder(30);
                builder.put(MainActivity.class, AppComponent.this.mainActivityBuilderProvider);
                builder.put(ProfileActivity.class, AppComponent.this.profileActivityBuilderProvider);
                builder.put(NewsActivity.class, AppComponent.this.newsActivityBuilderProvider);
                builder.put(MediaViewerActivity.class, AppComponent.this.mediaViewerActivityBuilderProvider);
                builder.put(WebViewActivity.class, AppComponent.this.webViewActivityBuilderProvider);
                builder.put(OnboardingActivity.class, AppComponent.this.onboardingActivityBuilderProvider);
                builder.put(AppLanguageSettingsActivity.class, AppComponent.this.appLanguageSettingsActivityBuilderProvider);
                builder.put(DeviceDetailActivity.class, AppComponent.this.deviceDetailActivityBuilderProvider);
                builder.put(SupportDevicesActivity.class, AppComponent.this.supportDevicesActivityBuilderProvider);
                builder.put(TrimService.class, AppComponent.this.trimServiceBuilderProvider);
                builder.put(NotificationService.class, AppComponent.this.notificationServiceBuilderProvider);
                builder.put(SyncSettingsActivity.class, AppComponent.this.syncSettingsActivityBuilderProvider);
                builder.put(DeviceActivity.class, AppComponent.this.deviceActivityBuilderProvider);
                builder.put(MediaViewerFragment.class, MediaViewerActivitySubcomponentImpl.this.mediaViewerFragmentBuilderProvider);
                builder.put(VideoEditFragment.class, MediaViewerActivitySubcomponentImpl.this.videoEditFragmentBuilderProvider);
                builder.put(FileRenameDialogFragment.class, MediaViewerActivitySubcomponentImpl.this.fileRenameDialogFragmentBuilderProvider);
                builder.put(ShareFileDialogFragment.class, MediaViewerActivitySubcomponentImpl.this.shareFileDialogFragmentBuilderProvider);
                builder.put(MediaViewerDeleteFileDialogFragment.class, MediaViewerActivitySubcomponentImpl.this.mediaViewerDeleteFactoryProvider);
                builder.put(SaveAsNewFileDialogFragment.class, MediaViewerActivitySubcomponentImpl.this.saveAsNewFileBuilderProvider);
                builder.put(ChooseDestinationForFileRenameDialogFragment.class, MediaViewerActivitySubcomponentImpl.this.chooseDestinationBuilderProvider);
                builder.put(WaitDownloadToFinishDialogFragment.class, MediaViewerActivitySubcomponentImpl.this.waitDownloadBuilderProvider);
                builder.put(ChangesWillNotBeSavedDialog.class, MediaViewerActivitySubcomponentImpl.this.changesWillNotBeSavedBuilderProvider);
                builder.put(SaveVideoDialog.class, MediaViewerActivitySubcomponentImpl.this.saveVideoDialogBuilderProvider);
                builder.put(LoginFlowFragment.class, MediaViewerActivitySubcomponentImpl.this.loginFlowFactoryProvider);
                builder.put(LoginFragment.class, MediaViewerActivitySubcomponentImpl.this.loginFactoryProvider);
                builder.put(CodeLoginFragment.class, MediaViewerActivitySubcomponentImpl.this.codeLoginFragmentBuilderProvider);
                builder.put(PhoneLoginFragment.class, MediaViewerActivitySubcomponentImpl.this.phoneLoginFragmentBuilderProvider);
                builder.put(GooglePlayServiceDialogFragment.class, MediaViewerActivitySubcomponentImpl.this.googlePlayServiceDialogBuilderProvider);
                builder.put(LoadManagerPagerDialogFragment.class, MediaViewerActivitySubcomponentImpl.this.loadManagerFactoryProvider);
                builder.put(LoadManagerListFragment.class, loadManagerListFactoryProvider);
                return builder.build();
            }

            /**
             * Seven entries, matching the capacity. A ViewModel class absent from this map has no
             * provider here.
             */
            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
                MapBuilder builder = MapBuilder.newMapBuilder(7);
                builder.put(MediaViewerSource.class, mediaViewerSourceProvider);
                builder.put(ThumbnailViewModel.class, thumbnailViewModelProvider);
                builder.put(PhotoUrlViewModel.class, photoUrlViewModelProvider);
                builder.put(PhoneVerifyViewModel.class, phoneVerifyViewModelProvider);
                builder.put(LoginFormViewModel.class, loginFormViewModelProvider);
                builder.put(TransfersViewModel.class, transfersViewModelProvider);
                builder.put(LoadManagerViewModel.class, loadManagerViewModelProvider);
                return builder.build();
            }

            /**
             * Runs once, from the constructor. Every provider field below is non-null only after
             * it returns.
             */
            public final void initialize(LoadManagerPagerDialogFragment fragment) {
                // Assigned in initialize, which the constructor runs before anything else, because
                // injectorFactoryMap registers this field for LoadManagerListFragment. Read
                // earlier, it would register null. Each get returns a fresh builder, and each
                // builder returns a fresh injector per fragment.
                loadManagerListFactoryProvider = new Provider<LoadManagerListFragmentSubcomponent.Builder>() {
                    @Override
                    public LoadManagerListFragmentSubcomponent.Builder get() {
                        return new LoadManagerListFragmentSubcomponentFactory();
                    }
                };
                // Factories keep the provider references they are created with. So
                // fileLoadManagerMapProvider must be assigned before the factories that take it,
                // and loadDataSourceProvider before the two view models that take it. Moving a
                // factory above its input would hand it null.
                MapFactory.Builder mapBuilder = MapFactory.builder(2);
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.this.localFileManagerProvider);
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.this.remoteFileManagerProvider);
                fileLoadManagerMapProvider = mapBuilder.build();
                mediaViewerSourceProvider = MediaViewerPresenterFactory.create(AppComponent.this.fileRepositoriesProvider, fileLoadManagerMapProvider, AppComponent.this.appProvider);
                thumbnailViewModelProvider = VideoEditViewModelFactory.create(AppComponent.this.appProvider);
                photoUrlViewModelProvider = LoginViewModel_Factory.create(AppComponent.this.appProvider, AppComponent.this.currentUserProvider, AppComponent.this.authManagerProvider, AppComponent.this.fileRepositoriesProvider, fileLoadManagerMapProvider);
                phoneVerifyViewModelProvider = PhoneLoginViewModel_Factory.create(AppComponent.this.appProvider, AppComponent.this.currentUserProvider, AppComponent.this.authManagerProvider, AppComponent.this.fileRepositoriesProvider, fileLoadManagerMapProvider);
                loginFormViewModelProvider = CodeLoginViewModel_Factory.create(AppComponent.this.appProvider, AppComponent.this.currentUserProvider, AppComponent.this.authManagerProvider, AppComponent.this.fileRepositoriesProvider, fileLoadManagerMapProvider);
                // DoubleCheck memoizes the data source. Within one LoadManagerPagerDialogFragmentSubcomponentImpl, the
                // transfers and load-manager view models share a single LoadDataSource. So does
                // every list fragment injected through this component. multiLoadDispatcherProvider
                // keeps the unmemoized provider, and calling it directly yields a new instance on
                // each get.
                loadDataSourceProvider = DoubleCheck.provider((Provider) (multiLoadDispatcherProvider = LoadDataSourceImplFactory.create(fileLoadManagerMapProvider)));
                transfersViewModelProvider = LoadManagerFactory.create(AppComponent.this.appProvider, loadDataSourceProvider);
                loadManagerViewModelProvider = LoadManagerImplFactory.create(AppComponent.this.appProvider, loadDataSourceProvider, AppComponent.this.clickThrottleProvider, AppComponent.this.connectivityFlowProvider);
            }

            @Override
            public void inject(LoadManagerPagerDialogFragment fragment) {
                injectLoadManagerPagerDialogFragment(fragment);
            }

            /**
             * The injector and view-model factory are both fresh objects per call, but they draw
             * on this component's providers.
             */
            public final LoadManagerPagerDialogFragment injectLoadManagerPagerDialogFragment(LoadManagerPagerDialogFragment fragment) {
                BottomSheetFieldSetter.injectCallback(fragment, dispatchingAndroidInjector());
                ViewModelBottomSheetFieldSetter.injectDefaultFactory(fragment, viewModelFactory());
                return fragment;
            }

            public final class LoadManagerListFragmentSubcomponentImpl implements LoadManagerListFragmentSubcomponent {
                public LoadManagerListFragmentSubcomponentImpl(LoadManagerListFragment fragment) {}

                @Override
                public void inject(LoadManagerListFragment fragment) {
                    injectLoadManagerListFragment(fragment);
                }

                public final LoadManagerListFragment injectLoadManagerListFragment(LoadManagerListFragment fragment) {
                    // The list fragment receives the pager component's injector and view-model
                    // factory rather than its own. Its view models therefore come from the same
                    // providers, and the same memoized data source, as the enclosing dialog.
                    FragmentFieldSetter.injectInjector(fragment, dispatchingAndroidInjector());
                    ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, viewModelFactory());
                    return fragment;
                }
            }

            public final class LoadManagerListFragmentSubcomponentFactory implements LoadManagerListFragmentSubcomponent.Builder {
                public LoadManagerListFragmentSubcomponentFactory() {}

                @Override
                public LoadManagerListFragmentSubcomponent create(LoadManagerListFragment fragment) {
                    // Throws NullPointerException on a null fragment. Each call returns a new
                    // injector.
                    Preconditions.checkNotNull(fragment);
                    return new LoadManagerListFragmentSubcomponentImpl(fragment);
                }
            }
        }

        public final class LoadManagerPagerDialogFragmentSubcomponentFactory implements LoadManagerPagerDialogFragmentSubcomponent.Builder {
            public LoadManagerPagerDialogFragmentSubcomponentFactory() {}

            @Override
            public LoadManagerPagerDialogFragmentSubcomponent create(LoadManagerPagerDialogFragment fragment) {
                // Throws NullPointerException on a null fragment. Each call builds a new pager
                // component, with its own memoized data source.
                Preconditions.checkNotNull(fragment);
                return new LoadManagerPagerDialogFragmentSubcomponentImpl(fragment);
            }
        }

        public final class GooglePlayServiceDialogFragmentSubcomponentImpl implements GooglePlayServiceDialogFragmentSubcomponent {
            public GooglePlayServiceDialogFragmentSubcomponentImpl(GooglePlayServiceDialogFragment fragment) {}

            @Override
            public void inject(GooglePlayServiceDialogFragment fragment) {
                injectGooglePlayServiceDialogFragment(fragment);
            }

            public final GooglePlayServiceDialogFragment injectGooglePlayServiceDialogFragment(GooglePlayServiceDialogFragment fragment) {
                // Only the dispatching injector is set; no view-model factory is wired for this
                // dialog.
                DialogFieldSetter.injectCallback(fragment, getInjectorMap());
                return fragment;
            }
        }

        public final class GooglePlayServiceDialogFragmentSubcomponentFactory implements GooglePlayServiceDialogFragmentSubcomponent.Builder {
            public GooglePlayServiceDialogFragmentSubcomponentFactory() {}

            @Override
            public GooglePlayServiceDialogFragmentSubcomponent create(GooglePlayServiceDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new GooglePlayServiceDialogFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Created per PhoneLoginFragment. Its providers are built in initialize during
         * construction, so a new set exists for each fragment instance.
         */
        public final class PhoneLoginFragmentSubcomponentImpl implements PhoneLoginFragmentSubcomponent {
            public Provider<Map<FileLoadManager.TransferType, FileLoadManager>> fileLoadManagerMapProvider;
            public Provider<MediaViewerSource> mediaViewerSourceProvider;
            public Provider<ThumbnailViewModel> thumbnailViewModelProvider;
            public Provider<PhotoUrlViewModel> photoUrlViewModelProvider;
            public Provider<PhoneVerifyViewModel> phoneVerifyViewModelProvider;
            public Provider<LoginFormViewModel> loginFormViewModelProvider;

            public PhoneLoginFragmentSubcomponentImpl(PhoneLoginFragment fragment) {
                initialize(fragment);
            }

            /**
             * A fresh factory per call over the five provider fields set in initialize.
             */
            public final AppViewModelFactory viewModelFactory() {
                return new AppViewModelFactory(viewModelProviderMap());
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
                // Five entries, matching the capacity. Same keys as in CodeLoginFragmentSubcomponentImpl.
                MapBuilder builder = MapBuilder.newMapBuilder(5);
                builder.put(MediaViewerSource.class, mediaViewerSourceProvider);
                builder.put(ThumbnailViewModel.class, thumbnailViewModelProvider);
                builder.put(PhotoUrlViewModel.class, photoUrlViewModelProvider);
                builder.put(PhoneVerifyViewModel.class, phoneVerifyViewModelProvider);
                builder.put(LoginFormViewModel.class, loginFormViewModelProvider);
                return builder.build();
            }

            /**
             * Runs once, from the constructor. The map provider is built first because each
             * view-model factory below takes it.
             */
            public final void initialize(PhoneLoginFragment fragment) {
                // Each login injector builds its own map provider. Both entries delegate to the
                // app-level download and upload providers, so whether two injectors end up with
                // the same managers depends on those providers, not on this map.
                MapFactory.Builder mapBuilder = MapFactory.builder(2);
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.this.localFileManagerProvider);
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.this.remoteFileManagerProvider);
                fileLoadManagerMapProvider = mapBuilder.build();
                mediaViewerSourceProvider = MediaViewerPresenterFactory.create(AppComponent.this.fileRepositoriesProvider, fileLoadManagerMapProvider, AppComponent.this.appProvider);
                thumbnailViewModelProvider = VideoEditViewModelFactory.create(AppComponent.this.appProvider);
                // These five view-model providers are wired with the same arguments in the pager
                // component and in CodeLoginFragmentSubcomponentImpl. A change to one set of arguments should be
                // mirrored in the others.
                photoUrlViewModelProvider = LoginViewModel_Factory.create(AppComponent.this.appProvider, AppComponent.this.currentUserProvider, AppComponent.this.authManagerProvider, AppComponent.this.fileRepositoriesProvider, fileLoadManagerMapProvider);
                phoneVerifyViewModelProvider = PhoneLoginViewModel_Factory.create(AppComponent.this.appProvider, AppComponent.this.currentUserProvider, AppComponent.this.authManagerProvider, AppComponent.this.fileRepositoriesProvider, fileLoadManagerMapProvider);
                loginFormViewModelProvider = CodeLoginViewModel_Factory.create(AppComponent.this.appProvider, AppComponent.this.currentUserProvider, AppComponent.this.authManagerProvider, AppComponent.this.fileRepositoriesProvider, fileLoadManagerMapProvider);
            }

            @Override
            public void inject(PhoneLoginFragment fragment) {
                injectPhoneLoginFragment(fragment);
            }

            /**
             * Unlike the pager dialog, the injector comes from MediaViewerActivitySubcomponentImpl, while the
             * view-model factory is this injector's own.
             */
            public final PhoneLoginFragment injectPhoneLoginFragment(PhoneLoginFragment fragment) {
                FragmentFieldSetter.injectInjector(fragment, getInjectorMap());
                ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, viewModelFactory());
                // AuthManager is resolved once here, when the fragment is injected, and passed
                // through PhoneLoginFragmentInjector.setViewModel.
                PhoneLoginFragmentInjector.setViewModel(fragment, (AuthManager) AppComponent.this.authManagerProvider.get());
                return fragment;
            }
        }

        public final class PhoneLoginFragmentSubcomponentFactory implements PhoneLoginFragmentSubcomponent.Builder {
            public PhoneLoginFragmentSubcomponentFactory() {}

            @Override
            public PhoneLoginFragmentSubcomponent create(PhoneLoginFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PhoneLoginFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Created per CodeLoginFragment. It builds its providers in the constructor, and also
         * hands the fragment a map of managers resolved at injection time.
         */
        public final class CodeLoginFragmentSubcomponentImpl implements CodeLoginFragmentSubcomponent {
            public Provider<Map<FileLoadManager.TransferType, FileLoadManager>> fileLoadManagerMapProvider;
            public Provider<MediaViewerSource> mediaViewerSourceProvider;
            public Provider<ThumbnailViewModel> thumbnailViewModelProvider;
            public Provider<PhotoUrlViewModel> photoUrlViewModelProvider;
            public Provider<PhoneVerifyViewModel> phoneVerifyViewModelProvider;
            public Provider<LoginFormViewModel> loginFormViewModelProvider;

            public CodeLoginFragmentSubcomponentImpl(CodeLoginFragment fragment) {
                initialize(fragment);
            }

            /**
             * A fresh factory per call over the five provider fields set in initialize.
             */
            public final AppViewModelFactory viewModelFactory() {
                return new AppViewModelFactory(viewModelProviderMap());
            }

            /**
             * Five entries, matching the capacity. Same keys as in PhoneLoginFragmentSubcomponentImpl.
             */
            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
                MapBuilder builder = MapBuilder.newMapBuilder(5);
                builder.put(MediaViewerSource.class, mediaViewerSourceProvider);
                builder.put(ThumbnailViewModel.class, thumbnailViewModelProvider);
                builder.put(PhotoUrlViewModel.class, photoUrlViewModelProvider);
                builder.put(PhoneVerifyViewModel.class, phoneVerifyViewModelProvider);
                builder.put(LoginFormViewModel.class, loginFormViewModelProvider);
                return builder.build();
            }

            /**
             * Unlike fileLoadManagerMapProvider, this calls get() on both providers immediately
             * and returns a fixed two-entry map. The fragment holds the managers resolved at
             * injection time, not a provider that resolves them again on each request.
             */
            public final Map<FileLoadManager.TransferType, FileLoadManager> fileLoadManagerMap() {
                // Two entries, matching the capacity: one manager for download and one for upload.
                MapBuilder builder = MapBuilder.newMapBuilder(2);
                builder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.this.localFileManagerProvider.get());
                builder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.this.remoteFileManagerProvider.get());
                return builder.build();
            }

            /**
             * Runs once, from the constructor. The map provider is built first because each
             * view-model factory below takes it.
             */
            public final void initialize(CodeLoginFragment fragment) {
                MapFactory.Builder mapBuilder = MapFactory.builder(2);
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.this.localFileManagerProvider);
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.this.remoteFileManagerProvider);
                fileLoadManagerMapProvider = mapBuilder.build();
                mediaViewerSourceProvider = MediaViewerPresenterFactory.create(AppComponent.this.fileRepositoriesProvider, fileLoadManagerMapProvider, AppComponent.this.appProvider);
                thumbnailViewModelProvider = VideoEditViewModelFactory.create(AppComponent.this.appProvider);
                photoUrlViewModelProvider = LoginViewModel_Factory.create(AppComponent.this.appProvider, AppComponent.this.currentUserProvider, AppComponent.this.authManagerProvider, AppComponent.this.fileRepositoriesProvider, fileLoadManagerMapProvider);
                phoneVerifyViewModelProvider = PhoneLoginViewModel_Factory.create(AppComponent.this.appProvider, AppComponent.this.currentUserProvider, AppComponent.this.authManagerProvider, AppComponent.this.fileRepositoriesProvider, fileLoadManagerMapProvider);
                loginFormViewModelProvider = CodeLoginViewModel_Factory.create(AppComponent.this.appProvider, AppComponent.this.currentUserProvider, AppComponent.this.authManagerProvider, AppComponent.this.fileRepositoriesProvider, fileLoadManagerMapProvider);
            }

            @Override
            public void inject(CodeLoginFragment fragment) {
                injectCodeLoginFragment(fragment);
            }

            public final CodeLoginFragment injectCodeLoginFragment(CodeLoginFragment fragment) {
                FragmentFieldSetter.injectInjector(fragment, getInjectorMap());
                ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, viewModelFactory());
                // AuthManager is resolved once here, at injection time, like the file handlers
                // below.
                CodeLoginFragmentInjector.setViewModel(fragment, (AuthManager) AppComponent.this.authManagerProvider.get());
                CodeLoginFragmentInjector.setFileRepositories(fragment, AppComponent.this.createFileRepositories());
                // The file handlers are the snapshot taken now. View models reached through the
                // factory use the provider-backed map built in initialize instead.
                CodeLoginFragmentInjector.setFileHandlers(fragment, fileLoadManagerMap());
                CodeLoginFragmentInjector.setLoadingFlow(fragment, AppComponent.this.connectivityFlow);
                return fragment;
            }
        }

        public final class CodeLoginFragmentSubcomponentFactory implements CodeLoginFragmentSubcomponent.Builder {
            public CodeLoginFragmentSubcomponentFactory() {}

            @Override
            public CodeLoginFragmentSubcomponent create(CodeLoginFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new CodeLoginFragmentSubcomponentImpl(fragment);
            }
        }

        /**
          * Holds its own set of view model providers. They are created once in initialize and reused by
          * every viewModelFactory() call made on this instance.
          */
        public final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
            public Provider<Map<FileLoadManager.TransferType, FileLoadManager>> cloudTaskMapProvider;

            public Provider<MediaViewerSource> mediaViewerSourceProvider;

            public Provider<ThumbnailViewModel> thumbnailViewModelProvider;

            public Provider<PhotoUrlViewModel> photoUrlViewModelProvider;

            public Provider<PhoneVerifyViewModel> phoneVerifyViewModelProvider;

            public Provider<LoginFormViewModel> loginFormViewModelProvider;

            public LoginFragmentSubcomponentImpl(LoginFragment fragment) {
                initialize(fragment);
            }

            /**
              * Returns a new factory on each call. All of them wrap the same provider fields, so two
              * factories from one component share those providers.
              */
            public final AppViewModelFactory viewModelFactory() {
                return new AppViewModelFactory(viewModelProviderMap());
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
                // 5 is a size hint matching the five puts below. VideoEditFragmentSubcomponentImpl.viewModelProviderMap
                // builds the same five entries on its own, so a view model added to one list is not
                // present in the other.
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(5);
                mapBuilder.put(MediaViewerSource.class, mediaViewerSourceProvider);
                mapBuilder.put(ThumbnailViewModel.class, thumbnailViewModelProvider);
                mapBuilder.put(PhotoUrlViewModel.class, photoUrlViewModelProvider);
                mapBuilder.put(PhoneVerifyViewModel.class, phoneVerifyViewModelProvider);
                mapBuilder.put(LoginFormViewModel.class, loginFormViewModelProvider);
                return mapBuilder.build();
            }

            /**
              * Order matters. cloudTaskMapProvider must be assigned before the view model factories that
              * take it; if it were assigned later they would capture null.
              */
            public final void initialize(LoginFragment fragment) {
                // Cloud transfer managers keyed by transfer direction
                MapFactory.Builder mapFactoryBuilder = MapFactory.builder(2);
                mapFactoryBuilder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.this.localFileManagerProvider);
                mapFactoryBuilder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.this.remoteFileManagerProvider);
                // MapFactory stores the two providers, not their values. Each get() on this map calls both
                // providers again, so the view models see whatever those providers return at that moment.
                cloudTaskMapProvider = mapFactoryBuilder.build();
                // MediaViewerSource takes only the file manager, the transfer map and preferences. The
                // three login view models below also take the app and the auth manager, in the same
                // argument order.
                mediaViewerSourceProvider = MediaViewerPresenterFactory.create(AppComponent.this.fileRepositoriesProvider, cloudTaskMapProvider, AppComponent.this.appProvider);
                thumbnailViewModelProvider = VideoEditViewModelFactory.create(AppComponent.this.appProvider);
                photoUrlViewModelProvider = LoginViewModel_Factory.create(AppComponent.this.appProvider, AppComponent.this.currentUserProvider, AppComponent.this.authManagerProvider, AppComponent.this.fileRepositoriesProvider, cloudTaskMapProvider);
                phoneVerifyViewModelProvider = PhoneLoginViewModel_Factory.create(AppComponent.this.appProvider, AppComponent.this.currentUserProvider, AppComponent.this.authManagerProvider, AppComponent.this.fileRepositoriesProvider, cloudTaskMapProvider);
                loginFormViewModelProvider = CodeLoginViewModel_Factory.create(AppComponent.this.appProvider, AppComponent.this.currentUserProvider, AppComponent.this.authManagerProvider, AppComponent.this.fileRepositoriesProvider, cloudTaskMapProvider);
            }

            @Override
            public void inject(LoginFragment fragment) {
                injectLoginFragment(fragment);
            }

            /**
              * Order: injector callback, view model factory, auth manager, flow. The AuthManager is taken
              * with get() at injection time, so the fragment keeps that instance rather than a provider.
              * The fragment is returned for chaining; inject discards it.
              */
            public final LoginFragment injectLoginFragment(LoginFragment loginFragment) {
                FragmentFieldSetter.injectInjector(loginFragment, getInjectorMap());
                ViewModelFragmentFieldSetter.injectDefaultFactory(loginFragment, viewModelFactory());
                app.login.navigation.LoginFragmentInjector.setViewModel(loginFragment, (AuthManager) AppComponent.this.authManagerProvider.get());
                // The same connectivity flow also feeds the video edit fragment and the share,
                // rename and delete dialogs, each of which names the slot differently (loading, state,
                // progress, delete state).
                app.login.navigation.LoginFragmentInjector.setLoadingFlow(loginFragment, AppComponent.this.connectivityFlow);
                return loginFragment;
            }
        }

        public final class LoginFragmentSubcomponentFactory implements LoginFragmentSubcomponent.Builder {
            public LoginFragmentSubcomponentFactory() {
            }

            @Override
            public LoginFragmentSubcomponent create(LoginFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new LoginFragmentSubcomponentImpl(fragment);
            }
        }

        /**
          * Injects only the injector callback; the fragment has no other bindings here.
          */
        public final class LoginFlowFragmentSubcomponentImpl implements LoginFlowFragmentSubcomponent {
            public LoginFlowFragmentSubcomponentImpl(LoginFlowFragment fragment) {
            }

            @Override
            public void inject(LoginFlowFragment fragment) {
                injectLoginFlowFragment(fragment);
            }

            public final LoginFlowFragment injectLoginFlowFragment(LoginFlowFragment loginFlowFragment) {
                // The bottom-sheet setter is used here and for ShareFileDialogFragment. Dialog types go
                // through DialogFieldSetter, and full fragments go through FragmentFieldSetter.
                BottomSheetFieldSetter.injectCallback(loginFlowFragment, getInjectorMap());
                return loginFlowFragment;
            }
        }

        public final class LoginFlowFragmentSubcomponentFactory implements LoginFlowFragmentSubcomponent.Builder {
            public LoginFlowFragmentSubcomponentFactory() {
            }

            @Override
            public LoginFlowFragmentSubcomponent create(LoginFlowFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new LoginFlowFragmentSubcomponentImpl(fragment);
            }
        }

        /**
          * This and the next three dialog components (changes-not-saved, wait-for-download,
          * choose-destination) inject nothing but the injector callback.
          */
        public final class SaveVideoDialogSubcomponentImpl implements SaveVideoDialogSubcomponent2 {
            public SaveVideoDialogSubcomponentImpl(SaveVideoDialog dialog) {
            }

            @Override
            public void inject(SaveVideoDialog dialog) {
                injectSaveVideoDialog(dialog);
            }

            public final SaveVideoDialog injectSaveVideoDialog(SaveVideoDialog saveVideoDialog) {
                DialogFieldSetter.injectCallback(saveVideoDialog, getInjectorMap());
                return saveVideoDialog;
            }
        }

        public final class SaveVideoDialogSubcomponentFactory implements SaveVideoDialogSubcomponent2.Builder {
            public SaveVideoDialogSubcomponentFactory() {
            }

            @Override
            public SaveVideoDialogSubcomponent2 create(SaveVideoDialog dialog) {
                Preconditions.checkNotNull(dialog);
                return new SaveVideoDialogSubcomponentImpl(dialog);
            }
        }

        public final class ChangesWillNotBeSavedDialogSubcomponentImpl implements ChangesWillNotBeSavedDialogSubcomponent {
            public ChangesWillNotBeSavedDialogSubcomponentImpl(ChangesWillNotBeSavedDialog dialog) {
            }

            @Override
            public void inject(ChangesWillNotBeSavedDialog dialog) {
                injectChangesWillNotBeSavedDialog(dialog);
            }

            public final ChangesWillNotBeSavedDialog injectChangesWillNotBeSavedDialog(
                    ChangesWillNotBeSavedDialog changesWillNotBeSavedDialog) {
                DialogFieldSetter.injectCallback(changesWillNotBeSavedDialog, getInjectorMap());
                return changesWillNotBeSavedDialog;
            }
        }

        public final class ChangesWillNotBeSavedDialogSubcomponentFactory implements ChangesWillNotBeSavedDialogSubcomponent.Builder {
            public ChangesWillNotBeSavedDialogSubcomponentFactory() {
            }

            @Override
            public ChangesWillNotBeSavedDialogSubcomponent create(ChangesWillNotBeSavedDialog dialog) {
                Preconditions.checkNotNull(dialog);
                return new ChangesWillNotBeSavedDialogSubcomponentImpl(dialog);
            }
        }

        public final class WaitDownloadToFinishDialogFragmentSubcomponentImpl implements WaitDownloadToFinishDialogFragmentSubcomponent3 {
            public WaitDownloadToFinishDialogFragmentSubcomponentImpl(WaitDownloadToFinishDialogFragment fragment) {
            }

            @Override
            public void inject(WaitDownloadToFinishDialogFragment fragment) {
                injectWaitDownloadFragment(fragment);
            }

            public final WaitDownloadToFinishDialogFragment injectWaitDownloadFragment(
                    WaitDownloadToFinishDialogFragment waitDownloadToFinishDialogFragment) {
                DialogFieldSetter.injectCallback(waitDownloadToFinishDialogFragment, getInjectorMap());
                return waitDownloadToFinishDialogFragment;
            }
        }

        public final class WaitDownloadToFinishDialogFragmentSubcomponentFactory implements WaitDownloadToFinishDialogFragmentSubcomponent3.Builder {
            public WaitDownloadToFinishDialogFragmentSubcomponentFactory() {
            }

            @Override
            public WaitDownloadToFinishDialogFragmentSubcomponent3 create(WaitDownloadToFinishDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new WaitDownloadToFinishDialogFragmentSubcomponentImpl(fragment);
            }
        }

        /**
          * Same shape as the dialog components above: only the injector callback is set.
          */
        public final class SaveAsNewFileDialogFragmentSubcomponentImpl implements SaveAsNewFileDialogFragmentSubcomponent {
            public SaveAsNewFileDialogFragmentSubcomponentImpl(SaveAsNewFileDialogFragment fragment) {
            }

            @Override
            public void inject(SaveAsNewFileDialogFragment fragment) {
                injectSaveAsNewFileFragment(fragment);
            }

            public final SaveAsNewFileDialogFragment injectSaveAsNewFileFragment(
                    SaveAsNewFileDialogFragment saveAsNewFileDialogFragment) {
                DialogFieldSetter.injectCallback(saveAsNewFileDialogFragment, getInjectorMap());
                return saveAsNewFileDialogFragment;
            }
        }

        public final class SaveAsNewFileDialogFragmentSubcomponentFactory implements SaveAsNewFileDialogFragmentSubcomponent.Builder {
            public SaveAsNewFileDialogFragmentSubcomponentFactory() {
            }

            @Override
            public SaveAsNewFileDialogFragmentSubcomponent create(SaveAsNewFileDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SaveAsNewFileDialogFragmentSubcomponentImpl(fragment);
            }
        }

        /**
          * Unlike the callback-only dialogs, this one also receives device status, file repositories, a
          * transfer-manager map and the connection flow.
          */
        public final class MediaViewerDeleteFileDialogFragmentSubcomponentImpl implements MediaViewerDeleteFileDialogFragmentSubcomponent {
            public MediaViewerDeleteFileDialogFragmentSubcomponentImpl(MediaViewerDeleteFileDialogFragment fragment) {
            }

            /**
              * Calls get() on both transfer-manager providers immediately, so the result holds fixed
              * instances. By contrast, the MapFactory-backed map in the fragment components resolves
              * again on every read. A new map is built on each call.
              */
            public final Map<FileLoadManager.TransferType, FileLoadManager> fileLoadManagerMap() {
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(2);
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.this.localFileManagerProvider.get());
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.this.remoteFileManagerProvider.get());
                return mapBuilder.build();
            }

            @Override
            public void inject(MediaViewerDeleteFileDialogFragment fragment) {
                injectMediaViewerDeleteFragment(fragment);
            }

            public final MediaViewerDeleteFileDialogFragment injectMediaViewerDeleteFragment(
                    MediaViewerDeleteFileDialogFragment mediaViewerDeleteFileDialogFragment) {
                DialogFieldSetter.injectCallback(mediaViewerDeleteFileDialogFragment, getInjectorMap());
                // provideStatusLiveData is called on every injection with the root's device service
                // connection; this component keeps no reference to the result.
                MediaViewerDeleteFileDialogFragmentInjector.injectDeviceStatus(mediaViewerDeleteFileDialogFragment, StatusLiveDataFactory.provideStatusLiveData(AppComponent.this.deviceServiceConnection));
                // The repository map comes from the root component, which also feeds the share and rename
                // dialogs.
                MediaViewerDeleteFileDialogFragmentInjector.injectFileRepositories(mediaViewerDeleteFileDialogFragment, AppComponent.this.createFileRepositories());
                // The settings slot receives the transfer-manager map built by fileLoadManagerMap(),
                // evaluated at this injection.
                MediaViewerDeleteFileDialogFragmentInjector.injectSettingsMap(mediaViewerDeleteFileDialogFragment, fileLoadManagerMap());
                MediaViewerDeleteFileDialogFragmentInjector.injectDeleteState(mediaViewerDeleteFileDialogFragment, AppComponent.this.connectivityFlow);
                return mediaViewerDeleteFileDialogFragment;
            }
        }

        public final class MediaViewerDeleteFileDialogFragmentSubcomponentFactory implements MediaViewerDeleteFileDialogFragmentSubcomponent.Builder {
            public MediaViewerDeleteFileDialogFragmentSubcomponentFactory() {
            }

            @Override
            public MediaViewerDeleteFileDialogFragmentSubcomponent create(MediaViewerDeleteFileDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MediaViewerDeleteFileDialogFragmentSubcomponentImpl(fragment);
            }
        }

        /**
          * Bottom-sheet dialog that receives the connection flow, a RatingManager and the file
          * repositories.
          */
        public final class ShareFileDialogFragmentSubcomponentImpl implements ShareFileDialogFragmentSubcomponent {
            public ShareFileDialogFragmentSubcomponentImpl(ShareFileDialogFragment fragment) {
            }

            @Override
            public void inject(ShareFileDialogFragment fragment) {
                injectShareFileFragment(fragment);
            }

            public final ShareFileDialogFragment injectShareFileFragment(
                    ShareFileDialogFragment shareFileDialogFragment) {
                BottomSheetFieldSetter.injectCallback(shareFileDialogFragment, getInjectorMap());
                ShareFileDialogInjector.injectStateFlow(shareFileDialogFragment, AppComponent.this.connectivityFlow);
                // RatingManager is resolved from the root provider at injection time and handed over as
                // the share helper instance.
                ShareFileDialogInjector.injectShareHelper(shareFileDialogFragment, (RatingManager) AppComponent.this.ratingManagerProvider.get());
                ShareFileDialogInjector.injectRepositories(shareFileDialogFragment, AppComponent.this.createFileRepositories());
                return shareFileDialogFragment;
            }
        }

        public final class ShareFileDialogFragmentSubcomponentFactory implements ShareFileDialogFragmentSubcomponent.Builder {
            public ShareFileDialogFragmentSubcomponentFactory() {
            }

            @Override
            public ShareFileDialogFragmentSubcomponent create(ShareFileDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ShareFileDialogFragmentSubcomponentImpl(fragment);
            }
        }

        /**
          * Repeats LoginFragmentSubcomponentImpl's view model setup and keeps both kinds of transfer map.
          * cloudTaskMapProvider re-resolves on each read and feeds the view models.
          * fileLoadManagerMap() fixes instances at injection time and goes straight into the fragment.
          */
        public final class VideoEditFragmentSubcomponentImpl implements VideoEditFragmentSubcomponent2 {
            public Provider<Map<FileLoadManager.TransferType, FileLoadManager>> cloudTaskMapProvider;

            public Provider<MediaViewerSource> mediaViewerSourceProvider;

            public Provider<ThumbnailViewModel> thumbnailViewModelProvider;

            public Provider<PhotoUrlViewModel> photoUrlViewModelProvider;

            public Provider<PhoneVerifyViewModel> phoneVerifyViewModelProvider;

            public Provider<LoginFormViewModel> loginFormViewModelProvider;

            public VideoEditFragmentSubcomponentImpl(VideoEditFragment fragment) {
                initialize(fragment);
            }

            public final AppViewModelFactory viewModelFactory() {
                return new AppViewModelFactory(viewModelProviderMap());
            }

            /**
              * Must list the same keys as LoginFragmentSubcomponentImpl.viewModelProviderMap if both screens are
              * to resolve the same view models; the size hint 5 matches the five puts.
              */
            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(5);
                mapBuilder.put(MediaViewerSource.class, mediaViewerSourceProvider);
                mapBuilder.put(ThumbnailViewModel.class, thumbnailViewModelProvider);
                mapBuilder.put(PhotoUrlViewModel.class, photoUrlViewModelProvider);
                mapBuilder.put(PhoneVerifyViewModel.class, phoneVerifyViewModelProvider);
                mapBuilder.put(LoginFormViewModel.class, loginFormViewModelProvider);
                return mapBuilder.build();
            }

            public final Map<FileLoadManager.TransferType, FileLoadManager> fileLoadManagerMap() {
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(2);
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.this.localFileManagerProvider.get());
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.this.remoteFileManagerProvider.get());
                return mapBuilder.build();
            }

            /**
              * Same rule as in LoginFragmentSubcomponentImpl: the transfer map provider must exist before the
              * view model factories that receive it are created.
              */
            public final void initialize(VideoEditFragment fragment) {
                // Cloud transfer managers keyed by transfer direction
                MapFactory.Builder mapFactoryBuilder = MapFactory.builder(2);
                mapFactoryBuilder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.this.localFileManagerProvider);
                mapFactoryBuilder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.this.remoteFileManagerProvider);
                cloudTaskMapProvider = mapFactoryBuilder.build();
                mediaViewerSourceProvider = MediaViewerPresenterFactory.create(AppComponent.this.fileRepositoriesProvider, cloudTaskMapProvider, AppComponent.this.appProvider);
                thumbnailViewModelProvider = VideoEditViewModelFactory.create(AppComponent.this.appProvider);
                photoUrlViewModelProvider = LoginViewModel_Factory.create(AppComponent.this.appProvider, AppComponent.this.currentUserProvider, AppComponent.this.authManagerProvider, AppComponent.this.fileRepositoriesProvider, cloudTaskMapProvider);
                phoneVerifyViewModelProvider = PhoneLoginViewModel_Factory.create(AppComponent.this.appProvider, AppComponent.this.currentUserProvider, AppComponent.this.authManagerProvider, AppComponent.this.fileRepositoriesProvider, cloudTaskMapProvider);
                loginFormViewModelProvider = CodeLoginViewModel_Factory.create(AppComponent.this.appProvider, AppComponent.this.currentUserProvider, AppComponent.this.authManagerProvider, AppComponent.this.fileRepositoriesProvider, cloudTaskMapProvider);
            }

            @Override
            public void inject(VideoEditFragment fragment) {
                injectVideoEditFragment(fragment);
            }

            /**
              * Order: injector callback, view model factory, connection flow, transfer map. The fragment
              * is returned for chaining; inject discards it.
              */
            public final VideoEditFragment injectVideoEditFragment(VideoEditFragment videoEditFragment) {
                FragmentFieldSetter.injectInjector(videoEditFragment, getInjectorMap());
                // A new AppViewModelFactory is built for each injection, but it wraps this component's
                // shared provider fields.
                ViewModelFragmentFieldSetter.injectDefaultFactory(videoEditFragment, viewModelFactory());
                VideoEditFragmentFields.injectLoadingFlow(videoEditFragment, AppComponent.this.connectivityFlow);
                // fileLoadManagerMap() runs here, so the fragment gets the managers current at injection.
                // Managers replaced in the root later are not seen through this map.
                VideoEditFragmentFields.injectFileMap(videoEditFragment, fileLoadManagerMap());
                return videoEditFragment;
            }
        }

        public final class VideoEditFragmentSubcomponentFactory implements VideoEditFragmentSubcomponent2.Builder {
            public VideoEditFragmentSubcomponentFactory() {
            }

            @Override
            public VideoEditFragmentSubcomponent2 create(VideoEditFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new VideoEditFragmentSubcomponentImpl(fragment);
            }
        }

        public final class MediaViewerFragmentSubcomponentFactory implements MediaViewerFragmentSubcomponent.Builder {
            public MediaViewerFragmentSubcomponentFactory() {}

            @Override
            public MediaViewerFragmentSubcomponent create(MediaViewerFragment mediaViewerFragment) {
                // A null fragment fails here, before any view model or transfer provider is built.
                Preconditions.checkNotNull(mediaViewerFragment);
                return new MediaViewerFragmentSubcomponentImpl(mediaViewerFragment);
            }
        }

        /**
         * Subcomponent for one MediaViewerFragment. It wires five view models, the transfer
         * managers, repositories, LiveData and preferences into that fragment.
         */
        public final class MediaViewerFragmentSubcomponentImpl
                implements MediaViewerFragmentSubcomponent {

            public Provider<Map<FileLoadManager.TransferType, FileLoadManager>> mediaOperationProviders;

            public Provider<MediaViewerSource> mediaViewModelProvider;

            public Provider<ThumbnailViewModel> mediaListViewModelProvider;

            public Provider<PhotoUrlViewModel> uploadViewModelProvider;

            public Provider<PhoneVerifyViewModel> downloadViewModelProvider;

            public Provider<LoginFormViewModel> trimViewModelProvider;

            public MediaViewerFragmentSubcomponentImpl(MediaViewerFragment mediaViewerFragment) {
                initialize(mediaViewerFragment);
            }

            /**
             * The field assignments in this method are ordered by dependency. The map is built
             * first, then everything that takes it.
             */
            public final void initialize(MediaViewerFragment mediaViewerFragment) {
                // Cloud transfer managers keyed by transfer direction.
                MapFactory.Builder operationsBuilder = MapFactory.builder(2);
                operationsBuilder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.this.localFileManagerProvider);
                operationsBuilder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.this.remoteFileManagerProvider);
                mediaOperationProviders = operationsBuilder.build();
                // mediaOperationProviders must already be assigned when this and the three
                // factories below are created, because each factory takes the reference passed
                // here. Moving its assignment below them would hand every factory a null provider.
                mediaViewModelProvider = MediaViewerPresenterFactory.create(AppComponent.this.fileRepositoriesProvider, mediaOperationProviders, AppComponent.this.appProvider);
                mediaListViewModelProvider = VideoEditViewModelFactory.create(AppComponent.this.appProvider);
                // The three factories below receive identical arguments in the same order:
                // app, current user, auth manager, file repositories and the transfer provider map. The order must match each factory's create signature.
                uploadViewModelProvider = LoginViewModel_Factory.create(AppComponent.this.appProvider, AppComponent.this.currentUserProvider, AppComponent.this.authManagerProvider, AppComponent.this.fileRepositoriesProvider, mediaOperationProviders);
                downloadViewModelProvider = PhoneLoginViewModel_Factory.create(AppComponent.this.appProvider, AppComponent.this.currentUserProvider, AppComponent.this.authManagerProvider, AppComponent.this.fileRepositoriesProvider, mediaOperationProviders);
                trimViewModelProvider = CodeLoginViewModel_Factory.create(AppComponent.this.appProvider, AppComponent.this.currentUserProvider, AppComponent.this.authManagerProvider, AppComponent.this.fileRepositoriesProvider, mediaOperationProviders);
            }

            @Override
            public void inject(MediaViewerFragment instance) {
                injectFragment(instance);
            }

            public final MediaViewerFragment injectFragment(MediaViewerFragment instance) {
                // The fragment receives the dispatcher of the enclosing media viewer activity
                // component, not one of its own.
                FragmentFieldSetter.injectInjector(instance, getInjectorMap());
                ViewModelFragmentFieldSetter.injectDefaultFactory(
                        instance, viewModelFactory());
                MediaViewerFieldInjector.injectRepositories(instance, AppComponent.this.createFileRepositories());
                MediaViewerFieldInjector.injectLoadManagers(instance, mediaOperationMap());
                MediaViewerFieldInjector.injectUserStatus(instance, (LiveData) AppComponent.this.authStateProvider.get());
                MediaViewerFieldInjector.injectCurrentUser(instance, (LiveData) AppComponent.this.currentUserProvider.get());
                // The connectivity flow is passed as it stands, without calling get().
                MediaViewerFieldInjector.injectInternetStatus(instance, AppComponent.this.connectivityFlow);
                MediaViewerFieldInjector.injectSettings(instance, (RatingManager) AppComponent.this.ratingManagerProvider.get());

                return instance;
            }

            public final AppViewModelFactory viewModelFactory() {
                return new AppViewModelFactory(viewModelProviderMap());
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
                // Sized for the five view model classes below. Each value is the provider assigned
                // in initialize(), cast to the raw type to fit the map.
                return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(5)
                        .put(MediaViewerSource.class, (Provider) mediaViewModelProvider)
                        .put(ThumbnailViewModel.class, (Provider) mediaListViewModelProvider)
                        .put(PhotoUrlViewModel.class, (Provider) uploadViewModelProvider)
                        .put(PhoneVerifyViewModel.class, (Provider) downloadViewModelProvider)
                        .put(LoginFormViewModel.class, (Provider) trimViewModelProvider)
                        .build();
            }

            /**
             * This resolves both managers with get() at injection time and hands the fragment a
             * concrete two-entry map. The view models instead reach the same two keys through
             * mediaOperationProviders. Adding a transfer type means adding it in both places.
             */
            public final Map<FileLoadManager.TransferType, FileLoadManager> mediaOperationMap() {
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(2);
                // The download manager is keyed under CLOUD_DOWNLOAD and the upload manager under
                // CLOUD_UPLOAD, matching the keys in mediaOperationProviders.
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.this.localFileManagerProvider.get());
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.this.remoteFileManagerProvider.get());
                return mapBuilder.build();
            }
        }
    }

    /**
     * Subcomponent for the language settings screen. Its injector map is the 13 app-level entries
     * plus one entry for AppLanguageSettingsFragment. That lets fragments hosted in this activity
     * find their builder, while every other fragment class has no entry here.
     */
    public final class AppLanguageSettingsActivitySubcomponentImpl
            implements AppLanguageSettingsActivitySubcomponent {
        public Provider<AppLanguageSettingsFragmentSubcomponent.Builder> appLanguageSettingsFragmentBuilderProvider;

        /**
         * initialize must run before createProviderMap is ever called, because the map reads
         * appLanguageSettingsFragmentBuilderProvider. Until then that field is null.
         */
        public AppLanguageSettingsActivitySubcomponentImpl(AppLanguageSettingsActivity activity) {
            initialize(activity);
        }

        public final void initialize(final AppLanguageSettingsActivity activity) {
            // Every get() returns a new builder, and every builder creates a new fragment
            // component. Two fragments never share a LanguageViewModel provider.
            this.appLanguageSettingsFragmentBuilderProvider =
                    new Provider<AppLanguageSettingsFragmentSubcomponent.Builder>() {

                        @Override
                        public AppLanguageSettingsFragmentSubcomponent.Builder
                        get() {
                            return new AppLanguageSettingsFragmentSubcomponentFactory();
                        }
                    };
        }

        /**
         * A new map is built on every call. Callers that inject often pay for 14 map entries each
         * time.
         */
        public final DispatchingAndroidInjector<Object> createInjectorMap() {
            return DispatchingAndroidInjector_Factory.newInstance(createProviderMap(), Collections.emptyMap());
        }

        public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createProviderMap() {

            // The 14 equals the number of c calls that follow: 13 app-level entries plus the
            // fragment entry. Change it together with the entry list.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(14)
                    .put(MainActivity.class, (Provider) AppComponent.this.mainActivityBuilderProvider)
                    .put(ProfileActivity.class, (Provider) AppComponent.this.profileActivityBuilderProvider)
                    .put(NewsActivity.class, (Provider) AppComponent.this.newsActivityBuilderProvider)
                    .put(MediaViewerActivity.class, (Provider) AppComponent.this.mediaViewerActivityBuilderProvider)
                    .put(WebViewActivity.class, (Provider) AppComponent.this.webViewActivityBuilderProvider)
                    .put(OnboardingActivity.class, (Provider) AppComponent.this.onboardingActivityBuilderProvider)
                    .put(AppLanguageSettingsActivity.class, (Provider) AppComponent.this.appLanguageSettingsActivityBuilderProvider)
                    .put(DeviceDetailActivity.class, (Provider) AppComponent.this.deviceDetailActivityBuilderProvider)
                    .put(SupportDevicesActivity.class, (Provider) AppComponent.this.supportDevicesActivityBuilderProvider)
                    .put(TrimService.class, (Provider) AppComponent.this.trimServiceBuilderProvider)
                    .put(NotificationService.class, (Provider) AppComponent.this.notificationServiceBuilderProvider)
                    .put(SyncSettingsActivity.class, (Provider) AppComponent.this.syncSettingsActivityBuilderProvider)
                    .put(DeviceActivity.class, (Provider) AppComponent.this.deviceActivityBuilderProvider)
                    .put(AppLanguageSettingsFragment.class, (Provider) (Provider<?>) this.appLanguageSettingsFragmentBuilderProvider)
                    .build();
        }

        @Override
        public void inject(AppLanguageSettingsActivity appLanguageSettingsActivity) {
            injectAppLanguageSettingsActivity(appLanguageSettingsActivity);
        }

        /**
         * The request callback receives this activity's own map, not the app-level one. That map
         * is what makes AppLanguageSettingsFragment resolvable from inside this activity.
         */
        public final AppLanguageSettingsActivity injectAppLanguageSettingsActivity
                (AppLanguageSettingsActivity instance) {
            ViewBindingFieldSetters.injectInjector(instance,
                    createInjectorMap());
            // The rating manager is resolved at injection time.
            ViewBindingFieldSetters.injectRatingManager(instance,
                    (RatingManager) AppComponent.this.ratingManagerProvider.get());
            return instance;
        }

        /**
         * Per-fragment subcomponent. It owns one LanguageViewModel provider, created in
         * initialize.
         */
        public final class AppLanguageSettingsFragmentSubcomponentImpl
                implements AppLanguageSettingsFragmentSubcomponent {

            public Provider<LanguageViewModel> languageViewModelProvider;

            public AppLanguageSettingsFragmentSubcomponentImpl(
                    AppLanguageSettingsFragment appLanguageSettingsFragment) {
                initialize(appLanguageSettingsFragment);
            }

            /**
             * A new AppViewModelFactory is built on every injection. Its map has exactly one
             * entry, so LanguageViewModel is the only view model class it can serve.
             */
            public final AppViewModelFactory buildViewModelComponent() {
                return new AppViewModelFactory(createViewModelMap());
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
                // Single-entry map. To add a view model for this fragment, this must become a
                // multi-entry map; a singleton map cannot grow.
                return Collections.<Class<? extends ViewModel>,
                        Provider<ViewModel>>singletonMap(LanguageViewModel.class, (Provider) (Provider<?>)
                        this.languageViewModelProvider);
            }

            public final void initialize(final AppLanguageSettingsFragment appLanguageSettingsFragment) {
                // Built once per fragment component from the app-level provider, so every fragment
                // instance gets its own provider object.
                this.languageViewModelProvider =
                        AppProviderFactory.create(AppComponent.this.appProvider);
            }

            @Override
            public void inject(AppLanguageSettingsFragment appLanguageSettingsFragment) {
                injectAppLanguageSettingsFragment(appLanguageSettingsFragment);
            }

            public final AppLanguageSettingsFragment injectAppLanguageSettingsFragment
                    (AppLanguageSettingsFragment instance) {
                // The fragment callback is the parent activity's map.
                // Fragments nested in this fragment therefore resolve against the same 14 entries.
                FragmentFieldSetter.injectInjector(instance,
                        createInjectorMap());
                // The delegate must be set for the fragment to obtain LanguageViewModel. Without
                // it the fragment has no factory to ask.
                ViewModelFragmentFieldSetter.injectDefaultFactory(instance,
                        buildViewModelComponent());
                return instance;
            }

        }

        public final class AppLanguageSettingsFragmentSubcomponentFactory implements
                AppLanguageSettingsFragmentSubcomponent.Builder {
            public AppLanguageSettingsFragmentSubcomponentFactory() {
            }

            @Override
            public AppLanguageSettingsFragmentSubcomponent
            create(AppLanguageSettingsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new AppLanguageSettingsFragmentSubcomponentImpl(instance);
            }
        }
    }

    /**
     * Subcomponent for onboarding. Its map is the 13 app-level entries plus
     * BetaTestDialogFragment.
     */
    public final class OnboardingActivitySubcomponentImpl implements OnboardingActivitySubcomponent {

        public OnboardingActivitySubcomponentImpl(OnboardingActivity activity) {
            initialize(activity);
        }

        /**
         * Assigns betaTestBuilderProvider, which is declared at the end of this class. It stays
         * null until the constructor has run this method, so createProviderMap must never run
         * before construction completes.
         */
        public final void initialize(final OnboardingActivity activity) {
            this.betaTestBuilderProvider =
                    new Provider<BetaTestDialogFragmentSubcomponent.Builder>() {

                        @Override
                        public BetaTestDialogFragmentSubcomponent.Builder get() {
                            return new BetaTestDialogFragmentSubcomponentFactory();
                        }
                    };
        }

        public final DispatchingAndroidInjector<Object> createInjectorMap() {
            return DispatchingAndroidInjector_Factory.newInstance(createProviderMap(), Collections.emptyMap());
        }

        public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createProviderMap() {

            // The 14 equals the number of c calls below: 13 app-level entries plus the beta test
            // dialog entry. Keep them equal when the list changes.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(14)
                    .put(MainActivity.class, (Provider) AppComponent.this.mainActivityBuilderProvider)
                    .put(ProfileActivity.class, (Provider) AppComponent.this.profileActivityBuilderProvider)
                    .put(NewsActivity.class, (Provider) AppComponent.this.newsActivityBuilderProvider)
                    .put(MediaViewerActivity.class, (Provider) AppComponent.this.mediaViewerActivityBuilderProvider)
                    .put(WebViewActivity.class, (Provider) AppComponent.this.webViewActivityBuilderProvider)
                    .put(OnboardingActivity.class, (Provider) AppComponent.this.onboardingActivityBuilderProvider)
                    .put(AppLanguageSettingsActivity.class, (Provider) AppComponent.this.appLanguageSettingsActivityBuilderProvider)
                    .put(DeviceDetailActivity.class, (Provider) AppComponent.this.deviceDetailActivityBuilderProvider)
                    .put(SupportDevicesActivity.class, (Provider) AppComponent.this.supportDevicesActivityBuilderProvider)
                    .put(TrimService.class, (Provider) AppComponent.this.trimServiceBuilderProvider)
                    .put(NotificationService.class, (Provider) AppComponent.this.notificationServiceBuilderProvider)
                    .put(SyncSettingsActivity.class, (Provider) AppComponent.this.syncSettingsActivityBuilderProvider)
                    .put(DeviceActivity.class, (Provider) AppComponent.this.deviceActivityBuilderProvider)
                    .put(BetaTestDialogFragment.class, (Provider) (Provider<?>) this.betaTestBuilderProvider)
                    .build();
        }

        @Override
        public void inject(OnboardingActivity onboardingActivity) {
            injectOnboardingActivity(onboardingActivity);
        }

        public final OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
            // The activity gets its own map so BetaTestDialogFragment can be resolved from it.
            // Using the app-level map here would leave that dialog without a builder.
            ViewBindingFieldSetters.injectInjector(instance,
                    createInjectorMap());
            ViewBindingFieldSetters.injectRatingManager(instance,
                    (RatingManager) AppComponent.this.ratingManagerProvider.get());
            return instance;
        }

        public final class BetaTestDialogFragmentSubcomponentFactory implements
                BetaTestDialogFragmentSubcomponent.Builder {
            public BetaTestDialogFragmentSubcomponentFactory() {
            }

            @Override
            public BetaTestDialogFragmentSubcomponent create(BetaTestDialogFragment instance) {
                Preconditions.checkNotNull(instance);
                return new BetaTestDialogFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * Holds no state. The constructor argument is ignored, and all the work is in
         * injectBetaTestDialogFragment.
         */
        public final class BetaTestDialogFragmentSubcomponentImpl
                implements BetaTestDialogFragmentSubcomponent {

            public BetaTestDialogFragmentSubcomponentImpl(BetaTestDialogFragment betaTestDialogFragment) {
            }

            @Override
            public void inject(BetaTestDialogFragment betaTestDialogFragment) {
                injectBetaTestDialogFragment(betaTestDialogFragment);
            }

            public final BetaTestDialogFragment injectBetaTestDialogFragment
                    (BetaTestDialogFragment instance) {
                // The dialog callback is the onboarding activity's map. A new copy is built per
                // injection.
                DialogFieldSetter.injectCallback(instance,
                        createInjectorMap());
                return instance;
            }
        }

        /**
         * Assigned only in initialize. See the note there on ordering.
         */
        public Provider<BetaTestDialogFragmentSubcomponent.Builder> betaTestBuilderProvider;

    }

    /**
     * Declares no child builders, so unlike the other activity components it passes the app-level
     * map from createInjector rather than a map of its own. The constructor ignores the activity.
     */
    public final class WebViewActivitySubcomponentImpl implements WebViewActivitySubcomponent {

        public WebViewActivitySubcomponentImpl(WebViewActivity activity) {
        }

        @Override
        public void inject(WebViewActivity webViewActivity) {
            injectWebViewActivity(webViewActivity);
        }

        public final WebViewActivity injectWebViewActivity(WebViewActivity instance) {
            // Only the 13 app-level classes can be resolved from inside this activity, so
            // fragments hosted here have no entry.
            ViewBindingFieldSetters.injectInjector(instance, AppComponent.this.createInjector());
            ViewBindingFieldSetters.injectRatingManager(instance,
                    (RatingManager) AppComponent.this.ratingManagerProvider.get());
            return instance;
        }
    }

    public final class SyncSettingsActivitySubcomponentImpl implements SyncSettingsActivitySubcomponent {
        public SyncSettingsActivitySubcomponentImpl(SyncSettingsActivity activity) {}

        /**
         * This map is built eagerly at injection and holds only the two cloud loaders. There is no
         * DEVICE_DOWNLOAD entry in this scope, so looking up that key on the injected map returns
         * null. The map returned by build() is unmodifiable.
         */
        public final Map<FileLoadManager.TransferType, FileLoadManager> mapOfTransferTypeAndFileLoadManager() {
            MapBuilder builder = MapBuilder.newMapBuilder(2);
            builder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.this.localFileManagerProvider.get());
            builder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.this.remoteFileManagerProvider.get());
            return builder.build();
        }

        @Override
        public void inject(SyncSettingsActivity activity) {
            injectSyncSettingsActivity(activity);
        }

        public final SyncSettingsActivity injectSyncSettingsActivity(SyncSettingsActivity activity) {
            // This activity declares no fragment bindings of its own, so it hands out the
            // app-level injector instead of building one.
            ViewBindingFieldSetters.injectInjector(activity, AppComponent.this.createInjector());
            ViewBindingFieldSetters.injectRatingManager(activity,
                    (RatingManager) AppComponent.this.ratingManagerProvider.get());
            // The file loaders are resolved when the activity is injected, because
            // mapOfTransferTypeAndFileLoadManager calls get() on each loader provider.
            SyncSettingsActivityInjector.injectLoadManagers(activity, mapOfTransferTypeAndFileLoadManager());
            SyncSettingsActivityInjector.injectUserStatus(activity,
                    (LiveData) AppComponent.this.authStateProvider.get());
            SyncSettingsActivityInjector.injectUser(activity,
                    (LiveData) AppComponent.this.currentUserProvider.get());
            SyncSettingsActivityInjector.injectRepositories(activity, AppComponent.this.createFileRepositories());
            return activity;
        }
    }

    public final class NotificationServiceSubcomponentImpl implements NotificationServiceSubcomponent {
        public NotificationServiceSubcomponentImpl(NotificationService service) {}

        @Override
        public void inject(NotificationService service) {
            injectNotificationService(service);
        }

        public final NotificationService injectNotificationService(NotificationService service) {
            // The service gets the app-level injector because it declares no child bindings.
            NotificationInjector.injectSubject(service, AppComponent.this.createInjector());
            NotificationInjector.injectCallback(service,
                    (DeviceRepository) AppComponent.this.deviceRepositoryProvider.get());
            NotificationInjector.injectPushTokens(service, AppComponent.this.pushTokenUpdaterProvider.get());
            NotificationInjector.injectCurrentUser(service, AppComponent.this.currentUserProvider.get());
            return service;
        }
    }

    public final class TrimServiceSubcomponentImpl implements TrimServiceSubcomponent {
        public TrimServiceSubcomponentImpl(TrimService service) {}

        @Override
        public void inject(TrimService service) {
            injectTrimService(service);
        }

        public final TrimService injectTrimService(TrimService service) {
            // The service also gets the app-level injector, and every dependency below is resolved
            // with get() now, not later.
            TrimServiceInjector.injectResultSubject(service, AppComponent.this.createInjector());
            TrimServiceInjector.injectPreferenceStore(service,
                    (AnalyticsTracker) AppComponent.this.analyticsTrackerProvider.get());
            TrimServiceInjector.injectTrimUseCase(service,
                    (FileManager) AppComponent.this.localFileSourceProvider.get());
            TrimServiceInjector.injectProgressTracker(service,
                    (RatingManager) AppComponent.this.ratingManagerProvider.get());
            TrimServiceInjector.injectRepositories(service, AppComponent.this.createFileRepositories());
            return service;
        }
    }

    public final class SupportDevicesActivitySubcomponentImpl implements SupportDevicesActivitySubcomponent {
        public Provider<SupportDevicesFragmentSubcomponent.Builder> supportDevicesFragmentSubcomponentFactoryProvider;

        public SupportDevicesActivitySubcomponentImpl(SupportDevicesActivity activity) {
            initialize(activity);
        }

        public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
            // Each call builds a new DispatchingAndroidInjector and a new class-keyed map, and
            // nothing is cached. The empty second map means no injector factories are registered
            // under class-name strings.
            return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
        }

        public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // The size hint of 14 is the 13 app-level entries repeated from the root plus
            // SupportDevicesFragment. This list mirrors the one in
            // DeviceDetailActivitySubcomponentImpl. A new app-level binding has to be added to
            // both lists, and both counts raised to match.
            MapBuilder builder = MapBuilder.newMapBuilder(14);
            builder.put(MainActivity.class, AppComponent.this.mainActivityBuilderProvider);
            builder.put(ProfileActivity.class, AppComponent.this.profileActivityBuilderProvider);
            builder.put(NewsActivity.class, AppComponent.this.newsActivityBuilderProvider);
            builder.put(MediaViewerActivity.class, AppComponent.this.mediaViewerActivityBuilderProvider);
            builder.put(WebViewActivity.class, AppComponent.this.webViewActivityBuilderProvider);
            builder.put(OnboardingActivity.class, AppComponent.this.onboardingActivityBuilderProvider);
            builder.put(AppLanguageSettingsActivity.class,
                    AppComponent.this.appLanguageSettingsActivityBuilderProvider);
            builder.put(DeviceDetailActivity.class, AppComponent.this.deviceDetailActivityBuilderProvider);
            builder.put(SupportDevicesActivity.class, AppComponent.this.supportDevicesActivityBuilderProvider);
            builder.put(TrimService.class, AppComponent.this.trimServiceBuilderProvider);
            builder.put(NotificationService.class, AppComponent.this.notificationServiceBuilderProvider);
            builder.put(SyncSettingsActivity.class, AppComponent.this.syncSettingsActivityBuilderProvider);
            builder.put(DeviceActivity.class, AppComponent.this.deviceActivityBuilderProvider);
            builder.put(SupportDevicesFragment.class, supportDevicesFragmentSubcomponentFactoryProvider);
            return builder.build();
        }

        public final void initialize(SupportDevicesActivity activity) {
            // Each get() returns a new factory. The factory is an inner class of this activity
            // subcomponent, so every fragment subcomponent it creates is tied to this activity's
            // instance.
            supportDevicesFragmentSubcomponentFactoryProvider = new Provider<SupportDevicesFragmentSubcomponent.Builder>() {
                @Override
                public SupportDevicesFragmentSubcomponent.Builder get() {
                    return new SupportDevicesFragmentSubcomponentFactory();
                }
            };
        }

        @Override
        public void inject(SupportDevicesActivity activity) {
            injectSupportDevicesActivity(activity);
        }

        public final SupportDevicesActivity injectSupportDevicesActivity(SupportDevicesActivity activity) {
            // The activity gets its own injector because SupportDevicesFragment appears only in
            // this activity's map among the maps here. Without it, that fragment could not be
            // injected when attached.
            ViewBindingFieldSetters.injectInjector(activity, dispatchingAndroidInjector());
            ViewBindingFieldSetters.injectRatingManager(activity,
                    (RatingManager) AppComponent.this.ratingManagerProvider.get());
            return activity;
        }

        public final class SupportDevicesFragmentSubcomponentImpl implements SupportDevicesFragmentSubcomponent {
            public Provider<ListViewModel> listViewModelProvider;

            public SupportDevicesFragmentSubcomponentImpl(SupportDevicesFragment fragment) {
                initialize(fragment);
            }

            public final AppViewModelFactory viewModelFactory() {
                return new AppViewModelFactory(mapOfClassOfAndProviderOfViewModel());
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
                // The raw Provider cast is needed because Java generics are invariant, so
                // Provider<ListViewModel> is not a Provider<ViewModel>. singletonMap
                // gives an immutable one-entry map, so this factory can produce only
                // ListViewModel.
                return Collections.singletonMap(ListViewModel.class, (Provider) listViewModelProvider);
            }

            public final void initialize(SupportDevicesFragment fragment) {
                listViewModelProvider = ServiceFactory.create(
                        AppComponent.this.appProvider,
                        AppComponent.this.deviceRepositoryProvider);
            }

            @Override
            public void inject(SupportDevicesFragment fragment) {
                injectSupportDevicesFragment(fragment);
            }

            public final SupportDevicesFragment injectSupportDevicesFragment(SupportDevicesFragment fragment) {
                // The fragment receives the activity's injector, which is rebuilt on each call.
                FragmentFieldSetter.injectInjector(fragment,
                        dispatchingAndroidInjector());
                // The fragment gets a new ViewModel factory on each injection, backed by this
                // subcomponent's single provider.
                ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, viewModelFactory());
                return fragment;
            }
        }

        public final class SupportDevicesFragmentSubcomponentFactory implements SupportDevicesFragmentSubcomponent.Builder {
            public SupportDevicesFragmentSubcomponentFactory() {}

            @Override
            public SupportDevicesFragmentSubcomponent create(SupportDevicesFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SupportDevicesFragmentSubcomponentImpl(fragment);
            }
        }
    }

    public final class DeviceDetailActivitySubcomponentImpl implements DeviceDetailActivitySubcomponent {
        public Provider<DeviceDetailFragmentSubcomponent.Builder> deviceDetailFragmentSubcomponentFactoryProvider;
        public Provider<DeviceDeleteDialogFragmentSubcomponent.Builder> deviceDeleteDialogFragmentSubcomponentFactoryProvider;

        public DeviceDetailActivitySubcomponentImpl(DeviceDetailActivity activity) {
            initialize(activity);
        }

        public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
        }

        public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // 15 entries: the same 13 app-level ones plus DeviceDetailFragment and
            // DeviceDeleteDialogFragment.
            MapBuilder builder = MapBuilder.newMapBuilder(15);
            builder.put(MainActivity.class, AppComponent.this.mainActivityBuilderProvider);
            builder.put(ProfileActivity.class, AppComponent.this.profileActivityBuilderProvider);
            builder.put(NewsActivity.class, AppComponent.this.newsActivityBuilderProvider);
            builder.put(MediaViewerActivity.class, AppComponent.this.mediaViewerActivityBuilderProvider);
            builder.put(WebViewActivity.class, AppComponent.this.webViewActivityBuilderProvider);
            builder.put(OnboardingActivity.class, AppComponent.this.onboardingActivityBuilderProvider);
            builder.put(AppLanguageSettingsActivity.class,
                    AppComponent.this.appLanguageSettingsActivityBuilderProvider);
            builder.put(DeviceDetailActivity.class, AppComponent.this.deviceDetailActivityBuilderProvider);
            builder.put(SupportDevicesActivity.class, AppComponent.this.supportDevicesActivityBuilderProvider);
            builder.put(TrimService.class, AppComponent.this.trimServiceBuilderProvider);
            builder.put(NotificationService.class, AppComponent.this.notificationServiceBuilderProvider);
            builder.put(SyncSettingsActivity.class, AppComponent.this.syncSettingsActivityBuilderProvider);
            builder.put(DeviceActivity.class, AppComponent.this.deviceActivityBuilderProvider);
            builder.put(DeviceDetailFragment.class, deviceDetailFragmentSubcomponentFactoryProvider);
            builder.put(DeviceDeleteDialogFragment.class, deviceDeleteDialogFragmentSubcomponentFactoryProvider);
            return builder.build();
        }

        public final void initialize(DeviceDetailActivity activity) {
            // Both providers return a new factory on every get(). Each factory is bound to this
            // activity subcomponent instance.
            deviceDetailFragmentSubcomponentFactoryProvider = new Provider<DeviceDetailFragmentSubcomponent.Builder>() {
                @Override
                public DeviceDetailFragmentSubcomponent.Builder get() {
                    return new DeviceDetailFragmentSubcomponentFactory();
                }
            };
            deviceDeleteDialogFragmentSubcomponentFactoryProvider = new Provider<DeviceDeleteDialogFragmentSubcomponent.Builder>() {
                @Override
                public DeviceDeleteDialogFragmentSubcomponent.Builder get() {
                    return new DeviceDeleteDialogFragmentSubcomponentFactory();
                }
            };
        }

        @Override
        public void inject(DeviceDetailActivity activity) {
            injectDeviceDetailActivity(activity);
        }

        public final DeviceDetailActivity injectDeviceDetailActivity(DeviceDetailActivity activity) {
            // The activity gets its own injector because the DeviceDetailFragment and
            // DeviceDeleteDialogFragment entries appear only in this activity's map.
            ViewBindingFieldSetters.injectInjector(activity, dispatchingAndroidInjector());
            ViewBindingFieldSetters.injectRatingManager(activity,
                    (RatingManager) AppComponent.this.ratingManagerProvider.get());
            return activity;
        }

        public final class DeviceDeleteDialogFragmentSubcomponentImpl implements DeviceDeleteDialogFragmentSubcomponent {
            public DeviceDeleteDialogFragmentSubcomponentImpl(DeviceDeleteDialogFragment fragment) {}

            @Override
            public void inject(DeviceDeleteDialogFragment fragment) {
                injectDeviceDeleteDialogFragment(fragment);
            }

            public final DeviceDeleteDialogFragment injectDeviceDeleteDialogFragment(DeviceDeleteDialogFragment fragment) {
                // The dialog is given the activity's injector, which is rebuilt on each call.
                DialogFieldSetter.injectCallback(fragment,
                        dispatchingAndroidInjector());
                return fragment;
            }
        }

        public final class DeviceDeleteDialogFragmentSubcomponentFactory implements DeviceDeleteDialogFragmentSubcomponent.Builder {
            public DeviceDeleteDialogFragmentSubcomponentFactory() {}

            @Override
            public DeviceDeleteDialogFragmentSubcomponent create(DeviceDeleteDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new DeviceDeleteDialogFragmentSubcomponentImpl(fragment);
            }
        }

        public final class DeviceDetailFragmentSubcomponentImpl implements DeviceDetailFragmentSubcomponent {
            public Provider<DeviceFirmwareViewModel> deviceFirmwareViewModelProvider;

            public DeviceDetailFragmentSubcomponentImpl(DeviceDetailFragment fragment) {
                initialize(fragment);
            }

            public final AppViewModelFactory viewModelFactory() {
                return new AppViewModelFactory(mapOfClassOfAndProviderOfViewModel());
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
                // The same raw cast is needed here. This factory can produce only
                // DeviceFirmwareViewModel.
                return Collections.singletonMap(DeviceFirmwareViewModel.class, (Provider) deviceFirmwareViewModelProvider);
            }

            /**
             * This holds only the two cloud loaders, resolved at injection. DEVICE_DOWNLOAD is
             * absent, so a lookup of that key returns null.
             */
            public final Map<FileLoadManager.TransferType, FileLoadManager> mapOfTransferTypeAndFileLoadManager() {
                MapBuilder builder = MapBuilder.newMapBuilder(2);
                builder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.this.localFileManagerProvider.get());
                builder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.this.remoteFileManagerProvider.get());
                return builder.build();
            }

            public final void initialize(DeviceDetailFragment fragment) {
                deviceFirmwareViewModelProvider = DeviceDetailViewModelFactory.create(
                        AppComponent.this.appProvider,
                        AppComponent.this.currentUserProvider,
                        AppComponent.this.deviceRepositoryProvider);
            }

            @Override
            public void inject(DeviceDetailFragment fragment) {
                injectDeviceDetailFragment(fragment);
            }

            public final DeviceDetailFragment injectDeviceDetailFragment(DeviceDetailFragment fragment) {
                FragmentFieldSetter.injectInjector(fragment,
                        dispatchingAndroidInjector());
                // The fragment gets a new ViewModel factory on each injection, backed by this
                // subcomponent's single provider.
                ViewModelFragmentFieldSetter.injectDefaultFactory(fragment, viewModelFactory());
                DeviceDetailFragmentFields.injectPreferences(fragment,
                        (DeviceRepository) AppComponent.this.deviceRepositoryProvider.get());
                DeviceDetailFragmentFields.injectMembersFactory(fragment,
                        DoubleCheck.lazy(AppComponent.this.deviceConnectionProvider));
                DeviceDetailFragmentFields.injectStatusMap(fragment, mapOfTransferTypeAndFileLoadManager());
                DeviceDetailFragmentFields.injectLoadingFlow(fragment, AppComponent.this.connectivityFlow);
                return fragment;
            }
        }

        public final class DeviceDetailFragmentSubcomponentFactory implements DeviceDetailFragmentSubcomponent.Builder {
            public DeviceDetailFragmentSubcomponentFactory() {}

            @Override
            public DeviceDetailFragmentSubcomponent create(DeviceDetailFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new DeviceDetailFragmentSubcomponentImpl(fragment);
            }
        }
    }

    /**
     * All five inputs must be set before build. Each setter returns this for chaining, and calling
     * a setter twice keeps only the last value.
     */
    public static final class Builder implements StreamVisionComponent.Builder {
        public AppModule appModule;
        public WifiConnection wifiConnection;
        public StateFlow<? extends WiFi> wifiStateFlow;
        public Context context;
        public StateFlow<Boolean> connectivityFlow;

        public Builder() {}

        /**
         * Fails with IllegalStateException if any of the five builder inputs was never set. The
         * setters already reject null, so a missing value can only mean a setter was never called.
         * AppModule2, DeviceServiceConnection, AppModule3 and NetworkModule cannot be supplied
         * from outside and are created anew on every build, so two built components never share
         * those instances.
         */
        @Override
        public StreamVisionComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            Preconditions.checkBuilderRequirement(wifiConnection, WifiConnection.class);
            // Both flow requirements are checked against the same class, so the
            // IllegalStateException message reads alike whether wifiStateFlow or connectivityFlow
            // was left unset.
            Preconditions.checkBuilderRequirement(wifiStateFlow, StateFlow.class);
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(connectivityFlow, StateFlow.class);
            return new AppComponent(appModule, wifiConnection, new AppModule2(), new DeviceServiceConnection(), new AppModule3(), new NetworkModule(), wifiStateFlow, context,
                    connectivityFlow);
        }

        @Override
        public Builder context(Context context) {
            // Rejects null at once with NullPointerException, so build never sees a null that was
            // passed explicitly.
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public Builder connectivityProvider(StateFlow<Boolean> connectivityFlow) {
            this.connectivityFlow = Preconditions.checkNotNull(connectivityFlow);
            return this;
        }

        @Override
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        @Override
        public Builder wifiConnection(WifiConnection wifiConnection) {
            this.wifiConnection = Preconditions.checkNotNull(wifiConnection);
            return this;
        }

        /**
         * Rejects null at once. Any flow whose element type extends WiFi is accepted.
         */
        @Override
        public Builder wifiProvider(StateFlow<? extends WiFi> wifiStateFlow) {
            this.wifiStateFlow = Preconditions.checkNotNull(wifiStateFlow);
            return this;
        }
    }
}
