/*
 * Builds the app's Dagger object graph: top-level fields hold app-wide providers and modules, and
 * the nested builders check that an Android host is not null before wrapping it in its
 * subcomponent. The profile activity subcomponent does the same for its fragments and dialogs, and
 * both fragment and dialog injectors get the activity subcomponent's dispatching injector. Each
 * fragment subcomponent creates six view-model providers in its constructor from app-level
 * providers. On inject it writes that callback, a view-model factory over those providers, and
 * fragment-specific extras such as the auth manager or file storage. The nested classes are
 * non-static, so a builder needs an enclosing component instance, and fragment injectors read from
 * both the activity subcomponent and the app component through that chain.
 */
package app.di.component;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import app.core.user.AuthManager;
import app.auth.viewmodel.AccountLabelViewModel;
import app.auth.viewmodel.AccountLabelViewModel_Factory;
import app.auth.viewmodel.CitiesViewModel;
import app.auth.viewmodel.CitiesViewModel_Factory;
import app.auth.viewmodel.CountriesViewModel;
import app.auth.viewmodel.CountriesViewModel_Factory;
import app.auth.viewmodel.ProfileAddPhoneFragmentInjector;
import app.auth.viewmodel.ProfileFragmentInjector;
import app.auth.viewmodel.ProfileNameFragmentInjector;
import app.auth.viewmodel.ProfileUnlinkFragmentInjector;
import app.auth.viewmodel.ProfileUnlinkViewModel;
import app.auth.viewmodel.ProfileUnlinkViewModel_Factory;
import app.auth.viewmodel.ProfileViewModel;
import app.auth.viewmodel.ProfileViewModel_Factory;
import app.auth.viewmodel.UserNameViewModel;
import app.auth.viewmodel.UserNameViewModel_Factory;
import app.di.DataBaseModule;
import app.di.DeviceModule;
import app.di.NetworkModule;
import app.di.WifiConnection;
import app.di.subcomponents.AppLanguageSettingsActivitySubcomponent;
import app.di.subcomponents.ChangePhotoDialogFragmentSubcomponent;
import app.di.subcomponents.DeleteProfileDialogInjector;
import app.di.subcomponents.DeviceActivitySubcomponent;
import app.di.subcomponents.MainActivitySubcomponent;
import app.di.subcomponents.MediaViewerActivitySubcomponent;
import app.di.subcomponents.NewsActivitySubcomponent;
import app.di.subcomponents.NotificationServiceSubcomponent;
import app.di.subcomponents.OnboardingActivitySubcomponent;
import app.di.subcomponents.ProfileActivitySubcomponent;
import app.di.subcomponents.ProfileAddPhoneInjector;
import app.di.subcomponents.ProfileCitiesInjector;
import app.di.subcomponents.ProfileCountriesInjector;
import app.di.subcomponents.ProfileFragmentSubcomponent;
import app.di.subcomponents.ProfileNameInjector;
import app.di.subcomponents.ProfileUnlinkFragmentSubcomponent;
import app.di.subcomponents.TrimServiceSubcomponent;
import app.di.subcomponents.WebViewActivitySubcomponent;
import app.factory.AppViewModelFactory;
import app.files.FileTransfer;
import app.gallery.DialogFieldSetter;
import app.gallery.FragmentFieldSetter;
import app.gallery.ViewModelFragmentFieldSetter;
import app.rating.RatingManager;
import by.pellarex.connection.device.WiFi;
import by.pellarex.devices.db.DeviceDatabase;
import by.pellarex.streamvision.StreamVisionApp;
import by.pellarex.streamvision.services.NotificationService;
import by.pellarex.streamvision.services.TrimService;
import by.pellarex.streamvision.ui.DeviceActivity;
import by.pellarex.streamvision.ui.MainActivity;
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
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

/**
 * Application Dagger component
 */
public final class AppComponent implements StreamVisionComponent {
    /**
     * Provider of the rating manager; held as a provider so a consumer can defer or repeat the
     * lookup instead of receiving one fixed instance here.
     */
    public Provider<RatingManager> preferencesProvider;
    /**
     * Provider of the application object itself, for bindings that need the app as their context.
     */
    public Provider<StreamVisionApp> appProvider;
    /**
     * Provider of the device database, kept at app level so every subcomponent shares the same
     * source.
     */
    public Provider<DeviceDatabase> deviceDatabaseProvider;
    /**
     * Provider of builders for the profile activity subcomponent; go by the declared type, since
     * calling get() hands back a builder that creates that subcomponent.
     */
    public Provider<ProfileActivitySubcomponent.Builder>
            mainActivtySubcomponentBuilderProvider;
    /**
     * Holds a provider of news activity subcomponent builders, as its type states.
     */
    public Provider<NewsActivitySubcomponent.Builder>
            deviceActivitySubcomponentBuilderProvider;
    /**
     * Holds a provider of media viewer activity subcomponent builders, as its type states.
     */
    public Provider<MediaViewerActivitySubcomponent.Builder>
            webViewActivitySubcomponentBuilderProvider;
    /**
     * Holds a provider of web view activity subcomponent builders, as its type states.
     */
    public Provider<WebViewActivitySubcomponent.Builder>
            appLanguageSettingsComponentBuilderProvider;
    /**
     * Provider of builders for the onboarding activity subcomponent.
     */
    public Provider<OnboardingActivitySubcomponent.Builder>
            onboardingActivityFactory;
    /**
     * Network module passed straight into the profile fragment during injection, so that fragment
     * and the component share one instance.
     */
    public final NetworkModule networkModule;
    /**
     * State flow holding the current WiFi value; because it is a StateFlow, a collector sees the
     * latest value at once rather than waiting for the next emission.
     */
    public final kotlinx.coroutines.flow.StateFlow<? extends WiFi> wifiProvider;
    /**
     * State flow of a Boolean; like any StateFlow it holds a current value that readers can take
     * at any time.
     */
    public final kotlinx.coroutines.flow.StateFlow<Boolean> connectivityFlow;
    /**
     * Database module kept as a final field, so the component uses one module instance for its
     * whole life.
     */
    public final DataBaseModule dataBaseModule;
    /**
     * WiFi connection object kept for the life of the component.
     */
    public final WifiConnection wifiConnection;

