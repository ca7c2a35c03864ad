/*
 * Wires the app's activities, services, fragments and dialogs to their dependencies through
 * dagger.android subcomponents nested inside one top-level component. Each builder's create checks
 * that its instance is non-null and returns a new component for that one instance. Each
 * per-activity component builds a DispatchingAndroidInjector from a map keyed by class. That map
 * holds thirteen shared top-level entries plus the builder providers for the activity's own
 * fragments and dialogs. Child components hand the enclosing activity's injector to their fragment
 * or dialog, and the language, onboarding and web-view injections also set a DeviceRepository
 * taken from the top-level component. The per-activity components that own builder providers
 * assign them in initialize, called from their constructor, before any map reads them.
 */
package app.di.component;

import app.cloud.ui.FileRenameDialogInjector;
import app.devices.DeviceRepository;
import app.di.ConnectionAppModule;
import app.di.DeviceServiceConnection;
import app.di.NetworkModule;
import app.di.WifiConnection;
import app.di.subcomponents.AppLanguageSettingsActivitySubcomponent;
import app.di.subcomponents.AppLanguageSettingsFragmentSubcomponent;
import app.di.subcomponents.BetaTestDialogFragmentSubcomponent;
import app.di.subcomponents.ChangesWillNotBeSavedDialogSubcomponent;
import app.di.subcomponents.ChooseDestinationForFileRenameDialogFragmentSubcomponent;
import app.di.subcomponents.CodeLoginFragmentSubcomponent;
import app.di.subcomponents.DeviceActivitySubcomponent;
import app.di.subcomponents.DeviceDetailActivitySubcomponent;
import app.di.subcomponents.FileRenameDialogFragmentSubcomponent;
import app.di.subcomponents.GooglePlayServiceDialogFragmentSubcomponent;
import app.di.subcomponents.LoadManagerPagerDialogFragmentSubcomponent;
import app.di.subcomponents.LoginFlowFragmentSubcomponent;
import app.di.subcomponents.LoginFragmentSubcomponent;
import app.di.subcomponents.MainActivitySubcomponent;
import app.di.subcomponents.MediaViewerActivitySubcomponent;
import app.di.subcomponents.MediaViewerDeleteFileDialogFragmentSubcomponent;
import app.di.subcomponents.MediaViewerFragmentSubcomponent;
import app.di.subcomponents.NewsActivitySubcomponent;
import app.di.subcomponents.NotificationServiceSubcomponent;
import app.di.subcomponents.OnboardingActivitySubcomponent;
import app.di.subcomponents.PhoneLoginFragmentSubcomponent;
import app.di.subcomponents.ProfileActivitySubcomponent;
import app.di.subcomponents.SaveAsNewFileDialogFragmentSubcomponent;
import app.di.subcomponents.SaveVideoDialogSubcomponent;
import app.di.subcomponents.ShareFileDialogFragmentSubcomponent;
import app.di.subcomponents.SupportDevicesActivitySubcomponent;
import app.di.subcomponents.TrimServiceSubcomponent;
import app.di.subcomponents.VideoEditFragmentSubcomponent;
import app.di.subcomponents.WaitDownloadToFinishDialogFragmentSubcomponent;
import app.di.subcomponents.WebViewActivitySubcomponent;
import app.factory.AppViewModelFactory;
import app.files.sync.AppProviderFactory;
import app.files.sync.LanguageViewModel;
import app.gallery.DialogFieldSetter;
import app.gallery.FragmentFieldSetter;
import app.gallery.ViewBindingFieldSetters;
import app.gallery.ViewModelFragmentFieldSetter;
import app.rating.RatingManager;
import by.pellarex.connection.device.WiFi;
import by.pellarex.streamvision.services.NotificationService;
import by.pellarex.streamvision.services.TrimService;
import by.pellarex.streamvision.ui.BetaTestDialogFragment;
import by.pellarex.streamvision.ui.DeviceActivity;
import by.pellarex.streamvision.ui.DeviceDetailActivity;
import by.pellarex.streamvision.ui.MainActivity;
import by.pellarex.streamvision.ui.MediaViewerActivity;
import by.pellarex.streamvision.ui.NewsActivity;
import by.pellarex.streamvision.ui.ProfileActivity;
import by.pellarex.streamvision.ui.WebViewActivity;
import by.pellarex.streamvision.ui.cloud.FileRenameDialogFragment;
import by.pellarex.streamvision.ui.cloud.ShareFileDialogFragment;
import by.pellarex.streamvision.ui.device.gallery.WaitDownloadToFinishDialogFragment;
import by.pellarex.streamvision.ui.loadmanager.LoadManagerPagerDialogFragment;
import by.pellarex.streamvision.ui.media_viewer.ChangesWillNotBeSavedDialog;
import by.pellarex.streamvision.ui.media_viewer.ChooseDestinationForFileRenameDialogFragment;
import by.pellarex.streamvision.ui.media_viewer.MediaViewerDeleteFileDialogFragment;
import by.pellarex.streamvision.ui.media_viewer.MediaViewerFragment;
import by.pellarex.streamvision.ui.media_viewer.SaveAsNewFileDialogFragment;
import by.pellarex.streamvision.ui.media_viewer.SaveVideoDialog;
import by.pellarex.streamvision.ui.media_viewer.VideoEditFragment;
import by.pellarex.streamvision.ui.onboarding.OnboardingActivity;
import by.pellarex.streamvision.ui.support.SupportDevicesActivity;
import by.pellarex.streamvision.ui.user.login.CodeLoginFragment;
import by.pellarex.streamvision.ui.user.login.GooglePlayServiceDialogFragment;
import by.pellarex.streamvision.ui.user.login.LoginFlowFragment;
import by.pellarex.streamvision.ui.user.login.LoginFragment;
import by.pellarex.streamvision.ui.user.login.PhoneLoginFragment;
import by.pellarex.streamvision.ui.user.settings.AppLanguageSettingsActivity;
import by.pellarex.streamvision.ui.user.settings.AppLanguageSettingsFragment;
import by.pellarex.streamvision.ui.user.settings.SyncSettingsActivity;

import java.util.Collections;
import java.util.Map;

/**
 * Top-level component. Its builders and per-screen components are inner, non-static classes, so
 * each instance is tied to one AppComponent and passes AppComponent.this to the shared provide and
 * get helpers.
 */
