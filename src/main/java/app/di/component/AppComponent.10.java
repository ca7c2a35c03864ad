/*
 * Builds the app's dependency graph. The static Builder collects an AppModule, a WifiConnection,
 * the Wi-Fi and connectivity state flows and a Context, then constructs the AppComponent, adding
 * AppModule2, DeviceServiceConnection, AppModule3 and NetworkModule instances it creates itself.
 * The component hands out factories for service and activity subcomponents. The MainActivity
 * subcomponent nests a factory and impl pair for each fragment. Each factory null-checks its
 * target and returns an impl whose inject method writes dependencies into the target through
 * static setter and injector helpers. App-wide objects come from the enclosing AppComponent, and
 * per-activity objects such as the view-model factory and transfer handler map come from the
 * enclosing MainActivitySubcomponentImpl.
 */
package app.di.component;

import android.content.Context;

import androidx.lifecycle.LiveData;
import app.core.user.AuthManager;
import app.connection.ConnectionListener;
import app.device.DeviceConnector;
import app.di.AppModule;
import app.di.AppModule2;
import app.di.AppModule3;
import app.di.DeviceServiceConnection;
import app.di.DeviceServiceConnectionFactory;
import app.di.NetworkModule;
import app.di.WifiConnection;
import app.di.subcomponents.AppLanguageSettingsActivitySubcomponent;
import app.di.subcomponents.CloudFragmentSubcomponent;
import app.di.subcomponents.CodeLoginFragmentSubcomponent;
import app.di.subcomponents.ConnectFragmentSubcomponent;
import app.di.subcomponents.ConnectManualFragmentSubcomponent;
import app.di.subcomponents.DeviceDeleteDialogFragmentSubcomponent;
import app.di.subcomponents.EmptyConnectFragmentSubcomponent;
import app.di.subcomponents.FilterOverlayFragmentSubcomponent;
import app.di.subcomponents.LaunchFragmentSubcomponent;
import app.di.subcomponents.LoginFlowFragmentSubcomponent;
import app.di.subcomponents.LoginFragmentSubcomponent;
import app.di.subcomponents.MainActivitySubcomponent;
import app.di.subcomponents.MediaViewerActivitySubcomponent;
import app.di.subcomponents.NewsActivitySubcomponent;
import app.di.subcomponents.NewsFragmentSubcomponent;
import app.di.subcomponents.OnboardingActivitySubcomponent;
import app.di.subcomponents.PhoneLoginFragmentSubcomponent;
import app.di.subcomponents.ProfileActivitySubcomponent;
import app.di.subcomponents.SettingsFragmentSubcomponent;
import app.di.subcomponents.TrimServiceSubcomponent;
import app.di.subcomponents.WebViewActivitySubcomponent;
import app.files.util.FileManager;
import app.main.MainViewModel;
import app.gallery.BottomSheetFieldSetter;
import app.gallery.DialogFieldSetter;
import app.gallery.FragmentFieldSetter;
import app.gallery.SceneFragmentFieldSetter;
import app.gallery.ViewModelFragmentFieldSetter;
import app.ui.base.cloud.BaseCloudFragmentInjector;
import app.cloud.ui.CloudFilesViewModel;
import app.cloud.ui.CloudFragmentInjector;
import app.ui.navigation.connect.ConnectFragmentInjector;
import app.ui.navigation.connect.ConnectManualFragmentInjector;
import app.ui.navigation.connect.LaunchFragmentInjector;
import app.login.navigation.CodeLoginFragmentInjector;
import app.ui.user.login.LoginFragmentInjector;
import app.login.navigation.PhoneLoginFragmentInjector;
import app.ui.user.settings.SettingsFragmentInjector;
import app.files.sync.SettingsViewModel;
import app.ui.util.QuotaInterceptor;
import by.pellarex.connection.device.WiFi;
import by.pellarex.devices.db.DeviceDatabase;
import by.pellarex.streamvision.StreamVisionApp;
import by.pellarex.streamvision.services.TrimService;
import by.pellarex.streamvision.ui.MainActivity;
import by.pellarex.streamvision.ui.NewsActivity;
import by.pellarex.streamvision.ui.cloud.CloudFragment;
import by.pellarex.streamvision.ui.device.DeviceDeleteDialogFragment;
import by.pellarex.streamvision.ui.device.connect.ConnectFragment;
import by.pellarex.streamvision.ui.device.connect.ConnectManualFragment;
import by.pellarex.streamvision.ui.device.connect.EmptyConnectFragment;
import by.pellarex.streamvision.ui.device.connect.LaunchFragment;
import by.pellarex.streamvision.ui.news.NewsFragment;
import by.pellarex.streamvision.ui.user.login.CodeLoginFragment;
import by.pellarex.streamvision.ui.user.login.LoginFlowFragment;
import by.pellarex.streamvision.ui.user.login.LoginFragment;
import by.pellarex.streamvision.ui.user.login.PhoneLoginFragment;
import by.pellarex.streamvision.ui.user.settings.AppLanguageSettingsActivity;
import by.pellarex.streamvision.ui.user.settings.SettingsFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Root component behind StreamVisionComponent. Its factory classes are inner, non-static classes,
 * so every impl they create can reach this instance through AppComponent.this. Builder is static
 * because it has to run before any instance exists.
 */