    /**
     * Turns a device activity into its subcomponent; it is an inner class, so only an existing
     * AppComponent can create it.
     */
    public final class DeviceActivityBuilder
            implements DeviceActivitySubcomponent.Builder {
        public DeviceActivityBuilder() {}

        /**
         * Creates a fresh DeviceModule on each call, so two device activities do not share module
         * state through this builder.
         */
        @Override
        public DeviceActivitySubcomponent create(DeviceActivity activity) {
            // Throws NullPointerException for a null activity, so a bad call fails here rather
            // than later inside the subcomponent.
            Preconditions.checkNotNull(activity);
            // The new module and the activity go to the subcomponent together, so its bindings can
            // use both.
            return new DeviceSubcomponent(new DeviceModule(), activity);
        }
    }

    /**
     * Builds the notification service subcomponent for one service instance.
     */
    public final class NotificationComponentBuilder
            implements NotificationServiceSubcomponent.Builder {
        public NotificationComponentBuilder() {}

        @Override
        public NotificationServiceSubcomponent create(NotificationService service) {
            // A null service fails fast with NullPointerException before any subcomponent is
            // built.
            Preconditions.checkNotNull(service);
            // Returns a new subcomponent on each call; nothing is cached per service.
            return new NotificationComponentImpl(service);
        }
    }

    /**
     * Builds the trim service subcomponent for one service instance.
     */
    public final class TrimServiceSubcomponentBuilder
            implements TrimServiceSubcomponent.Builder {
        public TrimServiceSubcomponentBuilder() {}

        @Override
        public TrimServiceSubcomponent create(TrimService service) {
            // A null service is rejected before the subcomponent is built.
            Preconditions.checkNotNull(service);
            return new TrimServiceSubcomponentImpl(service);
        }
    }

    /**
     * Builds the language settings activity subcomponent.
     */
    public final class AppLanguageSettingsActivityBuilder
            implements AppLanguageSettingsActivitySubcomponent.Builder {
        public AppLanguageSettingsActivityBuilder() {}

        @Override
        public AppLanguageSettingsActivitySubcomponent create(AppLanguageSettingsActivity activity) {
            // A null activity is rejected up front, so the subcomponent only ever receives a
            // non-null activity.
            Preconditions.checkNotNull(activity);
            return new AppLanguageSettingsActivityComponentImpl(activity);
        }
    }

    /**
     * Builds the main activity subcomponent.
     */
    public final class MainActivityComponentBuilder
            implements MainActivitySubcomponent.Builder {
        public MainActivityComponentBuilder() {}

        @Override
        public MainActivitySubcomponent create(MainActivity activity) {
            // A null activity fails here with NullPointerException.
            Preconditions.checkNotNull(activity);
            return new MainActivityComponentImpl(activity);
        }
    }

    /**
     * Subcomponent scoped to the profile activity; its nested builders and injectors serve the
     * activity's fragments and dialogs, and they all get this instance's dispatching injector.
     */
    public final class ProfileActivitySubcomponentImpl implements ProfileActivitySubcomponent {
        /**
         * Provider of the factory that builds the name fragment injector.
         */
        public Provider<ProfileNameInjector.Factory> profileNameInjectorFactoryProvider;
        /**
         * Provider of the factory that builds the countries fragment injector.
         */
        public Provider<ProfileCountriesInjector.Factory> profileCountriesInjectorFactoryProvider;
        /**
         * Provider of the factory that builds the cities fragment injector.
         */
        public Provider<ProfileCitiesInjector.Factory> profileCitiesInjectorFactoryProvider;
        /**
         * Provider of the factory that builds the add-phone fragment injector.
         */
        public Provider<ProfileAddPhoneInjector.Factory> profileAddPhoneInjectorFactoryProvider;
        /**
         * Provider of the builder for the unlink fragment subcomponent.
         */
        public Provider<ProfileUnlinkFragmentSubcomponent.Builder> profileUnlinkSubcomponentBuilderProvider;
        /**
         * Provider of the factory for the delete-profile dialog injector.
         */
        public Provider<DeleteProfileDialogInjector.Factory> deleteProfileInjectorFactoryProvider;
        /**
         * Provider of the factory for the logout warning dialog injector; the fully qualified type
         * keeps it apart from the nested class of the same simple name below.
         */
        public Provider<app.di.subcomponents.LogoutWarningDialogInjector.Factory> logoutWarningInjectorFactoryProvider;

