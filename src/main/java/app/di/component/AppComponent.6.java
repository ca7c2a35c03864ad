/*
 * Wires the app's dependency graph. The root component holds app-wide providers, modules and
 * flows, and its nested builders turn each activity or service into its own subcomponent.
 * FragmentComponent, the media-viewer activity subcomponent, nests a builder and component pair
 * for each fragment or dialog. Every builder null-checks its argument and returns a new component,
 * whose inject method fills the instance's fields through static setter helpers. Components reach
 * app-level bindings through static accessors on AppComponent called with AppComponent.this, and
 * the activity-level injector through FragmentComponent.getAndroidInjector. The login and
 * video-edit components build view-model providers once at construction and expose them through an
 * AppViewModelFactory keyed by view-model class.
 */
package app.di.component;

import androidx.lifecycle.ViewModel;
import app.core.user.AuthManager;
import app.di.DeviceModule;
import app.di.DeviceServiceConnection;
import app.core.client.di.modules.FileModule;
import app.di.NetworkModule;
import app.di.StatusLiveDataFactory;
import app.di.subcomponents.ChangesWillNotBeSavedDialogSubcomponent;
import app.di.subcomponents.ChooseDestinationForFileRenameDialogFragmentSubcomponent;
import app.di.subcomponents.DeviceActivitySubcomponent;
import app.di.subcomponents.FileRenameDialogFragmentSubcomponent;
import app.di.subcomponents.LoadManagerPagerDialogFragmentSubcomponent;
import app.di.subcomponents.LoginFlowFragmentSubcomponent;
import app.di.subcomponents.LoginFragmentSubcomponent;
import app.di.subcomponents.MainActivitySubcomponent;
import app.di.subcomponents.MediaViewerActivitySubcomponent;
import app.di.subcomponents.MediaViewerDeleteFileDialogFragmentSubcomponent;
import app.di.subcomponents.MediaViewerFragmentSubcomponent;
import app.di.subcomponents.NewsActivitySubcomponent;
import app.di.subcomponents.OnboardingActivitySubcomponent;
import app.di.subcomponents.ProfileActivitySubcomponent;
import app.di.subcomponents.SaveAsNewFileDialogFragmentSubcomponent;
import app.di.subcomponents.SaveVideoDialogSubcomponent;
import app.di.subcomponents.ShareFileDialogFragmentSubcomponent;
import app.di.subcomponents.TrimServiceSubcomponent;
import app.di.subcomponents.VideoEditFragmentSubcomponent;
import app.di.subcomponents.WaitDownloadToFinishDialogFragmentSubcomponent;
import app.di.subcomponents.WebViewActivitySubcomponent;
import app.factory.AppViewModelFactory;
import app.gallery.BottomSheetFieldSetter;
import app.gallery.DialogFieldSetter;
import app.gallery.FragmentFieldSetter;
import app.gallery.ViewModelFragmentFieldSetter;
import app.cloud.ui.FileRenameDialogInjector;
import app.cloud.ui.ShareFileDialogInjector;
import app.gallery.viewer.MediaViewerDeleteFileDialogFragmentInjector;
import app.core.client.ui.mediaviewer.MediaViewerViewModel;
import app.core.client.ui.mediaviewer.MediaViewerViewModel_Factory;
import app.gallery.viewer.VideoEditFragmentFields;
import app.core.client.ui.mediaviewer.VideoEditViewModel;
import app.core.client.ui.mediaviewer.VideoEditViewModel_Factory;
import app.core.client.ui.user.login.CodeLoginViewModel;
import app.login.navigation.CodeLoginViewModel_Factory;
import app.core.client.ui.user.login.LoginFragmentInjector;
import app.auth.viewmodel.LoginViewModel;
import app.login.navigation.LoginViewModel_Factory;
import app.core.client.ui.user.login.PhoneLoginViewModel;
import app.login.navigation.PhoneLoginViewModel_Factory;
import app.files.sources.FileLoadManager;
import app.files.util.FileManager;
import app.rating.RatingManager;
import by.pellarex.connection.device.WiFi;
import by.pellarex.devices.db.DeviceDatabase;
import by.pellarex.files.cloud.CloudUploadWorker;
import by.pellarex.streamvision.StreamVisionApp;
import by.pellarex.streamvision.services.TrimService;
import by.pellarex.streamvision.ui.DeviceActivity;
import by.pellarex.streamvision.ui.MainActivity;
import by.pellarex.streamvision.ui.NewsActivity;
import by.pellarex.streamvision.ui.ProfileActivity;
import by.pellarex.streamvision.ui.cloud.FileRenameDialogFragment;
import by.pellarex.streamvision.ui.cloud.ShareFileDialogFragment;
import by.pellarex.streamvision.ui.device.gallery.WaitDownloadToFinishDialogFragment;
import by.pellarex.streamvision.ui.loadmanager.LoadManagerPagerDialogFragment;
import by.pellarex.streamvision.ui.media_viewer.ChangesWillNotBeSavedDialog;
import by.pellarex.streamvision.ui.media_viewer.ChooseDestinationForFileRenameDialogFragment;
import by.pellarex.streamvision.ui.media_viewer.MediaViewerDeleteFileDialogFragment;
import by.pellarex.streamvision.ui.media_viewer.SaveAsNewFileDialogFragment;
import by.pellarex.streamvision.ui.media_viewer.SaveVideoDialog;
import by.pellarex.streamvision.ui.media_viewer.VideoEditFragment;
import by.pellarex.streamvision.ui.onboarding.OnboardingActivity;
import by.pellarex.streamvision.ui.user.login.LoginFlowFragment;
import by.pellarex.streamvision.ui.user.login.LoginFragment;
import dagger.internal.MapBuilder;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

