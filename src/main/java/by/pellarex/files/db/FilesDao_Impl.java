/*
 * Implements FilesDao on a Room database over four tables (metadata, device, cloud and phone) and
 * several views that join them. The constructor builds every entity adapter and shared statement
 * once, and the DAO methods then borrow them. Single-statement writes open a transaction, bind
 * values through the shared Date, FileType and load converters, and end the transaction in a
 * finally block. Reads run either blocking, guarded by assertNotSuspendingTransaction, or through
 * CoroutinesRoom.execute with a CancellationSignal. FileModel queries first collect the row ids,
 * batch-load the related device, cloud, phone and load_view rows into id-keyed ArrayMaps, and then
 * build one model per row. Compound operations run the interface's default bodies inside
 * withTransaction, so their several calls commit or roll back as one unit.
 */
package by.pellarex.files.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import by.pellarex.files.db.views.LoadView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FilesDao_Impl implements FilesDao {
  // The one database handle shared by every adapter, shared statement and query in this class.
  // Every transaction here is begun and ended on it, and every cursor is opened through it.
  private final RoomDatabase __db;

  // Writes metadata with INSERT OR REPLACE. Inserting a row whose key or unique value already
  // exists removes the conflicting row and writes the new one instead of throwing, so calling
  // insert twice for the same id leaves one row holding the second call's values.
  private final EntityInsertionAdapter<FileMetadata> __insertionAdapterOfFileMetadata;

  // The device, cloud and phone inserters below use INSERT OR ABORT instead. A key conflict throws
  // a constraint exception out of the adapter, and the enclosing insert method's finally block
  // then rolls the transaction back.
  private final EntityInsertionAdapter<DeviceFile> __insertionAdapterOfDeviceFile;

  private final EntityInsertionAdapter<CloudFile> __insertionAdapterOfCloudFile;

  private final EntityInsertionAdapter<PhoneFile> __insertionAdapterOfPhoneFile;

  // Turns a Date into the text stored in date columns and back again. Every write and every read
  // in this class goes through this one instance, so both directions must agree on the format or
  // dates would not survive a round trip.
  private final DateConverter __dateConverter = new DateConverter();

  // Maps FileType to its stored string and back. It is used on metadata writes and reads and also
  // to bind the type filters of the paged view queries, so a filter only matches rows whose stored
  // string is the converter's output for that type.
  private final FileTypeConverter __fileTypeConverter = new FileTypeConverter();

  // Used only by the load_view relationship fetcher, to turn the stored state string back into a
  // LoadState.
  private final LoadStateConverter __loadStateConverter = new LoadStateConverter();

  // Used only by the load_view relationship fetcher, to turn the stored direction string back into
  // a LoadView.Direction.
  private final LoadDirectionConverter __loadDirectionConverter = new LoadDirectionConverter();

  // Each deletion adapter finds its row by one key column and ignores every other field of the
  // entity passed in: id for metadata, metadataDevice for device, cloudId for cloud and localUrl
  // for phone.
  private final EntityDeletionOrUpdateAdapter<FileMetadata> __deletionAdapterOfFileMetadata;

  private final EntityDeletionOrUpdateAdapter<DeviceFile> __deletionAdapterOfDeviceFile;

  private final EntityDeletionOrUpdateAdapter<CloudFile> __deletionAdapterOfCloudFile;

  private final EntityDeletionOrUpdateAdapter<PhoneFile> __deletionAdapterOfPhoneFile;

  // Update adapters rewrite every column and find the old row by the same key column as the
  // matching deletion adapter. Phone rows are changed through __preparedStmtOfUpdate and the two
  // updateNew statements instead.
  private final EntityDeletionOrUpdateAdapter<FileMetadata> __updateAdapterOfFileMetadata;

  private final EntityDeletionOrUpdateAdapter<DeviceFile> __updateAdapterOfDeviceFile;

  private final EntityDeletionOrUpdateAdapter<CloudFile> __updateAdapterOfCloudFile;

  // Each SharedSQLiteStatement compiles its SQL once and hands the same statement object out
  // through acquire. Every caller releases it in a finally block so that the next caller can reuse
  // it instead of compiling a new one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUnknown;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDevice;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCloud;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPhone;

  // Despite its name, this statement deletes only phone rows, and it matches localUrl with LIKE
  // rather than with equality.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Rewrites the mutable columns of one phone row, located by exact localUrl; localUrl itself is
  // never changed by this statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNew;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNewByLocalUrl;

  // Only builds objects. No SQL runs until a DAO method calls insert, handle or acquire, so
  // constructing the DAO is cheap and has no effect on the database.
  public FilesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileMetadata = new EntityInsertionAdapter<FileMetadata>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 6 in bind below. Changing the order in one
        // place without the other would write values into the wrong columns.
        return "INSERT OR REPLACE INTO `metadata` (`deviceSerial`,`path`,`date`,`size`,`id`,`type`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileMetadata value) {
        // Each nullable object field is checked and bound with bindNull when it is absent, so a
        // null getter stores SQL NULL in that column.
        if (value.getDeviceSerial() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceSerial());
        }
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        final String _tmp;
        // The date goes through the converter first, and a null converter result stores NULL in
        // column 3.
        _tmp = __dateConverter.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // size is a primitive long bound directly, so this column is never written as NULL.
        stmt.bindLong(4, value.getSize());
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        final String _tmp_1;
        // The type is stored as its converter string, and a null result stores NULL in column 6.
        _tmp_1 = __fileTypeConverter.getString(value.getType());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfDeviceFile = new EntityInsertionAdapter<DeviceFile>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, inserting a device row whose key already exists throws, and
        // insert(DeviceFile) rolls back rather than overwriting the existing row.
        return "INSERT OR ABORT INTO `device` (`devicePath`,`originalSize`,`createdAt`,`metadataDevice`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceFile value) {
        if (value.getDevicePath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDevicePath());
        }
        // originalSize is a primitive long, so a size of zero is stored as 0 and never as NULL.
        stmt.bindLong(2, value.getOriginalSize());
        final String _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // metadataDevice links this device row to a metadata id. The device relationship fetcher
        // and deleteAllUnknown both rely on this link.
        if (value.getMetadataDevice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMetadataDevice());
        }
      }
    };
    this.__insertionAdapterOfCloudFile = new EntityInsertionAdapter<CloudFile>(__db) {
      @Override
      public String createQuery() {
        // Eight columns bound by position 1 to 8 in bind below, in exactly the order listed here.
        return "INSERT OR ABORT INTO `cloud` (`cloudId`,`cloudName`,`previewUrl`,`cloudUrl`,`shareUrl`,`uploadedAt`,`metadataCloud`,`duration`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CloudFile value) {
        if (value.getCloudId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCloudId());
        }
        if (value.getCloudName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCloudName());
        }
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPreviewUrl());
        }
        if (value.getCloudUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCloudUrl());
        }
        if (value.getShareUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShareUrl());
        }
        final String _tmp;
        // uploadedAt is stored through the same date converter as the metadata and device dates.
        _tmp = __dateConverter.dateToTimestamp(value.getUploadedAt());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // metadataCloud is the link to metadata.id. The cloud relationship fetcher and
        // deleteAllUnknown both read this column.
        if (value.getMetadataCloud() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMetadataCloud());
        }
        // duration is a primitive long, bound at position 8 with no null branch.
        stmt.bindLong(8, value.getDuration());
      }
    };
    this.__insertionAdapterOfPhoneFile = new EntityInsertionAdapter<PhoneFile>(__db) {
      @Override
      public String createQuery() {
        // The phone deletion adapter and getPhoneFile match on localUrl, so this table is
        // addressed by that column. isNew and fileDuration are primitives and never stored as
        // NULL.
        return "INSERT OR ABORT INTO `phone` (`localUrl`,`downloadedAt`,`md5`,`metadataPhone`,`isNew`,`fileDuration`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneFile value) {
        if (value.getLocalUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocalUrl());
        }
        final String _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getDownloadedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getMd5() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMd5());
        }
        if (value.getMetadataPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMetadataPhone());
        }
        final int _tmp_1;
        // Booleans are stored as the integer 1 or 0, and every reader in this class treats any
        // nonzero value as true.
        _tmp_1 = value.isNew() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // fileDuration is bound as a long, and the readers read it back with getLong.
        stmt.bindLong(6, value.getFileDuration());
      }
    };
    this.__deletionAdapterOfFileMetadata = new EntityDeletionOrUpdateAdapter<FileMetadata>(__db) {
      @Override
      public String createQuery() {
        // Only id is bound, so any other values in the passed metadata make no difference to which
        // row is deleted.
        return "DELETE FROM `metadata` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileMetadata value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__deletionAdapterOfDeviceFile = new EntityDeletionOrUpdateAdapter<DeviceFile>(__db) {
      @Override
      public String createQuery() {
        // Only metadataDevice is bound. The devicePath, size and date of the passed object play no
        // part in choosing the row.
        return "DELETE FROM `device` WHERE `metadataDevice` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceFile value) {
        if (value.getMetadataDevice() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMetadataDevice());
        }
      }
    };
    this.__deletionAdapterOfCloudFile = new EntityDeletionOrUpdateAdapter<CloudFile>(__db) {
      @Override
      public String createQuery() {
        // Only cloudId is bound, so a CloudFile carrying the right id and stale other fields still
        // deletes the stored row.
        return "DELETE FROM `cloud` WHERE `cloudId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CloudFile value) {
        if (value.getCloudId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCloudId());
        }
      }
    };
    this.__deletionAdapterOfPhoneFile = new EntityDeletionOrUpdateAdapter<PhoneFile>(__db) {
      @Override
      public String createQuery() {
        // An exact match on localUrl, unlike delete(String), which matches with LIKE.
        return "DELETE FROM `phone` WHERE `localUrl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneFile value) {
        if (value.getLocalUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocalUrl());
        }
      }
    };
    this.__updateAdapterOfFileMetadata = new EntityDeletionOrUpdateAdapter<FileMetadata>(__db) {
      @Override
      public String createQuery() {
        // id is both set and matched with the same value, at positions 5 and 7, so this adapter
        // never changes a row's key. OR REPLACE turns any constraint conflict into a replacement
        // of the conflicting row instead of an error.
        return "UPDATE OR REPLACE `metadata` SET `deviceSerial` = ?,`path` = ?,`date` = ?,`size` = ?,`id` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileMetadata value) {
        if (value.getDeviceSerial() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceSerial());
        }
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        final String _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getSize());
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        final String _tmp_1;
        _tmp_1 = __fileTypeConverter.getString(value.getType());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // Position 7 is the WHERE id and repeats the value already bound at position 5.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
    this.__updateAdapterOfDeviceFile = new EntityDeletionOrUpdateAdapter<DeviceFile>(__db) {
      @Override
      public String createQuery() {
        // metadataDevice is both the new value at position 4 and the match key at position 5,
        // taken from the same getter, so the link column keeps its value and only the other three
        // columns change.
        return "UPDATE OR REPLACE `device` SET `devicePath` = ?,`originalSize` = ?,`createdAt` = ?,`metadataDevice` = ? WHERE `metadataDevice` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceFile value) {
        if (value.getDevicePath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDevicePath());
        }
        stmt.bindLong(2, value.getOriginalSize());
        final String _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getMetadataDevice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMetadataDevice());
        }
        if (value.getMetadataDevice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMetadataDevice());
        }
      }
    };
    this.__updateAdapterOfCloudFile = new EntityDeletionOrUpdateAdapter<CloudFile>(__db) {
      @Override
      public String createQuery() {
        // Unlike the metadata and device updaters this one uses OR ABORT, so a constraint conflict
        // throws, and update(CloudFile) rolls back instead of replacing another row.
        return "UPDATE OR ABORT `cloud` SET `cloudId` = ?,`cloudName` = ?,`previewUrl` = ?,`cloudUrl` = ?,`shareUrl` = ?,`uploadedAt` = ?,`metadataCloud` = ?,`duration` = ? WHERE `cloudId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CloudFile value) {
        if (value.getCloudId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCloudId());
        }
        if (value.getCloudName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCloudName());
        }
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPreviewUrl());
        }
        if (value.getCloudUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCloudUrl());
        }
        if (value.getShareUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShareUrl());
        }
        final String _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getUploadedAt());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getMetadataCloud() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMetadataCloud());
        }
        stmt.bindLong(8, value.getDuration());
        // Position 9 is the WHERE cloudId, the same value bound at position 1, so the cloud key
        // itself stays unchanged.
        if (value.getCloudId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCloudId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllUnknown = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every metadata row that no phone, cloud or device row points at. The IS NOT NULL
        // filters matter: NOT IN over a set containing NULL gives NULL for ids not in the set, and
        // NULL deletes nothing. Example: ids a, b and c, with a phone row linked to a and a device
        // row linked to c, removes only b.
        final String _query = "DELETE FROM metadata WHERE metadata.id NOT IN (SELECT phone.metadataPhone FROM phone WHERE phone.metadataPhone IS NOT NULL UNION SELECT cloud.metadataCloud FROM cloud WHERE cloud.metadataCloud IS NOT NULL UNION SELECT device.metadataDevice FROM device WHERE device.metadataDevice IS NOT NULL )";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the whole device table. The metadata rows those device rows pointed at stay in
        // place until deleteAllUnknown removes them as unreferenced.
        final String _query = "DELETE FROM device";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCloud = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the whole cloud table. Metadata is left behind for deleteAllUnknown in the same
        // way.
        final String _query = "DELETE FROM cloud";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPhone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the whole phone table, run by the blocking deleteAllPhone.
        final String _query = "DELETE FROM phone";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With LIKE, % and _ in the bound argument act as wildcards, and SQLite's LIKE ignores
        // case for ASCII letters by default, so one call can delete many rows.
        final String _query = "DELETE FROM phone WHERE phone.localUrl LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bind order: downloadedAt 1, md5 2, metadataPhone 3, fileDuration 4, isNew 5, and
        // localUrl 6 as the WHERE key. update(String, ...) binds in exactly this order.
        final String _query = "UPDATE phone SET downloadedAt=?, md5=?, metadataPhone=?, fileDuration=?, isNew=? WHERE localUrl=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNew = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the flag on every flagged phone row in a single statement; rows already at 0 are
        // left alone.
        final String _query = "UPDATE phone SET isNew = 0 WHERE phone.isNew = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNewByLocalUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the flag for one exact localUrl, with no wildcard matching.
        final String _query = "UPDATE phone SET isNew = 0 WHERE phone.localUrl = ?";
        return _query;
      }
    };
  }

  // A suspending insert. CoroutinesRoom.execute with inTransaction true runs the callable on
  // Room's transaction executor and resumes $completion with Unit once the row is committed.
  @Override
  public Object insert(final FileMetadata metadata,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction commits only if setTransactionSuccessful is reached. An
        // exception from the adapter skips that call, and endTransaction then rolls the insert
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFileMetadata.insert(metadata);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The same suspending pattern for device rows. Because this adapter uses OR ABORT, a duplicate
  // key reaches the caller as an exception thrown through the coroutine.
  @Override
  public Object insert(final DeviceFile device,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceFile.insert(device);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // A blocking insert that runs on the caller's thread rather than being handed to an executor.
  @Override
  @SuppressWarnings("deprecation")
  public void insert(final CloudFile cloud) {
    // Throws if the current thread is inside a coroutine-based Room transaction, where blocking
    // DAO calls are not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT: a duplicate cloud key throws here, and the finally block ends the transaction
      // without committing.
      __insertionAdapterOfCloudFile.insert(cloud);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A blocking insert of one phone row, with the same OR ABORT behavior on a duplicate localUrl.
  @Override
  @SuppressWarnings("deprecation")
  public void insert(final PhoneFile phone) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhoneFile.insert(phone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending delete of one metadata row by id. Device, cloud or phone rows that still point at
  // that id are not touched by this call.
  @Override
  public Object delete(final FileMetadata metadata,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfFileMetadata.handle(metadata);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending delete of the device row found by metadataDevice; the metadata row it linked to
  // remains.
  @Override
  public Object delete(final DeviceFile device,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDeviceFile.handle(device);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns how many rows were removed: 1 when a row had this cloudId and 0 when none did.
  @Override
  @SuppressWarnings("deprecation")
  public int delete(final CloudFile cloud) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the affected-row count for this one entity, which is added to the running
      // total that becomes the return value.
      _total +=__deletionAdapterOfCloudFile.handle(cloud);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking delete of one phone row by exact localUrl; unlike the cloud variant, it reports no
  // count.
  @Override
  @SuppressWarnings("deprecation")
  public void delete(final PhoneFile phone) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPhoneFile.handle(phone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending update of one metadata row, found by the id of the passed object. When no row has
  // that id, nothing changes and nothing is inserted.
  @Override
  public Object update(final FileMetadata metadata,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfFileMetadata.handle(metadata);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending update of one device row found by metadataDevice; with no matching row the call
  // does nothing.
  @Override
  public Object update(final DeviceFile device,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDeviceFile.handle(device);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking update of one cloud row found by cloudId; with no matching row it does nothing.
  @Override
  @SuppressWarnings("deprecation")
  public void update(final CloudFile cloud) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCloudFile.handle(cloud);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes metadata left orphaned once device, cloud or phone rows are gone. Calling it before
  // those deletes keeps their metadata, because the rows still reference it at that point.
  @Override
  public Object deleteAllUnknown(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction begins and released after it
        // ends, both inside finally, so it is handed back even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUnknown.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllUnknown.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspending clear of the device table.
  @Override
  public Object deleteAllDevice(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDevice.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllDevice.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspending clear of the cloud table.
  @Override
  public Object deleteAllCloud(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCloud.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllCloud.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking, unlike deleteAllUnknown, deleteAllDevice and deleteAllCloud, which suspend.
  @Override
  public void deleteAllPhone() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPhone.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPhone.release(_stmt);
    }
  }

  // Returns the number of phone rows whose localUrl matched the LIKE pattern and were deleted.
  // Example: the pattern "/music/%" removes every row under that prefix, while a pattern without %
  // or _ removes only a case-insensitive exact match.
  @Override
  public int delete(final String url) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null url binds NULL, and LIKE NULL is never true, so nothing is deleted and the result is
    // 0.
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Updates one existing phone row in place. If no row has this localUrl, nothing changes and no
  // row is created; updateOrInsert covers that case.
  @Override
  public void update(final String localUrl, final Date downloadedAt, final String md5,
      final String metadataPhone, final long fileDuration, final boolean isNew) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    final String _tmp;
    // downloadedAt goes through the same converter as inserts, so rows written by either path
    // store dates the same way.
    _tmp = __dateConverter.dateToTimestamp(downloadedAt);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (md5 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, md5);
    }
    _argIndex = 3;
    if (metadataPhone == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, metadataPhone);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, fileDuration);
    _argIndex = 5;
    final int _tmp_1;
    // isNew is stored as 1 or 0, exactly as the insert adapter stores it.
    _tmp_1 = isNew ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 6;
    // localUrl is bound last because it fills the WHERE placeholder at position 6.
    if (localUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localUrl);
    }
    // Values are bound before the transaction begins; only executing the statement needs to happen
    // inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  // Blocking. Marks every phone row as no longer new, which also makes those rows visible to
  // getAllOldPhone.
  @Override
  public void updateNew() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNew.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNew.release(_stmt);
    }
  }

  // Blocking. Marks one phone row, found by exact localUrl, as no longer new; a null localUrl
  // matches nothing, since = NULL is never true.
  @Override
  public void updateNew(final String localUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNewByLocalUrl.acquire();
    int _argIndex = 1;
    if (localUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localUrl);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNewByLocalUrl.release(_stmt);
    }
  }

  // Returns each distinct deviceSerial in metadata, because GROUP BY folds repeats into one row.
  // Rows whose serial is NULL form a single group and add one null entry. An empty table gives an
  // empty list.
  @Override
  public List<String> getAllDevices() {
    final String _sql = "SELECT deviceSerial FROM metadata GROUP BY deviceSerial";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the cursor's row count, so it never has to grow while it is filled.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Reads column 0 by position, the only column the query selects.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending lookup of one phone row by exact localUrl, which resumes with null when no row
  // matches.
  @Override
  public Object getPhoneFile(final String localUrl,
      final Continuation<? super PhoneFile> $completion) {
    final String _sql = "SELECT * FROM phone WHERE localUrl = ? LIMIT 1";
    // The query is acquired and bound before execute, and the callable's finally releases it, so
    // it returns to Room's pool whether the read succeeds or throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localUrl);
    }
    // The cancellation signal is tied to the coroutine, so cancelling the caller can interrupt a
    // query that is already running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PhoneFile>() {
      @Override
      public PhoneFile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails at once when the table lacks an expected column, instead
          // of reading a wrong index later.
          final int _cursorIndexOfLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localUrl");
          final int _cursorIndexOfDownloadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedAt");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfMetadataPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataPhone");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfFileDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDuration");
          final PhoneFile _result;
          // LIMIT 1 together with moveToFirst means at most one row is mapped, and an empty result
          // yields null.
          if(_cursor.moveToFirst()) {
            final String _tmpLocalUrl;
            if (_cursor.isNull(_cursorIndexOfLocalUrl)) {
              _tmpLocalUrl = null;
            } else {
              _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
            }
            final Date _tmpDownloadedAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDownloadedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDownloadedAt);
            }
            // A NULL column passes null to the converter, and whatever the converter returns for
            // null becomes the field's value.
            _tmpDownloadedAt = __dateConverter.fromTimestamp(_tmp);
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            final String _tmpMetadataPhone;
            if (_cursor.isNull(_cursorIndexOfMetadataPhone)) {
              _tmpMetadataPhone = null;
            } else {
              _tmpMetadataPhone = _cursor.getString(_cursorIndexOfMetadataPhone);
            }
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            // Any nonzero stored integer reads as true, matching the 1 or 0 that is written.
            _tmpIsNew = _tmp_1 != 0;
            final long _tmpFileDuration;
            _tmpFileDuration = _cursor.getLong(_cursorIndexOfFileDuration);
            _result = new PhoneFile(_tmpLocalUrl,_tmpDownloadedAt,_tmpMd5,_tmpMetadataPhone,_tmpIsNew,_tmpFileDuration);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The same mapping as getPhoneFile, but matched on metadataPhone, the column that links a phone
  // row to metadata.id.
  @Override
  public Object getPhoneFileByMetadata(final String file,
      final Continuation<? super PhoneFile> $completion) {
    final String _sql = "SELECT * FROM phone WHERE metadataPhone = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (file == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, file);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PhoneFile>() {
      @Override
      public PhoneFile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localUrl");
          final int _cursorIndexOfDownloadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedAt");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfMetadataPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataPhone");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfFileDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDuration");
          final PhoneFile _result;
          if(_cursor.moveToFirst()) {
            final String _tmpLocalUrl;
            if (_cursor.isNull(_cursorIndexOfLocalUrl)) {
              _tmpLocalUrl = null;
            } else {
              _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
            }
            final Date _tmpDownloadedAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDownloadedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDownloadedAt);
            }
            _tmpDownloadedAt = __dateConverter.fromTimestamp(_tmp);
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            final String _tmpMetadataPhone;
            if (_cursor.isNull(_cursorIndexOfMetadataPhone)) {
              _tmpMetadataPhone = null;
            } else {
              _tmpMetadataPhone = _cursor.getString(_cursorIndexOfMetadataPhone);
            }
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            final long _tmpFileDuration;
            _tmpFileDuration = _cursor.getLong(_cursorIndexOfFileDuration);
            _result = new PhoneFile(_tmpLocalUrl,_tmpDownloadedAt,_tmpMd5,_tmpMetadataPhone,_tmpIsNew,_tmpFileDuration);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs the interface's default rename body inside withTransaction, so all the DAO calls it makes
  // commit together or roll back together. The wrapper hands its own continuation p1 to that body,
  // which lets the body suspend while the transaction stays open.
  @Override
  public Object rename(final PhoneFile from, final String newName,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return FilesDao.DefaultImpls.rename(FilesDao_Impl.this, from, newName, p1);
      }
    }, $completion);
  }

  // Suspending read of the whole phone table in cursor order; an empty table gives an empty list.
  @Override
  public Object getAllPhone(final Continuation<? super List<PhoneFile>> $completion) {
    final String _sql = "SELECT * FROM phone";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PhoneFile>>() {
      @Override
      public List<PhoneFile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localUrl");
          final int _cursorIndexOfDownloadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedAt");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfMetadataPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataPhone");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfFileDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDuration");
          // Sized from the row count, so the list holds exactly one PhoneFile per row.
          final List<PhoneFile> _result = new ArrayList<PhoneFile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhoneFile _item;
            final String _tmpLocalUrl;
            if (_cursor.isNull(_cursorIndexOfLocalUrl)) {
              _tmpLocalUrl = null;
            } else {
              _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
            }
            final Date _tmpDownloadedAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDownloadedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDownloadedAt);
            }
            _tmpDownloadedAt = __dateConverter.fromTimestamp(_tmp);
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            final String _tmpMetadataPhone;
            if (_cursor.isNull(_cursorIndexOfMetadataPhone)) {
              _tmpMetadataPhone = null;
            } else {
              _tmpMetadataPhone = _cursor.getString(_cursorIndexOfMetadataPhone);
            }
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            final long _tmpFileDuration;
            _tmpFileDuration = _cursor.getLong(_cursorIndexOfFileDuration);
            _item = new PhoneFile(_tmpLocalUrl,_tmpDownloadedAt,_tmpMd5,_tmpMetadataPhone,_tmpIsNew,_tmpFileDuration);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking lookups by four different cloud columns, all sharing queryCloudFile. Each returns
  // null when no row matches. Because of LIMIT 1, it returns at most one row when several match,
  // and with no ORDER BY which of them comes back is not fixed.
  @Override
  public CloudFile getCloudFile(final String file) {
    final String _sql = "SELECT * FROM cloud WHERE cloudId = ? LIMIT 1";
    return queryCloudFile(_sql, file);
  }

  // Exact match on cloudUrl.
  @Override
  public CloudFile getCloudFileByCloudUrl(final String url) {
    final String _sql = "SELECT * FROM cloud WHERE cloudUrl = ? LIMIT 1";
    return queryCloudFile(_sql, url);
  }

  // Matched on metadataCloud, the link from a cloud row to metadata.id.
  @Override
  public CloudFile getCloudFileByMetadata(final String file) {
    final String _sql = "SELECT * FROM cloud WHERE metadataCloud = ? LIMIT 1";
    return queryCloudFile(_sql, file);
  }

  // Exact match on cloudName with the equality operator; no wildcard matching is involved.
  @Override
  public CloudFile getCloudFileByName(final String name) {
    final String _sql = "SELECT * FROM cloud WHERE cloudName = ? LIMIT 1";
    return queryCloudFile(_sql, name);
  }

  // Runs a single-argument query against the cloud table and maps its first row, if any.
  private CloudFile queryCloudFile(final String _sql, final String argument) {
    // The helper owns the statement it acquires and releases it in the finally below, together
    // with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (argument == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, argument);
    }
    // Placed after binding and before the query runs; a blocking read must not run inside a
    // suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
      final int _cursorIndexOfCloudName = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudName");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
      final int _cursorIndexOfUploadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedAt");
      final int _cursorIndexOfMetadataCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataCloud");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final CloudFile _result;
      // An empty result skips the mapping and returns null, so callers must handle a missing row.
      if(_cursor.moveToFirst()) {
        final String _tmpCloudId;
        if (_cursor.isNull(_cursorIndexOfCloudId)) {
          _tmpCloudId = null;
        } else {
          _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
        }
        final String _tmpCloudName;
        if (_cursor.isNull(_cursorIndexOfCloudName)) {
          _tmpCloudName = null;
        } else {
          _tmpCloudName = _cursor.getString(_cursorIndexOfCloudName);
        }
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        final String _tmpCloudUrl;
        if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
          _tmpCloudUrl = null;
        } else {
          _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
        }
        final String _tmpShareUrl;
        if (_cursor.isNull(_cursorIndexOfShareUrl)) {
          _tmpShareUrl = null;
        } else {
          _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        }
        final Date _tmpUploadedAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUploadedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUploadedAt);
        }
        // uploadedAt is rebuilt from its stored text with the same converter that wrote it.
        _tmpUploadedAt = __dateConverter.fromTimestamp(_tmp);
        final String _tmpMetadataCloud;
        if (_cursor.isNull(_cursorIndexOfMetadataCloud)) {
          _tmpMetadataCloud = null;
        } else {
          _tmpMetadataCloud = _cursor.getString(_cursorIndexOfMetadataCloud);
        }
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _result = new CloudFile(_tmpCloudId,_tmpCloudName,_tmpPreviewUrl,_tmpCloudUrl,_tmpShareUrl,_tmpUploadedAt,_tmpMetadataCloud,_tmpDuration);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking. Runs the interface's default update body inside a plain transaction on the caller's
  // thread, so the steps of that body commit as one unit or not at all.
  @Override
  public void update(final PhoneFile file) {
    __db.beginTransaction();
    try {
      // FilesDao_Impl.this is passed so that the default body calls back into this class's
      // adapters and statements.
      FilesDao.DefaultImpls.update(FilesDao_Impl.this, file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the default findFilesWithNames body inside one transaction and resumes with its Pair of
  // Booleans. What each flag means is decided by that body.
  @Override
  public Object findFilesWithNames(final String phoneFile, final String cloudFile,
      final Continuation<? super Pair<Boolean, Boolean>> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Pair<Boolean, Boolean>>, Object>() {
      @Override
      public Object invoke(Continuation<? super Pair<Boolean, Boolean>> p1) {
        return FilesDao.DefaultImpls.findFilesWithNames(FilesDao_Impl.this, phoneFile, cloudFile,
            p1);
      }
    }, $completion);
  }

  // Hands the update-or-insert decision for a phone row to the default body, wrapped in
  // withTransaction, so the read and the write it makes commit as one unit.
  @Override
  public Object updateOrInsert(final PhoneFile to,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return FilesDao.DefaultImpls.updateOrInsert(FilesDao_Impl.this, to, p1);
      }
    }, $completion);
  }

  // Calls the default body directly and opens no transaction here, so any atomicity comes from the
  // caller or from the methods that body calls.
  @Override
  public void updateOrInsert(final CloudFile to) {
    FilesDao.DefaultImpls.updateOrInsert(FilesDao_Impl.this, to);
  }

  // Update-or-insert for one metadata row, run as one transaction through the default body.
  @Override
  public Object updateOrInsert(final FileMetadata to,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return FilesDao.DefaultImpls.updateOrInsert(FilesDao_Impl.this, to, p1);
      }
    }, $completion);
  }

  // Update-or-insert for one device row, run as one transaction through the default body.
  @Override
  public Object updateOrInsert(final DeviceFile to,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return FilesDao.DefaultImpls.updateOrInsert(FilesDao_Impl.this, to, p1);
      }
    }, $completion);
  }

  // Runs the default batch body for a list of phone files and a deletePath in one transaction. If
  // any step throws, none of that body's writes are kept.
  @Override
  public Object updateOrInsertPhone(final List<PhoneFile> files, final String deletePath,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return FilesDao.DefaultImpls.updateOrInsertPhone(FilesDao_Impl.this, files, deletePath, p1);
      }
    }, $completion);
  }

  // Batch write of metadata together with cloud rows in one transaction. The replace flag is only
  // passed through to the default body, which decides what it does.
  @Override
  public Object updateOrInsertCloudFiles(final List<FileMetadata> metadata,
      final List<CloudFile> cloudFiles, final boolean replace,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return FilesDao.DefaultImpls.updateOrInsertCloudFiles(FilesDao_Impl.this, metadata,
            cloudFiles, replace, p1);
      }
    }, $completion);
  }

  // Batch write of metadata together with device rows in one transaction, with replace passed
  // through unchanged.
  @Override
  public Object updateOrInsertDeviceFiles(final List<FileMetadata> metadata,
      final List<DeviceFile> deviceFiles, final boolean replace,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return FilesDao.DefaultImpls.updateOrInsertDeviceFiles(FilesDao_Impl.this, metadata,
            deviceFiles, replace, p1);
      }
    }, $completion);
  }

  // Writes a list of metadata rows through the default body, all within a single transaction.
  @Override
  public Object updateOrInsertMetadata(final List<FileMetadata> files,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return FilesDao.DefaultImpls.updateOrInsertMetadata(FilesDao_Impl.this, files, p1);
      }
    }, $completion);
  }

  // Applies a device catalog at the given path through the default body inside one transaction, so
  // a failure leaves the earlier state intact.
  @Override
  public Object updateOrInsertDeviceCatalog(final String path, final List<FileMetadata> files,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return FilesDao.DefaultImpls.updateOrInsertDeviceCatalog(FilesDao_Impl.this, path, files, p1);
      }
    }, $completion);
  }

  // Suspending read of phone rows whose localUrl matches the LIKE pattern and whose isNew flag is
  // 0. Example: catalog "/dl/%" returns the rows under that prefix, and rows still flagged new are
  // left out until updateNew clears them.
  @Override
  public Object getAllOldPhone(final String catalog,
      final Continuation<? super List<PhoneFile>> $completion) {
    final String _sql = "SELECT * FROM phone WHERE phone.localUrl LIKE ? AND isNew = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catalog == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catalog);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PhoneFile>>() {
      @Override
      public List<PhoneFile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localUrl");
          final int _cursorIndexOfDownloadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedAt");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfMetadataPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataPhone");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfFileDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDuration");
          final List<PhoneFile> _result = new ArrayList<PhoneFile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhoneFile _item;
            final String _tmpLocalUrl;
            if (_cursor.isNull(_cursorIndexOfLocalUrl)) {
              _tmpLocalUrl = null;
            } else {
              _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
            }
            final Date _tmpDownloadedAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDownloadedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDownloadedAt);
            }
            _tmpDownloadedAt = __dateConverter.fromTimestamp(_tmp);
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            final String _tmpMetadataPhone;
            if (_cursor.isNull(_cursorIndexOfMetadataPhone)) {
              _tmpMetadataPhone = null;
            } else {
              _tmpMetadataPhone = _cursor.getString(_cursorIndexOfMetadataPhone);
            }
            final boolean _tmpIsNew;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_1 != 0;
            final long _tmpFileDuration;
            _tmpFileDuration = _cursor.getLong(_cursorIndexOfFileDuration);
            _item = new PhoneFile(_tmpLocalUrl,_tmpDownloadedAt,_tmpMd5,_tmpMetadataPhone,_tmpIsNew,_tmpFileDuration);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up the device row whose metadataDevice equals the argument. It runs the same SQL as
  // getDeviceFileByMetadata, so both return the same row.
  @Override
  public DeviceFile getDeviceFile(final String file) {
    final String _sql = "SELECT * FROM device WHERE metadataDevice = ? LIMIT 1";
    return queryDeviceFile(_sql, file);
  }

  // Matched on metadataDevice, the link from a device row to metadata.id; returns null when none
  // exists.
  @Override
  public DeviceFile getDeviceFileByMetadata(final String file) {
    final String _sql = "SELECT * FROM device WHERE metadataDevice = ? LIMIT 1";
    return queryDeviceFile(_sql, file);
  }

  // Runs a single-argument query against the device table and maps its first row, if any.
  private DeviceFile queryDeviceFile(final String _sql, final String argument) {
    // The helper owns the statement and releases it in the finally below, together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (argument == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, argument);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDevicePath = CursorUtil.getColumnIndexOrThrow(_cursor, "devicePath");
      final int _cursorIndexOfOriginalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "originalSize");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfMetadataDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataDevice");
      final DeviceFile _result;
      // An empty result returns null without reading any column.
      if(_cursor.moveToFirst()) {
        final String _tmpDevicePath;
        if (_cursor.isNull(_cursorIndexOfDevicePath)) {
          _tmpDevicePath = null;
        } else {
          _tmpDevicePath = _cursor.getString(_cursorIndexOfDevicePath);
        }
        final long _tmpOriginalSize;
        _tmpOriginalSize = _cursor.getLong(_cursorIndexOfOriginalSize);
        final Date _tmpCreatedAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        // createdAt is rebuilt from its stored text with the shared date converter.
        _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp);
        final String _tmpMetadataDevice;
        if (_cursor.isNull(_cursorIndexOfMetadataDevice)) {
          _tmpMetadataDevice = null;
        } else {
          _tmpMetadataDevice = _cursor.getString(_cursorIndexOfMetadataDevice);
        }
        _result = new DeviceFile(_tmpDevicePath,_tmpOriginalSize,_tmpCreatedAt,_tmpMetadataDevice);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the device_file view and builds one FileModel with its related rows through
  // readFirstFileModel. Returns null when no view row matches.
  @Override
  public FileModel getDeviceFileModel(final String file) {
    final String _sql = "SELECT * FROM device_file WHERE metadataDevice = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (file == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, file);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // readFirstFileModel moves the cursor itself; this method only opens it and releases the
      // statement and cursor afterwards.
      return readFirstFileModel(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of one metadata row by id; null when no such row exists.
  @Override
  public FileMetadata getFileMetadata(final String file) {
    final String _sql = "SELECT * FROM metadata WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (file == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, file);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerial");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final FileMetadata _result;
      if(_cursor.moveToFirst()) {
        final String _tmpDeviceSerial;
        if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
          _tmpDeviceSerial = null;
        } else {
          _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final Date _tmpDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDate);
        }
        _tmpDate = __dateConverter.fromTimestamp(_tmp);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final FileType _tmpType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
        }
        // The stored type string goes back through the FileType converter, and a NULL column
        // passes null to it.
        _tmpType = __fileTypeConverter.getType(_tmp_1);
        _result = new FileMetadata(_tmpDeviceSerial,_tmpPath,_tmpDate,_tmpSize,_tmpId,_tmpType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending read of every device row whose metadata belongs to one of the given serials; the
  // subquery first turns the serials into metadata ids. Example: serials [A, B] produce IN (?,?)
  // bound at positions 1 and 2.
  @Override
  public Object getAllDevice(final List<String> deviceSerials,
      final Continuation<? super List<DeviceFile>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM device WHERE device.metadataDevice IN (SELECT metadata.id FROM metadata WHERE metadata.deviceSerial IN (");
    final int _inputSize = deviceSerials.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    // One bind argument per serial; this count must equal the number of placeholders appended
    // above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The bind index advances in list order, so the nth serial fills the nth placeholder.
    for (String _item : deviceSerials) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeviceFile>>() {
      @Override
      public List<DeviceFile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDevicePath = CursorUtil.getColumnIndexOrThrow(_cursor, "devicePath");
          final int _cursorIndexOfOriginalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "originalSize");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfMetadataDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataDevice");
          final List<DeviceFile> _result = new ArrayList<DeviceFile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceFile _item_1;
            final String _tmpDevicePath;
            if (_cursor.isNull(_cursorIndexOfDevicePath)) {
              _tmpDevicePath = null;
            } else {
              _tmpDevicePath = _cursor.getString(_cursorIndexOfDevicePath);
            }
            final long _tmpOriginalSize;
            _tmpOriginalSize = _cursor.getLong(_cursorIndexOfOriginalSize);
            final Date _tmpCreatedAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp);
            final String _tmpMetadataDevice;
            if (_cursor.isNull(_cursorIndexOfMetadataDevice)) {
              _tmpMetadataDevice = null;
            } else {
              _tmpMetadataDevice = _cursor.getString(_cursorIndexOfMetadataDevice);
            }
            _item_1 = new DeviceFile(_tmpDevicePath,_tmpOriginalSize,_tmpCreatedAt,_tmpMetadataDevice);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending read of the whole cloud table, with every row mapped through the shared date
  // converter.
  @Override
  public Object getAllCloud(final Continuation<? super List<CloudFile>> $completion) {
    final String _sql = "SELECT * FROM cloud";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CloudFile>>() {
      @Override
      public List<CloudFile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
          final int _cursorIndexOfCloudName = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudName");
          final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
          final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
          final int _cursorIndexOfUploadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedAt");
          final int _cursorIndexOfMetadataCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataCloud");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final List<CloudFile> _result = new ArrayList<CloudFile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CloudFile _item;
            final String _tmpCloudId;
            if (_cursor.isNull(_cursorIndexOfCloudId)) {
              _tmpCloudId = null;
            } else {
              _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
            }
            final String _tmpCloudName;
            if (_cursor.isNull(_cursorIndexOfCloudName)) {
              _tmpCloudName = null;
            } else {
              _tmpCloudName = _cursor.getString(_cursorIndexOfCloudName);
            }
            final String _tmpPreviewUrl;
            if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
              _tmpPreviewUrl = null;
            } else {
              _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
            }
            final String _tmpCloudUrl;
            if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
              _tmpCloudUrl = null;
            } else {
              _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
            }
            final String _tmpShareUrl;
            if (_cursor.isNull(_cursorIndexOfShareUrl)) {
              _tmpShareUrl = null;
            } else {
              _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
            }
            final Date _tmpUploadedAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUploadedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUploadedAt);
            }
            _tmpUploadedAt = __dateConverter.fromTimestamp(_tmp);
            final String _tmpMetadataCloud;
            if (_cursor.isNull(_cursorIndexOfMetadataCloud)) {
              _tmpMetadataCloud = null;
            } else {
              _tmpMetadataCloud = _cursor.getString(_cursorIndexOfMetadataCloud);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _item = new CloudFile(_tmpCloudId,_tmpCloudName,_tmpPreviewUrl,_tmpCloudUrl,_tmpShareUrl,_tmpUploadedAt,_tmpMetadataCloud,_tmpDuration);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending lookup of one FileModel in phone_cloud_file by id; readFirstFileModel attaches its
  // device, cloud, phone and load rows.
  @Override
  public Object getPhoneCloudFileById(final String id,
      final Continuation<? super FileModel> $completion) {
    final String _sql = "SELECT * FROM phone_cloud_file where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FileModel>() {
      @Override
      public FileModel call() throws Exception {
        // The cursor is closed and the statement released in finally, after readFirstFileModel has
        // finished reading.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          return readFirstFileModel(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The same lookup as getPhoneCloudFileById, matched on localUrl instead of id.
  @Override
  public Object getPhoneCloudFileByLocalPath(final String path,
      final Continuation<? super FileModel> $completion) {
    final String _sql = "SELECT * FROM phone_cloud_file where localUrl = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FileModel>() {
      @Override
      public FileModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          return readFirstFileModel(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Loads the related rows for every id in the cursor and maps only the first row to a FileModel.
  private FileModel readFirstFileModel(final Cursor _cursor) {
    final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerial");
    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    // One map per relation, each keyed by the metadata id read from the cursor. Keys go in with
    // null values, and the fetchers later replace those nulls with loaded rows.
    final ArrayMap<String, DeviceFile> _collectionDevice = new ArrayMap<String, DeviceFile>();
    final ArrayMap<String, CloudFile> _collectionCloud = new ArrayMap<String, CloudFile>();
    final ArrayMap<String, PhoneFile> _collectionPhone = new ArrayMap<String, PhoneFile>();
    final ArrayMap<String, LoadView> _collectionLoad = new ArrayMap<String, LoadView>();
    // The first pass gathers every id in the cursor, although only the first row is mapped below.
    // Repeated ids collapse into one key.
    while (_cursor.moveToNext()) {
      final String _tmpKey = _cursor.getString(_cursorIndexOfId);
      _collectionDevice.put(_tmpKey, null);
      _collectionCloud.put(_tmpKey, null);
      _collectionPhone.put(_tmpKey, null);
      _collectionLoad.put(_tmpKey, null);
    }
    // Rewinds to before the first row so that the cursor is back at its start after the id pass.
    _cursor.moveToPosition(-1);
    // Each fetcher runs one IN query per chunk of at most 999 keys and fills in the values it
    // finds. Ids with no related row keep null.
    __fetchRelationshipdeviceAsbyPellarexFilesDbDeviceFile(_collectionDevice);
    __fetchRelationshipcloudAsbyPellarexFilesDbCloudFile(_collectionCloud);
    __fetchRelationshipphoneAsbyPellarexFilesDbPhoneFile(_collectionPhone);
    __fetchRelationshiploadViewAsbyPellarexFilesDbViewsLoadView(_collectionLoad);
    final FileModel _result;
    // An empty cursor ends here and yields null, after the fetchers have returned early on their
    // empty maps.
    if(_cursor.moveToFirst()) {
      final FileMetadata _tmpMetadata;
      // Metadata is null only when all six metadata columns are NULL in this row. Any single
      // non-null column is enough to build a FileMetadata.
      if (! (_cursor.isNull(_cursorIndexOfDeviceSerial) && _cursor.isNull(_cursorIndexOfPath) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType))) {
        final String _tmpDeviceSerial;
        if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
          _tmpDeviceSerial = null;
        } else {
          _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final Date _tmpDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDate);
        }
        _tmpDate = __dateConverter.fromTimestamp(_tmp);
        final long _tmpSize;
        // size has no null check; it is read with getLong whenever the metadata object is built.
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final FileType _tmpType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __fileTypeConverter.getType(_tmp_1);
        _tmpMetadata = new FileMetadata(_tmpDeviceSerial,_tmpPath,_tmpDate,_tmpSize,_tmpId,_tmpType);
      } else {
        _tmpMetadata = null;
      }
      // Relations are looked up by this row's id string. A row with no related row in a table gets
      // null for that relation.
      final DeviceFile _tmpDevice = _collectionDevice.get(_cursor.getString(_cursorIndexOfId));
      final CloudFile _tmpCloud = _collectionCloud.get(_cursor.getString(_cursorIndexOfId));
      final PhoneFile _tmpPhone = _collectionPhone.get(_cursor.getString(_cursorIndexOfId));
      final LoadView _tmpLoad = _collectionLoad.get(_cursor.getString(_cursorIndexOfId));
      // FileModel combines the metadata with the four optional related objects, any of which may
      // be null.
      _result = new FileModel(_tmpMetadata,_tmpDevice,_tmpCloud,_tmpPhone,_tmpLoad);
    } else {
      _result = null;
    }
    return _result;
  }

  // Loads the related rows for every id in the cursor and maps each row to a FileModel.
  private List<FileModel> readFileModels(final Cursor _cursor) {
    final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerial");
    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final ArrayMap<String, DeviceFile> _collectionDevice = new ArrayMap<String, DeviceFile>();
    final ArrayMap<String, CloudFile> _collectionCloud = new ArrayMap<String, CloudFile>();
    final ArrayMap<String, PhoneFile> _collectionPhone = new ArrayMap<String, PhoneFile>();
    final ArrayMap<String, LoadView> _collectionLoad = new ArrayMap<String, LoadView>();
    // The first pass collects the ids of all rows, including any delimiter rows added by the view
    // queries below.
    while (_cursor.moveToNext()) {
      final String _tmpKey = _cursor.getString(_cursorIndexOfId);
      _collectionDevice.put(_tmpKey, null);
      _collectionCloud.put(_tmpKey, null);
      _collectionPhone.put(_tmpKey, null);
      _collectionLoad.put(_tmpKey, null);
    }
    // Without this rewind, the second moveToNext loop would begin after the last row and return an
    // empty list.
    _cursor.moveToPosition(-1);
    __fetchRelationshipdeviceAsbyPellarexFilesDbDeviceFile(_collectionDevice);
    __fetchRelationshipcloudAsbyPellarexFilesDbCloudFile(_collectionCloud);
    __fetchRelationshipphoneAsbyPellarexFilesDbPhoneFile(_collectionPhone);
    __fetchRelationshiploadViewAsbyPellarexFilesDbViewsLoadView(_collectionLoad);
    // Sized from the cursor's row count, so the result holds exactly one FileModel per row,
    // delimiter rows included.
    final List<FileModel> _result = new ArrayList<FileModel>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final FileModel _item;
      final FileMetadata _tmpMetadata;
      // The same all-null rule as readFirstFileModel: metadata is null only when every one of its
      // six columns is NULL.
      if (! (_cursor.isNull(_cursorIndexOfDeviceSerial) && _cursor.isNull(_cursorIndexOfPath) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType))) {
        final String _tmpDeviceSerial;
        if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
          _tmpDeviceSerial = null;
        } else {
          _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final Date _tmpDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDate);
        }
        _tmpDate = __dateConverter.fromTimestamp(_tmp);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final FileType _tmpType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __fileTypeConverter.getType(_tmp_1);
        _tmpMetadata = new FileMetadata(_tmpDeviceSerial,_tmpPath,_tmpDate,_tmpSize,_tmpId,_tmpType);
      } else {
        _tmpMetadata = null;
      }
      // Each row takes the related objects for its own id. Rows that share an id share the same
      // related objects, because each id has one entry per map.
      final DeviceFile _tmpDevice = _collectionDevice.get(_cursor.getString(_cursorIndexOfId));
      final CloudFile _tmpCloud = _collectionCloud.get(_cursor.getString(_cursorIndexOfId));
      final PhoneFile _tmpPhone = _collectionPhone.get(_cursor.getString(_cursorIndexOfId));
      final LoadView _tmpLoad = _collectionLoad.get(_cursor.getString(_cursorIndexOfId));
      _item = new FileModel(_tmpMetadata,_tmpDevice,_tmpCloud,_tmpPhone,_tmpLoad);
      _result.add(_item);
    }
    return _result;
  }

  // Same as readFileModels, but tolerates columns missing from a raw query.
  private List<FileModel> readRawFileModels(final Cursor _cursor) {
    // getColumnIndex returns -1 for a column that the raw query did not select, instead of
    // throwing as getColumnIndexOrThrow would.
    final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndex(_cursor, "deviceSerial");
    final int _cursorIndexOfPath = CursorUtil.getColumnIndex(_cursor, "path");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
    final int _cursorIndexOfSize = CursorUtil.getColumnIndex(_cursor, "size");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
    final ArrayMap<String, DeviceFile> _collectionDevice = new ArrayMap<String, DeviceFile>();
    final ArrayMap<String, CloudFile> _collectionCloud = new ArrayMap<String, CloudFile>();
    final ArrayMap<String, PhoneFile> _collectionPhone = new ArrayMap<String, PhoneFile>();
    final ArrayMap<String, LoadView> _collectionLoad = new ArrayMap<String, LoadView>();
    while (_cursor.moveToNext()) {
      final String _tmpKey = _cursor.getString(_cursorIndexOfId);
      _collectionDevice.put(_tmpKey, null);
      _collectionCloud.put(_tmpKey, null);
      _collectionPhone.put(_tmpKey, null);
      _collectionLoad.put(_tmpKey, null);
    }
    _cursor.moveToPosition(-1);
    __fetchRelationshipdeviceAsbyPellarexFilesDbDeviceFile(_collectionDevice);
    __fetchRelationshipcloudAsbyPellarexFilesDbCloudFile(_collectionCloud);
    __fetchRelationshipphoneAsbyPellarexFilesDbPhoneFile(_collectionPhone);
    __fetchRelationshiploadViewAsbyPellarexFilesDbViewsLoadView(_collectionLoad);
    final List<FileModel> _result = new ArrayList<FileModel>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final FileModel _item;
      final FileMetadata _tmpMetadata;
      // A column missing from the query counts as NULL in this test, so a query that selects none
      // of the metadata columns yields null metadata.
      if (! ((_cursorIndexOfDeviceSerial == -1 || _cursor.isNull(_cursorIndexOfDeviceSerial)) && (_cursorIndexOfPath == -1 || _cursor.isNull(_cursorIndexOfPath)) && (_cursorIndexOfDate == -1 || _cursor.isNull(_cursorIndexOfDate)) && (_cursorIndexOfSize == -1 || _cursor.isNull(_cursorIndexOfSize)) && (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfType == -1 || _cursor.isNull(_cursorIndexOfType)))) {
        final String _tmpDeviceSerial;
        // Missing columns fall back to null for object fields and to 0 for size.
        if (_cursorIndexOfDeviceSerial == -1) {
          _tmpDeviceSerial = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
            _tmpDeviceSerial = null;
          } else {
            _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
          }
        }
        final String _tmpPath;
        if (_cursorIndexOfPath == -1) {
          _tmpPath = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
          }
        }
        final Date _tmpDate;
        if (_cursorIndexOfDate == -1) {
          _tmpDate = null;
        } else {
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfDate);
          }
          // The date is converted only when its column exists; otherwise it stays null without
          // calling the converter.
          _tmpDate = __dateConverter.fromTimestamp(_tmp);
        }
        final long _tmpSize;
        if (_cursorIndexOfSize == -1) {
          _tmpSize = 0;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        final String _tmpId;
        if (_cursorIndexOfId == -1) {
          _tmpId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
        }
        final FileType _tmpType;
        if (_cursorIndexOfType == -1) {
          _tmpType = null;
        } else {
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
          }
          // The type is converted only when its column exists; a missing column leaves it null
          // rather than passing null to the converter.
          _tmpType = __fileTypeConverter.getType(_tmp_1);
        }
        _tmpMetadata = new FileMetadata(_tmpDeviceSerial,_tmpPath,_tmpDate,_tmpSize,_tmpId,_tmpType);
      } else {
        _tmpMetadata = null;
      }
      final DeviceFile _tmpDevice = _collectionDevice.get(_cursor.getString(_cursorIndexOfId));
      final CloudFile _tmpCloud = _collectionCloud.get(_cursor.getString(_cursorIndexOfId));
      final PhoneFile _tmpPhone = _collectionPhone.get(_cursor.getString(_cursorIndexOfId));
      final LoadView _tmpLoad = _collectionLoad.get(_cursor.getString(_cursorIndexOfId));
      _item = new FileModel(_tmpMetadata,_tmpDevice,_tmpCloud,_tmpPhone,_tmpLoad);
      _result.add(_item);
    }
    return _result;
  }

  // Builds the "type IN (...) AND deviceSerial IN (...)" query on the given view, with delimiter rows per date.
  private RoomSQLiteQuery buildFilesViewQuery(final String view,
      final Collection<? extends FileType> types, final Collection<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The view name is placed into the SQL text rather than bound as an argument, so only the
    // fixed view names passed by the callers below should reach it.
    _stringBuilder.append("SELECT * FROM (SELECT *  FROM " + view + " WHERE type IN (");
    final int _inputSize = types.size();
    // appendPlaceholders writes one ? per item, separated by commas: three types give ?,?,?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND deviceSerial IN (");
    final int _inputSize_1 = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // The second SELECT adds one row per delimiterDate, carrying count(id) of the matching files
    // and fixed literal markers. UNION requires it to return exactly as many columns as the view's
    // SELECT *, so this null list has to change whenever the view gains or loses columns. UNION
    // also removes duplicate rows.
    _stringBuilder.append(")     UNION     SELECT '', 'DELIMITER', delimiterDate, count(id), 'DELIMITER', 'UNKNOWN', null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,    null, null, null, null, null, null  FROM " + view + " WHERE type IN (");
    final int _inputSize_2 = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") AND deviceSerial IN (");
    final int _inputSize_3 = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    // The outer SELECT sorts file rows and delimiter rows together by the date column, newest
    // first.
    _stringBuilder.append(") GROUP BY delimiterDate) ORDER BY date DESC");
    final String _sql = _stringBuilder.toString();
    // Types and serials are each bound twice, once for each half of the UNION. Example: 2 types
    // and 1 serial give 6 arguments, with types at 1 and 2, the serial at 3, the types again at 4
    // and 5, and the serial again at 6.
    final int _argCount = 0 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (FileType _item : types) {
      final String _tmp;
      // Each type is bound as its converter string, so it matches the strings stored by the
      // metadata adapters.
      _tmp = __fileTypeConverter.getString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    // Moves to where the first serial list starts: one past the number of types.
    _argIndex = 1 + _inputSize;
    for (String _item_1 : ids) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // Moves to the start of the second types list, after both lists of the first half.
    _argIndex = 1 + _inputSize + _inputSize_1;
    for (FileType _item_2 : types) {
      final String _tmp_1;
      _tmp_1 = __fileTypeConverter.getString(_item_2);
      if (_tmp_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp_1);
      }
      _argIndex ++;
    }
    // Moves to the start of the second serial list, the last block of arguments.
    _argIndex = 1 + _inputSize + _inputSize_1 + _inputSize_2;
    for (String _item_3 : ids) {
      if (_item_3 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_3);
      }
      _argIndex ++;
    }
    // The statement is returned bound and ready to run; releasing it is left to the caller.
    return _statement;
  }

  // Builds the "deviceSerial IN (...)" query on the given view, with delimiter rows per date.
  private RoomSQLiteQuery buildAllFilesViewQuery(final String unionPrefix, final String view,
      final Collection<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The same shape as buildFilesViewQuery without the type filter. unionPrefix must close the
    // first IN list and carry the UNION SELECT up to its last nulls, and this method adds six more
    // nulls to finish that column list.
    _stringBuilder.append("SELECT * FROM (SELECT *  FROM " + view + " WHERE deviceSerial IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // unionPrefix is inserted exactly as given between the first placeholder list and the rest of
    // the SQL. Together they must produce the view's column count, or the UNION fails.
    _stringBuilder.append(unionPrefix + "null, null, null, null, null, null  FROM " + view + " WHERE deviceSerial IN (");
    final int _inputSize_1 = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") GROUP BY delimiterDate) ORDER BY date DESC");
    final String _sql = _stringBuilder.toString();
    // Serials are bound twice, first at positions 1 to n and then at n+1 to 2n. Example: 3 serials
    // give 6 arguments.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    for (String _item_1 : ids) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    return _statement;
  }

  // Returns a paging factory over cloud_file filtered by types and serials. The statement is built
  // once and shared by every data source this factory creates.
  @Override
  public DataSource.Factory<Integer, FileModel> getCloudFilesView(final Collection<? extends FileType> types,
      final Collection<String> ids) {
    final RoomSQLiteQuery _statement = buildFilesViewQuery("cloud_file", types, ids);
    return new DataSource.Factory<Integer, FileModel>() {

      @Override
      public LimitOffsetDataSource<FileModel> create() {
        // LimitOffsetDataSource pages the query with LIMIT and OFFSET and is invalidated when any
        // of the listed tables or views changes. A write to device, cloud, phone, load_view or
        // cloud_file therefore makes the pager reload.
        return new LimitOffsetDataSource<FileModel>(__db, _statement, false, true, "device", "cloud", "phone", "load_view", "cloud_file") {
          @Override
          public List<FileModel> convertRows(Cursor _cursor) {
            // Each page is mapped with readFileModels, which runs the four relation fetchers once
            // per page on that page's ids.
            return readFileModels(_cursor);
          }
        };
      }
    };
  }

  // The same paged query over phone_file, invalidated by writes to the related tables or to
  // phone_file.
  @Override
  public DataSource.Factory<Integer, FileModel> getPhoneFilesView(final Collection<? extends FileType> types,
      final Collection<String> ids) {
    final RoomSQLiteQuery _statement = buildFilesViewQuery("phone_file", types, ids);
    return new DataSource.Factory<Integer, FileModel>() {

      @Override
      public LimitOffsetDataSource<FileModel> create() {
        return new LimitOffsetDataSource<FileModel>(__db, _statement, false, true, "device", "cloud", "phone", "load_view", "phone_file") {
          @Override
          public List<FileModel> convertRows(Cursor _cursor) {
            return readFileModels(_cursor);
          }
        };
      }
    };
  }

  // The same paged query over device_file, invalidated by writes to the related tables or to
  // device_file.
  @Override
  public DataSource.Factory<Integer, FileModel> getDeviceFilesView(final Collection<? extends FileType> types,
      final Collection<String> ids) {
    final RoomSQLiteQuery _statement = buildFilesViewQuery("device_file", types, ids);
    return new DataSource.Factory<Integer, FileModel>() {

      @Override
      public LimitOffsetDataSource<FileModel> create() {
        return new LimitOffsetDataSource<FileModel>(__db, _statement, false, true, "device", "cloud", "phone", "load_view", "device_file") {
          @Override
          public List<FileModel> convertRows(Cursor _cursor) {
            return readFileModels(_cursor);
          }
        };
      }
    };
  }

  // Suspending read of device rows whose metadata belongs to one of the serials and whose path
  // matches the LIKE pattern in folder.
  @Override
  public Object getDeviceDir(final String folder, final List<String> devices,
      final Continuation<? super List<DeviceFile>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM device WHERE device.metadataDevice IN (SELECT metadata.id FROM metadata WHERE metadata.deviceSerial IN (");
    final int _inputSize = devices.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND metadata.path LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per serial plus one for folder, and folder is bound last. Example: 2 devices
    // put folder at index 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : devices) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    // A null folder binds NULL, and LIKE NULL matches no path, so the result is empty.
    if (folder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folder);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeviceFile>>() {
      @Override
      public List<DeviceFile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDevicePath = CursorUtil.getColumnIndexOrThrow(_cursor, "devicePath");
          final int _cursorIndexOfOriginalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "originalSize");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfMetadataDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataDevice");
          final List<DeviceFile> _result = new ArrayList<DeviceFile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceFile _item_1;
            final String _tmpDevicePath;
            if (_cursor.isNull(_cursorIndexOfDevicePath)) {
              _tmpDevicePath = null;
            } else {
              _tmpDevicePath = _cursor.getString(_cursorIndexOfDevicePath);
            }
            final long _tmpOriginalSize;
            _tmpOriginalSize = _cursor.getLong(_cursorIndexOfOriginalSize);
            final Date _tmpCreatedAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp);
            final String _tmpMetadataDevice;
            if (_cursor.isNull(_cursorIndexOfMetadataDevice)) {
              _tmpMetadataDevice = null;
            } else {
              _tmpMetadataDevice = _cursor.getString(_cursorIndexOfMetadataDevice);
            }
            _item_1 = new DeviceFile(_tmpDevicePath,_tmpOriginalSize,_tmpCreatedAt,_tmpMetadataDevice);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Pages an arbitrary query supplied by the caller. readRawFileModels maps its rows, so columns
  // the query leaves out become null or 0 instead of causing an error. Invalidation watches the
  // metadata table instead of a file view.
  @Override
  public DataSource.Factory<Integer, FileModel> getRaw(final SupportSQLiteQuery query) {
    return new DataSource.Factory<Integer, FileModel>() {
      @Override
      public LimitOffsetDataSource<FileModel> create() {
        return new LimitOffsetDataSource<FileModel>(__db, query, false, true, "device", "cloud", "phone", "load_view", "metadata") {
          @Override
          public List<FileModel> convertRows(Cursor _cursor) {
            return readRawFileModels(_cursor);
          }
        };
      }
    };
  }

  // A blocking, single-shot version of getRaw. Only the cursor is closed here; the caller's query
  // object is not released.
  @Override
  public List<FileModel> getRawSync(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, true, null);
    try {
      return readRawFileModels(_cursor);
    } finally {
      _cursor.close();
    }
  }

  // Blocking. Returns all cloud_file rows for the serials plus one delimiter row per date, newest
  // first, each mapped with its related rows.
  @Override
  public List<FileModel> getAllCloudFilesView(final Collection<String> ids) {
    final RoomSQLiteQuery _statement = buildAllFilesViewQuery(")     UNION     SELECT '', 'DELIMITER', delimiterDate, count(id), 'DELIMITER', 'UNKNOWN', null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,     ", "cloud_file", ids);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      return readFileModels(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking. The same unfiltered listing over device_file.
  @Override
  public List<FileModel> getAllDeviceFilesView(final Collection<String> ids) {
    final RoomSQLiteQuery _statement = buildAllFilesViewQuery(")     UNION     SELECT '', 'DELIMITER', delimiterDate, count(id), 'DELIMITER', 'UNKNOWN', null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,    ", "device_file", ids);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      return readFileModels(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending version of the unfiltered listing, over phone_file.
  @Override
  public Object getAllPhoneFilesView(final Collection<String> ids,
      final Continuation<? super List<FileModel>> $completion) {
    final RoomSQLiteQuery _statement = buildAllFilesViewQuery(")     UNION     SELECT '', 'DELIMITER', delimiterDate, count(id), 'DELIMITER', 'UNKNOWN', null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,    ", "phone_file", ids);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileModel>>() {
      @Override
      public List<FileModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          return readFileModels(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Fills the null values in _map with the cloud row whose metadataCloud equals each key. It works
  // in place, so callers read the results back from the same map they passed in.
  private void __fetchRelationshipcloudAsbyPellarexFilesDbCloudFile(
      final ArrayMap<String, CloudFile> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks of 999 and fetch each chunk recursively
    if (_map.size() > 999) {
      // The inner map holds one chunk of keys at a time. Example: 2500 keys run as chunks of 999,
      // 999 and 502, and each chunk is merged back into _map with putAll.
      final ArrayMap<String, CloudFile> _tmpInnerMap = new ArrayMap<String, CloudFile>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipcloudAsbyPellarexFilesDbCloudFile(_tmpInnerMap);
          // putAll copies the chunk's loaded values back into _map, replacing the nulls for those
          // keys.
          _map.putAll((Map<String, CloudFile>) _tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // A last partial chunk, left over when the key count is not a multiple of 999, is fetched
      // and merged here.
      if (_tmpIndex > 0) {
        __fetchRelationshipcloudAsbyPellarexFilesDbCloudFile(_tmpInnerMap);
        _map.putAll((Map<String, CloudFile>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `cloudId`,`cloudName`,`previewUrl`,`cloudUrl`,`shareUrl`,`uploadedAt`,`metadataCloud`,`duration` FROM `cloud` WHERE `metadataCloud` IN (");
    // At this point the key set has at most 999 entries, so a single IN list covers all of them.
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "metadataCloud");
      // If the key column is missing from the result, the map is left as it was, with every value
      // null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
      final int _cursorIndexOfCloudName = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudName");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
      final int _cursorIndexOfUploadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedAt");
      final int _cursorIndexOfMetadataCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataCloud");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows are matched back to keys by metadataCloud. If several cloud rows share one key, the
        // last one read replaces the earlier ones in the map.
        if (_map.containsKey(_tmpKey)) {
          final CloudFile _item_1;
          final String _tmpCloudId;
          if (_cursor.isNull(_cursorIndexOfCloudId)) {
            _tmpCloudId = null;
          } else {
            _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
          }
          final String _tmpCloudName;
          if (_cursor.isNull(_cursorIndexOfCloudName)) {
            _tmpCloudName = null;
          } else {
            _tmpCloudName = _cursor.getString(_cursorIndexOfCloudName);
          }
          final String _tmpPreviewUrl;
          if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
            _tmpPreviewUrl = null;
          } else {
            _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
          }
          final String _tmpCloudUrl;
          if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
            _tmpCloudUrl = null;
          } else {
            _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
          }
          final String _tmpShareUrl;
          if (_cursor.isNull(_cursorIndexOfShareUrl)) {
            _tmpShareUrl = null;
          } else {
            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
          }
          final Date _tmpUploadedAt;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfUploadedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfUploadedAt);
          }
          _tmpUploadedAt = __dateConverter.fromTimestamp(_tmp);
          final String _tmpMetadataCloud;
          if (_cursor.isNull(_cursorIndexOfMetadataCloud)) {
            _tmpMetadataCloud = null;
          } else {
            _tmpMetadataCloud = _cursor.getString(_cursorIndexOfMetadataCloud);
          }
          final long _tmpDuration;
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          _item_1 = new CloudFile(_tmpCloudId,_tmpCloudName,_tmpPreviewUrl,_tmpCloudUrl,_tmpShareUrl,_tmpUploadedAt,_tmpMetadataCloud,_tmpDuration);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the null values in _map with the device row whose metadataDevice equals each key,
  // splitting into chunks in the same way as the cloud fetcher.
  private void __fetchRelationshipdeviceAsbyPellarexFilesDbDeviceFile(
      final ArrayMap<String, DeviceFile> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks of 999 and fetch each chunk recursively
    if (_map.size() > 999) {
      final ArrayMap<String, DeviceFile> _tmpInnerMap = new ArrayMap<String, DeviceFile>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipdeviceAsbyPellarexFilesDbDeviceFile(_tmpInnerMap);
          // Merges this chunk's device rows back into the caller's map.
          _map.putAll((Map<String, DeviceFile>) _tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipdeviceAsbyPellarexFilesDbDeviceFile(_tmpInnerMap);
        _map.putAll((Map<String, DeviceFile>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `devicePath`,`originalSize`,`createdAt`,`metadataDevice` FROM `device` WHERE `metadataDevice` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "metadataDevice");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDevicePath = CursorUtil.getColumnIndexOrThrow(_cursor, "devicePath");
      final int _cursorIndexOfOriginalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "originalSize");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfMetadataDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataDevice");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only keys that were requested are filled. If several device rows share one key, the last
        // one read wins.
        if (_map.containsKey(_tmpKey)) {
          final DeviceFile _item_1;
          final String _tmpDevicePath;
          if (_cursor.isNull(_cursorIndexOfDevicePath)) {
            _tmpDevicePath = null;
          } else {
            _tmpDevicePath = _cursor.getString(_cursorIndexOfDevicePath);
          }
          final long _tmpOriginalSize;
          _tmpOriginalSize = _cursor.getLong(_cursorIndexOfOriginalSize);
          final Date _tmpCreatedAt;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp);
          final String _tmpMetadataDevice;
          if (_cursor.isNull(_cursorIndexOfMetadataDevice)) {
            _tmpMetadataDevice = null;
          } else {
            _tmpMetadataDevice = _cursor.getString(_cursorIndexOfMetadataDevice);
          }
          _item_1 = new DeviceFile(_tmpDevicePath,_tmpOriginalSize,_tmpCreatedAt,_tmpMetadataDevice);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the null values in _map with the phone row whose metadataPhone equals each key, again in
  // chunks of at most 999 keys.
  private void __fetchRelationshipphoneAsbyPellarexFilesDbPhoneFile(
      final ArrayMap<String, PhoneFile> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks of 999 and fetch each chunk recursively
    if (_map.size() > 999) {
      final ArrayMap<String, PhoneFile> _tmpInnerMap = new ArrayMap<String, PhoneFile>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipphoneAsbyPellarexFilesDbPhoneFile(_tmpInnerMap);
          _map.putAll((Map<String, PhoneFile>) _tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipphoneAsbyPellarexFilesDbPhoneFile(_tmpInnerMap);
        _map.putAll((Map<String, PhoneFile>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `localUrl`,`downloadedAt`,`md5`,`metadataPhone`,`isNew`,`fileDuration` FROM `phone` WHERE `metadataPhone` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "metadataPhone");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localUrl");
      final int _cursorIndexOfDownloadedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedAt");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfMetadataPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataPhone");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfFileDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDuration");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only requested keys are filled, and when several phone rows share one key the last one
        // read wins.
        if (_map.containsKey(_tmpKey)) {
          final PhoneFile _item_1;
          final String _tmpLocalUrl;
          if (_cursor.isNull(_cursorIndexOfLocalUrl)) {
            _tmpLocalUrl = null;
          } else {
            _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
          }
          final Date _tmpDownloadedAt;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfDownloadedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfDownloadedAt);
          }
          _tmpDownloadedAt = __dateConverter.fromTimestamp(_tmp);
          final String _tmpMd5;
          if (_cursor.isNull(_cursorIndexOfMd5)) {
            _tmpMd5 = null;
          } else {
            _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
          }
          final String _tmpMetadataPhone;
          if (_cursor.isNull(_cursorIndexOfMetadataPhone)) {
            _tmpMetadataPhone = null;
          } else {
            _tmpMetadataPhone = _cursor.getString(_cursorIndexOfMetadataPhone);
          }
          final boolean _tmpIsNew;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
          // Any nonzero stored integer reads as true here too.
          _tmpIsNew = _tmp_1 != 0;
          final long _tmpFileDuration;
          _tmpFileDuration = _cursor.getLong(_cursorIndexOfFileDuration);
          _item_1 = new PhoneFile(_tmpLocalUrl,_tmpDownloadedAt,_tmpMd5,_tmpMetadataPhone,_tmpIsNew,_tmpFileDuration);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // The same chunked loader for load_view, keyed by metadataId. The state and direction strings
  // are converted back through their own converters.
  private void __fetchRelationshiploadViewAsbyPellarexFilesDbViewsLoadView(
      final ArrayMap<String, LoadView> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks of 999 and fetch each chunk recursively
    if (_map.size() > 999) {
      final ArrayMap<String, LoadView> _tmpInnerMap = new ArrayMap<String, LoadView>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshiploadViewAsbyPellarexFilesDbViewsLoadView(_tmpInnerMap);
          _map.putAll((Map<String, LoadView>) _tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiploadViewAsbyPellarexFilesDbViewsLoadView(_tmpInnerMap);
        _map.putAll((Map<String, LoadView>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects exactly the six LoadView columns, which the index lookups below require.
    _stringBuilder.append("SELECT `metadataId`,`loadingId`,`loadSize`,`receivedSize`,`state`,`direction` FROM `load_view` WHERE `metadataId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "metadataId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataId");
      final int _cursorIndexOfLoadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingId");
      final int _cursorIndexOfLoadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "loadSize");
      final int _cursorIndexOfReceivedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedSize");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final LoadView _item_1;
          final String _tmpMetadataId;
          if (_cursor.isNull(_cursorIndexOfMetadataId)) {
            _tmpMetadataId = null;
          } else {
            _tmpMetadataId = _cursor.getString(_cursorIndexOfMetadataId);
          }
          final long _tmpLoadingId;
          _tmpLoadingId = _cursor.getLong(_cursorIndexOfLoadingId);
          final long _tmpLoadSize;
          _tmpLoadSize = _cursor.getLong(_cursorIndexOfLoadSize);
          final long _tmpReceivedSize;
          _tmpReceivedSize = _cursor.getLong(_cursorIndexOfReceivedSize);
          final LoadState _tmpState;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfState)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfState);
          }
          // The stored state text is converted back to a LoadState, and a NULL column passes null
          // to the converter.
          _tmpState = __loadStateConverter.getType(_tmp);
          final LoadView.Direction _tmpDirection;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfDirection)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfDirection);
          }
          // The stored direction text is converted back to a LoadView.Direction through its own
          // converter.
          _tmpDirection = __loadDirectionConverter.getDirection(_tmp_1);
          _item_1 = new LoadView(_tmpMetadataId,_tmpLoadingId,_tmpLoadSize,_tmpReceivedSize,_tmpState,_tmpDirection);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Reports an empty list of converters for Room to supply, since the converters this class uses
  // are created directly as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