        /**
         * Injector for the logout warning dialog; the constructor keeps no state, so the dialog
         * passed to inject is the only one it touches.
         */
        public final class LogoutWarningDialogInjector
                implements app.di.subcomponents.LogoutWarningDialogInjector {
            public LogoutWarningDialogInjector(LogoutWarningDialogFragment fragment) {}

            /**
             * Delegates to injectDialog and drops its return value, since the interface method
             * returns nothing.
             */
            @Override
            public void inject(LogoutWarningDialogFragment fragment) {
                injectDialog(fragment);
            }

            /**
             * Returns the same dialog it was given, so a caller can chain on the result.
             */
            public final LogoutWarningDialogFragment injectDialog(LogoutWarningDialogFragment fragment) {
                // Writes the activity subcomponent's dispatching injector into the dialog;
                // ProfileActivitySubcomponentImpl.this picks the enclosing activity subcomponent,
                // not this injector.
                DialogFieldSetter.setDialogCallback(fragment,
                        ProfileActivitySubcomponentImpl.getDispatchingAndroidInjector(ProfileActivitySubcomponentImpl.this));
                return fragment;
            }
        }

        /**
         * Factory for the logout warning injector; inner class, so it can only exist inside an
         * activity subcomponent.
         */
        public final class LogoutWarningComponentBuilder
                implements app.di.subcomponents.LogoutWarningDialogInjector.Factory {
            public LogoutWarningComponentBuilder() {}

            @Override
            public app.di.subcomponents.LogoutWarningDialogInjector create(
                    LogoutWarningDialogFragment fragment) {
                // A null fragment is rejected before the injector is made.
                Preconditions.checkNotNull(fragment);
                return new LogoutWarningDialogInjector(fragment);
            }
        }

        /**
         * Factory for the delete-profile dialog injector.
         */
        public final class DeleteProfileComponentBuilder
                implements DeleteProfileDialogInjector.Factory {
            public DeleteProfileComponentBuilder() {}

            @Override
            public DeleteProfileDialogInjector create(DeleteProfileDialog dialog) {
                // A null dialog fails fast with NullPointerException.
                Preconditions.checkNotNull(dialog);
                // Each call yields a new injector for the given dialog.
                return new DeleteProfileInjector(dialog);
            }
        }

        /**
         * Injector for the change-photo dialog; like the logout injector it keeps no state and
         * sets only the dispatching injector.
         */
        public final class ChangePhotoDialogInjector
                implements ChangePhotoDialogFragmentSubcomponent {
            public ChangePhotoDialogInjector(ChangePhotoDialogFragment fragment) {}

            /**
             * Delegates to injectDialog; the returned fragment is discarded here.
             */
            @Override
            public void inject(ChangePhotoDialogFragment fragment) {
                injectDialog(fragment);
            }

            /**
             * Gives back the dialog it was given after setting its callback.
             */
            public final ChangePhotoDialogFragment injectDialog(ChangePhotoDialogFragment fragment) {
                // The injector written in is the enclosing activity subcomponent's, so the dialog
                // injects its own children through the activity's graph.
                DialogFieldSetter.setDialogCallback(fragment,
                        ProfileActivitySubcomponentImpl.getDispatchingAndroidInjector(ProfileActivitySubcomponentImpl.this));
                return fragment;
            }
        }

        /**
         * Builder for the change-photo dialog subcomponent.
         */
        public final class ChangePhotoComponentBuilder
                implements ChangePhotoDialogFragmentSubcomponent.Builder {
            public ChangePhotoComponentBuilder() {}

            @Override
            public ChangePhotoDialogFragmentSubcomponent create(ChangePhotoDialogFragment fragment) {
                // A null fragment is rejected before construction.
                Preconditions.checkNotNull(fragment);
                return new ChangePhotoDialogInjector(fragment);
            }
        }

        /**
         * Subcomponent for the unlink fragment: it holds six view-model providers and, on inject,
         * sets the callback, a view-model factory and the auth manager.
         */
        public final class ProfileUnlinkSubcomponent implements ProfileUnlinkFragmentSubcomponent {
            /**
             * Set in initialize; null until the constructor has run it.
             */
            public Provider<ProfileViewModel> profileViewModelProvider;
            public Provider<UserNameViewModel> userNameViewModelProvider;
            public Provider<CountriesViewModel> countriesViewModelProvider;
            public Provider<CitiesViewModel> citiesViewModelProvider;
            public Provider<AccountLabelViewModel> accountLabelViewModelProvider;
            public Provider<ProfileUnlinkViewModel> profileUnlinkViewModelProvider;

            /**
             * Running initialize in the constructor means every provider field is set before
             * getViewModelMap or inject can be called.
             */
            public ProfileUnlinkSubcomponent(ProfileUnlinkFragment fragment) {
                // The fragment argument is passed on but initialize does not read it; the
                // providers depend only on app-level bindings.
                initialize(fragment);
            }

            /**
             * Returns a new factory on each call, built over a newly built map.
             */
            public final AppViewModelFactory getViewModelFactory() {
                // The map holds providers, not view models, so a view model is only created when
                // the factory asks its provider for one.
                return new AppViewModelFactory(getViewModelMap());
            }