public final class AppComponent implements StreamVisionComponent {
    /**
     * Provider fields for app-level objects: calling get() on one yields an instance of its type
     * parameter, and whether repeated calls share an instance depends on how the provider was
     * built.
     */
    public Provider<StreamVisionApp> appProvider;
    public Provider<DeviceDatabase> deviceDatabaseProvider;
    public Provider<FileManager> fileManagerProvider;
    public Provider<QuotaInterceptor> quotaInterceptorProvider;
    /**
     * Providers that yield factories for the profile, media viewer, web view and onboarding
     * activity subcomponents.
     */
    public Provider<ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;
    public Provider<MediaViewerActivitySubcomponent.Factory> mediaViewerActivitySubcomponentFactoryProvider;
    public Provider<WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;
    public Provider<OnboardingActivitySubcomponent.Factory> onboardingActivitySubcomponentFactoryProvider;
    /**
     * Final, so it cannot be replaced once the constructor has assigned it. Builder.build creates
     * a new DeviceServiceConnection for each component it builds.
     */
    public final DeviceServiceConnection deviceServiceConnection;
    /**
     * Final stream of WiFi values, exposed as a wildcard type so a flow of any WiFi subtype fits.
     */
    public final kotlinx.coroutines.flow.StateFlow<? extends WiFi> wifiStateFlow;
    public final NetworkModule networkModule;

    /**
     * Each call builds a new subcomponent for one TrimService. checkNotNull throws
     * NullPointerException on a null service, so no impl is ever created for null.
     */
    public final class TrimServiceSubcomponentFactory implements TrimServiceSubcomponent.Factory {
        public TrimServiceSubcomponentFactory() {}

        @Override
        public TrimServiceSubcomponent create(TrimService service) {
            Preconditions.checkNotNull(service);
            return new TrimServiceSubcomponentImpl(service);
        }
    }

    /**
     * Same pattern for the language settings activity: reject null, then return a new impl for the
     * given activity.
     */
    public final class AppLanguageSettingsActivitySubcomponentFactory implements AppLanguageSettingsActivitySubcomponent.Factory {
        public AppLanguageSettingsActivitySubcomponentFactory() {}

