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
 * Root object graph. Every activity and service subcomponent below is an inner class, so each one
 * reads shared state and app-level providers through AppComponent.this. Builders create a new
 * subcomponent on every create call, so nothing is shared between two screens unless it comes from
 * this outer instance.
 */
public final class AppComponent implements StreamVisionComponent {
    /**
     * Holds the DeviceRepository provider. Every activity injector below casts its get() result to
     * DeviceRepository, so the type parameter must stay in step with those casts.
     */
    public i.a.a<DeviceRepository> appPreferencesProvider;
    /**
     * Holds the RatingManager provider. It is the source handed to AppProviderFactory when
     * LanguageViewModel providers are built.
     */
    public i.a.a<RatingManager> preferencesProvider;

    public i.a.a<MainActivitySubcomponent.Builder> mainActivityFactory;

    public i.a.a<ProfileActivitySubcomponent.Builder> profileActivityFactory;

    public i.a.a<NewsActivitySubcomponent.Builder> newsActivityFactory;

    public i.a.a<MediaViewerActivitySubcomponent.Builder>
    mediaViewerActivityFactory;

    public i.a.a<WebViewActivitySubcomponent.Builder>
    webViewActivityFactory;

    public i.a.a<OnboardingActivitySubcomponent.Builder> onboardingActivityFactory;

    public i.a.a<AppLanguageSettingsActivitySubcomponent.Builder>
    appLanguageSettingsActivityFactory;

    public i.a.a<DeviceDetailActivitySubcomponent.Builder> deviceDetailActivityFactory;

    public i.a.a<SupportDevicesActivitySubcomponent.Builder> supportDevicesActivityFactory;

    public i.a.a<TrimServiceSubcomponent.Builder> trimServiceFactory;

    public i.a.a<DeviceActivitySubcomponent.Builder> deviceActivityFactory;

    /**
     * These final fields are fixed for the life of the component. Every subcomponent sees the same
     * instances.
     */
    public final WifiConnection fileModule;
    public final j.a.o3.d0<? extends WiFi> wifiProvider;
    public final j.a.o3.d0<Boolean> connectivityFlow;
    public final NetworkModule networkModule;
    public final DeviceServiceConnection appModule2;

    /**
     * Stateless builder. Each create call builds a new TrimComponentImpl bound to the given
     * service instance.
     */
    public final class TrimServiceBuilder implements TrimServiceSubcomponent.Builder {
        public TrimServiceBuilder() {
        }

        @Override
        public TrimServiceSubcomponent create(TrimService instance) {
            // Runs before the component is built, so whatever it does to the argument happens
            // before any injection state exists.
            g.c.h_2.b(instance);
            return new TrimComponentImpl(instance);
        }
    }

    public final class NotificationServiceBuilder implements NotificationServiceSubcomponent.Builder {
        public NotificationServiceBuilder() {
        }

        @Override
        public NotificationServiceSubcomponent create(NotificationService instance) {
            g.c.h_2.b(instance);
            return new NotificationServiceComponentImpl(instance);
        }
    }

    public final class NewsActivityBuilder implements NewsActivitySubcomponent.Builder {
        public NewsActivityBuilder() {

        }

        @Override
        public NewsActivitySubcomponent create(NewsActivity instance) {
            g.c.h_2.b(instance);
            return new NewsActivityComponent(instance);
        }
    }


    public final class MainActivityBuilder implements MainActivitySubcomponent.Builder {
        public MainActivityBuilder() {
        }

        @Override
        public MainActivitySubcomponent create(MainActivity instance) {
            g.c.h_2.b(instance);
            return new MainActivityComponentImpl(instance);
        }
    }

    public final class DeviceDetailActivityBuilder implements DeviceDetailActivitySubcomponent.Builder {
        public DeviceDetailActivityBuilder() {
        }

        @Override
        public DeviceDetailActivitySubcomponent create(DeviceDetailActivity instance) {
            g.c.h_2.b(instance);
            return new DeviceDetailActivityComponentImpl(instance);
        }
    }

