/*
 * Defines the Room database over seven tables and five views. One table holds file metadata, three
 * hold per-location copies (cloud, device, phone) and three are transfer queues. createOpenHelper
 * wires a RoomOpenHelper delegate that creates the schema, drops it for destructive migrations,
 * checks every table and view against expected definitions, and turns on foreign keys at each
 * open. createInvalidationTracker tells Room which base tables each view reads, so observers of a
 * view are notified when those tables change. clearAllTables empties every table in one
 * transaction, and the two DAO getters each build one cached instance on first use.
 */
package by.pellarex.files.db;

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

/**
 * Concrete subclass that the RoomDatabase base class drives: it calls createOpenHelper and
 * createInvalidationTracker while initializing, and the DAO getters afterwards.
 */
public final class FilesDatabase_Impl extends FilesDatabase {
  /**
   * Volatile so that a thread reading it outside the lock in getFilesDao sees either null or a
   * fully constructed instance, never a partly built one.
   */
  private volatile FilesDao _filesDao;

  /**
   * Same double-checked caching as the files DAO field, read without a lock in getLoadDao.
   */
  private volatile LoadDao _loadDao;

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread unless main-thread queries were allowed,
    // because the deletes, checkpoint and VACUUM below all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Chooses between deferring foreign key checks (newer platform SQLite) and switching foreign
    // keys off entirely (older platforms).
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All seven deletes share one transaction, so either every table ends empty or, on an
      // exception, none is changed.
      super.beginTransaction();
      // defer_foreign_keys postpones constraint checks to commit time. Because every table is
      // empty by then, no violation remains, and the deletes need not follow parent-before-child
      // order.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With foreign keys on, deleting a parent row still cascades: removing cloud rows also
      // removes their cloud_download rows, and removing metadata removes dependent device and
      // phone rows. Later DELETEs then find those tables partly or fully empty, which is harmless.
      _db.execSQL("DELETE FROM `cloud`");
      _db.execSQL("DELETE FROM `device`");
      _db.execSQL("DELETE FROM `metadata`");
      _db.execSQL("DELETE FROM `phone`");
      _db.execSQL("DELETE FROM `cloud_upload`");
      _db.execSQL("DELETE FROM `device_download`");
      _db.execSQL("DELETE FROM `cloud_download`");
      // Marks the transaction for commit; if an earlier statement throws, this is skipped and
      // endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so the transaction is always closed before the cleanup
      // steps below.
      super.endTransaction();
      // Restores foreign key enforcement on the old path; this must come after endTransaction for
      // the same reason the disable came before beginTransaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction open,
      // endTransaction only closed the nested level and inTransaction stays true, so the rebuild
      // that reclaims freed space is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS tables exist, so no shadow tables need mapping to their content tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Maps each view name to the base tables it depends on. Example: a write to cloud_upload
    // invalidates load_view, phone_file, cloud_file and device_file, but not phone_cloud_file,
    // whose set lacks cloud_upload.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(5);
    // phone_cloud_file selects from metadata, phone and cloud and left-joins device, matching its
    // CREATE VIEW below.
    HashSet<String> _set_0 = new HashSet<String>(4);
    _set_0.add("metadata");
    _set_0.add("phone");
    _set_0.add("cloud");
    _set_0.add("device");
    _viewTables.put("phone_cloud_file", _set_0);
    // load_view reads the three transfer tables, plus cloud and phone, which it joins to turn a
    // loading id into a metadata id.
    HashSet<String> _set_1 = new HashSet<String>(5);
    _set_1.add("device_download");
    _set_1.add("cloud_download");
    _set_1.add("cloud");
    _set_1.add("cloud_upload");
    _set_1.add("phone");
    _viewTables.put("load_view", _set_1);
    // phone_file left-joins load_view, so the transfer tables that load_view reads are listed here
    // directly as well; otherwise a queue change would not notify observers of this view.
    HashSet<String> _set_2 = new HashSet<String>(7);
    _set_2.add("metadata");
    _set_2.add("phone");
    _set_2.add("cloud");
    _set_2.add("device");
    _set_2.add("device_download");
    _set_2.add("cloud_download");
    _set_2.add("cloud_upload");
    _viewTables.put("phone_file", _set_2);
    // cloud_file and device_file, like phone_file, include load_view's tables because they also
    // left-join that view.
    HashSet<String> _set_3 = new HashSet<String>(7);
    _set_3.add("metadata");
    _set_3.add("cloud");
    _set_3.add("phone");
    _set_3.add("device");
    _set_3.add("device_download");
    _set_3.add("cloud_download");
    _set_3.add("cloud_upload");
    _viewTables.put("cloud_file", _set_3);
    HashSet<String> _set_4 = new HashSet<String>(7);
    _set_4.add("metadata");
    _set_4.add("device");
    _set_4.add("cloud");
    _set_4.add("phone");
    _set_4.add("device_download");
    _set_4.add("cloud_download");
    _set_4.add("cloud_upload");
    _viewTables.put("device_file", _set_4);
    // The varargs are the seven tracked base tables; views are not listed and are resolved through
    // the view map above.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cloud","device","metadata","phone","cloud_upload","device_download","cloud_download");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 20 is stored in the database; RoomOpenHelper compares it with the file's
    // version to decide whether to create, migrate or destructively rebuild.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Deleting a metadata row cascades to the cloud rows whose metadataCloud points at it;
        // updates to metadata.id are not propagated.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cloud` (`cloudId` TEXT NOT NULL, `cloudName` TEXT NOT NULL, `previewUrl` TEXT, `cloudUrl` TEXT NOT NULL, `shareUrl` TEXT, `uploadedAt` TEXT NOT NULL, `metadataCloud` TEXT NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`cloudId`), FOREIGN KEY(`metadataCloud`) REFERENCES `metadata`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cloud_cloudId` ON `cloud` (`cloudId`)");
        // A second row with an existing cloudUrl violates this unique index, so each remote URL
        // can appear only once.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cloud_cloudUrl` ON `cloud` (`cloudUrl`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_cloud_cloudName` ON `cloud` (`cloudName`)");
        // Indexing the foreign key column lets a cascade delete from metadata find matching cloud
        // rows without scanning the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_cloud_metadataCloud` ON `cloud` (`metadataCloud`)");
        // The primary key is also the foreign key, so a metadata row has at most one device row,
        // and the device row shares its key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`devicePath` TEXT NOT NULL, `originalSize` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `metadataDevice` TEXT NOT NULL, PRIMARY KEY(`metadataDevice`), FOREIGN KEY(`metadataDevice`) REFERENCES `metadata`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_device_metadataDevice` ON `device` (`metadataDevice`)");
        // The pair (devicePath, createdAt) must be unique, while the same path may recur with a
        // different createdAt.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_device_devicePath_createdAt` ON `device` (`devicePath`, `createdAt`)");
        // Parent of cloud, device and phone; has no foreign keys of its own.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `metadata` (`deviceSerial` TEXT NOT NULL, `path` TEXT NOT NULL, `date` TEXT NOT NULL, `size` INTEGER NOT NULL, `id` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_metadata_id` ON `metadata` (`id`)");
        // The same deviceSerial, path and date cannot be stored twice under different ids.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_metadata_deviceSerial_path_date` ON `metadata` (`deviceSerial`, `path`, `date`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_metadata_date` ON `metadata` (`date`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_metadata_deviceSerial` ON `metadata` (`deviceSerial`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_metadata_path` ON `metadata` (`path`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_metadata_type` ON `metadata` (`type`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_metadata_type_deviceSerial` ON `metadata` (`type`, `deviceSerial`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_metadata_size` ON `metadata` (`size`)");
        // Keyed by localUrl; metadataPhone has only a non-unique index, so several phone rows may
        // point at one metadata row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phone` (`localUrl` TEXT NOT NULL, `downloadedAt` TEXT NOT NULL, `md5` TEXT NOT NULL, `metadataPhone` TEXT NOT NULL, `isNew` INTEGER NOT NULL, `fileDuration` INTEGER NOT NULL, PRIMARY KEY(`localUrl`), FOREIGN KEY(`metadataPhone`) REFERENCES `metadata`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_phone_localUrl` ON `phone` (`localUrl`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_phone_downloadedAt` ON `phone` (`downloadedAt`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_phone_metadataPhone` ON `phone` (`metadataPhone`)");
        // Each upload belongs to a phone row through sourcePath, and deleting that phone row
        // cascades to the upload.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cloud_upload` (`loadingId` TEXT NOT NULL, `sourcePath` TEXT NOT NULL, `sourceSize` INTEGER NOT NULL, `receiverPath` TEXT NOT NULL, `chunkSize` INTEGER NOT NULL, `receivedSize` INTEGER NOT NULL, `createAt` TEXT NOT NULL, `state` TEXT NOT NULL, `position` INTEGER NOT NULL, `wifiOnly` INTEGER NOT NULL, `deleteAfterLoad` INTEGER NOT NULL, `previewUrl` TEXT, `fileType` TEXT NOT NULL, `metadataId` TEXT, PRIMARY KEY(`loadingId`), FOREIGN KEY(`sourcePath`) REFERENCES `phone`(`localUrl`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cloud_upload_loadingId` ON `cloud_upload` (`loadingId`)");
        // Unique sourcePath allows at most one upload row per phone file.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cloud_upload_sourcePath` ON `cloud_upload` (`sourcePath`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cloud_upload_receiverPath` ON `cloud_upload` (`receiverPath`)");
        // Unique position means two queued uploads can never share the same queue slot; a second
        // row with the same position violates the constraint.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cloud_upload_position` ON `cloud_upload` (`position`)");
        // loadingId is both primary key and foreign key to device.metadataDevice, so a device
        // download's id equals the metadata id of its device file; load_view relies on this to use
        // loadingId directly as metadataId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_download` (`loadingId` TEXT NOT NULL, `sourcePath` TEXT NOT NULL, `sourceSize` INTEGER NOT NULL, `receiverPath` TEXT NOT NULL, `deviceSerial` TEXT NOT NULL, `receivedSize` INTEGER NOT NULL, `createAt` TEXT NOT NULL, `state` TEXT NOT NULL, `position` INTEGER NOT NULL, `wifiOnly` INTEGER NOT NULL, `deleteAfterLoad` INTEGER NOT NULL, `previewUrl` TEXT, `fileType` TEXT NOT NULL, `metadataId` TEXT, PRIMARY KEY(`loadingId`), FOREIGN KEY(`loadingId`) REFERENCES `device`(`metadataDevice`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_device_download_loadingId` ON `device_download` (`loadingId`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_device_download_sourcePath` ON `device_download` (`sourcePath`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_device_download_receiverPath` ON `device_download` (`receiverPath`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_device_download_position` ON `device_download` (`position`)");
        // loadingId references cloud.cloudId rather than metadata, so load_view joins cloud to
        // reach the metadata id. This table has 13 columns, with no deviceSerial or chunkSize.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cloud_download` (`loadingId` TEXT NOT NULL, `sourcePath` TEXT NOT NULL, `sourceSize` INTEGER NOT NULL, `receiverPath` TEXT NOT NULL, `receivedSize` INTEGER NOT NULL, `createAt` TEXT NOT NULL, `state` TEXT NOT NULL, `position` INTEGER NOT NULL, `wifiOnly` INTEGER NOT NULL, `deleteAfterLoad` INTEGER NOT NULL, `previewUrl` TEXT, `fileType` TEXT NOT NULL, `metadataId` TEXT, PRIMARY KEY(`loadingId`), FOREIGN KEY(`loadingId`) REFERENCES `cloud`(`cloudId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cloud_download_loadingId` ON `cloud_download` (`loadingId`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cloud_download_sourcePath` ON `cloud_download` (`sourcePath`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cloud_download_receiverPath` ON `cloud_download` (`receiverPath`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cloud_download_position` ON `cloud_download` (`position`)");
        // The subquery keeps a metadata row when it has a phone or a cloud copy, then left-joins
        // device. GROUP BY on the metadata identity collapses the repeated rows produced by the
        // cross join. delimiterDate is the last second of the row's day: a date of 10:15:00
        // becomes 23:59:59 on the same day, since datetime() formats to whole seconds.
        _db.execSQL("CREATE VIEW `phone_cloud_file` AS SELECT *, datetime(date, 'start of day', '+23 hours', '+59 minutes', + '+59.999 seconds') as delimiterDate FROM (SELECT * FROM metadata, phone, cloud WHERE  metadata.id = phone.metadataPhone OR metadata.id = cloud.metadataCloud) as metadata LEFT JOIN device ON metadata.id = device.metadataDevice GROUP BY date, path, type, deviceSerial, id ORDER BY date DESC");
        // Only CREATED or STARTED transfers appear, each tagged with a direction literal. Device
        // downloads use loadingId as metadataId, cloud downloads map through cloud.metadataCloud,
        // and uploads map through phone.metadataPhone. UNION drops rows identical across the
        // branches.
        _db.execSQL("CREATE VIEW `load_view` AS SELECT l.loadingId as metadataId, l.loadingId, l.sourceSize as loadSize, l.receivedSize, l.state, 'FROM_DEVICE' as direction FROM device_download as l        WHERE l.state IN ('CREATED', 'STARTED') UNION SELECT cloud.metadataCloud as metadataId, l.loadingId, l.sourceSize as loadSize, l.receivedSize, l.state, 'FROM_CLOUD' as direction  FROM cloud_download  as l, cloud WHERE l.state IN ('CREATED', 'STARTED') AND l.loadingId = cloud.cloudId UNION SELECT phone.metadataPhone as metadataId, l.loadingId, l.sourceSize as loadSize, l.receivedSize, l.state, 'TO_CLOUD' as direction    FROM cloud_upload    as l, phone WHERE l.state IN ('CREATED', 'STARTED') AND l.sourcePath = phone.localUrl");
        // Starts from files present on the phone; missing cloud, device or transfer data leaves
        // NULL columns through the left joins. It depends on load_view, created in the statement
        // just above.
        _db.execSQL("CREATE VIEW `phone_file` AS SELECT *, datetime(date, 'start of day', '+23 hours', '+59 minutes', + '+59.999 seconds') as delimiterDate FROM (SELECT * FROM metadata, phone WHERE  metadata.id = phone.metadataPhone) as metadata LEFT JOIN cloud ON metadata.id = cloud.metadataCloud LEFT JOIN device ON metadata.id = device.metadataDevice LEFT JOIN load_view as loadModel ON metadata.id = loadModel.metadataId GROUP BY date, path, type, deviceSerial, id ORDER BY date DESC");
        // Same shape as phone_file but anchored on cloud copies, with phone and device joined
        // optionally.
        _db.execSQL("CREATE VIEW `cloud_file` AS SELECT *, datetime(date, 'start of day', '+23 hours', '+59 minutes', + '+59.999 seconds') as delimiterDate FROM (SELECT * FROM metadata, cloud WHERE metadata.id = cloud.metadataCloud) as metadata LEFT JOIN phone ON metadata.id = phone.metadataPhone LEFT JOIN device ON metadata.id = device.metadataDevice LEFT JOIN load_view as loadModel ON metadata.id = loadModel.metadataId GROUP BY date, path, type, deviceSerial, id ORDER BY date DESC");
        // Anchored on device copies; the transfer join matches on metadataDevice, the device row's
        // key, rather than metadata.id.
        _db.execSQL("CREATE VIEW `device_file` AS SELECT *, datetime(date, 'start of day', '+23 hours', '+59 minutes', + '+59.999 seconds') as delimiterDate FROM (SELECT * FROM metadata, device WHERE  metadata.id = device.metadataDevice) as metadata LEFT JOIN cloud ON metadata.id = cloud.metadataCloud LEFT JOIN phone ON metadata.id = phone.metadataPhone LEFT JOIN load_view as loadModel ON metadataDevice = loadModel.metadataId GROUP BY date, path, type, metadata.deviceSerial, id ORDER BY date DESC");
        // room_master_table holds the schema identity hash; on open Room compares the stored hash
        // with the ones passed to RoomOpenHelper to detect a schema changed without a version
        // bump.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab738c8963765c491928db5d08567fdc')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration: tables and views are dropped, then createAllTables
        // rebuilds them empty.
        _db.execSQL("DROP TABLE IF EXISTS `cloud`");
        _db.execSQL("DROP TABLE IF EXISTS `device`");
        _db.execSQL("DROP TABLE IF EXISTS `metadata`");
        _db.execSQL("DROP TABLE IF EXISTS `phone`");
        _db.execSQL("DROP TABLE IF EXISTS `cloud_upload`");
        _db.execSQL("DROP TABLE IF EXISTS `device_download`");
        _db.execSQL("DROP TABLE IF EXISTS `cloud_download`");
        _db.execSQL("DROP VIEW IF EXISTS `phone_cloud_file`");
        _db.execSQL("DROP VIEW IF EXISTS `load_view`");
        _db.execSQL("DROP VIEW IF EXISTS `phone_file`");
        _db.execSQL("DROP VIEW IF EXISTS `cloud_file`");
        _db.execSQL("DROP VIEW IF EXISTS `device_file`");
        // mCallbacks holds callbacks registered on the database builder and is null when none were
        // added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the base class field before any callback can run queries
        // through it.
        mDatabase = _db;
        // SQLite starts every connection with foreign keys off, so this runs on each open to make
        // the CASCADE rules and reference checks effective.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection before user onOpen callbacks run, so writes
        // made in those callbacks are observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migrations run; this schema declares no FTS tables,
        // as the empty shadow table map shows.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCloud = new HashMap<String, TableInfo.Column>(8);
        // Column arguments are name, type affinity, not-null flag, primary key position (1 for the
        // only key column, 0 for non-key), default value (none) and origin.
        _columnsCloud.put("cloudId", new TableInfo.Column("cloudId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloud.put("cloudName", new TableInfo.Column("cloudName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false here because previewUrl is declared without NOT NULL; the flag must
        // mirror the CREATE TABLE text.
        _columnsCloud.put("previewUrl", new TableInfo.Column("previewUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloud.put("cloudUrl", new TableInfo.Column("cloudUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloud.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloud.put("uploadedAt", new TableInfo.Column("uploadedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloud.put("metadataCloud", new TableInfo.Column("metadataCloud", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloud.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCloud = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, local
        // columns and referenced columns; they must mirror the FOREIGN KEY clause.
        _foreignKeysCloud.add(new TableInfo.ForeignKey("metadata", "CASCADE", "NO ACTION", Arrays.asList("metadataCloud"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCloud = new HashSet<TableInfo.Index>(4);
        // Index arguments are name, unique flag and ordered column list; a renamed index or a
        // changed unique flag fails validation.
        _indicesCloud.add(new TableInfo.Index("index_cloud_cloudId", true, Arrays.asList("cloudId")));
        _indicesCloud.add(new TableInfo.Index("index_cloud_cloudUrl", true, Arrays.asList("cloudUrl")));
        _indicesCloud.add(new TableInfo.Index("index_cloud_cloudName", false, Arrays.asList("cloudName")));
        _indicesCloud.add(new TableInfo.Index("index_cloud_metadataCloud", false, Arrays.asList("metadataCloud")));
        final TableInfo _infoCloud = new TableInfo("cloud", _columnsCloud, _foreignKeysCloud, _indicesCloud);
        // Reads the live columns, foreign keys and indices of the table from the open database for
        // comparison.
        final TableInfo _existingCloud = TableInfo.read(_db, "cloud");
        if (!_infoCloud.equals(_existingCloud)) {
          // The message names the table and its entity class, followed by both descriptions, so a
          // mismatch shows exactly which part differs.
          return new RoomOpenHelper.ValidationResult(false, "cloud(by.pellarex.files.db.CloudFile).\n"
                  + " Expected:\n" + _infoCloud + "\n"
                  + " Found:\n" + _existingCloud);
        }
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(4);
        _columnsDevice.put("devicePath", new TableInfo.Column("devicePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("originalSize", new TableInfo.Column("originalSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary key position 1 marks metadataDevice as the key, matching PRIMARY
        // KEY(metadataDevice).
        _columnsDevice.put("metadataDevice", new TableInfo.Column("metadataDevice", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDevice.add(new TableInfo.ForeignKey("metadata", "CASCADE", "NO ACTION", Arrays.asList("metadataDevice"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(2);
        _indicesDevice.add(new TableInfo.Index("index_device_metadataDevice", true, Arrays.asList("metadataDevice")));
        // Column order in a composite index matters: (createdAt, devicePath) would not match.
        _indicesDevice.add(new TableInfo.Index("index_device_devicePath_createdAt", true, Arrays.asList("devicePath", "createdAt")));
        final TableInfo _infoDevice = new TableInfo("device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        final TableInfo _existingDevice = TableInfo.read(_db, "device");
        if (!_infoDevice.equals(_existingDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "device(by.pellarex.files.db.DeviceFile).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        final HashMap<String, TableInfo.Column> _columnsMetadata = new HashMap<String, TableInfo.Column>(6);
        _columnsMetadata.put("deviceSerial", new TableInfo.Column("deviceSerial", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadata.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // metadata declares no foreign keys, so an empty set is expected; the live table must have
        // none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMetadata = new HashSet<TableInfo.Index>(8);
        _indicesMetadata.add(new TableInfo.Index("index_metadata_id", true, Arrays.asList("id")));
        _indicesMetadata.add(new TableInfo.Index("index_metadata_deviceSerial_path_date", true, Arrays.asList("deviceSerial", "path", "date")));
        _indicesMetadata.add(new TableInfo.Index("index_metadata_date", false, Arrays.asList("date")));
        _indicesMetadata.add(new TableInfo.Index("index_metadata_deviceSerial", false, Arrays.asList("deviceSerial")));
        _indicesMetadata.add(new TableInfo.Index("index_metadata_path", false, Arrays.asList("path")));
        _indicesMetadata.add(new TableInfo.Index("index_metadata_type", false, Arrays.asList("type")));
        _indicesMetadata.add(new TableInfo.Index("index_metadata_type_deviceSerial", false, Arrays.asList("type", "deviceSerial")));
        _indicesMetadata.add(new TableInfo.Index("index_metadata_size", false, Arrays.asList("size")));
        final TableInfo _infoMetadata = new TableInfo("metadata", _columnsMetadata, _foreignKeysMetadata, _indicesMetadata);
        final TableInfo _existingMetadata = TableInfo.read(_db, "metadata");
        if (!_infoMetadata.equals(_existingMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "metadata(by.pellarex.files.db.FileMetadata).\n"
                  + " Expected:\n" + _infoMetadata + "\n"
                  + " Found:\n" + _existingMetadata);
        }
        final HashMap<String, TableInfo.Column> _columnsPhone = new HashMap<String, TableInfo.Column>(6);
        _columnsPhone.put("localUrl", new TableInfo.Column("localUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhone.put("downloadedAt", new TableInfo.Column("downloadedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhone.put("md5", new TableInfo.Column("md5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhone.put("metadataPhone", new TableInfo.Column("metadataPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhone.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhone.put("fileDuration", new TableInfo.Column("fileDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhone = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPhone.add(new TableInfo.ForeignKey("metadata", "CASCADE", "NO ACTION", Arrays.asList("metadataPhone"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPhone = new HashSet<TableInfo.Index>(3);
        _indicesPhone.add(new TableInfo.Index("index_phone_localUrl", true, Arrays.asList("localUrl")));
        _indicesPhone.add(new TableInfo.Index("index_phone_downloadedAt", false, Arrays.asList("downloadedAt")));
        _indicesPhone.add(new TableInfo.Index("index_phone_metadataPhone", false, Arrays.asList("metadataPhone")));
        final TableInfo _infoPhone = new TableInfo("phone", _columnsPhone, _foreignKeysPhone, _indicesPhone);
        final TableInfo _existingPhone = TableInfo.read(_db, "phone");
        if (!_infoPhone.equals(_existingPhone)) {
          return new RoomOpenHelper.ValidationResult(false, "phone(by.pellarex.files.db.PhoneFile).\n"
                  + " Expected:\n" + _infoPhone + "\n"
                  + " Found:\n" + _existingPhone);
        }
        // cloud_upload has 14 columns, including chunkSize, which the two download tables lack.
        final HashMap<String, TableInfo.Column> _columnsCloudUpload = new HashMap<String, TableInfo.Column>(14);
        _columnsCloudUpload.put("loadingId", new TableInfo.Column("loadingId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudUpload.put("sourcePath", new TableInfo.Column("sourcePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudUpload.put("sourceSize", new TableInfo.Column("sourceSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudUpload.put("receiverPath", new TableInfo.Column("receiverPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudUpload.put("chunkSize", new TableInfo.Column("chunkSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudUpload.put("receivedSize", new TableInfo.Column("receivedSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudUpload.put("createAt", new TableInfo.Column("createAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudUpload.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudUpload.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudUpload.put("wifiOnly", new TableInfo.Column("wifiOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudUpload.put("deleteAfterLoad", new TableInfo.Column("deleteAfterLoad", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudUpload.put("previewUrl", new TableInfo.Column("previewUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudUpload.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudUpload.put("metadataId", new TableInfo.Column("metadataId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCloudUpload = new HashSet<TableInfo.ForeignKey>(1);
        // Matches the cascade from phone.localUrl to sourcePath declared in createAllTables.
        _foreignKeysCloudUpload.add(new TableInfo.ForeignKey("phone", "CASCADE", "NO ACTION", Arrays.asList("sourcePath"), Arrays.asList("localUrl")));
        final HashSet<TableInfo.Index> _indicesCloudUpload = new HashSet<TableInfo.Index>(4);
        _indicesCloudUpload.add(new TableInfo.Index("index_cloud_upload_loadingId", true, Arrays.asList("loadingId")));
        _indicesCloudUpload.add(new TableInfo.Index("index_cloud_upload_sourcePath", true, Arrays.asList("sourcePath")));
        _indicesCloudUpload.add(new TableInfo.Index("index_cloud_upload_receiverPath", true, Arrays.asList("receiverPath")));
        _indicesCloudUpload.add(new TableInfo.Index("index_cloud_upload_position", true, Arrays.asList("position")));
        final TableInfo _infoCloudUpload = new TableInfo("cloud_upload", _columnsCloudUpload, _foreignKeysCloudUpload, _indicesCloudUpload);
        final TableInfo _existingCloudUpload = TableInfo.read(_db, "cloud_upload");
        if (!_infoCloudUpload.equals(_existingCloudUpload)) {
          return new RoomOpenHelper.ValidationResult(false, "cloud_upload(by.pellarex.files.db.UploadCloudModel).\n"
                  + " Expected:\n" + _infoCloudUpload + "\n"
                  + " Found:\n" + _existingCloudUpload);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceDownload = new HashMap<String, TableInfo.Column>(14);
        _columnsDeviceDownload.put("loadingId", new TableInfo.Column("loadingId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDownload.put("sourcePath", new TableInfo.Column("sourcePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDownload.put("sourceSize", new TableInfo.Column("sourceSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDownload.put("receiverPath", new TableInfo.Column("receiverPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDownload.put("deviceSerial", new TableInfo.Column("deviceSerial", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDownload.put("receivedSize", new TableInfo.Column("receivedSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDownload.put("createAt", new TableInfo.Column("createAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDownload.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDownload.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDownload.put("wifiOnly", new TableInfo.Column("wifiOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDownload.put("deleteAfterLoad", new TableInfo.Column("deleteAfterLoad", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDownload.put("previewUrl", new TableInfo.Column("previewUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDownload.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDownload.put("metadataId", new TableInfo.Column("metadataId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceDownload = new HashSet<TableInfo.ForeignKey>(1);
        // Matches the foreign key that ties a device download's loadingId to
        // device.metadataDevice.
        _foreignKeysDeviceDownload.add(new TableInfo.ForeignKey("device", "CASCADE", "NO ACTION", Arrays.asList("loadingId"), Arrays.asList("metadataDevice")));
        final HashSet<TableInfo.Index> _indicesDeviceDownload = new HashSet<TableInfo.Index>(4);
        _indicesDeviceDownload.add(new TableInfo.Index("index_device_download_loadingId", true, Arrays.asList("loadingId")));
        _indicesDeviceDownload.add(new TableInfo.Index("index_device_download_sourcePath", true, Arrays.asList("sourcePath")));
        _indicesDeviceDownload.add(new TableInfo.Index("index_device_download_receiverPath", true, Arrays.asList("receiverPath")));
        _indicesDeviceDownload.add(new TableInfo.Index("index_device_download_position", true, Arrays.asList("position")));
        final TableInfo _infoDeviceDownload = new TableInfo("device_download", _columnsDeviceDownload, _foreignKeysDeviceDownload, _indicesDeviceDownload);
        final TableInfo _existingDeviceDownload = TableInfo.read(_db, "device_download");
        if (!_infoDeviceDownload.equals(_existingDeviceDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "device_download(by.pellarex.files.db.DownloadDeviceModel).\n"
                  + " Expected:\n" + _infoDeviceDownload + "\n"
                  + " Found:\n" + _existingDeviceDownload);
        }
        // 13 columns: no deviceSerial and no chunkSize, unlike the other two queue tables.
        final HashMap<String, TableInfo.Column> _columnsCloudDownload = new HashMap<String, TableInfo.Column>(13);
        _columnsCloudDownload.put("loadingId", new TableInfo.Column("loadingId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudDownload.put("sourcePath", new TableInfo.Column("sourcePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudDownload.put("sourceSize", new TableInfo.Column("sourceSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudDownload.put("receiverPath", new TableInfo.Column("receiverPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudDownload.put("receivedSize", new TableInfo.Column("receivedSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudDownload.put("createAt", new TableInfo.Column("createAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudDownload.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudDownload.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudDownload.put("wifiOnly", new TableInfo.Column("wifiOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudDownload.put("deleteAfterLoad", new TableInfo.Column("deleteAfterLoad", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudDownload.put("previewUrl", new TableInfo.Column("previewUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudDownload.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudDownload.put("metadataId", new TableInfo.Column("metadataId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCloudDownload = new HashSet<TableInfo.ForeignKey>(1);
        // Cloud downloads hang off cloud.cloudId, so removing a cloud row cascades to its
        // download.
        _foreignKeysCloudDownload.add(new TableInfo.ForeignKey("cloud", "CASCADE", "NO ACTION", Arrays.asList("loadingId"), Arrays.asList("cloudId")));
        final HashSet<TableInfo.Index> _indicesCloudDownload = new HashSet<TableInfo.Index>(4);
        _indicesCloudDownload.add(new TableInfo.Index("index_cloud_download_loadingId", true, Arrays.asList("loadingId")));
        _indicesCloudDownload.add(new TableInfo.Index("index_cloud_download_sourcePath", true, Arrays.asList("sourcePath")));
        _indicesCloudDownload.add(new TableInfo.Index("index_cloud_download_receiverPath", true, Arrays.asList("receiverPath")));
        _indicesCloudDownload.add(new TableInfo.Index("index_cloud_download_position", true, Arrays.asList("position")));
        final TableInfo _infoCloudDownload = new TableInfo("cloud_download", _columnsCloudDownload, _foreignKeysCloudDownload, _indicesCloudDownload);
        final TableInfo _existingCloudDownload = TableInfo.read(_db, "cloud_download");
        if (!_infoCloudDownload.equals(_existingCloudDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "cloud_download(by.pellarex.files.db.DownloadCloudModel).\n"
                  + " Expected:\n" + _infoCloudDownload + "\n"
                  + " Found:\n" + _existingCloudDownload);
        }
        // ViewInfo holds the full CREATE VIEW text and is compared with the text SQLite keeps for
        // the view, so every view string here must stay character-for-character identical to the
        // one in createAllTables.
        final ViewInfo _infoPhoneCloudFile = new ViewInfo("phone_cloud_file", "CREATE VIEW `phone_cloud_file` AS SELECT *, datetime(date, 'start of day', '+23 hours', '+59 minutes', + '+59.999 seconds') as delimiterDate FROM (SELECT * FROM metadata, phone, cloud WHERE  metadata.id = phone.metadataPhone OR metadata.id = cloud.metadataCloud) as metadata LEFT JOIN device ON metadata.id = device.metadataDevice GROUP BY date, path, type, deviceSerial, id ORDER BY date DESC");
        final ViewInfo _existingPhoneCloudFile = ViewInfo.read(_db, "phone_cloud_file");
        if (!_infoPhoneCloudFile.equals(_existingPhoneCloudFile)) {
          return new RoomOpenHelper.ValidationResult(false, "phone_cloud_file(by.pellarex.files.db.views.PhoneAndCloudFileView).\n"
                  + " Expected:\n" + _infoPhoneCloudFile + "\n"
                  + " Found:\n" + _existingPhoneCloudFile);
        }
        // Any edit to load_view must also be made in createAllTables; the three views that join it
        // are checked separately below.
        final ViewInfo _infoLoadView = new ViewInfo("load_view", "CREATE VIEW `load_view` AS SELECT l.loadingId as metadataId, l.loadingId, l.sourceSize as loadSize, l.receivedSize, l.state, 'FROM_DEVICE' as direction FROM device_download as l        WHERE l.state IN ('CREATED', 'STARTED') UNION SELECT cloud.metadataCloud as metadataId, l.loadingId, l.sourceSize as loadSize, l.receivedSize, l.state, 'FROM_CLOUD' as direction  FROM cloud_download  as l, cloud WHERE l.state IN ('CREATED', 'STARTED') AND l.loadingId = cloud.cloudId UNION SELECT phone.metadataPhone as metadataId, l.loadingId, l.sourceSize as loadSize, l.receivedSize, l.state, 'TO_CLOUD' as direction    FROM cloud_upload    as l, phone WHERE l.state IN ('CREATED', 'STARTED') AND l.sourcePath = phone.localUrl");
        final ViewInfo _existingLoadView = ViewInfo.read(_db, "load_view");
        if (!_infoLoadView.equals(_existingLoadView)) {
          return new RoomOpenHelper.ValidationResult(false, "load_view(by.pellarex.files.db.views.LoadView).\n"
                  + " Expected:\n" + _infoLoadView + "\n"
                  + " Found:\n" + _existingLoadView);
        }
        final ViewInfo _infoPhoneFile = new ViewInfo("phone_file", "CREATE VIEW `phone_file` AS SELECT *, datetime(date, 'start of day', '+23 hours', '+59 minutes', + '+59.999 seconds') as delimiterDate FROM (SELECT * FROM metadata, phone WHERE  metadata.id = phone.metadataPhone) as metadata LEFT JOIN cloud ON metadata.id = cloud.metadataCloud LEFT JOIN device ON metadata.id = device.metadataDevice LEFT JOIN load_view as loadModel ON metadata.id = loadModel.metadataId GROUP BY date, path, type, deviceSerial, id ORDER BY date DESC");
        final ViewInfo _existingPhoneFile = ViewInfo.read(_db, "phone_file");
        if (!_infoPhoneFile.equals(_existingPhoneFile)) {
          return new RoomOpenHelper.ValidationResult(false, "phone_file(by.pellarex.files.db.views.PhoneFileView).\n"
                  + " Expected:\n" + _infoPhoneFile + "\n"
                  + " Found:\n" + _existingPhoneFile);
        }
        final ViewInfo _infoCloudFile = new ViewInfo("cloud_file", "CREATE VIEW `cloud_file` AS SELECT *, datetime(date, 'start of day', '+23 hours', '+59 minutes', + '+59.999 seconds') as delimiterDate FROM (SELECT * FROM metadata, cloud WHERE metadata.id = cloud.metadataCloud) as metadata LEFT JOIN phone ON metadata.id = phone.metadataPhone LEFT JOIN device ON metadata.id = device.metadataDevice LEFT JOIN load_view as loadModel ON metadata.id = loadModel.metadataId GROUP BY date, path, type, deviceSerial, id ORDER BY date DESC");
        final ViewInfo _existingCloudFile = ViewInfo.read(_db, "cloud_file");
        if (!_infoCloudFile.equals(_existingCloudFile)) {
          return new RoomOpenHelper.ValidationResult(false, "cloud_file(by.pellarex.files.db.views.CloudFileView).\n"
                  + " Expected:\n" + _infoCloudFile + "\n"
                  + " Found:\n" + _existingCloudFile);
        }
        // device_file is the last check; passing it means all seven tables and five views match.
        final ViewInfo _infoDeviceFile = new ViewInfo("device_file", "CREATE VIEW `device_file` AS SELECT *, datetime(date, 'start of day', '+23 hours', '+59 minutes', + '+59.999 seconds') as delimiterDate FROM (SELECT * FROM metadata, device WHERE  metadata.id = device.metadataDevice) as metadata LEFT JOIN cloud ON metadata.id = cloud.metadataCloud LEFT JOIN phone ON metadata.id = phone.metadataPhone LEFT JOIN load_view as loadModel ON metadataDevice = loadModel.metadataId GROUP BY date, path, type, metadata.deviceSerial, id ORDER BY date DESC");
        final ViewInfo _existingDeviceFile = ViewInfo.read(_db, "device_file");
        if (!_infoDeviceFile.equals(_existingDeviceFile)) {
          return new RoomOpenHelper.ValidationResult(false, "device_file(by.pellarex.files.db.views.DeviceFileView).\n"
                  + " Expected:\n" + _infoDeviceFile + "\n"
                  + " Found:\n" + _existingDeviceFile);
        }
        // Only reached when every table and view matched; no message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ab738c8963765c491928db5d08567fdc", "6bffe8a9a0a60ad0db92fc4fe202c723");
    // Builds the SQLite configuration from the app context and database name, with RoomOpenHelper
    // as the callback that receives create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration; the database file is opened lazily on the
    // first readable or writable request, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public FilesDao getFilesDao() {
    // Fast path after first creation: returns the cached DAO without taking the lock.
    if (_filesDao != null) {
      return _filesDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads that both saw null do not create two
        // DAO instances.
        if(_filesDao == null) {
          _filesDao = new FilesDao_Impl(this);
        }
        // Returning inside the lock guarantees the caller gets the instance this or a racing
        // thread stored.
        return _filesDao;
      }
    }
  }

  @Override
  public LoadDao getLoadDao() {
    if (_loadDao != null) {
      return _loadDao;
    } else {
      synchronized(this) {
        // Same double-checked creation as getFilesDao; both getters lock on this database object.
        if(_loadDao == null) {
          _loadDao = new LoadDao_Impl(this);
        }
        return _loadDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation needs, so Room can
    // check at build time that they were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FilesDao.class, FilesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoadDao.class, LoadDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
