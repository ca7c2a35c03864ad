package com.yukon.streamvision2;

/**
 * Data-binding property ids of this app: 0 to 67 are the ids the layout mapper names in
 * by.pellarex.streamvision.DataBinderMapperImpl.PropertyNameLookup (the binding classes use them as
 * numbers); vm, vmDeviceStatus and selectionCallback are the ids the screens set that the table lacks.
 */
public class BR {
  public static final int _all = 0;
  public static final int autoConnectEnabled = 1;
  public static final int autoConnectFieldVisible = 2;
  public static final int automaticUpdateEnabled = 3;
  public static final int avatarUrl = 4;
  public static final int birthday = 5;
  public static final int brandName = 6;
  public static final int button = 7;
  public static final int chosen = 8;
  public static final int city = 9;
  public static final int clickListener = 10;
  public static final int cloudMemoryStats = 11;
  public static final int cloudSync = 12;
  public static final int cloudSyncDeleteLocal = 13;
  public static final int cloudSyncWiFi = 14;
  public static final int country = 15;
  public static final int currentDevice = 16;
  public static final int currentUser = 17;
  public static final int data = 18;
  public static final int decorator = 19;
  public static final int deleteCurrent = 20;
  public static final int device = 21;
  public static final int deviceDescription = 22;
  public static final int deviceName = 23;
  public static final int deviceStatus = 24;
  public static final int deviceSubtitle = 25;
  public static final int devicesVisible = 26;
  public static final int file = 27;
  public static final int galleryViewModel = 28;
  public static final int hardwareVersion = 29;
  public static final int hasError = 30;
  public static final int hasPhoto = 31;
  public static final int isActiveType = 32;
  public static final int isNotSupportedDevice = 33;
  public static final int isPlaceholderVisible = 34;
  public static final int item = 35;
  public static final int loadState = 36;
  public static final int loginClickListener = 37;
  public static final int magnification = 38;
  public static final int memoryStats = 39;
  public static final int name = 40;
  public static final int news = 41;
  public static final int numberOfFilesToDelete = 42;
  public static final int onClickListener = 43;
  public static final int orientation = 44;
  public static final int parameter = 45;
  public static final int profileName = 46;
  public static final int progress = 47;
  public static final int recording = 48;
  public static final int recordingWithAudio = 49;
  public static final int repoType = 50;
  public static final int saveToDevice = 51;
  public static final int serialNumber = 52;
  public static final int settings = 53;
  public static final int shareUrl = 54;
  public static final int showGraphics = 55;
  public static final int showLog = 56;
  public static final int softwareUpdateState = 57;
  public static final int softwareVersion = 58;
  public static final int sources = 59;
  public static final int timeFormatSupport = 60;
  public static final int title = 61;
  public static final int transfer = 62;
  public static final int user = 63;
  public static final int userStatus = 64;
  public static final int validator = 65;
  public static final int value = 66;
  public static final int viewModel = 67;
  public static final int vm = 68;
  public static final int vmDeviceStatus = 69;
  public static final int selectionCallback = 70;
}
