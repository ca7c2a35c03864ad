/*
 * Connects Android activities, services, fragments and dialogs to the objects they need, using
 * dagger.android. Each activity-level component builds a class-keyed map of injector factories,
 * wraps it in a DispatchingAndroidInjector and hands it to the activity, so that its fragments and
 * dialogs can later look up their own factory in that map. Builder classes take a non-null target
 * and return a component whose inject method sets fields through static setter helpers. Nested
 * components reach application-wide bindings by passing the outer AppComponent instance to
 * provider helpers. Fragment components build AppViewModelFactory instances from maps of
 * view-model providers, and each component's initialize step must assign its provider fields
 * before any map that reads them is built.
 */
package app.di.component;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import app.core.user.AuthManager;
import app.core.user.TokenManager;
import app.core.auth.status.AuthStatus;
import app.core.devices.DeviceManager;
import app.devices.DeviceRepository;
import app.files.sources.FileLoadManager;
import app.files.sources.FileLoadManager.TransferType;
import app.files.util.FileManager;
import app.factory.AppViewModelFactory;
import app.di.AppModule;
import app.core.main.di.module.DatabaseModule;
import app.di.DeviceModule;
import app.di.NetworkModule;
import app.core.main.di.module.RepositoryModule;
import app.di.subcomponents.ChangePhotoDialogFragmentSubcomponent;
import app.di.subcomponents.ChangesWillNotBeSavedDialogSubcomponent;
import app.di.subcomponents.ChooseDestinationForFileRenameDialogFragmentSubcomponent;
import app.di.subcomponents.DeleteProfileDialogInjector;
import app.di.subcomponents.DetailedNewsFragmentSubcomponent;
import app.di.subcomponents.DeviceActivitySubcomponent;
import app.di.subcomponents.DeviceDetailActivitySubcomponent;
import app.di.subcomponents.FileRenameDialogFragmentSubcomponent;
import app.di.subcomponents.LoadManagerPagerDialogFragmentSubcomponent;
import app.di.subcomponents.LoginFlowFragmentSubcomponent;
import app.di.subcomponents.LogoutWarningDialogInjector;
import app.di.subcomponents.MainActivitySubcomponent;
import app.di.subcomponents.MediaViewerActivitySubcomponent;
import app.di.subcomponents.MediaViewerDeleteFileDialogFragmentSubcomponent;
import app.di.subcomponents.MediaViewerFragmentSubcomponent;
import app.di.subcomponents.NewsActivitySubcomponent;
import app.di.subcomponents.ProfileActivitySubcomponent;
import app.di.subcomponents.ProfileAddPhoneInjector;
import app.di.subcomponents.ProfileCitiesInjector;
import app.di.subcomponents.ProfileCountriesInjector;
import app.di.subcomponents.ProfileFragmentInjector;
import app.di.subcomponents.ProfileNameInjector;
import app.di.subcomponents.ProfileUnlinkFragmentSubcomponent;
import app.di.subcomponents.SaveAsNewFileDialogFragmentSubcomponent;
import app.di.subcomponents.SaveVideoDialogSubcomponent2;
import app.di.subcomponents.ShareFileDialogFragmentSubcomponent;
import app.di.subcomponents.TrimServiceSubcomponent;
import app.di.subcomponents.VideoEditFragmentSubcomponent2;
import app.di.subcomponents.WaitDownloadToFinishDialogFragmentSubcomponent3;
import app.di.subcomponents.WebViewActivitySubcomponent;
import app.rating.RatingManager;
import app.main.ProfileActivityInjector;
import app.gallery.DialogFieldSetter;
import app.gallery.FragmentFieldSetter;
import app.gallery.MediaViewerFieldInjector;
import app.gallery.ViewBindingFieldSetters;
import app.gallery.ViewModelFragmentFieldSetter;
import app.login.navigation.CodeLoginViewModel_Factory;
import app.login.navigation.LoginFormViewModel;
import app.login.navigation.LoginViewModel_Factory;
import app.login.navigation.PhoneLoginViewModel_Factory;
import app.login.navigation.PhoneVerifyViewModel;
import app.login.navigation.PhotoUrlViewModel;
import app.news.feed.NewsDetailViewModel;
import app.news.feed.NewsViewModelFactory;
import app.gallery.viewer.MediaViewerPresenterFactory;
import app.gallery.viewer.MediaViewerSource;
import app.gallery.viewer.ThumbnailViewModel;
import app.gallery.viewer.VideoEditViewModelFactory;
import app.core.prefs.AppPreferences;
import by.pellarex.connection.device.WiFi;
import by.pellarex.devices.db.DeviceDatabase;
import by.pellarex.files.cloud.CloudUploadWorker;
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
import by.pellarex.streamvision.ui.loadmanager.LoadManagerPagerDialogFragment;
import by.pellarex.streamvision.ui.media_viewer.ChangesWillNotBeSavedDialog;
import by.pellarex.streamvision.ui.media_viewer.ChooseDestinationForFileRenameDialogFragment;
import by.pellarex.streamvision.ui.media_viewer.MediaViewerFragment;
import by.pellarex.streamvision.ui.media_viewer.SaveAsNewFileDialogFragment;
import by.pellarex.streamvision.ui.news.DetailedNewsFragment;
import by.pellarex.streamvision.ui.onboarding.OnboardingActivity;
import by.pellarex.streamvision.ui.support.SupportDevicesActivity;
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
import by.pellarex.streamvision.ui.user.settings.SyncSettingsActivity;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;

