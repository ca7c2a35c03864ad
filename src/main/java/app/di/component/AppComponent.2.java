/*
 * Builds the Dagger object graph for the app and for each device screen, and uses it to inject
 * Android activities, fragments and dialogs. AppComponent holds the app-wide modules and the
 * builder providers for screen and service subcomponents. Each injected DeviceActivity gets a
 * DeviceSubcomponent, whose initialize method wires one shared device session, a device file
 * repository and a device load manager on top of app-wide providers. The subcomponent's
 * dispatching injector maps every injectable class to a builder provider. Child dialogs and
 * fragments get that injector too, so the screens they open are injected from the same device
 * graph.
 */
package app.di.component;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import by.pellarex.connection.device.DeviceStatus;
import by.pellarex.connection.device.WiFi;
import by.pellarex.files.FileRepository;
import by.pellarex.files.cloud.CloudUploadWorker;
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
import by.pellarex.streamvision.ui.base.gallery.filteroverlay.FilterOverlayFragment;
import by.pellarex.streamvision.ui.device.EmptyFragment;
import by.pellarex.streamvision.ui.device.FormatDeviceMemoryDialogFragment;
import by.pellarex.streamvision.ui.device.gallery.DeviceMediaViewerFragment;
import by.pellarex.streamvision.ui.device.gallery.FileInfoDialogFragment;
import by.pellarex.streamvision.ui.device.gallery.GalleryDeleteFileDialogFragment;
import by.pellarex.streamvision.ui.device.gallery.GalleryFragment;
import by.pellarex.streamvision.ui.device.gallery.WaitDownloadToFinishDialogFragment;
import by.pellarex.streamvision.ui.device.player.PlayerFragment;
import by.pellarex.streamvision.ui.device.player.settings.ViewfinderSettingsFragment;
import by.pellarex.streamvision.ui.loadmanager.LoadManagerPagerDialogFragment;
import by.pellarex.streamvision.ui.media_viewer.ChangesWillNotBeSavedDialog;
import by.pellarex.streamvision.ui.media_viewer.MediaViewerDeleteFileDialogFragment;
import by.pellarex.streamvision.ui.media_viewer.SaveAsNewFileDialogFragment;
import by.pellarex.streamvision.ui.media_viewer.SaveVideoDialog;
import by.pellarex.streamvision.ui.media_viewer.VideoEditFragment;
import by.pellarex.streamvision.ui.onboarding.OnboardingActivity;
import by.pellarex.streamvision.ui.support.SupportDevicesActivity;
import by.pellarex.streamvision.ui.user.settings.AppLanguageSettingsActivity;
import by.pellarex.streamvision.ui.user.settings.SyncSettingsActivity;
import by.pellarex.user2.db.CityDao;
import app.connection.DeviceConnector;
import app.device.connection.DeviceSession;
import app.di.modules.AppModule;
import app.di.modules.ConnectionModule;
import app.di.modules.ConnectionModule_ProvideDeviceConnectorFactory;
import app.di.modules.ConnectionModule_ProvideDeviceStatusFactory;
import app.di.modules.DataModule;
import app.di.DeviceModule;
import app.di.modules.DeviceModule_ProvideDeviceFileRepositoryFactory;
import app.di.modules.DeviceModule_ProvideDeviceLoadManagerFactory;
import app.di.modules.DeviceModule_ProvideDeviceSessionFactory;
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
import app.di.subcomponents.PlayerFragmentInjector;
import app.di.subcomponents.ProfileActivitySubcomponent;
import app.di.subcomponents.SaveAsNewFileDialogInjector;
import app.di.subcomponents.SaveVideoDialogSubcomponent;
import app.di.subcomponents.SupportDevicesActivitySubcomponent;
import app.di.subcomponents.TrimServiceSubcomponent;
import app.di.subcomponents.VideoEditFragmentSubcomponent;
import app.di.subcomponents.ViewfinderSettingsInjector;
import app.di.subcomponents.WaitDownloadToFinishDialogFragmentSubcomponent2;
import app.di.subcomponents.WebViewActivitySubcomponent;
import app.factory.AppViewModelFactory;
import app.errors.AppErrorManager;
import app.files.sources.FileLoadManager;
import app.main.DeviceActivityInjector;
import app.ui.base.ActivityFieldSetter;
import app.gallery.DialogFieldSetter;
import app.gallery.FragmentFieldSetter;
import app.gallery.ViewModelFragmentFieldSetter;
import app.ui.bindings.gallery.factory.FilterOverlayViewModel;
import app.ui.bindings.gallery.factory.ItemFactory;
import app.ui.gallery.inject.DeviceFilesViewModel;
import app.ui.gallery.inject.FileRepositoriesViewModel;
import app.ui.gallery.inject.GalleryPresenterProvider;
import app.ui.gallery.inject.GalleryViewModelFactory;
import app.device.parameter.ui.ParameterViewModel;
import app.device.parameter.ui.PlayerPresenterProvider;
import app.gallery.viewer.ThumbnailViewModel;
import app.gallery.viewer.VideoEditViewModelFactory;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;