    /**
     * Subcomponent for the language settings screen. Its injector map is the 13 app-level entries
     * plus one entry for AppLanguageSettingsFragment. That lets fragments hosted in this activity
     * find their builder, while every other fragment class has no entry here.
     */
    public final class AppLanguageSettingsActivityComponentImpl
            implements AppLanguageSettingsActivitySubcomponent {
        public i.a.a<AppLanguageSettingsFragmentSubcomponent.Builder> appLanguageSettingsFragmentBuilderProvider;

        /**
         * initialize must run before createProviderMap is ever called, because the map reads
         * appLanguageSettingsFragmentBuilderProvider. Until then that field is null.
         */
        public AppLanguageSettingsActivityComponentImpl(AppLanguageSettingsActivity activity) {
            initialize(activity);
        }

        /**
         * Static bridge used by the nested fragment component to reach this activity's injector
         * map. Each call builds a new map rather than returning a cached one.
         */
        public static g.b.f_2 injectorOf(AppLanguageSettingsActivityComponentImpl component) {
            return component.createInjectorMap();
        }

        public final void initialize(final AppLanguageSettingsActivity activity) {
            // Every get() returns a new builder, and every builder creates a new fragment
            // component. Two fragments never share a LanguageViewModel provider.
            this.appLanguageSettingsFragmentBuilderProvider =
                    new i.a.a<AppLanguageSettingsFragmentSubcomponent.Builder>() {


                        @Override
                        public AppLanguageSettingsFragmentSubcomponent.Builder
                        get() {
                            return new AppLanguageSettingsFragmentSubcomponentBuilder();
                        }
                    };
        }

        /**
         * A new map is built on every call. Callers that inject often pay for 14 map entries each
         * time.
         */
        public final g.b.f_2<Object> createInjectorMap() {
            return g.b.g_2.a(createProviderMap(), Collections.emptyMap());
        }

        public final Map<Class<?>, i.a.a<g.b.b_2.a<?>>> createProviderMap() {

            // The 14 equals the number of c calls that follow: 13 app-level entries plus the
            // fragment entry. Change it together with the entry list.
            return g.c.f_2.<Class<?>, i.a.a<g.b.b_2.a<?>>>b(14)
                    .c(MainActivity.class, (i.a.a) provideMainActivityFactory(AppComponent.this))
                    .c(ProfileActivity.class, (i.a.a) provideProfileActivityFactory(AppComponent.this))
                    .c(NewsActivity.class, (i.a.a) provideNewsActivityFactory(AppComponent.this))
                    .c(MediaViewerActivity.class, (i.a.a) provideMediaViewerActivityFactory(AppComponent.this))
                    .c(WebViewActivity.class, (i.a.a) provideWebViewActivityFactory(AppComponent.this))
                    .c(OnboardingActivity.class, (i.a.a) provideOnboardingActivityFactory(AppComponent.this))
                    .c(AppLanguageSettingsActivity.class, (i.a.a) provideAppLanguageSettingsActivityFactory(AppComponent.this))
                    .c(DeviceDetailActivity.class, (i.a.a) provideDeviceDetailActivityFactory(AppComponent.this))
                    .c(SupportDevicesActivity.class, (i.a.a) provideSupportDevicesActivityFactory(AppComponent.this))
                    .c(TrimService.class, (i.a.a) provideTrimServiceFactory(AppComponent.this))
                    .c(NotificationService.class, (i.a.a) provideNotificationServiceFactory(AppComponent.this))
                    .c(SyncSettingsActivity.class, (i.a.a) provideSyncSettingsActivityFactory(AppComponent.this))
                    .c(DeviceActivity.class, (i.a.a) provideDeviceActivityFactory(AppComponent.this))
                    .c(AppLanguageSettingsFragment.class, (i.a.a) (i.a.a<?>) this.appLanguageSettingsFragmentBuilderProvider)
                    .a();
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
            ViewBindingFieldSetters.setRequestCallback(instance,
                    createInjectorMap());
            // The cast assumes provideAppPreferences yields a DeviceRepository, matching the type
            // of appPreferencesProvider.
            ViewBindingFieldSetters.setResultHandler(instance,
                    (DeviceRepository) AppComponent.provideAppPreferences(AppComponent.this).get());
            return instance;
        }

        /**
         * Per-fragment subcomponent. It owns one LanguageViewModel provider, created in
         * initialize.
         */
        public final class AppLanguageSettingsFragmentComponentImpl
                implements AppLanguageSettingsFragmentSubcomponent {


            public i.a.a<LanguageViewModel> languageViewModelProvider;

            public AppLanguageSettingsFragmentComponentImpl(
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

            public final Map<Class<? extends c.q.k0>, i.a.a<c.q.k0>> createViewModelMap() {
                // Single-entry map. To add a view model for this fragment, this must become a
                // multi-entry map; a singleton map cannot grow.
                return Collections.<Class<? extends c.q.k0>,
                        i.a.a<c.q.k0>>singletonMap(LanguageViewModel.class, (i.a.a) (i.a.a<?>)
                        this.languageViewModelProvider);
            }

            public final void initialize(final AppLanguageSettingsFragment appLanguageSettingsFragment) {
                // Built once per fragment component from the app-level provider, so every fragment
                // instance gets its own provider object.
                this.languageViewModelProvider =
                        AppProviderFactory.create(AppComponent.getPreferencesProvider(AppComponent.this));
            }

            @Override
            public void inject(AppLanguageSettingsFragment appLanguageSettingsFragment) {
                injectAppLanguageSettingsFragment(appLanguageSettingsFragment);
            }

            public final AppLanguageSettingsFragment injectAppLanguageSettingsFragment
                    (AppLanguageSettingsFragment instance) {
                // The fragment callback is the parent activity's map, reached through injectorOf.
                // Fragments nested in this fragment therefore resolve against the same 14 entries.
                FragmentFieldSetter.setFragmentCallback(instance,
                        AppLanguageSettingsActivityComponentImpl.injectorOf(AppLanguageSettingsActivityComponentImpl.this));
                // The delegate must be set for the fragment to obtain LanguageViewModel. Without
                // it the fragment has no factory to ask.
                ViewModelFragmentFieldSetter.setFragmentDelegate(instance,
                        buildViewModelComponent());
                return instance;
            }

        }

        public final class AppLanguageSettingsFragmentSubcomponentBuilder implements
                AppLanguageSettingsFragmentSubcomponent.Builder {
            public AppLanguageSettingsFragmentSubcomponentBuilder() {
            }

            @Override
            public AppLanguageSettingsFragmentSubcomponent
            create(AppLanguageSettingsFragment instance) {
                g.c.h_2.b(instance);
                return new AppLanguageSettingsFragmentComponentImpl(instance);
            }
        }
    }

    /**
     * Subcomponent for onboarding. Its map is the 13 app-level entries plus
     * BetaTestDialogFragment.
     */
    public final class OnboardingActivityComponentImpl implements OnboardingActivitySubcomponent {

        public OnboardingActivityComponentImpl(OnboardingActivity activity) {
            initialize(activity);
        }

        public static g.b.f_2 injectorOf(OnboardingActivityComponentImpl component) {
            return component.createInjectorMap();
        }

        /**
         * Assigns betaTestBuilderProvider, which is declared at the end of this class. It stays
         * null until the constructor has run this method, so createProviderMap must never run
         * before construction completes.
         */
        public final void initialize(final OnboardingActivity activity) {
            this.betaTestBuilderProvider =
                    new i.a.a<BetaTestDialogFragmentSubcomponent.Builder>() {


                        @Override
                        public BetaTestDialogFragmentSubcomponent.Builder get() {
                            return new BetaTestDialogFragmentSubcomponentBuilder();
                        }
                    };
        }

        public final g.b.f_2<Object> createInjectorMap() {
            return g.b.g_2.a(createProviderMap(), Collections.emptyMap());
        }

        public final Map<Class<?>, i.a.a<g.b.b_2.a<?>>> createProviderMap() {

            // The 14 equals the number of c calls below: 13 app-level entries plus the beta test
            // dialog entry. Keep them equal when the list changes.
            return g.c.f_2.<Class<?>, i.a.a<g.b.b_2.a<?>>>b(14)
                    .c(MainActivity.class, (i.a.a) provideMainActivityFactory(AppComponent.this))
                    .c(ProfileActivity.class, (i.a.a) provideProfileActivityFactory(AppComponent.this))
                    .c(NewsActivity.class, (i.a.a) provideNewsActivityFactory(AppComponent.this))
                    .c(MediaViewerActivity.class, (i.a.a) provideMediaViewerActivityFactory(AppComponent.this))
                    .c(WebViewActivity.class, (i.a.a) provideWebViewActivityFactory(AppComponent.this))
                    .c(OnboardingActivity.class, (i.a.a) provideOnboardingActivityFactory(AppComponent.this))
                    .c(AppLanguageSettingsActivity.class, (i.a.a) provideAppLanguageSettingsActivityFactory(AppComponent.this))
                    .c(DeviceDetailActivity.class, (i.a.a) provideDeviceDetailActivityFactory(AppComponent.this))
                    .c(SupportDevicesActivity.class, (i.a.a) provideSupportDevicesActivityFactory(AppComponent.this))
                    .c(TrimService.class, (i.a.a) provideTrimServiceFactory(AppComponent.this))
                    .c(NotificationService.class, (i.a.a) provideNotificationServiceFactory(AppComponent.this))
                    .c(SyncSettingsActivity.class, (i.a.a) provideSyncSettingsActivityFactory(AppComponent.this))
                    .c(DeviceActivity.class, (i.a.a) provideDeviceActivityFactory(AppComponent.this))
                    .c(BetaTestDialogFragment.class, (i.a.a) (i.a.a<?>) this.betaTestBuilderProvider)
                    .a();
        }

        @Override
        public void inject(OnboardingActivity onboardingActivity) {
            injectOnboardingActivity(onboardingActivity);
        }

        public final OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
            // The activity gets its own map so BetaTestDialogFragment can be resolved from it.
            // Using the app-level map here would leave that dialog without a builder.
            ViewBindingFieldSetters.setRequestCallback(instance,
                    createInjectorMap());
            ViewBindingFieldSetters.setResultHandler(instance,
                    (DeviceRepository) AppComponent.provideAppPreferences(AppComponent.this).get());
            return instance;
        }

        public final class BetaTestDialogFragmentSubcomponentBuilder implements
                BetaTestDialogFragmentSubcomponent.Builder {
            public BetaTestDialogFragmentSubcomponentBuilder() {
            }

            @Override
            public BetaTestDialogFragmentSubcomponent create(BetaTestDialogFragment instance) {
                g.c.h_2.b(instance);
                return new BetaTestDialogFragmentComponentImpl(instance);
            }
        }

        /**
         * Holds no state. The constructor argument is ignored, and all the work is in
         * injectBetaTestDialogFragment.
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
                // The dialog callback is the onboarding activity's map. A new copy is built per
                // injection through injectorOf.
                DialogFieldSetter.setDialogCallback(instance,
                        OnboardingActivityComponentImpl.injectorOf(OnboardingActivityComponentImpl.this));
                return instance;
            }
        }

        /**
         * Assigned only in initialize. See the note there on ordering.
         */
        public i.a.a<BetaTestDialogFragmentSubcomponent.Builder> betaTestBuilderProvider;

    }

