/*
 * Wires objects into Android activities, services, fragments and dialogs using the dagger.android
 * runtime types. The outer component holds application-wide providers; each nested activity
 * factory checks the activity it receives with Preconditions.b and returns a new subcomponent for
 * it. MainActivityComponentImpl is the largest of these. Its constructor fills the
 * fragment-builder and ViewModel providers once through initialize. Each later inject call then
 * builds a fresh DispatchingAndroidInjector keyed by class and an AppViewModelFactory keyed by
 * ViewModel class, and sets them on the target along with shared objects. Fragments and dialogs
 * hosted by MainActivity are injected through that dispatching injector, so each such type that
 * asks for injection needs an entry in its class-to-builder map.
 */
package app.di.component;

import app.core.user.AuthManager;
import app.core.user.TokenManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import app.factory.AppViewModelFactory;
import app.di.AppModule;
import app.di.module.FileModule;
import app.di.NetworkModule;
import app.di.module.api.ApiService;
import app.di.subcomponents.AppLanguageSettingsActivitySubcomponent;
import app.di.subcomponents.ChangePhotoDialogFragmentSubcomponent;
import app.di.subcomponents.CloudFragmentSubcomponent;
import app.di.subcomponents.CodeLoginFragmentSubcomponent2;
import app.di.subcomponents.ConnectFragmentSubcomponent;
import app.di.subcomponents.ConnectManualFragmentSubcomponent;
import app.di.subcomponents.DeviceActivitySubcomponent;
import app.di.subcomponents.DeviceDeleteDialogFragmentSubcomponent2;
import app.di.subcomponents.DeviceDetailActivitySubcomponent;
import app.di.subcomponents.EmptyConnectFragmentSubcomponent;
import app.di.subcomponents.ExitDialogFragmentSubcomponent;
import app.di.subcomponents.FilterOverlayFragmentSubcomponent;
import app.di.subcomponents.GalleryDeleteFileDialogFragmentSubcomponent;
import app.di.subcomponents.GooglePlayServiceDialogFragmentSubcomponent2;
import app.di.subcomponents.LaunchFragmentSubcomponent;
import app.di.subcomponents.LoadManagerPagerDialogFragmentSubcomponent;
import app.di.subcomponents.LoginFlowFragmentSubcomponent2;
import app.di.subcomponents.LoginFragmentInjector;
import app.di.subcomponents.MainActivitySubcomponent;
import app.di.subcomponents.MediaViewerActivitySubcomponent;
import app.di.subcomponents.NewsActivitySubcomponent;
import app.di.subcomponents.NewsFragmentInjector;
import app.di.subcomponents.NoInternetDialogInjector;
import app.di.subcomponents.NotificationServiceSubcomponent;
import app.di.subcomponents.OnboardingActivitySubcomponent;
import app.di.subcomponents.PermissionsDeniedDialogInjector;
import app.di.subcomponents.PhoneLoginInjector;
import app.di.subcomponents.ProfileActivitySubcomponent;
import app.di.subcomponents.ProfileAddPhoneInjector;
import app.di.subcomponents.ProfileCountriesInjector;
import app.di.subcomponents.ProfileFragmentInjector;
import app.di.subcomponents.ProfileNameInjector;
import app.di.subcomponents.SettingsFragmentInjector;
import app.di.subcomponents.SplashFragmentInjector;
import app.di.subcomponents.SupportDevicesActivitySubcomponent;
import app.di.subcomponents.TrimServiceSubcomponent;
import app.di.subcomponents.WaitDownloadToFinishDialogFragmentSubcomponent;
import app.di.subcomponents.WebViewActivitySubcomponent;
import app.main.MainActivityInjector;
import app.main.MainViewModel;
import app.ui.MainViewModelFactory;
import app.gallery.SceneFragmentFieldSetter;
import app.gallery.ViewBindingFieldSetters;
import app.cloud.ui.CloudFilesViewModel;
import app.cloud.ui.CloudViewModelFactory;
import app.ui.device.connect.ConnectFragmentFieldInjector;
import app.news.feed.NewsListViewModel;
import app.news.feed.NewsPresenterFactory;
import app.splash.SplashViewModel;
import app.splash.SplashViewModelFactory;
import app.login.navigation.LoginFormViewModel;
import app.ui.user.login.LoginFormViewModelFactory;
import app.login.navigation.PhoneVerifyViewModel;
import app.ui.user.login.PhoneVerifyViewModelFactory;
import app.login.navigation.PhotoUrlViewModel;
import app.ui.user.login.PhotoUrlViewModelFactory;
import app.files.sync.SettingsViewModel;
import app.files.sync.SettingsViewModelFactory;
import by.pellarex.connection.device.WiFi;
import by.pellarex.files.cloud.CloudUploadWorker;
import by.pellarex.files.db.FilesDao;
import by.pellarex.files.db.FilesDatabase;
import by.pellarex.streamvision.StreamVisionApp;
import by.pellarex.streamvision.services.NotificationService;
import by.pellarex.streamvision.services.TrimService;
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
import by.pellarex.streamvision.ui.device.DeviceDeleteDialogFragment;
import by.pellarex.streamvision.ui.device.connect.ConnectFragment;
import by.pellarex.streamvision.ui.device.connect.ConnectManualFragment;
import by.pellarex.streamvision.ui.device.connect.EmptyConnectFragment;
import by.pellarex.streamvision.ui.device.connect.LaunchFragment;
import by.pellarex.streamvision.ui.device.gallery.GalleryDeleteFileDialogFragment;
import by.pellarex.streamvision.ui.device.gallery.NoInternetDialogFragment;
import by.pellarex.streamvision.ui.device.gallery.WaitDownloadToFinishDialogFragment;
import by.pellarex.streamvision.ui.loadmanager.LoadManagerPagerDialogFragment;
import by.pellarex.streamvision.ui.news.NewsFragment;
import by.pellarex.streamvision.ui.onboarding.OnboardingActivity;
import by.pellarex.streamvision.ui.splash.SplashFragment;
import by.pellarex.streamvision.ui.support.SupportDevicesActivity;
import by.pellarex.streamvision.ui.user.login.CodeLoginFragment;
import by.pellarex.streamvision.ui.user.login.GooglePlayServiceDialogFragment;
import by.pellarex.streamvision.ui.user.login.LoginFlowFragment;
import by.pellarex.streamvision.ui.user.login.LoginFragment;
import by.pellarex.streamvision.ui.user.login.PhoneLoginFragment;
import by.pellarex.streamvision.ui.user.profile.ChangePhotoDialogFragment;
import by.pellarex.streamvision.ui.user.profile.ProfileFragment;
import by.pellarex.streamvision.ui.user.settings.AppLanguageSettingsActivity;
import by.pellarex.streamvision.ui.user.settings.SettingsFragment;
import by.pellarex.streamvision.ui.user.settings.SyncSettingsActivity;
import by.pellarex.user2.api.LanguageInterceptor;
import by.pellarex.user2.db.CityDao;
import by.pellarex.user2.db.CountryDao;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import app.device.connection.DeviceConnection;
import prefs.AppPreferences;
import app.files.sources.FileLoadManager;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * The nested classes are inner, not static, so every subcomponent and builder keeps a link to this
 * outer instance. They reach application-wide bindings through static accessors that take
 * AppComponent.this as their argument.
 */
