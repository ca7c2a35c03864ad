package by.pellarex.devices.db;

import android.os.Build;

import c.z.d0;
import c.z.f1.g_2;
import c.z.f1.h_2;
import c.z.k0;
import c.z.v0;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Schema for five tables and two views. Rows are linked device ← device_user ← device_sync by
 * foreign keys that cascade on delete. device_catalog and firmware are joined only by matching
 * values, with no constraint.
 */
@SuppressWarnings({"unchecked", "cast"})
public final class DeviceDatabase_Impl extends DeviceDatabase {
  // Volatile so a thread that sees a non-null reference also sees the fully built DAO. deviceDao()
  // relies on this for its unlocked first check.
  private volatile DeviceDao _deviceDao;

  @Override
  public c.b0.a.c_2 createOpenHelper(d0 config) {
    final v0 _openCallback = new v0(config, new v0.a(31) {
      @Override
      public void createAllTables(c.b0.a.b_2 _db) {
        // Tables are created parent before child: device, then device_user, which references it,
        // then device_sync, which references device_user. The two views come after every table
        // they read.
        _db.C("CREATE TABLE IF NOT EXISTS `device` (`serial` TEXT NOT NULL, `sku` TEXT NOT NULL, `softwareVersion` TEXT NOT NULL, `hardwareVersion` TEXT NOT NULL, `apiVersion` TEXT NOT NULL, `magnification` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`serial`))");
        _db.C("CREATE UNIQUE INDEX IF NOT EXISTS `index_device_serial` ON `device` (`serial`)");
        _db.C("CREATE INDEX IF NOT EXISTS `index_device_sku` ON `device` (`sku`)");
        _db.C("CREATE TABLE IF NOT EXISTS `device_catalog` (`sku` TEXT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT NOT NULL, `description` TEXT NOT NULL, `localImagePath` TEXT NOT NULL, `globalImageUri` TEXT NOT NULL, `image3d` TEXT NOT NULL, `type` TEXT NOT NULL, `supported` INTEGER NOT NULL, PRIMARY KEY(`sku`))");
        _db.C("CREATE UNIQUE INDEX IF NOT EXISTS `index_device_catalog_sku` ON `device_catalog` (`sku`)");
        // The composite key (userId, deviceSerial) lets one device be linked to several users.
        // Deleting a device removes its links here, and those removals cascade on to device_sync.
        // The cascade only fires while foreign_keys is on, which onOpen sets.
        _db.C("CREATE TABLE IF NOT EXISTS `device_user` (`userId` TEXT NOT NULL, `deviceSerial` TEXT NOT NULL, `connectionDate` TEXT NOT NULL, `ssid` TEXT, `autoConnect` INTEGER NOT NULL, `autoDownloadFirmware` INTEGER NOT NULL, PRIMARY KEY(`userId`, `deviceSerial`), FOREIGN KEY(`deviceSerial`) REFERENCES `device`(`serial`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.C("CREATE UNIQUE INDEX IF NOT EXISTS `index_device_user_deviceSerial_userId` ON `device_user` (`deviceSerial`, `userId`)");
        _db.C("CREATE INDEX IF NOT EXISTS `index_device_user_connectionDate` ON `device_user` (`connectionDate`)");
        _db.C("CREATE INDEX IF NOT EXISTS `index_device_user_ssid` ON `device_user` (`ssid`)");
        _db.C("CREATE TABLE IF NOT EXISTS `device_sync` (`syncUserId` TEXT NOT NULL, `syncDeviceSerial` TEXT NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`syncUserId`, `syncDeviceSerial`), FOREIGN KEY(`syncUserId`, `syncDeviceSerial`) REFERENCES `device_user`(`userId`, `deviceSerial`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.C("CREATE UNIQUE INDEX IF NOT EXISTS `index_device_sync_syncUserId_syncDeviceSerial` ON `device_sync` (`syncUserId`, `syncDeviceSerial`)");
        _db.C("CREATE INDEX IF NOT EXISTS `index_device_sync_state` ON `device_sync` (`state`)");
        _db.C("CREATE TABLE IF NOT EXISTS `firmware` (`deviceFwSerial` TEXT NOT NULL, `sku` TEXT NOT NULL, `version` TEXT NOT NULL, `description` TEXT NOT NULL, `checksum` TEXT NOT NULL, `size` INTEGER NOT NULL, `downloadUrl` TEXT NOT NULL, `localPath` TEXT, PRIMARY KEY(`deviceFwSerial`, `version`))");
        // SQLite treats NULLs as distinct in a unique index. Any number of firmware rows may have
        // no localPath, but no two rows may share the same non-null path.
        _db.C("CREATE UNIQUE INDEX IF NOT EXISTS `index_firmware_localPath` ON `firmware` (`localPath`)");
        _db.C("CREATE UNIQUE INDEX IF NOT EXISTS `index_firmware_deviceFwSerial_version` ON `firmware` (`deviceFwSerial`, `version`)");
        _db.C("CREATE INDEX IF NOT EXISTS `index_firmware_sku_version` ON `firmware` (`sku`, `version`)");
        // Grouping by serial, state and userId yields one row per device, user and sync state.
        _db.C("CREATE VIEW `device_sync_view` AS SELECT device.*, user.*, sync.state FROM device, device_user as user, device_sync as sync WHERE user.deviceSerial == device.serial AND sync.syncUserId == user.userId AND sync.syncDeviceSerial == user.deviceSerial GROUP BY device.serial, sync.state, user.userId");
        // The inner join drops devices with no device_user row. The left joins keep devices that
        // have no catalog entry or firmware, with NULL columns. A device with several firmware
        // versions appears once per version. A device is excluded for every user as soon as any of
        // its sync rows has state 'DELETE'.
        _db.C("CREATE VIEW `device_info_view` AS select * from device join device_user on device_user.deviceSerial = device.serial left join device_catalog on device.sku = device_catalog.sku left join firmware on firmware.deviceFwSerial = device.serial WHERE serial NOT IN (SELECT deviceSerial FROM device_sync, device_user WHERE device_sync.state = 'DELETE' AND device_sync.syncUserId == device_user.userId AND device_sync.syncDeviceSerial == device_user.deviceSerial)");
        _db.C("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This value is the same string passed as the first of the two strings after the callback.
        // Change both together.
        _db.C("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c1a736aa9f8c29bc40b9d26d0303362')");
      }

      @Override
      public void dropAllTables(c.b0.a.b_2 _db) {
        _db.C("DROP TABLE IF EXISTS `device`");
        _db.C("DROP TABLE IF EXISTS `device_catalog`");
        _db.C("DROP TABLE IF EXISTS `device_user`");
        _db.C("DROP TABLE IF EXISTS `device_sync`");
        _db.C("DROP TABLE IF EXISTS `firmware`");
        // Views are dropped after the tables they read, so for that moment they name tables that
        // no longer exist.
        _db.C("DROP VIEW IF EXISTS `device_sync_view`");
        _db.C("DROP VIEW IF EXISTS `device_info_view`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      public void onCreate(c.b0.a.b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onOpen(c.b0.a.b_2 _db) {
        mDatabase = _db;
        // SQLite keeps foreign_keys per connection and starts with it off. It is set on every open
        // so that the ON DELETE CASCADE rules take effect.
        _db.C("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(c.b0.a.b_2 _db) {
        c.z.f1.c_2.b(_db);
      }

      @Override
      public void onPostMigrate(c.b0.a.b_2 _db) {
      }

      // Checks tables in a fixed order and returns at the first mismatch. A failure message
      // therefore describes only one table, even when several differ.
      @Override
      public v0.b_2 onValidateSchema(c.b0.a.b_2 _db) {
        final HashMap<String, g_2.a> _columnsDevice = new HashMap<String, g_2.a>(7);
        _columnsDevice.put("serial", new g_2.a("serial", "TEXT", true, 1, null, 1));
        _columnsDevice.put("sku", new g_2.a("sku", "TEXT", true, 0, null, 1));
        _columnsDevice.put("softwareVersion", new g_2.a("softwareVersion", "TEXT", true, 0, null, 1));
        _columnsDevice.put("hardwareVersion", new g_2.a("hardwareVersion", "TEXT", true, 0, null, 1));
        _columnsDevice.put("apiVersion", new g_2.a("apiVersion", "TEXT", true, 0, null, 1));
        _columnsDevice.put("magnification", new g_2.a("magnification", "TEXT", true, 0, null, 1));
        _columnsDevice.put("type", new g_2.a("type", "TEXT", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysDevice = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesDevice = new HashSet<g_2.d_2>(2);
        _indicesDevice.add(new g_2.d_2("index_device_serial", true, Arrays.asList("serial")));
        _indicesDevice.add(new g_2.d_2("index_device_sku", false, Arrays.asList("sku")));
        final g_2 _infoDevice = new g_2("device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        final g_2 _existingDevice = g_2.a(_db, "device");
        if (!_infoDevice.equals(_existingDevice)) {
          return new v0.b_2(false, "device(by.pellarex.devices.db.DeviceModel).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        final HashMap<String, g_2.a> _columnsDeviceCatalog = new HashMap<String, g_2.a>(9);
        _columnsDeviceCatalog.put("sku", new g_2.a("sku", "TEXT", true, 1, null, 1));
        _columnsDeviceCatalog.put("name", new g_2.a("name", "TEXT", true, 0, null, 1));
        _columnsDeviceCatalog.put("brand", new g_2.a("brand", "TEXT", true, 0, null, 1));
        _columnsDeviceCatalog.put("description", new g_2.a("description", "TEXT", true, 0, null, 1));
        _columnsDeviceCatalog.put("localImagePath", new g_2.a("localImagePath", "TEXT", true, 0, null, 1));
        _columnsDeviceCatalog.put("globalImageUri", new g_2.a("globalImageUri", "TEXT", true, 0, null, 1));
        _columnsDeviceCatalog.put("image3d", new g_2.a("image3d", "TEXT", true, 0, null, 1));
        _columnsDeviceCatalog.put("type", new g_2.a("type", "TEXT", true, 0, null, 1));
        _columnsDeviceCatalog.put("supported", new g_2.a("supported", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysDeviceCatalog = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesDeviceCatalog = new HashSet<g_2.d_2>(1);
        _indicesDeviceCatalog.add(new g_2.d_2("index_device_catalog_sku", true, Arrays.asList("sku")));
        final g_2 _infoDeviceCatalog = new g_2("device_catalog", _columnsDeviceCatalog, _foreignKeysDeviceCatalog, _indicesDeviceCatalog);
        final g_2 _existingDeviceCatalog = g_2.a(_db, "device_catalog");
        if (!_infoDeviceCatalog.equals(_existingDeviceCatalog)) {
          return new v0.b_2(false, "device_catalog(by.pellarex.devices.db.DeviceCatalogModel).\n"
                  + " Expected:\n" + _infoDeviceCatalog + "\n"
                  + " Found:\n" + _existingDeviceCatalog);
        }
        final HashMap<String, g_2.a> _columnsDeviceUser = new HashMap<String, g_2.a>(6);
        _columnsDeviceUser.put("userId", new g_2.a("userId", "TEXT", true, 1, null, 1));
        _columnsDeviceUser.put("deviceSerial", new g_2.a("deviceSerial", "TEXT", true, 2, null, 1));
        _columnsDeviceUser.put("connectionDate", new g_2.a("connectionDate", "TEXT", true, 0, null, 1));
        // ssid and localPath are the only entries marked false. They match the only columns
        // declared without NOT NULL.
        _columnsDeviceUser.put("ssid", new g_2.a("ssid", "TEXT", false, 0, null, 1));
        _columnsDeviceUser.put("autoConnect", new g_2.a("autoConnect", "INTEGER", true, 0, null, 1));
        _columnsDeviceUser.put("autoDownloadFirmware", new g_2.a("autoDownloadFirmware", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysDeviceUser = new HashSet<g_2.b_2>(1);
        // "CASCADE" then "NO ACTION" mirror ON DELETE CASCADE and ON UPDATE NO ACTION in the
        // CREATE statement.
        _foreignKeysDeviceUser.add(new g_2.b_2("device", "CASCADE", "NO ACTION", Arrays.asList("deviceSerial"), Arrays.asList("serial")));
        final HashSet<g_2.d_2> _indicesDeviceUser = new HashSet<g_2.d_2>(3);
        _indicesDeviceUser.add(new g_2.d_2("index_device_user_deviceSerial_userId", true, Arrays.asList("deviceSerial", "userId")));
        _indicesDeviceUser.add(new g_2.d_2("index_device_user_connectionDate", false, Arrays.asList("connectionDate")));
        _indicesDeviceUser.add(new g_2.d_2("index_device_user_ssid", false, Arrays.asList("ssid")));
        final g_2 _infoDeviceUser = new g_2("device_user", _columnsDeviceUser, _foreignKeysDeviceUser, _indicesDeviceUser);
        final g_2 _existingDeviceUser = g_2.a(_db, "device_user");
        if (!_infoDeviceUser.equals(_existingDeviceUser)) {
          return new v0.b_2(false, "device_user(by.pellarex.devices.db.DeviceUserModel).\n"
                  + " Expected:\n" + _infoDeviceUser + "\n"
                  + " Found:\n" + _existingDeviceUser);
        }
        final HashMap<String, g_2.a> _columnsDeviceSync = new HashMap<String, g_2.a>(3);
        _columnsDeviceSync.put("syncUserId", new g_2.a("syncUserId", "TEXT", true, 1, null, 1));
        _columnsDeviceSync.put("syncDeviceSerial", new g_2.a("syncDeviceSerial", "TEXT", true, 2, null, 1));
        _columnsDeviceSync.put("state", new g_2.a("state", "TEXT", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysDeviceSync = new HashSet<g_2.b_2>(1);
        _foreignKeysDeviceSync.add(new g_2.b_2("device_user", "CASCADE", "NO ACTION", Arrays.asList("syncUserId", "syncDeviceSerial"), Arrays.asList("userId", "deviceSerial")));
        final HashSet<g_2.d_2> _indicesDeviceSync = new HashSet<g_2.d_2>(2);
        _indicesDeviceSync.add(new g_2.d_2("index_device_sync_syncUserId_syncDeviceSerial", true, Arrays.asList("syncUserId", "syncDeviceSerial")));
        _indicesDeviceSync.add(new g_2.d_2("index_device_sync_state", false, Arrays.asList("state")));
        final g_2 _infoDeviceSync = new g_2("device_sync", _columnsDeviceSync, _foreignKeysDeviceSync, _indicesDeviceSync);
        final g_2 _existingDeviceSync = g_2.a(_db, "device_sync");
        if (!_infoDeviceSync.equals(_existingDeviceSync)) {
          return new v0.b_2(false, "device_sync(by.pellarex.devices.db.DeviceSyncModel).\n"
                  + " Expected:\n" + _infoDeviceSync + "\n"
                  + " Found:\n" + _existingDeviceSync);
        }
        final HashMap<String, g_2.a> _columnsFirmware = new HashMap<String, g_2.a>(8);
        _columnsFirmware.put("deviceFwSerial", new g_2.a("deviceFwSerial", "TEXT", true, 1, null, 1));
        _columnsFirmware.put("sku", new g_2.a("sku", "TEXT", true, 0, null, 1));
        _columnsFirmware.put("version", new g_2.a("version", "TEXT", true, 2, null, 1));
        _columnsFirmware.put("description", new g_2.a("description", "TEXT", true, 0, null, 1));
        _columnsFirmware.put("checksum", new g_2.a("checksum", "TEXT", true, 0, null, 1));
        _columnsFirmware.put("size", new g_2.a("size", "INTEGER", true, 0, null, 1));
        _columnsFirmware.put("downloadUrl", new g_2.a("downloadUrl", "TEXT", true, 0, null, 1));
        _columnsFirmware.put("localPath", new g_2.a("localPath", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysFirmware = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesFirmware = new HashSet<g_2.d_2>(3);
        _indicesFirmware.add(new g_2.d_2("index_firmware_localPath", true, Arrays.asList("localPath")));
        _indicesFirmware.add(new g_2.d_2("index_firmware_deviceFwSerial_version", true, Arrays.asList("deviceFwSerial", "version")));
        _indicesFirmware.add(new g_2.d_2("index_firmware_sku_version", false, Arrays.asList("sku", "version")));
        final g_2 _infoFirmware = new g_2("firmware", _columnsFirmware, _foreignKeysFirmware, _indicesFirmware);
        final g_2 _existingFirmware = g_2.a(_db, "firmware");
        if (!_infoFirmware.equals(_existingFirmware)) {
          return new v0.b_2(false, "firmware(by.pellarex.devices.db.FirmwareModel).\n"
                  + " Expected:\n" + _infoFirmware + "\n"
                  + " Found:\n" + _existingFirmware);
        }
        // Keep this SQL identical to the CREATE VIEW text in createAllTables.
        final h_2 _infoDeviceSyncView = new h_2("device_sync_view", "CREATE VIEW `device_sync_view` AS SELECT device.*, user.*, sync.state FROM device, device_user as user, device_sync as sync WHERE user.deviceSerial == device.serial AND sync.syncUserId == user.userId AND sync.syncDeviceSerial == user.deviceSerial GROUP BY device.serial, sync.state, user.userId");
        final h_2 _existingDeviceSyncView = h_2.a(_db, "device_sync_view");
        if (!_infoDeviceSyncView.equals(_existingDeviceSyncView)) {
          return new v0.b_2(false, "device_sync_view(by.pellarex.devices.db.DeviceSyncView).\n"
                  + " Expected:\n" + _infoDeviceSyncView + "\n"
                  + " Found:\n" + _existingDeviceSyncView);
        }
        // Keep this SQL identical to the CREATE VIEW text in createAllTables, including its
        // mixed-case keywords.
        final h_2 _infoDeviceInfoView = new h_2("device_info_view", "CREATE VIEW `device_info_view` AS select * from device join device_user on device_user.deviceSerial = device.serial left join device_catalog on device.sku = device_catalog.sku left join firmware on firmware.deviceFwSerial = device.serial WHERE serial NOT IN (SELECT deviceSerial FROM device_sync, device_user WHERE device_sync.state = 'DELETE' AND device_sync.syncUserId == device_user.userId AND device_sync.syncDeviceSerial == device_user.deviceSerial)");
        final h_2 _existingDeviceInfoView = h_2.a(_db, "device_info_view");
        if (!_infoDeviceInfoView.equals(_existingDeviceInfoView)) {
          return new v0.b_2(false, "device_info_view(by.pellarex.devices.db.DeviceView).\n"
                  + " Expected:\n" + _infoDeviceInfoView + "\n"
                  + " Found:\n" + _existingDeviceInfoView);
        }
        return new v0.b_2(true, null);
      }
    }, "0c1a736aa9f8c29bc40b9d26d0303362", "7631bb18c9ac0272f011741ac5b6a9ec");
    final c.b0.a.c_2.b_2.a _sqliteConfigBuilder = c.b0.a.c_2.b_2.a(config.b);
    _sqliteConfigBuilder.c(config.c);
    _sqliteConfigBuilder.b(_openCallback);
    final c.b0.a.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final c.b0.a.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public k0 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Each set lists every table a view's SQL reads. device_sync belongs under device_info_view
    // because of its NOT IN subquery. If a view starts reading another table, add that table here.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(2);
    HashSet<String> _tables_1 = new HashSet<String>(3);
    _tables_1.add("device");
    _tables_1.add("device_user");
    _tables_1.add("device_sync");
    _viewTables.put("device_sync_view", _tables_1);
    HashSet<String> _tables_2 = new HashSet<String>(5);
    _tables_2.add("device");
    _tables_2.add("device_user");
    _tables_2.add("device_catalog");
    _tables_2.add("firmware");
    _tables_2.add("device_sync");
    _viewTables.put("device_info_view", _tables_2);
    return new k0(this, _shadowTablesMap, _viewTables, "device","device_catalog","device_user","device_sync","firmware");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread. It deletes every row and may rewrite the whole database file.
    super.assertNotMainThread();
    final c.b0.a.b_2 _db = super.getOpenHelper().x0();
    // Below API 21, foreign keys are switched off before the transaction starts. SQLite ignores a
    // change to foreign_keys inside a transaction.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= 21;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.C("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Postpones constraint checks to commit time, so the order of the DELETEs below cannot
        // fail midway. All five tables are empty by commit, so no violation remains.
        _db.C("PRAGMA defer_foreign_keys = TRUE");
      }
      // With foreign keys on, this delete already cascades through device_user and device_sync.
      // The explicit deletes below still matter when foreign keys are off.
      _db.C("DELETE FROM `device`");
      _db.C("DELETE FROM `device_catalog`");
      _db.C("DELETE FROM `device_user`");
      _db.C("DELETE FROM `device_sync`");
      _db.C("DELETE FROM `firmware`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a DELETE throws. Without setTransactionSuccessful the deletes are rolled
      // back.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restored only after the transaction has ended, for the same reason it was turned off
        // before one began.
        _db.C("PRAGMA foreign_keys = TRUE");
      }
      // Only the side effect is needed. The cursor is closed without reading its rows.
      _db.A0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.e1()) {
        // VACUUM rebuilds the file to give back pages freed by the deletes. It is skipped when
        // e1() returns true.
        _db.C("VACUUM");
      }
    }
  }

  @Override
  public DeviceDao deviceDao() {
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