    public final class OnboardingActivityBuilder implements OnboardingActivitySubcomponent.Builder {
        public OnboardingActivityBuilder() {
        }

        @Override
        public OnboardingActivitySubcomponent create(OnboardingActivity instance) {
            g.c.h_2.b(instance);
            return new OnboardingActivityComponentImpl(instance);
        }
    }

    /**
     * Declares no child builders, so unlike the other activity components it passes the app-level
     * map from injectorMapOf rather than a map of its own. The constructor ignores the activity.
     */
    public final class WebViewActivityComponentImpl implements WebViewActivitySubcomponent {

        public WebViewActivityComponentImpl(WebViewActivity activity) {
        }

        @Override
        public void inject(WebViewActivity webViewActivity) {
            injectWebViewActivity(webViewActivity);
        }

        public final WebViewActivity injectWebViewActivity(WebViewActivity instance) {
            // Only the 13 app-level classes can be resolved from inside this activity, so
            // fragments hosted here have no entry.
            ViewBindingFieldSetters.setRequestCallback(instance, injectorMapOf(AppComponent.this));
            ViewBindingFieldSetters.setResultHandler(instance,
                    (DeviceRepository) provideAppPreferences(AppComponent.this).get());
            return instance;
        }
    }

    public final class WebViewActivityBuilder implements WebViewActivitySubcomponent.Builder {
        public WebViewActivityBuilder() {
        }

