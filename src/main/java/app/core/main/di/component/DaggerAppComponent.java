/*
 * Builds the application's object graph and hands shared objects to activities, fragments, dialogs
 * and services. The outer component keeps app-wide providers and modules. One nested subcomponent
 * class per target type fills a target's fields through member-injector calls. Each factory's
 * create rejects a null target and returns a new subcomponent, whose constructor runs initialize
 * before inject can read the providers it sets. Activity subcomponents build a class-keyed
 * dispatching injector and pass it to their fragments, so nested fragments resolve through the
 * activity's map, while view-model fragments get a ViewModelFactory wrapping a class-to-provider
 * map.
 */
package app.core.main.di.component;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import app.core.user.TokenManager;
import app.avatar.CurrentUser;
import app.core.analytics.Analytics;
import app.core.connection.ConnectionManager;
import app.core.device.DeviceManager;
import app.core.files.FileLoader;
import app.core.files.storage.FileStorage;
import app.core.main.di.module.AppModule;
import app.core.main.di.module.DeviceActivityModule;
import app.di.DeviceModule;
import app.core.main.di.module.FileModule;
import app.core.main.di.module.PlayerConfigFactory;
import app.di.subcomponents.AppLanguageSettingsActivitySubcomponent;
import app.di.subcomponents.DeviceActivitySubcomponent;
import app.core.main.di.subcomponents.DeviceConnectFragmentSubcomponent;
import app.di.subcomponents.DeviceDeleteDialogFragmentSubcomponent;
import app.di.subcomponents.DeviceDetailActivitySubcomponent;
import app.di.subcomponents.DeviceDetailFragmentSubcomponent;
import app.core.main.di.subcomponents.DeviceFilesFragmentSubcomponent;
import app.core.main.di.subcomponents.DeviceGalleryFragmentSubcomponent;
import app.core.main.di.subcomponents.DeviceInfoFragmentSubcomponent;
import app.core.main.di.subcomponents.DeviceSettingsFragmentSubcomponent;
import app.di.subcomponents.EmptyFragmentSubcomponent;
import app.di.subcomponents.ExitDialogFragmentSubcomponent;
import app.core.main.di.subcomponents.FileDeleteDialogFragmentSubcomponent;
import app.core.main.di.subcomponents.FileInfoDialogFragmentSubcomponent;
import app.core.main.di.subcomponents.FileShareDialogFragmentSubcomponent;
import app.di.subcomponents.MainActivitySubcomponent;
import app.di.subcomponents.MediaViewerActivitySubcomponent;
import app.di.subcomponents.NewsActivitySubcomponent;
import app.di.subcomponents.NotificationServiceSubcomponent;
import app.di.subcomponents.OnboardingActivitySubcomponent;
import app.core.main.di.subcomponents.ParametersFragmentSubcomponent;
import app.core.main.di.subcomponents.PlayerFragmentSubcomponent;
import app.di.subcomponents.ProfileActivitySubcomponent;
import app.di.subcomponents.SaveAsNewFileDialogFragmentSubcomponent;
import app.di.subcomponents.SupportDevicesActivitySubcomponent;
import app.di.subcomponents.SupportDevicesFragmentSubcomponent;
import app.di.subcomponents.SyncSettingsActivitySubcomponent;
import app.di.subcomponents.TrimServiceSubcomponent;
import app.di.subcomponents.WebViewActivitySubcomponent;
import app.core.main.di.viewmodel.ViewModelFactory;
import app.core.main.service.NotificationService_MembersInjector;
import app.core.main.service.TrimService_MembersInjector;
import app.core.main.sync.SyncManager;
import app.core.main.ui.base.BaseActivity_MembersInjector;
import app.core.main.ui.base.BaseDialogFragment_MembersInjector;
import app.core.main.ui.base.BaseFragment_MembersInjector;
import app.core.main.ui.base.BaseViewModelFragment_MembersInjector;
import app.core.main.ui.controls.ControlsViewModel;
import app.core.main.ui.controls.ControlsViewModel_Factory;
import app.core.main.ui.player.media.FileTransferViewModel;
import app.core.main.ui.player.media.FileTransferViewModel_Factory;
import app.core.main.ui.player.media.MediaFilesViewModel;
import app.core.main.ui.player.media.MediaFilesViewModel_Factory;
import app.core.main.ui.player.screen.PlayerFragment_MembersInjector;
import app.core.main.ui.player.screen.PlayerViewModel;
import app.core.main.ui.player.screen.PlayerViewModel_Factory;
import app.core.main.ui.support.SupportDevicesViewModel;
import app.core.main.ui.support.SupportDevicesViewModel_Factory;
import app.core.main.ui.user.device.DeviceDetailFragment_MembersInjector;
import app.core.main.ui.user.device.DeviceDetailViewModel;
import app.core.main.ui.user.device.DeviceDetailViewModel_Factory;
import app.core.main.ui.user.settings.SyncSettingsActivity_MembersInjector;
import media.trim.VideoTrimmer;
import by.pellarex.connection.device.WiFi;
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
import by.pellarex.streamvision.ui.device.DeviceDeleteDialogFragment;
import by.pellarex.streamvision.ui.device.EmptyFragment;
import by.pellarex.streamvision.ui.device.player.PlayerFragment;
import by.pellarex.streamvision.ui.media_viewer.SaveAsNewFileDialogFragment;
import by.pellarex.streamvision.ui.onboarding.OnboardingActivity;
import by.pellarex.streamvision.ui.support.SupportDevicesActivity;
import by.pellarex.streamvision.ui.support.SupportDevicesFragment;
import by.pellarex.streamvision.ui.user.device.DeviceDetailFragment;
import by.pellarex.streamvision.ui.user.settings.AppLanguageSettingsActivity;
import by.pellarex.streamvision.ui.user.settings.SyncSettingsActivity;
import by.pellarex.user2.api.LanguageInterceptor;
import by.pellarex.user2.db.CityDao;
import by.pellarex.user2.db.CountryDao;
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
 * Inner classes reach the app-wide providers through static accessors that take this outer
 * instance, as in getApplicationProvider(DaggerAppComponent.this), so every subcomponent built
 * here shares this component's providers and modules.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Dependents hold providers rather than instances so that an object is requested at the moment
     * a target is injected, not when this component is assembled.
     */
    public Provider<CloudUploadWorker.Factory> cloudUploadWorkerFactoryProvider;
    public Provider<Analytics> analyticsProvider;
    public Provider<StreamVisionApp> streamVisionAppProvider;
    public Provider<LanguageInterceptor> languageInterceptorProvider;
    public Provider<CountryDao> countryDaoProvider;
    public Provider<CityDao> cityDaoProvider;
    /**
     * The current user is held as LiveData, so whoever receives it can observe later changes
     * instead of keeping a one-time snapshot.
     */
    public Provider<LiveData<CurrentUser>> currentUserLiveDataProvider;
    public Provider<TokenManager> tokenManagerProvider;
    public Provider<DeviceManager> deviceManagerProvider;
    public Provider<FileStorage> fileStorageProvider;
    public Provider<SyncManager> syncManagerProvider;
    /**
     * Factory providers for per-target subcomponents; holding a provider defers building a factory
     * until one is asked for.
     */
    public Provider<ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;
    public Provider<NewsActivitySubcomponent.Factory> newsActivitySubcomponentFactoryProvider;
    public Provider<MediaViewerActivitySubcomponent.Factory> mediaViewerActivitySubcomponentFactoryProvider;
    public Provider<WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;
    public Provider<OnboardingActivitySubcomponent.Factory> onboardingActivitySubcomponentFactoryProvider;
    public Provider<AppLanguageSettingsActivitySubcomponent.Factory> appLanguageSettingsActivitySubcomponentFactoryProvider;
    public Provider<DeviceDetailActivitySubcomponent.Factory> deviceDetailActivitySubcomponentFactoryProvider;
    public Provider<TrimServiceSubcomponent.Factory> trimServiceSubcomponentFactoryProvider;
    /**
     * Final fields set once for the component's life, so any code reading them through this
     * instance sees the same module and flow objects throughout.
     */
    public final AppModule appModule;
    /**
     * A StateFlow always holds a current value, so a reader gets the latest Wi-Fi value or
     * connectivity flag at once without waiting for an emission.
     */
    public final kotlinx.coroutines.flow.StateFlow<? extends WiFi> wifiFlow;
    public final kotlinx.coroutines.flow.StateFlow<Boolean> connectivityFlow;
    public final DeviceModule deviceModule;
    public final FileModule fileModule;

    /**
     * Each create call yields a fresh subcomponent, tied to this outer instance because the
     * factory is an inner class.
     */
    public final class MediaViewerActivitySubcomponentFactory implements MediaViewerActivitySubcomponent.Factory {
        public MediaViewerActivitySubcomponentFactory() {}

        @Override
        public MediaViewerActivitySubcomponent create(MediaViewerActivity activity) {
            // Preconditions.checkNotNull throws a NullPointerException on a null activity, so a
            // null target fails here instead of partway through injection.
            Preconditions.checkNotNull(activity);
            return new MediaViewerActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Same null check and construction as the other activity factories, for NewsActivity.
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
     * Same pattern for MainActivity: reject null, then build one subcomponent per activity
     * instance.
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
     * Scope for one DeviceActivity and the fragments and dialogs it hosts. Its fragment
     * subcomponents are inner classes, so they can read this activity's providers, such as the
     * connection manager and current device, as well as the outer component's app-wide ones.
     */
    public final class DeviceActivitySubcomponentImpl implements DeviceActivitySubcomponent {
        /**
         * One factory provider per fragment or dialog type shown inside the device activity; as
         * instance fields they belong to a single DeviceActivity's subcomponent.
         */
        public Provider<PlayerFragmentSubcomponent.Factory> playerFragmentSubcomponentFactoryProvider;
        public Provider<DeviceGalleryFragmentSubcomponent.Factory> deviceGalleryFragmentSubcomponentFactoryProvider;
        public Provider<DeviceFilesFragmentSubcomponent.Factory> deviceFilesFragmentSubcomponentFactoryProvider;
        public Provider<DeviceConnectFragmentSubcomponent.Factory> deviceConnectFragmentSubcomponentFactoryProvider;
        public Provider<DeviceInfoFragmentSubcomponent.Factory> deviceInfoFragmentSubcomponentFactoryProvider;
        public Provider<EmptyFragmentSubcomponent.Factory> emptyFragmentSubcomponentFactoryProvider;
        public Provider<DeviceSettingsFragmentSubcomponent.Factory> deviceSettingsFragmentSubcomponentFactoryProvider;
        public Provider<FileInfoDialogFragmentSubcomponent.Factory> fileInfoDialogFragmentSubcomponentFactoryProvider;
        public Provider<FileDeleteDialogFragmentSubcomponent.Factory> fileDeleteDialogFragmentSubcomponentFactoryProvider;
        public Provider<ExitDialogFragmentSubcomponent.Factory> exitDialogFragmentSubcomponentFactoryProvider;
        public Provider<FileShareDialogFragmentSubcomponent.Factory> fileShareDialogFragmentSubcomponentFactoryProvider;
        public Provider<SaveAsNewFileDialogFragmentSubcomponent.Factory> saveAsNewFileDialogFragmentSubcomponentFactoryProvider;
        public Provider<ParametersFragmentSubcomponent.Factory> parametersFragmentSubcomponentFactoryProvider;
        /**
         * Stored on this subcomponent instance, so the loader provider lives only as long as the
         * device activity's subcomponent, not as long as the app.
         */
        public Provider<FileLoader> deviceFileLoaderProvider;

        /**
         * Creates the save-as dialog's subcomponent after rejecting a null fragment.
         */
        public final class SaveAsNewFileDialogFragmentSubcomponentFactory implements SaveAsNewFileDialogFragmentSubcomponent.Factory {
            public SaveAsNewFileDialogFragmentSubcomponentFactory() {}

            @Override
            public SaveAsNewFileDialogFragmentSubcomponent create(SaveAsNewFileDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SaveAsNewFileDialogFragmentSubcomponentImpl(fragment);
            }
        }

        public final class ExitDialogFragmentSubcomponentImpl implements ExitDialogFragmentSubcomponent {
            /**
             * The constructor keeps nothing from the fragment; the same fragment is passed again
             * to inject.
             */
            public ExitDialogFragmentSubcomponentImpl(ExitDialogFragment fragment) {}

            @Override
            public void inject(ExitDialogFragment fragment) {
                injectExitDialogFragment(fragment);
            }

            /**
             * Gives the dialog the injector from the device activity subcomponent, not the
             * app-level one, so anything the dialog injects in turn resolves through the device
             * activity's bindings. Returns the same fragment.
             */
            public final ExitDialogFragment injectExitDialogFragment(ExitDialogFragment fragment) {
                BaseDialogFragment_MembersInjector.injectAndroidInjector(fragment,
                        DeviceActivitySubcomponentImpl.getAndroidInjector(DeviceActivitySubcomponentImpl.this));
                return fragment;
            }
        }

        public final class EmptyFragmentSubcomponentImpl implements EmptyFragmentSubcomponent {
            public EmptyFragmentSubcomponentImpl(EmptyFragment fragment) {}

            @Override
            public void inject(EmptyFragment fragment) {
                injectEmptyFragment(fragment);
            }

            /**
             * The empty fragment receives only the device activity's injector; it has no other
             * injected fields here.
             */
            public final EmptyFragment injectEmptyFragment(EmptyFragment fragment) {
                BaseFragment_MembersInjector.injectAndroidInjector(fragment,
                        DeviceActivitySubcomponentImpl.getAndroidInjector(DeviceActivitySubcomponentImpl.this));
                return fragment;
            }
        }

        /**
         * Wires the player screen. Four view-model providers and a loader-map provider are built
         * once per fragment subcomponent in initialize, while inject fetches the remaining values
         * every time it runs.
         */
        public final class PlayerFragmentSubcomponentImpl implements PlayerFragmentSubcomponent {
            /**
             * These fields stay null until the constructor's call to initialize assigns them.
             */
            public Provider<PlayerViewModel> playerViewModelProvider;
            public Provider<MediaFilesViewModel> mediaFilesViewModelProvider;
            public Provider<Map<FileLoader.Type, FileLoader>> mapOfTypeAndFileLoaderProvider;
            public Provider<FileTransferViewModel> fileTransferViewModelProvider;
            public Provider<ControlsViewModel> controlsViewModelProvider;

            /**
             * initialize must run before inject or viewModelFactory, because both read the
             * provider fields it assigns; calling them earlier would read null fields.
             */
            public PlayerFragmentSubcomponentImpl(PlayerFragment fragment) {
                initialize(fragment);
            }

            /**
             * Builds a new factory and a new map on every call. The providers inside are the ones
             * initialize stored, so two factories from the same subcomponent build view models in
             * the same way.
             */
            public final ViewModelFactory viewModelFactory() {
                return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
            }

            /**
             * Capacity 4 matches the four puts. Keys are view-model classes and values are the
             * providers that create them, so a class not listed here has no entry.
             */
            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
                MapBuilder builder = MapBuilder.newMapBuilder(4);
                builder.put(PlayerViewModel.class, playerViewModelProvider);
                builder.put(MediaFilesViewModel.class, mediaFilesViewModelProvider);
                builder.put(FileTransferViewModel.class, fileTransferViewModelProvider);
                builder.put(ControlsViewModel.class, controlsViewModelProvider);
                return builder.build();
            }

            /**
             * Order matters: the loader-map provider must be assigned before
             * FileTransferViewModel_Factory.create receives it, because create takes the field's
             * value at that moment.
             */
            public final void initialize(PlayerFragment fragment) {
                // Passes providers, not instances, so no application object or connection manager
                // is fetched until a PlayerViewModel is actually requested.
                playerViewModelProvider = PlayerViewModel_Factory.create(
                        DaggerAppComponent.getApplicationProvider(DaggerAppComponent.this),
                        DeviceActivitySubcomponentImpl.getConnectionManagerProvider(DeviceActivitySubcomponentImpl.this));
                // Eight providers mix activity scope (connection manager, current device) with app
                // scope (device manager, application, user, connectivity, file storage,
                // preferences).
                mediaFilesViewModelProvider = MediaFilesViewModel_Factory.create(
                        DeviceActivitySubcomponentImpl.getConnectionManagerProvider(DeviceActivitySubcomponentImpl.this),
                        DaggerAppComponent.getDeviceManagerProvider(DaggerAppComponent.this),
                        DeviceActivitySubcomponentImpl.getCurrentDeviceProvider(DeviceActivitySubcomponentImpl.this),
                        DaggerAppComponent.getApplicationProvider(DaggerAppComponent.this),
                        DaggerAppComponent.getUserLiveDataProvider(DaggerAppComponent.this),
                        DaggerAppComponent.getConnectionLiveDataProvider(DaggerAppComponent.this),
                        DaggerAppComponent.getFileStorageProvider(DaggerAppComponent.this),
                        DaggerAppComponent.getPreferencesProvider(DaggerAppComponent.this));
                // Loaders the player can use, keyed by transfer direction and source.
                MapFactory.Builder builder = MapFactory.builder(3);
                // The map provider keeps providers and calls each one's get() only when the map
                // itself is requested, so no loader is created while this builder is being filled.
                builder.put(FileLoader.Type.CLOUD_DOWNLOAD, DaggerAppComponent.getCloudDownloadLoaderProvider(DaggerAppComponent.this));
                builder.put(FileLoader.Type.CLOUD_UPLOAD, DaggerAppComponent.getCloudUploadLoaderProvider(DaggerAppComponent.this));
                // DEVICE_DOWNLOAD is the one entry drawn from the device activity's scope; the two
                // cloud loaders come from the app component. The sync settings and device detail
                // loader maps leave this key out.
                builder.put(FileLoader.Type.DEVICE_DOWNLOAD,
                        DeviceActivitySubcomponentImpl.getDeviceLoaderProvider(DeviceActivitySubcomponentImpl.this));
                mapOfTypeAndFileLoaderProvider = builder.build();
                // FileTransferViewModel receives the whole loader-map provider, plus the current
                // device and application.
                fileTransferViewModelProvider = FileTransferViewModel_Factory.create(
                        DeviceActivitySubcomponentImpl.getCurrentDeviceProvider(DeviceActivitySubcomponentImpl.this),
                        mapOfTypeAndFileLoaderProvider,
                        DaggerAppComponent.getApplicationProvider(DaggerAppComponent.this));
                // The controls view model depends only on the application provider.
                controlsViewModelProvider = ControlsViewModel_Factory.create(DaggerAppComponent.getApplicationProvider(DaggerAppComponent.this));
            }

            @Override
            public void inject(PlayerFragment fragment) {
                injectPlayerFragment(fragment);
            }

            /**
             * Base-class fields are set first, then PlayerFragment's own. Every get() runs at
             * injection time, so injecting a second fragment asks each provider again.
             */
            public final PlayerFragment injectPlayerFragment(PlayerFragment fragment) {
                BaseFragment_MembersInjector.injectAndroidInjector(fragment,
                        DeviceActivitySubcomponentImpl.getAndroidInjector(DeviceActivitySubcomponentImpl.this));
                // Each injected fragment receives its own ViewModelFactory instance from
                // viewModelFactory.
                BaseViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
                // PlayerConfigFactory.create is called on each injection with the app component's
                // player module.
                PlayerFragment_MembersInjector.injectPlayerConfig(fragment,
                        PlayerConfigFactory.create(DaggerAppComponent.getPlayerModule(DaggerAppComponent.this)));
                // The cast is needed because the accessor's provider yields an untyped value; the
                // connection manager comes from the device activity's scope, not the app's.
                PlayerFragment_MembersInjector.injectConnectionManager(fragment,
                        (ConnectionManager) DeviceActivitySubcomponentImpl.getConnectionManagerProvider(DeviceActivitySubcomponentImpl.this).get());
                // The LiveData object itself is passed, so the fragment can watch connectivity
                // changes after injection.
                PlayerFragment_MembersInjector.injectConnectionLiveData(fragment,
                        (LiveData) DaggerAppComponent.getConnectionLiveDataProvider(DaggerAppComponent.this).get());
                PlayerFragment_MembersInjector.injectFileStorage(fragment,
                        (FileStorage) DaggerAppComponent.getFileStorageProvider(DaggerAppComponent.this).get());
                PlayerFragment_MembersInjector.injectAnalytics(fragment,
                        (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
                // The device session is read from the enclosing activity subcomponent and passed
                // as a value.
                PlayerFragment_MembersInjector.injectDeviceSession(fragment,
                        DeviceActivitySubcomponentImpl.getDeviceSession(DeviceActivitySubcomponentImpl.this));
                return fragment;
            }
        }

        /**
         * Every player fragment gets its own subcomponent, so the four view-model providers and
         * the loader-map provider are never shared between two player fragments.
         */
        public final class PlayerFragmentSubcomponentFactory implements PlayerFragmentSubcomponent.Factory {
            public PlayerFragmentSubcomponentFactory() {}

            @Override
            public PlayerFragmentSubcomponent create(PlayerFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PlayerFragmentSubcomponentImpl(fragment);
            }
        }
    }

    /**
     * A new DeviceActivityModule is made for each device activity, so any state the module holds
     * is per activity rather than app-wide.
     */
    public final class DeviceActivitySubcomponentFactory implements DeviceActivitySubcomponent.Factory {
        public DeviceActivitySubcomponentFactory() {}

        @Override
        public DeviceActivitySubcomponent create(DeviceActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DeviceActivitySubcomponentImpl(new DeviceActivityModule(), activity);
        }
    }

    public final class SyncSettingsActivitySubcomponentImpl implements SyncSettingsActivitySubcomponent {
        /**
         * Keeps nothing from the activity; the activity is passed again to inject.
         */
        public SyncSettingsActivitySubcomponentImpl(SyncSettingsActivity activity) {}

        /**
         * Unlike the player's map, this one holds loader instances, fetched with get() on every
         * call, and has only the two cloud keys. For example, looking up
         * FileLoader.Type.DEVICE_DOWNLOAD here returns null, since no device-activity scope is
         * reachable from this subcomponent.
         */
        public final Map<FileLoader.Type, FileLoader> mapOfTypeAndFileLoader() {
            MapBuilder builder = MapBuilder.newMapBuilder(2);
            builder.put(FileLoader.Type.CLOUD_DOWNLOAD, DaggerAppComponent.getCloudDownloadLoaderProvider(DaggerAppComponent.this).get());
            builder.put(FileLoader.Type.CLOUD_UPLOAD, DaggerAppComponent.getCloudUploadLoaderProvider(DaggerAppComponent.this).get());
            return builder.build();
        }

        @Override
        public void inject(SyncSettingsActivity activity) {
            injectSyncSettingsActivity(activity);
        }

        public final SyncSettingsActivity injectSyncSettingsActivity(SyncSettingsActivity activity) {
            // Receives the app-level injector, since this subcomponent declares no fragment
            // factories of its own.
            BaseActivity_MembersInjector.injectAndroidInjector(activity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
            BaseActivity_MembersInjector.injectAnalytics(activity,
                    (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
            // A fresh two-entry loader map is built for every injection.
            SyncSettingsActivity_MembersInjector.injectFileLoaders(activity, mapOfTypeAndFileLoader());
            SyncSettingsActivity_MembersInjector.injectUserLiveData(activity,
                    (LiveData) DaggerAppComponent.getUserLiveDataProvider(DaggerAppComponent.this).get());
            SyncSettingsActivity_MembersInjector.injectConnectionLiveData(activity,
                    (LiveData) DaggerAppComponent.getConnectionLiveDataProvider(DaggerAppComponent.this).get());
            // The sync manager is passed as a value taken from the outer component's accessor.
            SyncSettingsActivity_MembersInjector.injectSyncManager(activity, DaggerAppComponent.getSyncManager(DaggerAppComponent.this));
            return activity;
        }
    }

    public final class SyncSettingsActivitySubcomponentFactory implements SyncSettingsActivitySubcomponent.Factory {
        public SyncSettingsActivitySubcomponentFactory() {}

        @Override
        public SyncSettingsActivitySubcomponent create(SyncSettingsActivity activity) {
            // A null activity is rejected before a subcomponent is built.
            Preconditions.checkNotNull(activity);
            return new SyncSettingsActivitySubcomponentImpl(activity);
        }
    }

    /**
     * The notification service needs only the app-level injector and the device manager.
     */
    public final class NotificationServiceSubcomponentImpl implements NotificationServiceSubcomponent {
        public NotificationServiceSubcomponentImpl(NotificationService service) {}

        @Override
        public void inject(NotificationService service) {
            injectNotificationService(service);
        }

        public final NotificationService injectNotificationService(NotificationService service) {
            // The injector comes from the app component, so anything the service injects resolves
            // against the app-level bindings.
            NotificationService_MembersInjector.injectAndroidInjector(service, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
            NotificationService_MembersInjector.injectDeviceManager(service,
                    (DeviceManager) DaggerAppComponent.getDeviceManagerProvider(DaggerAppComponent.this).get());
            return service;
        }
    }

    public final class NotificationServiceSubcomponentFactory implements NotificationServiceSubcomponent.Factory {
        public NotificationServiceSubcomponentFactory() {}

        @Override
        public NotificationServiceSubcomponent create(NotificationService service) {
            Preconditions.checkNotNull(service);
            return new NotificationServiceSubcomponentImpl(service);
        }
    }

    /**
     * The trim service receives the video trimmer, file storage and analytics, each fetched from
     * its provider at injection time, plus the sync manager.
     */
    public final class TrimServiceSubcomponentImpl implements TrimServiceSubcomponent {
        public TrimServiceSubcomponentImpl(TrimService service) {}

        @Override
        public void inject(TrimService service) {
            injectTrimService(service);
        }

        public final TrimService injectTrimService(TrimService service) {
            TrimService_MembersInjector.injectAndroidInjector(service, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
            TrimService_MembersInjector.injectVideoTrimmer(service,
                    (VideoTrimmer) DaggerAppComponent.getVideoTrimmerProvider(DaggerAppComponent.this).get());
            TrimService_MembersInjector.injectFileStorage(service,
                    (FileStorage) DaggerAppComponent.getFileStorageProvider(DaggerAppComponent.this).get());
            TrimService_MembersInjector.injectAnalytics(service,
                    (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
            TrimService_MembersInjector.injectSyncManager(service, DaggerAppComponent.getSyncManager(DaggerAppComponent.this));
            return service;
        }
    }

    public final class TrimServiceSubcomponentFactory implements TrimServiceSubcomponent.Factory {
        public TrimServiceSubcomponentFactory() {}

        @Override
        public TrimServiceSubcomponent create(TrimService service) {
            // A null service is rejected before its subcomponent is built.
            Preconditions.checkNotNull(service);
            return new TrimServiceSubcomponentImpl(service);
        }
    }

    /**
     * Activity scope that extends the app-level bindings with one fragment type,
     * SupportDevicesFragment.
     */
    public final class SupportDevicesActivitySubcomponentImpl implements SupportDevicesActivitySubcomponent {
        public Provider<SupportDevicesFragmentSubcomponent.Factory> supportDevicesFragmentSubcomponentFactoryProvider;

        public SupportDevicesActivitySubcomponentImpl(SupportDevicesActivity activity) {
            initialize(activity);
        }

        /**
         * Static accessor used by the nested fragment subcomponent; each call builds a new
         * DispatchingAndroidInjector from a freshly built map.
         */
        public static DispatchingAndroidInjector getAndroidInjector(SupportDevicesActivitySubcomponentImpl impl) {
            return impl.dispatchingAndroidInjector();
        }

        public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
            // No string-keyed bindings are supplied, so only the class-keyed map can match a
            // target.
            return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
        }

        public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // Thirteen app-level entries plus SupportDevicesFragment, matching capacity 14. A type
            // absent here, such as DeviceDetailFragment, has no factory in this injector, so
            // injecting it through this injector fails.
            MapBuilder builder = MapBuilder.newMapBuilder(14);
            builder.put(MainActivity.class, DaggerAppComponent.getMainActivityFactoryProvider(DaggerAppComponent.this));
            builder.put(ProfileActivity.class, DaggerAppComponent.getProfileActivityFactoryProvider(DaggerAppComponent.this));
            builder.put(NewsActivity.class, DaggerAppComponent.getNewsActivityFactoryProvider(DaggerAppComponent.this));
            builder.put(MediaViewerActivity.class, DaggerAppComponent.getMediaViewerActivityFactoryProvider(DaggerAppComponent.this));
            builder.put(WebViewActivity.class, DaggerAppComponent.getWebViewActivityFactoryProvider(DaggerAppComponent.this));
            builder.put(OnboardingActivity.class, DaggerAppComponent.getOnboardingActivityFactoryProvider(DaggerAppComponent.this));
            builder.put(AppLanguageSettingsActivity.class,
                    DaggerAppComponent.getAppLanguageSettingsActivityFactoryProvider(DaggerAppComponent.this));
            builder.put(DeviceDetailActivity.class, DaggerAppComponent.getDeviceDetailActivityFactoryProvider(DaggerAppComponent.this));
            builder.put(SupportDevicesActivity.class, DaggerAppComponent.getSupportDevicesActivityFactoryProvider(DaggerAppComponent.this));
            builder.put(TrimService.class, DaggerAppComponent.getTrimServiceFactoryProvider(DaggerAppComponent.this));
            builder.put(NotificationService.class, DaggerAppComponent.getNotificationServiceFactoryProvider(DaggerAppComponent.this));
            builder.put(SyncSettingsActivity.class, DaggerAppComponent.getSyncSettingsActivityFactoryProvider(DaggerAppComponent.this));
            builder.put(DeviceActivity.class, DaggerAppComponent.getDeviceActivityFactoryProvider(DaggerAppComponent.this));
            // This entry is the activity's own provider field; the constructor runs initialize
            // first, so the field is set before this map can be built.
            builder.put(SupportDevicesFragment.class, supportDevicesFragmentSubcomponentFactoryProvider);
            return builder.build();
        }

        public final void initialize(SupportDevicesActivity activity) {
            // Returns a new factory on each get(). The factory has no state, and because it is an
            // inner class it stays bound to this activity subcomponent, so the fragments it builds
            // use this activity's injector.
            supportDevicesFragmentSubcomponentFactoryProvider = new Provider<SupportDevicesFragmentSubcomponent.Factory>() {
                @Override
                public SupportDevicesFragmentSubcomponent.Factory get() {
                    return new SupportDevicesFragmentSubcomponentFactory();
                }
            };
        }

        @Override
        public void inject(SupportDevicesActivity activity) {
            injectSupportDevicesActivity(activity);
        }

        public final SupportDevicesActivity injectSupportDevicesActivity(SupportDevicesActivity activity) {
            // Uses this activity's injector rather than the app-level one, because only this map
            // contains SupportDevicesFragment.
            BaseActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectAnalytics(activity,
                    (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
            return activity;
        }

        /**
         * Fragment scope under the support devices activity, with a single view model.
         */
        public final class SupportDevicesFragmentSubcomponentImpl implements SupportDevicesFragmentSubcomponent {
            public Provider<SupportDevicesViewModel> supportDevicesViewModelProvider;

            /**
             * initialize sets the view-model provider before any factory or inject call can read
             * it.
             */
            public SupportDevicesFragmentSubcomponentImpl(SupportDevicesFragment fragment) {
                initialize(fragment);
            }

            public final ViewModelFactory viewModelFactory() {
                return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
                // Java generics do not accept a Provider of SupportDevicesViewModel as a Provider
                // of ViewModel, so the raw cast is what lets the entry fit the map's type. The
                // resulting map is immutable and holds exactly one entry.
                return Collections.singletonMap(SupportDevicesViewModel.class, (Provider) supportDevicesViewModelProvider);
            }

            public final void initialize(SupportDevicesFragment fragment) {
                // The view model is built from the application and device manager providers,
                // fetched only when the view model is created.
                supportDevicesViewModelProvider = SupportDevicesViewModel_Factory.create(
                        DaggerAppComponent.getApplicationProvider(DaggerAppComponent.this),
                        DaggerAppComponent.getDeviceManagerProvider(DaggerAppComponent.this));
            }

            @Override
            public void inject(SupportDevicesFragment fragment) {
                injectSupportDevicesFragment(fragment);
            }

            /**
             * Receives the enclosing activity's injector, so nested fragments resolve through the
             * same 14-entry map, and a new ViewModelFactory.
             */
            public final SupportDevicesFragment injectSupportDevicesFragment(SupportDevicesFragment fragment) {
                BaseFragment_MembersInjector.injectAndroidInjector(fragment,
                        SupportDevicesActivitySubcomponentImpl.getAndroidInjector(SupportDevicesActivitySubcomponentImpl.this));
                BaseViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
                return fragment;
            }
        }

        public final class SupportDevicesFragmentSubcomponentFactory implements SupportDevicesFragmentSubcomponent.Factory {
            public SupportDevicesFragmentSubcomponentFactory() {}

            @Override
            public SupportDevicesFragmentSubcomponent create(SupportDevicesFragment fragment) {
                // A null fragment is rejected before a subcomponent is built.
                Preconditions.checkNotNull(fragment);
                return new SupportDevicesFragmentSubcomponentImpl(fragment);
            }
        }
    }

    public final class SupportDevicesActivitySubcomponentFactory implements SupportDevicesActivitySubcomponent.Factory {
        public SupportDevicesActivitySubcomponentFactory() {}

        @Override
        public SupportDevicesActivitySubcomponent create(SupportDevicesActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SupportDevicesActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Same structure as the support devices scope, but it adds two types: the detail fragment and
     * the delete dialog.
     */
    public final class DeviceDetailActivitySubcomponentImpl implements DeviceDetailActivitySubcomponent {
        public Provider<DeviceDetailFragmentSubcomponent.Factory> deviceDetailFragmentSubcomponentFactoryProvider;
        public Provider<DeviceDeleteDialogFragmentSubcomponent.Factory> deviceDeleteDialogFragmentSubcomponentFactoryProvider;

        public DeviceDetailActivitySubcomponentImpl(DeviceDetailActivity activity) {
            initialize(activity);
        }

        /**
         * Static accessor for the nested fragment and dialog subcomponents; each call builds a new
         * injector.
         */
        public static DispatchingAndroidInjector getAndroidInjector(DeviceDetailActivitySubcomponentImpl impl) {
            return impl.dispatchingAndroidInjector();
        }

        public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
        }

        public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // Capacity 15: the same thirteen app-level entries plus DeviceDetailFragment and
            // DeviceDeleteDialogFragment.
            MapBuilder builder = MapBuilder.newMapBuilder(15);
            builder.put(MainActivity.class, DaggerAppComponent.getMainActivityFactoryProvider(DaggerAppComponent.this));
            builder.put(ProfileActivity.class, DaggerAppComponent.getProfileActivityFactoryProvider(DaggerAppComponent.this));
            builder.put(NewsActivity.class, DaggerAppComponent.getNewsActivityFactoryProvider(DaggerAppComponent.this));
            builder.put(MediaViewerActivity.class, DaggerAppComponent.getMediaViewerActivityFactoryProvider(DaggerAppComponent.this));
            builder.put(WebViewActivity.class, DaggerAppComponent.getWebViewActivityFactoryProvider(DaggerAppComponent.this));
            builder.put(OnboardingActivity.class, DaggerAppComponent.getOnboardingActivityFactoryProvider(DaggerAppComponent.this));
            builder.put(AppLanguageSettingsActivity.class,
                    DaggerAppComponent.getAppLanguageSettingsActivityFactoryProvider(DaggerAppComponent.this));
            builder.put(DeviceDetailActivity.class, DaggerAppComponent.getDeviceDetailActivityFactoryProvider(DaggerAppComponent.this));
            builder.put(SupportDevicesActivity.class, DaggerAppComponent.getSupportDevicesActivityFactoryProvider(DaggerAppComponent.this));
            builder.put(TrimService.class, DaggerAppComponent.getTrimServiceFactoryProvider(DaggerAppComponent.this));
            builder.put(NotificationService.class, DaggerAppComponent.getNotificationServiceFactoryProvider(DaggerAppComponent.this));
            builder.put(SyncSettingsActivity.class, DaggerAppComponent.getSyncSettingsActivityFactoryProvider(DaggerAppComponent.this));
            builder.put(DeviceActivity.class, DaggerAppComponent.getDeviceActivityFactoryProvider(DaggerAppComponent.this));
            builder.put(DeviceDetailFragment.class, deviceDetailFragmentSubcomponentFactoryProvider);
            builder.put(DeviceDeleteDialogFragment.class, deviceDeleteDialogFragmentSubcomponentFactoryProvider);
            return builder.build();
        }

        /**
         * Both factory providers are assigned here, before any injector map that reads them can be
         * built.
         */
        public final void initialize(DeviceDetailActivity activity) {
            deviceDetailFragmentSubcomponentFactoryProvider = new Provider<DeviceDetailFragmentSubcomponent.Factory>() {
                @Override
                public DeviceDetailFragmentSubcomponent.Factory get() {
                    return new DeviceDetailFragmentSubcomponentFactory();
                }
            };
            deviceDeleteDialogFragmentSubcomponentFactoryProvider = new Provider<DeviceDeleteDialogFragmentSubcomponent.Factory>() {
                @Override
                public DeviceDeleteDialogFragmentSubcomponent.Factory get() {
                    return new DeviceDeleteDialogFragmentSubcomponentFactory();
                }
            };
        }

        @Override
        public void inject(DeviceDetailActivity activity) {
            injectDeviceDetailActivity(activity);
        }

        public final DeviceDetailActivity injectDeviceDetailActivity(DeviceDetailActivity activity) {
            // The activity gets this scope's injector, so its detail fragment and delete dialog
            // can be injected.
            BaseActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectAnalytics(activity,
                    (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
            return activity;
        }

        public final class DeviceDeleteDialogFragmentSubcomponentImpl implements DeviceDeleteDialogFragmentSubcomponent {
            /**
             * Keeps nothing from the fragment; the dialog only needs an injector.
             */
            public DeviceDeleteDialogFragmentSubcomponentImpl(DeviceDeleteDialogFragment fragment) {}

            @Override
            public void inject(DeviceDeleteDialogFragment fragment) {
                injectDeviceDeleteDialogFragment(fragment);
            }

            /**
             * The dialog receives the device detail activity's injector and returns itself.
             */
            public final DeviceDeleteDialogFragment injectDeviceDeleteDialogFragment(DeviceDeleteDialogFragment fragment) {
                BaseDialogFragment_MembersInjector.injectAndroidInjector(fragment,
                        DeviceDetailActivitySubcomponentImpl.getAndroidInjector(DeviceDetailActivitySubcomponentImpl.this));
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

        /**
         * Fragment scope for device details. Unlike the support devices fragment, it also receives
         * managers, a lazy repository, cloud loaders and settings.
         */
        public final class DeviceDetailFragmentSubcomponentImpl implements DeviceDetailFragmentSubcomponent {
            public Provider<DeviceDetailViewModel> deviceDetailViewModelProvider;

            public DeviceDetailFragmentSubcomponentImpl(DeviceDetailFragment fragment) {
                initialize(fragment);
            }

            public final ViewModelFactory viewModelFactory() {
                return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
            }

            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
                return Collections.singletonMap(DeviceDetailViewModel.class, (Provider) deviceDetailViewModelProvider);
            }

            /**
             * Same two cloud keys as the sync settings map, with instances fetched on every call;
             * there is no device-download loader in this scope.
             */
            public final Map<FileLoader.Type, FileLoader> mapOfTypeAndFileLoader() {
                MapBuilder builder = MapBuilder.newMapBuilder(2);
                builder.put(FileLoader.Type.CLOUD_DOWNLOAD, DaggerAppComponent.getCloudDownloadLoaderProvider(DaggerAppComponent.this).get());
                builder.put(FileLoader.Type.CLOUD_UPLOAD, DaggerAppComponent.getCloudUploadLoaderProvider(DaggerAppComponent.this).get());
                return builder.build();
            }

            public final void initialize(DeviceDetailFragment fragment) {
                // The view model receives the connectivity LiveData provider alongside the
                // application and device manager providers.
                deviceDetailViewModelProvider = DeviceDetailViewModel_Factory.create(
                        DaggerAppComponent.getApplicationProvider(DaggerAppComponent.this),
                        DaggerAppComponent.getConnectionLiveDataProvider(DaggerAppComponent.this),
                        DaggerAppComponent.getDeviceManagerProvider(DaggerAppComponent.this));
            }

            @Override
            public void inject(DeviceDetailFragment fragment) {
                injectDeviceDetailFragment(fragment);
            }

            /**
             * Base-class fields first, then the fragment's own. The loader map and device settings
             * are built or fetched anew each time this runs.
             */
            public final DeviceDetailFragment injectDeviceDetailFragment(DeviceDetailFragment fragment) {
                BaseFragment_MembersInjector.injectAndroidInjector(fragment,
                        DeviceDetailActivitySubcomponentImpl.getAndroidInjector(DeviceDetailActivitySubcomponentImpl.this));
                BaseViewModelFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
                DeviceDetailFragment_MembersInjector.injectDeviceManager(fragment,
                        (DeviceManager) DaggerAppComponent.getDeviceManagerProvider(DaggerAppComponent.this).get());
                // DoubleCheck.lazy defers the repository until the fragment first calls get() on
                // the Lazy; later calls on that same Lazy return the first instance.
                DeviceDetailFragment_MembersInjector.injectDeviceRepository(fragment,
                        DoubleCheck.lazy(DaggerAppComponent.getDeviceRepositoryProvider(DaggerAppComponent.this)));
                DeviceDetailFragment_MembersInjector.injectFileLoaders(fragment, mapOfTypeAndFileLoader());
                DeviceDetailFragment_MembersInjector.injectDeviceSettings(fragment, DaggerAppComponent.getDeviceSettings(DaggerAppComponent.this));
                return fragment;
            }
        }

        /**
         * Each detail fragment gets its own subcomponent, so its view-model provider is not shared
         * with any other fragment.
         */
        public final class DeviceDetailFragmentSubcomponentFactory implements DeviceDetailFragmentSubcomponent.Factory {
            public DeviceDetailFragmentSubcomponentFactory() {}

            @Override
            public DeviceDetailFragmentSubcomponent create(DeviceDetailFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new DeviceDetailFragmentSubcomponentImpl(fragment);
            }
        }
    }
}
