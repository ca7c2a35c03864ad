/*
 * Wires the app's object graph for injection. The outer component holds application-wide
 * providers, and its nested builders null-check their argument and return a subcomponent for one
 * activity, service or fragment. FragmentComponent, the media viewer activity's subcomponent, in
 * turn holds builders for dialogs, login fragments and the load manager pager. Each subcomponent
 * fills its screen's fields through static setter helpers, passing a DispatchingAndroidInjector
 * keyed by class and an AppViewModelFactory built from a class-to-provider map. Subcomponents with
 * view models set up their providers in initialize, which the constructor calls, so the providers
 * exist before inject runs.
 */
package app.di.component;

import androidx.lifecycle.ViewModel;
import app.core.user.AuthManager;
import app.core.user.TokenManager;
import app.devices.DeviceRepository;
import app.di.AppModule;
import app.di.DeviceModule;
import app.di.NetworkModule;
import app.di.WifiConnection;
import app.di.subcomponents.AppLanguageSettingsActivitySubcomponent;
import app.di.subcomponents.ChangesWillNotBeSavedDialogSubcomponent;
import app.di.subcomponents.ChooseDestinationForFileRenameDialogFragmentSubcomponent;
import app.di.subcomponents.CodeLoginFragmentSubcomponent;
import app.di.subcomponents.DeviceActivitySubcomponent;
import app.di.subcomponents.DeviceDetailActivitySubcomponent;
import app.di.subcomponents.FileRenameDialogFragmentSubcomponent;
import app.di.subcomponents.GooglePlayServiceDialogFragmentSubcomponent;
import app.di.subcomponents.LoadManagerListFragmentSubcomponent;
import app.di.subcomponents.LoadManagerPagerDialogFragmentSubcomponent;
import app.di.subcomponents.LoginFlowFragmentSubcomponent;
import app.di.subcomponents.LoginFragmentSubcomponent;
import app.di.subcomponents.MainActivitySubcomponent;
import app.di.subcomponents.MediaViewerActivitySubcomponent;
import app.di.subcomponents.MediaViewerDeleteFileDialogFragmentSubcomponent;
import app.di.subcomponents.MediaViewerFragmentSubcomponent;
import app.di.subcomponents.NewsActivitySubcomponent;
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
import app.files.load.sync.LoadDataSource;
import app.files.load.sync.LoadDataSourceImplFactory;
import app.files.load.sync.MultiLoadDispatcher;
import app.files.sources.FileLoadManager;
import app.files.util.FileManager;
import app.gallery.BottomSheetFieldSetter;
import app.gallery.DialogFieldSetter;
import app.gallery.FragmentFieldSetter;
import app.gallery.ViewBindingFieldSetters;
import app.gallery.ViewModelBottomSheetFieldSetter;
import app.gallery.ViewModelFragmentFieldSetter;
import app.gallery.viewer.MediaViewerPresenterFactory;
import app.gallery.viewer.MediaViewerSource;
import app.gallery.viewer.ThumbnailViewModel;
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
import app.rating.RatingManager;
import app.ui.util.QuotaInterceptor;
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
import by.pellarex.streamvision.ui.cloud.FileRenameDialogFragment;
import by.pellarex.streamvision.ui.cloud.ShareFileDialogFragment;
import by.pellarex.streamvision.ui.device.gallery.WaitDownloadToFinishDialogFragment;
import by.pellarex.streamvision.ui.loadmanager.LoadManagerListFragment;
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
import by.pellarex.streamvision.ui.user.settings.SyncSettingsActivity;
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

