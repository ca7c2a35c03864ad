/*
 * Stores and reads transfer records in three tables, device_download, cloud_download and
 * cloud_upload, and looks up the file rows linked to them in device, cloud, phone, metadata and
 * load_view. The constructor builds one insertion, deletion and update adapter per record kind,
 * plus three reusable bulk-delete statements. Blocking writes wrap each adapter call in a begin,
 * mark-successful, end transaction, and the suspend deletes run the same pattern through
 * CoroutinesRoom.execute. Every read turns cursor rows back into models through four shared
 * converter fields for dates, states, file types and directions, and turns 0/1 integers back into
 * booleans. Observable reads give LiveData or Flow a callable that re-runs after writes to the
 * tables it names, while the compound operations hand the interface's default bodies to
 * RoomDatabaseKt.withTransaction so their work commits or rolls back as one unit.
 */
package by.pellarex.files.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import by.pellarex.files.db.views.LoadView;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.collection.ArrayMap;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.flow.Flow;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Implements each LoadDao operation against the RoomDatabase given to the constructor. Instances
 * keep no per-call state: each method compiles or borrows its statement, runs it, then returns or
 * releases it. The only objects reused across calls are the compiled statements inside the adapter
 * and SharedSQLiteStatement fields. Room lends these through acquire and release, and creates a
 * fresh statement when the cached one is already lent out.
 */
public final class LoadDao_Impl implements LoadDao {
  /**
   * Target of every statement in this class. Its beginTransaction, setTransactionSuccessful and
   * endTransaction calls bracket each blocking write. CoroutinesRoom and RoomDatabaseKt take it to
   * run suspend work, and its invalidation tracker tells the LiveData and Flow reads when a
   * watched table has changed.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole DownloadDeviceModel as one device_download row. insert(DownloadDeviceModel) is
   * its only user, and that method always calls it inside a transaction it opens itself.
   */
  private final EntityInsertionAdapter<DownloadDeviceModel> __insertionAdapterOfDownloadDeviceModel;

  /**
   * Writes a DownloadCloudModel into cloud_download. Unlike the device adapter it has no
   * deviceSerial column, so every placeholder number after receiverPath is one lower.
   */
  private final EntityInsertionAdapter<DownloadCloudModel> __insertionAdapterOfDownloadCloudModel;

  /**
   * Writes an UploadCloudModel into cloud_upload. It is the only insert in this class that
   * replaces a conflicting stored row instead of throwing.
   */
  private final EntityInsertionAdapter<UploadCloudModel> __insertionAdapterOfUploadCloudModel;

  /**
   * Deletion adapters read nothing from the model except its loadingId. The three differ only in
   * the table they delete from.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadDeviceModel> __deletionAdapterOfDownloadDeviceModel;

  private final EntityDeletionOrUpdateAdapter<DownloadCloudModel> __deletionAdapterOfDownloadCloudModel;

  private final EntityDeletionOrUpdateAdapter<UploadCloudModel> __deletionAdapterOfUploadCloudModel;

  /**
   * Update adapters rewrite every column of the row found by the model's loadingId. Fields left at
   * default values in the passed model therefore overwrite the stored values; nothing is skipped.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadDeviceModel> __updateAdapterOfDownloadDeviceModel;

  private final EntityDeletionOrUpdateAdapter<DownloadCloudModel> __updateAdapterOfDownloadCloudModel;

  private final EntityDeletionOrUpdateAdapter<UploadCloudModel> __updateAdapterOfUploadCloudModel;

  /**
   * Reusable DELETE statements with fixed SQL. Each is compiled on first acquire and handed back
   * with release after use, so the bulk deletes do not recompile their SQL unless two callers need
   * the same one at the same moment.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDeviceDownload;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCloudDownload;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCloudUploads;

  /**
   * Converts between Date and the String kept in every date column this class touches: createAt,
   * createdAt, uploadedAt, downloadedAt and date. On writes, a null result binds SQL NULL. On
   * reads, a NULL column reaches fromTimestamp as null, so that converter alone decides what a
   * missing date becomes.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Maps LoadState to and from the text in the state columns. The same getString also binds the IN
   * lists of the state filters, so a filter matches a row only if the stored text was written
   * through this same mapping.
   */
  private final LoadStateConverter __loadStateConverter = new LoadStateConverter();

  /**
   * Maps FileType to and from the fileType column of the transfer tables and the type column of
   * metadata. A NULL column reaches getType as null.
   */
  private final FileTypeConverter __fileTypeConverter = new FileTypeConverter();

  /**
   * Used only by fetchRelationshipLoadView, to turn the direction column of load_view into a
   * LoadView.Direction.
   */
  private final LoadDirectionConverter __loadDirectionConverter = new LoadDirectionConverter();