            /**
             * Maps six view-model classes to their providers so a lookup by class returns the
             * matching provider; all six are present in every fragment subcomponent here.
             */
            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelMap() {
                // Capacity six matches the six entries put below.
                MapBuilder builder = MapBuilder.newMapBuilder(6);
                // Each key is the exact class; a lookup by a subclass or superclass would not find
                // these entries.
                builder.put(ProfileViewModel.class, profileViewModelProvider);
                builder.put(UserNameViewModel.class, userNameViewModelProvider);
                builder.put(CountriesViewModel.class, countriesViewModelProvider);
                builder.put(CitiesViewModel.class, citiesViewModelProvider);
                builder.put(AccountLabelViewModel.class, accountLabelViewModelProvider);
                builder.put(ProfileUnlinkViewModel.class, profileUnlinkViewModelProvider);
                // Builds the map once the six entries are in, so the factory receives the finished
                // map.
                return builder.build();
            }

            /**
             * Wraps app-level providers in each view-model factory; the user repository provider
             * feeds all six, while the auth manager, user live data and profile service providers
             * feed only some.
             */
            public final void initialize(ProfileUnlinkFragment fragment) {
                // The profile view model gets the user repository and auth manager providers.
                profileViewModelProvider = ProfileViewModel_Factory.create(AppComponent.getUserRepositoryProvider(AppComponent.this), AppComponent.getAuthManagerProvider(AppComponent.this));
                // The user-name view model gets user live data and the user repository.
                userNameViewModelProvider = UserNameViewModel_Factory.create(AppComponent.getUserLiveDataProvider(AppComponent.this), AppComponent.getUserRepositoryProvider(AppComponent.this));
                // Countries and cities both take the profile service, user live data and user
                // repository, in that order.
                countriesViewModelProvider = CountriesViewModel_Factory.create(AppComponent.getProfileServiceProvider(AppComponent.this), AppComponent.getUserLiveDataProvider(AppComponent.this), AppComponent.getUserRepositoryProvider(AppComponent.this));
                citiesViewModelProvider = CitiesViewModel_Factory.create(AppComponent.getProfileServiceProvider(AppComponent.this), AppComponent.getUserLiveDataProvider(AppComponent.this), AppComponent.getUserRepositoryProvider(AppComponent.this));
                // The account label view model needs only the user repository.
                accountLabelViewModelProvider = AccountLabelViewModel_Factory.create(AppComponent.getUserRepositoryProvider(AppComponent.this));
                // The unlink view model takes the auth manager first, then the user repository.
                profileUnlinkViewModelProvider = ProfileUnlinkViewModel_Factory.create(AppComponent.getAuthManagerProvider(AppComponent.this), AppComponent.getUserRepositoryProvider(AppComponent.this));
            }

            /**
             * Delegates to the injecting method and ignores its return value.
             */
            @Override
            public void inject(ProfileUnlinkFragment fragment) {
                injectProfileUnlinkFragment(fragment);
            }

            /**
             * Sets three things in turn: the dispatching injector, the view-model factory, then
             * the auth manager.
             */
            public final ProfileUnlinkFragment injectProfileUnlinkFragment(ProfileUnlinkFragment fragment) {
                // Uses the enclosing activity subcomponent's injector, so child fragments of this
                // fragment resolve through the activity's graph.
                FragmentFieldSetter.setFragmentCallback(fragment,
                        ProfileActivitySubcomponentImpl.getDispatchingAndroidInjector(ProfileActivitySubcomponentImpl.this));
                // Gives the fragment a newly built factory over this subcomponent's providers.
                ViewModelFragmentFieldSetter.setFragmentDelegate(fragment, getViewModelFactory());
                // The auth manager is fetched from its provider here, at inject time, and cast to
                // its type before it is stored on the fragment.
                ProfileUnlinkFragmentInjector.injectAuthManager(fragment, (AuthManager) AppComponent.getAuthManagerProvider(AppComponent.this).get());
                return fragment;
            }
        }

        /**
         * Builder for the unlink fragment subcomponent.
         */
        public final class ProfileUnlinkComponentBuilder
                implements ProfileUnlinkFragmentSubcomponent.Builder {
            public ProfileUnlinkComponentBuilder() {}

            @Override
            public ProfileUnlinkFragmentSubcomponent create(ProfileUnlinkFragment fragment) {
                // A null fragment fails fast before any providers are built.
                Preconditions.checkNotNull(fragment);
                return new ProfileUnlinkSubcomponent(fragment);
            }
        }

        /**
         * Subcomponent for the add-phone fragment; its providers and injection match the unlink
         * subcomponent, including the auth manager.
         */
        public final class ProfileAddPhoneSubcomponent implements ProfileAddPhoneInjector {
            public Provider<ProfileViewModel> profileViewModelProvider;
            public Provider<UserNameViewModel> userNameViewModelProvider;
            public Provider<CountriesViewModel> countriesViewModelProvider;
            public Provider<CitiesViewModel> citiesViewModelProvider;
            public Provider<AccountLabelViewModel> accountLabelViewModelProvider;
            public Provider<ProfileUnlinkViewModel> profileUnlinkViewModelProvider;

            /**
             * Calling initialize here makes every provider field ready before the first inject.
             */
            public ProfileAddPhoneSubcomponent(ProfileAddPhoneFragment fragment) {
                initialize(fragment);
            }