/**
 * Root component: the fields below outlive every per-screen subcomponent, and inner classes reach
 * them through AppComponent.this.
 */
public final class AppComponent implements StreamVisionComponent {
    /**
     * Each provider here hands out a factory or builder rather than a finished object, so nothing
     * behind it is built until a caller asks.
     */
    public Provider<CloudUploadWorker.Factory> cloudUploadWorkerFactoryProvider;
    public Provider<CityDao> cityDaoProvider;
    /**
     * Each of these yields a builder that creates the subcomponent for one activity or service
     * type; DeviceSubcomponent's injector map uses providers of this kind as the values for those
     * classes.
     */
    public Provider<ProfileActivitySubcomponent.Builder> profileActivitySubcomponentBuilderProvider;
    public Provider<NewsActivitySubcomponent.Builder> newsActivitySubcomponentBuilderProvider;
    public Provider<MediaViewerActivitySubcomponent.Builder> mediaViewerActivitySubcomponentBuilderProvider;
    public Provider<WebViewActivitySubcomponent.Builder> webViewActivitySubcomponentBuilderProvider;
    public Provider<AppLanguageSettingsActivitySubcomponent.Builder> appLanguageSettingsActivitySubcomponentBuilderProvider;
    public Provider<DeviceDetailActivitySubcomponent.Builder> deviceDetailActivitySubcomponentBuilderProvider;
    public Provider<SupportDevicesActivitySubcomponent.Builder> supportDevicesActivitySubcomponentBuilderProvider;
    public Provider<TrimServiceSubcomponent.Builder> trimServiceSubcomponentBuilderProvider;
    public Provider<NotificationServiceSubcomponent.Builder> notificationServiceSubcomponentBuilderProvider;
    public Provider<DeviceActivitySubcomponent.Builder> deviceActivitySubcomponentBuilderProvider;
    /**
     * The modules are final, so every subcomponent created from this root sees the same module
     * instances.
     */
    public final ConnectionModule connectionModule;
    /**
     * A StateFlow always has a current value, so whoever receives it can read the present Wi-Fi
     * state at once without waiting for an emission.
     */
    public final kotlinx.coroutines.flow.StateFlow<? extends WiFi> wifiFlow;
    public final AppModule appModule;
    public final DataModule dataModule;

    /**
     * A fresh builder is returned on each provider call; create makes a new subcomponent per
     * activity instance, so nothing is cached between activities.
     */
    public final class DeviceDetailActivityBuilder implements DeviceDetailActivitySubcomponent.Builder {
        public DeviceDetailActivityBuilder() {}

        @Override
        public DeviceDetailActivitySubcomponent create(DeviceDetailActivity activity) {
            // Preconditions.checkNotNull throws NullPointerException on a null activity, so a bad
            // call fails here rather than later inside injection.
            Preconditions.checkNotNull(activity);
            return new DeviceDetailActivityComponentImpl(activity);
        }
    }

    /**
     * Same pattern as the detail-activity builder: a null check, then a new subcomponent for the
     * given activity.
     */
    public final class MediaViewerActivityBuilder implements MediaViewerActivitySubcomponent.Builder {
        public MediaViewerActivityBuilder() {}

        @Override
        public MediaViewerActivitySubcomponent create(MediaViewerActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MediaViewerActivityComponentImpl(activity);
        }
    }

    /**
     * Builds the main screen's subcomponent; like the other builders it keeps no state, so one
     * instance can be reused.
     */
    public final class MainActivityBuilder implements MainActivitySubcomponent.Builder {
        public MainActivityBuilder() {}

        @Override
        public MainActivitySubcomponent create(MainActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MainActivityComponentImpl(activity);
        }
    }

    /**
     * Graph for one DeviceActivity. Its memoized providers give every fragment and dialog injected
     * through it the same device session, file repository and load manager. A new
     * DeviceSubcomponent therefore means a new session graph.
     */
    public final class DeviceSubcomponent implements DeviceActivitySubcomponent {
        /**
         * Providers of child builders; initialize fills every one of these before the injector map
         * can use them, and a null entry would break lookups for that class.
         */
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