        @Override
        public WebViewActivitySubcomponent create(WebViewActivity instance) {
            g.c.h_2.b(instance);
            return new WebViewActivityComponentImpl(instance);
        }
    }

    public final class AppLanguageSettingsActivityBuilder implements AppLanguageSettingsActivitySubcomponent.Builder {
        public AppLanguageSettingsActivityBuilder() {

        }

        @Override
        public AppLanguageSettingsActivitySubcomponent create(AppLanguageSettingsActivity instance) {
            g.c.h_2.b(instance);
            return new AppLanguageSettingsActivityComponentImpl(instance);
        }

    }

    /**
     * A new ConnectionAppModule is made for every DeviceActivity. Any state that module holds is
     * per activity and is not shared across instances.
     */
    public final class DeviceActivityBuilder implements DeviceActivitySubcomponent.Builder {
        public DeviceActivityBuilder() {
        }

        @Override
        public DeviceActivitySubcomponent create(DeviceActivity instance) {
            g.c.h_2.b(instance);
            return new DeviceSubcomponent(new ConnectionAppModule(), instance);
        }
    }

    /**
     * Subcomponent for MediaViewerActivity. Besides the viewer and editing fragments and dialogs,
     * it also registers the login fragments and the load manager dialog, so all of them can be
     * injected while hosted in this activity.
     */
    public final class FragmentComponent implements MediaViewerActivitySubcomponent {
        public i.a.a<MediaViewerFragmentSubcomponent.Builder> mediaViewerFragmentBuilderProvider;
        public i.a.a<VideoEditFragmentSubcomponent.Builder> videoEditFragmentBuilderProvider;
        public i.a.a<FileRenameDialogFragmentSubcomponent.Builder> fileRenameDialogFragmentBuilderProvider;
        public i.a.a<ShareFileDialogFragmentSubcomponent.Builder> shareFileDialogFragmentBuilderProvider;