// Application component: builds the injectors for the activities, services and fragments.
public final class AppComponent implements StreamVisionComponent {
    public Provider<CloudUploadWorker.Factory> cloudUploadWorkerFactoryProvider;
    /**
     * Read through getRatingManagerProvider when the media viewer activity is injected, so it must
     * be assigned before any MediaViewerActivity is injected.
     */
    public Provider<RatingManager> ratingManagerProvider;
    public Provider<StreamVisionApp> applicationProvider;
    public Provider<AuthManager> authManagerProvider;
    public Provider<TokenManager> tokenManagerProvider;
    public Provider<DeviceDatabase> deviceDatabaseProvider;
    public Provider<DeviceRepository> deviceRepositoryProvider;
    public Provider<FileManager> fileManagerProvider;
    public Provider<QuotaInterceptor> quotaInterceptorProvider;
    public Provider<MainActivitySubcomponent.Factory> mainActivityFactoryProvider;
    public Provider<ProfileActivitySubcomponent.Factory> profileActivityFactoryProvider;
    public Provider<NewsActivitySubcomponent.Factory> newsActivityFactoryProvider;
    public Provider<MediaViewerActivitySubcomponent.Factory> mediaViewerActivityFactoryProvider;
    public Provider<WebViewActivitySubcomponent.Factory> webViewActivityFactoryProvider;
    public Provider<OnboardingActivitySubcomponent.Factory> onboardingActivityFactoryProvider;
    public Provider<AppLanguageSettingsActivitySubcomponent.Factory> appLanguageSettingsActivityFactoryProvider;
    public Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailActivityFactoryProvider;
    public Provider<SupportDevicesActivitySubcomponent.Factory> supportDevicesActivityFactoryProvider;
    public Provider<TrimServiceSubcomponent.Factory> trimServiceFactoryProvider;
    public Provider<DeviceActivitySubcomponent.Factory> deviceActivityFactoryProvider;
    /**
     * These five fields are final and are fixed once the component is constructed; the
     * subcomponents below read from the other provider fields and do not use them directly.
     */
    public final AppModule appModule;
    public final kotlinx.coroutines.flow.StateFlow<? extends WiFi> wifiFlow;
    public final kotlinx.coroutines.flow.StateFlow<Boolean> connectivityFlow;
    public final NetworkModule networkModule;
    public final WifiConnection fileModule;

    /**
     * Static accessor that the inner subcomponents call with AppComponent.this to reach the rating
     * manager provider. It hands back the field itself, so callers see whatever provider is stored
     * there at call time.
     */
    private static Provider<RatingManager> getRatingManagerProvider(AppComponent component) {
        return component.ratingManagerProvider;
    }

    /**
     * Per-activity factory for the device screen. Each call to create builds a new DeviceModule,
     * so module state is never carried over from one DeviceActivity instance to the next.
     */
    public final class DeviceActivityBuilder implements DeviceActivitySubcomponent.Factory {
        public DeviceActivityBuilder() {}

        @Override
        public DeviceActivitySubcomponent create(DeviceActivity activity) {
            // Dagger's Preconditions.checkNotNull throws NullPointerException on a null activity
            // before any subcomponent or module is built, so a bad call fails here and not later
            // during injection.
            Preconditions.checkNotNull(activity);
            return new DeviceActivityComponent(new DeviceModule(), activity);
        }
    }

    /**
     * Builds one subcomponent per TrimService instance, after the same null check on the service.
     */
    public final class TrimServiceBuilder implements TrimServiceSubcomponent.Factory {
        public TrimServiceBuilder() {}

        @Override
        public TrimServiceSubcomponent create(TrimService service) {
            Preconditions.checkNotNull(service);
            return new TrimServiceComponent(service);
        }
    }

    /**
     * Same pattern as the other activity builders: the null check runs first, then a new
     * subcomponent is made that holds the given activity.
     */
    public final class SupportDevicesActivityBuilder implements SupportDevicesActivitySubcomponent.Factory {
        public SupportDevicesActivityBuilder() {}

        @Override
        public SupportDevicesActivitySubcomponent create(SupportDevicesActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SupportDevicesActivityComponent(activity);
        }
    }

    /**
     * Each detail activity gets its own subcomponent; nothing is cached between calls to create.
     */
    public final class DeviceDetailActivityBuilder implements DeviceDetailActivitySubcomponent.Factory {
        public DeviceDetailActivityBuilder() {}

        @Override
        public DeviceDetailActivitySubcomponent create(DeviceDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DeviceDetailActivityComponent(activity);
        }
    }

    /**
     * The language settings screen gets a subcomponent that takes only the activity, with no
     * module argument.
     */
    public final class AppLanguageSettingsActivityBuilder implements AppLanguageSettingsActivitySubcomponent.Factory {
        public AppLanguageSettingsActivityBuilder() {}

        @Override
        public AppLanguageSettingsActivitySubcomponent create(AppLanguageSettingsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AppLanguageSettingsActivityComponent(activity);
        }
    }

    /**
     * The media viewer activity's subcomponent is FragmentComponent. Its fragment and dialog
     * builders therefore live under the media viewer's scope and can reach this component's
     * providers through AppComponent.this.
     */
    public final class MediaViewerActivityBuilder implements MediaViewerActivitySubcomponent.Factory {
        public MediaViewerActivityBuilder() {}

        @Override
        public MediaViewerActivitySubcomponent create(MediaViewerActivity activity) {
            Preconditions.checkNotNull(activity);
            // The activity is passed in, but FragmentComponent's constructor keeps no reference to
            // it. The same activity must be passed again to inject.
            return new FragmentComponent(activity);
        }
    }