public final class AppComponent implements StreamVisionComponent {
    /**
     * Application-level providers shared by every subcomponent created from this component. The
     * activity and service builder providers below are read through static accessors when a
     * class-to-injector map is built.
     */
    public Provider<CloudUploadWorker.Factory> cloudUploadWorkerFactoryProvider;
    public Provider<AppPreferences> appPreferencesProvider;
    public Provider<StreamVisionApp> streamVisionAppProvider;
    public Provider<ApiService> apiServiceProvider;
    public Provider<LanguageInterceptor> languageInterceptorProvider;
    public Provider<CountryDao> countryDaoProvider;
    public Provider<CityDao> cityDaoProvider;
    public Provider<TokenManager> tokenManagerProvider;
    public Provider<AuthManager> authManagerProvider;
    public Provider<FilesDao> filesDaoProvider;
    /**
     * Builder providers for activities and services; MainActivityComponentImpl puts them into the
     * first entries of its dispatching map, next to its own fragment builders.
     */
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
    public Provider<DeviceActivitySubcomponent.Builder> deviceActivityBuilderProvider;
    /**
     * Module instances and state flows fixed for the component's lifetime. The wildcard on the
     * WiFi flow lets a StateFlow of any WiFi subtype be stored here.
     */
    public Provider<FilesDatabase> filesDatabaseProvider;
    public final AppModule appModule;
    public final kotlinx.coroutines.flow.StateFlow<? extends WiFi> wifiStateFlow;
    public final kotlinx.coroutines.flow.StateFlow<Boolean> connectedFlow;
    public final NetworkModule networkModule;
    public final FileModule fileModule;