// Dagger component that wires activities, services and fragments to their injectors.
public final class AppComponent implements StreamVisionComponent {
    /**
     * Application-level providers and modules held by the root component. Nested components do not
     * copy these; they pass AppComponent.this to helper methods to reach root bindings.
     */
    public Provider<CloudUploadWorker.Factory> cloudUploadWorkerFactoryProvider;
    public Provider<AppPreferences> appPreferencesProvider;
    public Provider<StreamVisionApp> streamVisionAppProvider;
    public Provider<AuthManager> authManagerProvider;
    public Provider<LiveData<AuthStatus>> authStatusLiveDataProvider;
    public Provider<TokenManager> tokenManagerProvider;
    public Provider<DeviceDatabase> deviceDatabaseProvider;
    public Provider<DeviceRepository> deviceRepositoryProvider;
    public Provider<DeviceManager> deviceManagerProvider;
    public Provider<FileManager> fileManagerProvider;
    public Provider<RatingManager> ratingManagerProvider;
    /**
     * Providers of subcomponent builders for individual activities and the trim service, held at
     * root level next to the shared bindings above.
     */
    public Provider<ProfileActivitySubcomponent.Builder> profileActivitySubcomponentBuilderProvider;
    public Provider<NewsActivitySubcomponent.Builder> newsActivitySubcomponentBuilderProvider;
    public Provider<MediaViewerActivitySubcomponent.Builder> mediaViewerActivitySubcomponentBuilderProvider;
    public Provider<WebViewActivitySubcomponent.Builder> webViewActivitySubcomponentBuilderProvider;
    public Provider<DeviceDetailActivitySubcomponent.Builder> deviceDetailActivitySubcomponentBuilderProvider;
    public Provider<TrimServiceSubcomponent.Builder> trimServiceSubcomponentBuilderProvider;
    /**
     * Module instances fixed at construction; being final, a component keeps the same module
     * objects for its whole life.
     */
    public final AppModule appModule;
    public final NetworkModule networkModule;
    /**
     * Current Wi-Fi and connection state as StateFlow values, which always hold a latest value
     * that a new collector receives at once.
     */
    public final kotlinx.coroutines.flow.StateFlow<? extends WiFi> wifiState;
    public final kotlinx.coroutines.flow.StateFlow<Boolean> connectedState;
    public final DatabaseModule databaseModule;
    public final RepositoryModule repositoryModule;

    /**
     * Creates the main activity's subcomponent. Preconditions.checkNotNull throws
     * NullPointerException on a null activity before any component object is built.
     */
    public final class MainActivityBuilder implements MainActivitySubcomponent.Builder {
        public MainActivityBuilder() {}

        @Override
        public MainActivitySubcomponent create(MainActivity mainActivity) {
            Preconditions.checkNotNull(mainActivity);
            return new MainActivityComponentImpl(mainActivity);
        }
    }

    /**
     * Each create call constructs a fresh DeviceModule, so two DeviceActivity instances never
     * share a module object through this builder.
     */
    public final class DeviceActivityBuilder implements DeviceActivitySubcomponent.Builder {
        public DeviceActivityBuilder() {}

        @Override
        public DeviceActivitySubcomponent create(DeviceActivity deviceActivity) {
            Preconditions.checkNotNull(deviceActivity);
            // The module is passed first and the activity second, matching the DeviceSubcomponent
            // constructor's parameter order.
            return new DeviceSubcomponent(new DeviceModule(), deviceActivity);
        }
    }

    /**
     * Creates the trim service's component; a null service is rejected by checkNotNull before
     * construction.
     */
    public final class TrimServiceBuilder implements TrimServiceSubcomponent.Builder {
        public TrimServiceBuilder() {}

        @Override
        public TrimServiceSubcomponent create(TrimService trimService) {
            Preconditions.checkNotNull(trimService);
            return new TrimComponentImpl(trimService);
        }
    }