            /**
             * Each call creates a new factory over a freshly built map.
             */
            public final AppViewModelFactory getViewModelFactory() {
                return new AppViewModelFactory(getViewModelMap());
            }

            /**
             * Same six class-to-provider entries as in the other fragment subcomponents, so the
             * add-phone fragment can ask for any of those view models.
             */
            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelMap() {
                MapBuilder builder = MapBuilder.newMapBuilder(6);
                builder.put(ProfileViewModel.class, profileViewModelProvider);
                builder.put(UserNameViewModel.class, userNameViewModelProvider);
                builder.put(CountriesViewModel.class, countriesViewModelProvider);
                builder.put(CitiesViewModel.class, citiesViewModelProvider);
                builder.put(AccountLabelViewModel.class, accountLabelViewModelProvider);
                builder.put(ProfileUnlinkViewModel.class, profileUnlinkViewModelProvider);
                return builder.build();
            }

            /**
             * Builds the same provider set from the same app-level sources; the fragment argument
             * is not read.
             */
            public final void initialize(ProfileAddPhoneFragment fragment) {
                profileViewModelProvider = ProfileViewModel_Factory.create(AppComponent.getUserRepositoryProvider(AppComponent.this), AppComponent.getAuthManagerProvider(AppComponent.this));
                userNameViewModelProvider = UserNameViewModel_Factory.create(AppComponent.getUserLiveDataProvider(AppComponent.this), AppComponent.getUserRepositoryProvider(AppComponent.this));
                countriesViewModelProvider = CountriesViewModel_Factory.create(AppComponent.getProfileServiceProvider(AppComponent.this), AppComponent.getUserLiveDataProvider(AppComponent.this), AppComponent.getUserRepositoryProvider(AppComponent.this));
                citiesViewModelProvider = CitiesViewModel_Factory.create(AppComponent.getProfileServiceProvider(AppComponent.this), AppComponent.getUserLiveDataProvider(AppComponent.this), AppComponent.getUserRepositoryProvider(AppComponent.this));
                accountLabelViewModelProvider = AccountLabelViewModel_Factory.create(AppComponent.getUserRepositoryProvider(AppComponent.this));
                profileUnlinkViewModelProvider = ProfileUnlinkViewModel_Factory.create(AppComponent.getAuthManagerProvider(AppComponent.this), AppComponent.getUserRepositoryProvider(AppComponent.this));
            }

            /**
             * Delegates to the injecting method.
             */
            @Override
            public void inject(ProfileAddPhoneFragment fragment) {
                injectProfileAddPhoneFragment(fragment);
            }

            /**
             * Order: dispatching injector, view-model factory, then auth manager.
             */
            public final ProfileAddPhoneFragment injectProfileAddPhoneFragment(ProfileAddPhoneFragment fragment) {
                FragmentFieldSetter.setFragmentCallback(fragment,
                        ProfileActivitySubcomponentImpl.getDispatchingAndroidInjector(ProfileActivitySubcomponentImpl.this));
                ViewModelFragmentFieldSetter.setFragmentDelegate(fragment, getViewModelFactory());
                // The auth manager comes from its provider at inject time and is cast before it is
                // stored.
                ProfileAddPhoneFragmentInjector.injectAuthManager(fragment, (AuthManager) AppComponent.getAuthManagerProvider(AppComponent.this).get());
                return fragment;
            }
        }

        /**
         * Builder for the add-phone subcomponent; a null fragment is rejected before construction.
         */
        public final class ProfileAddPhoneComponentBuilder
                implements ProfileAddPhoneInjector.Factory {
            public ProfileAddPhoneComponentBuilder() {}

            @Override
            public ProfileAddPhoneInjector create(ProfileAddPhoneFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ProfileAddPhoneSubcomponent(fragment);
            }
        }

        /**
         * Subcomponent for the cities fragment; unlike the unlink and add-phone ones it injects
         * only the callback and the view-model factory.
         */
        public final class ProfileCitiesSubcomponent implements ProfileCitiesInjector {
            public Provider<ProfileViewModel> profileViewModelProvider;
            public Provider<UserNameViewModel> userNameViewModelProvider;
            public Provider<CountriesViewModel> countriesViewModelProvider;
            public Provider<CitiesViewModel> citiesViewModelProvider;
            public Provider<AccountLabelViewModel> accountLabelViewModelProvider;
            public Provider<ProfileUnlinkViewModel> profileUnlinkViewModelProvider;

            public ProfileCitiesSubcomponent(ProfileCitiesFragment fragment) {
                initialize(fragment);
            }

