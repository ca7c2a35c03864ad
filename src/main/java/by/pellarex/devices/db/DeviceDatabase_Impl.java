/*
 * Defines the SQLite schema for devices, catalog entries, user-to-device links, per-link sync
 * state and firmware records, and plugs it into Room's create, open, validate, invalidate and
 * clear steps. createOpenHelper wraps a delegate in a RoomOpenHelper and passes it to the
 * configured factory. The delegate builds the tables and views on a new file, turns on foreign
 * keys on every open, and checks that each table and view still has the expected shape.
 * createInvalidationTracker tells Room which tables each view reads, so observers of a view hear
 * about changes to any of them. clearAllTables empties every table in one transaction, and
 * deviceDao lazily builds one DAO shared by all callers.
 */
package by.pellarex.devices.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "cast"})
public final class DeviceDatabase_Impl extends DeviceDatabase {
  // Stays null until the first deviceDao call. It is volatile so the unlocked read in deviceDao
  // sees a fully built instance that another thread published.
  private volatile DeviceDao _deviceDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's argument is the schema version. The first hash string must equal the
    // identity_hash that createAllTables writes into room_master_table, so changing the schema SQL
    // means keeping both places in step.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(31) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each device row is keyed by serial and every column is NOT NULL. sku is not a foreign
        // key to device_catalog, so a device may carry an sku that has no catalog row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`serial` TEXT NOT NULL, `sku` TEXT NOT NULL, `softwareVersion` TEXT NOT NULL, `hardwareVersion` TEXT NOT NULL, `apiVersion` TEXT NOT NULL, `magnification` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`serial`))");
        // This unique index only repeats the primary key's uniqueness, but onValidateSchema
        // expects it by name, so dropping it would make validation fail.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_device_serial` ON `device` (`serial`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_device_sku` ON `device` (`sku`)");
        // device_catalog is keyed by sku. device_info_view left-joins it, so devices without a
        // catalog entry still appear, with null catalog columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_catalog` (`sku` TEXT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT NOT NULL, `description` TEXT NOT NULL, `localImagePath` TEXT NOT NULL, `globalImageUri` TEXT NOT NULL, `image3d` TEXT NOT NULL, `type` TEXT NOT NULL, `supported` INTEGER NOT NULL, PRIMARY KEY(`sku`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_device_catalog_sku` ON `device_catalog` (`sku`)");
        // Links a user to a device, keyed by the pair (userId, deviceSerial). Deleting a device
        // cascades to its links, but only while foreign keys are on, which onOpen ensures. ssid is
        // the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_user` (`userId` TEXT NOT NULL, `deviceSerial` TEXT NOT NULL, `connectionDate` TEXT NOT NULL, `ssid` TEXT, `autoConnect` INTEGER NOT NULL, `autoDownloadFirmware` INTEGER NOT NULL, PRIMARY KEY(`userId`, `deviceSerial`), FOREIGN KEY(`deviceSerial`) REFERENCES `device`(`serial`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_device_user_deviceSerial_userId` ON `device_user` (`deviceSerial`, `userId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_device_user_connectionDate` ON `device_user` (`connectionDate`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_device_user_ssid` ON `device_user` (`ssid`)");
        // Holds one sync row per user-device link. Its composite foreign key cascades from
        // device_user, so deleting a device removes its links and then their sync rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_sync` (`syncUserId` TEXT NOT NULL, `syncDeviceSerial` TEXT NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`syncUserId`, `syncDeviceSerial`), FOREIGN KEY(`syncUserId`, `syncDeviceSerial`) REFERENCES `device_user`(`userId`, `deviceSerial`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_device_sync_syncUserId_syncDeviceSerial` ON `device_sync` (`syncUserId`, `syncDeviceSerial`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_device_sync_state` ON `device_sync` (`state`)");
        // Firmware rows are keyed by (deviceFwSerial, version) and have no foreign key, so they
        // remain after their device is deleted. localPath is nullable under a unique index. SQLite
        // treats NULLs as distinct, so many rows can lack a path, but no two rows may share one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `firmware` (`deviceFwSerial` TEXT NOT NULL, `sku` TEXT NOT NULL, `version` TEXT NOT NULL, `description` TEXT NOT NULL, `checksum` TEXT NOT NULL, `size` INTEGER NOT NULL, `downloadUrl` TEXT NOT NULL, `localPath` TEXT, PRIMARY KEY(`deviceFwSerial`, `version`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_firmware_localPath` ON `firmware` (`localPath`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_firmware_deviceFwSerial_version` ON `firmware` (`deviceFwSerial`, `version`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_firmware_sku_version` ON `firmware` (`sku`, `version`)");
        // The inner joins list only devices that have a user link with a matching sync row. GROUP
        // BY folds duplicate rows into one per (serial, state, userId).
        _db.execSQL("CREATE VIEW `device_sync_view` AS SELECT device.*, user.*, sync.state FROM device, device_user as user, device_sync as sync WHERE user.deviceSerial == device.serial AND sync.syncUserId == user.userId AND sync.syncDeviceSerial == user.deviceSerial GROUP BY device.serial, sync.state, user.userId");
        // Gives one row per device-user pair, multiplied by matching firmware rows: a device with
        // three firmware versions yields three rows per user. The NOT IN subquery is not limited
        // to the current user. If device S is linked to users A and B and only A's sync row is
        // 'DELETE', S disappears for both A and B.
        _db.execSQL("CREATE VIEW `device_info_view` AS select * from device join device_user on device_user.deviceSerial = device.serial left join device_catalog on device.sku = device_catalog.sku left join firmware on firmware.deviceFwSerial = device.serial WHERE serial NOT IN (SELECT deviceSerial FROM device_sync, device_user WHERE device_sync.state = 'DELETE' AND device_sync.syncUserId == device_user.userId AND device_sync.syncDeviceSerial == device_user.deviceSerial)");
        // room_master_table holds a single row with the fixed id 42. INSERT OR REPLACE overwrites
        // that row instead of adding another.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c1a736aa9f8c29bc40b9d26d0303362')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops every table and view, then tells each registered callback that the data was
        // destroyed by a destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `device`");
        _db.execSQL("DROP TABLE IF EXISTS `device_catalog`");
        _db.execSQL("DROP TABLE IF EXISTS `device_user`");
        _db.execSQL("DROP TABLE IF EXISTS `device_sync`");
        _db.execSQL("DROP TABLE IF EXISTS `firmware`");
        _db.execSQL("DROP VIEW IF EXISTS `device_sync_view`");
        _db.execSQL("DROP VIEW IF EXISTS `device_info_view`");
        // mCallbacks is null when no callbacks were registered, so each forwarding loop guards
        // against that first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Forwards the database-created event to each registered callback in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection for the tables listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work is needed after a migration, so this hook is left empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table in turn (device, device_catalog, device_user,
      // device_sync, firmware) and compares it with what TableInfo.read finds in the file. The two
      // views follow. The first mismatch returns a failed result whose message prints the expected
      // and found shapes side by side.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(7);
        // The fourth argument is the column's 1-based position in the primary key, with 0 meaning
        // the column is not part of the key. serial is 1 because it is the whole key.
        _columnsDevice.put("serial", new TableInfo.Column("serial", "TEXT", true, 1, null, 1));
        _columnsDevice.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, 1));
        _columnsDevice.put("softwareVersion", new TableInfo.Column("softwareVersion", "TEXT", true, 0, null, 1));
        _columnsDevice.put("hardwareVersion", new TableInfo.Column("hardwareVersion", "TEXT", true, 0, null, 1));
        _columnsDevice.put("apiVersion", new TableInfo.Column("apiVersion", "TEXT", true, 0, null, 1));
        _columnsDevice.put("magnification", new TableInfo.Column("magnification", "TEXT", true, 0, null, 1));
        _columnsDevice.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(2);
        _indicesDevice.add(new TableInfo.Index("index_device_serial", true, Arrays.asList("serial")));
        _indicesDevice.add(new TableInfo.Index("index_device_sku", false, Arrays.asList("sku")));
        final TableInfo _infoDevice = new TableInfo("device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        final TableInfo _existingDevice = TableInfo.read(_db, "device");
        // A mismatch in any column, foreign key or index makes the shapes unequal. Later tables
        // are not checked once one fails.
        if (!_infoDevice.equals(_existingDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "device(by.pellarex.devices.db.DeviceModel).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceCatalog = new HashMap<String, TableInfo.Column>(9);
        _columnsDeviceCatalog.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, 1));
        _columnsDeviceCatalog.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDeviceCatalog.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, 1));
        _columnsDeviceCatalog.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsDeviceCatalog.put("localImagePath", new TableInfo.Column("localImagePath", "TEXT", true, 0, null, 1));
        _columnsDeviceCatalog.put("globalImageUri", new TableInfo.Column("globalImageUri", "TEXT", true, 0, null, 1));
        _columnsDeviceCatalog.put("image3d", new TableInfo.Column("image3d", "TEXT", true, 0, null, 1));
        _columnsDeviceCatalog.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsDeviceCatalog.put("supported", new TableInfo.Column("supported", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceCatalog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceCatalog = new HashSet<TableInfo.Index>(1);
        _indicesDeviceCatalog.add(new TableInfo.Index("index_device_catalog_sku", true, Arrays.asList("sku")));
        final TableInfo _infoDeviceCatalog = new TableInfo("device_catalog", _columnsDeviceCatalog, _foreignKeysDeviceCatalog, _indicesDeviceCatalog);
        final TableInfo _existingDeviceCatalog = TableInfo.read(_db, "device_catalog");
        if (!_infoDeviceCatalog.equals(_existingDeviceCatalog)) {
          return new RoomOpenHelper.ValidationResult(false, "device_catalog(by.pellarex.devices.db.DeviceCatalogModel).\n"
                  + " Expected:\n" + _infoDeviceCatalog + "\n"
                  + " Found:\n" + _existingDeviceCatalog);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceUser = new HashMap<String, TableInfo.Column>(6);
        _columnsDeviceUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        // For a composite key, positions follow the PRIMARY KEY clause: userId is 1 and
        // deviceSerial is 2, matching PRIMARY KEY(`userId`, `deviceSerial`).
        _columnsDeviceUser.put("deviceSerial", new TableInfo.Column("deviceSerial", "TEXT", true, 2, null, 1));
        _columnsDeviceUser.put("connectionDate", new TableInfo.Column("connectionDate", "TEXT", true, 0, null, 1));
        // ssid is the one column expected to allow NULL, which matches its missing NOT NULL in the
        // CREATE statement.
        _columnsDeviceUser.put("ssid", new TableInfo.Column("ssid", "TEXT", false, 0, null, 1));
        _columnsDeviceUser.put("autoConnect", new TableInfo.Column("autoConnect", "INTEGER", true, 0, null, 1));
        _columnsDeviceUser.put("autoDownloadFirmware", new TableInfo.Column("autoDownloadFirmware", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceUser = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the parent table, the ON DELETE action, the ON UPDATE action, the child
        // columns and the parent columns. They must mirror the clauses in the device_user CREATE
        // statement.
        _foreignKeysDeviceUser.add(new TableInfo.ForeignKey("device", "CASCADE", "NO ACTION", Arrays.asList("deviceSerial"), Arrays.asList("serial")));
        final HashSet<TableInfo.Index> _indicesDeviceUser = new HashSet<TableInfo.Index>(3);
        _indicesDeviceUser.add(new TableInfo.Index("index_device_user_deviceSerial_userId", true, Arrays.asList("deviceSerial", "userId")));
        _indicesDeviceUser.add(new TableInfo.Index("index_device_user_connectionDate", false, Arrays.asList("connectionDate")));
        _indicesDeviceUser.add(new TableInfo.Index("index_device_user_ssid", false, Arrays.asList("ssid")));
        final TableInfo _infoDeviceUser = new TableInfo("device_user", _columnsDeviceUser, _foreignKeysDeviceUser, _indicesDeviceUser);
        final TableInfo _existingDeviceUser = TableInfo.read(_db, "device_user");
        if (!_infoDeviceUser.equals(_existingDeviceUser)) {
          return new RoomOpenHelper.ValidationResult(false, "device_user(by.pellarex.devices.db.DeviceUserModel).\n"
                  + " Expected:\n" + _infoDeviceUser + "\n"
                  + " Found:\n" + _existingDeviceUser);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceSync = new HashMap<String, TableInfo.Column>(3);
        _columnsDeviceSync.put("syncUserId", new TableInfo.Column("syncUserId", "TEXT", true, 1, null, 1));
        _columnsDeviceSync.put("syncDeviceSerial", new TableInfo.Column("syncDeviceSerial", "TEXT", true, 2, null, 1));
        _columnsDeviceSync.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceSync = new HashSet<TableInfo.ForeignKey>(1);
        // Child and parent columns pair up by position: syncUserId goes to userId, and
        // syncDeviceSerial goes to deviceSerial.
        _foreignKeysDeviceSync.add(new TableInfo.ForeignKey("device_user", "CASCADE", "NO ACTION", Arrays.asList("syncUserId", "syncDeviceSerial"), Arrays.asList("userId", "deviceSerial")));
        final HashSet<TableInfo.Index> _indicesDeviceSync = new HashSet<TableInfo.Index>(2);
        _indicesDeviceSync.add(new TableInfo.Index("index_device_sync_syncUserId_syncDeviceSerial", true, Arrays.asList("syncUserId", "syncDeviceSerial")));
        _indicesDeviceSync.add(new TableInfo.Index("index_device_sync_state", false, Arrays.asList("state")));
        final TableInfo _infoDeviceSync = new TableInfo("device_sync", _columnsDeviceSync, _foreignKeysDeviceSync, _indicesDeviceSync);
        final TableInfo _existingDeviceSync = TableInfo.read(_db, "device_sync");
        if (!_infoDeviceSync.equals(_existingDeviceSync)) {
          return new RoomOpenHelper.ValidationResult(false, "device_sync(by.pellarex.devices.db.DeviceSyncModel).\n"
                  + " Expected:\n" + _infoDeviceSync + "\n"
                  + " Found:\n" + _existingDeviceSync);
        }
        final HashMap<String, TableInfo.Column> _columnsFirmware = new HashMap<String, TableInfo.Column>(8);
        _columnsFirmware.put("deviceFwSerial", new TableInfo.Column("deviceFwSerial", "TEXT", true, 1, null, 1));
        _columnsFirmware.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, 1));
        // version is listed third but holds key position 2, because position follows PRIMARY
        // KEY(`deviceFwSerial`, `version`), not the column order.
        _columnsFirmware.put("version", new TableInfo.Column("version", "TEXT", true, 2, null, 1));
        _columnsFirmware.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsFirmware.put("checksum", new TableInfo.Column("checksum", "TEXT", true, 0, null, 1));
        _columnsFirmware.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsFirmware.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", true, 0, null, 1));
        // localPath is nullable, so it is declared with notNull false even though a unique index
        // covers it.
        _columnsFirmware.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFirmware = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFirmware = new HashSet<TableInfo.Index>(3);
        _indicesFirmware.add(new TableInfo.Index("index_firmware_localPath", true, Arrays.asList("localPath")));
        _indicesFirmware.add(new TableInfo.Index("index_firmware_deviceFwSerial_version", true, Arrays.asList("deviceFwSerial", "version")));
        _indicesFirmware.add(new TableInfo.Index("index_firmware_sku_version", false, Arrays.asList("sku", "version")));
        final TableInfo _infoFirmware = new TableInfo("firmware", _columnsFirmware, _foreignKeysFirmware, _indicesFirmware);
        final TableInfo _existingFirmware = TableInfo.read(_db, "firmware");
        if (!_infoFirmware.equals(_existingFirmware)) {
          return new RoomOpenHelper.ValidationResult(false, "firmware(by.pellarex.devices.db.FirmwareModel).\n"
                  + " Expected:\n" + _infoFirmware + "\n"
                  + " Found:\n" + _existingFirmware);
        }
        // Views are compared by their SQL text, so this string must match the CREATE VIEW in
        // createAllTables exactly. Editing only one of them fails validation.
        final ViewInfo _infoDeviceSyncView = new ViewInfo("device_sync_view", "CREATE VIEW `device_sync_view` AS SELECT device.*, user.*, sync.state FROM device, device_user as user, device_sync as sync WHERE user.deviceSerial == device.serial AND sync.syncUserId == user.userId AND sync.syncDeviceSerial == user.deviceSerial GROUP BY device.serial, sync.state, user.userId");
        final ViewInfo _existingDeviceSyncView = ViewInfo.read(_db, "device_sync_view");
        if (!_infoDeviceSyncView.equals(_existingDeviceSyncView)) {
          return new RoomOpenHelper.ValidationResult(false, "device_sync_view(by.pellarex.devices.db.DeviceSyncView).\n"
                  + " Expected:\n" + _infoDeviceSyncView + "\n"
                  + " Found:\n" + _existingDeviceSyncView);
        }
        final ViewInfo _infoDeviceInfoView = new ViewInfo("device_info_view", "CREATE VIEW `device_info_view` AS select * from device join device_user on device_user.deviceSerial = device.serial left join device_catalog on device.sku = device_catalog.sku left join firmware on firmware.deviceFwSerial = device.serial WHERE serial NOT IN (SELECT deviceSerial FROM device_sync, device_user WHERE device_sync.state = 'DELETE' AND device_sync.syncUserId == device_user.userId AND device_sync.syncDeviceSerial == device_user.deviceSerial)");
        final ViewInfo _existingDeviceInfoView = ViewInfo.read(_db, "device_info_view");
        if (!_infoDeviceInfoView.equals(_existingDeviceInfoView)) {
          return new RoomOpenHelper.ValidationResult(false, "device_info_view(by.pellarex.devices.db.DeviceView).\n"
                  + " Expected:\n" + _infoDeviceInfoView + "\n"
                  + " Found:\n" + _existingDeviceInfoView);
        }
        // Reached only when all five tables and both views match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0c1a736aa9f8c29bc40b9d26d0303362", "7631bb18c9ac0272f011741ac5b6a9ec");
    // The helper configuration takes the file name from the Room configuration. A null name gives
    // an in-memory database.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No full-text tables exist here, so there are no shadow tables to map.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Maps each view to the tables it reads, so a write to any of them marks the view as changed.
    // device_info_view includes device_sync because its NOT IN subquery reads that table.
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
    // These five tables are the only ones watched directly. Views are covered through the map
    // above.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device","device_catalog","device_user","device_sync","firmware");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread, because deleting, checkpointing and vacuuming can block
    // for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API 21 and above, foreign-key checks are deferred inside the transaction. Below that,
    // foreign keys are switched off instead, and this must happen before beginTransaction because
    // SQLite ignores a foreign_keys change inside a transaction.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= 21;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferring postpones the constraint checks to commit time, by which point every table is
        // empty and nothing can fail.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With foreign keys on, deleting devices first cascades to device_user and then device_sync,
      // so their later DELETEs find little or nothing left.
      _db.execSQL("DELETE FROM `device`");
      _db.execSQL("DELETE FROM `device_catalog`");
      _db.execSQL("DELETE FROM `device_user`");
      _db.execSQL("DELETE FROM `device_sync`");
      _db.execSQL("DELETE FROM `firmware`");
      // Marked successful only after all five DELETEs succeed. An exception skips this line, and
      // endTransaction then rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Turns foreign keys back on only on the older path where they were switched off, and only
      // after the transaction has ended.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Folds the write-ahead log back into the main file. The returned cursor is closed right
      // away because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file to give back pages freed by the deletes. It is skipped when
        // inTransaction() returns true.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DeviceDao deviceDao() {
    // Uses double-checked locking: the fast path skips the lock once the DAO exists, and the
    // second check under the lock stops two threads from each creating one.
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
    // Maps the DAO class to the converter classes that DeviceDao_Impl reports it needs.
    _typeConvertersMap.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