    /**
     * Subcomponent for ProfileActivity. It owns providers for the profile screen's fragments and
     * dialogs and adds them to the activity-wide injector map, so those children are injected
     * through the activity rather than through the root.
     */
    public final class ProfileActivityComponent implements ProfileActivitySubcomponent {

        /**
         * The nine child-builder providers below are null until initialize runs; after that each
         * get() returns a new builder.
         */
        public Provider<ProfileFragmentInjector.Factory> profileFragmentBuilderProvider;

        public Provider<ProfileNameInjector.Factory> profileNameFragmentBuilderProvider;

        public Provider<ProfileCountriesInjector.Factory> profileCountriesFragmentBuilderProvider;

        public Provider<ProfileCitiesInjector.Factory> profileCitiesFragmentBuilderProvider;

        public Provider<ProfileAddPhoneInjector.Factory> profileAddPhoneFragmentBuilderProvider;

        public Provider<ProfileUnlinkFragmentSubcomponent.Builder> profileUnlinkFragmentBuilderProvider;

        public Provider<ChangePhotoDialogFragmentSubcomponent.Builder> changePhotoDialogBuilderProvider;

        public Provider<DeleteProfileDialogInjector.Factory> deleteProfileDialogBuilderProvider;

        public Provider<LogoutWarningDialogInjector.Factory> logoutWarningDialogBuilderProvider;

        public ProfileActivityComponent(
                ProfileActivity profileActivity) {
            // initialize must run here, before any inject call, because injectorClassMap reads
            // these provider fields and would otherwise put null values into the map.
            initialize(profileActivity);
        }