            public final AppViewModelFactory getViewModelFactory() {
                return new AppViewModelFactory(getViewModelMap());
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelMap() {
                MapBuilder builder = MapBuilder.newMapBuilder(6);
                builder.put(ProfileViewModel.class, profileViewModelProvider);
                builder.put(UserNameViewModel.class, userNameViewModelProvider);
                builder.put(CountriesViewModel.class, countriesViewModelProvider);
                builder.put(CitiesViewModel.class, citiesViewModelProvider);
                builder.put(AccountLabelViewModel.class, accountLabelViewModelProvider);
                builder.put(ProfileUnlinkViewModel.class, profileUnlinkViewModelProvider);
                return builder.build();
            }

            public final void initialize(ProfileCitiesFragment fragment) {
                profileViewModelProvider = ProfileViewModel_Factory.create(AppComponent.getUserRepositoryProvider(AppComponent.this), AppComponent.getAuthManagerProvider(AppComponent.this));
                userNameViewModelProvider = UserNameViewModel_Factory.create(AppComponent.getUserLiveDataProvider(AppComponent.this), AppComponent.getUserRepositoryProvider(AppComponent.this));
                countriesViewModelProvider = CountriesViewModel_Factory.create(AppComponent.getProfileServiceProvider(AppComponent.this), AppComponent.getUserLiveDataProvider(AppComponent.this), AppComponent.getUserRepositoryProvider(AppComponent.this));
                citiesViewModelProvider = CitiesViewModel_Factory.create(AppComponent.getProfileServiceProvider(AppComponent.this), AppComponent.getUserLiveDataProvider(AppComponent.this), AppComponent.getUserRepositoryProvider(AppComponent.this));
                accountLabelViewModelProvider = AccountLabelViewModel_Factory.create(AppComponent.getUserRepositoryProvider(AppComponent.this));
                profileUnlinkViewModelProvider = ProfileUnlinkViewModel_Factory.create(AppComponent.getAuthManagerProvider(AppComponent.this), AppComponent.getUserRepositoryProvider(AppComponent.this));
            }

            @Override
            public void inject(ProfileCitiesFragment fragment) {
                injectProfileCitiesFragment(fragment);
            }

            /**
             * Only two fields are written here; no auth manager or file storage goes into this
             * fragment.
             */
            public final ProfileCitiesFragment injectProfileCitiesFragment(ProfileCitiesFragment fragment) {
                FragmentFieldSetter.setFragmentCallback(fragment,
                        ProfileActivitySubcomponentImpl.getDispatchingAndroidInjector(ProfileActivitySubcomponentImpl.this));
                // The factory over all six providers lets this fragment get its cities view model,
                // or any other listed one, by class.
                ViewModelFragmentFieldSetter.setFragmentDelegate(fragment, getViewModelFactory());
                return fragment;
            }
        }

        /**
         * Builder for the cities subcomponent; a null fragment is rejected.
         */
        public final class ProfileCitiesComponentBuilder
                implements ProfileCitiesInjector.Factory {
            public ProfileCitiesComponentBuilder() {}

            @Override
            public ProfileCitiesInjector create(ProfileCitiesFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ProfileCitiesSubcomponent(fragment);
            }
        }

        /**
         * Subcomponent for the countries fragment; it injects the same two fields as the cities
         * one.
         */
        public final class ProfileCountriesSubcomponent implements ProfileCountriesInjector {
            public Provider<ProfileViewModel> profileViewModelProvider;
            public Provider<UserNameViewModel> userNameViewModelProvider;
            public Provider<CountriesViewModel> countriesViewModelProvider;
            public Provider<CitiesViewModel> citiesViewModelProvider;
            public Provider<AccountLabelViewModel> accountLabelViewModelProvider;
            public Provider<ProfileUnlinkViewModel> profileUnlinkViewModelProvider;

            public ProfileCountriesSubcomponent(ProfileCountriesFragment fragment) {
                initialize(fragment);
            }

            public final AppViewModelFactory getViewModelFactory() {
                return new AppViewModelFactory(getViewModelMap());
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelMap() {
                MapBuilder builder = MapBuilder.newMapBuilder(6);
                builder.put(ProfileViewModel.class, profileViewModelProvider);
                builder.put(UserNameViewModel.class, userNameViewModelProvider);
                builder.put(CountriesViewModel.class, countriesViewModelProvider);
                builder.put(CitiesViewModel.class, citiesViewModelProvider);
                builder.put(AccountLabelViewModel.class, accountLabelViewModelProvider);
                builder.put(ProfileUnlinkViewModel.class, profileUnlinkViewModelProvider);
                return builder.build();
            }

            public final void initialize(ProfileCountriesFragment fragment) {
                profileViewModelProvider = ProfileViewModel_Factory.create(AppComponent.getUserRepositoryProvider(AppComponent.this), AppComponent.getAuthManagerProvider(AppComponent.this));
                userNameViewModelProvider = UserNameViewModel_Factory.create(AppComponent.getUserLiveDataProvider(AppComponent.this), AppComponent.getUserRepositoryProvider(AppComponent.this));
                countriesViewModelProvider = CountriesViewModel_Factory.create(AppComponent.getProfileServiceProvider(AppComponent.this), AppComponent.getUserLiveDataProvider(AppComponent.this), AppComponent.getUserRepositoryProvider(AppComponent.this));
                citiesViewModelProvider = CitiesViewModel_Factory.create(AppComponent.getProfileServiceProvider(AppComponent.this), AppComponent.getUserLiveDataProvider(AppComponent.this), AppComponent.getUserRepositoryProvider(AppComponent.this));
                accountLabelViewModelProvider = AccountLabelViewModel_Factory.create(AppComponent.getUserRepositoryProvider(AppComponent.this));
                profileUnlinkViewModelProvider = ProfileUnlinkViewModel_Factory.create(AppComponent.getAuthManagerProvider(AppComponent.this), AppComponent.getUserRepositoryProvider(AppComponent.this));
            }

            @Override
            public void inject(ProfileCountriesFragment fragment) {
                injectProfileCountriesFragment(fragment);
            }

            /**
             * Writes the dispatching injector and a new view-model factory, and nothing else.
             */
            public final ProfileCountriesFragment injectProfileCountriesFragment(ProfileCountriesFragment fragment) {
                FragmentFieldSetter.setFragmentCallback(fragment,
                        ProfileActivitySubcomponentImpl.getDispatchingAndroidInjector(ProfileActivitySubcomponentImpl.this));
                ViewModelFragmentFieldSetter.setFragmentDelegate(fragment, getViewModelFactory());
                return fragment;
            }
        }