        @Override
        public AppLanguageSettingsActivitySubcomponent create(AppLanguageSettingsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AppLanguageSettingsActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Same pattern for NewsActivity: each create call returns a separate impl instance.
     */
    public final class NewsActivitySubcomponentFactory implements NewsActivitySubcomponent.Factory {
        public NewsActivitySubcomponentFactory() {}

        @Override
        public NewsActivitySubcomponent create(NewsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new NewsActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Activity-level subcomponent. Every fragment factory and impl nested here is an inner class,
     * so they all read the injector, view-model factory and transfer handler map from this
     * instance via MainActivitySubcomponentImpl.this. App-wide objects still come from
     * AppComponent.this.
     */
    public final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
        /**
         * Providers of nine fragment subcomponent factories and of three view models.
         */
        public Provider<LaunchFragmentSubcomponent.Factory> launchFragmentSubcomponentFactoryProvider;
        public Provider<ConnectFragmentSubcomponent.Factory> connectFragmentSubcomponentFactoryProvider;
        public Provider<EmptyConnectFragmentSubcomponent.Factory> emptyConnectFragmentSubcomponentFactoryProvider;
        public Provider<CloudFragmentSubcomponent.Factory> cloudFragmentSubcomponentFactoryProvider;
        public Provider<LoginFlowFragmentSubcomponent.Factory> loginFlowFragmentSubcomponentFactoryProvider;
        public Provider<CodeLoginFragmentSubcomponent.Factory> codeLoginFragmentSubcomponentFactoryProvider;
        public Provider<PhoneLoginFragmentSubcomponent.Factory> phoneLoginFragmentSubcomponentFactoryProvider;
        public Provider<NewsFragmentSubcomponent.Factory> newsFragmentSubcomponentFactoryProvider;
        public Provider<FilterOverlayFragmentSubcomponent.Factory> filterOverlayFragmentSubcomponentFactoryProvider;
        public Provider<MainViewModel> mainViewModelProvider;
        public Provider<CloudFilesViewModel> cloudFilesViewModelProvider;
        public Provider<SettingsViewModel> settingsViewModelProvider;

        /**
         * The activity argument is not stored, and nothing in this impl reads it.
         */
        public MainActivitySubcomponentImpl(MainActivity activity) {}

        public final class NewsFragmentSubcomponentImpl implements NewsFragmentSubcomponent {
            /**
             * The fragment argument is not kept; fields go into whichever fragment is later passed
             * to inject.
             */
            public NewsFragmentSubcomponentImpl(NewsFragment fragment) {}

            @Override
            public void inject(NewsFragment fragment) {
                injectNewsFragment(fragment);
            }

            /**
             * Sets two fields in order: the AndroidInjector, then the view-model factory. Both are
             * obtained by passing the enclosing activity subcomponent to its static accessors, so
             * every fragment of one activity draws on the same activity subcomponent.
             */
            public final NewsFragment injectNewsFragment(NewsFragment fragment) {
                FragmentFieldSetter.setAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(MainActivitySubcomponentImpl.this));
                ViewModelFragmentFieldSetter.setViewModelFactory(fragment, MainActivitySubcomponentImpl.getViewModelFactory(MainActivitySubcomponentImpl.this));
                return fragment;
            }
        }

        /**
         * Inner class, so the impl it creates is bound to the MainActivitySubcomponentImpl that
         * owns this factory.
         */
        public final class NewsFragmentSubcomponentFactory implements NewsFragmentSubcomponent.Factory {
            public NewsFragmentSubcomponentFactory() {}

            @Override
            public NewsFragmentSubcomponent create(NewsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new NewsFragmentSubcomponentImpl(fragment);
            }
        }

        public final class PhoneLoginFragmentSubcomponentImpl implements PhoneLoginFragmentSubcomponent {
            public PhoneLoginFragmentSubcomponentImpl(PhoneLoginFragment fragment) {}

            @Override
            public void inject(PhoneLoginFragment fragment) {
                injectPhoneLoginFragment(fragment);
            }

            /**
             * Sets the same two fields as the news fragment, plus an AuthManager. The AuthManager
             * is fetched by calling get() on the component's provider at injection time, so the
             * fragment gets whatever that provider returns at that moment.
             */
            public final PhoneLoginFragment injectPhoneLoginFragment(PhoneLoginFragment fragment) {
                FragmentFieldSetter.setAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(MainActivitySubcomponentImpl.this));
                ViewModelFragmentFieldSetter.setViewModelFactory(fragment, MainActivitySubcomponentImpl.getViewModelFactory(MainActivitySubcomponentImpl.this));
                PhoneLoginFragmentInjector.injectAuthManager(fragment, (AuthManager) AppComponent.getAuthManagerProvider(AppComponent.this).get());
                return fragment;
            }
        }

        public final class PhoneLoginFragmentSubcomponentFactory implements PhoneLoginFragmentSubcomponent.Factory {
            public PhoneLoginFragmentSubcomponentFactory() {}

            @Override
            public PhoneLoginFragmentSubcomponent create(PhoneLoginFragment fragment) {
                // A null fragment throws NullPointerException here, before any impl is created.
                Preconditions.checkNotNull(fragment);
                return new PhoneLoginFragmentSubcomponentImpl(fragment);
            }
        }

        public final class CodeLoginFragmentSubcomponentImpl implements CodeLoginFragmentSubcomponent {
            public CodeLoginFragmentSubcomponentImpl(CodeLoginFragment fragment) {}

            @Override
            public void inject(CodeLoginFragment fragment) {
                injectCodeLoginFragment(fragment);
            }

            /**
             * Builds on the phone-login set with four more fields. The file repository map comes
             * from AppComponent.createFileRepositoryMap and the transfer handler map from the
             * activity subcomponent. The file storage value is passed on exactly as
             * getFileStorageProvider returns it, without calling get(). That makes six helper
             * calls after the two base fields.
             */
            public final CodeLoginFragment injectCodeLoginFragment(CodeLoginFragment fragment) {
                FragmentFieldSetter.setAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(MainActivitySubcomponentImpl.this));
                ViewModelFragmentFieldSetter.setViewModelFactory(fragment, MainActivitySubcomponentImpl.getViewModelFactory(MainActivitySubcomponentImpl.this));
                CodeLoginFragmentInjector.injectAuthManager(fragment, (AuthManager) AppComponent.getAuthManagerProvider(AppComponent.this).get());
                CodeLoginFragmentInjector.injectFileRepositories(fragment, AppComponent.createFileRepositoryMap(AppComponent.this));
                CodeLoginFragmentInjector.injectTransferHandlers(fragment, MainActivitySubcomponentImpl.getTransferHandlerMap(MainActivitySubcomponentImpl.this));
                CodeLoginFragmentInjector.injectFileStorage(fragment, AppComponent.getFileStorageProvider(AppComponent.this));
                return fragment;
            }
        }