        /**
         * Returns a new DispatchingAndroidInjector on every call, built from injectorClassMap and
         * an empty string-keyed map. A class with no entry in the class map cannot be injected
         * through it; dagger.android throws for such a class instead of skipping it.
         */
        public final DispatchingAndroidInjector<Object> createInjectorMap() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorClassMap(), Collections.emptyMap());
        }

        /**
         * Capacity 22 equals the entries: 13 activity and service factories from the root plus 9
         * profile fragment and dialog builders. The raw (Provider) casts let the specific builder
         * providers sit under the map's wildcard factory type, which is why initialize and this
         * class suppress unchecked warnings.
         */
        public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorClassMap() {
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(22)
                    .put(MainActivity.class, provideMainActivityFactory(AppComponent.this))
                    .put(ProfileActivity.class, provideProfileActivityFactory(AppComponent.this))
                    .put(NewsActivity.class, provideNewsActivityFactory(AppComponent.this))
                    .put(MediaViewerActivity.class, provideMediaViewerActivityFactory(AppComponent.this))
                    .put(WebViewActivity.class, provideWebViewActivityFactory(AppComponent.this))
                    .put(OnboardingActivity.class, provideOnboardingActivityFactory(AppComponent.this))
                    .put(AppLanguageSettingsActivity.class, provideAppLanguageSettingsActivityFactory(AppComponent.this))
                    .put(DeviceDetailActivity.class, provideDeviceDetailActivityFactory(AppComponent.this))
                    .put(SupportDevicesActivity.class, provideSupportDevicesActivityFactory(AppComponent.this))
                    .put(TrimService.class, provideTrimServiceFactory(AppComponent.this))
                    .put(NotificationService.class, provideNotificationServiceFactory(AppComponent.this))
                    .put(SyncSettingsActivity.class, provideSyncSettingsActivityFactory(AppComponent.this))
                    .put(DeviceActivity.class, provideDeviceActivityFactory(AppComponent.this))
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
            this.profileFragmentBuilderProvider = new Provider<ProfileFragmentInjector.Factory>() {
                @Override
                public ProfileFragmentInjector.Factory get() {
                    return new ProfileFragmentComponentBuilder();
                }
            };
            this.profileNameFragmentBuilderProvider = new Provider<ProfileNameInjector.Factory>() {
                @Override
                public ProfileNameInjector.Factory get() {
                    return new ProfileNameComponentBuilder();
                }
            };
            this.profileCountriesFragmentBuilderProvider = new Provider<ProfileCountriesInjector.Factory>() {
                @Override
                public ProfileCountriesInjector.Factory get() {
                    return new ProfileCountriesComponentBuilder();
                }
            };
            this.profileCitiesFragmentBuilderProvider = new Provider<ProfileCitiesInjector.Factory>() {
                @Override
                public ProfileCitiesInjector.Factory get() {
                    return new ProfileCitiesComponentBuilder();
                }
            };
            this.profileAddPhoneFragmentBuilderProvider = new Provider<ProfileAddPhoneInjector.Factory>() {
                @Override
                public ProfileAddPhoneInjector.Factory get() {
                    return new ProfileAddPhoneComponentBuilder();
                }
            };
            this.profileUnlinkFragmentBuilderProvider = new Provider<ProfileUnlinkFragmentSubcomponent.Builder>() {
                @Override
                public ProfileUnlinkFragmentSubcomponent.Builder get() {
                    return new ProfileUnlinkComponentBuilder();
                }
            };
            this.changePhotoDialogBuilderProvider = new Provider<ChangePhotoDialogFragmentSubcomponent.Builder>() {
                @Override
                public ChangePhotoDialogFragmentSubcomponent.Builder get() {
                    return new ChangePhotoComponentBuilder();
                }
            };
            this.deleteProfileDialogBuilderProvider = new Provider<DeleteProfileDialogInjector.Factory>() {
                @Override
                public DeleteProfileDialogInjector.Factory get() {
                    return new DeleteProfileComponentBuilder();
                }
            };
            this.logoutWarningDialogBuilderProvider = new Provider<LogoutWarningDialogInjector.Factory>() {
                @Override
                public LogoutWarningDialogInjector.Factory get() {
                    return new LogoutWarningComponentBuilder();
                }
            };

        }

        @Override
        public void inject(ProfileActivity instance) {
            // Delegates to injectProfileActivity and discards the returned instance, which is the
            // same object passed in.
            injectProfileActivity(instance);
        }

        /**
         * Sets four fields in order: the dispatching injector for child fragments, the app
         * preferences, and two LiveData values from the root. Each get() is called at injection
         * time, so the activity keeps whatever the root providers return at that moment.
         */
        public final ProfileActivity injectProfileActivity(ProfileActivity instance) {
            ViewBindingFieldSetters.setRequestCallback(instance, createInjectorMap());
            ViewBindingFieldSetters.setResultHandler(instance, (AppPreferences) provideAppPreferences(AppComponent.this).get());

            // The raw LiveData casts adapt the root providers' values to the injector helpers'
            // parameter types.
            ProfileActivityInjector.injectProfileStatus(instance, (LiveData) getStatusLiveDataProvider(AppComponent.this).get());
            ProfileActivityInjector.injectProfileData(instance, (LiveData) getStateLiveDataProvider(AppComponent.this).get());

            return instance;
        }

        /**
         * Builds the change-photo dialog's component; a null dialog causes a NullPointerException
         * from checkNotNull.
         */
        public final class ChangePhotoComponentBuilder implements ChangePhotoDialogFragmentSubcomponent.Builder {
            public ChangePhotoComponentBuilder() {}

            @Override
            public ChangePhotoDialogFragmentSubcomponent create(ChangePhotoDialogFragment changePhotoDialogFragment) {
                Preconditions.checkNotNull(changePhotoDialogFragment);
                return new ChangePhotoDialogInjector(changePhotoDialogFragment);
            }
        }

        /**
         * The dialog passed to the constructor is not stored; injection acts only on the instance
         * given to inject.
         */
        public final class ChangePhotoDialogInjector implements ChangePhotoDialogFragmentSubcomponent {
            public ChangePhotoDialogInjector(ChangePhotoDialogFragment changePhotoDialogFragment) {

            }

            @Override
            public void inject(ChangePhotoDialogFragment instance) {
                injectDialog(instance);
            }

            public final ChangePhotoDialogFragment injectDialog(ChangePhotoDialogFragment instance) {
                // Hands the dialog an injector built from the profile activity's map, so anything
                // the dialog injects resolves against the same 22 entries as the activity. A new
                // map and injector are built on each call.
                DialogFieldSetter.setDialogCallback(instance, ProfileActivityComponent.this.createInjectorMap());

                return instance;
            }
        }

        /**
         * Builds the delete-profile dialog's component after a null check on the dialog.
         */
        public final class DeleteProfileComponentBuilder implements DeleteProfileDialogInjector.Factory {
            public DeleteProfileComponentBuilder() {}

            @Override
            public DeleteProfileDialogInjector create(DeleteProfileDialog deleteProfileDialog) {
                Preconditions.checkNotNull(deleteProfileDialog);
                return new DeleteProfileDialogComponent(deleteProfileDialog);
            }
        }

        /**
         * Like the photo dialog's component, this keeps no reference to the dialog from its
         * constructor.
         */
        public final class DeleteProfileDialogComponent implements DeleteProfileDialogInjector {
            public DeleteProfileDialogComponent(DeleteProfileDialog deleteProfileDialog) {

            }

            @Override
            public void inject(DeleteProfileDialog instance) {
                injectDialog(instance);
            }

            /**
             * Same injection as the photo dialog: only the dispatching injector is set, with no
             * other fields.
             */
            public final DeleteProfileDialog injectDialog(DeleteProfileDialog instance) {
                DialogFieldSetter.setDialogCallback(instance, ProfileActivityComponent.this.createInjectorMap());

                return instance;
            }
        }

        /**
         * Builds the logout-warning dialog's component after a null check on the dialog.
         */
        public final class LogoutWarningComponentBuilder implements LogoutWarningDialogInjector.Factory {
            public LogoutWarningComponentBuilder() {}

            @Override
            public LogoutWarningDialogInjector create(LogoutWarningDialogFragment logoutWarningDialogFragment) {
                Preconditions.checkNotNull(logoutWarningDialogFragment);
                return new LogoutWarningDialogComponent(logoutWarningDialogFragment);
            }
        }

        public final class LogoutWarningDialogComponent implements LogoutWarningDialogInjector {
            public LogoutWarningDialogComponent(LogoutWarningDialogFragment logoutWarningDialogFragment) {

            }

            @Override
            public void inject(LogoutWarningDialogFragment instance) {
                injectDialog(instance);
            }

            public final LogoutWarningDialogFragment injectDialog(LogoutWarningDialogFragment instance) {
                // Ties the logout dialog's child injections to the enclosing profile activity
                // component through ProfileActivityComponent.this.
                DialogFieldSetter.setDialogCallback(instance, ProfileActivityComponent.this.createInjectorMap());

                return instance;
            }
        }
    }

    /**
     * Creates the news activity's subcomponent; checkNotNull rejects a null activity first.
     */
    public final class NewsActivityBuilder implements NewsActivitySubcomponent.Builder {
        public NewsActivityBuilder() {}

        @Override
        public NewsActivitySubcomponent create(NewsActivity newsActivity) {
            Preconditions.checkNotNull(newsActivity);
            return new NewsActivityComponent(newsActivity);
        }
    }

    /**
     * Subcomponent for NewsActivity. It adds a single child builder, for DetailedNewsFragment, to
     * the activity-wide map.
     */
    public final class NewsActivityComponent implements NewsActivitySubcomponent {

        public Provider<DetailedNewsFragmentSubcomponent.Builder> detailedNewsFragmentBuilderProvider;

        public NewsActivityComponent(NewsActivity newsActivity) {
            // Assigns the fragment builder provider before any map is built, so the
            // DetailedNewsFragment entry holds a provider rather than null.
            initialize(newsActivity);
        }

        /**
         * Builds a new dispatching injector on each call, as the profile component does, with an
         * empty string-keyed map.
         */
        public final DispatchingAndroidInjector<Object> createInjectorMap() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorClassMap(), Collections.emptyMap());
        }

        public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorClassMap() {
            // Capacity 14: the 13 root activity and service factories plus the
            // DetailedNewsFragment builder.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(14)
                    .put(MainActivity.class, provideMainActivityFactory(AppComponent.this))
                    .put(ProfileActivity.class, provideProfileActivityFactory(AppComponent.this))
                    .put(NewsActivity.class, provideNewsActivityFactory(AppComponent.this))
                    .put(MediaViewerActivity.class, provideMediaViewerActivityFactory(AppComponent.this))
                    .put(WebViewActivity.class, provideWebViewActivityFactory(AppComponent.this))
                    .put(OnboardingActivity.class, provideOnboardingActivityFactory(AppComponent.this))
                    .put(AppLanguageSettingsActivity.class, provideAppLanguageSettingsActivityFactory(AppComponent.this))
                    .put(DeviceDetailActivity.class, provideDeviceDetailActivityFactory(AppComponent.this))
                    .put(SupportDevicesActivity.class, provideSupportDevicesActivityFactory(AppComponent.this))
                    .put(TrimService.class, provideTrimServiceFactory(AppComponent.this))
                    .put(NotificationService.class, provideNotificationServiceFactory(AppComponent.this))
                    .put(SyncSettingsActivity.class, provideSyncSettingsActivityFactory(AppComponent.this))
                    .put(DeviceActivity.class, provideDeviceActivityFactory(AppComponent.this))
                    .put(DetailedNewsFragment.class, (Provider) detailedNewsFragmentBuilderProvider)
                    .build();
        }

        @SuppressWarnings("unchecked")
        public final void initialize(final NewsActivity newsActivity) {
            // Each get() returns a new DetailedNewsFragmentBuilder, and so a new fragment
            // component per injection.
            this.detailedNewsFragmentBuilderProvider = new Provider<DetailedNewsFragmentSubcomponent.Builder>() {
                @Override
                public DetailedNewsFragmentSubcomponent.Builder get() {
                    return new DetailedNewsFragmentBuilder();
                }
            };
        }

        @Override
        public void inject(NewsActivity instance) {
            injectNewsActivity(instance);
        }

        /**
         * Unlike the profile activity, only the child injector and the preferences are set; no
         * LiveData fields are injected here.
         */
        public final NewsActivity injectNewsActivity(NewsActivity instance) {
            ViewBindingFieldSetters.setRequestCallback(instance, createInjectorMap());
            ViewBindingFieldSetters.setResultHandler(instance, (AppPreferences) provideAppPreferences(AppComponent.this).get());

            return instance;
        }

        /**
         * Builds the detailed news fragment's component; a null fragment is rejected before
         * construction.
         */
        public final class DetailedNewsFragmentBuilder implements DetailedNewsFragmentSubcomponent.Builder {
            public DetailedNewsFragmentBuilder() {}

            @Override
            public DetailedNewsFragmentSubcomponent create(DetailedNewsFragment detailedNewsFragment) {
                Preconditions.checkNotNull(detailedNewsFragment);
                return new DetailedNewsFragmentComponent(detailedNewsFragment);
            }
        }

        /**
         * Per-fragment component holding the single view-model provider that this fragment's
         * factory can hand out.
         */
        public final class DetailedNewsFragmentComponent implements DetailedNewsFragmentSubcomponent {

            public Provider<NewsDetailViewModel> detailedNewsViewModelProvider;

            public DetailedNewsFragmentComponent(DetailedNewsFragment detailedNewsFragment) {
                initialize(detailedNewsFragment);
            }

            @SuppressWarnings("unchecked")
            public final void initialize(final DetailedNewsFragment detailedNewsFragment) {
                // NewsViewModelFactory.create receives the three root bindings for the news
                // repository, session and preferences, and its result is kept as this component's
                // view-model provider.
                this.detailedNewsViewModelProvider = NewsViewModelFactory.create(provideNewsRepository(AppComponent.this), getSessionProvider(AppComponent.this), getPreferencesProvider(AppComponent.this));
            }

            @Override
            public void inject(DetailedNewsFragment instance) {
                injectFragment(instance);
            }

            /**
             * Sets the fragment's child injector from the news activity's map, then a view-model
             * factory built for this fragment; both are new objects on each injection.
             */
            public final DetailedNewsFragment injectFragment(DetailedNewsFragment instance) {
                FragmentFieldSetter.setFragmentCallback(instance, NewsActivityComponent.this.createInjectorMap());
                ViewModelFragmentFieldSetter.setFragmentDelegate(
                        instance, viewModelFactory());

                return instance;
            }

            /**
             * Returns a new AppViewModelFactory per call, each over a newly built provider map.
             */
            public final AppViewModelFactory viewModelFactory() {
                return new AppViewModelFactory(viewModelProviderMap());
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
                // singletonMap makes NewsDetailViewModel.class the only key and gives an immutable
                // map, so this factory offers no other view-model class.
                return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(NewsDetailViewModel.class, (Provider) detailedNewsViewModelProvider);
            }
        }
    }

    /**
     * Creates FragmentComponent, the media viewer activity's subcomponent, after a null check on
     * the activity.
     */
    public final class MediaViewerActivityBuilder implements MediaViewerActivitySubcomponent.Builder {
        public MediaViewerActivityBuilder() {}

        @Override
        public MediaViewerActivitySubcomponent create(MediaViewerActivity mediaViewerActivity) {
            Preconditions.checkNotNull(mediaViewerActivity);
            return new FragmentComponent(mediaViewerActivity);
        }
    }

    /**
     * Activity-level component for MediaViewerActivity; its nested builders and components reach
     * it as FragmentComponent.this.
     */
    public final class FragmentComponent implements MediaViewerActivitySubcomponent {

        public Provider<MediaViewerFragmentSubcomponent.Builder> mediaViewerFragmentBuilderProvider;

        public Provider<VideoEditFragmentSubcomponent2.Builder> videoEditFragmentBuilderProvider;

        public Provider<FileRenameDialogFragmentSubcomponent.Builder>
                fileRenameDialogFragmentBuilderProvider;

        public Provider<ShareFileDialogFragmentSubcomponent.Builder>
                shareFileDialogFragmentBuilderProvider;

        public Provider<MediaViewerDeleteFileDialogFragmentSubcomponent.Builder>
                mediaViewerDeleteFactoryProvider;

        public Provider<SaveAsNewFileDialogFragmentSubcomponent.Builder> saveAsNewFileBuilderProvider;

        public Provider<WaitDownloadToFinishDialogFragmentSubcomponent3.Builder>
                waitDownloadBuilderProvider;

        public Provider<ChangesWillNotBeSavedDialogSubcomponent.Builder>
                changesWillNotBeSavedBuilderProvider;

        public Provider<SaveVideoDialogSubcomponent2.Builder> saveVideoDialogBuilderProvider;

        public Provider<LoginFlowFragmentSubcomponent.Builder> loginFlowFactoryProvider;

        public Provider<LoadManagerPagerDialogFragmentSubcomponent.Builder> loadManagerFactoryProvider;

        public FragmentComponent(MediaViewerActivity mediaViewerActivity) {

        }

        /**
         * Builds the media viewer fragment's component, which sets up its view-model providers in
         * its constructor.
         */
        public final class MediaViewerFragmentBuilder implements MediaViewerFragmentSubcomponent.Builder {
            public MediaViewerFragmentBuilder() {}

            @Override
            public MediaViewerFragmentSubcomponent create(MediaViewerFragment mediaViewerFragment) {
                Preconditions.checkNotNull(mediaViewerFragment);
                return new MediaViewerFragmentComponent(mediaViewerFragment);
            }
        }

        /**
         * Builds the load-manager pager dialog's component; the parameter is named instance but is
         * the dialog being created for.
         */
        public final class LoadManagerPagerBuilder implements LoadManagerPagerDialogFragmentSubcomponent.Builder {
            public LoadManagerPagerBuilder() {}

            @Override
            public LoadManagerPagerDialogFragmentSubcomponent create(LoadManagerPagerDialogFragment instance) {
                Preconditions.checkNotNull(instance);
                return new LoadManagerPagerComponent(instance);
            }
        }

        /**
         * Builds the save-as-new-file dialog's component after checkNotNull on the dialog.
         */
        public final class SaveAsNewFileFactory
                implements SaveAsNewFileDialogFragmentSubcomponent.Builder {
            public SaveAsNewFileFactory() {}

            @Override
            public SaveAsNewFileDialogFragmentSubcomponent create(
                    SaveAsNewFileDialogFragment saveAsNewFileDialogFragment) {
                Preconditions.checkNotNull(saveAsNewFileDialogFragment);
                return new SaveAsNewFileComponent(saveAsNewFileDialogFragment);
            }
        }

        /**
         * Builds the component for the dialog that picks a destination for a renamed file, after
         * checkNotNull on the dialog.
         */
        public final class ChooseDestinationFactory
                implements ChooseDestinationForFileRenameDialogFragmentSubcomponent.Builder {
            public ChooseDestinationFactory() {}

            @Override
            public ChooseDestinationForFileRenameDialogFragmentSubcomponent create(
                    ChooseDestinationForFileRenameDialogFragment chooseDestinationForFileRenameDialogFragment) {
                Preconditions.checkNotNull(chooseDestinationForFileRenameDialogFragment);
                return new ChooseDestinationComponent(chooseDestinationForFileRenameDialogFragment);
            }
        }

        /**
         * Dialog component that keeps no reference to the dialog passed to its constructor.
         */
        public final class ChangesWillNotBeSavedComponent
                implements ChangesWillNotBeSavedDialogSubcomponent {
            public ChangesWillNotBeSavedComponent(
                    ChangesWillNotBeSavedDialog changesWillNotBeSavedDialog) {

            }

            @Override
            public void inject(ChangesWillNotBeSavedDialog instance) {
                injectChangesWillNotBeSavedDialog(instance);
            }

            public final ChangesWillNotBeSavedDialog injectChangesWillNotBeSavedDialog(
                    ChangesWillNotBeSavedDialog instance) {
                // getInjectorMap receives the enclosing activity component, so the dialog's child
                // injections go through the media viewer activity's component rather than through
                // the root.
                DialogFieldSetter.setDialogCallback(
                        instance, getInjectorMap(FragmentComponent.this));

                return instance;
            }
        }

        /**
         * Per-fragment component: it builds its view-model providers once in initialize and
         * resolves root bindings again on every inject call.
         */
        public final class MediaViewerFragmentComponent
                implements MediaViewerFragmentSubcomponent {

            /**
             * Shared by the media view-model factory and the three login-package factories, so all
             * four receive the same transfer-manager map-provider.
             */
            public Provider<Map<TransferType, FileLoadManager>> mediaOperationProviders;

            /**
             * Each typed provider is registered under its own class in viewModelProviderMap; the
             * field names are not used as keys.
             */
            public Provider<MediaViewerSource> mediaViewModelProvider;

            public Provider<ThumbnailViewModel> mediaListViewModelProvider;

            public Provider<PhotoUrlViewModel> uploadViewModelProvider;

            public Provider<PhoneVerifyViewModel> downloadViewModelProvider;

            public Provider<LoginFormViewModel> trimViewModelProvider;

            public MediaViewerFragmentComponent(MediaViewerFragment mediaViewerFragment) {
                initialize(mediaViewerFragment);
            }

            public final void initialize(MediaViewerFragment mediaViewerFragment) {
                // Cloud transfer managers keyed by transfer direction.
                MapProviderFactory.Builder operationsBuilder = MapProviderFactory.builder(2);
                operationsBuilder.put(TransferType.CLOUD_DOWNLOAD, getCloudDownloadManagerProvider(AppComponent.this));
                operationsBuilder.put(TransferType.CLOUD_UPLOAD, getCloudUploadManagerProvider(AppComponent.this));
                // Built before the factories below because each of them takes
                // mediaOperationProviders as an argument; creating the factories first would pass
                // null.
                mediaOperationProviders = operationsBuilder.build();
                mediaViewModelProvider = MediaViewerPresenterFactory.create(provideFileRepositories(AppComponent.this), mediaOperationProviders, getPreferencesProvider(AppComponent.this));
                // This factory takes only the preferences binding, unlike the other four
                // view-model factories.
                mediaListViewModelProvider = VideoEditViewModelFactory.create(getPreferencesProvider(AppComponent.this));
                // The three login-package factories take the same five arguments in the same
                // order: preferences, state LiveData, location repository, file repositories and
                // the transfer-manager map-provider.
                uploadViewModelProvider = LoginViewModel_Factory.create(getPreferencesProvider(AppComponent.this), getStateLiveDataProvider(AppComponent.this), provideLocationRepository(AppComponent.this), provideFileRepositories(AppComponent.this), mediaOperationProviders);
                downloadViewModelProvider = PhoneLoginViewModel_Factory.create(getPreferencesProvider(AppComponent.this), getStateLiveDataProvider(AppComponent.this), provideLocationRepository(AppComponent.this), provideFileRepositories(AppComponent.this), mediaOperationProviders);
                trimViewModelProvider = CodeLoginViewModel_Factory.create(getPreferencesProvider(AppComponent.this), getStateLiveDataProvider(AppComponent.this), provideLocationRepository(AppComponent.this), provideFileRepositories(AppComponent.this), mediaOperationProviders);
            }

            @Override
            public void inject(MediaViewerFragment instance) {
                injectFragment(instance);
            }

            /**
             * Sets the child injector and view-model factory first, then the repositories,
             * transfer managers, two LiveData values, the file-storage binding and the
             * preferences, all at injection time.
             */
            public final MediaViewerFragment injectFragment(MediaViewerFragment instance) {
                FragmentFieldSetter.setFragmentCallback(instance, getInjectorMap(FragmentComponent.this));
                ViewModelFragmentFieldSetter.setFragmentDelegate(
                        instance, viewModelFactory());
                MediaViewerFieldInjector.setRepositories(instance, createFileRepositoryMap(AppComponent.this));
                // mediaOperationMap resolves both managers now, so the fragment gets concrete
                // managers rather than providers.
                MediaViewerFieldInjector.setTransferStatuses(instance, mediaOperationMap());
                MediaViewerFieldInjector.setStatusLiveData(instance, (LiveData) getStatusLiveDataProvider(AppComponent.this).get());
                MediaViewerFieldInjector.setStateLiveData(instance, (LiveData) getStateLiveDataProvider(AppComponent.this).get());
                // Unlike its neighbours, this passes the file-storage binding itself, with no
                // get() call.
                MediaViewerFieldInjector.setPlaybackEnabled(instance, getFileStorageProvider(AppComponent.this));
                MediaViewerFieldInjector.setDataSource(instance, (AppPreferences) provideAppPreferences(AppComponent.this).get());

                return instance;
            }

            /**
             * A new AppViewModelFactory per call, over a freshly built five-entry provider map.
             */
            public final AppViewModelFactory viewModelFactory() {
                return new AppViewModelFactory(viewModelProviderMap());
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
                // Capacity 5 matches the five entries; a view-model class not listed here has no
                // provider in this map.
                return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(5)
                        .put(MediaViewerSource.class, (Provider) mediaViewModelProvider)
                        .put(ThumbnailViewModel.class, (Provider) mediaListViewModelProvider)
                        .put(PhotoUrlViewModel.class, (Provider) uploadViewModelProvider)
                        .put(PhoneVerifyViewModel.class, (Provider) downloadViewModelProvider)
                        .put(LoginFormViewModel.class, (Provider) trimViewModelProvider)
                        .build();
            }

            /**
             * Calls get() on both manager providers at call time and returns a map of the managers
             * themselves, separate from the map-provider used by the view models.
             */
            public final Map<TransferType, FileLoadManager> mediaOperationMap() {
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(2);
                mapBuilder.put(TransferType.CLOUD_DOWNLOAD, getCloudDownloadManagerProvider(AppComponent.this).get());
                mapBuilder.put(TransferType.CLOUD_UPLOAD, getCloudUploadManagerProvider(AppComponent.this).get());
                return mapBuilder.build();
            }
        }
    }
}