        /**
         * Builder for the countries subcomponent; a null fragment is rejected.
         */
        public final class ProfileCountriesComponentBuilder
                implements ProfileCountriesInjector.Factory {
            public ProfileCountriesComponentBuilder() {}

            @Override
            public ProfileCountriesInjector create(ProfileCountriesFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ProfileCountriesSubcomponent(fragment);
            }
        }

        /**
         * Subcomponent for the name fragment; besides the callback and factory it injects file
         * storage.
         */
        public final class ProfileNameSubcomponent implements ProfileNameInjector {
            public Provider<ProfileViewModel> profileViewModelProvider;
            public Provider<UserNameViewModel> userNameViewModelProvider;
            public Provider<CountriesViewModel> countriesViewModelProvider;
            public Provider<CitiesViewModel> citiesViewModelProvider;
            public Provider<AccountLabelViewModel> accountLabelViewModelProvider;
            public Provider<ProfileUnlinkViewModel> profileUnlinkViewModelProvider;

            public ProfileNameSubcomponent(ProfileNameFragment fragment) {
                initialize(fragment);
            }

            public final AppViewModelFactory getViewModelFactory() {
                return new AppViewModelFactory(getViewModelMap());
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelMap() {
                MapBuilder builder = MapBuilder.newMapBuilder(6);
                builder.put(ProfileViewModel.class, profileViewModelProvider);
                builder.put(UserNameViewModel.class, userNameViewModelProvider);
                builder.put(CountriesViewModel.class, countriesViewModelProvider);
                builder.put(CitiesViewModel.class, citiesViewModelProvider);
                builder.put(AccountLabelViewModel.class, accountLabelViewModelProvider);
                builder.put(ProfileUnlinkViewModel.class, profileUnlinkViewModelProvider);
                return builder.build();
            }

            public final void initialize(ProfileNameFragment fragment) {
                profileViewModelProvider = ProfileViewModel_Factory.create(AppComponent.getUserRepositoryProvider(AppComponent.this), AppComponent.getAuthManagerProvider(AppComponent.this));
                userNameViewModelProvider = UserNameViewModel_Factory.create(AppComponent.getUserLiveDataProvider(AppComponent.this), AppComponent.getUserRepositoryProvider(AppComponent.this));
                countriesViewModelProvider = CountriesViewModel_Factory.create(AppComponent.getProfileServiceProvider(AppComponent.this), AppComponent.getUserLiveDataProvider(AppComponent.this), AppComponent.getUserRepositoryProvider(AppComponent.this));
                citiesViewModelProvider = CitiesViewModel_Factory.create(AppComponent.getProfileServiceProvider(AppComponent.this), AppComponent.getUserLiveDataProvider(AppComponent.this), AppComponent.getUserRepositoryProvider(AppComponent.this));
                accountLabelViewModelProvider = AccountLabelViewModel_Factory.create(AppComponent.getUserRepositoryProvider(AppComponent.this));
                profileUnlinkViewModelProvider = ProfileUnlinkViewModel_Factory.create(AppComponent.getAuthManagerProvider(AppComponent.this), AppComponent.getUserRepositoryProvider(AppComponent.this));
            }

            @Override
            public void inject(ProfileNameFragment fragment) {
                injectProfileNameFragment(fragment);
            }

            /**
             * Order: dispatching injector, view-model factory, then file storage.
             */
            public final ProfileNameFragment injectProfileNameFragment(ProfileNameFragment fragment) {
                FragmentFieldSetter.setFragmentCallback(fragment,
                        ProfileActivitySubcomponentImpl.getDispatchingAndroidInjector(ProfileActivitySubcomponentImpl.this));
                ViewModelFragmentFieldSetter.setFragmentDelegate(fragment, getViewModelFactory());
                // File storage is read from the app component through its static accessor and
                // passed straight to the fragment.
                ProfileNameFragmentInjector.injectFileStorage(fragment, AppComponent.getFileStorage(AppComponent.this));
                return fragment;
            }
        }

        /**
         * Builder for the name subcomponent; a null fragment is rejected before construction.
         */
        public final class ProfileNameComponentBuilder
                implements ProfileNameInjector.Factory {
            public ProfileNameComponentBuilder() {}

            @Override
            public ProfileNameInjector create(ProfileNameFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ProfileNameSubcomponent(fragment);
            }
        }