    /**
     * Subcomponent for MediaViewerActivity. It also acts as parent scope for the dialog, login and
     * load manager fragment builders nested inside it, which reach its state through
     * FragmentComponent.this or its static accessors.
     */
    public final class FragmentComponent implements MediaViewerActivitySubcomponent {
        public Provider<MediaViewerFragmentSubcomponent.Factory> mediaViewerFragmentFactoryProvider;
        public Provider<VideoEditFragmentSubcomponent.Factory> videoEditFragmentFactoryProvider;
        public Provider<FileRenameDialogFragmentSubcomponent.Factory> fileRenameDialogFragmentFactoryProvider;
        public Provider<ShareFileDialogFragmentSubcomponent.Factory> shareFileDialogFragmentFactoryProvider;
        public Provider<MediaViewerDeleteFileDialogFragmentSubcomponent.Factory> deleteFileDialogFragmentFactoryProvider;
        public Provider<SaveAsNewFileDialogFragmentSubcomponent.Factory> saveAsNewFileDialogFragmentFactoryProvider;
        public Provider<ChooseDestinationForFileRenameDialogFragmentSubcomponent.Factory> chooseDestinationDialogFragmentFactoryProvider;
        public Provider<WaitDownloadToFinishDialogFragmentSubcomponent.Factory> waitDownloadDialogFragmentFactoryProvider;
        public Provider<ChangesWillNotBeSavedDialogSubcomponent.Factory> changesWillNotBeSavedDialogFactoryProvider;
        public Provider<SaveVideoDialogSubcomponent.Factory> saveVideoDialogFactoryProvider;
        public Provider<LoginFlowFragmentSubcomponent.Factory> loginFlowFragmentFactoryProvider;
        public Provider<LoginFragmentSubcomponent.Factory> loginFragmentFactoryProvider;
        public Provider<CodeLoginFragmentSubcomponent.Factory> codeLoginFragmentFactoryProvider;
        public Provider<PhoneLoginFragmentSubcomponent.Factory> phoneLoginFragmentFactoryProvider;
        public Provider<GooglePlayServiceDialogFragmentSubcomponent.Factory> googlePlayServiceDialogFragmentFactoryProvider;
        public Provider<LoadManagerPagerDialogFragmentSubcomponent.Factory> loadManagerPagerDialogFragmentFactoryProvider;

        /**
         * The parameter satisfies the factory's signature only. No field is set from it, so this
         * subcomponent holds no per-activity state of its own.
         */
        public FragmentComponent(MediaViewerActivity activity) {}

        @Override
        public void inject(MediaViewerActivity activity) {
            injectMediaViewerActivity(activity);
        }

        public final class FileRenameDialogBuilder implements FileRenameDialogFragmentSubcomponent.Factory {
            public FileRenameDialogBuilder() {}

            @Override
            public FileRenameDialogFragmentSubcomponent create(FileRenameDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new FileRenameDialogInjector(fragment);
            }
        }

        /**
         * Sets two fields on the activity. The request callback receives the Android injector that
         * fragments of this activity use to find their own builders. The result handler receives
         * the RatingManager taken from the outer provider at the time of injection. The same
         * activity is returned, which lets inject ignore the result.
         */
        public final MediaViewerActivity injectMediaViewerActivity(MediaViewerActivity activity) {
            ViewBindingFieldSetters.setRequestCallback(activity, androidInjector());
            // The cast narrows the provider's result to RatingManager for the setter. A null
            // provider field would throw here.
            ViewBindingFieldSetters.setResultHandler(activity, (RatingManager) AppComponent.getRatingManagerProvider(AppComponent.this).get());
            return activity;
        }

        /**
         * Subcomponent for one load manager pager dialog. It owns the view model providers for the
         * pager and for its nested list fragments, including one cached LoadDataSource. The pager
         * and its list pages therefore share a single data source.
         */
        public final class LoadManagerPagerComponent implements LoadManagerPagerDialogFragmentSubcomponent {
            public Provider<LoadManagerListFragmentSubcomponent.Factory> loadManagerListFactoryProvider;
            /**
             * Built in initialize from two outer providers, one for the cloud download entry and
             * one for the cloud upload entry. Each entry's FileLoadManager is resolved only when
             * the map itself is requested.
             */
            public Provider<Map<FileLoadManager.TransferType, FileLoadManager>> fileLoadManagerMapProvider;
            public Provider<MediaViewerSource> mediaViewerSourceProvider;
            public Provider<ThumbnailViewModel> thumbnailViewModelProvider;
            public Provider<PhotoUrlViewModel> photoUrlViewModelProvider;
            public Provider<PhoneVerifyViewModel> phoneVerifyViewModelProvider;
            public Provider<LoginFormViewModel> loginFormViewModelProvider;
            /**
             * Holds the raw factory that loadDataSourceProvider wraps. Reading this field directly
             * gives no caching, unlike reading loadDataSourceProvider.
             */
            public Provider<MultiLoadDispatcher> multiLoadDispatcherProvider;
            public Provider<LoadDataSource> loadDataSourceProvider;
            public Provider<TransfersViewModel> transfersViewModelProvider;
            public Provider<LoadManagerViewModel> loadManagerViewModelProvider;