        /**
         * The constructor ignores its argument; injection uses only the dialog passed to inject.
         */
        public final class ChangesWillNotBeSavedComponentImpl implements ChangesWillNotBeSavedDialogSubcomponent2 {
            public ChangesWillNotBeSavedComponentImpl(ChangesWillNotBeSavedDialog dialog) {}

            @Override
            public void inject(ChangesWillNotBeSavedDialog dialog) {
                injectChangesWillNotBeSavedDialog(dialog);
            }

            /**
             * The dialog's callback gets a new dispatching injector built over this
             * DeviceSubcomponent's map, so anything the dialog hosts is injected with the same
             * device graph. The same dialog object is returned for chaining.
             */
            public final ChangesWillNotBeSavedDialog injectChangesWillNotBeSavedDialog(ChangesWillNotBeSavedDialog dialog) {
                DialogFieldSetter.setDialogCallback(dialog, DeviceSubcomponent.dispatchingAndroidInjectorOf(DeviceSubcomponent.this));
                return dialog;
            }
        }

        /**
         * Factory for the save-as-new-file dialog's injector; a new component is created for each
         * dialog instance.
         */
        public final class SaveAsNewFileBuilder implements SaveAsNewFileDialogInjector.Factory {
            public SaveAsNewFileBuilder() {}

            @Override
            public SaveAsNewFileDialogInjector create(SaveAsNewFileDialogFragment fragment) {
                // A null fragment throws NullPointerException before any component is built.
                Preconditions.checkNotNull(fragment);
                return new SaveAsNewFileComponentImpl(fragment);
            }
        }

        /**
         * Like the changes dialog, this component keeps nothing from its constructor and does all
         * its work in inject.
         */
        public final class ExitDialogComponentImpl implements ExitDialogFragmentSubcomponent2 {
            public ExitDialogComponentImpl(ExitDialogFragment fragment) {}

            @Override
            public void inject(ExitDialogFragment fragment) {
                injectExitDialogFragment(fragment);
            }

            /**
             * Only the dialog callback is set; it gets a new dispatching injector each time, built
             * from the same device map.
             */
            public final ExitDialogFragment injectExitDialogFragment(ExitDialogFragment fragment) {
                DialogFieldSetter.setDialogCallback(fragment, DeviceSubcomponent.dispatchingAndroidInjectorOf(DeviceSubcomponent.this));
                return fragment;
            }
        }

        /**
         * Builder for the exit dialog component; create checks for null and then builds a new
         * component.
         */
        public final class ExitDialogBuilder implements ExitDialogFragmentSubcomponent2.Builder {
            public ExitDialogBuilder() {}

            @Override
            public ExitDialogFragmentSubcomponent2 create(ExitDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ExitDialogComponentImpl(fragment);
            }
        }

        /**
         * Builder for the gallery delete dialog; create checks the fragment for null before
         * building the component.
         */
        public final class GalleryDeleteDialogBuilder implements GalleryDeleteFileDialogFragmentSubcomponent2.Builder {
            public GalleryDeleteDialogBuilder() {}

            @Override
            public GalleryDeleteFileDialogFragmentSubcomponent2 create(GalleryDeleteFileDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new GalleryDeleteDialogComponentImpl(fragment);
            }
        }

        /**
         * Factory for the media viewer delete dialog; create checks the fragment for null and
         * returns a new component each time.
         */
        public final class MediaViewerDeleteFileDialogBuilder implements MediaViewerDeleteFileDialogInjector.Factory {
            public MediaViewerDeleteFileDialogBuilder() {}

            @Override
            public MediaViewerDeleteFileDialogInjector create(MediaViewerDeleteFileDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MediaViewerDeleteFileDialogComponentImpl(fragment);
            }
        }
        /**
         * Not memoized; it comes from the connection module and feeds the session factory once,
         * when initialize runs.
         */
        public Provider<LiveData<DeviceStatus>> deviceStatusProvider;
        /**
         * Wrapped in DoubleCheck, so the first get creates the session and later gets return that
         * same object for as long as this subcomponent lives.
         */
        public Provider<DeviceSession> deviceSessionProvider;
        /**
         * Memoized too; it is the DEVICE entry in both repository maps below.
         */
        public Provider<FileRepository> deviceFileRepositoryProvider;
        /**
         * Each get on this MapFactory provider builds a new map by calling get on each of its
         * three value providers.
         */
        public Provider<Map<FileRepository.TYPE, FileRepository>> fileRepositoriesProvider;
        /**
         * Memoized load manager that depends on the session and on the repository map, so it is
         * created only after both are wired.
         */
        public Provider<FileLoadManager> deviceLoadManagerProvider;