    /**
     * Factory for the DeviceDetailActivity subcomponent; it keeps no state, so each create call
     * returns a new subcomponent bound to the activity passed in.
     */
    public final class DeviceDetailActivityComponentFactory implements DeviceDetailActivitySubcomponent.Builder {
        public DeviceDetailActivityComponentFactory() {}

        @Override
        public DeviceDetailActivitySubcomponent create(DeviceDetailActivity activity) {
            // The argument is checked before the subcomponent is constructed, so construction
            // never runs for a rejected argument.
            Preconditions.b(activity);
            return new DeviceDetailActivityComponentImpl(activity);
        }
    }

    /**
     * Same pattern as the other activity factories: a fresh MediaViewerActivity subcomponent per
     * create call, with nothing cached between calls.
     */
    public final class MediaViewerActivityComponentFactory implements MediaViewerActivitySubcomponent.Builder {
        public MediaViewerActivityComponentFactory() {}

        @Override
        public MediaViewerActivitySubcomponent create(MediaViewerActivity activity) {
            Preconditions.b(activity);
            return new MediaViewerActivityComponentImpl(activity);
        }
    }

    /**
     * Creates one NewsActivity subcomponent per call after checking the activity argument.
     */
    public final class NewsActivityComponentFactory implements NewsActivitySubcomponent.Builder {
        public NewsActivityComponentFactory() {}

        @Override
        public NewsActivitySubcomponent create(NewsActivity activity) {
            Preconditions.b(activity);
            return new NewsActivityComponentImpl(activity);
        }
    }

    /**
     * Entry point for MainActivity injection; the returned MainActivityComponentImpl runs
     * initialize in its constructor, so its maps and providers are ready as soon as create
     * returns.
     */
    public final class MainActivityComponentFactory implements MainActivitySubcomponent.Builder {
        public MainActivityComponentFactory() {}

        @Override
        public MainActivitySubcomponent create(MainActivity activity) {
            Preconditions.b(activity);
            return new MainActivityComponentImpl(activity);
        }
    }

    /**
     * Subcomponent for the profile screen. The constructor receives the activity but stores
     * nothing from it, and the nested builders create injectors for the profile fragment and the
     * change-photo dialog.
     */
    public final class ProfileActivityComponent implements ProfileActivitySubcomponent {
        /**
         * Builder providers for the nested profile fragments; they are declared here but not
         * filled by the constructor shown.
         */
        public Provider<ProfileNameInjector.Factory> profileNameBuilderProvider;
        public Provider<ProfileCountriesInjector.Factory> profileCountriesBuilderProvider;
        public Provider<ProfileAddPhoneInjector.Factory> profileAddPhoneFragmentBuilderProvider;

        public ProfileActivityComponent(ProfileActivity activity) {}

        /**
         * Inner builder, so the ChangePhotoDialogInjector it returns can reach both this profile
         * subcomponent and the outer application component.
         */
        public final class ChangePhotoComponentBuilder implements ChangePhotoDialogFragmentSubcomponent.Builder {
            public ChangePhotoComponentBuilder() {}

            @Override
            public ChangePhotoDialogFragmentSubcomponent create(ChangePhotoDialogFragment fragment) {
                // The fragment is checked first; a new injector is created only after the check.
                Preconditions.b(fragment);
                return new ChangePhotoDialogInjector(fragment);
            }
        }

        /**
         * Returns a new ProfileSubcomponent for each ProfileFragment passed in, after the same
         * argument check used by every other builder here.
         */
        public final class ProfileFragmentComponentBuilder implements ProfileFragmentInjector.Factory {
            public ProfileFragmentComponentBuilder() {}

            @Override
            public ProfileFragmentInjector create(ProfileFragment fragment) {
                Preconditions.b(fragment);
                return new ProfileSubcomponent(fragment);
            }
        }
    }