            /**
             * initialize runs inside the constructor, so every provider field is assigned before
             * the builder hands this component out. injectorFactoryMap and viewModelProviderMap
             * read those fields, so they would hold nulls if called before initialize.
             */
            public LoadManagerPagerComponent(LoadManagerPagerDialogFragment fragment) {
                initialize(fragment);
            }

            /**
             * Builds a fresh injector map on every call, with an empty string-keyed map. The
             * dispatcher can therefore only find factories by class, using the 30 entries from
             * injectorFactoryMap.
             */
            public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
                return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
            }

            /**
             * A new factory and a new map are made on each call. The providers inside are the same
             * fields, so the cached LoadDataSource is shared across factories.
             */
            public final AppViewModelFactory viewModelFactory() {
                return new AppViewModelFactory(viewModelProviderMap());
            }

            /**
             * Class-to-factory map with 30 entries: 13 app-level activities and services, 16
             * fragment builders from FragmentComponent, and LoadManagerListFragment from this
             * component. The size hint of 30 matches that count and should change if an entry is
             * added or removed.
             */
            public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
                MapBuilder builder = MapBuilder.newMapBuilder(30);
                builder.put(MainActivity.class, AppComponent.provideMainActivityFactory(AppComponent.this));
                builder.put(ProfileActivity.class, AppComponent.provideProfileActivityFactory(AppComponent.this));
                builder.put(NewsActivity.class, AppComponent.provideNewsActivityFactory(AppComponent.this));
                builder.put(MediaViewerActivity.class, AppComponent.provideMediaViewerActivityFactory(AppComponent.this));
                builder.put(WebViewActivity.class, AppComponent.provideWebViewActivityFactory(AppComponent.this));
                builder.put(OnboardingActivity.class, AppComponent.provideOnboardingActivityFactory(AppComponent.this));
                builder.put(AppLanguageSettingsActivity.class, AppComponent.provideAppLanguageSettingsActivityFactory(AppComponent.this));
                builder.put(DeviceDetailActivity.class, AppComponent.provideDeviceDetailActivityFactory(AppComponent.this));
                builder.put(SupportDevicesActivity.class, AppComponent.provideSupportDevicesActivityFactory(AppComponent.this));
                builder.put(TrimService.class, AppComponent.provideTrimServiceFactory(AppComponent.this));
                builder.put(NotificationService.class, AppComponent.provideNotificationServiceFactory(AppComponent.this));
                builder.put(SyncSettingsActivity.class, AppComponent.provideSyncSettingsActivityFactory(AppComponent.this));
                builder.put(DeviceActivity.class, AppComponent.provideDeviceActivityFactory(AppComponent.this));
                builder.put(MediaViewerFragment.class, FragmentComponent.getMediaViewerFragmentBuilderProvider(FragmentComponent.this));
                builder.put(VideoEditFragment.class, FragmentComponent.getVideoEditFragmentBuilderProvider(FragmentComponent.this));
                builder.put(FileRenameDialogFragment.class, FragmentComponent.getFileRenameDialogFragmentBuilderProvider(FragmentComponent.this));
                builder.put(ShareFileDialogFragment.class, FragmentComponent.getShareFileDialogFragmentBuilderProvider(FragmentComponent.this));
                builder.put(MediaViewerDeleteFileDialogFragment.class, FragmentComponent.getMediaViewerDeleteFileDialogFragmentBuilderProvider(FragmentComponent.this));
                builder.put(SaveAsNewFileDialogFragment.class, FragmentComponent.getSaveAsNewFileDialogFragmentBuilderProvider(FragmentComponent.this));
                builder.put(ChooseDestinationForFileRenameDialogFragment.class, FragmentComponent.getChooseDestinationBuilderProvider(FragmentComponent.this));
                builder.put(WaitDownloadToFinishDialogFragment.class, FragmentComponent.getWaitDownloadBuilderProvider(FragmentComponent.this));
                builder.put(ChangesWillNotBeSavedDialog.class, FragmentComponent.getChangesWillNotBeSavedBuilderProvider(FragmentComponent.this));
                builder.put(SaveVideoDialog.class, FragmentComponent.getSaveVideoDialogBuilderProvider(FragmentComponent.this));
                builder.put(LoginFlowFragment.class, FragmentComponent.getLoginFlowFragmentBuilderProvider(FragmentComponent.this));
                builder.put(LoginFragment.class, FragmentComponent.getLoginFragmentBuilderProvider(FragmentComponent.this));
                builder.put(CodeLoginFragment.class, FragmentComponent.getCodeLoginFragmentBuilderProvider(FragmentComponent.this));
                builder.put(PhoneLoginFragment.class, FragmentComponent.getPhoneLoginFragmentBuilderProvider(FragmentComponent.this));
                builder.put(GooglePlayServiceDialogFragment.class, FragmentComponent.getGooglePlayServiceDialogBuilderProvider(FragmentComponent.this));
                builder.put(LoadManagerPagerDialogFragment.class, FragmentComponent.getLoadManagerPagerBuilderProvider(FragmentComponent.this));
                // The only entry that comes from this pager component. List fragments hosted by
                // the pager are therefore injected inside this scope and share its cached data
                // source.
                builder.put(LoadManagerListFragment.class, loadManagerListFactoryProvider);
                return builder.build();
            }