        /**
         * All wiring happens at once in the constructor, so the providers are set before any
         * inject call can reach them.
         */
        public DeviceSubcomponent(DeviceModule deviceModule, DeviceActivity activity) {
            initialize(deviceModule, activity);
        }

        /**
         * Static accessors like this one let inner component classes read the subcomponent's
         * provider fields. They return the field as it is at call time, so they are meaningful
         * only after initialize has run.
         */
        public static Provider deviceSessionProviderOf(DeviceSubcomponent subcomponent) {
            return subcomponent.deviceSessionProvider;
        }

        public static Provider fileRepositoriesProviderOf(DeviceSubcomponent subcomponent) {
            return subcomponent.fileRepositoriesProvider;
        }

        public static Provider deviceLoadManagerProviderOf(DeviceSubcomponent subcomponent) {
            return subcomponent.deviceLoadManagerProvider;
        }

        /**
         * Builds a new DispatchingAndroidInjector on each call; the injectors handed to children
         * are separate objects that share the same provider values.
         */
        public static DispatchingAndroidInjector dispatchingAndroidInjectorOf(DeviceSubcomponent subcomponent) {
            return subcomponent.dispatchingAndroidInjector();
        }

        /**
         * Calls fileRepositories, which resolves all three repositories at once.
         */
        public static Map fileRepositoriesOf(DeviceSubcomponent subcomponent) {
            return subcomponent.fileRepositories();
        }

        public static Provider filterOverlayFragmentSubcomponentBuilderProviderOf(DeviceSubcomponent subcomponent) {
            return subcomponent.filterOverlayFragmentSubcomponentBuilderProvider;
        }

        public static Provider loadManagerPagerDialogFragmentSubcomponentBuilderProviderOf(DeviceSubcomponent subcomponent) {
            return subcomponent.loadManagerPagerDialogFragmentSubcomponentBuilderProvider;
        }

        public static Provider changesWillNotBeSavedDialogSubcomponentBuilderProviderOf(DeviceSubcomponent subcomponent) {
            return subcomponent.changesWillNotBeSavedDialogSubcomponentBuilderProvider;
        }

        public static Provider saveAsNewFileDialogInjectorFactoryProviderOf(DeviceSubcomponent subcomponent) {
            return subcomponent.saveAsNewFileDialogInjectorFactoryProvider;
        }

        public static Provider saveVideoDialogSubcomponentBuilderProviderOf(DeviceSubcomponent subcomponent) {
            return subcomponent.saveVideoDialogSubcomponentBuilderProvider;
        }

        public static Provider videoEditFragmentSubcomponentBuilderProviderOf(DeviceSubcomponent subcomponent) {
            return subcomponent.videoEditFragmentSubcomponentBuilderProvider;
        }

        public static Provider exitDialogFragmentSubcomponentBuilderProviderOf(DeviceSubcomponent subcomponent) {
            return subcomponent.exitDialogFragmentSubcomponentBuilderProvider;
        }

        public static Provider fileInfoDialogInjectorFactoryProviderOf(DeviceSubcomponent subcomponent) {
            return subcomponent.fileInfoDialogInjectorFactoryProvider;
        }

        public static Provider formatDeviceMemoryDialogInjectorFactoryProviderOf(DeviceSubcomponent subcomponent) {
            return subcomponent.formatDeviceMemoryDialogInjectorFactoryProvider;
        }

        public static Provider waitDownloadToFinishDialogFragmentSubcomponentBuilderProviderOf(DeviceSubcomponent subcomponent) {
            return subcomponent.waitDownloadToFinishDialogFragmentSubcomponentBuilderProvider;
        }

        public static Provider galleryDeleteFileDialogFragmentSubcomponentBuilderProviderOf(DeviceSubcomponent subcomponent) {
            return subcomponent.galleryDeleteFileDialogFragmentSubcomponentBuilderProvider;
        }

        public static Provider emptyFragmentSubcomponentBuilderProviderOf(DeviceSubcomponent subcomponent) {
            return subcomponent.emptyFragmentSubcomponentBuilderProvider;
        }

        public static Provider mediaViewerDeleteFileDialogInjectorFactoryProviderOf(DeviceSubcomponent subcomponent) {
            return subcomponent.mediaViewerDeleteFileDialogInjectorFactoryProvider;
        }

        public static Provider deviceMediaViewerFragmentSubcomponentBuilderProviderOf(DeviceSubcomponent subcomponent) {
            return subcomponent.deviceMediaViewerFragmentSubcomponentBuilderProvider;
        }

        public static Provider galleryFragmentInjectorFactoryProviderOf(DeviceSubcomponent subcomponent) {
            return subcomponent.galleryFragmentInjectorFactoryProvider;
        }