  /**
   * Only builds the adapter and statement objects. None of their SQL is compiled here; each is
   * compiled the first time a method acquires it. Constructing the DAO therefore runs no
   * statements and does not touch the tables.
   */
  public LoadDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Each anonymous adapter pairs createQuery, which holds the fixed SQL, with bind, which fills
    // one statement from one model. Placeholders are numbered in the order of the column list. A
    // column added to the SQL must be bound at the same position, or every later value lands in
    // the wrong column.
    this.__insertionAdapterOfDownloadDeviceModel = new EntityInsertionAdapter<DownloadDeviceModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint clash, such as a duplicate value in a unique column, cancels
        // this statement and throws. insert(DownloadDeviceModel) then never reaches
        // setTransactionSuccessful, so the transaction rolls back and the existing row stays as it
        // was.
        return "INSERT OR ABORT INTO `device_download` (`loadingId`,`sourcePath`,`sourceSize`,`receiverPath`,`deviceSerial`,`receivedSize`,`createAt`,`state`,`position`,`wifiOnly`,`deleteAfterLoad`,`previewUrl`,`fileType`,`metadataId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadDeviceModel value) {
        // Nullable text fields use bindNull when the value is absent, because bindString does not
        // accept null. Position 1 is loadingId, the value every delete and update adapter in this
        // class matches on.
        if (value.getLoadingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoadingId());
        }
        if (value.getSourcePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourcePath());
        }
        // sourceSize is a primitive and is always bound as an integer. This adapter cannot store
        // NULL for it, so a caller must express an unknown size as a number.
        stmt.bindLong(3, value.getSourceSize());
        if (value.getReceiverPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceiverPath());
        }
        // deviceSerial exists only in the device table. It is stored here, but the per-device list
        // queries filter on metadata.deviceSerial, not on this column.
        if (value.getDeviceSerial() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceSerial());
        }
        stmt.bindLong(6, value.getReceivedSize());
        final String _tmp;
        // The Date is first turned into a String by the converter and then bound as text at
        // position 7. A null Date, or a converter result of null, stores NULL.
        _tmp = __dateConverter.dateToTimestamp(value.getCreateAt());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1;
        // The state goes in as the converter's text at position 8. This is the value the state IN
        // filters later compare against.
        _tmp_1 = __loadStateConverter.getString(value.getState());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        // position is the sort key of every list query in this class, all of which use ORDER BY
        // position ASC.
        stmt.bindLong(9, value.getPosition());
        final int _tmp_2;
        // Booleans are stored as integers: true becomes 1 and false becomes 0. Reads treat any
        // non-zero value as true, so a stored 2 also comes back as true.
        _tmp_2 = value.getWifiOnly() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getDeleteAfterLoad() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPreviewUrl());
        }
        final String _tmp_4;
        // fileType goes through its converter to text at position 13; metadataId closes the list
        // at 14.
        _tmp_4 = __fileTypeConverter.getString(value.getFileType());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        if (value.getMetadataId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMetadataId());
        }
      }
    };
    // Cloud download rows have thirteen columns: the device adapter's list without deviceSerial.
    this.__insertionAdapterOfDownloadCloudModel = new EntityInsertionAdapter<DownloadCloudModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `cloud_download` (`loadingId`,`sourcePath`,`sourceSize`,`receiverPath`,`receivedSize`,`createAt`,`state`,`position`,`wifiOnly`,`deleteAfterLoad`,`previewUrl`,`fileType`,`metadataId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadCloudModel value) {
        if (value.getLoadingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoadingId());
        }
        if (value.getSourcePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourcePath());
        }
        stmt.bindLong(3, value.getSourceSize());
        if (value.getReceiverPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceiverPath());
        }
        // Because deviceSerial is absent, receivedSize sits at 5 here instead of 6. Every later
        // index is one lower than in the device adapter, ending with metadataId at 13.
        stmt.bindLong(5, value.getReceivedSize());
        final String _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getCreateAt());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __loadStateConverter.getString(value.getState());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        stmt.bindLong(8, value.getPosition());
        final int _tmp_2;
        _tmp_2 = value.getWifiOnly() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getDeleteAfterLoad() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPreviewUrl());
        }
        final String _tmp_4;
        _tmp_4 = __fileTypeConverter.getString(value.getFileType());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        if (value.getMetadataId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMetadataId());
        }
      }
    };
    // The upload adapter has fourteen columns like the device adapter, but chunkSize takes
    // position 5 where the device adapter puts deviceSerial.
    this.__insertionAdapterOfUploadCloudModel = new EntityInsertionAdapter<UploadCloudModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: when the new row clashes with a stored one on a unique constraint, SQLite
        // deletes the stored row and inserts this one. insert(UploadCloudModel) therefore
        // overwrites a repeated upload instead of failing.
        return "INSERT OR REPLACE INTO `cloud_upload` (`loadingId`,`sourcePath`,`sourceSize`,`receiverPath`,`chunkSize`,`receivedSize`,`createAt`,`state`,`position`,`wifiOnly`,`deleteAfterLoad`,`previewUrl`,`fileType`,`metadataId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadCloudModel value) {
        if (value.getLoadingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoadingId());
        }
        if (value.getSourcePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourcePath());
        }
        stmt.bindLong(3, value.getSourceSize());
        if (value.getReceiverPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceiverPath());
        }
        // chunkSize is bound as an integer at 5. Every upload query reads it back with getInt, so
        // it is handled as an int on the way out.
        stmt.bindLong(5, value.getChunkSize());
        stmt.bindLong(6, value.getReceivedSize());
        final String _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getCreateAt());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1;
        // The upload's state goes in at 8, one slot later than in the cloud download adapter
        // because chunkSize sits ahead of it.
        _tmp_1 = __loadStateConverter.getString(value.getState());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        stmt.bindLong(9, value.getPosition());
        final int _tmp_2;
        _tmp_2 = value.getWifiOnly() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getDeleteAfterLoad() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPreviewUrl());
        }
        final String _tmp_4;
        _tmp_4 = __fileTypeConverter.getString(value.getFileType());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        if (value.getMetadataId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMetadataId());
        }
      }
    };
    // Only loadingId is bound, so any model carrying the right loadingId deletes the row, whatever
    // its other fields hold.
    this.__deletionAdapterOfDownloadDeviceModel = new EntityDeletionOrUpdateAdapter<DownloadDeviceModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `device_download` WHERE `loadingId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadDeviceModel value) {
        // A null loadingId binds NULL, and loadingId = NULL is never true in SQL. Deleting a model
        // without an id therefore removes nothing and raises no error.
        if (value.getLoadingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoadingId());
        }
      }
    };
    // Same as the device deletion adapter, for cloud_download.
    this.__deletionAdapterOfDownloadCloudModel = new EntityDeletionOrUpdateAdapter<DownloadCloudModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cloud_download` WHERE `loadingId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadCloudModel value) {
        if (value.getLoadingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoadingId());
        }
      }
    };
    // Same pattern, for cloud_upload.
    this.__deletionAdapterOfUploadCloudModel = new EntityDeletionOrUpdateAdapter<UploadCloudModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cloud_upload` WHERE `loadingId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadCloudModel value) {
        if (value.getLoadingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoadingId());
        }
      }
    };
    // Fifteen placeholders: 1 to 14 set each column and 15 is the WHERE key. Both 1 and 15 receive
    // the model's current loadingId, so this update cannot change a row's key. If no row has that
    // loadingId, the statement changes nothing and does not throw.
    this.__updateAdapterOfDownloadDeviceModel = new EntityDeletionOrUpdateAdapter<DownloadDeviceModel>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation caused by the new values cancels this update and
        // throws. The calling update method turns that into a rollback.
        return "UPDATE OR ABORT `device_download` SET `loadingId` = ?,`sourcePath` = ?,`sourceSize` = ?,`receiverPath` = ?,`deviceSerial` = ?,`receivedSize` = ?,`createAt` = ?,`state` = ?,`position` = ?,`wifiOnly` = ?,`deleteAfterLoad` = ?,`previewUrl` = ?,`fileType` = ?,`metadataId` = ? WHERE `loadingId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadDeviceModel value) {
        if (value.getLoadingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoadingId());
        }
        if (value.getSourcePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourcePath());
        }
        stmt.bindLong(3, value.getSourceSize());
        if (value.getReceiverPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceiverPath());
        }
        // deviceSerial is bound from the model like every other column, so an update can change
        // the stored serial. The per-device list queries filter through metadata, so this column
        // does not decide which device list a row appears in.
        if (value.getDeviceSerial() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceSerial());
        }
        stmt.bindLong(6, value.getReceivedSize());
        final String _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getCreateAt());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __loadStateConverter.getString(value.getState());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        stmt.bindLong(9, value.getPosition());
        final int _tmp_2;
        _tmp_2 = value.getWifiOnly() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getDeleteAfterLoad() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPreviewUrl());
        }
        final String _tmp_4;
        _tmp_4 = __fileTypeConverter.getString(value.getFileType());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        if (value.getMetadataId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMetadataId());
        }
        // The key is bound a second time for the WHERE clause. An unset parameter binds as NULL,
        // so without this bind no row would ever match.
        if (value.getLoadingId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLoadingId());
        }
      }
    };
    // Fourteen placeholders here: thirteen columns, then the WHERE key at 14.
    this.__updateAdapterOfDownloadCloudModel = new EntityDeletionOrUpdateAdapter<DownloadCloudModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `cloud_download` SET `loadingId` = ?,`sourcePath` = ?,`sourceSize` = ?,`receiverPath` = ?,`receivedSize` = ?,`createAt` = ?,`state` = ?,`position` = ?,`wifiOnly` = ?,`deleteAfterLoad` = ?,`previewUrl` = ?,`fileType` = ?,`metadataId` = ? WHERE `loadingId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadCloudModel value) {
        if (value.getLoadingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoadingId());
        }
        if (value.getSourcePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourcePath());
        }
        stmt.bindLong(3, value.getSourceSize());
        if (value.getReceiverPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceiverPath());
        }
        stmt.bindLong(5, value.getReceivedSize());
        final String _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getCreateAt());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __loadStateConverter.getString(value.getState());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        stmt.bindLong(8, value.getPosition());
        final int _tmp_2;
        _tmp_2 = value.getWifiOnly() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getDeleteAfterLoad() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPreviewUrl());
        }
        final String _tmp_4;
        _tmp_4 = __fileTypeConverter.getString(value.getFileType());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        if (value.getMetadataId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMetadataId());
        }
        // The WHERE key for the cloud download update, taken from the same getLoadingId as
        // position 1.
        if (value.getLoadingId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLoadingId());
        }
      }
    };
    // Fifteen placeholders again, because chunkSize adds a column; the WHERE key lands at 15.
    this.__updateAdapterOfUploadCloudModel = new EntityDeletionOrUpdateAdapter<UploadCloudModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `cloud_upload` SET `loadingId` = ?,`sourcePath` = ?,`sourceSize` = ?,`receiverPath` = ?,`chunkSize` = ?,`receivedSize` = ?,`createAt` = ?,`state` = ?,`position` = ?,`wifiOnly` = ?,`deleteAfterLoad` = ?,`previewUrl` = ?,`fileType` = ?,`metadataId` = ? WHERE `loadingId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadCloudModel value) {
        if (value.getLoadingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoadingId());
        }
        if (value.getSourcePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourcePath());
        }
        stmt.bindLong(3, value.getSourceSize());
        if (value.getReceiverPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceiverPath());
        }
        stmt.bindLong(5, value.getChunkSize());
        stmt.bindLong(6, value.getReceivedSize());
        final String _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getCreateAt());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __loadStateConverter.getString(value.getState());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        stmt.bindLong(9, value.getPosition());
        final int _tmp_2;
        _tmp_2 = value.getWifiOnly() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getDeleteAfterLoad() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPreviewUrl());
        }
        final String _tmp_4;
        _tmp_4 = __fileTypeConverter.getString(value.getFileType());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        if (value.getMetadataId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMetadataId());
        }
        if (value.getLoadingId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLoadingId());
        }
      }
    };
    // Bulk delete for one device: a row is deleted when its loadingId equals the id of a metadata
    // row carrying the given deviceSerial. The deviceSerial column of device_download is not
    // consulted.
    this.__preparedStmtOfDeleteAllDeviceDownload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: metadata holds m1 with serial A and m2 with serial B. Called with A, this
        // deletes only the device_download row keyed m1, even if that row's own deviceSerial
        // column says B.
        final String _query = "DELETE FROM device_download WHERE loadingId IN (SELECT id FROM metadata WHERE deviceSerial = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCloudDownload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties cloud_download with no filter.
        final String _query = "DELETE FROM cloud_download";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCloudUploads = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties cloud_upload with no filter.
        final String _query = "DELETE FROM cloud_upload";
        return _query;
      }
    };
  }

  /**
   * Blocking insert. Room's beginTransaction throws on the main thread unless the database was
   * built to allow main-thread queries, so callers run this on a background thread.
   */
  @Override
  public void insert(final DownloadDeviceModel download) {
    // Room check that rejects a blocking call made from a coroutine context that inherited a
    // suspending transaction, a case that could otherwise block on that transaction.
    __db.assertNotSuspendingTransaction();
    // Success is marked only after the insert returns; if the insert throws, endTransaction in the
    // finally rolls back. Inside an outer transaction, this endTransaction closes only the inner
    // level: nothing commits until the outermost level ends, and a failure here makes the outer
    // transaction fail as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadDeviceModel.insert(download);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern for cloud_download. Because of OR ABORT, inserting a row that clashes
   * with a stored one throws out of this method.
   */
  @Override
  public void insert(final DownloadCloudModel download) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadCloudModel.insert(download);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same pattern for cloud_upload. Its OR REPLACE adapter means inserting an upload that clashes
   * with a stored one overwrites it.
   */
  @Override
  public void insert(final UploadCloudModel upload) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUploadCloudModel.insert(upload);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A suspend function as seen from Java: it returns Unit or the coroutine-suspended marker, and
   * the real completion goes through $completion. CoroutinesRoom.execute with true runs the
   * callable on Room's transaction dispatcher, or directly when the database is already in a
   * transaction.
   */
  @Override
  public Object delete(final DownloadDeviceModel download,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The callable still opens its own transaction, so the delete is atomic. handle returns
        // how many rows were deleted and that count is dropped, so deleting a row that does not
        // exist completes normally.
        __db.beginTransaction();
        try {
          __deletionAdapterOfDownloadDeviceModel.handle(download);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Same suspend delete for cloud_download rows, matched only by loadingId.
   */
  @Override
  public Object delete(final DownloadCloudModel download,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDownloadCloudModel.handle(download);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Same suspend delete for cloud_upload rows.
   */
  @Override
  public Object delete(final UploadCloudModel download,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUploadCloudModel.handle(download);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking update keyed by the model's loadingId. handle's count of changed rows is not
   * returned, so this method alone does not tell the caller whether any row matched.
   */
  @Override
  public void update(final DownloadDeviceModel download) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDownloadDeviceModel.handle(download);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Cloud download counterpart, with the same transaction bracketing and the same silent no-op
   * when the loadingId is absent.
   */
  @Override
  public void update(final DownloadCloudModel download) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDownloadCloudModel.handle(download);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upload counterpart, using the fifteen-placeholder upload update.
   */
  @Override
  public void update(final UploadCloudModel download) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUploadCloudModel.handle(download);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Borrows the shared statement, binds the serial and runs the delete in a transaction. acquire
   * hands out the cached compiled statement, or a new one if the cached one is already lent.
   * release must follow exactly once, which the finally ensures even when the delete throws.
   */
  @Override
  public void deleteAllDeviceDownload(final String deviceSerial) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDeviceDownload.acquire();
    int _argIndex = 1;
    // A null serial binds NULL. Since deviceSerial = NULL is never true, the subquery finds no ids
    // and nothing is deleted.
    if (deviceSerial == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceSerial);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows; the count is discarded, so the
      // method gives no signal whether anything matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is not returned for reuse while the
      // transaction that used it is still open.
      __preparedStmtOfDeleteAllDeviceDownload.release(_stmt);
    }
  }

  /**
   * Unfiltered delete of every cloud download row, with the same acquire, transaction and release
   * order as the device bulk delete.
   */
  @Override
  public void deleteAllCloudDownload() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCloudDownload.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCloudDownload.release(_stmt);
    }
  }

  /**
   * Unfiltered delete of every cloud upload row, with the same order of steps.
   */
  @Override
  public void deleteAllCloudUploads() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCloudUploads.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCloudUploads.release(_stmt);
    }
  }

  /**
   * The SQL is built on each call because the number of IN placeholders follows states.size(), so
   * it cannot be a cached statement; compileStatement compiles it fresh. Returns the number of
   * deleted rows.
   */
  @Override
  public int deleteAllDeviceDownloadByState(final String deviceSerial,
      final Collection<? extends LoadState> states) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Example with two states: the finished text is DELETE FROM device_download WHERE state IN
    // (?,?) AND loadingId IN (SELECT id FROM metadata WHERE deviceSerial = ?). The states bind at
    // 1 and 2 and the serial at 3.
    _stringBuilder.append("DELETE FROM device_download WHERE state IN (");
    // The size is read once to write the placeholders, and the later loop must yield exactly that
    // many elements. The collection must not change size while this method runs.
    final int _inputSize = states.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND loadingId IN (SELECT id FROM metadata WHERE deviceSerial = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Each state becomes its stored text. A converter result of null binds NULL, which never
    // equals anything in an IN list, so that state matches no row.
    for (LoadState _item : states) {
      final String _tmp;
      _tmp = __loadStateConverter.getString(_item);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    // The serial's index comes from the size, not from the loop counter, so it is always the slot
    // just after the last state placeholder: 1 + 2 = 3 for two states.
    _argIndex = 1 + _inputSize;
    if (deviceSerial == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceSerial);
    }
    __db.beginTransaction();
    try {
      // With an empty collection the SQL reads state IN (), which SQLite accepts and which matches
      // no row, so the result is 0. Success is marked only after the delete returns, so a failure
      // rolls back.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Cloud variant with no device filter: only the state placeholders are bound, numbered from 1.
   * For three states the SQL ends in state IN (?,?,?), and the number of deleted rows is returned.
   */
  @Override
  public int deleteAllCloudDownloadByState(final Collection<? extends LoadState> states) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM cloud_download WHERE state IN (");
    final int _inputSize = states.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (LoadState _item : states) {
      final String _tmp;
      _tmp = __loadStateConverter.getString(_item);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upload variant of the same state filter, against cloud_upload. An empty collection again
   * deletes nothing and returns 0.
   */
  @Override
  public int deleteAllCloudUploadsByState(final Collection<? extends LoadState> states) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM cloud_upload WHERE state IN (");
    final int _inputSize = states.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (LoadState _item : states) {
      final String _tmp;
      _tmp = __loadStateConverter.getString(_item);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Observable list for one device. The query object is acquired and bound once here, and every
   * recomputation reuses it. The callable runs only while the LiveData is observed, and runs again
   * after any write to the tables it names.
   */
  @Override
  public LiveData<List<DownloadDeviceModel>> getDeviceDownloads(final String deviceSerial) {
    // Implicit join: a download row is kept when its loadingId equals a metadata id whose
    // deviceSerial matches. Example: serial A; metadata m1 (A) and m2 (B); downloads m1 at
    // position 2 and m2 at position 1. The result holds only m1. Rows with equal position come
    // back in whatever order SQLite picks.
    final String _sql = "SELECT download.* FROM device_download as download, metadata WHERE loadingId = metadata.id AND metadata.deviceSerial = ? ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceSerial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceSerial);
    }
    // metadata is watched as well as device_download because the filter reads
    // metadata.deviceSerial, so a change to either table triggers a new query. The false argument
    // means the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"device_download","metadata"}, false, new Callable<List<DownloadDeviceModel>>() {
      @Override
      public List<DownloadDeviceModel> call() throws Exception {
        // maybeCopy is false because the cursor is walked once and closed in the finally, so there
        // is no need to copy it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. getColumnIndexOrThrow throws if a
          // column is missing from the result, so a schema mismatch fails at once instead of
          // reading the wrong columns.
          final int _cursorIndexOfLoadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingId");
          final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
          final int _cursorIndexOfSourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSize");
          final int _cursorIndexOfReceiverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverPath");
          final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerial");
          final int _cursorIndexOfReceivedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedSize");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
          final int _cursorIndexOfDeleteAfterLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteAfterLoad");
          final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataId");
          // Pre-sized to the row count, which is known once the cursor exists.
          final List<DownloadDeviceModel> _result = new ArrayList<DownloadDeviceModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadDeviceModel _item;
            final String _tmpLoadingId;
            if (_cursor.isNull(_cursorIndexOfLoadingId)) {
              _tmpLoadingId = null;
            } else {
              _tmpLoadingId = _cursor.getString(_cursorIndexOfLoadingId);
            }
            final String _tmpSourcePath;
            if (_cursor.isNull(_cursorIndexOfSourcePath)) {
              _tmpSourcePath = null;
            } else {
              _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
            }
            final long _tmpSourceSize;
            // Cursor.getLong on a NULL column yields 0, so a stored NULL size arrives as 0 rather
            // than failing.
            _tmpSourceSize = _cursor.getLong(_cursorIndexOfSourceSize);
            final String _tmpReceiverPath;
            if (_cursor.isNull(_cursorIndexOfReceiverPath)) {
              _tmpReceiverPath = null;
            } else {
              _tmpReceiverPath = _cursor.getString(_cursorIndexOfReceiverPath);
            }
            final String _tmpDeviceSerial;
            if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
              _tmpDeviceSerial = null;
            } else {
              _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
            }
            final long _tmpReceivedSize;
            _tmpReceivedSize = _cursor.getLong(_cursorIndexOfReceivedSize);
            final Date _tmpCreateAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreateAt);
            }
            // The stored text, or null when the column is NULL, goes to the converter, which
            // rebuilds the Date.
            _tmpCreateAt = __dateConverter.fromTimestamp(_tmp);
            final LoadState _tmpState;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfState);
            }
            _tmpState = __loadStateConverter.getType(_tmp_1);
            final long _tmpPosition;
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            final boolean _tmpWifiOnly;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWifiOnly);
            // Any non-zero integer reads as true. NULL reads as 0 through getInt, and so as false.
            _tmpWifiOnly = _tmp_2 != 0;
            final boolean _tmpDeleteAfterLoad;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleteAfterLoad);
            _tmpDeleteAfterLoad = _tmp_3 != 0;
            final String _tmpPreviewUrl;
            if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
              _tmpPreviewUrl = null;
            } else {
              _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
            }
            final FileType _tmpFileType;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfFileType);
            }
            _tmpFileType = __fileTypeConverter.getType(_tmp_4);
            final String _tmpMetadataId;
            if (_cursor.isNull(_cursorIndexOfMetadataId)) {
              _tmpMetadataId = null;
            } else {
              _tmpMetadataId = _cursor.getString(_cursorIndexOfMetadataId);
            }
            // Arguments follow the model constructor's order, which matches the column order of
            // the insert SQL. Reordering one without the other would silently swap fields of the
            // same type.
            _item = new DownloadDeviceModel(_tmpLoadingId,_tmpSourcePath,_tmpSourceSize,_tmpReceiverPath,_tmpDeviceSerial,_tmpReceivedSize,_tmpCreateAt,_tmpState,_tmpPosition,_tmpWifiOnly,_tmpDeleteAfterLoad,_tmpPreviewUrl,_tmpFileType,_tmpMetadataId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the callable object is reclaimed and returns the query object acquired above to
      // Room's shared pool. The LiveData keeps the callable alive for as long as it can re-query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * This runs the same query and the same table list as getDeviceDownloads, but the result comes
   * back as Flow instead of LiveData.
   */
  @Override
  public Flow<List<DownloadDeviceModel>> getDeviceDownloadsFlow(final String deviceSerial) {
    final String _sql = "SELECT download.* FROM device_download as download, metadata WHERE loadingId = metadata.id AND metadata.deviceSerial = ? ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceSerial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceSerial);
    }
    // createFlow emits one list when collection starts, and another after each change to
    // device_download or metadata for as long as the flow is collected. Each run builds a new list
    // from the same bound query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"device_download","metadata"}, new Callable<List<DownloadDeviceModel>>() {
      @Override
      public List<DownloadDeviceModel> call() throws Exception {
        // The mapping matches the LiveData version: nullable text is read through isNull, sizes
        // and position as long, booleans as non-zero, and converters rebuild date, state and file
        // type.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLoadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingId");
          final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
          final int _cursorIndexOfSourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSize");
          final int _cursorIndexOfReceiverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverPath");
          final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerial");
          final int _cursorIndexOfReceivedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedSize");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
          final int _cursorIndexOfDeleteAfterLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteAfterLoad");
          final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataId");
          final List<DownloadDeviceModel> _result = new ArrayList<DownloadDeviceModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadDeviceModel _item;
            final String _tmpLoadingId;
            if (_cursor.isNull(_cursorIndexOfLoadingId)) {
              _tmpLoadingId = null;
            } else {
              _tmpLoadingId = _cursor.getString(_cursorIndexOfLoadingId);
            }
            final String _tmpSourcePath;
            if (_cursor.isNull(_cursorIndexOfSourcePath)) {
              _tmpSourcePath = null;
            } else {
              _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
            }
            final long _tmpSourceSize;
            _tmpSourceSize = _cursor.getLong(_cursorIndexOfSourceSize);
            final String _tmpReceiverPath;
            if (_cursor.isNull(_cursorIndexOfReceiverPath)) {
              _tmpReceiverPath = null;
            } else {
              _tmpReceiverPath = _cursor.getString(_cursorIndexOfReceiverPath);
            }
            final String _tmpDeviceSerial;
            if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
              _tmpDeviceSerial = null;
            } else {
              _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
            }
            final long _tmpReceivedSize;
            _tmpReceivedSize = _cursor.getLong(_cursorIndexOfReceivedSize);
            final Date _tmpCreateAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreateAt);
            }
            _tmpCreateAt = __dateConverter.fromTimestamp(_tmp);
            final LoadState _tmpState;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfState);
            }
            _tmpState = __loadStateConverter.getType(_tmp_1);
            final long _tmpPosition;
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            final boolean _tmpWifiOnly;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWifiOnly);
            _tmpWifiOnly = _tmp_2 != 0;
            final boolean _tmpDeleteAfterLoad;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleteAfterLoad);
            _tmpDeleteAfterLoad = _tmp_3 != 0;
            final String _tmpPreviewUrl;
            if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
              _tmpPreviewUrl = null;
            } else {
              _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
            }
            final FileType _tmpFileType;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfFileType);
            }
            _tmpFileType = __fileTypeConverter.getType(_tmp_4);
            final String _tmpMetadataId;
            if (_cursor.isNull(_cursorIndexOfMetadataId)) {
              _tmpMetadataId = null;
            } else {
              _tmpMetadataId = _cursor.getString(_cursorIndexOfMetadataId);
            }
            _item = new DownloadDeviceModel(_tmpLoadingId,_tmpSourcePath,_tmpSourceSize,_tmpReceiverPath,_tmpDeviceSerial,_tmpReceivedSize,_tmpCreateAt,_tmpState,_tmpPosition,_tmpWifiOnly,_tmpDeleteAfterLoad,_tmpPreviewUrl,_tmpFileType,_tmpMetadataId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the shared query object to the pool once the flow's callable is reclaimed, as in
        // the LiveData variant.
        _statement.release();
      }
    });
  }

  /**
   * Unfiltered observable list of cloud downloads. Its SQL, watched table and mapping are the same
   * as getAllCloudDownloads, and each call returns its own LiveData.
   */
  @Override
  public LiveData<List<DownloadCloudModel>> getCloudDownloads() {
    // SELECT * with no join, so the result has exactly the columns of cloud_download and every
    // lookup below finds its column.
    final String _sql = "SELECT * FROM cloud_download ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only cloud_download is watched, since no other table feeds this query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"cloud_download"}, false, new Callable<List<DownloadCloudModel>>() {
      @Override
      public List<DownloadCloudModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLoadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingId");
          final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
          final int _cursorIndexOfSourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSize");
          final int _cursorIndexOfReceiverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverPath");
          final int _cursorIndexOfReceivedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedSize");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
          final int _cursorIndexOfDeleteAfterLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteAfterLoad");
          final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataId");
          final List<DownloadCloudModel> _result = new ArrayList<DownloadCloudModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadCloudModel _item;
            final String _tmpLoadingId;
            if (_cursor.isNull(_cursorIndexOfLoadingId)) {
              _tmpLoadingId = null;
            } else {
              _tmpLoadingId = _cursor.getString(_cursorIndexOfLoadingId);
            }
            final String _tmpSourcePath;
            if (_cursor.isNull(_cursorIndexOfSourcePath)) {
              _tmpSourcePath = null;
            } else {
              _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
            }
            final long _tmpSourceSize;
            _tmpSourceSize = _cursor.getLong(_cursorIndexOfSourceSize);
            final String _tmpReceiverPath;
            if (_cursor.isNull(_cursorIndexOfReceiverPath)) {
              _tmpReceiverPath = null;
            } else {
              _tmpReceiverPath = _cursor.getString(_cursorIndexOfReceiverPath);
            }
            final long _tmpReceivedSize;
            // receivedSize is read as a long; a NULL value comes back as 0.
            _tmpReceivedSize = _cursor.getLong(_cursorIndexOfReceivedSize);
            final Date _tmpCreateAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreateAt);
            }
            _tmpCreateAt = __dateConverter.fromTimestamp(_tmp);
            final LoadState _tmpState;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfState);
            }
            _tmpState = __loadStateConverter.getType(_tmp_1);
            final long _tmpPosition;
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            final boolean _tmpWifiOnly;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWifiOnly);
            _tmpWifiOnly = _tmp_2 != 0;
            final boolean _tmpDeleteAfterLoad;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleteAfterLoad);
            _tmpDeleteAfterLoad = _tmp_3 != 0;
            final String _tmpPreviewUrl;
            if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
              _tmpPreviewUrl = null;
            } else {
              _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
            }
            final FileType _tmpFileType;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfFileType);
            }
            _tmpFileType = __fileTypeConverter.getType(_tmp_4);
            final String _tmpMetadataId;
            if (_cursor.isNull(_cursorIndexOfMetadataId)) {
              _tmpMetadataId = null;
            } else {
              _tmpMetadataId = _cursor.getString(_cursorIndexOfMetadataId);
            }
            // Thirteen arguments: the device model's list without deviceSerial.
            _item = new DownloadCloudModel(_tmpLoadingId,_tmpSourcePath,_tmpSourceSize,_tmpReceiverPath,_tmpReceivedSize,_tmpCreateAt,_tmpState,_tmpPosition,_tmpWifiOnly,_tmpDeleteAfterLoad,_tmpPreviewUrl,_tmpFileType,_tmpMetadataId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable list of every cloud download, sorted by position.
   */
  @Override
  public LiveData<List<DownloadCloudModel>> getAllCloudDownloads() {
    final String _sql = "SELECT * FROM cloud_download ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching only cloud_download: writes to the upload or device tables do not refresh this
    // list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"cloud_download"}, false, new Callable<List<DownloadCloudModel>>() {
      @Override
      public List<DownloadCloudModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLoadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingId");
          final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
          final int _cursorIndexOfSourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSize");
          final int _cursorIndexOfReceiverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverPath");
          final int _cursorIndexOfReceivedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedSize");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
          final int _cursorIndexOfDeleteAfterLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteAfterLoad");
          final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataId");
          final List<DownloadCloudModel> _result = new ArrayList<DownloadCloudModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadCloudModel _item;
            final String _tmpLoadingId;
            if (_cursor.isNull(_cursorIndexOfLoadingId)) {
              _tmpLoadingId = null;
            } else {
              _tmpLoadingId = _cursor.getString(_cursorIndexOfLoadingId);
            }
            final String _tmpSourcePath;
            if (_cursor.isNull(_cursorIndexOfSourcePath)) {
              _tmpSourcePath = null;
            } else {
              _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
            }
            final long _tmpSourceSize;
            _tmpSourceSize = _cursor.getLong(_cursorIndexOfSourceSize);
            final String _tmpReceiverPath;
            if (_cursor.isNull(_cursorIndexOfReceiverPath)) {
              _tmpReceiverPath = null;
            } else {
              _tmpReceiverPath = _cursor.getString(_cursorIndexOfReceiverPath);
            }
            final long _tmpReceivedSize;
            _tmpReceivedSize = _cursor.getLong(_cursorIndexOfReceivedSize);
            final Date _tmpCreateAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreateAt);
            }
            _tmpCreateAt = __dateConverter.fromTimestamp(_tmp);
            final LoadState _tmpState;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfState);
            }
            _tmpState = __loadStateConverter.getType(_tmp_1);
            final long _tmpPosition;
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            final boolean _tmpWifiOnly;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWifiOnly);
            _tmpWifiOnly = _tmp_2 != 0;
            final boolean _tmpDeleteAfterLoad;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleteAfterLoad);
            _tmpDeleteAfterLoad = _tmp_3 != 0;
            final String _tmpPreviewUrl;
            if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
              _tmpPreviewUrl = null;
            } else {
              _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
            }
            final FileType _tmpFileType;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfFileType);
            }
            _tmpFileType = __fileTypeConverter.getType(_tmp_4);
            final String _tmpMetadataId;
            if (_cursor.isNull(_cursorIndexOfMetadataId)) {
              _tmpMetadataId = null;
            } else {
              _tmpMetadataId = _cursor.getString(_cursorIndexOfMetadataId);
            }
            _item = new DownloadCloudModel(_tmpLoadingId,_tmpSourcePath,_tmpSourceSize,_tmpReceiverPath,_tmpReceivedSize,_tmpCreateAt,_tmpState,_tmpPosition,_tmpWifiOnly,_tmpDeleteAfterLoad,_tmpPreviewUrl,_tmpFileType,_tmpMetadataId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<DownloadCloudModel>> getAllCloudDownloadsFlow() {
    final String _sql = "SELECT * FROM cloud_download ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While collected, the flow re-runs the query after each change to cloud_download and emits a
    // new list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"cloud_download"}, new Callable<List<DownloadCloudModel>>() {
      @Override
      public List<DownloadCloudModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLoadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingId");
          final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
          final int _cursorIndexOfSourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSize");
          final int _cursorIndexOfReceiverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverPath");
          final int _cursorIndexOfReceivedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedSize");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
          final int _cursorIndexOfDeleteAfterLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteAfterLoad");
          final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataId");
          final List<DownloadCloudModel> _result = new ArrayList<DownloadCloudModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadCloudModel _item;
            final String _tmpLoadingId;
            if (_cursor.isNull(_cursorIndexOfLoadingId)) {
              _tmpLoadingId = null;
            } else {
              _tmpLoadingId = _cursor.getString(_cursorIndexOfLoadingId);
            }
            final String _tmpSourcePath;
            if (_cursor.isNull(_cursorIndexOfSourcePath)) {
              _tmpSourcePath = null;
            } else {
              _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
            }
            final long _tmpSourceSize;
            _tmpSourceSize = _cursor.getLong(_cursorIndexOfSourceSize);
            final String _tmpReceiverPath;
            if (_cursor.isNull(_cursorIndexOfReceiverPath)) {
              _tmpReceiverPath = null;
            } else {
              _tmpReceiverPath = _cursor.getString(_cursorIndexOfReceiverPath);
            }
            final long _tmpReceivedSize;
            _tmpReceivedSize = _cursor.getLong(_cursorIndexOfReceivedSize);
            final Date _tmpCreateAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreateAt);
            }
            _tmpCreateAt = __dateConverter.fromTimestamp(_tmp);
            final LoadState _tmpState;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfState);
            }
            _tmpState = __loadStateConverter.getType(_tmp_1);
            final long _tmpPosition;
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            final boolean _tmpWifiOnly;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWifiOnly);
            _tmpWifiOnly = _tmp_2 != 0;
            final boolean _tmpDeleteAfterLoad;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleteAfterLoad);
            _tmpDeleteAfterLoad = _tmp_3 != 0;
            final String _tmpPreviewUrl;
            if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
              _tmpPreviewUrl = null;
            } else {
              _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
            }
            final FileType _tmpFileType;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfFileType);
            }
            _tmpFileType = __fileTypeConverter.getType(_tmp_4);
            final String _tmpMetadataId;
            if (_cursor.isNull(_cursorIndexOfMetadataId)) {
              _tmpMetadataId = null;
            } else {
              _tmpMetadataId = _cursor.getString(_cursorIndexOfMetadataId);
            }
            _item = new DownloadCloudModel(_tmpLoadingId,_tmpSourcePath,_tmpSourceSize,_tmpReceiverPath,_tmpReceivedSize,_tmpCreateAt,_tmpState,_tmpPosition,_tmpWifiOnly,_tmpDeleteAfterLoad,_tmpPreviewUrl,_tmpFileType,_tmpMetadataId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable list of every upload, sorted by position.
   */
  @Override
  public LiveData<List<UploadCloudModel>> getAllCloudUploads() {
    final String _sql = "SELECT * FROM cloud_upload ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching only cloud_upload, so writes to the download tables do not trigger a refresh.
    return __db.getInvalidationTracker().createLiveData(new String[] {"cloud_upload"}, false, new Callable<List<UploadCloudModel>>() {
      @Override
      public List<UploadCloudModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLoadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingId");
          final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
          final int _cursorIndexOfSourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSize");
          final int _cursorIndexOfReceiverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverPath");
          // Upload rows carry chunkSize, looked up here between receiverPath and receivedSize.
          final int _cursorIndexOfChunkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "chunkSize");
          final int _cursorIndexOfReceivedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedSize");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
          final int _cursorIndexOfDeleteAfterLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteAfterLoad");
          final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataId");
          final List<UploadCloudModel> _result = new ArrayList<UploadCloudModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UploadCloudModel _item;
            final String _tmpLoadingId;
            if (_cursor.isNull(_cursorIndexOfLoadingId)) {
              _tmpLoadingId = null;
            } else {
              _tmpLoadingId = _cursor.getString(_cursorIndexOfLoadingId);
            }
            final String _tmpSourcePath;
            if (_cursor.isNull(_cursorIndexOfSourcePath)) {
              _tmpSourcePath = null;
            } else {
              _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
            }
            final long _tmpSourceSize;
            _tmpSourceSize = _cursor.getLong(_cursorIndexOfSourceSize);
            final String _tmpReceiverPath;
            if (_cursor.isNull(_cursorIndexOfReceiverPath)) {
              _tmpReceiverPath = null;
            } else {
              _tmpReceiverPath = _cursor.getString(_cursorIndexOfReceiverPath);
            }
            final int _tmpChunkSize;
            // chunkSize is read with getInt, matching the int that the UploadCloudModel
            // constructor receives in fifth position.
            _tmpChunkSize = _cursor.getInt(_cursorIndexOfChunkSize);
            final long _tmpReceivedSize;
            _tmpReceivedSize = _cursor.getLong(_cursorIndexOfReceivedSize);
            final Date _tmpCreateAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreateAt);
            }
            _tmpCreateAt = __dateConverter.fromTimestamp(_tmp);
            final LoadState _tmpState;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfState);
            }
            _tmpState = __loadStateConverter.getType(_tmp_1);
            final long _tmpPosition;
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            final boolean _tmpWifiOnly;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWifiOnly);
            _tmpWifiOnly = _tmp_2 != 0;
            final boolean _tmpDeleteAfterLoad;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleteAfterLoad);
            _tmpDeleteAfterLoad = _tmp_3 != 0;
            final String _tmpPreviewUrl;
            if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
              _tmpPreviewUrl = null;
            } else {
              _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
            }
            final FileType _tmpFileType;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfFileType);
            }
            _tmpFileType = __fileTypeConverter.getType(_tmp_4);
            final String _tmpMetadataId;
            if (_cursor.isNull(_cursorIndexOfMetadataId)) {
              _tmpMetadataId = null;
            } else {
              _tmpMetadataId = _cursor.getString(_cursorIndexOfMetadataId);
            }
            // Fourteen arguments with chunkSize fifth, the same order as the upload insert's
            // columns.
            _item = new UploadCloudModel(_tmpLoadingId,_tmpSourcePath,_tmpSourceSize,_tmpReceiverPath,_tmpChunkSize,_tmpReceivedSize,_tmpCreateAt,_tmpState,_tmpPosition,_tmpWifiOnly,_tmpDeleteAfterLoad,_tmpPreviewUrl,_tmpFileType,_tmpMetadataId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<UploadCloudModel>> getAllCloudUploadsFlow() {
    final String _sql = "SELECT * FROM cloud_upload ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Flow form of the upload list. It emits when collection starts and after each change to
    // cloud_upload.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"cloud_upload"}, new Callable<List<UploadCloudModel>>() {
      @Override
      public List<UploadCloudModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLoadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingId");
          final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
          final int _cursorIndexOfSourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSize");
          final int _cursorIndexOfReceiverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverPath");
          final int _cursorIndexOfChunkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "chunkSize");
          final int _cursorIndexOfReceivedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedSize");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
          final int _cursorIndexOfDeleteAfterLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteAfterLoad");
          final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataId");
          final List<UploadCloudModel> _result = new ArrayList<UploadCloudModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UploadCloudModel _item;
            final String _tmpLoadingId;
            if (_cursor.isNull(_cursorIndexOfLoadingId)) {
              _tmpLoadingId = null;
            } else {
              _tmpLoadingId = _cursor.getString(_cursorIndexOfLoadingId);
            }
            final String _tmpSourcePath;
            if (_cursor.isNull(_cursorIndexOfSourcePath)) {
              _tmpSourcePath = null;
            } else {
              _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
            }
            final long _tmpSourceSize;
            _tmpSourceSize = _cursor.getLong(_cursorIndexOfSourceSize);
            final String _tmpReceiverPath;
            if (_cursor.isNull(_cursorIndexOfReceiverPath)) {
              _tmpReceiverPath = null;
            } else {
              _tmpReceiverPath = _cursor.getString(_cursorIndexOfReceiverPath);
            }
            final int _tmpChunkSize;
            _tmpChunkSize = _cursor.getInt(_cursorIndexOfChunkSize);
            final long _tmpReceivedSize;
            _tmpReceivedSize = _cursor.getLong(_cursorIndexOfReceivedSize);
            final Date _tmpCreateAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreateAt);
            }
            _tmpCreateAt = __dateConverter.fromTimestamp(_tmp);
            final LoadState _tmpState;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfState);
            }
            _tmpState = __loadStateConverter.getType(_tmp_1);
            final long _tmpPosition;
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            final boolean _tmpWifiOnly;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWifiOnly);
            _tmpWifiOnly = _tmp_2 != 0;
            final boolean _tmpDeleteAfterLoad;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleteAfterLoad);
            _tmpDeleteAfterLoad = _tmp_3 != 0;
            final String _tmpPreviewUrl;
            if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
              _tmpPreviewUrl = null;
            } else {
              _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
            }
            final FileType _tmpFileType;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfFileType);
            }
            _tmpFileType = __fileTypeConverter.getType(_tmp_4);
            final String _tmpMetadataId;
            if (_cursor.isNull(_cursorIndexOfMetadataId)) {
              _tmpMetadataId = null;
            } else {
              _tmpMetadataId = _cursor.getString(_cursorIndexOfMetadataId);
            }
            _item = new UploadCloudModel(_tmpLoadingId,_tmpSourcePath,_tmpSourceSize,_tmpReceiverPath,_tmpChunkSize,_tmpReceivedSize,_tmpCreateAt,_tmpState,_tmpPosition,_tmpWifiOnly,_tmpDeleteAfterLoad,_tmpPreviewUrl,_tmpFileType,_tmpMetadataId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking single-row lookup; LIMIT 1 stops after the first match. When no row has that
   * loadingId, or loadingId is null so the comparison is never true, the method returns null.
   */
  @Override
  public UploadCloudModel getCloudUpload(final String loadingId) {
    final String _sql = "SELECT * FROM cloud_upload WHERE loadingId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loadingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loadingId);
    }
    __db.assertNotSuspendingTransaction();
    // maybeCopy is false because the single row is read once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLoadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingId");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
      final int _cursorIndexOfSourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSize");
      final int _cursorIndexOfReceiverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverPath");
      final int _cursorIndexOfChunkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "chunkSize");
      final int _cursorIndexOfReceivedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedSize");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
      final int _cursorIndexOfDeleteAfterLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteAfterLoad");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataId");
      final UploadCloudModel _result;
      // moveToFirst is false on an empty result, and the method then returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpLoadingId;
        if (_cursor.isNull(_cursorIndexOfLoadingId)) {
          _tmpLoadingId = null;
        } else {
          _tmpLoadingId = _cursor.getString(_cursorIndexOfLoadingId);
        }
        final String _tmpSourcePath;
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _tmpSourcePath = null;
        } else {
          _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
        }
        final long _tmpSourceSize;
        _tmpSourceSize = _cursor.getLong(_cursorIndexOfSourceSize);
        final String _tmpReceiverPath;
        if (_cursor.isNull(_cursorIndexOfReceiverPath)) {
          _tmpReceiverPath = null;
        } else {
          _tmpReceiverPath = _cursor.getString(_cursorIndexOfReceiverPath);
        }
        final int _tmpChunkSize;
        _tmpChunkSize = _cursor.getInt(_cursorIndexOfChunkSize);
        final long _tmpReceivedSize;
        _tmpReceivedSize = _cursor.getLong(_cursorIndexOfReceivedSize);
        final Date _tmpCreateAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateAt);
        }
        _tmpCreateAt = __dateConverter.fromTimestamp(_tmp);
        final LoadState _tmpState;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfState);
        }
        _tmpState = __loadStateConverter.getType(_tmp_1);
        final long _tmpPosition;
        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        final boolean _tmpWifiOnly;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWifiOnly);
        _tmpWifiOnly = _tmp_2 != 0;
        final boolean _tmpDeleteAfterLoad;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleteAfterLoad);
        _tmpDeleteAfterLoad = _tmp_3 != 0;
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        final FileType _tmpFileType;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfFileType);
        }
        _tmpFileType = __fileTypeConverter.getType(_tmp_4);
        final String _tmpMetadataId;
        if (_cursor.isNull(_cursorIndexOfMetadataId)) {
          _tmpMetadataId = null;
        } else {
          _tmpMetadataId = _cursor.getString(_cursorIndexOfMetadataId);
        }
        _result = new UploadCloudModel(_tmpLoadingId,_tmpSourcePath,_tmpSourceSize,_tmpReceiverPath,_tmpChunkSize,_tmpReceivedSize,_tmpCreateAt,_tmpState,_tmpPosition,_tmpWifiOnly,_tmpDeleteAfterLoad,_tmpPreviewUrl,_tmpFileType,_tmpMetadataId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor closes before the query object goes back to the pool, and both happen even when
      // mapping throws.
      _statement.release();
    }
  }

  /**
   * Blocking lookup of one cloud download by loadingId; returns null when absent.
   */
  @Override
  public DownloadCloudModel getCloudDownload(final String loadingId) {
    final String _sql = "SELECT * FROM cloud_download WHERE loadingId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loadingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loadingId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLoadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingId");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
      final int _cursorIndexOfSourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSize");
      final int _cursorIndexOfReceiverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverPath");
      final int _cursorIndexOfReceivedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedSize");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
      final int _cursorIndexOfDeleteAfterLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteAfterLoad");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataId");
      final DownloadCloudModel _result;
      if(_cursor.moveToFirst()) {
        final String _tmpLoadingId;
        if (_cursor.isNull(_cursorIndexOfLoadingId)) {
          _tmpLoadingId = null;
        } else {
          _tmpLoadingId = _cursor.getString(_cursorIndexOfLoadingId);
        }
        final String _tmpSourcePath;
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _tmpSourcePath = null;
        } else {
          _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
        }
        final long _tmpSourceSize;
        _tmpSourceSize = _cursor.getLong(_cursorIndexOfSourceSize);
        final String _tmpReceiverPath;
        if (_cursor.isNull(_cursorIndexOfReceiverPath)) {
          _tmpReceiverPath = null;
        } else {
          _tmpReceiverPath = _cursor.getString(_cursorIndexOfReceiverPath);
        }
        final long _tmpReceivedSize;
        _tmpReceivedSize = _cursor.getLong(_cursorIndexOfReceivedSize);
        final Date _tmpCreateAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateAt);
        }
        _tmpCreateAt = __dateConverter.fromTimestamp(_tmp);
        final LoadState _tmpState;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfState);
        }
        _tmpState = __loadStateConverter.getType(_tmp_1);
        final long _tmpPosition;
        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        final boolean _tmpWifiOnly;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWifiOnly);
        _tmpWifiOnly = _tmp_2 != 0;
        final boolean _tmpDeleteAfterLoad;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleteAfterLoad);
        _tmpDeleteAfterLoad = _tmp_3 != 0;
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        final FileType _tmpFileType;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfFileType);
        }
        _tmpFileType = __fileTypeConverter.getType(_tmp_4);
        final String _tmpMetadataId;
        if (_cursor.isNull(_cursorIndexOfMetadataId)) {
          _tmpMetadataId = null;
        } else {
          _tmpMetadataId = _cursor.getString(_cursorIndexOfMetadataId);
        }
        _result = new DownloadCloudModel(_tmpLoadingId,_tmpSourcePath,_tmpSourceSize,_tmpReceiverPath,_tmpReceivedSize,_tmpCreateAt,_tmpState,_tmpPosition,_tmpWifiOnly,_tmpDeleteAfterLoad,_tmpPreviewUrl,_tmpFileType,_tmpMetadataId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking lookup of one device download by loadingId. Unlike getDeviceDownloads it does not
   * join metadata, so it finds the row whichever device it belongs to.
   */
  @Override
  public DownloadDeviceModel getDeviceDownload(final String loadingId) {
    final String _sql = "SELECT * FROM device_download WHERE loadingId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loadingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loadingId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLoadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingId");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
      final int _cursorIndexOfSourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSize");
      final int _cursorIndexOfReceiverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverPath");
      final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerial");
      final int _cursorIndexOfReceivedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedSize");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
      final int _cursorIndexOfDeleteAfterLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteAfterLoad");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataId");
      final DownloadDeviceModel _result;
      if(_cursor.moveToFirst()) {
        final String _tmpLoadingId;
        if (_cursor.isNull(_cursorIndexOfLoadingId)) {
          _tmpLoadingId = null;
        } else {
          _tmpLoadingId = _cursor.getString(_cursorIndexOfLoadingId);
        }
        final String _tmpSourcePath;
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _tmpSourcePath = null;
        } else {
          _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
        }
        final long _tmpSourceSize;
        _tmpSourceSize = _cursor.getLong(_cursorIndexOfSourceSize);
        final String _tmpReceiverPath;
        if (_cursor.isNull(_cursorIndexOfReceiverPath)) {
          _tmpReceiverPath = null;
        } else {
          _tmpReceiverPath = _cursor.getString(_cursorIndexOfReceiverPath);
        }
        final String _tmpDeviceSerial;
        if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
          _tmpDeviceSerial = null;
        } else {
          _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
        }
        final long _tmpReceivedSize;
        _tmpReceivedSize = _cursor.getLong(_cursorIndexOfReceivedSize);
        final Date _tmpCreateAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateAt);
        }
        _tmpCreateAt = __dateConverter.fromTimestamp(_tmp);
        final LoadState _tmpState;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfState);
        }
        _tmpState = __loadStateConverter.getType(_tmp_1);
        final long _tmpPosition;
        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        final boolean _tmpWifiOnly;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWifiOnly);
        _tmpWifiOnly = _tmp_2 != 0;
        final boolean _tmpDeleteAfterLoad;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleteAfterLoad);
        _tmpDeleteAfterLoad = _tmp_3 != 0;
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        final FileType _tmpFileType;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfFileType);
        }
        _tmpFileType = __fileTypeConverter.getType(_tmp_4);
        final String _tmpMetadataId;
        if (_cursor.isNull(_cursorIndexOfMetadataId)) {
          _tmpMetadataId = null;
        } else {
          _tmpMetadataId = _cursor.getString(_cursorIndexOfMetadataId);
        }
        _result = new DownloadDeviceModel(_tmpLoadingId,_tmpSourcePath,_tmpSourceSize,_tmpReceiverPath,_tmpDeviceSerial,_tmpReceivedSize,_tmpCreateAt,_tmpState,_tmpPosition,_tmpWifiOnly,_tmpDeleteAfterLoad,_tmpPreviewUrl,_tmpFileType,_tmpMetadataId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking snapshot of every upload in position order. Unlike the LiveData and Flow forms, it
   * does not re-run when the table changes.
   */
  @Override
  public List<UploadCloudModel> getAllCloudUploadsSync() {
    final String _sql = "SELECT * FROM cloud_upload ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLoadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingId");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
      final int _cursorIndexOfSourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSize");
      final int _cursorIndexOfReceiverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverPath");
      final int _cursorIndexOfChunkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "chunkSize");
      final int _cursorIndexOfReceivedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedSize");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
      final int _cursorIndexOfDeleteAfterLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteAfterLoad");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataId");
      // Each row becomes one UploadCloudModel, appended in cursor order, which is position order.
      final List<UploadCloudModel> _result = new ArrayList<UploadCloudModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadCloudModel _item;
        final String _tmpLoadingId;
        if (_cursor.isNull(_cursorIndexOfLoadingId)) {
          _tmpLoadingId = null;
        } else {
          _tmpLoadingId = _cursor.getString(_cursorIndexOfLoadingId);
        }
        final String _tmpSourcePath;
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _tmpSourcePath = null;
        } else {
          _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
        }
        final long _tmpSourceSize;
        _tmpSourceSize = _cursor.getLong(_cursorIndexOfSourceSize);
        final String _tmpReceiverPath;
        if (_cursor.isNull(_cursorIndexOfReceiverPath)) {
          _tmpReceiverPath = null;
        } else {
          _tmpReceiverPath = _cursor.getString(_cursorIndexOfReceiverPath);
        }
        final int _tmpChunkSize;
        _tmpChunkSize = _cursor.getInt(_cursorIndexOfChunkSize);
        final long _tmpReceivedSize;
        _tmpReceivedSize = _cursor.getLong(_cursorIndexOfReceivedSize);
        final Date _tmpCreateAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateAt);
        }
        _tmpCreateAt = __dateConverter.fromTimestamp(_tmp);
        final LoadState _tmpState;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfState);
        }
        _tmpState = __loadStateConverter.getType(_tmp_1);
        final long _tmpPosition;
        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        final boolean _tmpWifiOnly;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWifiOnly);
        _tmpWifiOnly = _tmp_2 != 0;
        final boolean _tmpDeleteAfterLoad;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleteAfterLoad);
        _tmpDeleteAfterLoad = _tmp_3 != 0;
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        final FileType _tmpFileType;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfFileType);
        }
        _tmpFileType = __fileTypeConverter.getType(_tmp_4);
        final String _tmpMetadataId;
        if (_cursor.isNull(_cursorIndexOfMetadataId)) {
          _tmpMetadataId = null;
        } else {
          _tmpMetadataId = _cursor.getString(_cursorIndexOfMetadataId);
        }
        _item = new UploadCloudModel(_tmpLoadingId,_tmpSourcePath,_tmpSourceSize,_tmpReceiverPath,_tmpChunkSize,_tmpReceivedSize,_tmpCreateAt,_tmpState,_tmpPosition,_tmpWifiOnly,_tmpDeleteAfterLoad,_tmpPreviewUrl,_tmpFileType,_tmpMetadataId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking snapshot of every cloud download in position order.
   */
  @Override
  public List<DownloadCloudModel> getAllCloudDownloadsSync() {
    final String _sql = "SELECT * FROM cloud_download ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLoadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingId");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
      final int _cursorIndexOfSourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSize");
      final int _cursorIndexOfReceiverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverPath");
      final int _cursorIndexOfReceivedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedSize");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
      final int _cursorIndexOfDeleteAfterLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteAfterLoad");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataId");
      final List<DownloadCloudModel> _result = new ArrayList<DownloadCloudModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadCloudModel _item;
        final String _tmpLoadingId;
        if (_cursor.isNull(_cursorIndexOfLoadingId)) {
          _tmpLoadingId = null;
        } else {
          _tmpLoadingId = _cursor.getString(_cursorIndexOfLoadingId);
        }
        final String _tmpSourcePath;
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _tmpSourcePath = null;
        } else {
          _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
        }
        final long _tmpSourceSize;
        _tmpSourceSize = _cursor.getLong(_cursorIndexOfSourceSize);
        final String _tmpReceiverPath;
        if (_cursor.isNull(_cursorIndexOfReceiverPath)) {
          _tmpReceiverPath = null;
        } else {
          _tmpReceiverPath = _cursor.getString(_cursorIndexOfReceiverPath);
        }
        final long _tmpReceivedSize;
        _tmpReceivedSize = _cursor.getLong(_cursorIndexOfReceivedSize);
        final Date _tmpCreateAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateAt);
        }
        _tmpCreateAt = __dateConverter.fromTimestamp(_tmp);
        final LoadState _tmpState;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfState);
        }
        _tmpState = __loadStateConverter.getType(_tmp_1);
        final long _tmpPosition;
        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        final boolean _tmpWifiOnly;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWifiOnly);
        _tmpWifiOnly = _tmp_2 != 0;
        final boolean _tmpDeleteAfterLoad;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleteAfterLoad);
        _tmpDeleteAfterLoad = _tmp_3 != 0;
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        final FileType _tmpFileType;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfFileType);
        }
        _tmpFileType = __fileTypeConverter.getType(_tmp_4);
        final String _tmpMetadataId;
        if (_cursor.isNull(_cursorIndexOfMetadataId)) {
          _tmpMetadataId = null;
        } else {
          _tmpMetadataId = _cursor.getString(_cursorIndexOfMetadataId);
        }
        _item = new DownloadCloudModel(_tmpLoadingId,_tmpSourcePath,_tmpSourceSize,_tmpReceiverPath,_tmpReceivedSize,_tmpCreateAt,_tmpState,_tmpPosition,_tmpWifiOnly,_tmpDeleteAfterLoad,_tmpPreviewUrl,_tmpFileType,_tmpMetadataId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking snapshot of one device's downloads, using the same metadata join as
   * getDeviceDownloads.
   */
  @Override
  public List<DownloadDeviceModel> getAllDeviceDownloadsSync(final String deviceSerial) {
    final String _sql = "SELECT download.* FROM device_download as download, metadata WHERE loadingId = metadata.id AND metadata.deviceSerial = ? ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null serial binds NULL, and the join filter then matches nothing, giving an empty list.
    if (deviceSerial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceSerial);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLoadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingId");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
      final int _cursorIndexOfSourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSize");
      final int _cursorIndexOfReceiverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverPath");
      final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerial");
      final int _cursorIndexOfReceivedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedSize");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
      final int _cursorIndexOfDeleteAfterLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteAfterLoad");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataId");
      final List<DownloadDeviceModel> _result = new ArrayList<DownloadDeviceModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadDeviceModel _item;
        final String _tmpLoadingId;
        if (_cursor.isNull(_cursorIndexOfLoadingId)) {
          _tmpLoadingId = null;
        } else {
          _tmpLoadingId = _cursor.getString(_cursorIndexOfLoadingId);
        }
        final String _tmpSourcePath;
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _tmpSourcePath = null;
        } else {
          _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
        }
        final long _tmpSourceSize;
        _tmpSourceSize = _cursor.getLong(_cursorIndexOfSourceSize);
        final String _tmpReceiverPath;
        if (_cursor.isNull(_cursorIndexOfReceiverPath)) {
          _tmpReceiverPath = null;
        } else {
          _tmpReceiverPath = _cursor.getString(_cursorIndexOfReceiverPath);
        }
        final String _tmpDeviceSerial;
        if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
          _tmpDeviceSerial = null;
        } else {
          _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
        }
        final long _tmpReceivedSize;
        _tmpReceivedSize = _cursor.getLong(_cursorIndexOfReceivedSize);
        final Date _tmpCreateAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateAt);
        }
        _tmpCreateAt = __dateConverter.fromTimestamp(_tmp);
        final LoadState _tmpState;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfState);
        }
        _tmpState = __loadStateConverter.getType(_tmp_1);
        final long _tmpPosition;
        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        final boolean _tmpWifiOnly;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWifiOnly);
        _tmpWifiOnly = _tmp_2 != 0;
        final boolean _tmpDeleteAfterLoad;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleteAfterLoad);
        _tmpDeleteAfterLoad = _tmp_3 != 0;
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        final FileType _tmpFileType;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfFileType);
        }
        _tmpFileType = __fileTypeConverter.getType(_tmp_4);
        final String _tmpMetadataId;
        if (_cursor.isNull(_cursorIndexOfMetadataId)) {
          _tmpMetadataId = null;
        } else {
          _tmpMetadataId = _cursor.getString(_cursorIndexOfMetadataId);
        }
        _item = new DownloadDeviceModel(_tmpLoadingId,_tmpSourcePath,_tmpSourceSize,_tmpReceiverPath,_tmpDeviceSerial,_tmpReceivedSize,_tmpCreateAt,_tmpState,_tmpPosition,_tmpWifiOnly,_tmpDeleteAfterLoad,_tmpPreviewUrl,_tmpFileType,_tmpMetadataId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Varargs state filter on cloud_download. The query object is borrowed from Room's pool sized to
   * exactly the number of states; the leading 0 in the argument count means the SQL has no other
   * parameters.
   */
  @Override
  public List<DownloadCloudModel> getAllCloudDownloadsSync(final LoadState... states) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM cloud_download WHERE state IN (");
    final int _inputSize = states.length;
    // Example: three states give state IN (?,?,?) with bind indices 1 to 3. With no states the
    // clause becomes IN (), which SQLite accepts, and the method returns an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")  ORDER BY position ASC");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
    int _argIndex = 1;
    // A state that the converter maps to null binds NULL and matches no row.
    for (LoadState _item : states) {
      final String _tmp;
      _tmp = __loadStateConverter.getString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLoadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingId");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
      final int _cursorIndexOfSourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSize");
      final int _cursorIndexOfReceiverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverPath");
      final int _cursorIndexOfReceivedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedSize");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
      final int _cursorIndexOfDeleteAfterLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteAfterLoad");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataId");
      final List<DownloadCloudModel> _result = new ArrayList<DownloadCloudModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadCloudModel _item_1;
        final String _tmpLoadingId;
        if (_cursor.isNull(_cursorIndexOfLoadingId)) {
          _tmpLoadingId = null;
        } else {
          _tmpLoadingId = _cursor.getString(_cursorIndexOfLoadingId);
        }
        final String _tmpSourcePath;
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _tmpSourcePath = null;
        } else {
          _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
        }
        final long _tmpSourceSize;
        _tmpSourceSize = _cursor.getLong(_cursorIndexOfSourceSize);
        final String _tmpReceiverPath;
        if (_cursor.isNull(_cursorIndexOfReceiverPath)) {
          _tmpReceiverPath = null;
        } else {
          _tmpReceiverPath = _cursor.getString(_cursorIndexOfReceiverPath);
        }
        final long _tmpReceivedSize;
        _tmpReceivedSize = _cursor.getLong(_cursorIndexOfReceivedSize);
        final Date _tmpCreateAt;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreateAt);
        }
        _tmpCreateAt = __dateConverter.fromTimestamp(_tmp_1);
        final LoadState _tmpState;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfState);
        }
        _tmpState = __loadStateConverter.getType(_tmp_2);
        final long _tmpPosition;
        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        final boolean _tmpWifiOnly;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfWifiOnly);
        _tmpWifiOnly = _tmp_3 != 0;
        final boolean _tmpDeleteAfterLoad;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleteAfterLoad);
        _tmpDeleteAfterLoad = _tmp_4 != 0;
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        final FileType _tmpFileType;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfFileType);
        }
        _tmpFileType = __fileTypeConverter.getType(_tmp_5);
        final String _tmpMetadataId;
        if (_cursor.isNull(_cursorIndexOfMetadataId)) {
          _tmpMetadataId = null;
        } else {
          _tmpMetadataId = _cursor.getString(_cursorIndexOfMetadataId);
        }
        _item_1 = new DownloadCloudModel(_tmpLoadingId,_tmpSourcePath,_tmpSourceSize,_tmpReceiverPath,_tmpReceivedSize,_tmpCreateAt,_tmpState,_tmpPosition,_tmpWifiOnly,_tmpDeleteAfterLoad,_tmpPreviewUrl,_tmpFileType,_tmpMetadataId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Varargs state filter on cloud_upload. The IN list is built and bound as in the cloud download
   * variant, one placeholder per state starting at 1.
   */
  @Override
  public List<DownloadCloudModel> getAllCloudUploadsSync(final LoadState... states) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM cloud_upload WHERE state IN (");
    final int _inputSize = states.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")  ORDER BY position ASC");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
    int _argIndex = 1;
    for (LoadState _item : states) {
      final String _tmp;
      _tmp = __loadStateConverter.getString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLoadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingId");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
      final int _cursorIndexOfSourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSize");
      final int _cursorIndexOfReceiverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverPath");
      final int _cursorIndexOfReceivedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedSize");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
      final int _cursorIndexOfDeleteAfterLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteAfterLoad");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataId");
      final List<DownloadCloudModel> _result = new ArrayList<DownloadCloudModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadCloudModel _item_1;
        final String _tmpLoadingId;
        if (_cursor.isNull(_cursorIndexOfLoadingId)) {
          _tmpLoadingId = null;
        } else {
          _tmpLoadingId = _cursor.getString(_cursorIndexOfLoadingId);
        }
        final String _tmpSourcePath;
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _tmpSourcePath = null;
        } else {
          _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
        }
        final long _tmpSourceSize;
        _tmpSourceSize = _cursor.getLong(_cursorIndexOfSourceSize);
        final String _tmpReceiverPath;
        if (_cursor.isNull(_cursorIndexOfReceiverPath)) {
          _tmpReceiverPath = null;
        } else {
          _tmpReceiverPath = _cursor.getString(_cursorIndexOfReceiverPath);
        }
        final long _tmpReceivedSize;
        _tmpReceivedSize = _cursor.getLong(_cursorIndexOfReceivedSize);
        final Date _tmpCreateAt;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreateAt);
        }
        _tmpCreateAt = __dateConverter.fromTimestamp(_tmp_1);
        final LoadState _tmpState;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfState);
        }
        _tmpState = __loadStateConverter.getType(_tmp_2);
        final long _tmpPosition;
        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        final boolean _tmpWifiOnly;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfWifiOnly);
        _tmpWifiOnly = _tmp_3 != 0;
        final boolean _tmpDeleteAfterLoad;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleteAfterLoad);
        _tmpDeleteAfterLoad = _tmp_4 != 0;
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        final FileType _tmpFileType;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfFileType);
        }
        _tmpFileType = __fileTypeConverter.getType(_tmp_5);
        final String _tmpMetadataId;
        if (_cursor.isNull(_cursorIndexOfMetadataId)) {
          _tmpMetadataId = null;
        } else {
          _tmpMetadataId = _cursor.getString(_cursorIndexOfMetadataId);
        }
        _item_1 = new DownloadCloudModel(_tmpLoadingId,_tmpSourcePath,_tmpSourceSize,_tmpReceiverPath,_tmpReceivedSize,_tmpCreateAt,_tmpState,_tmpPosition,_tmpWifiOnly,_tmpDeleteAfterLoad,_tmpPreviewUrl,_tmpFileType,_tmpMetadataId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Varargs state filter over every device_download row, with no device restriction;
   * getAllDeviceDownloadsByStateSync adds the per-device join.
   */
  @Override
  public List<DownloadDeviceModel> getAllDeviceDownloadsSync(final LoadState... states) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM device_download WHERE state IN (");
    final int _inputSize = states.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")  ORDER BY position ASC");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
    int _argIndex = 1;
    for (LoadState _item : states) {
      final String _tmp;
      _tmp = __loadStateConverter.getString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLoadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingId");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
      final int _cursorIndexOfSourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSize");
      final int _cursorIndexOfReceiverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverPath");
      final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerial");
      final int _cursorIndexOfReceivedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedSize");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
      final int _cursorIndexOfDeleteAfterLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteAfterLoad");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataId");
      final List<DownloadDeviceModel> _result = new ArrayList<DownloadDeviceModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadDeviceModel _item_1;
        final String _tmpLoadingId;
        if (_cursor.isNull(_cursorIndexOfLoadingId)) {
          _tmpLoadingId = null;
        } else {
          _tmpLoadingId = _cursor.getString(_cursorIndexOfLoadingId);
        }
        final String _tmpSourcePath;
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _tmpSourcePath = null;
        } else {
          _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
        }
        final long _tmpSourceSize;
        _tmpSourceSize = _cursor.getLong(_cursorIndexOfSourceSize);
        final String _tmpReceiverPath;
        if (_cursor.isNull(_cursorIndexOfReceiverPath)) {
          _tmpReceiverPath = null;
        } else {
          _tmpReceiverPath = _cursor.getString(_cursorIndexOfReceiverPath);
        }
        final String _tmpDeviceSerial;
        if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
          _tmpDeviceSerial = null;
        } else {
          _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
        }
        final long _tmpReceivedSize;
        _tmpReceivedSize = _cursor.getLong(_cursorIndexOfReceivedSize);
        final Date _tmpCreateAt;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreateAt);
        }
        _tmpCreateAt = __dateConverter.fromTimestamp(_tmp_1);
        final LoadState _tmpState;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfState);
        }
        _tmpState = __loadStateConverter.getType(_tmp_2);
        final long _tmpPosition;
        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        final boolean _tmpWifiOnly;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfWifiOnly);
        _tmpWifiOnly = _tmp_3 != 0;
        final boolean _tmpDeleteAfterLoad;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleteAfterLoad);
        _tmpDeleteAfterLoad = _tmp_4 != 0;
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        final FileType _tmpFileType;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfFileType);
        }
        _tmpFileType = __fileTypeConverter.getType(_tmp_5);
        final String _tmpMetadataId;
        if (_cursor.isNull(_cursorIndexOfMetadataId)) {
          _tmpMetadataId = null;
        } else {
          _tmpMetadataId = _cursor.getString(_cursorIndexOfMetadataId);
        }
        _item_1 = new DownloadDeviceModel(_tmpLoadingId,_tmpSourcePath,_tmpSourceSize,_tmpReceiverPath,_tmpDeviceSerial,_tmpReceivedSize,_tmpCreateAt,_tmpState,_tmpPosition,_tmpWifiOnly,_tmpDeleteAfterLoad,_tmpPreviewUrl,_tmpFileType,_tmpMetadataId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Combines the state filter with the metadata join for one device.
   */
  @Override
  public List<DownloadDeviceModel> getAllDeviceDownloadsByStateSync(final String deviceSerial,
      final LoadState... states) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Example with two states: the finished SQL has state in (?,?) followed by
    // metadata.deviceSerial = ?, so the states take indices 1 and 2 and the serial takes 3. The
    // lowercase in works the same as IN.
    _stringBuilder.append("SELECT download.* FROM device_download as download, metadata WHERE download.state in (");
    final int _inputSize = states.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND loadingId = metadata.id AND metadata.deviceSerial = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY position ASC");
    final String _sql = _stringBuilder.toString();
    // Room's pooled query must be sized for every placeholder: one per state plus one for the
    // serial.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + _inputSize);
    int _argIndex = 1;
    for (LoadState _item : states) {
      final String _tmp;
      _tmp = __loadStateConverter.getString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    // Reset to the slot after the last state, which is where the serial placeholder sits in the
    // text.
    _argIndex = 1 + _inputSize;
    if (deviceSerial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceSerial);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLoadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingId");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
      final int _cursorIndexOfSourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSize");
      final int _cursorIndexOfReceiverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverPath");
      final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerial");
      final int _cursorIndexOfReceivedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedSize");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
      final int _cursorIndexOfDeleteAfterLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteAfterLoad");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataId");
      final List<DownloadDeviceModel> _result = new ArrayList<DownloadDeviceModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadDeviceModel _item_1;
        final String _tmpLoadingId;
        if (_cursor.isNull(_cursorIndexOfLoadingId)) {
          _tmpLoadingId = null;
        } else {
          _tmpLoadingId = _cursor.getString(_cursorIndexOfLoadingId);
        }
        final String _tmpSourcePath;
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _tmpSourcePath = null;
        } else {
          _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
        }
        final long _tmpSourceSize;
        _tmpSourceSize = _cursor.getLong(_cursorIndexOfSourceSize);
        final String _tmpReceiverPath;
        if (_cursor.isNull(_cursorIndexOfReceiverPath)) {
          _tmpReceiverPath = null;
        } else {
          _tmpReceiverPath = _cursor.getString(_cursorIndexOfReceiverPath);
        }
        final String _tmpDeviceSerial;
        if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
          _tmpDeviceSerial = null;
        } else {
          _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
        }
        final long _tmpReceivedSize;
        _tmpReceivedSize = _cursor.getLong(_cursorIndexOfReceivedSize);
        final Date _tmpCreateAt;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreateAt);
        }
        _tmpCreateAt = __dateConverter.fromTimestamp(_tmp_1);
        final LoadState _tmpState;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfState);
        }
        _tmpState = __loadStateConverter.getType(_tmp_2);
        final long _tmpPosition;
        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        final boolean _tmpWifiOnly;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfWifiOnly);
        _tmpWifiOnly = _tmp_3 != 0;
        final boolean _tmpDeleteAfterLoad;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleteAfterLoad);
        _tmpDeleteAfterLoad = _tmp_4 != 0;
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        final FileType _tmpFileType;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfFileType);
        }
        _tmpFileType = __fileTypeConverter.getType(_tmp_5);
        final String _tmpMetadataId;
        if (_cursor.isNull(_cursorIndexOfMetadataId)) {
          _tmpMetadataId = null;
        } else {
          _tmpMetadataId = _cursor.getString(_cursorIndexOfMetadataId);
        }
        _item_1 = new DownloadDeviceModel(_tmpLoadingId,_tmpSourcePath,_tmpSourceSize,_tmpReceiverPath,_tmpDeviceSerial,_tmpReceivedSize,_tmpCreateAt,_tmpState,_tmpPosition,_tmpWifiOnly,_tmpDeleteAfterLoad,_tmpPreviewUrl,_tmpFileType,_tmpMetadataId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The logic lives in the interface's default implementation. This wrapper passes itself and the
   * continuation to RoomDatabaseKt.withTransaction.
   */
  @Override
  public Object resumeDeviceDownloads(Continuation<? super Unit> $completion) {
    // withTransaction suspends until the block completes. DAO calls made by the default body run
    // inside this one transaction, so if the body throws, every change it made rolls back
    // together.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        // Passes this instance, so the default body's calls land on the methods implemented here,
        // together with p1, the continuation that runs inside the transaction.
        return LoadDao.DefaultImpls.resumeDeviceDownloads(LoadDao_Impl.this, p1);
      }
    }, $completion);
  }

  /**
   * This delegates to the interface default for cloud downloads through RoomDatabaseKt.withTransaction.
   */
  @Override
  public Object resumeCloudDownloads(Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        // The default body receives this DAO and the in-transaction continuation, so its reads and
        // writes on cloud downloads share one commit.
        return LoadDao.DefaultImpls.resumeCloudDownloads(LoadDao_Impl.this, p1);
      }
    }, $completion);
  }

  /**
   * This delegates to the interface default for cloud uploads through RoomDatabaseKt.withTransaction.
   */
  @Override
  public Object resumeCloudUploads(Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        // Same hand-off for uploads: the default body runs with this DAO inside the open
        // transaction.
        return LoadDao.DefaultImpls.resumeCloudUploads(LoadDao_Impl.this, p1);
      }
    }, $completion);
  }

  /**
   * Removes a load through the interface's default body inside withTransaction; if that body
   * throws, its partial work is rolled back.
   */
  @Override
  public Object delete(final LoadModel load, Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return LoadDao.DefaultImpls.delete(LoadDao_Impl.this, load, p1);
      }
    }, $completion);
  }

  /**
   * Insert-or-update for a LoadModel. The default body runs inside one transaction, so whatever
   * statements it issues commit or roll back as a unit.
   */
  @Override
  public Object updateOrInsert(final LoadModel load, Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return LoadDao.DefaultImpls.updateOrInsert(LoadDao_Impl.this, load, p1);
      }
    }, $completion);
  }

  /**
   * Java chooses among the updateOrInsert overloads by the argument's declared type at the call
   * site. A value held in a LoadModel variable reaches the LoadModel overload, not this one.
   */
  @Override
  public Object updateOrInsert(final UploadCloudModel upload,
      Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return LoadDao.DefaultImpls.updateOrInsert(LoadDao_Impl.this, upload, p1);
      }
    }, $completion);
  }

  /**
   * Cloud download overload; it runs its default body in its own withTransaction block, like the
   * others.
   */
  @Override
  public Object updateOrInsert(final DownloadCloudModel download,
      Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return LoadDao.DefaultImpls.updateOrInsert(LoadDao_Impl.this, download, p1);
      }
    }, $completion);
  }

  /**
   * Device download overload, with the same transaction wrapping.
   */
  @Override
  public Object updateOrInsert(final DownloadDeviceModel download,
      Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return LoadDao.DefaultImpls.updateOrInsert(LoadDao_Impl.this, download, p1);
      }
    }, $completion);
  }

  /**
   * Blocking lookup of the device row linked to a device download, where device.metadataDevice
   * must equal the download's loadingId. Returns null when the download or the device row is
   * missing. LIMIT 1 with no ORDER BY means that, if several device rows match, SQLite decides
   * which one is returned.
   */
  @Override
  public DeviceFile getDeviceFile(final String loadingId) {
    final String _sql = "SELECT device.* FROM device, device_download as download WHERE download.loadingId = ? AND  device.metadataDevice =  download.loadingId LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loadingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loadingId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the four device columns are read; SELECT device.* keeps download columns out of the
      // result.
      final int _cursorIndexOfDevicePath = CursorUtil.getColumnIndexOrThrow(_cursor, "devicePath");
      final int _cursorIndexOfOriginalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "originalSize");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfMetadataDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataDevice");
      final DeviceFile _result;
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
        // createdAt text becomes a Date; a NULL column gives the converter null.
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

  /**
   * Blocking lookup of the cloud row whose cloudId equals a cloud download's loadingId; returns
   * null when either row is missing.
   */
  @Override
  public CloudFile getCloudFile(final String loadingId) {
    final String _sql = "SELECT cloud.* FROM cloud, cloud_download as download WHERE download.loadingId = ? AND  cloud.cloudId =  download.loadingId LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loadingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loadingId);
    }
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
        // uploadedAt text becomes a Date through the same date converter used for transfer rows.
        _tmpUploadedAt = __dateConverter.fromTimestamp(_tmp);
        final String _tmpMetadataCloud;
        if (_cursor.isNull(_cursorIndexOfMetadataCloud)) {
          _tmpMetadataCloud = null;
        } else {
          _tmpMetadataCloud = _cursor.getString(_cursorIndexOfMetadataCloud);
        }
        final long _tmpDuration;
        // duration is read as a long; NULL arrives as 0.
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

  /**
   * Blocking lookup of the phone row for an upload. It matches phone.localUrl to the upload's
   * sourcePath rather than any id, and returns null when no such pair exists.
   */
  @Override
  public PhoneFile getPhoneFile(final String loadingId) {
    final String _sql = "SELECT phone.* FROM phone, cloud_upload as download WHERE download.loadingId = ? AND  phone.localUrl =  download.sourcePath LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loadingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loadingId);
    }
    __db.assertNotSuspendingTransaction();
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
        // downloadedAt text becomes a Date; a NULL column gives the converter null.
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
        // isNew: any non-zero integer reads as true.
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

  /**
   * Builds a FileModel for one metadata id from the metadata row plus its device file, cloud file,
   * phone file and LoadView. The main query supplies only the metadata columns and the id. Each
   * related object comes from a separate fetchRelationship query keyed on that id, and an object
   * with no matching row stays null.
   */
  @Override
  public FileModel getFileModelByMetadata(final String metadataId) {
    // The LEFT JOINs keep the metadata row even when device, cloud or phone has no match. GROUP BY
    // metadata.id and LIMIT 1 leave at most one row, and only the metadata columns are read from
    // it.
    final String _sql = "SELECT * FROM metadata LEFT JOIN  device ON metadata.id = device.metadataDevice LEFT JOIN cloud ON metadata.id = cloud.metadataCloud LEFT JOIN phone ON metadata.id = phone.metadataPhone WHERE metadata.id = ? GROUP BY metadata.id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (metadataId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, metadataId);
    }
    __db.assertNotSuspendingTransaction();
    // maybeCopy is true because this cursor is walked twice: first to collect keys, then again
    // after rewinding to build the result. Room may copy it into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // The lookups use metadata column names, read off the joined row.
      final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerial");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // One map per related kind, each keyed by metadata id. Keys are added with null values
      // first, and the fetch methods replace each null with the object found; a key still mapped
      // to null afterwards means nothing was found.
      final ArrayMap<String, DeviceFile> _collectionDevice = new ArrayMap<String, DeviceFile>();
      final ArrayMap<String, CloudFile> _collectionCloud = new ArrayMap<String, CloudFile>();
      final ArrayMap<String, PhoneFile> _collectionPhone = new ArrayMap<String, PhoneFile>();
      final ArrayMap<String, LoadView> _collectionLoad = new ArrayMap<String, LoadView>();
      while (_cursor.moveToNext()) {
        // containsKey keeps a repeated id from being added twice. With at most one row, each map
        // ends up with a single key.
        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
        if (!_collectionDevice.containsKey(_tmpKey)) {
          _collectionDevice.put(_tmpKey, null);
        }
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        if (!_collectionCloud.containsKey(_tmpKey_1)) {
          _collectionCloud.put(_tmpKey_1, null);
        }
        final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
        if (!_collectionPhone.containsKey(_tmpKey_2)) {
          _collectionPhone.put(_tmpKey_2, null);
        }
        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
        if (!_collectionLoad.containsKey(_tmpKey_3)) {
          _collectionLoad.put(_tmpKey_3, null);
        }
      }
      // Rewinds to before the first row so the second pass can start with moveToFirst.
      _cursor.moveToPosition(-1);
      // Four further queries, one per relation. When the metadata id was not found the maps are
      // empty, and each fetch returns without querying.
      fetchRelationshipDeviceFile(_collectionDevice);
      fetchRelationshipCloudFile(_collectionCloud);
      fetchRelationshipPhoneFile(_collectionPhone);
      fetchRelationshipLoadView(_collectionLoad);
      final FileModel _result;
      // No row means the metadata id does not exist, and the method returns null.
      if(_cursor.moveToFirst()) {
        final FileMetadata _tmpMetadata;
        // The FileMetadata is skipped only if all six of its columns are NULL. The WHERE clause
        // keeps only rows whose id equals the bound value, so id is never NULL here, and the
        // FileMetadata is built whenever a row exists.
        if (!(_cursor.isNull(_cursorIndexOfDeviceSerial) && _cursor.isNull(_cursorIndexOfPath) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType))) {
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
          // The date column is rebuilt into a Date by the same converter used for transfer dates.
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
          // FileMetadata takes deviceSerial, path, date, size, id and type in this order, the same
          // order as the column lookups above.
          _tmpMetadata = new FileMetadata(_tmpDeviceSerial,_tmpPath,_tmpDate,_tmpSize,_tmpId,_tmpType);
        } else {
          _tmpMetadata = null;
        }
        final DeviceFile _tmpDeviceFile;
        final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
        // get returns the DeviceFile filled in by fetchRelationshipDeviceFile, or null when no
        // device row carries this metadata id. The next three lookups work the same way.
        _tmpDeviceFile = _collectionDevice.get(_tmpKey_4);
        final CloudFile _tmpCloudFile;
        final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
        _tmpCloudFile = _collectionCloud.get(_tmpKey_5);
        final PhoneFile _tmpPhoneFile;
        final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
        _tmpPhoneFile = _collectionPhone.get(_tmpKey_6);
        final LoadView _tmpLoadingId;
        final String _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
        _tmpLoadingId = _collectionLoad.get(_tmpKey_7);
        // FileModel receives the metadata, device, cloud, phone and load entries in this order;
        // any of the last four may be null.
        _result = new FileModel(_tmpMetadata,_tmpDeviceFile,_tmpCloudFile,_tmpPhoneFile,_tmpLoadingId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking lookup of the metadata row whose id equals a device download's loadingId. The join to
   * device_download only requires such a download to exist. Returns null when either row is
   * missing.
   */
  @Override
  public FileMetadata getMetadataByDeviceDownloadId(final String loadingId) {
    final String _sql = "SELECT metadata.* FROM metadata, device_download as download WHERE download.loadingId = ? AND metadata.id =  download.loadingId LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loadingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loadingId);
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

  /**
   * Two-step lookup: the subquery finds the cloud row whose cloudId equals the download's
   * loadingId and takes its metadataCloud, and the outer query returns the metadata row with that
   * id. If the subquery finds nothing it yields NULL, the comparison fails, and the method returns
   * null.
   */
  @Override
  public FileMetadata getMetadataByCloudDownloadId(final String loadingId) {
    final String _sql = "SELECT metadata.* FROM metadata WHERE metadata.id = (SELECT cloud.metadataCloud FROM cloud, cloud_download as download WHERE download.loadingId = ? AND  cloud.cloudId = download.loadingId LIMIT 1) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loadingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loadingId);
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

  /**
   * Same two-step shape for uploads: the subquery finds the phone row whose localUrl equals the
   * upload's sourcePath and takes its metadataPhone, and the outer query fetches that metadata
   * row, or nothing.
   */
  @Override
  public FileMetadata getMetadataByCloudUploadId(final String loadingId) {
    final String _sql = "SELECT metadata.* FROM metadata WHERE metadata.id = (SELECT phone.metadataPhone FROM phone, cloud_upload as download WHERE download.loadingId = ? AND  phone.localUrl =  download.sourcePath LIMIT 1) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loadingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loadingId);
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

  /**
   * Blocking search of cloud downloads by receiverPath with LIKE, so the argument is a pattern: %
   * matches any run of characters and _ matches any single one, including an underscore inside a
   * literal path. Example: %/clip.mp4 finds every row whose receiverPath ends that way. Without
   * wildcards, SQLite's default LIKE works as an equality test that ignores ASCII case. A null
   * argument matches nothing, and the order of results is not fixed because there is no ORDER BY.
   */
  @Override
  public List<DownloadCloudModel> getExistReceiverDownloadCloud(final String receiverPath) {
    final String _sql = "SELECT * FROM cloud_download WHERE receiverPath LIKE ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (receiverPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverPath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLoadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingId");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
      final int _cursorIndexOfSourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSize");
      final int _cursorIndexOfReceiverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverPath");
      final int _cursorIndexOfReceivedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedSize");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
      final int _cursorIndexOfDeleteAfterLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteAfterLoad");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataId");
      final List<DownloadCloudModel> _result = new ArrayList<DownloadCloudModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadCloudModel _item;
        final String _tmpLoadingId;
        if (_cursor.isNull(_cursorIndexOfLoadingId)) {
          _tmpLoadingId = null;
        } else {
          _tmpLoadingId = _cursor.getString(_cursorIndexOfLoadingId);
        }
        final String _tmpSourcePath;
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _tmpSourcePath = null;
        } else {
          _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
        }
        final long _tmpSourceSize;
        _tmpSourceSize = _cursor.getLong(_cursorIndexOfSourceSize);
        final String _tmpReceiverPath;
        if (_cursor.isNull(_cursorIndexOfReceiverPath)) {
          _tmpReceiverPath = null;
        } else {
          _tmpReceiverPath = _cursor.getString(_cursorIndexOfReceiverPath);
        }
        final long _tmpReceivedSize;
        _tmpReceivedSize = _cursor.getLong(_cursorIndexOfReceivedSize);
        final Date _tmpCreateAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateAt);
        }
        _tmpCreateAt = __dateConverter.fromTimestamp(_tmp);
        final LoadState _tmpState;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfState);
        }
        _tmpState = __loadStateConverter.getType(_tmp_1);
        final long _tmpPosition;
        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        final boolean _tmpWifiOnly;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWifiOnly);
        _tmpWifiOnly = _tmp_2 != 0;
        final boolean _tmpDeleteAfterLoad;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleteAfterLoad);
        _tmpDeleteAfterLoad = _tmp_3 != 0;
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        final FileType _tmpFileType;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfFileType);
        }
        _tmpFileType = __fileTypeConverter.getType(_tmp_4);
        final String _tmpMetadataId;
        if (_cursor.isNull(_cursorIndexOfMetadataId)) {
          _tmpMetadataId = null;
        } else {
          _tmpMetadataId = _cursor.getString(_cursorIndexOfMetadataId);
        }
        _item = new DownloadCloudModel(_tmpLoadingId,_tmpSourcePath,_tmpSourceSize,_tmpReceiverPath,_tmpReceivedSize,_tmpCreateAt,_tmpState,_tmpPosition,_tmpWifiOnly,_tmpDeleteAfterLoad,_tmpPreviewUrl,_tmpFileType,_tmpMetadataId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same LIKE search over device_download, with the same wildcard and case rules and no fixed
   * order.
   */
  @Override
  public List<DownloadDeviceModel> getExistReceiverDownloadDevice(final String receiverPath) {
    final String _sql = "SELECT * FROM device_download WHERE receiverPath LIKE ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (receiverPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverPath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLoadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingId");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePath");
      final int _cursorIndexOfSourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSize");
      final int _cursorIndexOfReceiverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverPath");
      final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerial");
      final int _cursorIndexOfReceivedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedSize");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfWifiOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiOnly");
      final int _cursorIndexOfDeleteAfterLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteAfterLoad");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfMetadataId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataId");
      final List<DownloadDeviceModel> _result = new ArrayList<DownloadDeviceModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadDeviceModel _item;
        final String _tmpLoadingId;
        if (_cursor.isNull(_cursorIndexOfLoadingId)) {
          _tmpLoadingId = null;
        } else {
          _tmpLoadingId = _cursor.getString(_cursorIndexOfLoadingId);
        }
        final String _tmpSourcePath;
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _tmpSourcePath = null;
        } else {
          _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
        }
        final long _tmpSourceSize;
        _tmpSourceSize = _cursor.getLong(_cursorIndexOfSourceSize);
        final String _tmpReceiverPath;
        if (_cursor.isNull(_cursorIndexOfReceiverPath)) {
          _tmpReceiverPath = null;
        } else {
          _tmpReceiverPath = _cursor.getString(_cursorIndexOfReceiverPath);
        }
        final String _tmpDeviceSerial;
        if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
          _tmpDeviceSerial = null;
        } else {
          _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
        }
        final long _tmpReceivedSize;
        _tmpReceivedSize = _cursor.getLong(_cursorIndexOfReceivedSize);
        final Date _tmpCreateAt;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreateAt);
        }
        _tmpCreateAt = __dateConverter.fromTimestamp(_tmp);
        final LoadState _tmpState;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfState);
        }
        _tmpState = __loadStateConverter.getType(_tmp_1);
        final long _tmpPosition;
        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        final boolean _tmpWifiOnly;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWifiOnly);
        _tmpWifiOnly = _tmp_2 != 0;
        final boolean _tmpDeleteAfterLoad;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleteAfterLoad);
        _tmpDeleteAfterLoad = _tmp_3 != 0;
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        final FileType _tmpFileType;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfFileType);
        }
        _tmpFileType = __fileTypeConverter.getType(_tmp_4);
        final String _tmpMetadataId;
        if (_cursor.isNull(_cursorIndexOfMetadataId)) {
          _tmpMetadataId = null;
        } else {
          _tmpMetadataId = _cursor.getString(_cursorIndexOfMetadataId);
        }
        _item = new DownloadDeviceModel(_tmpLoadingId,_tmpSourcePath,_tmpSourceSize,_tmpReceiverPath,_tmpDeviceSerial,_tmpReceivedSize,_tmpCreateAt,_tmpState,_tmpPosition,_tmpWifiOnly,_tmpDeleteAfterLoad,_tmpPreviewUrl,_tmpFileType,_tmpMetadataId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Synchronous, with no transaction wrapper: the interface's default body runs directly on the
   * calling thread with this DAO.
   */
  @Override
  public LoadModel getExistReceiver(final LoadModel load) {
    return LoadDao.DefaultImpls.getExistReceiver(LoadDao_Impl.this, load);
  }

  /**
   * Fills the values of _map in place. Every key is a metadata id; each key that has a device row
   * gets its null replaced by a DeviceFile built from that row, and keys with no device row keep
   * null.
   */
  private void fetchRelationshipDeviceFile(final ArrayMap<String, DeviceFile> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query at all.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999 bound parameters
    if (_map.size() > 999) {
      // Example: 2,500 keys run as batches of 999, 999 and 502. Each batch map goes through a
      // recursive call, which takes the small-set path, and its entries are then copied back with
      // putAll.
      ArrayMap<String, DeviceFile> _tmpInnerMap = new ArrayMap<String, DeviceFile>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // keyAt walks the map by index, which ArrayMap supports because it keeps its keys in an
        // array. The batch starts with null values, like the outer map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchRelationshipDeviceFile(_tmpInnerMap);
          // putAll copies every batch entry back, found objects and nulls alike. The outer map
          // already held null for those keys, so only the entries that were found change.
          _map.putAll((Map<String, DeviceFile>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, DeviceFile>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the keys left after the last full batch of 999, such as the 502 in the example
      // above.
      if (_tmpIndex > 0) {
        fetchRelationshipDeviceFile(_tmpInnerMap);
        _map.putAll((Map<String, DeviceFile>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the device columns of every row whose metadataDevice is one of the keys. The ids are
    // bound as parameters, never pasted into the text.
    _stringBuilder.append("SELECT `devicePath`,`originalSize`,`createdAt`,`metadataDevice` FROM `device` WHERE `metadataDevice` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the key set's iteration order; IN does not depend on order, so any order
    // works.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing. If the key column is missing, the method
      // stops and every value stays null.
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
        // Rows whose key is not in the map are skipped. If several device rows share a
        // metadataDevice, each put replaces the previous one, so the last row read wins.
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

  /**
   * Cloud counterpart: gives each metadata id the cloud row whose metadataCloud equals it, in
   * batches of at most 999 keys as in the device version.
   */
  private void fetchRelationshipCloudFile(final ArrayMap<String, CloudFile> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999 bound parameters
    if (_map.size() > 999) {
      ArrayMap<String, CloudFile> _tmpInnerMap = new ArrayMap<String, CloudFile>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchRelationshipCloudFile(_tmpInnerMap);
          _map.putAll((Map<String, CloudFile>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, CloudFile>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchRelationshipCloudFile(_tmpInnerMap);
        _map.putAll((Map<String, CloudFile>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the eight cloud columns, keyed by metadataCloud.
    _stringBuilder.append("SELECT `cloudId`,`cloudName`,`previewUrl`,`cloudUrl`,`shareUrl`,`uploadedAt`,`metadataCloud`,`duration` FROM `cloud` WHERE `metadataCloud` IN (");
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "metadataCloud");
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
          // Replaces the null placeholder. With several cloud rows for one metadata id, the last
          // one read is kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Phone counterpart, keyed on metadataPhone; keys with no phone row keep null.
   */
  private void fetchRelationshipPhoneFile(final ArrayMap<String, PhoneFile> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999 bound parameters
    if (_map.size() > 999) {
      ArrayMap<String, PhoneFile> _tmpInnerMap = new ArrayMap<String, PhoneFile>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchRelationshipPhoneFile(_tmpInnerMap);
          _map.putAll((Map<String, PhoneFile>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, PhoneFile>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchRelationshipPhoneFile(_tmpInnerMap);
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
      _argIndex++;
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
          // isNew: any non-zero integer reads as true.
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

  /**
   * LoadView counterpart: reads load_view rows keyed by metadataId and builds one LoadView per
   * key, turning the direction column into a Direction through the direction converter.
   */
  private void fetchRelationshipLoadView(final ArrayMap<String, LoadView> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999 bound parameters
    if (_map.size() > 999) {
      ArrayMap<String, LoadView> _tmpInnerMap = new ArrayMap<String, LoadView>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchRelationshipLoadView(_tmpInnerMap);
          _map.putAll((Map<String, LoadView>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, LoadView>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchRelationshipLoadView(_tmpInnerMap);
        _map.putAll((Map<String, LoadView>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no metadataId column, the method stops and leaves every entry null.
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
          _tmpState = __loadStateConverter.getType(_tmp);
          final LoadView.Direction _tmpDirection;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfDirection)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfDirection);
          }
          // The direction text, or null for a NULL column, is mapped by the direction converter.
          _tmpDirection = __loadDirectionConverter.getDirection(_tmp_1);
          _item_1 = new LoadView(_tmpMetadataId,_tmpLoadingId,_tmpLoadSize,_tmpReceivedSize,_tmpState,_tmpDirection);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns an empty list: this DAO needs no converter instances supplied to the database builder,
   * because it creates its four converters in its own field initializers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