public final class AppComponent implements StreamVisionComponent {
    /**
     * Provider typed for DeviceRepository. The activity injections below get their
     * DeviceRepository by calling provideAppPreferences(AppComponent.this).get() and casting the
     * result, so a change in what that helper returns reaches each of them.
     */
    public javax.inject.Provider<DeviceRepository> appPreferencesProvider;
    /**
     * Provider typed for RatingManager. Like the builder-provider fields, it is a public non-final
     * field, so other code can replace it after construction, unlike the five final fields further
     * down.
     */
    public javax.inject.Provider<RatingManager> preferencesProvider;

    /**
     * Provider fields for the top-level subcomponent builders. get() yields a builder, and that
     * builder's create(instance) returns the component for one MainActivity; the fields below
     * follow the same two steps for their own activity or service type.
     */
    public javax.inject.Provider<MainActivitySubcomponent.Builder> mainActivityFactory;

    public javax.inject.Provider<ProfileActivitySubcomponent.Builder> profileActivityFactory;

    public javax.inject.Provider<NewsActivitySubcomponent.Builder> newsActivityFactory;

    public javax.inject.Provider<MediaViewerActivitySubcomponent.Builder>
    mediaViewerActivityFactory;

    public javax.inject.Provider<WebViewActivitySubcomponent.Builder>
    webViewActivityFactory;

    public javax.inject.Provider<OnboardingActivitySubcomponent.Builder> onboardingActivityFactory;

    public javax.inject.Provider<AppLanguageSettingsActivitySubcomponent.Builder>
    appLanguageSettingsActivityFactory;

    public javax.inject.Provider<DeviceDetailActivitySubcomponent.Builder> deviceDetailActivityFactory;

    public javax.inject.Provider<SupportDevicesActivitySubcomponent.Builder> supportDevicesActivityFactory;

    /**
     * Builder provider for TrimService, the only service among these fields; it follows the same
     * get-then-create steps as the activity builder providers.
     */
    public javax.inject.Provider<TrimServiceSubcomponent.Builder> trimServiceFactory;

    /**
     * Builder provider for DeviceActivity. The matching DeviceActivityBuilder differs from the
     * other builders by also passing a fresh ConnectionAppModule into the component it creates.
     */
    public javax.inject.Provider<DeviceActivitySubcomponent.Builder> deviceActivityFactory;

    /**
     * Final fields, so Java requires each to be assigned exactly once while the AppComponent is
     * constructed. The same object then stays in place for as long as this component lives.
     */
    public final WifiConnection fileModule;
    /**
     * StateFlow carrying a WiFi value or a WiFi subtype; as a StateFlow it always holds a current
     * value, which a new collector receives first.
     */
    public final kotlinx.coroutines.flow.StateFlow<? extends WiFi> wifiProvider;
    /**
     * Boolean StateFlow; readers can take its current value at any moment or collect later
     * changes.
     */
    public final kotlinx.coroutines.flow.StateFlow<Boolean> connectivityFlow;
    public final NetworkModule networkModule;
    public final DeviceServiceConnection appModule2;

    /**
     * Builder for the TrimService component. Each create call returns a new TrimComponentImpl, so
     * no component is shared between service instances.
     */
    public final class TrimServiceBuilder implements TrimServiceSubcomponent.Builder {
        public TrimServiceBuilder() {
        }

        @Override
        public TrimServiceSubcomponent create(TrimService instance) {
            // dagger's checkNotNull throws NullPointerException for a null service, so a component
            // is never built without its instance.
            dagger.internal.Preconditions.checkNotNull(instance);
            return new TrimComponentImpl(instance);
        }
    }

    /**
     * Same create contract for NotificationService: null is rejected, and each call builds a
     * separate NotificationServiceComponentImpl.
     */
    public final class NotificationServiceBuilder implements NotificationServiceSubcomponent.Builder {
        public NotificationServiceBuilder() {
        }

        @Override
        public NotificationServiceSubcomponent create(NotificationService instance) {
            dagger.internal.Preconditions.checkNotNull(instance);
            return new NotificationServiceComponentImpl(instance);
        }
    }

    /**
     * NewsActivity builder; after the null check, the activity passed to create becomes the only
     * constructor argument of a new NewsActivityComponent.
     */
    public final class NewsActivityBuilder implements NewsActivitySubcomponent.Builder {
        public NewsActivityBuilder() {

        }

        @Override
        public NewsActivitySubcomponent create(NewsActivity instance) {
            dagger.internal.Preconditions.checkNotNull(instance);
            return new NewsActivityComponent(instance);
        }
    }


    /**
     * MainActivity builder; it returns one new MainActivityComponentImpl per create call, after
     * the null check.
     */
    public final class MainActivityBuilder implements MainActivitySubcomponent.Builder {
        public MainActivityBuilder() {
        }

        @Override
        public MainActivitySubcomponent create(MainActivity instance) {
            dagger.internal.Preconditions.checkNotNull(instance);
            return new MainActivityComponentImpl(instance);
        }
    }

    /**
     * DeviceDetailActivity builder with the same null check, returning one new
     * DeviceDetailActivityComponentImpl per call.
     */
    public final class DeviceDetailActivityBuilder implements DeviceDetailActivitySubcomponent.Builder {
        public DeviceDetailActivityBuilder() {
        }

        @Override
        public DeviceDetailActivitySubcomponent create(DeviceDetailActivity instance) {
            dagger.internal.Preconditions.checkNotNull(instance);
            return new DeviceDetailActivityComponentImpl(instance);
        }
    }