        public static Provider viewfinderSettingsInjectorFactoryProviderOf(DeviceSubcomponent subcomponent) {
            return subcomponent.viewfinderSettingsInjectorFactoryProvider;
        }

        public static Provider playerFragmentInjectorFactoryProviderOf(DeviceSubcomponent subcomponent) {
            return subcomponent.playerFragmentInjectorFactoryProvider;
        }

        /**
         * Order matters: each provider field is passed by value into the factories, so the session
         * must be assigned before the file repository, and the repository map before the load
         * manager. Reordering would hand a null provider to a factory.
         */
        public final void initialize(DeviceModule deviceModule, DeviceActivity activity) {
            // This and each provider below return a new, stateless builder on every get, so no
            // child component is ever shared between two fragments.
            playerFragmentInjectorFactoryProvider = new Provider<PlayerFragmentInjector.Factory>() {
                @Override
                public PlayerFragmentInjector.Factory get() {
                    return new PlayerComponentBuilder();
                }
            };
            viewfinderSettingsInjectorFactoryProvider = new Provider<ViewfinderSettingsInjector.Factory>() {
                @Override
                public ViewfinderSettingsInjector.Factory get() {
                    return new ViewfinderSettingsBuilder();
                }
            };
            galleryFragmentInjectorFactoryProvider = new Provider<GalleryFragmentInjector.Factory>() {
                @Override
                public GalleryFragmentInjector.Factory get() {
                    return new GalleryBuilder();
                }
            };
            deviceMediaViewerFragmentSubcomponentBuilderProvider = new Provider<DeviceMediaViewerFragmentSubcomponent.Builder>() {
                @Override
                public DeviceMediaViewerFragmentSubcomponent.Builder get() {
                    return new DeviceMediaViewerBuilder();
                }
            };
            mediaViewerDeleteFileDialogInjectorFactoryProvider = new Provider<MediaViewerDeleteFileDialogInjector.Factory>() {
                @Override
                public MediaViewerDeleteFileDialogInjector.Factory get() {
                    return new MediaViewerDeleteFileDialogBuilder();
                }
            };
            emptyFragmentSubcomponentBuilderProvider = new Provider<EmptyFragmentSubcomponent.Builder>() {
                @Override
                public EmptyFragmentSubcomponent.Builder get() {
                    return new EmptyFragmentBuilder();
                }
            };
            galleryDeleteFileDialogFragmentSubcomponentBuilderProvider = new Provider<GalleryDeleteFileDialogFragmentSubcomponent2.Builder>() {
                @Override
                public GalleryDeleteFileDialogFragmentSubcomponent2.Builder get() {
                    return new GalleryDeleteDialogBuilder();
                }
            };
            waitDownloadToFinishDialogFragmentSubcomponentBuilderProvider = new Provider<WaitDownloadToFinishDialogFragmentSubcomponent2.Builder>() {
                @Override
                public WaitDownloadToFinishDialogFragmentSubcomponent2.Builder get() {
                    return new WaitDownloadDialogBuilder();
                }
            };
            formatDeviceMemoryDialogInjectorFactoryProvider = new Provider<FormatDeviceMemoryDialogInjector.Factory>() {
                @Override
                public FormatDeviceMemoryDialogInjector.Factory get() {
                    return new FormatDeviceMemoryBuilder();
                }
            };
            fileInfoDialogInjectorFactoryProvider = new Provider<FileInfoDialogInjector.Factory>() {
                @Override
                public FileInfoDialogInjector.Factory get() {
                    return new FileInfoBuilder();
                }
            };
            exitDialogFragmentSubcomponentBuilderProvider = new Provider<ExitDialogFragmentSubcomponent2.Builder>() {
                @Override
                public ExitDialogFragmentSubcomponent2.Builder get() {
                    return new ExitDialogBuilder();
                }
            };
            videoEditFragmentSubcomponentBuilderProvider = new Provider<VideoEditFragmentSubcomponent.Builder>() {
                @Override
                public VideoEditFragmentSubcomponent.Builder get() {
                    return new VideoEditBuilder();
                }
            };
            saveVideoDialogSubcomponentBuilderProvider = new Provider<SaveVideoDialogSubcomponent.Builder>() {
                @Override
                public SaveVideoDialogSubcomponent.Builder get() {
                    return new SaveVideoBuilder();
                }
            };
            saveAsNewFileDialogInjectorFactoryProvider = new Provider<SaveAsNewFileDialogInjector.Factory>() {
                @Override
                public SaveAsNewFileDialogInjector.Factory get() {
                    return new SaveAsNewFileBuilder();
                }
            };
            changesWillNotBeSavedDialogSubcomponentBuilderProvider = new Provider<ChangesWillNotBeSavedDialogSubcomponent2.Builder>() {
                @Override
                public ChangesWillNotBeSavedDialogSubcomponent2.Builder get() {
                    return new ChangesWillNotBeSavedBuilder();
                }
            };
            loadManagerPagerDialogFragmentSubcomponentBuilderProvider = new Provider<LoadManagerPagerDialogFragmentSubcomponent.Builder>() {
                @Override
                public LoadManagerPagerDialogFragmentSubcomponent.Builder get() {
                    return new LoadManagerPagerBuilder();
                }
            };
            filterOverlayFragmentSubcomponentBuilderProvider = new Provider<FilterOverlayFragmentSubcomponent.Builder>() {
                @Override
                public FilterOverlayFragmentSubcomponent.Builder get() {
                    return new FilterOverlayBuilder();
                }
            };
            // Not memoized; the single-instance behaviour comes from the DoubleCheck.lazy wrap
            // applied when the activity is injected.
            deviceConnectorProvider = ConnectionModule_ProvideDeviceConnectorFactory.create(AppComponent.connectionModuleOf(AppComponent.this));
            // deviceStatusProvider is assigned inside the argument list, so it is set by the time
            // the session factory receives it. The session itself is memoized.
            deviceSessionProvider = DoubleCheck.provider(DeviceModule_ProvideDeviceSessionFactory.create(deviceModule, deviceStatusProvider = ConnectionModule_ProvideDeviceStatusFactory.create(AppComponent.connectionModuleOf(AppComponent.this))));
            // The repository takes the already memoized session provider, so the repository and
            // the activity share one session object.
            deviceFileRepositoryProvider = DoubleCheck.provider(DeviceModule_ProvideDeviceFileRepositoryFactory.create(deviceModule, AppComponent.contextProviderOf(AppComponent.this), deviceSessionProvider, AppComponent.filesDaoProviderOf(AppComponent.this)));
            // The capacity is 3, matching the CLOUD, PHONE and DEVICE entries; the first two come
            // from the app-wide graph.
            MapFactory.Builder builder = MapFactory.builder(3);
            builder.put(FileRepository.TYPE.CLOUD, AppComponent.cloudFileRepositoryProviderOf(AppComponent.this));
            builder.put(FileRepository.TYPE.PHONE, AppComponent.phoneFileRepositoryProviderOf(AppComponent.this));
            // Uses the memoized provider, so every map built from this factory holds the same
            // device repository.
            builder.put(FileRepository.TYPE.DEVICE, deviceFileRepositoryProvider);
            fileRepositoriesProvider = builder.build();
            // The load manager receives the same session and repository-map providers as the other
            // device objects, plus several app-wide DAOs, the context and the error manager;
            // DoubleCheck makes it one instance per subcomponent.
            deviceLoadManagerProvider = DoubleCheck.provider(DeviceModule_ProvideDeviceLoadManagerFactory.create(deviceModule, AppComponent.loadDaoProviderOf(AppComponent.this), AppComponent.cityDaoProviderOf(AppComponent.this), AppComponent.jobDaoProviderOf(AppComponent.this), AppComponent.contextProviderOf(AppComponent.this), deviceSessionProvider, fileRepositoriesProvider,
                    AppComponent.filesDaoProviderOf(AppComponent.this), AppComponent.appErrorManagerProviderOf(AppComponent.this)));
        }