        public i.a.a<MediaViewerDeleteFileDialogFragmentSubcomponent.Builder> mediaViewerDeleteFactoryProvider;
        public i.a.a<SaveAsNewFileDialogFragmentSubcomponent.Builder> saveAsNewFileBuilderProvider;

        public i.a.a<ChooseDestinationForFileRenameDialogFragmentSubcomponent.Builder> chooseDestinationBuilderProvider;
        public i.a.a<WaitDownloadToFinishDialogFragmentSubcomponent.Builder>
        waitDownloadBuilderProvider;
        public i.a.a<ChangesWillNotBeSavedDialogSubcomponent.Builder> changesWillNotBeSavedBuilderProvider;
        public i.a.a<SaveVideoDialogSubcomponent.Builder> saveVideoDialogBuilderProvider;

        public i.a.a<LoginFlowFragmentSubcomponent.Builder> loginFlowFactoryProvider;
        public i.a.a<LoginFragmentSubcomponent.Builder>
                loginFactoryProvider;
        public i.a.a<CodeLoginFragmentSubcomponent.Builder> codeLoginFragmentBuilderProvider;
        public i.a.a<PhoneLoginFragmentSubcomponent.Builder> phoneLoginFragmentBuilderProvider;
        public i.a.a<GooglePlayServiceDialogFragmentSubcomponent.Builder> googlePlayServiceDialogBuilderProvider;
        public i.a.a<LoadManagerPagerDialogFragmentSubcomponent.Builder> loadManagerFactoryProvider;

        /**
         * initialize assigns all 16 builder providers. They stay null until the constructor
         * returns, and createProviderMap reads every one of them.
         */
        public FragmentComponent(MediaViewerActivity activity) {
            initialize(activity);
        }

        // Static accessors used by the nested fragment components.
        public static g.b.f_2 injectorOf(FragmentComponent component) {
            return component.getInjectorMap();
        }

        public static i.a.a loadManagerFactoryProviderOf(FragmentComponent component) {
            return component.loadManagerFactoryProvider;
        }

        public static i.a.a googlePlayServiceDialogBuilderProviderOf(FragmentComponent component) {
            return component.googlePlayServiceDialogBuilderProvider;
        }

        public static i.a.a phoneLoginFragmentBuilderProviderOf(FragmentComponent component) {
            return component.phoneLoginFragmentBuilderProvider;
        }

        public static i.a.a codeLoginFragmentBuilderProviderOf(FragmentComponent component) {
            return component.codeLoginFragmentBuilderProvider;
        }

        public static i.a.a loginFactoryProviderOf(FragmentComponent component) {
            return component.loginFactoryProvider;
        }

        public static i.a.a loginFlowFactoryProviderOf(FragmentComponent component) {
            return component.loginFlowFactoryProvider;
        }

        public static i.a.a saveVideoDialogBuilderProviderOf(FragmentComponent component) {
            return component.saveVideoDialogBuilderProvider;
        }

        public static i.a.a changesWillNotBeSavedBuilderProviderOf(FragmentComponent component) {
            return component.changesWillNotBeSavedBuilderProvider;
        }

        public static i.a.a waitDownloadBuilderProviderOf(FragmentComponent component) {
            return component.waitDownloadBuilderProvider;
        }

        public static i.a.a chooseDestinationBuilderProviderOf(FragmentComponent component) {
            return component.chooseDestinationBuilderProvider;
        }