    /**
     * Component for one AppLanguageSettingsActivity. It owns the builder provider for
     * AppLanguageSettingsFragment, so fragments injected through this activity's injector get
     * their own nested components.
     */
    public final class AppLanguageSettingsActivityComponentImpl
            implements AppLanguageSettingsActivitySubcomponent {
        /**
         * Assigned in initialize and read by createProviderMap, which stores the field's current
         * value. It must therefore be set before any injector is built, and the constructor
         * guarantees this by calling initialize first.
         */
        public javax.inject.Provider<AppLanguageSettingsFragmentSubcomponent.Builder> appLanguageSettingsFragmentBuilderProvider;

        /**
         * Runs initialize immediately, so the fragment builder provider exists before inject or
         * createInjectorMap can be called.
         */
        public AppLanguageSettingsActivityComponentImpl(AppLanguageSettingsActivity activity) {
            initialize(activity);
        }

        /**
         * Lets the nested fragment component obtain an injector from this enclosing instance. Each
         * call builds a new DispatchingAndroidInjector and a new map, and nothing is cached.
         */
        public static dagger.android.DispatchingAndroidInjector injectorOf(AppLanguageSettingsActivityComponentImpl component) {
            return component.createInjectorMap();
        }

        public final void initialize(final AppLanguageSettingsActivity activity) {
            // Anonymous provider whose get() returns a new
            // AppLanguageSettingsFragmentSubcomponentBuilder on every call, so each fragment gets
            // its own builder and component.
            this.appLanguageSettingsFragmentBuilderProvider =
                    new javax.inject.Provider<AppLanguageSettingsFragmentSubcomponent.Builder>() {


                        @Override
                        public AppLanguageSettingsFragmentSubcomponent.Builder
                        get() {
                            return new AppLanguageSettingsFragmentSubcomponentBuilder();
                        }
                    };
        }

        public final dagger.android.DispatchingAndroidInjector<Object> createInjectorMap() {
            // The second map argument, which holds the string-keyed factories, is empty, so
            // lookups depend only on the class keys from createProviderMap.
            return dagger.android.DispatchingAndroidInjector_Factory.newInstance(createProviderMap(), Collections.emptyMap());
        }

        public final Map<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>> createProviderMap() {

            // Fourteen class-keyed entries: the thirteen shared top-level ones (MainActivity
            // through DeviceActivity), which are also listed in the onboarding and media-viewer
            // maps, plus this activity's own AppLanguageSettingsFragment entry. An object whose
            // class has no key here cannot be injected through this injector. Example: injecting
            // an AppLanguageSettingsFragment finds the last entry, gets a builder from it, and
            // create returns an AppLanguageSettingsFragmentComponentImpl.
            return dagger.internal.MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>b(14)
                    .c(MainActivity.class, (javax.inject.Provider) provideMainActivityFactory(AppComponent.this))
                    .c(ProfileActivity.class, (javax.inject.Provider) provideProfileActivityFactory(AppComponent.this))
                    .c(NewsActivity.class, (javax.inject.Provider) provideNewsActivityFactory(AppComponent.this))
                    .c(MediaViewerActivity.class, (javax.inject.Provider) provideMediaViewerActivityFactory(AppComponent.this))
                    .c(WebViewActivity.class, (javax.inject.Provider) provideWebViewActivityFactory(AppComponent.this))
                    .c(OnboardingActivity.class, (javax.inject.Provider) provideOnboardingActivityFactory(AppComponent.this))
                    .c(AppLanguageSettingsActivity.class, (javax.inject.Provider) provideAppLanguageSettingsActivityFactory(AppComponent.this))
                    .c(DeviceDetailActivity.class, (javax.inject.Provider) provideDeviceDetailActivityFactory(AppComponent.this))
                    .c(SupportDevicesActivity.class, (javax.inject.Provider) provideSupportDevicesActivityFactory(AppComponent.this))
                    .c(TrimService.class, (javax.inject.Provider) provideTrimServiceFactory(AppComponent.this))
                    .c(NotificationService.class, (javax.inject.Provider) provideNotificationServiceFactory(AppComponent.this))
                    .c(SyncSettingsActivity.class, (javax.inject.Provider) provideSyncSettingsActivityFactory(AppComponent.this))
                    .c(DeviceActivity.class, (javax.inject.Provider) provideDeviceActivityFactory(AppComponent.this))
                    .c(AppLanguageSettingsFragment.class, (javax.inject.Provider) (javax.inject.Provider<?>) this.appLanguageSettingsFragmentBuilderProvider)
                    .a();
        }

        @Override
        public void inject(AppLanguageSettingsActivity appLanguageSettingsActivity) {
            // Delegates to injectAppLanguageSettingsActivity and drops the instance it returns.
            injectAppLanguageSettingsActivity(appLanguageSettingsActivity);
        }

        /**
         * Sets the activity's injected fields in two steps and returns the same instance it
         * received.
         */
        public final AppLanguageSettingsActivity injectAppLanguageSettingsActivity
                (AppLanguageSettingsActivity instance) {
            // The activity receives a freshly built injector whose map contains the
            // AppLanguageSettingsFragment entry, so fragments injected through it reach this
            // component's fragment builder.
            ViewBindingFieldSetters.setRequestCallback(instance,
                    createInjectorMap());
            // The DeviceRepository comes from the top-level provideAppPreferences provider, and
            // get() runs again on every injection of this activity.
            ViewBindingFieldSetters.setResultHandler(instance,
                    (DeviceRepository) AppComponent.provideAppPreferences(AppComponent.this).get());
            return instance;
        }

        /**
         * Component for one AppLanguageSettingsFragment. It is nested inside the activity
         * component so it can reach that activity's injector through
         * AppLanguageSettingsActivityComponentImpl.this.
         */
        public final class AppLanguageSettingsFragmentComponentImpl
                implements AppLanguageSettingsFragmentSubcomponent {


            /**
             * Provider for the only view model this fragment component exposes; it is assigned in
             * initialize.
             */
            public javax.inject.Provider<LanguageViewModel> languageViewModelProvider;

            public AppLanguageSettingsFragmentComponentImpl(
                    AppLanguageSettingsFragment appLanguageSettingsFragment) {
                // initialize must run here because createViewModelMap reads
                // languageViewModelProvider.
                initialize(appLanguageSettingsFragment);
            }

            /**
             * Builds a new AppViewModelFactory around a fresh view-model map on each call;
             * injectAppLanguageSettingsFragment calls it once per injection.
             */
            public final AppViewModelFactory buildViewModelComponent() {
                return new AppViewModelFactory(createViewModelMap());
            }

            public final Map<Class<? extends androidx.lifecycle.ViewModel>, javax.inject.Provider<androidx.lifecycle.ViewModel>> createViewModelMap() {
                // Immutable single-entry map in which LanguageViewModel maps to
                // languageViewModelProvider, and no other ViewModel class has a key. The double
                // cast through a raw Provider lets a Provider of LanguageViewModel sit in a map of
                // Provider of ViewModel.
                return Collections.<Class<? extends androidx.lifecycle.ViewModel>,
                        javax.inject.Provider<androidx.lifecycle.ViewModel>>singletonMap(LanguageViewModel.class, (javax.inject.Provider) (javax.inject.Provider<?>)
                        this.languageViewModelProvider);
            }

            public final void initialize(final AppLanguageSettingsFragment appLanguageSettingsFragment) {
                // The LanguageViewModel provider is built by AppProviderFactory.create from the
                // provider that getPreferencesProvider(AppComponent.this) returns, so it draws on
                // a provider held by the top-level component rather than by this fragment
                // component.
                this.languageViewModelProvider =
                        AppProviderFactory.create(AppComponent.getPreferencesProvider(AppComponent.this));
            }

            @Override
            public void inject(AppLanguageSettingsFragment appLanguageSettingsFragment) {
                // Delegates to injectAppLanguageSettingsFragment and ignores its return value.
                injectAppLanguageSettingsFragment(appLanguageSettingsFragment);
            }

            public final AppLanguageSettingsFragment injectAppLanguageSettingsFragment
                    (AppLanguageSettingsFragment instance) {
                // The fragment's callback is an injector built fresh by injectorOf on the
                // enclosing activity component, so it carries the same fourteen keys as the
                // activity's own injector.
                FragmentFieldSetter.setFragmentCallback(instance,
                        AppLanguageSettingsActivityComponentImpl.injectorOf(AppLanguageSettingsActivityComponentImpl.this));
                // The delegate set here is a new AppViewModelFactory whose map knows only
                // LanguageViewModel.
                ViewModelFragmentFieldSetter.setFragmentDelegate(instance,
                        buildViewModelComponent());
                return instance;
            }

        }

        /**
         * Builder handed out by appLanguageSettingsFragmentBuilderProvider. Because it is an inner
         * class of the activity component, the fragment component it creates stays tied to that
         * activity component.
         */
        public final class AppLanguageSettingsFragmentSubcomponentBuilder implements
                AppLanguageSettingsFragmentSubcomponent.Builder {
            public AppLanguageSettingsFragmentSubcomponentBuilder() {
            }

            @Override
            public AppLanguageSettingsFragmentSubcomponent
            create(AppLanguageSettingsFragment instance) {
                // A null fragment throws NullPointerException here, before any component is built.
                dagger.internal.Preconditions.checkNotNull(instance);
                return new AppLanguageSettingsFragmentComponentImpl(instance);
            }
        }
    }