        /**
         * Entry point called for the DeviceActivity; it passes work to injectDeviceActivity and
         * ignores the return value.
         */
        @Override
        public void inject(DeviceActivity activity) {
            injectDeviceActivity(activity);
        }

        /**
         * Sets each of the activity's fields in turn. The session is fetched with get at this
         * point, so it is created here at the latest, and the activity holds the same instance
         * later handed to fragments.
         */
        public final DeviceActivity injectDeviceActivity(DeviceActivity activity) {
            // This injector is what the activity uses to inject its own fragments and dialogs,
            // through the map built below.
            ActivityFieldSetter.setActivityCallback(activity, dispatchingAndroidInjector());
            ActivityFieldSetter.setErrorManager(activity, (AppErrorManager) AppComponent.appErrorManagerProviderOf(AppComponent.this).get());
            // DoubleCheck.lazy wraps the unmemoized connector provider, so the first get on the
            // activity's Lazy creates the connector and later gets return that same one.
            DeviceActivityInjector.setDeviceConnector(activity, DoubleCheck.lazy(deviceConnectorProvider));
            // The Wi-Fi flow comes from the root component, so it is shared across device screens
            // rather than created per activity.
            DeviceActivityInjector.setWifiFlow(activity, AppComponent.wifiFlowOf(AppComponent.this));
            DeviceActivityInjector.setDeviceSession(activity, deviceSessionProvider.get());
            return activity;
        }