public final class AppComponent implements StreamVisionComponent {
  /**
   * Public, non-final provider fields. Nested code never reads them directly; it calls static
   * accessors such as getRatingManagerProvider(AppComponent.this) instead.
   */
  public Provider<CloudUploadWorker.Factory> cloudUploadWorkerFactoryProvider;

  public Provider<RatingManager> ratingManagerProvider;

  public Provider<StreamVisionApp> appProvider;

  public Provider<AuthManager> authManagerProvider;

  public Provider<DeviceDatabase> deviceDatabaseProvider;

  public Provider<FileManager> fileManagerProvider;

  /**
   * Builder providers for the activity and service subcomponents. Each create call on the nested
   * builders below allocates a new subcomponent, so none is reused between two activities of the
   * same kind.
   */
  public Provider<ProfileActivitySubcomponent.Builder> profileActivitySubcomponentBuilderProvider;

  public Provider<NewsActivitySubcomponent.Builder> newsActivitySubcomponentBuilderProvider;

  public Provider<MediaViewerActivitySubcomponent.Builder> mediaViewerActivitySubcomponentBuilderProvider;

  public Provider<WebViewActivitySubcomponent.Builder> webViewActivitySubcomponentBuilderProvider;

  public Provider<OnboardingActivitySubcomponent.Builder> onboardingActivitySubcomponentBuilderProvider;

  public Provider<TrimServiceSubcomponent.Builder> trimServiceSubcomponentBuilderProvider;

  /**
   * Final, so each of these is assigned once, while the component is being constructed.
   */
  public final DeviceServiceConnection deviceServiceConnection;

  /**
   * A StateFlow always holds a current value, so a reader gets the latest WiFi or connectivity
   * state without waiting for a new emission.
   */
  public final kotlinx.coroutines.flow.StateFlow<? extends WiFi> wifiFlow;

  public final kotlinx.coroutines.flow.StateFlow<Boolean> connectivityFlow;

  public final NetworkModule networkModule;

  public final FileModule fileModule;

  /**
   * Builds the subcomponent for a device screen from the activity it is given.
   */
  public final class DeviceActivityBuilder implements DeviceActivitySubcomponent.Builder {
    public DeviceActivityBuilder() {
    }

    @Override
    public DeviceActivitySubcomponent create(DeviceActivity activity) {
      // Preconditions.checkNotNull throws NullPointerException on a null activity, so a missing
      // argument fails here instead of later, during injection. Every create method below starts
      // with the same check.
      Preconditions.checkNotNull(activity);
      // Each DeviceActivity subcomponent gets its own new DeviceModule rather than one shared with
      // other device screens.
      return new DeviceSubcomponent(new DeviceModule(), activity);
    }
  }

  /**
   * Hands the checked service to a new TrimComponentImpl, one per create call.
   */
  public final class TrimServiceBuilder implements TrimServiceSubcomponent.Builder {
    public TrimServiceBuilder() {
    }

    @Override
    public TrimServiceSubcomponent create(TrimService service) {
      Preconditions.checkNotNull(service);
      return new TrimComponentImpl(service);
    }
  }

  /**
   * Each onboarding activity passed in gets its own OnboardingActivityComponentImpl.
   */
  public final class OnboardingActivityBuilder implements OnboardingActivitySubcomponent.Builder {
    public OnboardingActivityBuilder() {
    }

    @Override
    public OnboardingActivitySubcomponent create(OnboardingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OnboardingActivityComponentImpl(activity);
    }
  }

  public final class NewsActivityBuilder implements NewsActivitySubcomponent.Builder {
    public NewsActivityBuilder() {
    }