    /**
     * Component for one OnboardingActivity. It is shaped like the language-settings component, but
     * its own child entry is BetaTestDialogFragment, and the dialog component needs no view model.
     */
    public final class OnboardingActivityComponentImpl implements OnboardingActivitySubcomponent {

        public OnboardingActivityComponentImpl(OnboardingActivity activity) {
            // Assigns betaTestBuilderProvider first. That field is declared further down without
            // an initializer, so the value set here survives construction.
            initialize(activity);
        }

        /**
         * Static accessor through which the nested beta-test dialog component gets a new injector
         * built by this activity component.
         */
        public static dagger.android.DispatchingAndroidInjector injectorOf(OnboardingActivityComponentImpl component) {
            return component.createInjectorMap();
        }

        public final void initialize(final OnboardingActivity activity) {
            // Every get() returns a new BetaTestDialogFragmentSubcomponentBuilder, so no builder
            // is reused between dialogs.
            this.betaTestBuilderProvider =
                    new javax.inject.Provider<BetaTestDialogFragmentSubcomponent.Builder>() {


                        @Override
                        public BetaTestDialogFragmentSubcomponent.Builder get() {
                            return new BetaTestDialogFragmentSubcomponentBuilder();
                        }
                    };
        }

        public final dagger.android.DispatchingAndroidInjector<Object> createInjectorMap() {
            // Built the same way as the other activity injectors: class-keyed providers only, plus
            // an empty string-keyed map.
            return dagger.android.DispatchingAndroidInjector_Factory.newInstance(createProviderMap(), Collections.emptyMap());
        }

        public final Map<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>> createProviderMap() {

            // Fourteen entries: the thirteen shared top-level classes and BetaTestDialogFragment.
            // Example: a BetaTestDialogFragment injected through this injector resolves to
            // betaTestBuilderProvider, whose builder makes a BetaTestDialogFragmentComponentImpl
            // that sets only the dialog callback. A media-viewer fragment such as
            // MediaViewerFragment has no key here and cannot be injected through this injector.
            return dagger.internal.MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>b(14)
                    .c(MainActivity.class, (javax.inject.Provider) provideMainActivityFactory(AppComponent.this))
                    .c(ProfileActivity.class, (javax.inject.Provider) provideProfileActivityFactory(AppComponent.this))
                    .c(NewsActivity.class, (javax.inject.Provider) provideNewsActivityFactory(AppComponent.this))
                    .c(MediaViewerActivity.class, (javax.inject.Provider) provideMediaViewerActivityFactory(AppComponent.this))
                    .c(WebViewActivity.class, (javax.inject.Provider) provideWebViewActivityFactory(AppComponent.this))
                    .c(OnboardingActivity.class, (javax.inject.Provider) provideOnboardingActivityFactory(AppComponent.this))
                    .c(AppLanguageSettingsActivity.class, (javax.inject.Provider) provideAppLanguageSettingsActivityFactory(AppComponent.this))
                    .c(DeviceDetailActivity.class, (javax.inject.Provider) provideDeviceDetailActivityFactory(AppComponent.this))
                    .c(SupportDevicesActivity.class, (javax.inject.Provider) provideSupportDevicesActivityFactory(AppComponent.this))
                    .c(TrimService.class, (javax.inject.Provider) provideTrimServiceFactory(AppComponent.this))
                    .c(NotificationService.class, (javax.inject.Provider) provideNotificationServiceFactory(AppComponent.this))
                    .c(SyncSettingsActivity.class, (javax.inject.Provider) provideSyncSettingsActivityFactory(AppComponent.this))
                    .c(DeviceActivity.class, (javax.inject.Provider) provideDeviceActivityFactory(AppComponent.this))
                    .c(BetaTestDialogFragment.class, (javax.inject.Provider) (javax.inject.Provider<?>) this.betaTestBuilderProvider)
                    .a();
        }

        @Override
        public void inject(OnboardingActivity onboardingActivity) {
            // Delegates to injectOnboardingActivity and discards its return value.
            injectOnboardingActivity(onboardingActivity);
        }

        /**
         * Sets the same two fields as the language-settings activity: first a new injector from
         * createInjectorMap, then a DeviceRepository from the top-level provider. It returns the
         * same instance.
         */
        public final OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
            ViewBindingFieldSetters.setRequestCallback(instance,
                    createInjectorMap());
            ViewBindingFieldSetters.setResultHandler(instance,
                    (DeviceRepository) AppComponent.provideAppPreferences(AppComponent.this).get());
            return instance;
        }