            /**
             * Seven view model classes. These are the five login and media entries also found in
             * the login injectors, plus the two load manager models that depend on
             * loadDataSourceProvider.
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
             * Order matters. fileLoadManagerMapProvider must be built before the view model
             * providers that capture it. The data source must exist before the two load manager
             * models, because the factories receive the field's value at the moment they are
             * created.
             */
            public final void initialize(LoadManagerPagerDialogFragment fragment) {
                // Returns a new LoadManagerListBuilder on every get. Each builder is inner to this
                // component, so every list fragment it creates uses this pager's providers.
                loadManagerListFactoryProvider = new Provider<LoadManagerListFragmentSubcomponent.Factory>() {
                    @Override
                    public LoadManagerListFragmentSubcomponent.Factory get() {
                        return new LoadManagerListBuilder();
                    }
                };
                // MapFactory holds providers rather than instances. Each get on the built provider
                // resolves the CLOUD_DOWNLOAD and CLOUD_UPLOAD managers again through the outer
                // component's providers.
                MapFactory.Builder mapBuilder = MapFactory.builder(2);
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.getCloudDownloadProvider(AppComponent.this));
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.getCloudUploadProvider(AppComponent.this));
                fileLoadManagerMapProvider = mapBuilder.build();
                // The same map provider is handed to this factory and to the three login factories
                // below, so all of them draw file load managers from one source.
                mediaViewerSourceProvider = MediaViewerPresenterFactory.create(AppComponent.provideFileRepositories(AppComponent.this), fileLoadManagerMapProvider, AppComponent.getPreferencesProvider(AppComponent.this));
                thumbnailViewModelProvider = VideoEditViewModelFactory.create(AppComponent.getPreferencesProvider(AppComponent.this));
                photoUrlViewModelProvider = LoginViewModel_Factory.create(AppComponent.getPreferencesProvider(AppComponent.this), AppComponent.getAppProvider(AppComponent.this), AppComponent.getAuthManagerProvider(AppComponent.this), AppComponent.provideFileRepositories(AppComponent.this), fileLoadManagerMapProvider);
                phoneVerifyViewModelProvider = PhoneLoginViewModel_Factory.create(AppComponent.getPreferencesProvider(AppComponent.this), AppComponent.getAppProvider(AppComponent.this), AppComponent.getAuthManagerProvider(AppComponent.this), AppComponent.provideFileRepositories(AppComponent.this), fileLoadManagerMapProvider);
                loginFormViewModelProvider = CodeLoginViewModel_Factory.create(AppComponent.getPreferencesProvider(AppComponent.this), AppComponent.getAppProvider(AppComponent.this), AppComponent.getAuthManagerProvider(AppComponent.this), AppComponent.provideFileRepositories(AppComponent.this), fileLoadManagerMapProvider);
                // DoubleCheck.provider creates the data source on first get and returns that same
                // instance afterwards. The assignment inside the call also keeps the unwrapped
                // factory in multiLoadDispatcherProvider.
                loadDataSourceProvider = DoubleCheck.provider(multiLoadDispatcherProvider = LoadDataSourceImplFactory.create(fileLoadManagerMapProvider));
                // Receives the cached provider. This view model and the one on the next line
                // therefore read from the same LoadDataSource instance within this pager
                // component.
                transfersViewModelProvider = LoadManagerFactory.create(AppComponent.getPreferencesProvider(AppComponent.this), loadDataSourceProvider);
                // Beyond the shared data source, this factory also takes device settings and
                // session providers from the outer component.
                loadManagerViewModelProvider = LoadManagerImplFactory.create(AppComponent.getPreferencesProvider(AppComponent.this), loadDataSourceProvider, AppComponent.provideDeviceSettings(AppComponent.this), AppComponent.getSessionProvider(AppComponent.this));
            }

            @Override
            public void inject(LoadManagerPagerDialogFragment fragment) {
                injectLoadManagerPagerDialogFragment(fragment);
            }

            /**
             * Sets the bottom-sheet callback to a new dispatching injector and the delegate to a
             * new view model factory. Both are built at this point from the providers that
             * initialize prepared.
             */
            public final LoadManagerPagerDialogFragment injectLoadManagerPagerDialogFragment(LoadManagerPagerDialogFragment fragment) {
                BottomSheetFieldSetter.setBottomSheetCallback(fragment, dispatchingAndroidInjector());
                ViewModelBottomSheetFieldSetter.setBottomSheetDelegate(fragment, viewModelFactory());
                return fragment;
            }

            /**
             * Injector for one list page. It adds no providers of its own and delegates to the
             * enclosing pager component, so a page's view models share the pager's cached
             * LoadDataSource.
             */
            public final class LoadManagerListInjector implements LoadManagerListFragmentSubcomponent {
                public LoadManagerListInjector(LoadManagerListFragment fragment) {}

                @Override
                public void inject(LoadManagerListFragment fragment) {
                    injectLoadManagerListFragment(fragment);
                }

                public final LoadManagerListFragment injectLoadManagerListFragment(LoadManagerListFragment fragment) {
                    // LoadManagerPagerComponent.this selects the enclosing pager's methods, not
                    // FragmentComponent's. Nested list pages can therefore resolve
                    // LoadManagerListFragment again through this pager's map.
                    FragmentFieldSetter.setFragmentCallback(fragment, LoadManagerPagerComponent.this.dispatchingAndroidInjector());
                    ViewModelFragmentFieldSetter.setFragmentDelegate(fragment, LoadManagerPagerComponent.this.viewModelFactory());
                    return fragment;
                }
            }

            /**
             * Created anew on every get of loadManagerListFactoryProvider. It null-checks the
             * fragment and returns a new LoadManagerListInjector bound to the same pager.
             */
            public final class LoadManagerListBuilder implements LoadManagerListFragmentSubcomponent.Factory {
                public LoadManagerListBuilder() {}

                @Override
                public LoadManagerListFragmentSubcomponent create(LoadManagerListFragment fragment) {
                    Preconditions.checkNotNull(fragment);
                    return new LoadManagerListInjector(fragment);
                }
            }
        }

        /**
         * Each pager dialog gets a new LoadManagerPagerComponent. Two pager dialogs therefore end
         * up with separate cached data sources.
         */
        public final class LoadManagerPagerBuilder implements LoadManagerPagerDialogFragmentSubcomponent.Factory {
            public LoadManagerPagerBuilder() {}

            @Override
            public LoadManagerPagerDialogFragmentSubcomponent create(LoadManagerPagerDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new LoadManagerPagerComponent(fragment);
            }
        }

        /**
         * Injector for the Play services dialog. It sets only the dialog callback and has no view
         * models or providers of its own.
         */
        public final class GooglePlayServiceInjector implements GooglePlayServiceDialogFragmentSubcomponent {
            public GooglePlayServiceInjector(GooglePlayServiceDialogFragment fragment) {}

            @Override
            public void inject(GooglePlayServiceDialogFragment fragment) {
                injectGooglePlayServiceDialogFragment(fragment);
            }

            public final GooglePlayServiceDialogFragment injectGooglePlayServiceDialogFragment(GooglePlayServiceDialogFragment fragment) {
                // Uses FragmentComponent's dispatching injector through a static accessor, not a
                // map built here. The dialog therefore sees the media viewer scope's factories.
                DialogFieldSetter.setDialogCallback(fragment, FragmentComponent.getDispatchingAndroidInjector(FragmentComponent.this));
                return fragment;
            }
        }

        /**
         * Null-checks the dialog and wraps it in a new GooglePlayServiceInjector.
         */
        public final class GooglePlayServiceBuilder implements GooglePlayServiceDialogFragmentSubcomponent.Factory {
            public GooglePlayServiceBuilder() {}

            @Override
            public GooglePlayServiceDialogFragmentSubcomponent create(GooglePlayServiceDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new GooglePlayServiceInjector(fragment);
            }
        }

        /**
         * Injector for the phone login fragment. It builds five view model providers per fragment
         * instance, the same five as CodeLoginInjector. It has no load manager models, so the map
         * built here holds exactly five entries.
         */
        public final class PhoneLoginInjector implements PhoneLoginFragmentSubcomponent {
            public Provider<Map<FileLoadManager.TransferType, FileLoadManager>> fileLoadManagerMapProvider;
            public Provider<MediaViewerSource> mediaViewerSourceProvider;
            public Provider<ThumbnailViewModel> thumbnailViewModelProvider;
            public Provider<PhotoUrlViewModel> photoUrlViewModelProvider;
            public Provider<PhoneVerifyViewModel> phoneVerifyViewModelProvider;
            public Provider<LoginFormViewModel> loginFormViewModelProvider;

            /**
             * As in the pager component, initialize runs in the constructor so the providers are
             * set before viewModelFactory can be called.
             */
            public PhoneLoginInjector(PhoneLoginFragment fragment) {
                initialize(fragment);
            }

            public final AppViewModelFactory viewModelFactory() {
                return new AppViewModelFactory(viewModelProviderMap());
            }

            /**
             * Size hint of 5 matches the five puts. Every value is one of the provider fields
             * assigned in initialize.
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
             * The transfer-type map provider must be assigned first, because four of the five view
             * model factories below take it as an argument.
             */
            public final void initialize(PhoneLoginFragment fragment) {
                MapFactory.Builder mapBuilder = MapFactory.builder(2);
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.getCloudDownloadProvider(AppComponent.this));
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.getCloudUploadProvider(AppComponent.this));
                fileLoadManagerMapProvider = mapBuilder.build();
                mediaViewerSourceProvider = MediaViewerPresenterFactory.create(AppComponent.provideFileRepositories(AppComponent.this), fileLoadManagerMapProvider, AppComponent.getPreferencesProvider(AppComponent.this));
                thumbnailViewModelProvider = VideoEditViewModelFactory.create(AppComponent.getPreferencesProvider(AppComponent.this));
                photoUrlViewModelProvider = LoginViewModel_Factory.create(AppComponent.getPreferencesProvider(AppComponent.this), AppComponent.getAppProvider(AppComponent.this), AppComponent.getAuthManagerProvider(AppComponent.this), AppComponent.provideFileRepositories(AppComponent.this), fileLoadManagerMapProvider);
                phoneVerifyViewModelProvider = PhoneLoginViewModel_Factory.create(AppComponent.getPreferencesProvider(AppComponent.this), AppComponent.getAppProvider(AppComponent.this), AppComponent.getAuthManagerProvider(AppComponent.this), AppComponent.provideFileRepositories(AppComponent.this), fileLoadManagerMapProvider);
                loginFormViewModelProvider = CodeLoginViewModel_Factory.create(AppComponent.getPreferencesProvider(AppComponent.this), AppComponent.getAppProvider(AppComponent.this), AppComponent.getAuthManagerProvider(AppComponent.this), AppComponent.provideFileRepositories(AppComponent.this), fileLoadManagerMapProvider);
            }

            @Override
            public void inject(PhoneLoginFragment fragment) {
                injectPhoneLoginFragment(fragment);
            }

            /**
             * The fragment callback comes from FragmentComponent's dispatching injector, while the
             * delegate is this injector's own view model factory. The third setter receives the
             * AuthManager resolved from the outer provider at injection time.
             */
            public final PhoneLoginFragment injectPhoneLoginFragment(PhoneLoginFragment fragment) {
                FragmentFieldSetter.setFragmentCallback(fragment, FragmentComponent.getDispatchingAndroidInjector(FragmentComponent.this));
                ViewModelFragmentFieldSetter.setFragmentDelegate(fragment, viewModelFactory());
                PhoneLoginFragmentInjector.setViewModel(fragment, (AuthManager) AppComponent.getAuthManagerProvider(AppComponent.this).get());
                return fragment;
            }
        }

        /**
         * Null-checks the fragment and returns a new PhoneLoginInjector, whose constructor runs
         * initialize.
         */
        public final class PhoneLoginBuilder implements PhoneLoginFragmentSubcomponent.Factory {
            public PhoneLoginBuilder() {}

            @Override
            public PhoneLoginFragmentSubcomponent create(PhoneLoginFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PhoneLoginInjector(fragment);
            }
        }

        /**
         * Injector for the code login fragment. It has the same view model setup as
         * PhoneLoginInjector and, in addition, injects file repositories, file handlers and a
         * loading flow.
         */
        public final class CodeLoginInjector implements CodeLoginFragmentSubcomponent {
            public Provider<Map<FileLoadManager.TransferType, FileLoadManager>> fileLoadManagerMapProvider;
            public Provider<MediaViewerSource> mediaViewerSourceProvider;
            public Provider<ThumbnailViewModel> thumbnailViewModelProvider;
            public Provider<PhotoUrlViewModel> photoUrlViewModelProvider;
            public Provider<PhoneVerifyViewModel> phoneVerifyViewModelProvider;
            public Provider<LoginFormViewModel> loginFormViewModelProvider;

            public CodeLoginInjector(CodeLoginFragment fragment) {
                initialize(fragment);
            }

            public final AppViewModelFactory viewModelFactory() {
                return new AppViewModelFactory(viewModelProviderMap());
            }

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
             * Unlike fileLoadManagerMapProvider, this calls get on both outer providers at once
             * and returns a map of two instances, keyed by CLOUD_DOWNLOAD and CLOUD_UPLOAD. A
             * fresh map is built on every call.
             */
            public final Map<FileLoadManager.TransferType, FileLoadManager> fileLoadManagerMap() {
                MapBuilder builder = MapBuilder.newMapBuilder(2);
                builder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.getCloudDownloadProvider(AppComponent.this).get());
                builder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.getCloudUploadProvider(AppComponent.this).get());
                return builder.build();
            }

            /**
             * Same order and wiring as PhoneLoginInjector.initialize: the transfer map provider
             * comes first, then the five view model providers that depend on it.
             */
            public final void initialize(CodeLoginFragment fragment) {
                MapFactory.Builder mapBuilder = MapFactory.builder(2);
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.getCloudDownloadProvider(AppComponent.this));
                mapBuilder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.getCloudUploadProvider(AppComponent.this));
                fileLoadManagerMapProvider = mapBuilder.build();
                mediaViewerSourceProvider = MediaViewerPresenterFactory.create(AppComponent.provideFileRepositories(AppComponent.this), fileLoadManagerMapProvider, AppComponent.getPreferencesProvider(AppComponent.this));
                thumbnailViewModelProvider = VideoEditViewModelFactory.create(AppComponent.getPreferencesProvider(AppComponent.this));
                photoUrlViewModelProvider = LoginViewModel_Factory.create(AppComponent.getPreferencesProvider(AppComponent.this), AppComponent.getAppProvider(AppComponent.this), AppComponent.getAuthManagerProvider(AppComponent.this), AppComponent.provideFileRepositories(AppComponent.this), fileLoadManagerMapProvider);
                phoneVerifyViewModelProvider = PhoneLoginViewModel_Factory.create(AppComponent.getPreferencesProvider(AppComponent.this), AppComponent.getAppProvider(AppComponent.this), AppComponent.getAuthManagerProvider(AppComponent.this), AppComponent.provideFileRepositories(AppComponent.this), fileLoadManagerMapProvider);
                loginFormViewModelProvider = CodeLoginViewModel_Factory.create(AppComponent.getPreferencesProvider(AppComponent.this), AppComponent.getAppProvider(AppComponent.this), AppComponent.getAuthManagerProvider(AppComponent.this), AppComponent.provideFileRepositories(AppComponent.this), fileLoadManagerMapProvider);
            }

            @Override
            public void inject(CodeLoginFragment fragment) {
                injectCodeLoginFragment(fragment);
            }

            /**
             * Six fields are set in order. First the dispatching injector from FragmentComponent
             * and this injector's view model factory. Then the AuthManager, the file repository
             * map from the outer component, the eagerly resolved file handler map and the file
             * storage value from the outer component.
             */
            public final CodeLoginFragment injectCodeLoginFragment(CodeLoginFragment fragment) {
                FragmentFieldSetter.setFragmentCallback(fragment, FragmentComponent.getDispatchingAndroidInjector(FragmentComponent.this));
                ViewModelFragmentFieldSetter.setFragmentDelegate(fragment, viewModelFactory());
                CodeLoginFragmentInjector.setViewModel(fragment, (AuthManager) AppComponent.getAuthManagerProvider(AppComponent.this).get());
                CodeLoginFragmentInjector.setFileRepositories(fragment, AppComponent.createFileRepositoryMap(AppComponent.this));
                // Calling fileLoadManagerMap here resolves both file load managers at injection
                // time, so the fragment receives instances rather than providers.
                CodeLoginFragmentInjector.setFileHandlers(fragment, fileLoadManagerMap());
                CodeLoginFragmentInjector.setLoadingFlow(fragment, AppComponent.getFileStorageProvider(AppComponent.this));
                return fragment;
            }
        }

        /**
         * Null-checks the fragment and returns a new CodeLoginInjector, whose providers are set up
         * before it is returned.
         */
        public final class CodeLoginBuilder implements CodeLoginFragmentSubcomponent.Factory {
            public CodeLoginBuilder() {}

            @Override
            public CodeLoginFragmentSubcomponent create(CodeLoginFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new CodeLoginInjector(fragment);
            }
        }
    }
}