    /**
     * Factory for ProfileActivityComponent. Like the other activity factories, it builds a new
     * subcomponent on each call rather than reusing one.
     */
    public final class ProfileActivityComponentFactory implements ProfileActivitySubcomponent.Builder {
        public ProfileActivityComponentFactory() {}

        @Override
        public ProfileActivitySubcomponent create(ProfileActivity activity) {
            Preconditions.b(activity);
            return new ProfileActivityComponent(activity);
        }
    }

    // Subcomponent for MainActivity and the fragments and dialogs it hosts.
    public final class MainActivityComponentImpl implements MainActivitySubcomponent {

        /**
         * Builder for the exit dialog. It is inner to MainActivityComponentImpl, so the dialog
         * injector it returns can use this activity's providers as well as the application ones.
         */
        public final class ExitDialogComponentBuilder implements ExitDialogFragmentSubcomponent.Builder {
            public ExitDialogComponentBuilder() {}

            @Override
            public ExitDialogFragmentSubcomponent create(ExitDialogFragment fragment) {
                Preconditions.b(fragment);
                return new ExitDialogFragmentInjector(fragment);
            }
        }

        /**
         * Injector for ConnectFragment. The constructor ignores its argument; all work happens in
         * inject, which delegates to injectConnectFragment on the instance it is handed.
         */
        public final class ConnectFragmentInjector implements ConnectFragmentSubcomponent {
            public ConnectFragmentInjector(ConnectFragment fragment) {}

            @Override
            public void inject(ConnectFragment fragment) {
                injectConnectFragment(fragment);
            }

            /**
             * Sets five fields on the fragment, in this order: a dispatching injector, a
             * device-cache binding, the WiFi state flow, the device connection and the app
             * preferences. It returns the same fragment so the caller can chain on it.
             */
            public final ConnectFragment injectConnectFragment(ConnectFragment fragment) {
                // getDispatchingAndroidInjector rebuilds the full 34-entry map on every call, so
                // each ConnectFragment gets its own injector. It resolves child types exactly as
                // MainActivity's injector does.
                SceneFragmentFieldSetter.setSceneCallback(fragment, getDispatchingAndroidInjector());
                // The device-cache accessor result goes through DoubleCheck.a before being set,
                // rather than being resolved here with get() as the connection and preferences
                // are.
                ConnectFragmentFieldInjector.injectProvider(fragment,
                        DoubleCheck.a(AppComponent.provideDeviceCache(AppComponent.this)));
                ConnectFragmentFieldInjector.injectWifiSource(fragment, AppComponent.provideWifiStateFlow(AppComponent.this));
                // The connection and preferences are resolved with get() at injection time, so the
                // fragment keeps the instances returned at that moment. It will not see a
                // different instance that a provider might return later.
                ConnectFragmentFieldInjector.injectConnectionListener(fragment,
                        (DeviceConnection) AppComponent.getDeviceConnectionProvider(AppComponent.this).get());
                ConnectFragmentFieldInjector.injectDeviceStorage(fragment,
                        (AppPreferences) AppComponent.provideAppPreferences(AppComponent.this).get());
                return fragment;
            }
        }

        /**
         * Builder placed in the ConnectFragment map entry. Each create call checks the fragment
         * and returns a new ConnectFragmentInjector.
         */
        public final class ConnectComponentBuilder implements ConnectFragmentSubcomponent.Builder {
            public ConnectComponentBuilder() {}

            @Override
            public ConnectFragmentSubcomponent create(ConnectFragment fragment) {
                Preconditions.b(fragment);
                return new ConnectFragmentInjector(fragment);
            }
        }
        /**
         * ViewModel providers read by getMapOfClassOfAndProviderOf. All of them are assigned in
         * initialize, which the constructor runs before any getter can be called.
         */
        public Provider<PhotoUrlViewModel> photoUrlViewModelProvider;
        public Provider<PhoneVerifyViewModel> phoneVerifyViewModelProvider;
        public Provider<LoginFormViewModel> loginFormViewModelProvider;
        public Provider<NewsListViewModel> newsListViewModelProvider;
        /**
         * Fragment and dialog builder providers. They form the 21 fragment-level entries of the
         * dispatching map, keyed by the fragment class each one builds an injector for.
         */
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
        /**
         * Splash ViewModel provider; it is built from four outer accessors in initialize.
         */
        public Provider<SplashViewModel> splashViewModelProvider;
        /**
         * Provider of a two-entry map from transfer type to FileLoadManager. It is built once in
         * initialize and shared by the main, photo-URL, phone-verify and login-form ViewModel
         * providers.
         */
        public Provider<Map<FileLoadManager.TransferType, FileLoadManager>> transferHandlersProvider;
        public Provider<MainViewModel> mainViewModelProvider;
        public Provider<CloudFilesViewModel> cloudFilesViewModelProvider;
        public Provider<SettingsViewModel> settingsViewModelProvider;