        /**
         * Builder handed out by betaTestBuilderProvider; it rejects null and wraps the dialog in a
         * new component.
         */
        public final class BetaTestDialogFragmentSubcomponentBuilder implements
                BetaTestDialogFragmentSubcomponent.Builder {
            public BetaTestDialogFragmentSubcomponentBuilder() {
            }

            @Override
            public BetaTestDialogFragmentSubcomponent create(BetaTestDialogFragment instance) {
                dagger.internal.Preconditions.checkNotNull(instance);
                return new BetaTestDialogFragmentComponentImpl(instance);
            }
        }

        /**
         * Component for one BetaTestDialogFragment. It holds no fields, and its constructor
         * ignores its argument; injection only uses the enclosing activity component.
         */
        public final class BetaTestDialogFragmentComponentImpl
                implements BetaTestDialogFragmentSubcomponent {


            public BetaTestDialogFragmentComponentImpl(BetaTestDialogFragment betaTestDialogFragment) {
            }

            @Override
            public void inject(BetaTestDialogFragment betaTestDialogFragment) {
                injectBetaTestDialogFragment(betaTestDialogFragment);
            }

            public final BetaTestDialogFragment injectBetaTestDialogFragment
                    (BetaTestDialogFragment instance) {
                // The dialog's callback is an injector built by the enclosing
                // OnboardingActivityComponentImpl, so any lookups made through it use that
                // activity's fourteen-key map.
                DialogFieldSetter.setDialogCallback(instance,
                        OnboardingActivityComponentImpl.injectorOf(OnboardingActivityComponentImpl.this));
                return instance;
            }
        }