        /**
         * Subcomponent for the main profile fragment, which gets the most extras: network module,
         * transfer handlers, user live data, auth manager and file storage.
         */
        public final class ProfileSubcomponent implements ProfileFragmentSubcomponent {
            public Provider<ProfileViewModel> profileViewModelProvider;
            public Provider<UserNameViewModel> userNameViewModelProvider;
            public Provider<CountriesViewModel> countriesViewModelProvider;
            public Provider<CitiesViewModel> citiesViewModelProvider;
            public Provider<AccountLabelViewModel> accountLabelViewModelProvider;
            public Provider<ProfileUnlinkViewModel> profileUnlinkViewModelProvider;

            public ProfileSubcomponent(ProfileFragment fragment) {
                initialize(fragment);
            }

            /**
             * A new factory on each call, over a newly built map.
             */
            public final AppViewModelFactory getViewModelFactory() {
                return new AppViewModelFactory(getViewModelMap());
            }

            /**
             * Same six class-to-provider entries as the sibling subcomponents.
             */
            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelMap() {
                MapBuilder builder = MapBuilder.newMapBuilder(6);
                builder.put(ProfileViewModel.class, profileViewModelProvider);
                builder.put(UserNameViewModel.class, userNameViewModelProvider);
                builder.put(CountriesViewModel.class, countriesViewModelProvider);
                builder.put(CitiesViewModel.class, citiesViewModelProvider);
                builder.put(AccountLabelViewModel.class, accountLabelViewModelProvider);
                builder.put(ProfileUnlinkViewModel.class, profileUnlinkViewModelProvider);
                return builder.build();
            }

            // Cloud transfer handlers keyed by direction.
            public final Map<FileTransfer.Type, FileTransfer> transferHandlerMap() {
                // Capacity two matches the two transfer types put below.
                MapBuilder builder = MapBuilder.newMapBuilder(2);
                // Unlike the view-model map, get() runs now, so the map holds built handler
                // objects rather than providers.
                builder.put(FileTransfer.Type.CLOUD_DOWNLOAD, AppComponent.getCloudDownloadProvider(AppComponent.this).get());
                builder.put(FileTransfer.Type.CLOUD_UPLOAD, AppComponent.getCloudUploadProvider(AppComponent.this).get());
                // The built map goes to the fragment; a direction without a put entry here gives a
                // null lookup.
                return builder.build();
            }

            /**
             * Same provider wiring as the sibling subcomponents; the fragment argument is not
             * read.
             */
            public final void initialize(ProfileFragment fragment) {
                profileViewModelProvider = ProfileViewModel_Factory.create(AppComponent.getUserRepositoryProvider(AppComponent.this), AppComponent.getAuthManagerProvider(AppComponent.this));
                userNameViewModelProvider = UserNameViewModel_Factory.create(AppComponent.getUserLiveDataProvider(AppComponent.this), AppComponent.getUserRepositoryProvider(AppComponent.this));
                countriesViewModelProvider = CountriesViewModel_Factory.create(AppComponent.getProfileServiceProvider(AppComponent.this), AppComponent.getUserLiveDataProvider(AppComponent.this), AppComponent.getUserRepositoryProvider(AppComponent.this));
                citiesViewModelProvider = CitiesViewModel_Factory.create(AppComponent.getProfileServiceProvider(AppComponent.this), AppComponent.getUserLiveDataProvider(AppComponent.this), AppComponent.getUserRepositoryProvider(AppComponent.this));
                accountLabelViewModelProvider = AccountLabelViewModel_Factory.create(AppComponent.getUserRepositoryProvider(AppComponent.this));
                profileUnlinkViewModelProvider = ProfileUnlinkViewModel_Factory.create(AppComponent.getAuthManagerProvider(AppComponent.this), AppComponent.getUserRepositoryProvider(AppComponent.this));
            }

            @Override
            public void inject(ProfileFragment fragment) {
                injectProfileFragment(fragment);
            }

            /**
             * Injects seven fields in order: dispatching injector, view-model factory, network
             * module, transfer handlers, user live data, auth manager and file storage.
             */
            public final ProfileFragment injectProfileFragment(ProfileFragment fragment) {
                FragmentFieldSetter.setFragmentCallback(fragment,
                        ProfileActivitySubcomponentImpl.getDispatchingAndroidInjector(ProfileActivitySubcomponentImpl.this));
                // The fragment gets a factory over this subcomponent's six providers.
                ViewModelFragmentFieldSetter.setFragmentDelegate(fragment, getViewModelFactory());
                // Passes the app component's network module itself, so the fragment and component
                // share it.
                ProfileFragmentInjector.injectNetworkModule(fragment, AppComponent.getNetworkModule(AppComponent.this));
                // The handler map is built on this call, so the handlers are obtained from their
                // providers at inject time.
                ProfileFragmentInjector.injectTransferHandlers(fragment, transferHandlerMap());
                // The user live data is fetched from its provider now and stored as a raw
                // LiveData.
                ProfileFragmentInjector.injectUserLiveData(fragment, (LiveData) AppComponent.getUserLiveDataProvider(AppComponent.this).get());
                // The auth manager is fetched at inject time and cast before it is stored.
                ProfileFragmentInjector.injectAuthManager(fragment, (AuthManager) AppComponent.getAuthManagerProvider(AppComponent.this).get());
                // File storage comes from the app component, the same source the name fragment
                // uses.
                ProfileFragmentInjector.injectFileStorage(fragment, AppComponent.getFileStorage(AppComponent.this));
                return fragment;
            }
        }
    }
}