        public final class CodeLoginFragmentSubcomponentFactory implements CodeLoginFragmentSubcomponent.Factory {
            public CodeLoginFragmentSubcomponentFactory() {}

            @Override
            public CodeLoginFragmentSubcomponent create(CodeLoginFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new CodeLoginFragmentSubcomponentImpl(fragment);
            }
        }

        public final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
            public LoginFragmentSubcomponentImpl(LoginFragment fragment) {}

            @Override
            public void inject(LoginFragment fragment) {
                injectLoginFragment(fragment);
            }

            /**
             * Sets the base injector and view-model factory, then AuthManager through get(), then
             * file storage as returned by getFileStorageProvider. It receives no repository or
             * transfer handler maps.
             */
            public final LoginFragment injectLoginFragment(LoginFragment fragment) {
                FragmentFieldSetter.setAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(MainActivitySubcomponentImpl.this));
                ViewModelFragmentFieldSetter.setViewModelFactory(fragment, MainActivitySubcomponentImpl.getViewModelFactory(MainActivitySubcomponentImpl.this));
                LoginFragmentInjector.injectAuthManager(fragment, (AuthManager) AppComponent.getAuthManagerProvider(AppComponent.this).get());
                LoginFragmentInjector.injectFileStorage(fragment, AppComponent.getFileStorageProvider(AppComponent.this));
                return fragment;
            }
        }

        public final class LoginFragmentSubcomponentFactory implements LoginFragmentSubcomponent.Factory {
            public LoginFragmentSubcomponentFactory() {}

            @Override
            public LoginFragmentSubcomponent create(LoginFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new LoginFragmentSubcomponentImpl(fragment);
            }
        }

        public final class LoginFlowFragmentSubcomponentImpl implements LoginFlowFragmentSubcomponent {
            public LoginFlowFragmentSubcomponentImpl(LoginFlowFragment fragment) {}

            @Override
            public void inject(LoginFlowFragment fragment) {
                injectLoginFlowFragment(fragment);
            }

            /**
             * Only the injector is set, through BottomSheetFieldSetter rather than
             * FragmentFieldSetter. No view-model factory or other field is written.
             */
            public final LoginFlowFragment injectLoginFlowFragment(LoginFlowFragment fragment) {
                BottomSheetFieldSetter.setAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(MainActivitySubcomponentImpl.this));
                return fragment;
            }
        }

        public final class LoginFlowFragmentSubcomponentFactory implements LoginFlowFragmentSubcomponent.Factory {
            public LoginFlowFragmentSubcomponentFactory() {}

            @Override
            public LoginFlowFragmentSubcomponent create(LoginFlowFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new LoginFlowFragmentSubcomponentImpl(fragment);
            }
        }

        public final class DeviceDeleteDialogFragmentSubcomponentImpl implements DeviceDeleteDialogFragmentSubcomponent {
            public DeviceDeleteDialogFragmentSubcomponentImpl(DeviceDeleteDialogFragment fragment) {}

            @Override
            public void inject(DeviceDeleteDialogFragment fragment) {
                injectDeviceDeleteDialogFragment(fragment);
            }

            /**
             * Only the injector is set, through DialogFieldSetter. Injecting a second time simply
             * overwrites that one field.
             */
            public final DeviceDeleteDialogFragment injectDeviceDeleteDialogFragment(DeviceDeleteDialogFragment fragment) {
                DialogFieldSetter.setAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(MainActivitySubcomponentImpl.this));
                return fragment;
            }
        }

        public final class DeviceDeleteDialogFragmentSubcomponentFactory implements DeviceDeleteDialogFragmentSubcomponent.Factory {
            public DeviceDeleteDialogFragmentSubcomponentFactory() {}

            @Override
            public DeviceDeleteDialogFragmentSubcomponent create(DeviceDeleteDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new DeviceDeleteDialogFragmentSubcomponentImpl(fragment);
            }
        }

        public final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
            public SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {}

            @Override
            public void inject(SettingsFragment fragment) {
                injectSettingsFragment(fragment);
            }

            /**
             * Sets eight fields. ConnectionListener, AuthManager and the state LiveData are
             * fetched eagerly with get() during injection. DeviceCache is wrapped by
             * DoubleCheck.lazy, so its provider is consulted only when the fragment first reads
             * it, and that result is reused afterwards. The LiveData is cast to the raw type, and
             * the news repository comes from AppComponent.getNewsRepository.
             */
            public final SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
                FragmentFieldSetter.setAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(MainActivitySubcomponentImpl.this));
                ViewModelFragmentFieldSetter.setViewModelFactory(fragment, MainActivitySubcomponentImpl.getViewModelFactory(MainActivitySubcomponentImpl.this));
                SettingsFragmentInjector.injectConnectionListener(fragment, (ConnectionListener) AppComponent.getConnectionListenerProvider(AppComponent.this).get());
                SettingsFragmentInjector.injectAuthManager(fragment, (AuthManager) AppComponent.getAuthManagerProvider(AppComponent.this).get());
                // DoubleCheck.lazy defers the provider's get() until first use and caches the
                // result, so creating the fragment never forces the device cache to be built.
                SettingsFragmentInjector.injectDeviceCache(fragment, DoubleCheck.lazy(AppComponent.getDeviceCacheProvider(AppComponent.this)));
                SettingsFragmentInjector.injectStateLiveData(fragment, (LiveData) AppComponent.getStateLiveDataProvider(AppComponent.this).get());
                SettingsFragmentInjector.injectFileStorage(fragment, AppComponent.getFileStorageProvider(AppComponent.this));
                SettingsFragmentInjector.injectNewsRepository(fragment, AppComponent.getNewsRepository(AppComponent.this));
                return fragment;
            }
        }

        public final class SettingsFragmentSubcomponentFactory implements SettingsFragmentSubcomponent.Factory {
            public SettingsFragmentSubcomponentFactory() {}

            @Override
            public SettingsFragmentSubcomponent create(SettingsFragment fragment) {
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
             * The five BaseCloudFragmentInjector calls run first and fill the shared cloud fields.
             * The three CloudFragmentInjector calls then fill this fragment's own fields.
             * Cloud-state LiveData is fetched from its provider twice, once for each injector, so
             * the two fields hold the results of two separate get() calls.
             */
            public final CloudFragment injectCloudFragment(CloudFragment fragment) {
                FragmentFieldSetter.setAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(MainActivitySubcomponentImpl.this));
                ViewModelFragmentFieldSetter.setViewModelFactory(fragment, MainActivitySubcomponentImpl.getViewModelFactory(MainActivitySubcomponentImpl.this));
                BaseCloudFragmentInjector.injectCloudStateLiveData(fragment, (LiveData) AppComponent.getCloudStateLiveDataProvider(AppComponent.this).get());
                // The device service is produced on each injection by
                // DeviceServiceConnectionFactory.provide, applied to the result of
                // AppComponent.provideDeviceModule.
                BaseCloudFragmentInjector.injectDeviceService(fragment, DeviceServiceConnectionFactory.provide(AppComponent.provideDeviceModule(AppComponent.this)));
                BaseCloudFragmentInjector.injectFileStorage(fragment, AppComponent.getFileStorageProvider(AppComponent.this));
                BaseCloudFragmentInjector.injectTransferHandlers(fragment, MainActivitySubcomponentImpl.getTransferHandlerMap(MainActivitySubcomponentImpl.this));
                BaseCloudFragmentInjector.injectFileManager(fragment, (FileManager) AppComponent.getFileManagerProvider(AppComponent.this).get());
                CloudFragmentInjector.injectStateLiveData(fragment, (LiveData) AppComponent.getStateLiveDataProvider(AppComponent.this).get());
                CloudFragmentInjector.injectCloudStateLiveData(fragment, (LiveData) AppComponent.getCloudStateLiveDataProvider(AppComponent.this).get());
                CloudFragmentInjector.injectFileRepositories(fragment, AppComponent.createFileRepositoryMap(AppComponent.this));
                return fragment;
            }
        }

        public final class CloudFragmentSubcomponentFactory implements CloudFragmentSubcomponent.Factory {
            public CloudFragmentSubcomponentFactory() {}

            @Override
            public CloudFragmentSubcomponent create(CloudFragment fragment) {
                // Rejects null, then returns a cloud impl tied to the current activity
                // subcomponent.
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

            /**
             * Sets the injector without a view-model factory. The device cache is wrapped lazily
             * with DoubleCheck.lazy, and the Wi-Fi state flow is passed on as
             * AppComponent.getWifiStateFlow returns it.
             */
            public final ConnectManualFragment injectConnectManualFragment(ConnectManualFragment fragment) {
                FragmentFieldSetter.setAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(MainActivitySubcomponentImpl.this));
                ConnectManualFragmentInjector.injectDeviceCache(fragment, DoubleCheck.lazy(AppComponent.getDeviceCacheProvider(AppComponent.this)));
                ConnectManualFragmentInjector.injectWifiStateFlow(fragment, AppComponent.getWifiStateFlow(AppComponent.this));
                return fragment;
            }
        }

        public final class ConnectManualFragmentSubcomponentFactory implements ConnectManualFragmentSubcomponent.Factory {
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
             * Only the injector is set. This impl reads no AppComponent state at all.
             */
            public final EmptyConnectFragment injectEmptyConnectFragment(EmptyConnectFragment fragment) {
                FragmentFieldSetter.setAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(MainActivitySubcomponentImpl.this));
                return fragment;
            }
        }

        public final class EmptyConnectFragmentSubcomponentFactory implements EmptyConnectFragmentSubcomponent.Factory {
            public EmptyConnectFragmentSubcomponentFactory() {}

            @Override
            public EmptyConnectFragmentSubcomponent create(EmptyConnectFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new EmptyConnectFragmentSubcomponentImpl(fragment);
            }
        }

        public final class ConnectFragmentSubcomponentImpl implements ConnectFragmentSubcomponent {
            public ConnectFragmentSubcomponentImpl(ConnectFragment fragment) {}

            @Override
            public void inject(ConnectFragment fragment) {
                injectConnectFragment(fragment);
            }

            /**
             * Uses SceneFragmentFieldSetter for the injector and sets no view-model factory. Then
             * it sets a lazily wrapped device cache, the Wi-Fi state flow, and a
             * ConnectionListener and DeviceConnector, both fetched eagerly with get() at injection
             * time.
             */
            public final ConnectFragment injectConnectFragment(ConnectFragment fragment) {
                SceneFragmentFieldSetter.setAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(MainActivitySubcomponentImpl.this));
                ConnectFragmentInjector.injectDeviceCache(fragment, DoubleCheck.lazy(AppComponent.getDeviceCacheProvider(AppComponent.this)));
                ConnectFragmentInjector.injectWifiStateFlow(fragment, AppComponent.getWifiStateFlow(AppComponent.this));
                ConnectFragmentInjector.injectConnectionListener(fragment, (ConnectionListener) AppComponent.getConnectionListenerProvider(AppComponent.this).get());
                ConnectFragmentInjector.injectDeviceConnector(fragment, (DeviceConnector) AppComponent.getDeviceConnectorProvider(AppComponent.this).get());
                return fragment;
            }
        }

        public final class ConnectFragmentSubcomponentFactory implements ConnectFragmentSubcomponent.Factory {
            public ConnectFragmentSubcomponentFactory() {}

            @Override
            public ConnectFragmentSubcomponent create(ConnectFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ConnectFragmentSubcomponentImpl(fragment);
            }
        }

        public final class LaunchFragmentSubcomponentImpl implements LaunchFragmentSubcomponent {
            public LaunchFragmentSubcomponentImpl(LaunchFragment fragment) {}

            @Override
            public void inject(LaunchFragment fragment) {
                injectLaunchFragment(fragment);
            }

            /**
             * Sets the injector, a lazily wrapped device cache, the Wi-Fi state flow and an
             * eagerly fetched ConnectionListener. It sets the same fields as the connect fragment
             * minus DeviceConnector, and uses the plain FragmentFieldSetter.
             */
            public final LaunchFragment injectLaunchFragment(LaunchFragment fragment) {
                FragmentFieldSetter.setAndroidInjector(fragment, MainActivitySubcomponentImpl.getAndroidInjector(MainActivitySubcomponentImpl.this));
                LaunchFragmentInjector.injectDeviceCache(fragment, DoubleCheck.lazy(AppComponent.getDeviceCacheProvider(AppComponent.this)));
                LaunchFragmentInjector.injectWifiStateFlow(fragment, AppComponent.getWifiStateFlow(AppComponent.this));
                LaunchFragmentInjector.injectConnectionListener(fragment, (ConnectionListener) AppComponent.getConnectionListenerProvider(AppComponent.this).get());
                return fragment;
            }
        }

        public final class LaunchFragmentSubcomponentFactory implements LaunchFragmentSubcomponent.Factory {
            public LaunchFragmentSubcomponentFactory() {}

            @Override
            public LaunchFragmentSubcomponent create(LaunchFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new LaunchFragmentSubcomponentImpl(fragment);
            }
        }
    }

    /**
     * Each create call makes a new activity subcomponent. Because the impl keeps no reference to
     * the activity, two calls for the same activity produce two separate subcomponents with
     * separate nested factories.
     */
    public final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
        public MainActivitySubcomponentFactory() {}

        @Override
        public MainActivitySubcomponent create(MainActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MainActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Each setter rejects null immediately and returns this for chaining, so calls can come in any
     * order. build then fails unless all five values have been set.
     */
    public static final class Builder implements StreamVisionComponent.Builder {
        public AppModule appModule;
        public WifiConnection wifiConnection;
        public kotlinx.coroutines.flow.StateFlow<? extends WiFi> wifiStateFlow;
        public Context context;
        public kotlinx.coroutines.flow.StateFlow<Boolean> connectivityFlow;

        public Builder() {}

        @Override
        public StreamVisionComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when a field
            // is still null. The two StateFlow checks report the same class, so the message alone
            // does not show which flow was left unset.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            Preconditions.checkBuilderRequirement(wifiConnection, WifiConnection.class);
            Preconditions.checkBuilderRequirement(wifiStateFlow, kotlinx.coroutines.flow.StateFlow.class);
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(connectivityFlow, kotlinx.coroutines.flow.StateFlow.class);
            // AppModule2, DeviceServiceConnection, AppModule3 and NetworkModule are created here
            // rather than supplied. Calling build twice on one Builder gives two components that
            // share the five supplied objects but have separate copies of these four.
            return new AppComponent(appModule, wifiConnection, new AppModule2(), new DeviceServiceConnection(), new AppModule3(), new NetworkModule(), wifiStateFlow, context,
                    connectivityFlow);
        }

        @Override
        public Builder context(Context context) {
            // Null fails here with NullPointerException instead of surfacing later as an
            // IllegalStateException from build.
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public Builder connectivityProvider(kotlinx.coroutines.flow.StateFlow<Boolean> connectivityFlow) {
            // Only null is rejected. The Boolean values the flow carries are not inspected.
            this.connectivityFlow = Preconditions.checkNotNull(connectivityFlow);
            return this;
        }

        @Override
        public Builder appModule(AppModule appModule) {
            // A second call replaces the earlier module, and only the last value set reaches
            // build.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        @Override
        public Builder wifiConnection(WifiConnection wifiConnection) {
            // Last call wins, as with every setter here.
            this.wifiConnection = Preconditions.checkNotNull(wifiConnection);
            return this;
        }

        @Override
        public Builder wifiProvider(kotlinx.coroutines.flow.StateFlow<? extends WiFi> wifiStateFlow) {
            // Stored in the field that build later checks against the StateFlow class.
            this.wifiStateFlow = Preconditions.checkNotNull(wifiStateFlow);
            return this;
        }
    }
}