    @Override
    public NewsActivitySubcomponent create(NewsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NewsActivityComponent(activity);
    }
  }

  /**
   * Implements the Builder interface like the classes around it, despite its name, and returns a
   * new ProfileActivityComponent for each activity.
   */
  public final class ProfileActivityComponentFactory implements ProfileActivitySubcomponent.Builder {
    public ProfileActivityComponentFactory() {
    }

    @Override
    public ProfileActivitySubcomponent create(ProfileActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProfileActivityComponent(activity);
    }
  }

  /**
   * Builds a new MainActivityComponentImpl for each checked main activity.
   */
  public final class MainActivityBuilder implements MainActivitySubcomponent.Builder {
    public MainActivityBuilder() {
    }

    @Override
    public MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivityComponentImpl(activity);
    }
  }

  /**
   * Subcomponent for the media viewer activity. Its getAndroidInjector is what every nested
   * fragment and dialog component below passes to its instance's callback setter.
   */
  public final class FragmentComponent implements MediaViewerActivitySubcomponent {
    public Provider<MediaViewerFragmentSubcomponent.Builder> mediaViewerFragmentBuilderProvider;

    public Provider<VideoEditFragmentSubcomponent.Builder> videoEditFragmentBuilderProvider;

    public Provider<FileRenameDialogFragmentSubcomponent.Builder> fileRenameDialogFragmentBuilderProvider;

    public Provider<ShareFileDialogFragmentSubcomponent.Builder> shareFileDialogFragmentBuilderProvider;

    public Provider<MediaViewerDeleteFileDialogFragmentSubcomponent.Builder> mediaViewerDeleteFactoryProvider;

    public Provider<SaveAsNewFileDialogFragmentSubcomponent.Builder> saveAsNewFileBuilderProvider;

    public Provider<WaitDownloadToFinishDialogFragmentSubcomponent.Builder> waitDownloadBuilderProvider;

    public Provider<ChangesWillNotBeSavedDialogSubcomponent.Builder> changesWillNotBeSavedBuilderProvider;

    public Provider<SaveVideoDialogSubcomponent.Builder> saveVideoDialogBuilderProvider;

    public Provider<LoginFlowFragmentSubcomponent.Builder> loginFlowFactoryProvider;

    public Provider<LoginFragmentSubcomponent.Builder> loginFactoryProvider;

    public Provider<LoadManagerPagerDialogFragmentSubcomponent.Builder> loadManagerFactoryProvider;

    /**
     * Creates a separate LoadManagerPagerComponent for each load-manager pager fragment.
     */
    public final class LoadManagerPagerBuilder implements LoadManagerPagerDialogFragmentSubcomponent.Builder {
      public LoadManagerPagerBuilder() {
      }

      @Override
      public LoadManagerPagerDialogFragmentSubcomponent create(LoadManagerPagerDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new LoadManagerPagerComponent(fragment);
      }
    }

    /**
     * Login fragment scope. It builds its view-model providers once, in the constructor, and
     * reuses those same provider objects for every viewModelFactory call on this instance.
     */
    public final class LoginFragmentComponent implements LoginFragmentSubcomponent {
      /**
       * Lazy map provider shared by the media viewer factory and the three login factories, so all
       * four see the same pair of cloud transfer manager providers.
       */
      public Provider<Map<FileLoadManager.TransferType, FileLoadManager>> cloudTaskMapProvider;

      public Provider<MediaViewerViewModel> mediaViewerViewModelProvider;

      public Provider<VideoEditViewModel> videoEditViewModelProvider;

      public Provider<LoginViewModel> loginViewModelProvider;

      public Provider<PhoneLoginViewModel> phoneLoginViewModelProvider;

      public Provider<CodeLoginViewModel> codeLoginViewModelProvider;

      public LoginFragmentComponent(LoginFragment fragment) {
        // initialize runs inside the constructor, so every provider field is set before inject or
        // viewModelProviderMap can read it.
        initialize(fragment);
      }

      /**
       * Each call returns a new factory that wraps a fresh map. The map points at the same
       * provider fields, so two factories from one component create view models through identical
       * providers.
       */
      public final AppViewModelFactory viewModelFactory() {
        return new AppViewModelFactory(viewModelProviderMap());
      }

      /**
       * The size hint of 5 matches the five entries put below. Example: a lookup by
       * LoginViewModel.class yields loginViewModelProvider, while a view-model class not among the
       * five has no entry.
       */
      public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(5);
        mapBuilder.put(MediaViewerViewModel.class, mediaViewerViewModelProvider);
        mapBuilder.put(VideoEditViewModel.class, videoEditViewModelProvider);
        mapBuilder.put(LoginViewModel.class, loginViewModelProvider);
        mapBuilder.put(PhoneLoginViewModel.class, phoneLoginViewModelProvider);
        mapBuilder.put(CodeLoginViewModel.class, codeLoginViewModelProvider);
        return mapBuilder.build();
      }

      public final void initialize(LoginFragment fragment) {
        // Cloud transfer managers keyed by transfer direction
        MapFactory.Builder mapFactoryBuilder = MapFactory.builder(2);
        // MapFactory stores the two providers, not their values. Each get on the built provider
        // calls both providers again, so the map holds whatever they supply at that moment.
        mapFactoryBuilder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.getCloudDownloadManagerProvider(AppComponent.this));
        mapFactoryBuilder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.getCloudUploadManagerProvider(AppComponent.this));
        // Assigned before the view-model factories that take it. If this moved below them, they
        // would capture a null field value.
        cloudTaskMapProvider = mapFactoryBuilder.build();
        // The _Factory.create calls capture providers, not instances, so no view model or
        // dependency is built until get is called on one of them.
        mediaViewerViewModelProvider = MediaViewerViewModel_Factory.create(AppComponent.getFileManagerProvider(AppComponent.this), cloudTaskMapProvider, AppComponent.getAppPreferencesProvider(AppComponent.this));
        videoEditViewModelProvider = VideoEditViewModel_Factory.create(AppComponent.getAppPreferencesProvider(AppComponent.this));
        // The three login view models take the same five dependencies in the same order:
        // preferences, app, auth manager, file manager and the cloud map. A change to any
        // factory's parameters has to be matched on its line here.
        loginViewModelProvider = LoginViewModel_Factory.create(AppComponent.getAppPreferencesProvider(AppComponent.this), AppComponent.getAppProvider(AppComponent.this), AppComponent.getAuthManagerProvider(AppComponent.this), AppComponent.getFileManagerProvider(AppComponent.this), cloudTaskMapProvider);
        phoneLoginViewModelProvider = PhoneLoginViewModel_Factory.create(AppComponent.getAppPreferencesProvider(AppComponent.this), AppComponent.getAppProvider(AppComponent.this), AppComponent.getAuthManagerProvider(AppComponent.this), AppComponent.getFileManagerProvider(AppComponent.this), cloudTaskMapProvider);
        codeLoginViewModelProvider = CodeLoginViewModel_Factory.create(AppComponent.getAppPreferencesProvider(AppComponent.this), AppComponent.getAppProvider(AppComponent.this), AppComponent.getAuthManagerProvider(AppComponent.this), AppComponent.getFileManagerProvider(AppComponent.this), cloudTaskMapProvider);
      }

      @Override
      public void inject(LoginFragment fragment) {
        // The returned fragment is ignored; it is the same instance that was passed in.
        injectLoginFragment(fragment);
      }

      public final LoginFragment injectLoginFragment(LoginFragment loginFragment) {
        // The callback field gets FragmentComponent's injector rather than one tied to this login
        // scope.
        FragmentFieldSetter.setFragmentCallback(loginFragment, FragmentComponent.getAndroidInjector(FragmentComponent.this));
        // A new factory is made on each injection. The view models it creates come from this
        // component's provider fields.
        ViewModelFragmentFieldSetter.setFragmentDelegate(loginFragment, viewModelFactory());
        // The AuthManager is resolved and cast now, so the fragment holds an instance rather than
        // a provider.
        LoginFragmentInjector.setAuthManager(loginFragment, (AuthManager) AppComponent.getAuthManagerProvider(AppComponent.this).get());
        // The same accessor, getConnectionFlow, also feeds the video editor's loading flow, the
        // delete dialog's delete state, the share dialog's state flow and the rename dialog's
        // progress flow.
        LoginFragmentInjector.setLoadingFlow(loginFragment, AppComponent.getConnectionFlow(AppComponent.this));
        return loginFragment;
      }
    }

    /**
     * Wraps each checked login fragment in a new LoginFragmentComponent.
     */
    public final class LoginFragmentFactory implements LoginFragmentSubcomponent.Builder {
      public LoginFragmentFactory() {
      }

      @Override
      public LoginFragmentSubcomponent create(LoginFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new LoginFragmentComponent(fragment);
      }
    }

    /**
     * Holds no state: the constructor argument is not kept, and the instance to fill arrives again
     * through inject.
     */
    public final class LoginFlowFragmentComponent implements LoginFlowFragmentSubcomponent {
      public LoginFlowFragmentComponent(LoginFlowFragment fragment) {
      }

      @Override
      public void inject(LoginFlowFragment fragment) {
        injectLoginFlowFragment(fragment);
      }

      public final LoginFlowFragment injectLoginFlowFragment(LoginFlowFragment loginFlowFragment) {
        // Uses BottomSheetFieldSetter rather than DialogFieldSetter, as the share dialog also
        // does, so the injector goes into the bottom-sheet callback field.
        BottomSheetFieldSetter.setBottomSheetCallback(loginFlowFragment, FragmentComponent.getAndroidInjector(FragmentComponent.this));
        return loginFlowFragment;
      }
    }

    /**
     * Returns a new LoginFlowFragmentComponent for each checked fragment.
     */
    public final class LoginFlowFragmentFactory implements LoginFlowFragmentSubcomponent.Builder {
      public LoginFlowFragmentFactory() {
      }

      @Override
      public LoginFlowFragmentSubcomponent create(LoginFlowFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new LoginFlowFragmentComponent(fragment);
      }
    }

    /**
     * A stateless dialog component whose only injected field is the dialog callback, set to
     * FragmentComponent's injector.
     */
    public final class SaveVideoDialogComponent implements SaveVideoDialogSubcomponent {
      public SaveVideoDialogComponent(SaveVideoDialog dialog) {
      }

      @Override
      public void inject(SaveVideoDialog dialog) {
        injectSaveVideoDialog(dialog);
      }

      public final SaveVideoDialog injectSaveVideoDialog(SaveVideoDialog saveVideoDialog) {
        DialogFieldSetter.setDialogCallback(saveVideoDialog, FragmentComponent.getAndroidInjector(FragmentComponent.this));
        return saveVideoDialog;
      }
    }

    /**
     * Each checked save-video dialog gets its own SaveVideoDialogComponent.
     */
    public final class SaveVideoDialogFactory implements SaveVideoDialogSubcomponent.Builder {
      public SaveVideoDialogFactory() {
      }

      @Override
      public SaveVideoDialogSubcomponent create(SaveVideoDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new SaveVideoDialogComponent(dialog);
      }
    }

    /**
     * The same single-field injection as the save-video dialog, applied to the unsaved-changes
     * dialog.
     */
    public final class ChangesWillNotBeSavedComponent implements ChangesWillNotBeSavedDialogSubcomponent {
      public ChangesWillNotBeSavedComponent(ChangesWillNotBeSavedDialog dialog) {
      }

      @Override
      public void inject(ChangesWillNotBeSavedDialog dialog) {
        injectChangesWillNotBeSavedDialog(dialog);
      }

      public final ChangesWillNotBeSavedDialog injectChangesWillNotBeSavedDialog(
          ChangesWillNotBeSavedDialog changesWillNotBeSavedDialog) {
        DialogFieldSetter.setDialogCallback(changesWillNotBeSavedDialog, FragmentComponent.getAndroidInjector(FragmentComponent.this));
        return changesWillNotBeSavedDialog;
      }
    }

    /**
     * Builds a new ChangesWillNotBeSavedComponent for each checked dialog.
     */
    public final class ChangesWillNotBeSavedFactory implements ChangesWillNotBeSavedDialogSubcomponent.Builder {
      public ChangesWillNotBeSavedFactory() {
      }

      @Override
      public ChangesWillNotBeSavedDialogSubcomponent create(ChangesWillNotBeSavedDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new ChangesWillNotBeSavedComponent(dialog);
      }
    }

    /**
     * Sets only the dialog callback on the wait-for-download dialog, using the activity-level
     * injector.
     */
    public final class WaitDownloadComponent implements WaitDownloadToFinishDialogFragmentSubcomponent {
      public WaitDownloadComponent(WaitDownloadToFinishDialogFragment fragment) {
      }

      @Override
      public void inject(WaitDownloadToFinishDialogFragment fragment) {
        injectWaitDownloadFragment(fragment);
      }

      public final WaitDownloadToFinishDialogFragment injectWaitDownloadFragment(
          WaitDownloadToFinishDialogFragment waitDownloadToFinishDialogFragment) {
        DialogFieldSetter.setDialogCallback(waitDownloadToFinishDialogFragment, FragmentComponent.getAndroidInjector(FragmentComponent.this));
        return waitDownloadToFinishDialogFragment;
      }
    }

    /**
     * Returns a new WaitDownloadComponent for each checked fragment.
     */
    public final class WaitDownloadFactory implements WaitDownloadToFinishDialogFragmentSubcomponent.Builder {
      public WaitDownloadFactory() {
      }

      @Override
      public WaitDownloadToFinishDialogFragmentSubcomponent create(WaitDownloadToFinishDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new WaitDownloadComponent(fragment);
      }
    }

    /**
     * The destination chooser gets only its dialog callback; no repositories or flows are passed
     * to it.
     */
    public final class ChooseDestinationComponent implements ChooseDestinationForFileRenameDialogFragmentSubcomponent {
      public ChooseDestinationComponent(ChooseDestinationForFileRenameDialogFragment fragment) {
      }

      @Override
      public void inject(ChooseDestinationForFileRenameDialogFragment fragment) {
        injectChooseDestinationDialog(fragment);
      }

      public final ChooseDestinationForFileRenameDialogFragment injectChooseDestinationDialog(
          ChooseDestinationForFileRenameDialogFragment chooseDestinationForFileRenameDialogFragment) {
        DialogFieldSetter.setDialogCallback(chooseDestinationForFileRenameDialogFragment, FragmentComponent.getAndroidInjector(FragmentComponent.this));
        return chooseDestinationForFileRenameDialogFragment;
      }
    }

    /**
     * Builds a new ChooseDestinationComponent for each checked fragment.
     */
    public final class ChooseDestinationFactory implements ChooseDestinationForFileRenameDialogFragmentSubcomponent.Builder {
      public ChooseDestinationFactory() {
      }

      @Override
      public ChooseDestinationForFileRenameDialogFragmentSubcomponent create(
          ChooseDestinationForFileRenameDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ChooseDestinationComponent(fragment);
      }
    }

    /**
     * Injection for the save-as-new-file dialog, limited to its dialog callback.
     */
    public final class SaveAsNewFileComponent implements SaveAsNewFileDialogFragmentSubcomponent {
      public SaveAsNewFileComponent(SaveAsNewFileDialogFragment fragment) {
      }

      @Override
      public void inject(SaveAsNewFileDialogFragment fragment) {
        injectSaveAsNewFileFragment(fragment);
      }

      public final SaveAsNewFileDialogFragment injectSaveAsNewFileFragment(
          SaveAsNewFileDialogFragment saveAsNewFileDialogFragment) {
        DialogFieldSetter.setDialogCallback(saveAsNewFileDialogFragment, FragmentComponent.getAndroidInjector(FragmentComponent.this));
        return saveAsNewFileDialogFragment;
      }
    }

    /**
     * Returns a new SaveAsNewFileComponent for each checked fragment.
     */
    public final class SaveAsNewFileFactory implements SaveAsNewFileDialogFragmentSubcomponent.Builder {
      public SaveAsNewFileFactory() {
      }

      @Override
      public SaveAsNewFileDialogFragmentSubcomponent create(SaveAsNewFileDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SaveAsNewFileComponent(fragment);
      }
    }

    /**
     * The delete dialog's component. It fills the most fields of any dialog here: the callback,
     * device status, repositories, the transfer-manager map and the connection flow.
     */
    public final class MediaViewerDeleteComponent implements MediaViewerDeleteFileDialogFragmentSubcomponent {
      public MediaViewerDeleteComponent(MediaViewerDeleteFileDialogFragment fragment) {
      }

      /**
       * Unlike the MapFactory in initialize, this calls get on both cloud manager providers at
       * once, so the dialog receives fixed instances. Each call builds a new two-entry map.
       */
      public final Map<FileLoadManager.TransferType, FileLoadManager> fileLoadManagerMap() {
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(2);
        mapBuilder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.getCloudDownloadManagerProvider(AppComponent.this).get());
        mapBuilder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.getCloudUploadManagerProvider(AppComponent.this).get());
        return mapBuilder.build();
      }

      @Override
      public void inject(MediaViewerDeleteFileDialogFragment fragment) {
        injectMediaViewerDeleteFragment(fragment);
      }

      public final MediaViewerDeleteFileDialogFragment injectMediaViewerDeleteFragment(
          MediaViewerDeleteFileDialogFragment mediaViewerDeleteFileDialogFragment) {
        DialogFieldSetter.setDialogCallback(mediaViewerDeleteFileDialogFragment, FragmentComponent.getAndroidInjector(FragmentComponent.this));
        // StatusLiveDataFactory.provideStatusLiveData is called on each injection, with the device
        // service connection taken from the enclosing component.
        MediaViewerDeleteFileDialogFragmentInjector.injectDeviceStatus(mediaViewerDeleteFileDialogFragment, StatusLiveDataFactory.provideStatusLiveData(AppComponent.getDeviceServiceConnection(AppComponent.this)));
        // The share and rename dialogs receive their repositories from this same
        // getFileRepositoryMap accessor.
        MediaViewerDeleteFileDialogFragmentInjector.injectFileRepositories(mediaViewerDeleteFileDialogFragment, AppComponent.getFileRepositoryMap(AppComponent.this));
        // The transfer-manager map built above, with its instances already resolved, is passed
        // through injectSettingsMap.
        MediaViewerDeleteFileDialogFragmentInjector.injectSettingsMap(mediaViewerDeleteFileDialogFragment, fileLoadManagerMap());
        MediaViewerDeleteFileDialogFragmentInjector.injectDeleteState(mediaViewerDeleteFileDialogFragment, AppComponent.getConnectionFlow(AppComponent.this));
        return mediaViewerDeleteFileDialogFragment;
      }
    }

    /**
     * Creates a new MediaViewerDeleteComponent for each checked fragment.
     */
    public final class MediaViewerDeleteFactory implements MediaViewerDeleteFileDialogFragmentSubcomponent.Builder {
      public MediaViewerDeleteFactory() {
      }

      @Override
      public MediaViewerDeleteFileDialogFragmentSubcomponent create(MediaViewerDeleteFileDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MediaViewerDeleteComponent(fragment);
      }
    }

    /**
     * The share dialog's component, which injects a bottom-sheet callback plus three fields taken
     * from the root component.
     */
    public final class ShareFileComponent implements ShareFileDialogFragmentSubcomponent {
      public ShareFileComponent(ShareFileDialogFragment fragment) {
      }

      @Override
      public void inject(ShareFileDialogFragment fragment) {
        injectShareFileFragment(fragment);
      }

      public final ShareFileDialogFragment injectShareFileFragment(
          ShareFileDialogFragment shareFileDialogFragment) {
        BottomSheetFieldSetter.setBottomSheetCallback(shareFileDialogFragment, FragmentComponent.getAndroidInjector(FragmentComponent.this));
        ShareFileDialogInjector.injectStateFlow(shareFileDialogFragment, AppComponent.getConnectionFlow(AppComponent.this));
        // The RatingManager is taken from its provider at injection time, cast, and passed to
        // injectShareHelper.
        ShareFileDialogInjector.injectShareHelper(shareFileDialogFragment, (RatingManager) AppComponent.getRatingManagerProvider(AppComponent.this).get());
        ShareFileDialogInjector.injectRepositories(shareFileDialogFragment, AppComponent.getFileRepositoryMap(AppComponent.this));
        return shareFileDialogFragment;
      }
    }

    /**
     * Returns a new ShareFileComponent for each checked fragment.
     */
    public final class ShareFileFactory implements ShareFileDialogFragmentSubcomponent.Builder {
      public ShareFileFactory() {
      }

      @Override
      public ShareFileDialogFragmentSubcomponent create(ShareFileDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ShareFileComponent(fragment);
      }
    }

    /**
     * The rename dialog gets its callback, the repository map and the connection flow, which
     * injectProgressFlow receives.
     */
    public final class FileRenameComponent implements FileRenameDialogFragmentSubcomponent {
      public FileRenameComponent(FileRenameDialogFragment fragment) {
      }

      @Override
      public void inject(FileRenameDialogFragment fragment) {
        injectFileRenameDialogFragment(fragment);
      }

      public final FileRenameDialogFragment injectFileRenameDialogFragment(
          FileRenameDialogFragment fileRenameDialogFragment) {
        DialogFieldSetter.setDialogCallback(fileRenameDialogFragment, FragmentComponent.getAndroidInjector(FragmentComponent.this));
        FileRenameDialogInjector.injectRepositories(fileRenameDialogFragment, AppComponent.getFileRepositoryMap(AppComponent.this));
        FileRenameDialogInjector.injectProgressFlow(fileRenameDialogFragment, AppComponent.getConnectionFlow(AppComponent.this));
        return fileRenameDialogFragment;
      }
    }

    /**
     * Builds a new FileRenameComponent for each checked fragment.
     */
    public final class FileRenameDialogBuilder implements FileRenameDialogFragmentSubcomponent.Builder {
      public FileRenameDialogBuilder() {
      }

      @Override
      public FileRenameDialogFragmentSubcomponent create(FileRenameDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FileRenameComponent(fragment);
      }
    }

    /**
     * Repeats the login fragment's view-model wiring, so its five providers are separate objects
     * from any LoginFragmentComponent's. A binding added to one map is not in the other unless it
     * is added there too.
     */
    public final class VideoEditComponent implements VideoEditFragmentSubcomponent {
      public Provider<Map<FileLoadManager.TransferType, FileLoadManager>> cloudTaskMapProvider;

      public Provider<MediaViewerViewModel> mediaViewerViewModelProvider;

      public Provider<VideoEditViewModel> videoEditViewModelProvider;

      public Provider<LoginViewModel> loginViewModelProvider;

      public Provider<PhoneLoginViewModel> phoneLoginViewModelProvider;

      public Provider<CodeLoginViewModel> codeLoginViewModelProvider;

      public VideoEditComponent(VideoEditFragment fragment) {
        initialize(fragment);
      }

      public final AppViewModelFactory viewModelFactory() {
        return new AppViewModelFactory(viewModelProviderMap());
      }

      public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(5);
        mapBuilder.put(MediaViewerViewModel.class, mediaViewerViewModelProvider);
        mapBuilder.put(VideoEditViewModel.class, videoEditViewModelProvider);
        mapBuilder.put(LoginViewModel.class, loginViewModelProvider);
        mapBuilder.put(PhoneLoginViewModel.class, phoneLoginViewModelProvider);
        mapBuilder.put(CodeLoginViewModel.class, codeLoginViewModelProvider);
        return mapBuilder.build();
      }

      /**
       * Two routes to the same cloud managers exist here: cloudTaskMapProvider resolves them
       * lazily for the view models, while this map resolves them at injection for the fragment's
       * own field.
       */
      public final Map<FileLoadManager.TransferType, FileLoadManager> fileLoadManagerMap() {
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(2);
        mapBuilder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.getCloudDownloadManagerProvider(AppComponent.this).get());
        mapBuilder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.getCloudUploadManagerProvider(AppComponent.this).get());
        return mapBuilder.build();
      }

      public final void initialize(VideoEditFragment fragment) {
        // Cloud transfer managers keyed by transfer direction
        MapFactory.Builder mapFactoryBuilder = MapFactory.builder(2);
        mapFactoryBuilder.put(FileLoadManager.TransferType.CLOUD_DOWNLOAD, AppComponent.getCloudDownloadManagerProvider(AppComponent.this));
        mapFactoryBuilder.put(FileLoadManager.TransferType.CLOUD_UPLOAD, AppComponent.getCloudUploadManagerProvider(AppComponent.this));
        // Assigned before the factories below for the same reason as in the login component: each
        // factory captures this field's value when create is called.
        cloudTaskMapProvider = mapFactoryBuilder.build();
        mediaViewerViewModelProvider = MediaViewerViewModel_Factory.create(AppComponent.getFileManagerProvider(AppComponent.this), cloudTaskMapProvider, AppComponent.getAppPreferencesProvider(AppComponent.this));
        videoEditViewModelProvider = VideoEditViewModel_Factory.create(AppComponent.getAppPreferencesProvider(AppComponent.this));
        loginViewModelProvider = LoginViewModel_Factory.create(AppComponent.getAppPreferencesProvider(AppComponent.this), AppComponent.getAppProvider(AppComponent.this), AppComponent.getAuthManagerProvider(AppComponent.this), AppComponent.getFileManagerProvider(AppComponent.this), cloudTaskMapProvider);
        phoneLoginViewModelProvider = PhoneLoginViewModel_Factory.create(AppComponent.getAppPreferencesProvider(AppComponent.this), AppComponent.getAppProvider(AppComponent.this), AppComponent.getAuthManagerProvider(AppComponent.this), AppComponent.getFileManagerProvider(AppComponent.this), cloudTaskMapProvider);
        codeLoginViewModelProvider = CodeLoginViewModel_Factory.create(AppComponent.getAppPreferencesProvider(AppComponent.this), AppComponent.getAppProvider(AppComponent.this), AppComponent.getAuthManagerProvider(AppComponent.this), AppComponent.getFileManagerProvider(AppComponent.this), cloudTaskMapProvider);
      }

      @Override
      public void inject(VideoEditFragment fragment) {
        injectVideoEditFragment(fragment);
      }

      public final VideoEditFragment injectVideoEditFragment(VideoEditFragment videoEditFragment) {
        FragmentFieldSetter.setFragmentCallback(videoEditFragment, FragmentComponent.getAndroidInjector(FragmentComponent.this));
        // The factory postpones view-model creation until the fragment asks, while the flow and
        // map passed below are resolved now.
        ViewModelFragmentFieldSetter.setFragmentDelegate(videoEditFragment, viewModelFactory());
        VideoEditFragmentFields.injectLoadingFlow(videoEditFragment, AppComponent.getConnectionFlow(AppComponent.this));
        // A fresh map is built for each injection, so a re-injected fragment receives a new map
        // object.
        VideoEditFragmentFields.injectFileMap(videoEditFragment, fileLoadManagerMap());
        return videoEditFragment;
      }
    }

    /**
     * Returns a new VideoEditComponent for each checked fragment, running its initialize again
     * each time.
     */
    public final class VideoEditFactory implements VideoEditFragmentSubcomponent.Builder {
      public VideoEditFactory() {
      }

      @Override
      public VideoEditFragmentSubcomponent create(VideoEditFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new VideoEditComponent(fragment);
      }
    }
  }
}