        /**
         * Builder provider for BetaTestDialogFragment, set in initialize and read by
         * createProviderMap; Java lets the methods above use a field declared below them.
         */
        public javax.inject.Provider<BetaTestDialogFragmentSubcomponent.Builder> betaTestBuilderProvider;

    }

    /**
     * Onboarding builder; it rejects null and returns a new OnboardingActivityComponentImpl, whose
     * constructor has already run initialize.
     */
    public final class OnboardingActivityBuilder implements OnboardingActivitySubcomponent.Builder {
        public OnboardingActivityBuilder() {
        }

        @Override
        public OnboardingActivitySubcomponent create(OnboardingActivity instance) {
            dagger.internal.Preconditions.checkNotNull(instance);
            return new OnboardingActivityComponentImpl(instance);
        }
    }

    /**
     * Component for one WebViewActivity. It owns no builder providers, so it builds no injector
     * map of its own.
     */
    public final class WebViewActivityComponentImpl implements WebViewActivitySubcomponent {

        /**
         * The constructor ignores the activity and runs no initialize step, since there are no
         * providers to assign.
         */
        public WebViewActivityComponentImpl(WebViewActivity activity) {
        }

        @Override
        public void inject(WebViewActivity webViewActivity) {
            injectWebViewActivity(webViewActivity);
        }

        /**
         * Sets the same two fields as the other activity injections, but the injector comes from
         * injectorMapOf(AppComponent.this) on the top-level component instead of an
         * activity-specific map.
         */
        public final WebViewActivity injectWebViewActivity(WebViewActivity instance) {
            ViewBindingFieldSetters.setRequestCallback(instance, injectorMapOf(AppComponent.this));
            ViewBindingFieldSetters.setResultHandler(instance,
                    (DeviceRepository) provideAppPreferences(AppComponent.this).get());
            return instance;
        }
    }

    /**
     * WebView builder; each create checks for null and returns a new WebViewActivityComponentImpl.
     */
    public final class WebViewActivityBuilder implements WebViewActivitySubcomponent.Builder {
        public WebViewActivityBuilder() {
        }

        @Override
        public WebViewActivitySubcomponent create(WebViewActivity instance) {
            dagger.internal.Preconditions.checkNotNull(instance);
            return new WebViewActivityComponentImpl(instance);
        }
    }

    /**
     * Language-settings builder; each create returns a new
     * AppLanguageSettingsActivityComponentImpl with its fragment builder provider already
     * assigned.
     */
    public final class AppLanguageSettingsActivityBuilder implements AppLanguageSettingsActivitySubcomponent.Builder {
        public AppLanguageSettingsActivityBuilder() {

        }

        @Override
        public AppLanguageSettingsActivitySubcomponent create(AppLanguageSettingsActivity instance) {
            dagger.internal.Preconditions.checkNotNull(instance);
            return new AppLanguageSettingsActivityComponentImpl(instance);
        }

    }

    /**
     * DeviceActivity builder. Unlike the others, it constructs the component with a new
     * ConnectionAppModule alongside the activity, so each DeviceActivity component gets its own
     * module object.
     */
    public final class DeviceActivityBuilder implements DeviceActivitySubcomponent.Builder {
        public DeviceActivityBuilder() {
        }

        @Override
        public DeviceActivitySubcomponent create(DeviceActivity instance) {
            dagger.internal.Preconditions.checkNotNull(instance);
            // The null check runs first, so no ConnectionAppModule is created for a null activity.
            return new DeviceSubcomponent(new ConnectionAppModule(), instance);
        }
    }

    /**
     * Component for one MediaViewerActivity. It owns sixteen builder providers covering media
     * viewing, file dialogs, login screens and the load-manager pager, so each of those types is
     * injected through this activity's injector.
     */
    public final class FragmentComponent implements MediaViewerActivitySubcomponent {
        /**
         * Each of these sixteen fields is assigned once in initialize and read both by
         * createProviderMap and by the static accessors below.
         */
        public javax.inject.Provider<MediaViewerFragmentSubcomponent.Builder> mediaViewerFragmentBuilderProvider;
        public javax.inject.Provider<VideoEditFragmentSubcomponent.Builder> videoEditFragmentBuilderProvider;
        public javax.inject.Provider<FileRenameDialogFragmentSubcomponent.Builder> fileRenameDialogFragmentBuilderProvider;
        public javax.inject.Provider<ShareFileDialogFragmentSubcomponent.Builder> shareFileDialogFragmentBuilderProvider;

        public javax.inject.Provider<MediaViewerDeleteFileDialogFragmentSubcomponent.Builder> mediaViewerDeleteFactoryProvider;
        public javax.inject.Provider<SaveAsNewFileDialogFragmentSubcomponent.Builder> saveAsNewFileBuilderProvider;

        public javax.inject.Provider<ChooseDestinationForFileRenameDialogFragmentSubcomponent.Builder> chooseDestinationBuilderProvider;
        public javax.inject.Provider<WaitDownloadToFinishDialogFragmentSubcomponent.Builder>
        waitDownloadBuilderProvider;
        public javax.inject.Provider<ChangesWillNotBeSavedDialogSubcomponent.Builder> changesWillNotBeSavedBuilderProvider;
        public javax.inject.Provider<SaveVideoDialogSubcomponent.Builder> saveVideoDialogBuilderProvider;

        /**
         * The login-screen providers live in this same component, so login fragments injected
         * through this activity's injector are built here too.
         */
        public javax.inject.Provider<LoginFlowFragmentSubcomponent.Builder> loginFlowFactoryProvider;
        public javax.inject.Provider<LoginFragmentSubcomponent.Builder>
                loginFactoryProvider;
        public javax.inject.Provider<CodeLoginFragmentSubcomponent.Builder> codeLoginFragmentBuilderProvider;
        public javax.inject.Provider<PhoneLoginFragmentSubcomponent.Builder> phoneLoginFragmentBuilderProvider;
        public javax.inject.Provider<GooglePlayServiceDialogFragmentSubcomponent.Builder> googlePlayServiceDialogBuilderProvider;
        public javax.inject.Provider<LoadManagerPagerDialogFragmentSubcomponent.Builder> loadManagerFactoryProvider;

        /**
         * Assigns all sixteen providers before the object is returned, so getInjectorMap and the
         * accessors never see an unset field.
         */
        public FragmentComponent(MediaViewerActivity activity) {
            initialize(activity);
        }

        // Static accessors used by the nested fragment components.
        public static dagger.android.DispatchingAndroidInjector injectorOf(FragmentComponent component) {
            return component.getInjectorMap();
        }

        /**
         * Returns the field itself rather than a new provider; every accessor below has the same
         * shape.
         */
        public static javax.inject.Provider loadManagerFactoryProviderOf(FragmentComponent component) {
            return component.loadManagerFactoryProvider;
        }

        public static javax.inject.Provider googlePlayServiceDialogBuilderProviderOf(FragmentComponent component) {
            return component.googlePlayServiceDialogBuilderProvider;
        }

        public static javax.inject.Provider phoneLoginFragmentBuilderProviderOf(FragmentComponent component) {
            return component.phoneLoginFragmentBuilderProvider;
        }

        public static javax.inject.Provider codeLoginFragmentBuilderProviderOf(FragmentComponent component) {
            return component.codeLoginFragmentBuilderProvider;
        }

        public static javax.inject.Provider loginFactoryProviderOf(FragmentComponent component) {
            return component.loginFactoryProvider;
        }

        public static javax.inject.Provider loginFlowFactoryProviderOf(FragmentComponent component) {
            return component.loginFlowFactoryProvider;
        }

        public static javax.inject.Provider saveVideoDialogBuilderProviderOf(FragmentComponent component) {
            return component.saveVideoDialogBuilderProvider;
        }

        public static javax.inject.Provider changesWillNotBeSavedBuilderProviderOf(FragmentComponent component) {
            return component.changesWillNotBeSavedBuilderProvider;
        }

        public static javax.inject.Provider waitDownloadBuilderProviderOf(FragmentComponent component) {
            return component.waitDownloadBuilderProvider;
        }

        public static javax.inject.Provider chooseDestinationBuilderProviderOf(FragmentComponent component) {
            return component.chooseDestinationBuilderProvider;
        }

        public static javax.inject.Provider saveAsNewFileBuilderProviderOf(FragmentComponent component) {
            return component.saveAsNewFileBuilderProvider;
        }

        public static javax.inject.Provider mediaViewerDeleteFactoryProviderOf(FragmentComponent component) {
            return component.mediaViewerDeleteFactoryProvider;
        }

        public static javax.inject.Provider shareFileDialogFragmentBuilderProviderOf(FragmentComponent component) {
            return component.shareFileDialogFragmentBuilderProvider;
        }

        public static javax.inject.Provider fileRenameDialogFragmentBuilderProviderOf(FragmentComponent component) {
            return component.fileRenameDialogFragmentBuilderProvider;
        }

        public static javax.inject.Provider videoEditFragmentBuilderProviderOf(FragmentComponent component) {
            return component.videoEditFragmentBuilderProvider;
        }

        public static javax.inject.Provider mediaViewerFragmentBuilderProviderOf(FragmentComponent component) {
            return component.mediaViewerFragmentBuilderProvider;
        }

        public final void initialize(final MediaViewerActivity activity) {
            // Each anonymous provider's get() returns a new instance of the matching inner builder
            // class, so two fragments of one type each get their own component.
            this.mediaViewerFragmentBuilderProvider =
                    new javax.inject.Provider<MediaViewerFragmentSubcomponent.Builder>() {
                        @Override
                        public MediaViewerFragmentSubcomponent.Builder get() {
                            return new MediaViewerFragmentBuilder();
                        }
                    };
            // Provider for VideoEditFragment; its get() returns a VideoEditFactory, which serves
            // as that fragment's builder.
            this.videoEditFragmentBuilderProvider =
                    new javax.inject.Provider<VideoEditFragmentSubcomponent.Builder>() {
                        @Override
                        public VideoEditFragmentSubcomponent.Builder get() {
                            return new VideoEditFactory();
                        }
                    };
            // FileRenameDialogFragment's builder leads to FileRenameComponent, whose injection
            // sets more than the dialog callback.
            this.fileRenameDialogFragmentBuilderProvider =
                    new javax.inject.Provider<FileRenameDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public FileRenameDialogFragmentSubcomponent.Builder get() {
                            return new FileRenameDialogBuilder();
                        }
                    };
            this.shareFileDialogFragmentBuilderProvider =
                    new javax.inject.Provider<ShareFileDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public ShareFileDialogFragmentSubcomponent.Builder get() {
                            return new ShareFileFactory();
                        }
                    };
            // The delete, save-as-new and choose-destination providers are independent: each get()
            // builds only its own builder.
            this.mediaViewerDeleteFactoryProvider =
                    new javax.inject.Provider<MediaViewerDeleteFileDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public MediaViewerDeleteFileDialogFragmentSubcomponent.Builder get() {
                            return new MediaViewerDeleteFactory();
                        }
                    };
            this.saveAsNewFileBuilderProvider =
                    new javax.inject.Provider<SaveAsNewFileDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public SaveAsNewFileDialogFragmentSubcomponent.Builder get() {
                            return new SaveAsNewFileFactory();
                        }
                    };
            this.chooseDestinationBuilderProvider =
                    new javax.inject.Provider<ChooseDestinationForFileRenameDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public ChooseDestinationForFileRenameDialogFragmentSubcomponent.Builder get() {
                            return new ChooseDestinationFactory();
                        }
                    };
            this.waitDownloadBuilderProvider =
                    new javax.inject.Provider<WaitDownloadToFinishDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public WaitDownloadToFinishDialogFragmentSubcomponent.Builder get() {
                            return new WaitDownloadFactory();
                        }
                    };
            this.changesWillNotBeSavedBuilderProvider =
                    new javax.inject.Provider<ChangesWillNotBeSavedDialogSubcomponent.Builder>() {
                        @Override
                        public ChangesWillNotBeSavedDialogSubcomponent.Builder get() {
                            return new ChangesWillNotBeSavedFactory();
                        }
                    };
            this.saveVideoDialogBuilderProvider =
                    new javax.inject.Provider<SaveVideoDialogSubcomponent.Builder>() {
                        @Override
                        public SaveVideoDialogSubcomponent.Builder get() {
                            return new SaveVideoDialogFactory();
                        }
                    };
            // The login providers follow the same pattern, and their keys in createProviderMap are
            // the login fragment classes.
            this.loginFlowFactoryProvider =
                    new javax.inject.Provider<LoginFlowFragmentSubcomponent.Builder>() {
                        @Override
                        public LoginFlowFragmentSubcomponent.Builder get() {
                            return new LoginFlowFragmentFactory();
                        }
                    };
            this.loginFactoryProvider =
                    new javax.inject.Provider<LoginFragmentSubcomponent.Builder>() {
                        @Override
                        public LoginFragmentSubcomponent.Builder get() {
                            return new LoginFragmentFactory();
                        }
                    };
            this.codeLoginFragmentBuilderProvider =
                    new javax.inject.Provider<CodeLoginFragmentSubcomponent.Builder>() {
                        @Override
                        public CodeLoginFragmentSubcomponent.Builder get() {
                            return new CodeLoginBuilder();
                        }
                    };
            this.phoneLoginFragmentBuilderProvider =
                    new javax.inject.Provider<PhoneLoginFragmentSubcomponent.Builder>() {
                        @Override
                        public PhoneLoginFragmentSubcomponent.Builder get() {
                            return new PhoneLoginBuilder();
                        }
                    };
            this.googlePlayServiceDialogBuilderProvider =
                    new javax.inject.Provider<GooglePlayServiceDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public GooglePlayServiceDialogFragmentSubcomponent.Builder get() {
                            return new GooglePlayServiceBuilder();
                        }
                    };
            // Last provider assigned; its key, LoadManagerPagerDialogFragment, is also the last
            // entry of createProviderMap.
            this.loadManagerFactoryProvider =
                    new javax.inject.Provider<LoadManagerPagerDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public LoadManagerPagerDialogFragmentSubcomponent.Builder get() {
                            return new LoadManagerPagerBuilder();
                        }
                    };


        }

        @Override
        public void inject(MediaViewerActivity mediaViewerActivity) {
            // Delegates to injectMediaViewerActivity and discards its return value.
            injectMediaViewerActivity(mediaViewerActivity);
        }

        public final dagger.android.DispatchingAndroidInjector<Object> getInjectorMap() {
            // Builds a new injector and a new 29-entry map on every call, including each time a
            // nested component calls injectorOf.
            return dagger.android.DispatchingAndroidInjector_Factory.newInstance(createProviderMap(), Collections.emptyMap());
        }

        public final Map<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>> createProviderMap() {
            // Twenty-nine entries: the thirteen shared top-level classes plus the sixteen
            // providers from initialize. Example: injecting a FileRenameDialogFragment finds
            // fileRenameDialogFragmentBuilderProvider, whose get() returns a
            // FileRenameDialogBuilder, whose create returns a FileRenameComponent that sets the
            // callback, repositories and progress flow. A new child fragment needs both a provider
            // assigned in initialize and a key here.
            return dagger.internal.MapBuilder.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>b(29)
                    .c(MainActivity.class, (javax.inject.Provider) provideMainActivityFactory(AppComponent.this))
                    .c(ProfileActivity.class, (javax.inject.Provider) provideProfileActivityFactory(AppComponent.this))
                    .c(NewsActivity.class, (javax.inject.Provider) provideNewsActivityFactory(AppComponent.this))
                    .c(MediaViewerActivity.class, (javax.inject.Provider) provideMediaViewerActivityFactory(AppComponent.this))
                    .c(WebViewActivity.class, (javax.inject.Provider) provideWebViewActivityFactory(AppComponent.this))
                    .c(OnboardingActivity.class, (javax.inject.Provider) provideOnboardingActivityFactory(AppComponent.this))
                    .c(AppLanguageSettingsActivity.class, (javax.inject.Provider) provideAppLanguageSettingsActivityFactory(AppComponent.this))
                    .c(DeviceDetailActivity.class, (javax.inject.Provider) provideDeviceDetailActivityFactory(AppComponent.this))
                    .c(SupportDevicesActivity.class, (javax.inject.Provider) provideSupportDevicesActivityFactory(AppComponent.this))
                    .c(TrimService.class, (javax.inject.Provider) provideTrimServiceFactory(AppComponent.this))
                    .c(NotificationService.class, (javax.inject.Provider) provideNotificationServiceFactory(AppComponent.this))
                    .c(SyncSettingsActivity.class, (javax.inject.Provider) provideSyncSettingsActivityFactory(AppComponent.this))
                    .c(DeviceActivity.class, (javax.inject.Provider) provideDeviceActivityFactory(AppComponent.this))
                    .c(MediaViewerFragment.class, (javax.inject.Provider) (javax.inject.Provider<?>) this.mediaViewerFragmentBuilderProvider)
                    .c(VideoEditFragment.class, (javax.inject.Provider) (javax.inject.Provider<?>) this.videoEditFragmentBuilderProvider)
                    .c(FileRenameDialogFragment.class, (javax.inject.Provider) (javax.inject.Provider<?>) this.fileRenameDialogFragmentBuilderProvider)
                    .c(ShareFileDialogFragment.class, (javax.inject.Provider) (javax.inject.Provider<?>) this.shareFileDialogFragmentBuilderProvider)
                    .c(MediaViewerDeleteFileDialogFragment.class, (javax.inject.Provider) (javax.inject.Provider<?>) this.mediaViewerDeleteFactoryProvider)
                    .c(SaveAsNewFileDialogFragment.class, (javax.inject.Provider) (javax.inject.Provider<?>) this.saveAsNewFileBuilderProvider)
                    .c(ChooseDestinationForFileRenameDialogFragment.class, (javax.inject.Provider) (javax.inject.Provider<?>) this.chooseDestinationBuilderProvider)
                    .c(WaitDownloadToFinishDialogFragment.class, (javax.inject.Provider) (javax.inject.Provider<?>) this.waitDownloadBuilderProvider)
                    .c(ChangesWillNotBeSavedDialog.class, (javax.inject.Provider) (javax.inject.Provider<?>) this.changesWillNotBeSavedBuilderProvider)
                    .c(SaveVideoDialog.class, (javax.inject.Provider) (javax.inject.Provider<?>) this.saveVideoDialogBuilderProvider)
                    .c(LoginFlowFragment.class, (javax.inject.Provider) (javax.inject.Provider<?>) this.loginFlowFactoryProvider)
                    .c(LoginFragment.class, (javax.inject.Provider) (javax.inject.Provider<?>) this.loginFactoryProvider)
                    .c(CodeLoginFragment.class, (javax.inject.Provider) (javax.inject.Provider<?>) this.codeLoginFragmentBuilderProvider)
                    .c(PhoneLoginFragment.class, (javax.inject.Provider) (javax.inject.Provider<?>) this.phoneLoginFragmentBuilderProvider)
                    .c(GooglePlayServiceDialogFragment.class, (javax.inject.Provider) (javax.inject.Provider<?>) this.googlePlayServiceDialogBuilderProvider)


                    .c(LoadManagerPagerDialogFragment.class, (javax.inject.Provider) (javax.inject.Provider<?>) this.loadManagerFactoryProvider)

                    .a();
        }

        /**
         * Builder for the load-manager pager dialog; it rejects null, and each call returns a new
         * LoadManagerPagerComponent.
         */
        public final class LoadManagerPagerBuilder
                implements LoadManagerPagerDialogFragmentSubcomponent.Builder {
            public LoadManagerPagerBuilder() {
            }

            @Override
            public LoadManagerPagerDialogFragmentSubcomponent create(LoadManagerPagerDialogFragment instance) {
                dagger.internal.Preconditions.checkNotNull(instance);
                return new LoadManagerPagerComponent(instance);
            }
        }

        /**
         * Component for one choose-destination dialog; it keeps no fields, and its constructor
         * ignores the dialog.
         */
        public final class ChooseDestinationComponent
                implements ChooseDestinationForFileRenameDialogFragmentSubcomponent {

            public ChooseDestinationComponent(
                    ChooseDestinationForFileRenameDialogFragment chooseDestinationForFileRenameDialogFragment) {
            }

            @Override
            public void inject(
                    ChooseDestinationForFileRenameDialogFragment chooseDestinationForFileRenameDialogFragment) {
                injectChooseDestinationDialog(chooseDestinationForFileRenameDialogFragment);
            }

            public final ChooseDestinationForFileRenameDialogFragment injectChooseDestinationDialog(
                    ChooseDestinationForFileRenameDialogFragment instance) {
                // The only injection step: the dialog gets an injector from the enclosing
                // FragmentComponent, so its lookups use the 29-entry map.
                DialogFieldSetter.setDialogCallback(instance, FragmentComponent.injectorOf(FragmentComponent.this));
                return instance;
            }
        }

        /**
         * Builder returned by chooseDestinationBuilderProvider; each create makes a separate
         * ChooseDestinationComponent.
         */
        public final class ChooseDestinationFactory
                implements ChooseDestinationForFileRenameDialogFragmentSubcomponent.Builder {
            public ChooseDestinationFactory() {
            }

            @Override
            public ChooseDestinationForFileRenameDialogFragmentSubcomponent create(
                    ChooseDestinationForFileRenameDialogFragment instance) {
                dagger.internal.Preconditions.checkNotNull(instance);
                return new ChooseDestinationComponent(instance);
            }
        }

        /**
         * Component for one FileRenameDialogFragment. Its injection also draws on two helpers of
         * the top-level component, not only on the activity injector.
         */
        public final class FileRenameComponent
                implements FileRenameDialogFragmentSubcomponent {

            public FileRenameComponent(FileRenameDialogFragment fileRenameDialogFragment) {
            }

            @Override
            public void inject(FileRenameDialogFragment fileRenameDialogFragment) {
                injectFileRenameDialogFragment(fileRenameDialogFragment);
            }

            /**
             * Three field assignments in order: the callback injector from the enclosing
             * FragmentComponent, the repository map from createFileRepositoryMap, and the progress
             * source from getFileStorageProvider. It returns the same instance.
             */
            public final FileRenameDialogFragment injectFileRenameDialogFragment(
                    FileRenameDialogFragment instance) {
                DialogFieldSetter.setDialogCallback(instance, FragmentComponent.injectorOf(FragmentComponent.this));
                // The repository map comes from a top-level helper called with AppComponent.this,
                // and it is obtained anew on each injection.
                FileRenameDialogInjector.injectRepositories(instance, createFileRepositoryMap(AppComponent.this));
                // The progress source comes from getFileStorageProvider on the top-level
                // component, not from FragmentComponent.
                FileRenameDialogInjector.injectProgressFlow(instance, getFileStorageProvider(AppComponent.this));
                return instance;
            }
        }

        /**
         * Builder returned by fileRenameDialogFragmentBuilderProvider; it rejects null and creates
         * one FileRenameComponent per dialog.
         */
        public final class FileRenameDialogBuilder
                implements FileRenameDialogFragmentSubcomponent.Builder {
            public FileRenameDialogBuilder() {
            }

            @Override
            public FileRenameDialogFragmentSubcomponent create(FileRenameDialogFragment instance) {
                dagger.internal.Preconditions.checkNotNull(instance);
                return new FileRenameComponent(instance);
            }
        }
    }

    /**
     * SupportDevicesActivity builder; it rejects null and returns a new SupportDevicesActivityImpl
     * per call.
     */
    public final class SupportDevicesActivityBuilder implements SupportDevicesActivitySubcomponent.Builder {
        public SupportDevicesActivityBuilder() {
        }

        @Override
        public SupportDevicesActivitySubcomponent create(SupportDevicesActivity instance) {
            dagger.internal.Preconditions.checkNotNull(instance);
            return new SupportDevicesActivityImpl(instance);
        }
    }

    /**
     * ProfileActivity builder with the same null check, returning one new ProfileActivityImpl per
     * create call.
     */
    public final class ProfileActivityBuilder implements ProfileActivitySubcomponent.Builder {
        public ProfileActivityBuilder() {
        }

        @Override
        public ProfileActivitySubcomponent create(ProfileActivity instance) {
            dagger.internal.Preconditions.checkNotNull(instance);
            return new ProfileActivityImpl(instance);
        }
    }
}
