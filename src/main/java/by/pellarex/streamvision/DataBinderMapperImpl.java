/*
 * Turns views into typed binding objects and answers reverse lookups for the data binding runtime.
 * getDataBinder maps a layout resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local id from 1
 * to 121. It then checks that the root view carries a tag and hands off to one of three range
 * methods, which compare the tag with the expected layout string and construct the binding class
 * tied to that tag. getLayoutId goes from a tag string back to a resource id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a property id into its name through
 * PropertyNameLookup. The tables are filled by static initializers before any method reads them.
 */
package by.pellarex.streamvision;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AnalyticsSettingsBinding;
import app.ui.binding.AutoConnectBindingImpl;
import app.ui.binding.AutoPowerBinding;
import app.ui.binding.BoostSwitchBindingImpl;
import app.ui.binding.CalibrationModeBinding;
import app.ui.binding.CardBinding2;
import app.ui.binding.CityItemBinding;
import app.ui.binding.CityListBinding;
import app.ui.binding.ClosingDialogBindingImpl;
import app.ui.binding.CloudImageBinding;
import app.ui.binding.CloudMemoryBindingImpl;
import app.ui.binding.CloudSettingsBinding;
import app.ui.binding.ConnectBinding;
import app.ui.binding.ConnectionErrorBindingImpl;
import app.ui.binding.ContainerBinding;
import app.ui.binding.ContainerBinding2;
import app.ui.binding.ConfirmDialogBinding;
import app.ui.binding.ConfirmDialogBinding2;
import app.ui.binding.CountryItemBinding2;
import app.ui.binding.CountrySelectionBinding;
import app.ui.binding.DeleteDeviceBinding;
import app.ui.binding.DeviceActionsBindingImpl;
import app.ui.binding.DeviceCatalogItemBinding2;
import app.ui.binding.DeviceConnectBinding;
import app.ui.binding.DeviceConnectGuidelineBinding;
import app.ui.binding.DeviceInfoBinding;
import app.ui.binding.DeviceInfoBinding2;
import app.ui.binding.DeviceInfoBinding3;
import app.ui.binding.DeviceItemBinding2;
import app.ui.binding.DeviceLogItemBinding;
import app.ui.binding.DeviceSupportBinding;
import app.ui.binding.DiagnosticBinding;
import app.ui.binding.DialogBinding;
import app.ui.binding.DownloadProgressBinding;
import app.ui.binding.ExitDialogBinding;
import app.ui.binding.FileInfoBinding;
import app.ui.binding.FileItemBinding;
import app.ui.binding.FileTypeFilterBinding;
import app.ui.binding.FilterBinding;
import app.ui.binding.FormatDialogBindingImpl;
import app.ui.binding.FormatItemBinding;
import app.ui.binding.FrameContainerBindingImpl;
import app.ui.binding.FrameHolderBindingImpl;
import app.ui.binding.FrameLayoutBinding;
import app.ui.binding.FramesChartBinding;
import app.ui.binding.GalleryBinding;
import app.ui.binding.GalleryDownloadBindingImpl;
import app.ui.binding.GuidelineImageTextBindingImpl;
import app.ui.binding.IconTitleItemBinding;
import app.ui.binding.ImageTextBinding3;
import app.ui.binding.InfoTextBinding;
import app.ui.binding.IrStatusBinding;
import app.ui.binding.LinearBinding;
import app.ui.binding.LinearLayoutBinding;
import app.ui.binding.LinkSharingBinding;
import app.ui.binding.ListItemBinding;
import app.ui.binding.LoadManagerListBinding;
import app.ui.binding.LoadStateBinding2;
import app.ui.binding.LoadsPlaceholderBinding;
import app.ui.binding.LoadsPlaceholderBindingImpl;
import app.ui.binding.LoginBinding;
import app.ui.binding.LoginBinding2;
import app.ui.binding.LoginCodeBinding;
import app.ui.binding.LogoutDialogBinding;
import app.ui.binding.MainBinding;
import app.ui.binding.MainScreenBindingImpl;
import app.ui.binding.MainTabsBinding2;
import app.ui.binding.MainTabsBinding3;
import app.ui.binding.MediaItemBindingImpl;
import app.ui.binding.MessageDialogBinding;
import app.ui.binding.MissingGappsBinding;
import app.ui.binding.NameInputBinding;
import app.ui.binding.NewsBinding;
import app.ui.binding.NewsDetailBindingImpl;
import app.ui.binding.NewsItemBinding2;
import app.ui.binding.NumberPickerBindingImpl;
import app.ui.binding.OnboardingBinding;
import app.ui.binding.OptionsDialogBinding;
import app.ui.binding.OverwriteOptionsBinding;
import app.ui.binding.ParameterBinding;
import app.ui.binding.ParameterListBinding;
import app.ui.binding.ParameterValueBinding;
import app.ui.binding.PhoneLoginBinding;
import app.ui.binding.PhoneLoginBinding2;
import app.ui.binding.PhotoOptionsBinding;
import app.ui.binding.PlaceholderBinding;
import app.ui.binding.PlaybackSpeedBinding;
import app.ui.binding.PlayerBinding;
import app.ui.binding.PlayerControlsBinding;
import app.ui.binding.PreviewBinding;
import app.ui.binding.ProfilesBinding;
import app.ui.binding.ProgressIndicatorBinding;
import app.ui.binding.RadioItemBinding;
import app.ui.binding.RadioItemBinding2;
import app.ui.binding.RecyclerToolbarBinding;
import app.ui.binding.SaveToBinding;
import app.ui.binding.SearchBindingImpl;
import app.ui.binding.SeekbarParamBinding;
import app.ui.binding.SettingsBinding2;
import app.ui.binding.SettingsBinding4;
import app.ui.binding.SettingsUserBinding;
import app.ui.binding.SimpleLayoutBinding;
import app.ui.binding.SimpleLayoutBindingImpl;
import app.ui.binding.SimpleLayoutBindingImpl2;
import app.ui.binding.SocialLinkBinding;
import app.ui.binding.SplashBinding;
import app.ui.binding.SupportDevicesBinding;
import app.ui.binding.SwitchRowBinding;
import app.ui.binding.SyncSettingsBinding;
import app.ui.binding.TitleOkBinding;
import app.ui.binding.TitleSubtitleBindingImpl;
import app.ui.binding.ToastBinding;
import app.ui.binding.ToastBindingImpl;
import app.ui.binding.TryAgainBinding;
import app.ui.binding.UnitsSelectionBinding;
import app.ui.binding.UnregisteredBinding;
import app.ui.binding.UnregisteredBinding2;
import app.ui.binding.VideoItemBinding;
import app.ui.binding.VideoPlayerBindingImpl;
import app.ui.binding.VideoPlayerBindingImpl2;
import app.ui.binding.WebViewBinding2;
import app.ui.binding.WeaponInclineBinding;