        /**
         * Runs initialize before anything else, so every provider field is set before the map and
         * factory getters read them.
         */
        public MainActivityComponentImpl(MainActivity activity) {
            initialize(activity);
        }

        /**
         * Returns a new DispatchingAndroidInjector on each call. The second map is empty, so
         * lookups go only through the class-keyed map below, and a type missing from it cannot be
         * injected through this injector.
         */
        public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(getInjectorMapOfClassAndProviderOfFactoryOf(),
                    Collections.emptyMap());
        }

        /**
         * A new AppViewModelFactory on each call, backed by the 8-entry ViewModel map. Each
         * ViewModel class is served by whichever provider that map holds for it.
         */
        public final AppViewModelFactory getViewModelFactory() {
            return new AppViewModelFactory(getMapOfClassOfAndProviderOf());
        }

        /**
         * The size hint of 34 equals the number of put calls: 13 activity and service builders
         * taken from the outer component plus 21 fragment and dialog builders from this
         * subcomponent. Keep the hint in step with the entries when adding or removing one.
         */
        public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorMapOfClassAndProviderOfFactoryOf() {
            MapBuilder builder = MapBuilder.newMapBuilder(34);
            // Application-level entries are read through static accessors on the outer instance.
            // Any activity or service can therefore be injected through a dispatcher built here,
            // not only MainActivity's own children.
            builder.put(MainActivity.class, AppComponent.getMainActivityBuilderProvider(AppComponent.this));
            builder.put(ProfileActivity.class, AppComponent.getProfileActivityBuilderProvider(AppComponent.this));
            builder.put(NewsActivity.class, AppComponent.getNewsActivityBuilderProvider(AppComponent.this));
            builder.put(MediaViewerActivity.class, AppComponent.getMediaViewerActivityBuilderProvider(AppComponent.this));
            builder.put(WebViewActivity.class, AppComponent.getWebViewActivityBuilderProvider(AppComponent.this));
            builder.put(OnboardingActivity.class, AppComponent.getOnboardingActivityBuilderProvider(AppComponent.this));
            builder.put(AppLanguageSettingsActivity.class,
                    AppComponent.getAppLanguageSettingsActivityBuilderProvider(AppComponent.this));
            builder.put(DeviceDetailActivity.class, AppComponent.getDeviceDetailActivityBuilderProvider(AppComponent.this));
            builder.put(SupportDevicesActivity.class,
                    AppComponent.getSupportDevicesActivityBuilderProvider(AppComponent.this));
            builder.put(TrimService.class, AppComponent.getTrimServiceBuilderProvider(AppComponent.this));
            builder.put(NotificationService.class, AppComponent.getNotificationServiceBuilderProvider(AppComponent.this));
            builder.put(SyncSettingsActivity.class, AppComponent.getSyncSettingsActivityBuilderProvider(AppComponent.this));
            builder.put(DeviceActivity.class, AppComponent.getDeviceActivityBuilderProvider(AppComponent.this));
            // Fragment and dialog entries use this subcomponent's own fields. These are non-null
            // only because initialize has already run.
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

        /**
         * Builds the map that AppViewModelFactory uses to look up a ViewModel by class. The size
         * hint of 8 matches the eight puts below.
         */
        public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOf() {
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
         * Unlike transferHandlersProvider, this map calls get() on both handler providers while it
         * is being built. It therefore holds handler instances rather than deferring their
         * creation until the map is used.
         */
        public final Map<FileLoadManager.TransferType, FileLoadManager> getTransferHandlerMapOfTransferTypeAndFileOf() {
            MapBuilder builder = MapBuilder.newMapBuilder(2);
            builder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD,
                    AppComponent.getCloudDownloadHandlerProvider(AppComponent.this).get());
            builder.put(FileLoadManager.TransferType.CLOUD_UPLOAD,
                    AppComponent.getCloudUploadHandlerProvider(AppComponent.this).get());
            return builder.build();
        }

        /**
         * Each builder provider is an anonymous Provider whose get() constructs a new builder, so
         * no builder object is shared between two injections. The ViewModel providers come from
         * their factory classes, using the outer component's accessors as inputs.
         */
        public final void initialize(MainActivity activity) {
            // Returns LaunchFragmentInjectorBuilder, the builder that the LaunchFragment map entry
            // hands out.
            this.launchFragmentBuilderProvider = new Provider<LaunchFragmentSubcomponent.Builder>() {
                @Override
                public LaunchFragmentSubcomponent.Builder get() {
                    return new LaunchFragmentInjectorBuilder();
                }
            };
            // Supplies ConnectComponentBuilder, which leads to ConnectFragmentInjector and its
            // five field assignments.
            this.connectFragmentBuilderProvider = new Provider<ConnectFragmentSubcomponent.Builder>() {
                @Override
                public ConnectFragmentSubcomponent.Builder get() {
                    return new ConnectComponentBuilder();
                }
            };
            this.emptyConnectFragmentBuilderProvider = new Provider<EmptyConnectFragmentSubcomponent.Builder>() {
                @Override
                public EmptyConnectFragmentSubcomponent.Builder get() {
                    return new EmptyConnectFragmentInjectorBuilder();
                }
            };
            this.connectManualFragmentBuilderProvider = new Provider<ConnectManualFragmentSubcomponent.Builder>() {
                @Override
                public ConnectManualFragmentSubcomponent.Builder get() {
                    return new ConnectManualFragmentInjectorBuilder();
                }
            };
            this.cloudFragmentBuilderProvider = new Provider<CloudFragmentSubcomponent.Builder>() {
                @Override
                public CloudFragmentSubcomponent.Builder get() {
                    return new CloudFragmentInjectorBuilder();
                }
            };
            // The settings, login, phone-login, news and splash entries are typed as Factory
            // interfaces rather than Builder, but they are wired the same way as the rest.
            this.settingsFragmentBuilderProvider = new Provider<SettingsFragmentInjector.Factory>() {
                @Override
                public SettingsFragmentInjector.Factory get() {
                    return new SettingsFragmentInjectorBuilder();
                }
            };
            this.deviceDeleteDialogFragmentBuilderProvider = new Provider<DeviceDeleteDialogFragmentSubcomponent2.Builder>() {
                @Override
                public DeviceDeleteDialogFragmentSubcomponent2.Builder get() {
                    return new DeviceDeleteDialogFragmentInjectorBuilder();
                }
            };
            this.loginFlowFragmentBuilderProvider = new Provider<LoginFlowFragmentSubcomponent2.Builder>() {
                @Override
                public LoginFlowFragmentSubcomponent2.Builder get() {
                    return new LoginFlowFragmentInjectorBuilder();
                }
            };
            this.loginFragmentBuilderProvider = new Provider<LoginFragmentInjector.Factory>() {
                @Override
                public LoginFragmentInjector.Factory get() {
                    return new LoginFragmentInjectorBuilder();
                }
            };
            this.codeLoginFragmentBuilderProvider = new Provider<CodeLoginFragmentSubcomponent2.Builder>() {
                @Override
                public CodeLoginFragmentSubcomponent2.Builder get() {
                    return new CodeLoginFragmentInjectorBuilder();
                }
            };
            this.phoneLoginFragmentBuilderProvider = new Provider<PhoneLoginInjector.Factory>() {
                @Override
                public PhoneLoginInjector.Factory get() {
                    return new PhoneLoginFragmentInjectorBuilder();
                }
            };
            this.newsFragmentBuilderProvider = new Provider<NewsFragmentInjector.Factory>() {
                @Override
                public NewsFragmentInjector.Factory get() {
                    return new NewsFragmentInjectorBuilder();
                }
            };
            this.splashFragmentBuilderProvider = new Provider<SplashFragmentInjector.Factory>() {
                @Override
                public SplashFragmentInjector.Factory get() {
                    return new SplashSubcomponentFactory();
                }
            };
            this.galleryDeleteFileBuilderProvider = new Provider<GalleryDeleteFileDialogFragmentSubcomponent.Builder>() {
                @Override
                public GalleryDeleteFileDialogFragmentSubcomponent.Builder get() {
                    return new GalleryDeleteFileSubcomponentFactory();
                }
            };
            this.noInternetBuilderProvider = new Provider<NoInternetDialogInjector.Factory>() {
                @Override
                public NoInternetDialogInjector.Factory get() {
                    return new NoInternetSubcomponentFactory();
                }
            };
            this.waitDownloadBuilderProvider = new Provider<WaitDownloadToFinishDialogFragmentSubcomponent.Builder>() {
                @Override
                public WaitDownloadToFinishDialogFragmentSubcomponent.Builder get() {
                    return new WaitDownloadSubcomponentFactory();
                }
            };
            this.permissionsDeniedDialogBuilderProvider = new Provider<PermissionsDeniedDialogInjector.Factory>() {
                @Override
                public PermissionsDeniedDialogInjector.Factory get() {
                    return new PermissionsDeniedSubcomponentFactory();
                }
            };
            // Provides the ExitDialogComponentBuilder declared at the top of this class.
            this.exitDialogBuilderProvider = new Provider<ExitDialogFragmentSubcomponent.Builder>() {
                @Override
                public ExitDialogFragmentSubcomponent.Builder get() {
                    return new ExitDialogComponentBuilder();
                }
            };
            this.googleServicesFragmentBuilderProvider = new Provider<GooglePlayServiceDialogFragmentSubcomponent2.Builder>() {
                @Override
                public GooglePlayServiceDialogFragmentSubcomponent2.Builder get() {
                    return new GooglePlayServiceSubcomponentFactory();
                }
            };
            this.loadManagerListBuilderProvider = new Provider<LoadManagerPagerDialogFragmentSubcomponent.Builder>() {
                @Override
                public LoadManagerPagerDialogFragmentSubcomponent.Builder get() {
                    return new LoadManagerPagerSubcomponentFactory();
                }
            };
            this.galleryFilterFragmentBuilderProvider = new Provider<FilterOverlayFragmentSubcomponent.Builder>() {
                @Override
                public FilterOverlayFragmentSubcomponent.Builder get() {
                    return new FilterOverlaySubcomponentFactory();
                }
            };
            // The splash ViewModel provider depends on four outer accessors, including the device
            // connection also injected into MainActivity and ConnectFragment.
            this.splashViewModelProvider = SplashViewModelFactory.create(
                    AppComponent.getUserRepositoryProvider(AppComponent.this),
                    AppComponent.getProfileLiveDataProvider(AppComponent.this),
                    AppComponent.getRemoteConfigProvider(AppComponent.this),
                    AppComponent.getDeviceConnectionProvider(AppComponent.this));
            // MapProviderFactory builds a provider of a map whose values stay as providers. Here
            // it has two entries, CLOUD_DOWNLOAD and CLOUD_UPLOAD, which match the builder size of
            // 2.
            MapProviderFactory.Builder builder = MapProviderFactory.builder(2);
            builder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD,
                    AppComponent.getCloudDownloadHandlerProvider(AppComponent.this));
            builder.put(FileLoadManager.TransferType.CLOUD_UPLOAD,
                    AppComponent.getCloudUploadHandlerProvider(AppComponent.this));
            // The transfer-map provider is stored in its field inside this call's argument list.
            // The photo-URL, phone-verify and login-form providers below read that field, so this
            // statement must stay above them; moved lower, they would receive null.
            this.mainViewModelProvider = MainViewModelFactory.create(this.transferHandlersProvider = builder.build(),
                    AppComponent.provideDeviceCache(AppComponent.this),
                    AppComponent.getDeviceRepositoryProvider(AppComponent.this));
            // The cloud-files ViewModel takes seven outer accessors. The device connection,
            // profile LiveData and device repository accessors here are the same ones used by the
            // main, splash and settings ViewModels.
            this.cloudFilesViewModelProvider = CloudViewModelFactory.create(
                    AppComponent.getDeviceConnectionProvider(AppComponent.this),
                    AppComponent.getFileRepositoryProvider(AppComponent.this),
                    AppComponent.getUserRepositoryProvider(AppComponent.this),
                    AppComponent.getCloudStorageProvider(AppComponent.this),
                    AppComponent.getProfileLiveDataProvider(AppComponent.this),
                    AppComponent.getDeviceRepositoryProvider(AppComponent.this),
                    AppComponent.getSyncSettingsProvider(AppComponent.this));
            // The settings ViewModel shares the device-cache accessor with MainActivity and
            // ConnectFragment, and the auth repository accessor with the three login-related
            // ViewModels below.
            this.settingsViewModelProvider = SettingsViewModelFactory.create(
                    AppComponent.provideDeviceCache(AppComponent.this),
                    AppComponent.getUserRepositoryProvider(AppComponent.this),
                    AppComponent.getAuthRepositoryProvider(AppComponent.this),
                    AppComponent.getProfileLiveDataProvider(AppComponent.this));
            // The photo-URL, phone-verify and login-form ViewModels take the same five inputs in
            // the same order, ending with the shared transfer-map provider set above.
            this.photoUrlViewModelProvider = PhotoUrlViewModelFactory.create(
                    AppComponent.getUserRepositoryProvider(AppComponent.this),
                    AppComponent.getProfileLiveDataProvider(AppComponent.this),
                    AppComponent.getAuthRepositoryProvider(AppComponent.this),
                    AppComponent.getFileRepositoryProvider(AppComponent.this),
                    transferHandlersProvider);
            this.phoneVerifyViewModelProvider = PhoneVerifyViewModelFactory.create(
                    AppComponent.getUserRepositoryProvider(AppComponent.this),
                    AppComponent.getProfileLiveDataProvider(AppComponent.this),
                    AppComponent.getAuthRepositoryProvider(AppComponent.this),
                    AppComponent.getFileRepositoryProvider(AppComponent.this),
                    transferHandlersProvider);
            this.loginFormViewModelProvider = LoginFormViewModelFactory.create(
                    AppComponent.getUserRepositoryProvider(AppComponent.this),
                    AppComponent.getProfileLiveDataProvider(AppComponent.this),
                    AppComponent.getAuthRepositoryProvider(AppComponent.this),
                    AppComponent.getFileRepositoryProvider(AppComponent.this),
                    transferHandlersProvider);
            // The news-list ViewModel needs only the news and user repositories.
            this.newsListViewModelProvider = NewsPresenterFactory.create(
                    AppComponent.getNewsRepositoryProvider(AppComponent.this),
                    AppComponent.getUserRepositoryProvider(AppComponent.this));
        }