        /**
         * Each call builds a new injector and a new factory map from the providers as they stand.
         */
        public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
            // Lookup is only by class; the string-keyed map is empty, so an object whose class is
            // absent from the class map cannot be injected by this injector and the library raises
            // an error.
            return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), Collections.emptyMap());
        }

        // Application-wide injector factories followed by those of the device screen's own fragments
        public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
            // The capacity 30 matches the 30 distinct class keys added below; thirteen reuse root
            // builders and the rest are this subcomponent's own.
            MapBuilder mapBuilder = MapBuilder.newMapBuilder(30);
            // Root-level activity and service entries come first, so a DeviceActivity-hosted
            // injector can still serve those screens.
            mapBuilder.put(MainActivity.class, AppComponent.mainActivitySubcomponentBuilderProviderOf(AppComponent.this));
            mapBuilder.put(ProfileActivity.class, AppComponent.profileActivitySubcomponentBuilderProviderOf(AppComponent.this));
            mapBuilder.put(NewsActivity.class, AppComponent.newsActivitySubcomponentBuilderProviderOf(AppComponent.this));
            mapBuilder.put(MediaViewerActivity.class, AppComponent.mediaViewerActivitySubcomponentBuilderProviderOf(AppComponent.this));
            mapBuilder.put(WebViewActivity.class, AppComponent.webViewActivitySubcomponentBuilderProviderOf(AppComponent.this));
            mapBuilder.put(OnboardingActivity.class, AppComponent.onboardingActivitySubcomponentBuilderProviderOf(AppComponent.this));
            mapBuilder.put(AppLanguageSettingsActivity.class, AppComponent.appLanguageSettingsActivitySubcomponentBuilderProviderOf(AppComponent.this));
            mapBuilder.put(DeviceDetailActivity.class, AppComponent.deviceDetailActivitySubcomponentBuilderProviderOf(AppComponent.this));
            mapBuilder.put(SupportDevicesActivity.class, AppComponent.supportDevicesActivitySubcomponentBuilderProviderOf(AppComponent.this));
            mapBuilder.put(TrimService.class, AppComponent.trimServiceSubcomponentBuilderProviderOf(AppComponent.this));
            mapBuilder.put(NotificationService.class, AppComponent.notificationServiceSubcomponentBuilderProviderOf(AppComponent.this));
            mapBuilder.put(SyncSettingsActivity.class, AppComponent.syncSettingsActivitySubcomponentBuilderProviderOf(AppComponent.this));
            mapBuilder.put(DeviceActivity.class, AppComponent.deviceActivitySubcomponentBuilderProviderOf(AppComponent.this));
            // Device-screen fragments and dialogs: these builders create components that draw on
            // this subcomponent's session, repositories and load manager.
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
         * Unlike fileRepositoriesProvider, this resolves each repository immediately; calling it
         * creates the device repository, and through it the session, if neither exists yet.
         */
        public final Map<FileRepository.TYPE, FileRepository> fileRepositories() {
            MapBuilder mapBuilder = MapBuilder.newMapBuilder(3);
            mapBuilder.put(FileRepository.TYPE.CLOUD, AppComponent.cloudFileRepositoryProviderOf(AppComponent.this).get());
            mapBuilder.put(FileRepository.TYPE.PHONE, AppComponent.phoneFileRepositoryProviderOf(AppComponent.this).get());
            mapBuilder.put(FileRepository.TYPE.DEVICE, deviceFileRepositoryProvider.get());
            return mapBuilder.build();
        }

        /**
         * Graph for one FilterOverlayFragment. It builds view model providers from the root and
         * device graphs and hands them to the fragment through an AppViewModelFactory.
         */
        public final class FilterOverlaySubcomponent implements FilterOverlayFragmentSubcomponent {
            public Provider<ParameterViewModel> parameterViewModelProvider;
            public Provider<DeviceFilesViewModel> deviceFilesViewModelProvider;
            /**
             * Maps each transfer type to a load manager: cloud download and upload from the root
             * graph, device download from the parent subcomponent.
             */
            public Provider<Map<FileLoadManager.TransferType, FileLoadManager>> loadManagersProvider;
            public Provider<FileRepositoriesViewModel> fileRepositoriesViewModelProvider;
            public Provider<ThumbnailViewModel> thumbnailViewModelProvider;

            /**
             * Wiring happens in the constructor, so the providers exist before inject is called.
             */
            public FilterOverlaySubcomponent(FilterOverlayFragment fragment) {
                initialize(fragment);
            }

            /**
             * A new factory over a new map is built on each call; it is called only from
             * injection, so each fragment gets its own factory.
             */
            public final AppViewModelFactory filterViewModelFactory() {
                return new AppViewModelFactory(filterViewModels());
            }

            /**
             * Five view model classes are keyed here; a class outside this map has no provider in
             * the factory.
             */
            public final Map<Class<? extends ViewModel>, Provider<ViewModel>> filterViewModels() {
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(5);
                mapBuilder.put(ParameterViewModel.class, parameterViewModelProvider);
                mapBuilder.put(DeviceFilesViewModel.class, deviceFilesViewModelProvider);
                mapBuilder.put(FileRepositoriesViewModel.class, fileRepositoriesViewModelProvider);
                mapBuilder.put(ThumbnailViewModel.class, thumbnailViewModelProvider);
                // FilterOverlayViewModel is the one entry supplied by ItemFactory.getInstance
                // instead of a provider field wired in initialize.
                mapBuilder.put(FilterOverlayViewModel.class, ItemFactory.getInstance());
                return mapBuilder.build();
            }

            /**
             * Every dependency is read through the parent's static accessors, so the parent must
             * have finished initialize, which its constructor guarantees.
             */
            public final void initialize(FilterOverlayFragment fragment) {
                // The parameter view model gets the parent's memoized session provider, so it
                // works on the same device session as the activity.
                parameterViewModelProvider = PlayerPresenterProvider.create(AppComponent.appPreferencesProviderOf(AppComponent.this), DeviceSubcomponent.deviceSessionProviderOf(DeviceSubcomponent.this));
                // The device files view model combines the device session and repository map with
                // several app-wide services, among them settings, preferences, WorkManager and the
                // user session.
                deviceFilesViewModelProvider = GalleryPresenterProvider.create(DeviceSubcomponent.deviceSessionProviderOf(DeviceSubcomponent.this), AppComponent.filesSettingsProviderOf(AppComponent.this), DeviceSubcomponent.fileRepositoriesProviderOf(DeviceSubcomponent.this), AppComponent.appPreferencesProviderOf(AppComponent.this), AppComponent.liveDataProviderOf(AppComponent.this),
                        AppComponent.workManagerProviderOf(AppComponent.this), AppComponent.cityDaoProviderOf(AppComponent.this), AppComponent.sessionProviderOf(AppComponent.this));
                // Built before the repositories view model, which takes this map provider as an
                // argument and would get null if the order were swapped.
                MapFactory.Builder builder = MapFactory.builder(3);
                builder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.cloudDownloadManagerProviderOf(AppComponent.this));
                builder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.cloudUploadManagerProviderOf(AppComponent.this));
                builder.put(FileLoadManager.TransferType.DEVICE_DOWNLOAD, DeviceSubcomponent.deviceLoadManagerProviderOf(DeviceSubcomponent.this));
                loadManagersProvider = builder.build();
                // Each get yields a view model backed by the three repositories and the three load
                // managers.
                fileRepositoriesViewModelProvider = GalleryViewModelFactory.create(DeviceSubcomponent.fileRepositoriesProviderOf(DeviceSubcomponent.this), loadManagersProvider, AppComponent.appPreferencesProviderOf(AppComponent.this));
                // The thumbnail view model depends only on app preferences.
                thumbnailViewModelProvider = VideoEditViewModelFactory.create(AppComponent.appPreferencesProviderOf(AppComponent.this));
            }

            @Override
            public void inject(FilterOverlayFragment fragment) {
                injectFilterOverlayFragment(fragment);
            }

            /**
             * The fragment gets the parent's dispatching injector for its children and a view
             * model factory built by this component.
             */
            public final FilterOverlayFragment injectFilterOverlayFragment(FilterOverlayFragment fragment) {
                FragmentFieldSetter.setFragmentCallback(fragment, DeviceSubcomponent.dispatchingAndroidInjectorOf(DeviceSubcomponent.this));
                ViewModelFragmentFieldSetter.setFragmentDelegate(fragment, filterViewModelFactory());
                return fragment;
            }
        }

        /**
         * Builder for the filter overlay component; create rejects a null fragment and returns a
         * new subcomponent for each fragment.
         */
        public final class FilterOverlayBuilder implements FilterOverlayFragmentSubcomponent.Builder {
            public FilterOverlayBuilder() {}

            @Override
            public FilterOverlayFragmentSubcomponent create(FilterOverlayFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new FilterOverlaySubcomponent(fragment);
            }
        }
    }
}