import com.yukon.streamvision2.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, since every table it reads is static, so separate instances behave the
 * same and need no setup before use. The lookup methods share one rule for input they do not know:
 * they return null or 0 instead of throwing. A layout they do know, but whose view has a missing
 * or wrong tag, throws instead. Callers can therefore treat null or 0 as "not handled here" and an
 * exception as a mismatch between a view and the layout id it was reported with.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids are numbered densely from 1 so that 0 can mean "not one of these layouts":
   * SparseIntArray.get returns 0 for a key it lacks, and getDataBinder treats that as no match.
   * The numbers also drive dispatch, because (id - 1) / 50 picks the range method. A case must
   * therefore sit in the method whose range covers its constant. Renumbering a constant without
   * moving its case makes the range method fall through to its final return null.
   */
  private static final int LAYOUT_ACTIVITYAPPLANGSETTINGS = 1;

  private static final int LAYOUT_ACTIVITYDEVICE = 2;

  private static final int LAYOUT_ACTIVITYDEVICEDETAIL = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMEDIAVIEWER = 5;

  private static final int LAYOUT_ACTIVITYNEWS = 6;

  private static final int LAYOUT_ACTIVITYONBOARDING = 7;

  private static final int LAYOUT_ACTIVITYPROFILE = 8;

  private static final int LAYOUT_ACTIVITYSUPPORTDEVICES = 9;

  private static final int LAYOUT_ACTIVITYSYNCSETTINGS = 10;

  private static final int LAYOUT_ACTIVITYWEBVIEWER = 11;

  private static final int LAYOUT_DIALOGANALYTIC = 12;

  private static final int LAYOUT_DIALOGBETATEST = 13;

  private static final int LAYOUT_DIALOGCHANGEPHOTO = 14;

  private static final int LAYOUT_DIALOGCHANGESWILLNOTBESAVED = 15;

  private static final int LAYOUT_DIALOGDELETEPROFILE = 16;

  private static final int LAYOUT_DIALOGDEVICEDELETE = 17;

  private static final int LAYOUT_DIALOGDEVICEINFO = 18;

  private static final int LAYOUT_DIALOGEXIT = 19;

  private static final int LAYOUT_DIALOGFILERENAME = 20;

  private static final int LAYOUT_DIALOGFILERENAMEDESTINATION = 21;

  private static final int LAYOUT_DIALOGFORMATDEVICEMEMORY = 22;

  private static final int LAYOUT_DIALOGGALLERYDELETEFROM = 23;

  private static final int LAYOUT_DIALOGGALLERYDELETELOADS = 24;

  private static final int LAYOUT_DIALOGGALLERYFILEINFO = 25;

  private static final int LAYOUT_DIALOGGALLERYFILTER = 26;

  private static final int LAYOUT_DIALOGGOOGLEPLAYSERVICE = 27;

  private static final int LAYOUT_DIALOGLOADMANAGER = 28;

  private static final int LAYOUT_DIALOGLOGIN = 29;

  private static final int LAYOUT_DIALOGLOGINCODE = 30;

  private static final int LAYOUT_DIALOGLOGINFLOW = 31;

  private static final int LAYOUT_DIALOGLOGINPHONE = 32;

  private static final int LAYOUT_DIALOGLOGOUTWARNING = 33;

  private static final int LAYOUT_DIALOGNOINTERNET = 34;

  private static final int LAYOUT_DIALOGPERMISSIONSDENIED = 35;

  private static final int LAYOUT_DIALOGSHAREFILE = 36;

  private static final int LAYOUT_DIALOGVIDEOEDITORSAVEFILE = 37;

  private static final int LAYOUT_FRAGMENTAPPLANGSETTINGS = 38;

  private static final int LAYOUT_FRAGMENTCLOUD = 39;

  private static final int LAYOUT_FRAGMENTCONNECT = 40;

  private static final int LAYOUT_FRAGMENTCONNECTBUTTONS = 41;

  private static final int LAYOUT_FRAGMENTCONNECTINFO = 42;

  private static final int LAYOUT_FRAGMENTCONNECTMANUAL = 43;

  private static final int LAYOUT_FRAGMENTDETAILEDNEWS = 44;

  private static final int LAYOUT_FRAGMENTDEVICEDETAIL = 45;

  private static final int LAYOUT_FRAGMENTDEVICESETTINGS = 46;

  private static final int LAYOUT_FRAGMENTEMPTY = 47;

  private static final int LAYOUT_FRAGMENTLAUNCH = 48;

  private static final int LAYOUT_FRAGMENTLOADMANAGERLIST = 49;

  /**
   * 50 is the last id of the first dispatch group, since (50 - 1) / 50 = 0, so
   * fragment_media_viewer is the final case in createBindingFor1To50.
   */
  private static final int LAYOUT_FRAGMENTMEDIAVIEWER = 50;

  /**
   * 51 opens the second group, since (51 - 1) / 50 = 1, so fragment_news and every id up to 100
   * are built in createBindingFor51To100.
   */
  private static final int LAYOUT_FRAGMENTNEWS = 51;

  private static final int LAYOUT_FRAGMENTPLAYER = 52;

  private static final int LAYOUT_FRAGMENTPROFILE = 53;

  private static final int LAYOUT_FRAGMENTPROFILEADDPHONE = 54;

  private static final int LAYOUT_FRAGMENTPROFILECITIES = 55;

  private static final int LAYOUT_FRAGMENTPROFILECOUNTRIES = 56;

  private static final int LAYOUT_FRAGMENTPROFILENAME = 57;

  private static final int LAYOUT_FRAGMENTPROFILEUNLINK = 58;

  private static final int LAYOUT_FRAGMENTSCENEMASTER = 59;

  private static final int LAYOUT_FRAGMENTSETTINGS = 60;

  private static final int LAYOUT_FRAGMENTSPLASH = 61;

  private static final int LAYOUT_FRAGMENTSUPPORTDEVICES = 62;

  private static final int LAYOUT_FRAGMENTVIDEOEDIT = 63;

  private static final int LAYOUT_ITEMBOTTOMSHEET = 64;

  private static final int LAYOUT_ITEMCITY = 65;

  private static final int LAYOUT_ITEMCOUNTRY = 66;

  private static final int LAYOUT_ITEMDEVICE = 67;

  private static final int LAYOUT_ITEMDEVICELOG = 68;

  private static final int LAYOUT_ITEMGALLERYFILE = 69;

  private static final int LAYOUT_ITEMGALLERYHEADER = 70;

  private static final int LAYOUT_ITEMLANGUAGE = 71;

  private static final int LAYOUT_ITEMLOADMANAGERTRANSFER = 72;

  private static final int LAYOUT_ITEMMEDIAVIEWER = 73;

  private static final int LAYOUT_ITEMMEDIAVIEWERVIDEO = 74;

  private static final int LAYOUT_ITEMNEWS = 75;

  private static final int LAYOUT_ITEMNEWSMEDIA = 76;

  private static final int LAYOUT_ITEMONBOARDING = 77;

  private static final int LAYOUT_ITEMPROFILE = 78;

  private static final int LAYOUT_ITEMSUPPORTDEVICE = 79;

  private static final int LAYOUT_LAYOUTAUTOPOWERSETTINGS = 80;

  private static final int LAYOUT_LAYOUTCALIBRATIONSETTINGS = 81;

  private static final int LAYOUT_LAYOUTCLOUDMEMORY = 82;

  private static final int LAYOUT_LAYOUTCONNECTPOPUP = 83;

  private static final int LAYOUT_LAYOUTDATETIMESETTINGS = 84;

  private static final int LAYOUT_LAYOUTDEVELOPER = 85;

  /**
   * Layouts 86 and 87 are the only ones whose bindings are constructed from a View array. They are
   * also the only ones the View[] overload of getDataBinder has cases for. Every other layout is
   * bound from a single root view.
   */
  private static final int LAYOUT_LAYOUTEMPTYLOADMANAGERLIST = 86;

  /**
   * This landscape layout is a separate file with its own resource id, so it gets its own local id
   * rather than sharing 86. Contrast fragment_connect, whose landscape form shares one resource id
   * and one local id with its default form.
   */
  private static final int LAYOUT_LAYOUTEMPTYLOADMANAGERLISTLAND = 87;

  private static final int LAYOUT_LAYOUTEMPTYNEWS = 88;

  private static final int LAYOUT_LAYOUTEMPTYNEWSLAND = 89;

  private static final int LAYOUT_LAYOUTEMPTYSUPPORTDEVICES = 90;

  private static final int LAYOUT_LAYOUTEMPTYSUPPORTDEVICESLAND = 91;

  private static final int LAYOUT_LAYOUTFORMATSETTINGS = 92;

  private static final int LAYOUT_LAYOUTGALLERY = 93;

  private static final int LAYOUT_LAYOUTGALLERYFILEINQUEUE = 94;

  private static final int LAYOUT_LAYOUTGALLERYFILELOADING = 95;

  private static final int LAYOUT_LAYOUTGALLERYPAGE = 96;

  private static final int LAYOUT_LAYOUTGALLERYUNREGISTEREDPLACEHOLDER = 97;

  private static final int LAYOUT_LAYOUTGALLERYUNREGISTEREDPLACEHOLDERLANDSCAPE = 98;

  private static final int LAYOUT_LAYOUTIMAGEBOOSTSETTINGS = 99;

  /**
   * 100 is the last id handled by createBindingFor51To100, since (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_LAYOUTLANGUAGESETTINGS = 100;

  /**
   * 101 gives (101 - 1) / 50 = 2, which routes this layout and every later id to
   * createBindingFor101To121.
   */
  private static final int LAYOUT_LAYOUTNETWORKERROR = 101;

  private static final int LAYOUT_LAYOUTNETWORKERRORLAND = 102;

  private static final int LAYOUT_LAYOUTPLAYBACKSPEED = 103;

  private static final int LAYOUT_LAYOUTPROFILESETTINGS = 104;

  private static final int LAYOUT_LAYOUTSETTINGSHEADER = 105;

  private static final int LAYOUT_LAYOUTSTORAGESETTINGS = 106;

  private static final int LAYOUT_LAYOUTSUMLIGHTSETTINGS = 107;

  private static final int LAYOUT_LAYOUTUNITSSETTINGS = 108;

  private static final int LAYOUT_LAYOUTVIDEOEDITPLAYER = 109;

  private static final int LAYOUT_LAYOUTWEAPONINCLINESETTINGS = 110;

  private static final int LAYOUT_TOASTERROR = 111;

  private static final int LAYOUT_TOASTSUCCESS = 112;

  private static final int LAYOUT_VIEWBADGE = 113;

  private static final int LAYOUT_VIEWDIAGNOSTIC = 114;

  private static final int LAYOUT_VIEWGALLERYSPINNER = 115;

  private static final int LAYOUT_VIEWPARAMANALYTIC = 116;

  private static final int LAYOUT_VIEWPARAMIR = 117;

  private static final int LAYOUT_VIEWPARAMSTEPED = 118;

  private static final int LAYOUT_VIEWPARAMVALUED = 119;

  private static final int LAYOUT_VIEWPARAMVALUEDITEM = 120;

  /**
   * 121 is the highest local id and matches the initial capacity of INTERNAL_LAYOUT_ID_LOOKUP. Any
   * id from 101 to 150 still lands in case 2 of the dispatch switch, since (150 - 1) / 50 = 2. An
   * id of 151 or more would give 3, for which the switch has no case.
   */
  private static final int LAYOUT_VIEWPARAMVALUEDITEMLONG = 121;

  /**
   * Maps a resource id to a local id. Its initial capacity of 121 equals the number of puts below,
   * one per layout. The landscape variant of fragment_connect adds no entry, because both variants
   * share R.layout.fragment_connect. getDataBinder consults this table first, so a layout absent
   * from it never reaches the range methods, whatever cases they hold.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(121);

  static {
    // Each put pairs a resource id with the LAYOUT_ constant of the same name. Adding a layout
    // takes three matching edits: a put here, a case in the range method that covers its local id,
    // and a tag key in InnerLayoutIdLookup. Without the put, getDataBinder returns null for that
    // layout. Without the case, the range method returns null. Without the key, getLayoutId
    // returns 0 for its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_lang_settings, LAYOUT_ACTIVITYAPPLANGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device, LAYOUT_ACTIVITYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_detail, LAYOUT_ACTIVITYDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_viewer, LAYOUT_ACTIVITYMEDIAVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_support_devices, LAYOUT_ACTIVITYSUPPORTDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sync_settings, LAYOUT_ACTIVITYSYNCSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_viewer, LAYOUT_ACTIVITYWEBVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_analytic, LAYOUT_DIALOGANALYTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_beta_test, LAYOUT_DIALOGBETATEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_photo, LAYOUT_DIALOGCHANGEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_changes_will_not_be_saved, LAYOUT_DIALOGCHANGESWILLNOTBESAVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_profile, LAYOUT_DIALOGDELETEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_delete, LAYOUT_DIALOGDEVICEDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_info, LAYOUT_DIALOGDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file_rename, LAYOUT_DIALOGFILERENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file_rename_destination, LAYOUT_DIALOGFILERENAMEDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_format_device_memory, LAYOUT_DIALOGFORMATDEVICEMEMORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gallery_delete_from, LAYOUT_DIALOGGALLERYDELETEFROM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gallery_delete_loads, LAYOUT_DIALOGGALLERYDELETELOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gallery_file_info, LAYOUT_DIALOGGALLERYFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gallery_filter, LAYOUT_DIALOGGALLERYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_google_play_service, LAYOUT_DIALOGGOOGLEPLAYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_load_manager, LAYOUT_DIALOGLOADMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_code, LAYOUT_DIALOGLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_flow, LAYOUT_DIALOGLOGINFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_phone, LAYOUT_DIALOGLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout_warning, LAYOUT_DIALOGLOGOUTWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_internet, LAYOUT_DIALOGNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permissions_denied, LAYOUT_DIALOGPERMISSIONSDENIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_file, LAYOUT_DIALOGSHAREFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_editor_save_file, LAYOUT_DIALOGVIDEOEDITORSAVEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_lang_settings, LAYOUT_FRAGMENTAPPLANGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud, LAYOUT_FRAGMENTCLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect, LAYOUT_FRAGMENTCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect_buttons, LAYOUT_FRAGMENTCONNECTBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect_info, LAYOUT_FRAGMENTCONNECTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect_manual, LAYOUT_FRAGMENTCONNECTMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detailed_news, LAYOUT_FRAGMENTDETAILEDNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_detail, LAYOUT_FRAGMENTDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_settings, LAYOUT_FRAGMENTDEVICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty, LAYOUT_FRAGMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_launch, LAYOUT_FRAGMENTLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_load_manager_list, LAYOUT_FRAGMENTLOADMANAGERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_viewer, LAYOUT_FRAGMENTMEDIAVIEWER);
    // This is the first put of the second dispatch group, local id 51. SparseIntArray keeps its
    // keys sorted by resource id whatever order the puts come in, so the order here does not
    // affect lookups. Listing the puts in local-id order only makes gaps and duplicates easy to
    // spot by eye.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_add_phone, LAYOUT_FRAGMENTPROFILEADDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_cities, LAYOUT_FRAGMENTPROFILECITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_countries, LAYOUT_FRAGMENTPROFILECOUNTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_name, LAYOUT_FRAGMENTPROFILENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_unlink, LAYOUT_FRAGMENTPROFILEUNLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_master, LAYOUT_FRAGMENTSCENEMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support_devices, LAYOUT_FRAGMENTSUPPORTDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_edit, LAYOUT_FRAGMENTVIDEOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_sheet, LAYOUT_ITEMBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city, LAYOUT_ITEMCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country, LAYOUT_ITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_log, LAYOUT_ITEMDEVICELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_file, LAYOUT_ITEMGALLERYFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_header, LAYOUT_ITEMGALLERYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_load_manager_transfer, LAYOUT_ITEMLOADMANAGERTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_viewer, LAYOUT_ITEMMEDIAVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_viewer_video, LAYOUT_ITEMMEDIAVIEWERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_media, LAYOUT_ITEMNEWSMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding, LAYOUT_ITEMONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile, LAYOUT_ITEMPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_support_device, LAYOUT_ITEMSUPPORTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_auto_power_settings, LAYOUT_LAYOUTAUTOPOWERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_calibration_settings, LAYOUT_LAYOUTCALIBRATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cloud_memory, LAYOUT_LAYOUTCLOUDMEMORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_connect_pop_up, LAYOUT_LAYOUTCONNECTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_date_time_settings, LAYOUT_LAYOUTDATETIMESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_developer, LAYOUT_LAYOUTDEVELOPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_load_manager_list, LAYOUT_LAYOUTEMPTYLOADMANAGERLIST);
    // The portrait and landscape empty-transfer-list layouts are separate files with separate
    // resource ids. They therefore need two puts and two local ids, 86 and 87, and both must also
    // appear as keys in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_load_manager_list_land, LAYOUT_LAYOUTEMPTYLOADMANAGERLISTLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_news, LAYOUT_LAYOUTEMPTYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_news_land, LAYOUT_LAYOUTEMPTYNEWSLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_support_devices, LAYOUT_LAYOUTEMPTYSUPPORTDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_support_devices_land, LAYOUT_LAYOUTEMPTYSUPPORTDEVICESLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_format_settings, LAYOUT_LAYOUTFORMATSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gallery, LAYOUT_LAYOUTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gallery_file_in_queue, LAYOUT_LAYOUTGALLERYFILEINQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gallery_file_loading, LAYOUT_LAYOUTGALLERYFILELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gallery_page, LAYOUT_LAYOUTGALLERYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gallery_unregistered_placeholder, LAYOUT_LAYOUTGALLERYUNREGISTEREDPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gallery_unregistered_placeholder_landscape, LAYOUT_LAYOUTGALLERYUNREGISTEREDPLACEHOLDERLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_boost_settings, LAYOUT_LAYOUTIMAGEBOOSTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_language_settings, LAYOUT_LAYOUTLANGUAGESETTINGS);
    // This is the first put of the third dispatch group, local id 101. Every put from here to the
    // end maps to an id that createBindingFor101To121 handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_network_error, LAYOUT_LAYOUTNETWORKERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_network_error_land, LAYOUT_LAYOUTNETWORKERRORLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_playback_speed, LAYOUT_LAYOUTPLAYBACKSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_profile_settings, LAYOUT_LAYOUTPROFILESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_settings_header, LAYOUT_LAYOUTSETTINGSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_storage_settings, LAYOUT_LAYOUTSTORAGESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sumlight_settings, LAYOUT_LAYOUTSUMLIGHTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_units_settings, LAYOUT_LAYOUTUNITSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_edit_player, LAYOUT_LAYOUTVIDEOEDITPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_weapon_incline_settings, LAYOUT_LAYOUTWEAPONINCLINESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_error, LAYOUT_TOASTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_success, LAYOUT_TOASTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_badge, LAYOUT_VIEWBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_diagnostic, LAYOUT_VIEWDIAGNOSTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gallery_spinner, LAYOUT_VIEWGALLERYSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_param_analytic, LAYOUT_VIEWPARAMANALYTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_param_ir, LAYOUT_VIEWPARAMIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_param_steped, LAYOUT_VIEWPARAMSTEPED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_param_valued, LAYOUT_VIEWPARAMVALUED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_param_valued_item, LAYOUT_VIEWPARAMVALUEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_param_valued_item_long, LAYOUT_VIEWPARAMVALUEDITEMLONG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below. This mapper only knows layouts in
    // INTERNAL_LAYOUT_ID_LOOKUP, so layouts and property ids from the libraries are resolved
    // through these: the data-binding adapters and bindingcollectionadapter (core and recyclerview)
    // are the libraries of this build that ship a mapper; no other module has layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    // Each call builds a new list and new mapper objects, and nothing is cached between calls. The
    // list's contents are fixed, so every call returns the same three mapper types in the same
    // order.
    return result;
  }

  /**
   * Resolves the id through PropertyNameLookup.names. For example, 67 returns "viewModel" and 0
   * returns "_all". An id outside 0 to 70 has no entry, and SparseArray.get then returns null
   * rather than throwing, so callers must handle a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return PropertyNameLookup.names.get(localId);
  }

  /**
   * Builds the binding for a layout inflated as one root view. An unknown layout gives null, and
   * nothing about the view is read. A known layout requires a non-null tag on the view. The range
   * method then compares that tag with the exact string expected for the layout, which catches a
   * view that was inflated from a different layout or configuration than layoutId claims.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A resource id not in the table yields 0 from SparseIntArray.get, so the check below fails
    // and the method returns null without touching the view. Because the local ids start at 1, a
    // real layout can never be mistaken for a miss.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known. A known layout whose view has no tag is
      // treated as a hard error, not a miss, because without the tag the range method cannot tell
      // which variant of the layout it is looking at.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50 local ids per method.
      switch((localizedLayoutId-1)/50) {
        // For example, local id 1 gives 0 / 50 = 0, local id 63 (fragment_video_edit) gives 62 /
        // 50 = 1, and local id 121 gives 120 / 50 = 2. No id in the table reaches 3, so the switch
        // needs no default. Each case returns the range method's result directly, including null.
        case 0: {
          return createBindingFor1To50(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingFor51To100(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBindingFor101To121(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // This line is reached only when the layout is not in the table. Every local id from 1 to 121
    // falls into one of the three cases above, and those return directly.
    return null;
  }

  /**
   * Builds a binding for a layout inflated as several root views. A null or empty array returns
   * null before any lookup, so views[0] is never read from an empty array. Only local ids 86 and
   * 87 have cases here. Every other known layout returns null from this overload, even though the
   * single-view overload would build it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag decides whether the input is valid. The whole array, including
      // any views after the first, is passed to the binding constructor as given.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no range dispatch here, because the switch lists the only two layouts that have
      // multi-view bindings. The classes they build are the same ones the single-view path builds
      // for these ids after wrapping its one view in an array.
      switch(localizedLayoutId) {
        case LAYOUT_LAYOUTEMPTYLOADMANAGERLIST: {
          if("layout/layout_empty_load_manager_list_0".equals(tag)) {
            return new GalleryDownloadBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_empty_load_manager_list is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTEMPTYLOADMANAGERLISTLAND: {
          if("layout/layout_empty_load_manager_list_land_0".equals(tag)) {
            return new GuidelineImageTextBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_empty_load_manager_list_land is invalid. Received: " + tag);
        }
      }
    }
    // A null result here covers both unknown layouts and known layouts that have no multi-view
    // binding, so it does not by itself tell which of the two cases occurred.
    return null;
  }

  /**
   * Works in the opposite direction to getDataBinder, going from a tag string to a resource id.
   * For a null tag, and for any string that is not a key in InnerLayoutIdLookup.sKeys, it returns
   * 0, so 0 means unknown. Both "layout/fragment_connect_0" and "layout-land/fragment_connect_0"
   * return R.layout.fragment_connect.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The lookup result is checked for null before it is unboxed. Unboxing a missing entry
    // directly would throw NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles local ids 1 to 50 for getDataBinder. Each case accepts only the tag string of its
   * layout and constructs one binding class. A known layout with any other tag throws
   * IllegalArgumentException, whose message names the layout and shows the received tag. An id
   * outside 1 to 50 matches no case and returns null. The method is public, so a direct caller may
   * pass a null tag: every equals then fails and the exception reports "Received: null".
   */
  public final ViewDataBinding createBindingFor1To50(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYAPPLANGSETTINGS: {
        // The literal is the receiver of equals, so a null tag yields false instead of a
        // NullPointerException. For example, a view tagged "layout/activity_device_0" that reaches
        // this case throws, rather than being bound as ListItemBinding.
        if ("layout/activity_app_lang_settings_0".equals(tag)) {
          return new ListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_lang_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICE: {
        if ("layout/activity_device_0".equals(tag)) {
          return new LinearBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEDETAIL: {
        if ("layout/activity_device_detail_0".equals(tag)) {
          return new SimpleLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new SplashBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDIAVIEWER: {
        if ("layout/activity_media_viewer_0".equals(tag)) {
          return new SimpleLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_media_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWS: {
        if ("layout/activity_news_0".equals(tag)) {
          return new ContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new OnboardingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new LinearLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPORTDEVICES: {
        if ("layout/activity_support_devices_0".equals(tag)) {
          return new SimpleLayoutBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_support_devices is invalid. Received: " + tag);
      }
      // Class names do not follow layout names here. activity_sync_settings is bound by
      // CloudSettingsBinding, while SyncSettingsBinding binds layout_date_time_settings at local
      // id 84. When tracing which class serves a screen, search these cases by layout name.
      case  LAYOUT_ACTIVITYSYNCSETTINGS: {
        if ("layout/activity_sync_settings_0".equals(tag)) {
          return new CloudSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sync_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEWER: {
        if ("layout/activity_web_viewer_0".equals(tag)) {
          return new WebViewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGANALYTIC: {
        if ("layout/dialog_analytic_0".equals(tag)) {
          return new DiagnosticBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_analytic is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBETATEST: {
        if ("layout/dialog_beta_test_0".equals(tag)) {
          return new DialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_beta_test is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEPHOTO: {
        if ("layout/dialog_change_photo_0".equals(tag)) {
          return new PhotoOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGESWILLNOTBESAVED: {
        if ("layout/dialog_changes_will_not_be_saved_0".equals(tag)) {
          return new MessageDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_changes_will_not_be_saved is invalid. Received: " + tag);
      }
      // The confirm-style classes are split: ConfirmDialogBinding serves dialog_delete_profile
      // (16) and ConfirmDialogBinding2 serves dialog_no_internet (34). They are distinct classes
      // chosen per layout.
      case  LAYOUT_DIALOGDELETEPROFILE: {
        if ("layout/dialog_delete_profile_0".equals(tag)) {
          return new ConfirmDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEVICEDELETE: {
        if ("layout/dialog_device_delete_0".equals(tag)) {
          return new DeleteDeviceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device_delete is invalid. Received: " + tag);
      }
      // Three layouts use similarly named classes. DeviceInfoBinding2 binds dialog_device_info
      // (18), DeviceInfoBinding binds fragment_connect_info (42), and DeviceInfoBinding3 binds
      // fragment_device_detail (45). Changing one of these cases leaves the other two untouched.
      case  LAYOUT_DIALOGDEVICEINFO: {
        if ("layout/dialog_device_info_0".equals(tag)) {
          return new DeviceInfoBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXIT: {
        if ("layout/dialog_exit_0".equals(tag)) {
          return new ExitDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFILERENAME: {
        if ("layout/dialog_file_rename_0".equals(tag)) {
          return new NameInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_file_rename is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFILERENAMEDESTINATION: {
        if ("layout/dialog_file_rename_destination_0".equals(tag)) {
          return new OptionsDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_file_rename_destination is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFORMATDEVICEMEMORY: {
        if ("layout/dialog_format_device_memory_0".equals(tag)) {
          return new FormatDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_format_device_memory is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGALLERYDELETEFROM: {
        if ("layout/dialog_gallery_delete_from_0".equals(tag)) {
          return new FileTypeFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gallery_delete_from is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGALLERYDELETELOADS: {
        if ("layout/dialog_gallery_delete_loads_0".equals(tag)) {
          return new TitleOkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gallery_delete_loads is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGALLERYFILEINFO: {
        if ("layout/dialog_gallery_file_info_0".equals(tag)) {
          return new FileInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gallery_file_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGALLERYFILTER: {
        if ("layout/dialog_gallery_filter_0".equals(tag)) {
          return new FilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gallery_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGOOGLEPLAYSERVICE: {
        if ("layout/dialog_google_play_service_0".equals(tag)) {
          return new MissingGappsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_google_play_service is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOADMANAGER: {
        if ("layout/dialog_load_manager_0".equals(tag)) {
          return new MainTabsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_load_manager is invalid. Received: " + tag);
      }
      // The login layouts use separate classes: LoginBinding for dialog_login (29), LoginBinding2
      // for dialog_login_flow (31), and PhoneLoginBinding2 for dialog_login_phone (32).
      // PhoneLoginBinding, without the suffix, binds fragment_profile_add_phone (54) in the next
      // range method.
      case  LAYOUT_DIALOGLOGIN: {
        if ("layout/dialog_login_0".equals(tag)) {
          return new LoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGINCODE: {
        if ("layout/dialog_login_code_0".equals(tag)) {
          return new LoginCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGINFLOW: {
        if ("layout/dialog_login_flow_0".equals(tag)) {
          return new LoginBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login_flow is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGINPHONE: {
        if ("layout/dialog_login_phone_0".equals(tag)) {
          return new PhoneLoginBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOUTWARNING: {
        if ("layout/dialog_logout_warning_0".equals(tag)) {
          return new LogoutDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOINTERNET: {
        if ("layout/dialog_no_internet_0".equals(tag)) {
          return new ConfirmDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_no_internet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSIONSDENIED: {
        if ("layout/dialog_permissions_denied_0".equals(tag)) {
          return new ClosingDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permissions_denied is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHAREFILE: {
        if ("layout/dialog_share_file_0".equals(tag)) {
          return new LinkSharingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_file is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIDEOEDITORSAVEFILE: {
        if ("layout/dialog_video_editor_save_file_0".equals(tag)) {
          return new OverwriteOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_editor_save_file is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPLANGSETTINGS: {
        if ("layout/fragment_app_lang_settings_0".equals(tag)) {
          return new RecyclerToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_lang_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLOUD: {
        if ("layout/fragment_cloud_0".equals(tag)) {
          return new MainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud is invalid. Received: " + tag);
      }
      // fragment_connect is the only layout with two accepted tags. The landscape form gets
      // DeviceConnectGuidelineBinding and the default form gets DeviceConnectBinding. Both forms
      // share LAYOUT_FRAGMENTCONNECT and one resource id, so only the tag separates them, and
      // callers receive whichever class the tag selects. The two strings differ, so the order of
      // the checks does not change the outcome.
      case  LAYOUT_FRAGMENTCONNECT: {
        if ("layout-land/fragment_connect_0".equals(tag)) {
          return new DeviceConnectGuidelineBinding(bindingComponent, view);
        }
        if ("layout/fragment_connect_0".equals(tag)) {
          return new DeviceConnectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONNECTBUTTONS: {
        if ("layout/fragment_connect_buttons_0".equals(tag)) {
          return new DeviceActionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connect_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONNECTINFO: {
        if ("layout/fragment_connect_info_0".equals(tag)) {
          return new DeviceInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connect_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONNECTMANUAL: {
        if ("layout/fragment_connect_manual_0".equals(tag)) {
          return new ConnectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connect_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILEDNEWS: {
        if ("layout/fragment_detailed_news_0".equals(tag)) {
          return new NewsDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detailed_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEDETAIL: {
        if ("layout/fragment_device_detail_0".equals(tag)) {
          return new DeviceInfoBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICESETTINGS: {
        if ("layout/fragment_device_settings_0".equals(tag)) {
          return new SettingsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMPTY: {
        if ("layout/fragment_empty_0".equals(tag)) {
          return new FrameLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLAUNCH: {
        if ("layout/fragment_launch_0".equals(tag)) {
          return new FrameContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_launch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOADMANAGERLIST: {
        if ("layout/fragment_load_manager_list_0".equals(tag)) {
          return new LoadManagerListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_load_manager_list is invalid. Received: " + tag);
      }
      // fragment_media_viewer, local id 50, is the last id this method covers. Id 51 is built in
      // createBindingFor51To100, and if passed here it would match no case.
      case  LAYOUT_FRAGMENTMEDIAVIEWER: {
        if ("layout/fragment_media_viewer_0".equals(tag)) {
          return new MainScreenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_viewer is invalid. Received: " + tag);
      }
    }
    // This line is reached only for local ids outside 1 to 50. getDataBinder never passes such ids
    // here, so only a direct caller can get this null.
    return null;
  }

  /**
   * Handles local ids 51 to 100 under the same contract as createBindingFor1To50: an exact tag
   * match gives a new binding, a wrong tag throws IllegalArgumentException, and an id outside the
   * range returns null. Ids 86 and 87 are the only cases here that build their binding from a View
   * array.
   */
  public final ViewDataBinding createBindingFor51To100(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // fragment_news, local id 51, opens this range, since (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTNEWS: {
        if ("layout/fragment_news_0".equals(tag)) {
          return new NewsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYER: {
        if ("layout/fragment_player_0".equals(tag)) {
          return new PlayerControlsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new SettingsUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEADDPHONE: {
        if ("layout/fragment_profile_add_phone_0".equals(tag)) {
          return new PhoneLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_add_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILECITIES: {
        if ("layout/fragment_profile_cities_0".equals(tag)) {
          return new CityListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_cities is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILECOUNTRIES: {
        if ("layout/fragment_profile_countries_0".equals(tag)) {
          return new CountrySelectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_countries is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILENAME: {
        if ("layout/fragment_profile_name_0".equals(tag)) {
          return new SearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_name is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEUNLINK: {
        if ("layout/fragment_profile_unlink_0".equals(tag)) {
          return new SocialLinkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_unlink is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCENEMASTER: {
        if ("layout/fragment_scene_master_0".equals(tag)) {
          return new ContainerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scene_master is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new SettingsBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FrameHolderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPORTDEVICES: {
        if ("layout/fragment_support_devices_0".equals(tag)) {
          return new SupportDevicesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOEDIT: {
        if ("layout/fragment_video_edit_0".equals(tag)) {
          return new VideoPlayerBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOTTOMSHEET: {
        if ("layout/item_bottom_sheet_0".equals(tag)) {
          return new InfoTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCITY: {
        if ("layout/item_city_0".equals(tag)) {
          return new CityItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUNTRY: {
        if ("layout/item_country_0".equals(tag)) {
          return new CountryItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICE: {
        if ("layout/item_device_0".equals(tag)) {
          return new DeviceItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICELOG: {
        if ("layout/item_device_log_0".equals(tag)) {
          return new DeviceLogItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_device_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGALLERYFILE: {
        if ("layout/item_gallery_file_0".equals(tag)) {
          return new VideoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery_file is invalid. Received: " + tag);
      }
      // item_gallery_header is bound by CloudMemoryBindingImpl, while layout_cloud_memory (82) is
      // bound by DownloadProgressBinding, further down. Go by the layout named in the tag, not by
      // the class name.
      case  LAYOUT_ITEMGALLERYHEADER: {
        if ("layout/item_gallery_header_0".equals(tag)) {
          return new CloudMemoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery_header is invalid. Received: " + tag);
      }
      // The two radio-style item classes are split by layout: RadioItemBinding2 binds
      // item_language (71) and RadioItemBinding binds item_profile (78).
      case  LAYOUT_ITEMLANGUAGE: {
        if ("layout/item_language_0".equals(tag)) {
          return new RadioItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOADMANAGERTRANSFER: {
        if ("layout/item_load_manager_transfer_0".equals(tag)) {
          return new FileItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_load_manager_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEDIAVIEWER: {
        if ("layout/item_media_viewer_0".equals(tag)) {
          return new PreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_media_viewer is invalid. Received: " + tag);
      }
      // Three video-related layouts use three classes. VideoPlayerBindingImpl binds
      // item_media_viewer_video (74) here, VideoPlayerBindingImpl2 binds fragment_video_edit (63)
      // above, and PlayerBinding binds layout_video_edit_player (109) in createBindingFor101To121.
      case  LAYOUT_ITEMMEDIAVIEWERVIDEO: {
        if ("layout/item_media_viewer_video_0".equals(tag)) {
          return new VideoPlayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_media_viewer_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWS: {
        if ("layout/item_news_0".equals(tag)) {
          return new NewsItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSMEDIA: {
        if ("layout/item_news_media_0".equals(tag)) {
          return new MediaItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_news_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONBOARDING: {
        if ("layout/item_onboarding_0".equals(tag)) {
          return new ImageTextBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILE: {
        if ("layout/item_profile_0".equals(tag)) {
          return new RadioItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPORTDEVICE: {
        if ("layout/item_support_device_0".equals(tag)) {
          return new DeviceCatalogItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_support_device is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUTOPOWERSETTINGS: {
        if ("layout/layout_auto_power_settings_0".equals(tag)) {
          return new AutoPowerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_auto_power_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCALIBRATIONSETTINGS: {
        if ("layout/layout_calibration_settings_0".equals(tag)) {
          return new CalibrationModeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_calibration_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCLOUDMEMORY: {
        if ("layout/layout_cloud_memory_0".equals(tag)) {
          return new DownloadProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_cloud_memory is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONNECTPOPUP: {
        if ("layout/layout_connect_pop_up_0".equals(tag)) {
          return new AutoConnectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_connect_pop_up is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDATETIMESETTINGS: {
        if ("layout/layout_date_time_settings_0".equals(tag)) {
          return new SyncSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_date_time_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEVELOPER: {
        if ("layout/layout_developer_0".equals(tag)) {
          return new AnalyticsSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_developer is invalid. Received: " + tag);
      }
      // This binding is constructed from a View array, so the single root view is wrapped in a
      // one-element array. The same constructor then serves both getDataBinder overloads. The tag
      // checked is the string the View[] overload checks on views[0], so both entry points accept
      // the same tag and build the same class.
      case  LAYOUT_LAYOUTEMPTYLOADMANAGERLIST: {
        if ("layout/layout_empty_load_manager_list_0".equals(tag)) {
          return new GalleryDownloadBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_empty_load_manager_list is invalid. Received: " + tag);
      }
      // This case wraps the view in the same way for the landscape file. Its tag carries "_land"
      // in the file name under "layout/", not a "layout-land/" prefix, which is why it has its own
      // local id and its own case.
      case  LAYOUT_LAYOUTEMPTYLOADMANAGERLISTLAND: {
        if ("layout/layout_empty_load_manager_list_land_0".equals(tag)) {
          return new GuidelineImageTextBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_empty_load_manager_list_land is invalid. Received: " + tag);
      }
      // Unlike ids 86 and 87, the empty-news placeholders take a single view. The portrait and
      // landscape versions, 88 and 89, are bound by LoadsPlaceholderBinding and
      // LoadsPlaceholderBindingImpl respectively.
      case  LAYOUT_LAYOUTEMPTYNEWS: {
        if ("layout/layout_empty_news_0".equals(tag)) {
          return new LoadsPlaceholderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_news is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYNEWSLAND: {
        if ("layout/layout_empty_news_land_0".equals(tag)) {
          return new LoadsPlaceholderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_news_land is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYSUPPORTDEVICES: {
        if ("layout/layout_empty_support_devices_0".equals(tag)) {
          return new DeviceSupportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_support_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYSUPPORTDEVICESLAND: {
        if ("layout/layout_empty_support_devices_land_0".equals(tag)) {
          return new PlaceholderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_support_devices_land is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFORMATSETTINGS: {
        if ("layout/layout_format_settings_0".equals(tag)) {
          return new FormatItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_format_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGALLERY: {
        if ("layout/layout_gallery_0".equals(tag)) {
          return new MainTabsBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGALLERYFILEINQUEUE: {
        if ("layout/layout_gallery_file_in_queue_0".equals(tag)) {
          return new LoadStateBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_gallery_file_in_queue is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGALLERYFILELOADING: {
        if ("layout/layout_gallery_file_loading_0".equals(tag)) {
          return new ProgressIndicatorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_gallery_file_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGALLERYPAGE: {
        if ("layout/layout_gallery_page_0".equals(tag)) {
          return new GalleryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_gallery_page is invalid. Received: " + tag);
      }
      // The unregistered-gallery placeholder also has portrait and landscape versions as separate
      // files, ids 97 and 98. They are bound by UnregisteredBinding and UnregisteredBinding2, and
      // each tag is checked on its own.
      case  LAYOUT_LAYOUTGALLERYUNREGISTEREDPLACEHOLDER: {
        if ("layout/layout_gallery_unregistered_placeholder_0".equals(tag)) {
          return new UnregisteredBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_gallery_unregistered_placeholder is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGALLERYUNREGISTEREDPLACEHOLDERLANDSCAPE: {
        if ("layout/layout_gallery_unregistered_placeholder_landscape_0".equals(tag)) {
          return new UnregisteredBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_gallery_unregistered_placeholder_landscape is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMAGEBOOSTSETTINGS: {
        if ("layout/layout_image_boost_settings_0".equals(tag)) {
          return new BoostSwitchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_boost_settings is invalid. Received: " + tag);
      }
      // layout_language_settings, local id 100, is the last id this method covers. Id 101 goes to
      // createBindingFor101To121.
      case  LAYOUT_LAYOUTLANGUAGESETTINGS: {
        if ("layout/layout_language_settings_0".equals(tag)) {
          return new NumberPickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_language_settings is invalid. Received: " + tag);
      }
    }
    // This line is reached only for ids outside 51 to 100, which getDataBinder never sends here.
    return null;
  }

  /**
   * Handles local ids 101 to 121, the last 21 layouts, under the same tag-checking contract as the
   * other two range methods. The range is shorter because 121 layouts do not fill a third block of
   * 50.
   */
  public final ViewDataBinding createBindingFor101To121(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // layout_network_error, local id 101, opens this range, since (101 - 1) / 50 = 2.
      case  LAYOUT_LAYOUTNETWORKERROR: {
        if ("layout/layout_network_error_0".equals(tag)) {
          return new TryAgainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_network_error is invalid. Received: " + tag);
      }
      // The landscape network-error layout is a separate file with id 102 and is bound by
      // ConnectionErrorBindingImpl, a different class from the TryAgainBinding used for the
      // portrait form.
      case  LAYOUT_LAYOUTNETWORKERRORLAND: {
        if ("layout/layout_network_error_land_0".equals(tag)) {
          return new ConnectionErrorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_network_error_land is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLAYBACKSPEED: {
        if ("layout/layout_playback_speed_0".equals(tag)) {
          return new PlaybackSpeedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_playback_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROFILESETTINGS: {
        if ("layout/layout_profile_settings_0".equals(tag)) {
          return new ProfilesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGSHEADER: {
        if ("layout/layout_settings_header_0".equals(tag)) {
          return new IconTitleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_settings_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTORAGESETTINGS: {
        if ("layout/layout_storage_settings_0".equals(tag)) {
          return new SaveToBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_storage_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUMLIGHTSETTINGS: {
        if ("layout/layout_sumlight_settings_0".equals(tag)) {
          return new SwitchRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sumlight_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUNITSSETTINGS: {
        if ("layout/layout_units_settings_0".equals(tag)) {
          return new UnitsSelectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_units_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIDEOEDITPLAYER: {
        if ("layout/layout_video_edit_player_0".equals(tag)) {
          return new PlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_edit_player is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWEAPONINCLINESETTINGS: {
        if ("layout/layout_weapon_incline_settings_0".equals(tag)) {
          return new WeaponInclineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_weapon_incline_settings is invalid. Received: " + tag);
      }
      // The error and success toasts are separate layouts, 111 and 112, bound by ToastBinding and
      // ToastBindingImpl. A success-toast view reported with the error-toast layout id throws
      // here, because its tag names the other file.
      case  LAYOUT_TOASTERROR: {
        if ("layout/toast_error_0".equals(tag)) {
          return new ToastBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toast_error is invalid. Received: " + tag);
      }
      case  LAYOUT_TOASTSUCCESS: {
        if ("layout/toast_success_0".equals(tag)) {
          return new ToastBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toast_success is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBADGE: {
        if ("layout/view_badge_0".equals(tag)) {
          return new CloudImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_badge is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIAGNOSTIC: {
        if ("layout/view_diagnostic_0".equals(tag)) {
          return new FramesChartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_diagnostic is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWGALLERYSPINNER: {
        if ("layout/view_gallery_spinner_0".equals(tag)) {
          return new TitleSubtitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_gallery_spinner is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPARAMANALYTIC: {
        if ("layout/view_param_analytic_0".equals(tag)) {
          return new CardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_param_analytic is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPARAMIR: {
        if ("layout/view_param_ir_0".equals(tag)) {
          return new IrStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_param_ir is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPARAMSTEPED: {
        if ("layout/view_param_steped_0".equals(tag)) {
          return new SeekbarParamBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_param_steped is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPARAMVALUED: {
        if ("layout/view_param_valued_0".equals(tag)) {
          return new ParameterListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_param_valued is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPARAMVALUEDITEM: {
        if ("layout/view_param_valued_item_0".equals(tag)) {
          return new ParameterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_param_valued_item is invalid. Received: " + tag);
      }
      // view_param_valued_item_long, local id 121, is the highest id in the table and the final
      // case in this method.
      case  LAYOUT_VIEWPARAMVALUEDITEMLONG: {
        if ("layout/view_param_valued_item_long_0".equals(tag)) {
          return new ParameterValueBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_param_valued_item_long is invalid. Received: " + tag);
      }
    }
    // This line is reached only for ids outside 101 to 121, which getDataBinder never sends here.
    return null;
  }

  /**
   * Maps tag strings back to resource ids for getLayoutId. Because it is a nested class, the
   * HashMap and its static initializer are built on first access to sKeys, not when the outer
   * class is initialized.
   */
  public static class InnerLayoutIdLookup {
    /**
     * It holds 122 entries: one per layout, plus the extra landscape tag for fragment_connect.
     * That extra tag is why it has one more entry than INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(122);

    static {
      // Every key here is the exact tag text that a case in the range methods compares against. A
      // tag string changed in one place must be changed in the other. Otherwise getLayoutId would
      // resolve a tag that getDataBinder rejects, or return 0 for a tag that getDataBinder
      // accepts.
      sKeys.put("layout/activity_app_lang_settings_0", R.layout.activity_app_lang_settings);
      sKeys.put("layout/activity_device_0", R.layout.activity_device);
      sKeys.put("layout/activity_device_detail_0", R.layout.activity_device_detail);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_media_viewer_0", R.layout.activity_media_viewer);
      sKeys.put("layout/activity_news_0", R.layout.activity_news);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_support_devices_0", R.layout.activity_support_devices);
      sKeys.put("layout/activity_sync_settings_0", R.layout.activity_sync_settings);
      sKeys.put("layout/activity_web_viewer_0", R.layout.activity_web_viewer);
      sKeys.put("layout/dialog_analytic_0", R.layout.dialog_analytic);
      sKeys.put("layout/dialog_beta_test_0", R.layout.dialog_beta_test);
      sKeys.put("layout/dialog_change_photo_0", R.layout.dialog_change_photo);
      sKeys.put("layout/dialog_changes_will_not_be_saved_0", R.layout.dialog_changes_will_not_be_saved);
      sKeys.put("layout/dialog_delete_profile_0", R.layout.dialog_delete_profile);
      sKeys.put("layout/dialog_device_delete_0", R.layout.dialog_device_delete);
      sKeys.put("layout/dialog_device_info_0", R.layout.dialog_device_info);
      sKeys.put("layout/dialog_exit_0", R.layout.dialog_exit);
      sKeys.put("layout/dialog_file_rename_0", R.layout.dialog_file_rename);
      sKeys.put("layout/dialog_file_rename_destination_0", R.layout.dialog_file_rename_destination);
      sKeys.put("layout/dialog_format_device_memory_0", R.layout.dialog_format_device_memory);
      sKeys.put("layout/dialog_gallery_delete_from_0", R.layout.dialog_gallery_delete_from);
      sKeys.put("layout/dialog_gallery_delete_loads_0", R.layout.dialog_gallery_delete_loads);
      sKeys.put("layout/dialog_gallery_file_info_0", R.layout.dialog_gallery_file_info);
      sKeys.put("layout/dialog_gallery_filter_0", R.layout.dialog_gallery_filter);
      sKeys.put("layout/dialog_google_play_service_0", R.layout.dialog_google_play_service);
      sKeys.put("layout/dialog_load_manager_0", R.layout.dialog_load_manager);
      sKeys.put("layout/dialog_login_0", R.layout.dialog_login);
      sKeys.put("layout/dialog_login_code_0", R.layout.dialog_login_code);
      sKeys.put("layout/dialog_login_flow_0", R.layout.dialog_login_flow);
      sKeys.put("layout/dialog_login_phone_0", R.layout.dialog_login_phone);
      sKeys.put("layout/dialog_logout_warning_0", R.layout.dialog_logout_warning);
      sKeys.put("layout/dialog_no_internet_0", R.layout.dialog_no_internet);
      sKeys.put("layout/dialog_permissions_denied_0", R.layout.dialog_permissions_denied);
      sKeys.put("layout/dialog_share_file_0", R.layout.dialog_share_file);
      sKeys.put("layout/dialog_video_editor_save_file_0", R.layout.dialog_video_editor_save_file);
      sKeys.put("layout/fragment_app_lang_settings_0", R.layout.fragment_app_lang_settings);
      sKeys.put("layout/fragment_cloud_0", R.layout.fragment_cloud);
      // Two keys map to one value. getLayoutId returns R.layout.fragment_connect for either
      // configuration, and getDataBinder then reads the tag again to choose between
      // DeviceConnectGuidelineBinding and DeviceConnectBinding.
      sKeys.put("layout-land/fragment_connect_0", R.layout.fragment_connect);
      sKeys.put("layout/fragment_connect_0", R.layout.fragment_connect);
      sKeys.put("layout/fragment_connect_buttons_0", R.layout.fragment_connect_buttons);
      sKeys.put("layout/fragment_connect_info_0", R.layout.fragment_connect_info);
      sKeys.put("layout/fragment_connect_manual_0", R.layout.fragment_connect_manual);
      sKeys.put("layout/fragment_detailed_news_0", R.layout.fragment_detailed_news);
      sKeys.put("layout/fragment_device_detail_0", R.layout.fragment_device_detail);
      sKeys.put("layout/fragment_device_settings_0", R.layout.fragment_device_settings);
      sKeys.put("layout/fragment_empty_0", R.layout.fragment_empty);
      sKeys.put("layout/fragment_launch_0", R.layout.fragment_launch);
      sKeys.put("layout/fragment_load_manager_list_0", R.layout.fragment_load_manager_list);
      sKeys.put("layout/fragment_media_viewer_0", R.layout.fragment_media_viewer);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_player_0", R.layout.fragment_player);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_add_phone_0", R.layout.fragment_profile_add_phone);
      sKeys.put("layout/fragment_profile_cities_0", R.layout.fragment_profile_cities);
      sKeys.put("layout/fragment_profile_countries_0", R.layout.fragment_profile_countries);
      sKeys.put("layout/fragment_profile_name_0", R.layout.fragment_profile_name);
      sKeys.put("layout/fragment_profile_unlink_0", R.layout.fragment_profile_unlink);
      sKeys.put("layout/fragment_scene_master_0", R.layout.fragment_scene_master);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_support_devices_0", R.layout.fragment_support_devices);
      sKeys.put("layout/fragment_video_edit_0", R.layout.fragment_video_edit);
      sKeys.put("layout/item_bottom_sheet_0", R.layout.item_bottom_sheet);
      sKeys.put("layout/item_city_0", R.layout.item_city);
      sKeys.put("layout/item_country_0", R.layout.item_country);
      sKeys.put("layout/item_device_0", R.layout.item_device);
      sKeys.put("layout/item_device_log_0", R.layout.item_device_log);
      sKeys.put("layout/item_gallery_file_0", R.layout.item_gallery_file);
      sKeys.put("layout/item_gallery_header_0", R.layout.item_gallery_header);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_load_manager_transfer_0", R.layout.item_load_manager_transfer);
      sKeys.put("layout/item_media_viewer_0", R.layout.item_media_viewer);
      sKeys.put("layout/item_media_viewer_video_0", R.layout.item_media_viewer_video);
      sKeys.put("layout/item_news_0", R.layout.item_news);
      sKeys.put("layout/item_news_media_0", R.layout.item_news_media);
      sKeys.put("layout/item_onboarding_0", R.layout.item_onboarding);
      sKeys.put("layout/item_profile_0", R.layout.item_profile);
      sKeys.put("layout/item_support_device_0", R.layout.item_support_device);
      sKeys.put("layout/layout_auto_power_settings_0", R.layout.layout_auto_power_settings);
      sKeys.put("layout/layout_calibration_settings_0", R.layout.layout_calibration_settings);
      sKeys.put("layout/layout_cloud_memory_0", R.layout.layout_cloud_memory);
      sKeys.put("layout/layout_connect_pop_up_0", R.layout.layout_connect_pop_up);
      sKeys.put("layout/layout_date_time_settings_0", R.layout.layout_date_time_settings);
      sKeys.put("layout/layout_developer_0", R.layout.layout_developer);
      // These two keys belong to the layouts that also have multi-view bindings. The tag resolved
      // here must match the one checked on views[0] in the View[] overload, as well as the one in
      // createBindingFor51To100.
      sKeys.put("layout/layout_empty_load_manager_list_0", R.layout.layout_empty_load_manager_list);
      sKeys.put("layout/layout_empty_load_manager_list_land_0", R.layout.layout_empty_load_manager_list_land);
      sKeys.put("layout/layout_empty_news_0", R.layout.layout_empty_news);
      sKeys.put("layout/layout_empty_news_land_0", R.layout.layout_empty_news_land);
      sKeys.put("layout/layout_empty_support_devices_0", R.layout.layout_empty_support_devices);
      sKeys.put("layout/layout_empty_support_devices_land_0", R.layout.layout_empty_support_devices_land);
      sKeys.put("layout/layout_format_settings_0", R.layout.layout_format_settings);
      sKeys.put("layout/layout_gallery_0", R.layout.layout_gallery);
      sKeys.put("layout/layout_gallery_file_in_queue_0", R.layout.layout_gallery_file_in_queue);
      sKeys.put("layout/layout_gallery_file_loading_0", R.layout.layout_gallery_file_loading);
      sKeys.put("layout/layout_gallery_page_0", R.layout.layout_gallery_page);
      sKeys.put("layout/layout_gallery_unregistered_placeholder_0", R.layout.layout_gallery_unregistered_placeholder);
      sKeys.put("layout/layout_gallery_unregistered_placeholder_landscape_0", R.layout.layout_gallery_unregistered_placeholder_landscape);
      sKeys.put("layout/layout_image_boost_settings_0", R.layout.layout_image_boost_settings);
      sKeys.put("layout/layout_language_settings_0", R.layout.layout_language_settings);
      sKeys.put("layout/layout_network_error_0", R.layout.layout_network_error);
      sKeys.put("layout/layout_network_error_land_0", R.layout.layout_network_error_land);
      sKeys.put("layout/layout_playback_speed_0", R.layout.layout_playback_speed);
      sKeys.put("layout/layout_profile_settings_0", R.layout.layout_profile_settings);
      sKeys.put("layout/layout_settings_header_0", R.layout.layout_settings_header);
      sKeys.put("layout/layout_storage_settings_0", R.layout.layout_storage_settings);
      sKeys.put("layout/layout_sumlight_settings_0", R.layout.layout_sumlight_settings);
      sKeys.put("layout/layout_units_settings_0", R.layout.layout_units_settings);
      sKeys.put("layout/layout_video_edit_player_0", R.layout.layout_video_edit_player);
      sKeys.put("layout/layout_weapon_incline_settings_0", R.layout.layout_weapon_incline_settings);
      sKeys.put("layout/toast_error_0", R.layout.toast_error);
      sKeys.put("layout/toast_success_0", R.layout.toast_success);
      sKeys.put("layout/view_badge_0", R.layout.view_badge);
      sKeys.put("layout/view_diagnostic_0", R.layout.view_diagnostic);
      sKeys.put("layout/view_gallery_spinner_0", R.layout.view_gallery_spinner);
      sKeys.put("layout/view_param_analytic_0", R.layout.view_param_analytic);
      sKeys.put("layout/view_param_ir_0", R.layout.view_param_ir);
      sKeys.put("layout/view_param_steped_0", R.layout.view_param_steped);
      sKeys.put("layout/view_param_valued_0", R.layout.view_param_valued);
      sKeys.put("layout/view_param_valued_item_0", R.layout.view_param_valued_item);
      // This is the last key, matching local id 121. The count of keys here equals the puts in
      // INTERNAL_LAYOUT_ID_LOOKUP plus one, for the fragment_connect landscape tag.
      sKeys.put("layout/view_param_valued_item_long_0", R.layout.view_param_valued_item_long);
    }
  }

  /**
   * Maps property ids to names for convertBrIdToString. As with InnerLayoutIdLookup, being nested
   * means the array is filled on first access to names rather than when the outer class is
   * initialized.
   */
  public static class PropertyNameLookup {
    /**
     * The initial capacity of 71 matches the puts below, which use every id from 0 to 70 with no
     * gaps.
     */
    public static final SparseArray<String> names = new SparseArray<>(71);

    static {
      // Id 0 is "_all", the data binding library's name for a change that covers every property.
      // It stays at 0 so that a name lookup for that id agrees with the library.
      names.put(0, "_all");
      // Each key must be unique. A second put with a key already present replaces the earlier name
      // in the SparseArray, so one of the two properties would then print under the wrong name.
      names.put(1, "autoConnectEnabled");
      names.put(2, "autoConnectFieldVisible");
      names.put(3, "automaticUpdateEnabled");
      names.put(4, "avatarUrl");
      names.put(5, "birthday");
      names.put(6, "brandName");
      names.put(7, "button");
      names.put(8, "chosen");
      names.put(9, "city");
      names.put(10, "clickListener");
      names.put(11, "cloudMemoryStats");
      names.put(12, "cloudSync");
      names.put(13, "cloudSyncDeleteLocal");
      names.put(14, "cloudSyncWiFi");
      names.put(15, "country");
      names.put(16, "currentDevice");
      names.put(17, "currentUser");
      names.put(18, "data");
      names.put(19, "decorator");
      names.put(20, "deleteCurrent");
      names.put(21, "device");
      names.put(22, "deviceDescription");
      names.put(23, "deviceName");
      names.put(24, "deviceStatus");
      names.put(25, "deviceSubtitle");
      names.put(26, "devicesVisible");
      names.put(27, "file");
      names.put(28, "galleryViewModel");
      names.put(29, "hardwareVersion");
      names.put(30, "hasError");
      names.put(31, "hasPhoto");
      names.put(32, "isActiveType");
      names.put(33, "isNotSupportedDevice");
      names.put(34, "isPlaceholderVisible");
      names.put(35, "item");
      names.put(36, "loadState");
      names.put(37, "loginClickListener");
      names.put(38, "magnification");
      names.put(39, "memoryStats");
      names.put(40, "name");
      names.put(41, "news");
      names.put(42, "numberOfFilesToDelete");
      names.put(43, "onClickListener");
      names.put(44, "orientation");
      names.put(45, "parameter");
      names.put(46, "profileName");
      names.put(47, "progress");
      names.put(48, "recording");
      names.put(49, "recordingWithAudio");
      names.put(50, "repoType");
      names.put(51, "saveToDevice");
      names.put(52, "serialNumber");
      names.put(53, "settings");
      names.put(54, "shareUrl");
      names.put(55, "showGraphics");
      names.put(56, "showLog");
      names.put(57, "softwareUpdateState");
      names.put(58, "softwareVersion");
      names.put(59, "sources");
      names.put(60, "timeFormatSupport");
      names.put(61, "title");
      names.put(62, "transfer");
      names.put(63, "user");
      names.put(64, "userStatus");
      names.put(65, "validator");
      names.put(66, "value");
      names.put(67, "viewModel");
      names.put(68, "vm");
      names.put(69, "vmDeviceStatus");
      // selectionCallback has the highest id, 70. convertBrIdToString returns null for 71 and
      // above, and for any id that has no put here.
      names.put(70, "selectionCallback");
    }
  }
}