        /**
         * Injection entry for MainActivity, called through the MainActivitySubcomponent interface;
         * all field work happens in injectMainActivity.
         */
        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        /**
         * Sets seven fields on the activity: a new dispatching injector, the preferences, a new
         * ViewModel factory, the device connection, the device-cache binding, the WiFi flow and
         * the profile LiveData. It returns the same activity instance.
         */
        public final MainActivity injectMainActivity(MainActivity activity) {
            // This dispatching injector is how fragments and dialogs hosted by MainActivity get
            // their own subcomponents, through the 34-entry class map.
            ViewBindingFieldSetters.setRequestCallback(activity, getDispatchingAndroidInjector());
            ViewBindingFieldSetters.setResultHandler(activity,
                    (AppPreferences) AppComponent.provideAppPreferences(AppComponent.this).get());
            // The presenter field receives a ViewModel factory, so MainActivity obtains its
            // ViewModels through the 8-entry class map rather than constructing them directly.
            MainActivityInjector.injectPresenter(activity, getViewModelFactory());
            MainActivityInjector.injectStreamSource(activity,
                    (DeviceConnection) AppComponent.getDeviceConnectionProvider(AppComponent.this).get());
            // As in ConnectFragment, the device cache is passed through DoubleCheck.a rather than
            // resolved with get().
            MainActivityInjector.injectDeviceListProvider(activity,
                    DoubleCheck.a(AppComponent.provideDeviceCache(AppComponent.this)));
            MainActivityInjector.injectWifiFlow(activity, AppComponent.provideWifiStateFlow(AppComponent.this));
            // The profile value is resolved now and cast to the raw LiveData type before it is
            // set.
            MainActivityInjector.injectProfileData(activity,
                    (LiveData) AppComponent.getProfileLiveDataProvider(AppComponent.this).get());
            return activity;
        }
    }
}