        public static i.a.a saveAsNewFileBuilderProviderOf(FragmentComponent component) {
            return component.saveAsNewFileBuilderProvider;
        }

        public static i.a.a mediaViewerDeleteFactoryProviderOf(FragmentComponent component) {
            return component.mediaViewerDeleteFactoryProvider;
        }

        public static i.a.a shareFileDialogFragmentBuilderProviderOf(FragmentComponent component) {
            return component.shareFileDialogFragmentBuilderProvider;
        }

        public static i.a.a fileRenameDialogFragmentBuilderProviderOf(FragmentComponent component) {
            return component.fileRenameDialogFragmentBuilderProvider;
        }

        public static i.a.a videoEditFragmentBuilderProviderOf(FragmentComponent component) {
            return component.videoEditFragmentBuilderProvider;
        }

        public static i.a.a mediaViewerFragmentBuilderProviderOf(FragmentComponent component) {
            return component.mediaViewerFragmentBuilderProvider;
        }

        /**
         * Each provider returns a new builder per get(), and each builder creates a new component
         * per create call. No fragment component is reused between fragment instances.
         */
        public final void initialize(final MediaViewerActivity activity) {
            this.mediaViewerFragmentBuilderProvider =
                    new i.a.a<MediaViewerFragmentSubcomponent.Builder>() {
                        @Override
                        public MediaViewerFragmentSubcomponent.Builder get() {
                            return new MediaViewerFragmentBuilder();
                        }
                    };
            this.videoEditFragmentBuilderProvider =
                    new i.a.a<VideoEditFragmentSubcomponent.Builder>() {
                        @Override
                        public VideoEditFragmentSubcomponent.Builder get() {
                            return new VideoEditFactory();
                        }
                    };
            this.fileRenameDialogFragmentBuilderProvider =
                    new i.a.a<FileRenameDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public FileRenameDialogFragmentSubcomponent.Builder get() {
                            return new FileRenameDialogBuilder();
                        }
                    };
            this.shareFileDialogFragmentBuilderProvider =
                    new i.a.a<ShareFileDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public ShareFileDialogFragmentSubcomponent.Builder get() {
                            return new ShareFileFactory();
                        }
                    };
            this.mediaViewerDeleteFactoryProvider =
                    new i.a.a<MediaViewerDeleteFileDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public MediaViewerDeleteFileDialogFragmentSubcomponent.Builder get() {
                            return new MediaViewerDeleteFactory();
                        }
                    };
            this.saveAsNewFileBuilderProvider =
                    new i.a.a<SaveAsNewFileDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public SaveAsNewFileDialogFragmentSubcomponent.Builder get() {
                            return new SaveAsNewFileFactory();
                        }
                    };
            this.chooseDestinationBuilderProvider =
                    new i.a.a<ChooseDestinationForFileRenameDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public ChooseDestinationForFileRenameDialogFragmentSubcomponent.Builder get() {
                            return new ChooseDestinationFactory();
                        }
                    };
            this.waitDownloadBuilderProvider =
                    new i.a.a<WaitDownloadToFinishDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public WaitDownloadToFinishDialogFragmentSubcomponent.Builder get() {
                            return new WaitDownloadFactory();
                        }
                    };
            this.changesWillNotBeSavedBuilderProvider =
                    new i.a.a<ChangesWillNotBeSavedDialogSubcomponent.Builder>() {
                        @Override
                        public ChangesWillNotBeSavedDialogSubcomponent.Builder get() {
                            return new ChangesWillNotBeSavedFactory();
                        }
                    };
            this.saveVideoDialogBuilderProvider =
                    new i.a.a<SaveVideoDialogSubcomponent.Builder>() {
                        @Override
                        public SaveVideoDialogSubcomponent.Builder get() {
                            return new SaveVideoDialogFactory();
                        }
                    };
            this.loginFlowFactoryProvider =
                    new i.a.a<LoginFlowFragmentSubcomponent.Builder>() {
                        @Override
                        public LoginFlowFragmentSubcomponent.Builder get() {
                            return new LoginFlowFragmentFactory();
                        }
                    };
            this.loginFactoryProvider =
                    new i.a.a<LoginFragmentSubcomponent.Builder>() {
                        @Override
                        public LoginFragmentSubcomponent.Builder get() {
                            return new LoginFragmentFactory();
                        }
                    };
            this.codeLoginFragmentBuilderProvider =
                    new i.a.a<CodeLoginFragmentSubcomponent.Builder>() {
                        @Override
                        public CodeLoginFragmentSubcomponent.Builder get() {
                            return new CodeLoginBuilder();
                        }
                    };
            this.phoneLoginFragmentBuilderProvider =
                    new i.a.a<PhoneLoginFragmentSubcomponent.Builder>() {
                        @Override
                        public PhoneLoginFragmentSubcomponent.Builder get() {
                            return new PhoneLoginBuilder();
                        }
                    };
            this.googlePlayServiceDialogBuilderProvider =
                    new i.a.a<GooglePlayServiceDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public GooglePlayServiceDialogFragmentSubcomponent.Builder get() {
                            return new GooglePlayServiceBuilder();
                        }
                    };
            this.loadManagerFactoryProvider =
                    new i.a.a<LoadManagerPagerDialogFragmentSubcomponent.Builder>() {
                        @Override
                        public LoadManagerPagerDialogFragmentSubcomponent.Builder get() {
                            return new LoadManagerPagerBuilder();
                        }
                    };


        }

        @Override
        public void inject(MediaViewerActivity mediaViewerActivity) {
            injectMediaViewerActivity(mediaViewerActivity);
        }

        /**
         * A new map of 29 entries is built per call. injectorOf calls this for every nested dialog
         * injection.
         */
        public final g.b.f_2<Object> getInjectorMap() {
            return g.b.g_2.a(createProviderMap(), Collections.emptyMap());
        }

        public final Map<Class<?>, i.a.a<g.b.b_2.a<?>>> createProviderMap() {
            // The 29 equals 13 app-level entries plus 16 fragment and dialog entries below. Adjust
            // it whenever an entry is added or removed.
            return g.c.f_2.<Class<?>, i.a.a<g.b.b_2.a<?>>>b(29)
                    .c(MainActivity.class, (i.a.a) provideMainActivityFactory(AppComponent.this))
                    .c(ProfileActivity.class, (i.a.a) provideProfileActivityFactory(AppComponent.this))
                    .c(NewsActivity.class, (i.a.a) provideNewsActivityFactory(AppComponent.this))
                    .c(MediaViewerActivity.class, (i.a.a) provideMediaViewerActivityFactory(AppComponent.this))
                    .c(WebViewActivity.class, (i.a.a) provideWebViewActivityFactory(AppComponent.this))
                    .c(OnboardingActivity.class, (i.a.a) provideOnboardingActivityFactory(AppComponent.this))
                    .c(AppLanguageSettingsActivity.class, (i.a.a) provideAppLanguageSettingsActivityFactory(AppComponent.this))
                    .c(DeviceDetailActivity.class, (i.a.a) provideDeviceDetailActivityFactory(AppComponent.this))
                    .c(SupportDevicesActivity.class, (i.a.a) provideSupportDevicesActivityFactory(AppComponent.this))
                    .c(TrimService.class, (i.a.a) provideTrimServiceFactory(AppComponent.this))
                    .c(NotificationService.class, (i.a.a) provideNotificationServiceFactory(AppComponent.this))
                    .c(SyncSettingsActivity.class, (i.a.a) provideSyncSettingsActivityFactory(AppComponent.this))
                    .c(DeviceActivity.class, (i.a.a) provideDeviceActivityFactory(AppComponent.this))
                    .c(MediaViewerFragment.class, (i.a.a) (i.a.a<?>) this.mediaViewerFragmentBuilderProvider)
                    .c(VideoEditFragment.class, (i.a.a) (i.a.a<?>) this.videoEditFragmentBuilderProvider)
                    .c(FileRenameDialogFragment.class, (i.a.a) (i.a.a<?>) this.fileRenameDialogFragmentBuilderProvider)
                    .c(ShareFileDialogFragment.class, (i.a.a) (i.a.a<?>) this.shareFileDialogFragmentBuilderProvider)
                    .c(MediaViewerDeleteFileDialogFragment.class, (i.a.a) (i.a.a<?>) this.mediaViewerDeleteFactoryProvider)
                    .c(SaveAsNewFileDialogFragment.class, (i.a.a) (i.a.a<?>) this.saveAsNewFileBuilderProvider)
                    .c(ChooseDestinationForFileRenameDialogFragment.class, (i.a.a) (i.a.a<?>) this.chooseDestinationBuilderProvider)
                    .c(WaitDownloadToFinishDialogFragment.class, (i.a.a) (i.a.a<?>) this.waitDownloadBuilderProvider)
                    .c(ChangesWillNotBeSavedDialog.class, (i.a.a) (i.a.a<?>) this.changesWillNotBeSavedBuilderProvider)
                    .c(SaveVideoDialog.class, (i.a.a) (i.a.a<?>) this.saveVideoDialogBuilderProvider)
                    .c(LoginFlowFragment.class, (i.a.a) (i.a.a<?>) this.loginFlowFactoryProvider)
                    .c(LoginFragment.class, (i.a.a) (i.a.a<?>) this.loginFactoryProvider)
                    .c(CodeLoginFragment.class, (i.a.a) (i.a.a<?>) this.codeLoginFragmentBuilderProvider)
                    .c(PhoneLoginFragment.class, (i.a.a) (i.a.a<?>) this.phoneLoginFragmentBuilderProvider)
                    .c(GooglePlayServiceDialogFragment.class, (i.a.a) (i.a.a<?>) this.googlePlayServiceDialogBuilderProvider)


                    .c(LoadManagerPagerDialogFragment.class, (i.a.a) (i.a.a<?>) this.loadManagerFactoryProvider)

                    .a();
        }

        public final class LoadManagerPagerBuilder
                implements LoadManagerPagerDialogFragmentSubcomponent.Builder {
            public LoadManagerPagerBuilder() {
            }

            @Override
            public LoadManagerPagerDialogFragmentSubcomponent create(LoadManagerPagerDialogFragment instance) {
                g.c.h_2.b(instance);
                return new LoadManagerPagerComponent(instance);
            }
        }

        /**
         * Holds no state; the constructor ignores the dialog. Only the dialog callback is
         * injected, and it is this activity's full 29-entry map.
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
                DialogFieldSetter.setDialogCallback(instance, FragmentComponent.injectorOf(FragmentComponent.this));
                return instance;
            }
        }

        public final class ChooseDestinationFactory
                implements ChooseDestinationForFileRenameDialogFragmentSubcomponent.Builder {
            public ChooseDestinationFactory() {
            }

            @Override
            public ChooseDestinationForFileRenameDialogFragmentSubcomponent create(
                    ChooseDestinationForFileRenameDialogFragment instance) {
                g.c.h_2.b(instance);
                return new ChooseDestinationComponent(instance);
            }
        }

        /**
         * Holds no state of its own. Every value it injects comes from FragmentComponent or
         * AppComponent.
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
             * Three fields are set, in order: the dialog callback, then the repositories, then the
             * progress flow. The last two come from the outer AppComponent, so they are the same
             * instances the rest of the app sees.
             */
            public final FileRenameDialogFragment injectFileRenameDialogFragment(
                    FileRenameDialogFragment instance) {
                DialogFieldSetter.setDialogCallback(instance, FragmentComponent.injectorOf(FragmentComponent.this));
                // createFileRepositoryMap is evaluated on every injection. The dialog receives
                // whatever map it returns for that call.
                FileRenameDialogInjector.injectRepositories(instance, createFileRepositoryMap(AppComponent.this));
                // The progress flow comes from getFileStorageProvider on the outer component. That
                // ties rename progress to app-wide file storage state rather than to this
                // activity.
                FileRenameDialogInjector.injectProgressFlow(instance, getFileStorageProvider(AppComponent.this));
                return instance;
            }
        }

        public final class FileRenameDialogBuilder
                implements FileRenameDialogFragmentSubcomponent.Builder {
            public FileRenameDialogBuilder() {
            }

            @Override
            public FileRenameDialogFragmentSubcomponent create(FileRenameDialogFragment instance) {
                g.c.h_2.b(instance);
                return new FileRenameComponent(instance);
            }
        }
    }

    /**
     * Stateless builder. Each call creates a new SupportDevicesActivityImpl for the given
     * activity.
     */
    public final class SupportDevicesActivityBuilder implements SupportDevicesActivitySubcomponent.Builder {
        public SupportDevicesActivityBuilder() {
        }

        @Override
        public SupportDevicesActivitySubcomponent create(SupportDevicesActivity instance) {
            g.c.h_2.b(instance);
            return new SupportDevicesActivityImpl(instance);
        }
    }

    /**
     * Stateless builder. Each call creates a new ProfileActivityImpl for the given activity.
     */
    public final class ProfileActivityBuilder implements ProfileActivitySubcomponent.Builder {
        public ProfileActivityBuilder() {
        }

        @Override
        public ProfileActivitySubcomponent create(ProfileActivity instance) {
            g.c.h_2.b(instance);
            return new ProfileActivityImpl(instance);
        }
    }
}
