package by.pellarex.devices.db;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import by.pellarex.files.db.DateConverter;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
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
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDao_Impl implements DeviceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeviceModel> __insertionAdapterOfDeviceModel;

  private final DeviceTypeConverter __deviceTypeConverter = new DeviceTypeConverter();

  private final EntityInsertionAdapter<DeviceUserModel> __insertionAdapterOfDeviceUserModel;

  private final DateConverter __dateConverter = new DateConverter();

  private final EntityInsertionAdapter<FirmwareModel> __insertionAdapterOfFirmwareModel;

  private final EntityInsertionAdapter<DeviceSyncModel> __insertionAdapterOfDeviceSyncModel;

  private final SyncStateConverter __syncStateConverter = new SyncStateConverter();

  private final EntityInsertionAdapter<DeviceCatalogModel> __insertionAdapterOfDeviceCatalogModel;

  private final EntityDeletionOrUpdateAdapter<DeviceModel> __deletionAdapterOfDeviceModel;

  private final EntityDeletionOrUpdateAdapter<DeviceSyncModel> __deletionAdapterOfDeviceSyncModel;

  private final EntityDeletionOrUpdateAdapter<DeviceCatalogModel> __deletionAdapterOfDeviceCatalogModel;

  private final EntityDeletionOrUpdateAdapter<FirmwareModel> __deletionAdapterOfFirmwareModel;

  private final EntityDeletionOrUpdateAdapter<DeviceModel> __updateAdapterOfDeviceModel;

  private final EntityDeletionOrUpdateAdapter<DeviceUserModel> __updateAdapterOfDeviceUserModel;

  private final EntityDeletionOrUpdateAdapter<FirmwareModel> __updateAdapterOfFirmwareModel;

  private final EntityDeletionOrUpdateAdapter<DeviceSyncModel> __updateAdapterOfDeviceSyncModel;

  private final EntityDeletionOrUpdateAdapter<DeviceCatalogModel> __updateAdapterOfDeviceCatalogModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromCatalog;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBySerial;

  private final SharedSQLiteStatement __preparedStmtOfClearCatalog;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUser;

  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceModel = new EntityInsertionAdapter<DeviceModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `device` (`serial`,`sku`,`softwareVersion`,`hardwareVersion`,`apiVersion`,`magnification`,`type`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceModel value) {
        if (value.getSerial() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSerial());
        }
        if (value.getSku() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSku());
        }
        if (value.getSoftwareVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSoftwareVersion());
        }
        if (value.getHardwareVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHardwareVersion());
        }
        if (value.getApiVersion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getApiVersion());
        }
        if (value.getMagnification() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMagnification());
        }
        final String _tmp = __deviceTypeConverter.getString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.__insertionAdapterOfDeviceUserModel = new EntityInsertionAdapter<DeviceUserModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `device_user` (`userId`,`deviceSerial`,`connectionDate`,`ssid`,`autoConnect`,`autoDownloadFirmware`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceUserModel value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getDeviceSerial() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceSerial());
        }
        final String _tmp = __dateConverter.dateToTimestamp(value.getConnectionDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getSsid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSsid());
        }
        final int _tmp_1 = value.getAutoConnect() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2 = value.getAutoDownloadFirmware() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
      }
    };
    this.__insertionAdapterOfFirmwareModel = new EntityInsertionAdapter<FirmwareModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `firmware` (`deviceFwSerial`,`sku`,`version`,`description`,`checksum`,`size`,`downloadUrl`,`localPath`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FirmwareModel value) {
        if (value.getDeviceFwSerial() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceFwSerial());
        }
        if (value.getSku() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSku());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVersion());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getChecksum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChecksum());
        }
        stmt.bindLong(6, value.getSize());
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDownloadUrl());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocalPath());
        }
      }
    };
    this.__insertionAdapterOfDeviceSyncModel = new EntityInsertionAdapter<DeviceSyncModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `device_sync` (`syncUserId`,`syncDeviceSerial`,`state`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceSyncModel value) {
        if (value.getSyncUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSyncUserId());
        }
        if (value.getSyncDeviceSerial() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSyncDeviceSerial());
        }
        final String _tmp = __syncStateConverter.getString(value.getState());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__insertionAdapterOfDeviceCatalogModel = new EntityInsertionAdapter<DeviceCatalogModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `device_catalog` (`sku`,`name`,`brand`,`description`,`localImagePath`,`globalImageUri`,`image3d`,`type`,`supported`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceCatalogModel value) {
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrand());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getLocalImagePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalImagePath());
        }
        if (value.getGlobalImageUri() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGlobalImageUri());
        }
        if (value.getImage3d() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage3d());
        }
        final String _tmp = __deviceTypeConverter.getString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final int _tmp_1 = value.getSupported() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
    this.__deletionAdapterOfDeviceModel = new EntityDeletionOrUpdateAdapter<DeviceModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `device` WHERE `serial` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceModel value) {
        if (value.getSerial() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSerial());
        }
      }
    };
    this.__deletionAdapterOfDeviceSyncModel = new EntityDeletionOrUpdateAdapter<DeviceSyncModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `device_sync` WHERE `syncUserId` = ? AND `syncDeviceSerial` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceSyncModel value) {
        if (value.getSyncUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSyncUserId());
        }
        if (value.getSyncDeviceSerial() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSyncDeviceSerial());
        }
      }
    };
    this.__deletionAdapterOfDeviceCatalogModel = new EntityDeletionOrUpdateAdapter<DeviceCatalogModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `device_catalog` WHERE `sku` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceCatalogModel value) {
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
      }
    };
    this.__deletionAdapterOfFirmwareModel = new EntityDeletionOrUpdateAdapter<FirmwareModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `firmware` WHERE `deviceFwSerial` = ? AND `version` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FirmwareModel value) {
        if (value.getDeviceFwSerial() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceFwSerial());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVersion());
        }
      }
    };
    this.__updateAdapterOfDeviceModel = new EntityDeletionOrUpdateAdapter<DeviceModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `device` SET `serial` = ?,`sku` = ?,`softwareVersion` = ?,`hardwareVersion` = ?,`apiVersion` = ?,`magnification` = ?,`type` = ? WHERE `serial` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceModel value) {
        if (value.getSerial() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSerial());
        }
        if (value.getSku() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSku());
        }
        if (value.getSoftwareVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSoftwareVersion());
        }
        if (value.getHardwareVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHardwareVersion());
        }
        if (value.getApiVersion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getApiVersion());
        }
        if (value.getMagnification() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMagnification());
        }
        final String _tmp = __deviceTypeConverter.getString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getSerial() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSerial());
        }
      }
    };
    this.__updateAdapterOfDeviceUserModel = new EntityDeletionOrUpdateAdapter<DeviceUserModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `device_user` SET `userId` = ?,`deviceSerial` = ?,`connectionDate` = ?,`ssid` = ?,`autoConnect` = ?,`autoDownloadFirmware` = ? WHERE `userId` = ? AND `deviceSerial` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceUserModel value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getDeviceSerial() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceSerial());
        }
        final String _tmp = __dateConverter.dateToTimestamp(value.getConnectionDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getSsid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSsid());
        }
        final int _tmp_1 = value.getAutoConnect() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2 = value.getAutoDownloadFirmware() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
        if (value.getDeviceSerial() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceSerial());
        }
      }
    };
    this.__updateAdapterOfFirmwareModel = new EntityDeletionOrUpdateAdapter<FirmwareModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `firmware` SET `deviceFwSerial` = ?,`sku` = ?,`version` = ?,`description` = ?,`checksum` = ?,`size` = ?,`downloadUrl` = ?,`localPath` = ? WHERE `deviceFwSerial` = ? AND `version` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FirmwareModel value) {
        if (value.getDeviceFwSerial() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceFwSerial());
        }
        if (value.getSku() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSku());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVersion());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getChecksum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChecksum());
        }
        stmt.bindLong(6, value.getSize());
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDownloadUrl());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocalPath());
        }
        if (value.getDeviceFwSerial() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeviceFwSerial());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVersion());
        }
      }
    };
    this.__updateAdapterOfDeviceSyncModel = new EntityDeletionOrUpdateAdapter<DeviceSyncModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `device_sync` SET `syncUserId` = ?,`syncDeviceSerial` = ?,`state` = ? WHERE `syncUserId` = ? AND `syncDeviceSerial` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceSyncModel value) {
        if (value.getSyncUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSyncUserId());
        }
        if (value.getSyncDeviceSerial() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSyncDeviceSerial());
        }
        final String _tmp = __syncStateConverter.getString(value.getState());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getSyncUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSyncUserId());
        }
        if (value.getSyncDeviceSerial() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSyncDeviceSerial());
        }
      }
    };
    this.__updateAdapterOfDeviceCatalogModel = new EntityDeletionOrUpdateAdapter<DeviceCatalogModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `device_catalog` SET `sku` = ?,`name` = ?,`brand` = ?,`description` = ?,`localImagePath` = ?,`globalImageUri` = ?,`image3d` = ?,`type` = ?,`supported` = ? WHERE `sku` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceCatalogModel value) {
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrand());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getLocalImagePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalImagePath());
        }
        if (value.getGlobalImageUri() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGlobalImageUri());
        }
        if (value.getImage3d() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage3d());
        }
        final String _tmp = __deviceTypeConverter.getString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final int _tmp_1 = value.getSupported() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getSku() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSku());
        }
      }
    };
    this.__preparedStmtOfDeleteFromCatalog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device_catalog WHERE sku in (?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBySerial = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device_sync WHERE syncDeviceSerial =?";
        return _query;
      }
    };
    this.__preparedStmtOfClearCatalog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM device_catalog";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device_user WHERE userId =?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DeviceModel model, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceModel.insert(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final DeviceUserModel model, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceUserModel.insert(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final FirmwareModel model, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFirmwareModel.insert(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final DeviceSyncModel model, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceSyncModel.insert(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final DeviceCatalogModel model,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceCatalogModel.insert(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final DeviceModel model, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDeviceModel.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final DeviceSyncModel model, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDeviceSyncModel.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final DeviceCatalogModel model,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDeviceCatalogModel.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final FirmwareModel model, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfFirmwareModel.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DeviceModel model, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDeviceModel.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DeviceUserModel model, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDeviceUserModel.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final FirmwareModel model, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfFirmwareModel.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DeviceSyncModel model, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDeviceSyncModel.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DeviceCatalogModel model,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDeviceCatalogModel.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final DeviceView device, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> DeviceDao.DefaultImpls.delete(DeviceDao_Impl.this, device, __cont), continuation);
  }

  @Override
  public Object insertCatalog(final List<DeviceCatalogModel> devices,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> DeviceDao.DefaultImpls.insertCatalog(DeviceDao_Impl.this, devices, __cont), continuation);
  }

  @Override
  public Object insertOrUpdate(final DeviceCatalogModel device,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> DeviceDao.DefaultImpls.insertOrUpdate(DeviceDao_Impl.this, device, __cont), continuation);
  }

  @Override
  public Object insertOrUpdate(final List<Pair<DeviceModel, DeviceUserModel>> devices,
      final boolean force, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> DeviceDao.DefaultImpls.insertOrUpdate(DeviceDao_Impl.this, devices, force, __cont), continuation);
  }

  @Override
  public Object updateCatalog(final List<DeviceCatalogModel> newCatalog,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> DeviceDao.DefaultImpls.updateCatalog(DeviceDao_Impl.this, newCatalog, __cont), continuation);
  }

  @Override
  public Object deleteFromCatalog(final String sku, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromCatalog.acquire();
        int _argIndex = 1;
        if (sku == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, sku);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteFromCatalog.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteBySerial(final String deviceSerial,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySerial.acquire();
        int _argIndex = 1;
        if (deviceSerial == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deviceSerial);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteBySerial.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object clearCatalog(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCatalog.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearCatalog.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByUser(final String userId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUser.acquire();
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByUser.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getDeviceModel(final String deviceSerial,
      final Continuation<? super DeviceModel> continuation) {
    final String _sql = "SELECT DISTINCT * FROM device WHERE serial = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceSerial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceSerial);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DeviceModel>() {
      @Override
      public DeviceModel call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
            final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfMagnification = CursorUtil.getColumnIndexOrThrow(_cursor, "magnification");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final DeviceModel _result;
            if(_cursor.moveToFirst()) {
              final String _tmpSerial;
              if (_cursor.isNull(_cursorIndexOfSerial)) {
                _tmpSerial = null;
              } else {
                _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
              }
              final String _tmpSku;
              if (_cursor.isNull(_cursorIndexOfSku)) {
                _tmpSku = null;
              } else {
                _tmpSku = _cursor.getString(_cursorIndexOfSku);
              }
              final String _tmpSoftwareVersion;
              if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                _tmpSoftwareVersion = null;
              } else {
                _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
              }
              final String _tmpHardwareVersion;
              if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
                _tmpHardwareVersion = null;
              } else {
                _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
              }
              final String _tmpApiVersion;
              if (_cursor.isNull(_cursorIndexOfApiVersion)) {
                _tmpApiVersion = null;
              } else {
                _tmpApiVersion = _cursor.getString(_cursorIndexOfApiVersion);
              }
              final String _tmpMagnification;
              if (_cursor.isNull(_cursorIndexOfMagnification)) {
                _tmpMagnification = null;
              } else {
                _tmpMagnification = _cursor.getString(_cursorIndexOfMagnification);
              }
              final DeviceView.DeviceType _tmpType;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfType);
              }
              _tmpType = __deviceTypeConverter.getState(_tmp);
              _result = new DeviceModel(_tmpSerial,_tmpSku,_tmpSoftwareVersion,_tmpHardwareVersion,_tmpApiVersion,_tmpMagnification,_tmpType);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getDeviceModelBySSID(final String userId, final String ssid,
      final Continuation<? super DeviceUserModel> continuation) {
    final String _sql = "SELECT DISTINCT * FROM device_user WHERE userId = ? AND ssid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (ssid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ssid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DeviceUserModel>() {
      @Override
      public DeviceUserModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerial");
          final int _cursorIndexOfConnectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionDate");
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfAutoConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "autoConnect");
          final int _cursorIndexOfAutoDownloadFirmware = CursorUtil.getColumnIndexOrThrow(_cursor, "autoDownloadFirmware");
          final DeviceUserModel _result;
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpDeviceSerial;
            if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
              _tmpDeviceSerial = null;
            } else {
              _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
            }
            final Date _tmpConnectionDate;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfConnectionDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfConnectionDate);
            }
            _tmpConnectionDate = __dateConverter.fromTimestamp(_tmp);
            final String _tmpSsid;
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _tmpSsid = null;
            } else {
              _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            }
            final boolean _tmpAutoConnect;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAutoConnect);
            _tmpAutoConnect = _tmp_1 != 0;
            final boolean _tmpAutoDownloadFirmware;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAutoDownloadFirmware);
            _tmpAutoDownloadFirmware = _tmp_2 != 0;
            _result = new DeviceUserModel(_tmpUserId,_tmpDeviceSerial,_tmpConnectionDate,_tmpSsid,_tmpAutoConnect,_tmpAutoDownloadFirmware);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getDeviceUser(final String deviceSerial, final String userId,
      final Continuation<? super DeviceUserModel> continuation) {
    final String _sql = "SELECT DISTINCT * FROM device_user WHERE userId = ? AND deviceSerial = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (deviceSerial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceSerial);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DeviceUserModel>() {
      @Override
      public DeviceUserModel call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerial");
            final int _cursorIndexOfConnectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionDate");
            final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
            final int _cursorIndexOfAutoConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "autoConnect");
            final int _cursorIndexOfAutoDownloadFirmware = CursorUtil.getColumnIndexOrThrow(_cursor, "autoDownloadFirmware");
            final DeviceUserModel _result;
            if(_cursor.moveToFirst()) {
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpDeviceSerial;
              if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
                _tmpDeviceSerial = null;
              } else {
                _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
              }
              final Date _tmpConnectionDate;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfConnectionDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfConnectionDate);
              }
              _tmpConnectionDate = __dateConverter.fromTimestamp(_tmp);
              final String _tmpSsid;
              if (_cursor.isNull(_cursorIndexOfSsid)) {
                _tmpSsid = null;
              } else {
                _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
              }
              final boolean _tmpAutoConnect;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfAutoConnect);
              _tmpAutoConnect = _tmp_1 != 0;
              final boolean _tmpAutoDownloadFirmware;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfAutoDownloadFirmware);
              _tmpAutoDownloadFirmware = _tmp_2 != 0;
              _result = new DeviceUserModel(_tmpUserId,_tmpDeviceSerial,_tmpConnectionDate,_tmpSsid,_tmpAutoConnect,_tmpAutoDownloadFirmware);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getDeviceUserModel(final String userId, final String deviceSerial,
      final Continuation<? super DeviceUserModel> continuation) {
    final String _sql = "SELECT DISTINCT * FROM device_user WHERE userId = ? AND deviceSerial = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (deviceSerial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceSerial);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DeviceUserModel>() {
      @Override
      public DeviceUserModel call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerial");
            final int _cursorIndexOfConnectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionDate");
            final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
            final int _cursorIndexOfAutoConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "autoConnect");
            final int _cursorIndexOfAutoDownloadFirmware = CursorUtil.getColumnIndexOrThrow(_cursor, "autoDownloadFirmware");
            final DeviceUserModel _result;
            if(_cursor.moveToFirst()) {
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpDeviceSerial;
              if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
                _tmpDeviceSerial = null;
              } else {
                _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
              }
              final Date _tmpConnectionDate;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfConnectionDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfConnectionDate);
              }
              _tmpConnectionDate = __dateConverter.fromTimestamp(_tmp);
              final String _tmpSsid;
              if (_cursor.isNull(_cursorIndexOfSsid)) {
                _tmpSsid = null;
              } else {
                _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
              }
              final boolean _tmpAutoConnect;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfAutoConnect);
              _tmpAutoConnect = _tmp_1 != 0;
              final boolean _tmpAutoDownloadFirmware;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfAutoDownloadFirmware);
              _tmpAutoDownloadFirmware = _tmp_2 != 0;
              _result = new DeviceUserModel(_tmpUserId,_tmpDeviceSerial,_tmpConnectionDate,_tmpSsid,_tmpAutoConnect,_tmpAutoDownloadFirmware);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getDeviceSync(final String deviceSerial, final String userId,
      final Continuation<? super DeviceSyncModel> continuation) {
    final String _sql = "SELECT DISTINCT * FROM device_sync WHERE syncDeviceSerial = ? AND syncUserId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deviceSerial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceSerial);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DeviceSyncModel>() {
      @Override
      public DeviceSyncModel call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSyncUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncUserId");
            final int _cursorIndexOfSyncDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDeviceSerial");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final DeviceSyncModel _result;
            if(_cursor.moveToFirst()) {
              final String _tmpSyncUserId;
              if (_cursor.isNull(_cursorIndexOfSyncUserId)) {
                _tmpSyncUserId = null;
              } else {
                _tmpSyncUserId = _cursor.getString(_cursorIndexOfSyncUserId);
              }
              final String _tmpSyncDeviceSerial;
              if (_cursor.isNull(_cursorIndexOfSyncDeviceSerial)) {
                _tmpSyncDeviceSerial = null;
              } else {
                _tmpSyncDeviceSerial = _cursor.getString(_cursorIndexOfSyncDeviceSerial);
              }
              final DeviceSyncModel.SyncState _tmpState;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfState);
              }
              _tmpState = __syncStateConverter.getState(_tmp);
              _result = new DeviceSyncModel(_tmpSyncUserId,_tmpSyncDeviceSerial,_tmpState);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getDeviceSync(final String deviceSerial,
      final Continuation<? super DeviceSyncModel> continuation) {
    final String _sql = "SELECT DISTINCT * FROM device_sync WHERE syncDeviceSerial = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceSerial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceSerial);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DeviceSyncModel>() {
      @Override
      public DeviceSyncModel call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSyncUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncUserId");
            final int _cursorIndexOfSyncDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "syncDeviceSerial");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final DeviceSyncModel _result;
            if(_cursor.moveToFirst()) {
              final String _tmpSyncUserId;
              if (_cursor.isNull(_cursorIndexOfSyncUserId)) {
                _tmpSyncUserId = null;
              } else {
                _tmpSyncUserId = _cursor.getString(_cursorIndexOfSyncUserId);
              }
              final String _tmpSyncDeviceSerial;
              if (_cursor.isNull(_cursorIndexOfSyncDeviceSerial)) {
                _tmpSyncDeviceSerial = null;
              } else {
                _tmpSyncDeviceSerial = _cursor.getString(_cursorIndexOfSyncDeviceSerial);
              }
              final DeviceSyncModel.SyncState _tmpState;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfState);
              }
              _tmpState = __syncStateConverter.getState(_tmp);
              _result = new DeviceSyncModel(_tmpSyncUserId,_tmpSyncDeviceSerial,_tmpState);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getDeviceCatalog(final String sku,
      final Continuation<? super DeviceCatalogModel> continuation) {
    final String _sql = "SELECT DISTINCT * FROM device_catalog WHERE sku = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sku == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sku);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DeviceCatalogModel>() {
      @Override
      public DeviceCatalogModel call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localImagePath");
            final int _cursorIndexOfGlobalImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "globalImageUri");
            final int _cursorIndexOfImage3d = CursorUtil.getColumnIndexOrThrow(_cursor, "image3d");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "supported");
            final DeviceCatalogModel _result;
            if(_cursor.moveToFirst()) {
              final String _tmpSku;
              if (_cursor.isNull(_cursorIndexOfSku)) {
                _tmpSku = null;
              } else {
                _tmpSku = _cursor.getString(_cursorIndexOfSku);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpBrand;
              if (_cursor.isNull(_cursorIndexOfBrand)) {
                _tmpBrand = null;
              } else {
                _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpLocalImagePath;
              if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
                _tmpLocalImagePath = null;
              } else {
                _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
              }
              final String _tmpGlobalImageUri;
              if (_cursor.isNull(_cursorIndexOfGlobalImageUri)) {
                _tmpGlobalImageUri = null;
              } else {
                _tmpGlobalImageUri = _cursor.getString(_cursorIndexOfGlobalImageUri);
              }
              final String _tmpImage3d;
              if (_cursor.isNull(_cursorIndexOfImage3d)) {
                _tmpImage3d = null;
              } else {
                _tmpImage3d = _cursor.getString(_cursorIndexOfImage3d);
              }
              final DeviceView.DeviceType _tmpType;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfType);
              }
              _tmpType = __deviceTypeConverter.getState(_tmp);
              final boolean _tmpSupported;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfSupported);
              _tmpSupported = _tmp_1 != 0;
              _result = new DeviceCatalogModel(_tmpSku,_tmpName,_tmpBrand,_tmpDescription,_tmpLocalImagePath,_tmpGlobalImageUri,_tmpImage3d,_tmpType,_tmpSupported);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getDeviceCatalog(
      final Continuation<? super List<DeviceCatalogModel>> continuation) {
    final String _sql = "SELECT DISTINCT * FROM device_catalog";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DeviceCatalogModel>>() {
      @Override
      public List<DeviceCatalogModel> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localImagePath");
            final int _cursorIndexOfGlobalImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "globalImageUri");
            final int _cursorIndexOfImage3d = CursorUtil.getColumnIndexOrThrow(_cursor, "image3d");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "supported");
            final List<DeviceCatalogModel> _result = new ArrayList<DeviceCatalogModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DeviceCatalogModel _item;
              final String _tmpSku;
              if (_cursor.isNull(_cursorIndexOfSku)) {
                _tmpSku = null;
              } else {
                _tmpSku = _cursor.getString(_cursorIndexOfSku);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpBrand;
              if (_cursor.isNull(_cursorIndexOfBrand)) {
                _tmpBrand = null;
              } else {
                _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpLocalImagePath;
              if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
                _tmpLocalImagePath = null;
              } else {
                _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
              }
              final String _tmpGlobalImageUri;
              if (_cursor.isNull(_cursorIndexOfGlobalImageUri)) {
                _tmpGlobalImageUri = null;
              } else {
                _tmpGlobalImageUri = _cursor.getString(_cursorIndexOfGlobalImageUri);
              }
              final String _tmpImage3d;
              if (_cursor.isNull(_cursorIndexOfImage3d)) {
                _tmpImage3d = null;
              } else {
                _tmpImage3d = _cursor.getString(_cursorIndexOfImage3d);
              }
              final DeviceView.DeviceType _tmpType;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfType);
              }
              _tmpType = __deviceTypeConverter.getState(_tmp);
              final boolean _tmpSupported;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfSupported);
              _tmpSupported = _tmp_1 != 0;
              _item = new DeviceCatalogModel(_tmpSku,_tmpName,_tmpBrand,_tmpDescription,_tmpLocalImagePath,_tmpGlobalImageUri,_tmpImage3d,_tmpType,_tmpSupported);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<DeviceView> getLastConnection(final String userId) {
    final String _sql = "SELECT DISTINCT * FROM device_info_view WHERE userId=? ORDER BY connectionDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"device_catalog","firmware","device_info_view"}, true, new Callable<DeviceView>() {
      @Override
      public DeviceView call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
            final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfMagnification = CursorUtil.getColumnIndexOrThrow(_cursor, "magnification");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerial");
            final int _cursorIndexOfConnectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionDate");
            final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
            final int _cursorIndexOfAutoConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "autoConnect");
            final int _cursorIndexOfAutoDownloadFirmware = CursorUtil.getColumnIndexOrThrow(_cursor, "autoDownloadFirmware");
            final ArrayMap<String, DeviceCatalogModel> _collectionInfo = new ArrayMap<String, DeviceCatalogModel>();
            final ArrayMap<String, FirmwareModel> _collectionFirmware = new ArrayMap<String, FirmwareModel>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfSku);
              _collectionInfo.put(_tmpKey, null);
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSerial);
              _collectionFirmware.put(_tmpKey_1, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipdeviceCatalogAsbyPellarexDevicesDbDeviceCatalogModel(_collectionInfo);
            __fetchRelationshipfirmwareAsbyPellarexDevicesDbFirmwareModel(_collectionFirmware);
            final DeviceView _result;
            if(_cursor.moveToFirst()) {
              final DeviceModel _tmpDevice;
              if (! (_cursor.isNull(_cursorIndexOfSerial) && _cursor.isNull(_cursorIndexOfSku) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfHardwareVersion) && _cursor.isNull(_cursorIndexOfApiVersion) && _cursor.isNull(_cursorIndexOfMagnification) && _cursor.isNull(_cursorIndexOfType))) {
                final String _tmpSerial;
                if (_cursor.isNull(_cursorIndexOfSerial)) {
                  _tmpSerial = null;
                } else {
                  _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
                }
                final String _tmpSku;
                if (_cursor.isNull(_cursorIndexOfSku)) {
                  _tmpSku = null;
                } else {
                  _tmpSku = _cursor.getString(_cursorIndexOfSku);
                }
                final String _tmpSoftwareVersion;
                if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                  _tmpSoftwareVersion = null;
                } else {
                  _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
                }
                final String _tmpHardwareVersion;
                if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
                  _tmpHardwareVersion = null;
                } else {
                  _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
                }
                final String _tmpApiVersion;
                if (_cursor.isNull(_cursorIndexOfApiVersion)) {
                  _tmpApiVersion = null;
                } else {
                  _tmpApiVersion = _cursor.getString(_cursorIndexOfApiVersion);
                }
                final String _tmpMagnification;
                if (_cursor.isNull(_cursorIndexOfMagnification)) {
                  _tmpMagnification = null;
                } else {
                  _tmpMagnification = _cursor.getString(_cursorIndexOfMagnification);
                }
                final DeviceView.DeviceType _tmpType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = __deviceTypeConverter.getState(_tmp);
                _tmpDevice = new DeviceModel(_tmpSerial,_tmpSku,_tmpSoftwareVersion,_tmpHardwareVersion,_tmpApiVersion,_tmpMagnification,_tmpType);
              }  else  {
                _tmpDevice = null;
              }
              final DeviceUserModel _tmpUser;
              if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDeviceSerial) && _cursor.isNull(_cursorIndexOfConnectionDate) && _cursor.isNull(_cursorIndexOfSsid) && _cursor.isNull(_cursorIndexOfAutoConnect) && _cursor.isNull(_cursorIndexOfAutoDownloadFirmware))) {
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpDeviceSerial;
                if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
                  _tmpDeviceSerial = null;
                } else {
                  _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
                }
                final Date _tmpConnectionDate;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfConnectionDate)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfConnectionDate);
                }
                _tmpConnectionDate = __dateConverter.fromTimestamp(_tmp_1);
                final String _tmpSsid;
                if (_cursor.isNull(_cursorIndexOfSsid)) {
                  _tmpSsid = null;
                } else {
                  _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
                }
                final boolean _tmpAutoConnect;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfAutoConnect);
                _tmpAutoConnect = _tmp_2 != 0;
                final boolean _tmpAutoDownloadFirmware;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfAutoDownloadFirmware);
                _tmpAutoDownloadFirmware = _tmp_3 != 0;
                _tmpUser = new DeviceUserModel(_tmpUserId,_tmpDeviceSerial,_tmpConnectionDate,_tmpSsid,_tmpAutoConnect,_tmpAutoDownloadFirmware);
              }  else  {
                _tmpUser = null;
              }
              DeviceCatalogModel _tmpInfo = null;
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfSku);
              _tmpInfo = _collectionInfo.get(_tmpKey_2);
              FirmwareModel _tmpFirmware = null;
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSerial);
              _tmpFirmware = _collectionFirmware.get(_tmpKey_3);
              _result = new DeviceView(_tmpDevice,_tmpUser,_tmpInfo,_tmpFirmware);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<DeviceView> getDeviceBySerial(final String userId, final String deviceSerial) {
    final String _sql = "SELECT DISTINCT * FROM device_info_view WHERE userId=? AND deviceSerial = ? ORDER BY connectionDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (deviceSerial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceSerial);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"device_catalog","firmware","device_info_view"}, true, new Callable<DeviceView>() {
      @Override
      public DeviceView call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
            final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfMagnification = CursorUtil.getColumnIndexOrThrow(_cursor, "magnification");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerial");
            final int _cursorIndexOfConnectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionDate");
            final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
            final int _cursorIndexOfAutoConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "autoConnect");
            final int _cursorIndexOfAutoDownloadFirmware = CursorUtil.getColumnIndexOrThrow(_cursor, "autoDownloadFirmware");
            final ArrayMap<String, DeviceCatalogModel> _collectionInfo = new ArrayMap<String, DeviceCatalogModel>();
            final ArrayMap<String, FirmwareModel> _collectionFirmware = new ArrayMap<String, FirmwareModel>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfSku);
              _collectionInfo.put(_tmpKey, null);
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSerial);
              _collectionFirmware.put(_tmpKey_1, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipdeviceCatalogAsbyPellarexDevicesDbDeviceCatalogModel(_collectionInfo);
            __fetchRelationshipfirmwareAsbyPellarexDevicesDbFirmwareModel(_collectionFirmware);
            final DeviceView _result;
            if(_cursor.moveToFirst()) {
              final DeviceModel _tmpDevice;
              if (! (_cursor.isNull(_cursorIndexOfSerial) && _cursor.isNull(_cursorIndexOfSku) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfHardwareVersion) && _cursor.isNull(_cursorIndexOfApiVersion) && _cursor.isNull(_cursorIndexOfMagnification) && _cursor.isNull(_cursorIndexOfType))) {
                final String _tmpSerial;
                if (_cursor.isNull(_cursorIndexOfSerial)) {
                  _tmpSerial = null;
                } else {
                  _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
                }
                final String _tmpSku;
                if (_cursor.isNull(_cursorIndexOfSku)) {
                  _tmpSku = null;
                } else {
                  _tmpSku = _cursor.getString(_cursorIndexOfSku);
                }
                final String _tmpSoftwareVersion;
                if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                  _tmpSoftwareVersion = null;
                } else {
                  _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
                }
                final String _tmpHardwareVersion;
                if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
                  _tmpHardwareVersion = null;
                } else {
                  _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
                }
                final String _tmpApiVersion;
                if (_cursor.isNull(_cursorIndexOfApiVersion)) {
                  _tmpApiVersion = null;
                } else {
                  _tmpApiVersion = _cursor.getString(_cursorIndexOfApiVersion);
                }
                final String _tmpMagnification;
                if (_cursor.isNull(_cursorIndexOfMagnification)) {
                  _tmpMagnification = null;
                } else {
                  _tmpMagnification = _cursor.getString(_cursorIndexOfMagnification);
                }
                final DeviceView.DeviceType _tmpType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = __deviceTypeConverter.getState(_tmp);
                _tmpDevice = new DeviceModel(_tmpSerial,_tmpSku,_tmpSoftwareVersion,_tmpHardwareVersion,_tmpApiVersion,_tmpMagnification,_tmpType);
              }  else  {
                _tmpDevice = null;
              }
              final DeviceUserModel _tmpUser;
              if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDeviceSerial) && _cursor.isNull(_cursorIndexOfConnectionDate) && _cursor.isNull(_cursorIndexOfSsid) && _cursor.isNull(_cursorIndexOfAutoConnect) && _cursor.isNull(_cursorIndexOfAutoDownloadFirmware))) {
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpDeviceSerial;
                if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
                  _tmpDeviceSerial = null;
                } else {
                  _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
                }
                final Date _tmpConnectionDate;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfConnectionDate)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfConnectionDate);
                }
                _tmpConnectionDate = __dateConverter.fromTimestamp(_tmp_1);
                final String _tmpSsid;
                if (_cursor.isNull(_cursorIndexOfSsid)) {
                  _tmpSsid = null;
                } else {
                  _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
                }
                final boolean _tmpAutoConnect;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfAutoConnect);
                _tmpAutoConnect = _tmp_2 != 0;
                final boolean _tmpAutoDownloadFirmware;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfAutoDownloadFirmware);
                _tmpAutoDownloadFirmware = _tmp_3 != 0;
                _tmpUser = new DeviceUserModel(_tmpUserId,_tmpDeviceSerial,_tmpConnectionDate,_tmpSsid,_tmpAutoConnect,_tmpAutoDownloadFirmware);
              }  else  {
                _tmpUser = null;
              }
              DeviceCatalogModel _tmpInfo = null;
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfSku);
              _tmpInfo = _collectionInfo.get(_tmpKey_2);
              FirmwareModel _tmpFirmware = null;
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSerial);
              _tmpFirmware = _collectionFirmware.get(_tmpKey_3);
              _result = new DeviceView(_tmpDevice,_tmpUser,_tmpInfo,_tmpFirmware);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getDeviceFirmware(final String deviceSerial,
      final Continuation<? super FirmwareModel> continuation) {
    final String _sql = "SELECT * FROM firmware WHERE deviceFwSerial = ?  ORDER BY CAST(version AS INTEGER) DESC, CAST(substr(version || '.', instr(version || '.', '.') + 1) AS INTEGER) DESC, CAST(substr(substr(version || '.', instr(version || '.', '.') + 1), instr(substr(version || '.', instr(version || '.', '.') + 1), '.') + 1) AS INTEGER) DESC, version DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceSerial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceSerial);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<FirmwareModel>() {
      @Override
      public FirmwareModel call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfDeviceFwSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceFwSerial");
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
            final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
            final FirmwareModel _result;
            if(_cursor.moveToFirst()) {
              final String _tmpDeviceFwSerial;
              if (_cursor.isNull(_cursorIndexOfDeviceFwSerial)) {
                _tmpDeviceFwSerial = null;
              } else {
                _tmpDeviceFwSerial = _cursor.getString(_cursorIndexOfDeviceFwSerial);
              }
              final String _tmpSku;
              if (_cursor.isNull(_cursorIndexOfSku)) {
                _tmpSku = null;
              } else {
                _tmpSku = _cursor.getString(_cursorIndexOfSku);
              }
              final String _tmpVersion;
              if (_cursor.isNull(_cursorIndexOfVersion)) {
                _tmpVersion = null;
              } else {
                _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpChecksum;
              if (_cursor.isNull(_cursorIndexOfChecksum)) {
                _tmpChecksum = null;
              } else {
                _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
              }
              final long _tmpSize;
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
              final String _tmpDownloadUrl;
              if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                _tmpDownloadUrl = null;
              } else {
                _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
              }
              final String _tmpLocalPath;
              if (_cursor.isNull(_cursorIndexOfLocalPath)) {
                _tmpLocalPath = null;
              } else {
                _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
              }
              _result = new FirmwareModel(_tmpDeviceFwSerial,_tmpSku,_tmpVersion,_tmpDescription,_tmpChecksum,_tmpSize,_tmpDownloadUrl,_tmpLocalPath);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<DeviceView>> getAllDevices(final String userId) {
    final String _sql = "SELECT DISTINCT * FROM device_info_view  WHERE userId=?  ORDER BY connectionDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"device_catalog","firmware","device_info_view"}, true, new Callable<List<DeviceView>>() {
      @Override
      public List<DeviceView> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
            final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfMagnification = CursorUtil.getColumnIndexOrThrow(_cursor, "magnification");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerial");
            final int _cursorIndexOfConnectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionDate");
            final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
            final int _cursorIndexOfAutoConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "autoConnect");
            final int _cursorIndexOfAutoDownloadFirmware = CursorUtil.getColumnIndexOrThrow(_cursor, "autoDownloadFirmware");
            final ArrayMap<String, DeviceCatalogModel> _collectionInfo = new ArrayMap<String, DeviceCatalogModel>();
            final ArrayMap<String, FirmwareModel> _collectionFirmware = new ArrayMap<String, FirmwareModel>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfSku);
              _collectionInfo.put(_tmpKey, null);
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSerial);
              _collectionFirmware.put(_tmpKey_1, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipdeviceCatalogAsbyPellarexDevicesDbDeviceCatalogModel(_collectionInfo);
            __fetchRelationshipfirmwareAsbyPellarexDevicesDbFirmwareModel(_collectionFirmware);
            final List<DeviceView> _result = new ArrayList<DeviceView>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DeviceView _item;
              final DeviceModel _tmpDevice;
              if (! (_cursor.isNull(_cursorIndexOfSerial) && _cursor.isNull(_cursorIndexOfSku) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfHardwareVersion) && _cursor.isNull(_cursorIndexOfApiVersion) && _cursor.isNull(_cursorIndexOfMagnification) && _cursor.isNull(_cursorIndexOfType))) {
                final String _tmpSerial;
                if (_cursor.isNull(_cursorIndexOfSerial)) {
                  _tmpSerial = null;
                } else {
                  _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
                }
                final String _tmpSku;
                if (_cursor.isNull(_cursorIndexOfSku)) {
                  _tmpSku = null;
                } else {
                  _tmpSku = _cursor.getString(_cursorIndexOfSku);
                }
                final String _tmpSoftwareVersion;
                if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                  _tmpSoftwareVersion = null;
                } else {
                  _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
                }
                final String _tmpHardwareVersion;
                if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
                  _tmpHardwareVersion = null;
                } else {
                  _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
                }
                final String _tmpApiVersion;
                if (_cursor.isNull(_cursorIndexOfApiVersion)) {
                  _tmpApiVersion = null;
                } else {
                  _tmpApiVersion = _cursor.getString(_cursorIndexOfApiVersion);
                }
                final String _tmpMagnification;
                if (_cursor.isNull(_cursorIndexOfMagnification)) {
                  _tmpMagnification = null;
                } else {
                  _tmpMagnification = _cursor.getString(_cursorIndexOfMagnification);
                }
                final DeviceView.DeviceType _tmpType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = __deviceTypeConverter.getState(_tmp);
                _tmpDevice = new DeviceModel(_tmpSerial,_tmpSku,_tmpSoftwareVersion,_tmpHardwareVersion,_tmpApiVersion,_tmpMagnification,_tmpType);
              }  else  {
                _tmpDevice = null;
              }
              final DeviceUserModel _tmpUser;
              if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDeviceSerial) && _cursor.isNull(_cursorIndexOfConnectionDate) && _cursor.isNull(_cursorIndexOfSsid) && _cursor.isNull(_cursorIndexOfAutoConnect) && _cursor.isNull(_cursorIndexOfAutoDownloadFirmware))) {
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpDeviceSerial;
                if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
                  _tmpDeviceSerial = null;
                } else {
                  _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
                }
                final Date _tmpConnectionDate;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfConnectionDate)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfConnectionDate);
                }
                _tmpConnectionDate = __dateConverter.fromTimestamp(_tmp_1);
                final String _tmpSsid;
                if (_cursor.isNull(_cursorIndexOfSsid)) {
                  _tmpSsid = null;
                } else {
                  _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
                }
                final boolean _tmpAutoConnect;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfAutoConnect);
                _tmpAutoConnect = _tmp_2 != 0;
                final boolean _tmpAutoDownloadFirmware;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfAutoDownloadFirmware);
                _tmpAutoDownloadFirmware = _tmp_3 != 0;
                _tmpUser = new DeviceUserModel(_tmpUserId,_tmpDeviceSerial,_tmpConnectionDate,_tmpSsid,_tmpAutoConnect,_tmpAutoDownloadFirmware);
              }  else  {
                _tmpUser = null;
              }
              DeviceCatalogModel _tmpInfo = null;
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfSku);
              _tmpInfo = _collectionInfo.get(_tmpKey_2);
              FirmwareModel _tmpFirmware = null;
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSerial);
              _tmpFirmware = _collectionFirmware.get(_tmpKey_3);
              _item = new DeviceView(_tmpDevice,_tmpUser,_tmpInfo,_tmpFirmware);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<DeviceView>> getSortedAllDevicesFlow() {
    final String _sql = "SELECT DISTINCT * FROM device_info_view   ORDER BY connectionDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[]{"device_catalog","firmware","device_info_view"}, new Callable<List<DeviceView>>() {
      @Override
      public List<DeviceView> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
            final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfMagnification = CursorUtil.getColumnIndexOrThrow(_cursor, "magnification");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerial");
            final int _cursorIndexOfConnectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionDate");
            final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
            final int _cursorIndexOfAutoConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "autoConnect");
            final int _cursorIndexOfAutoDownloadFirmware = CursorUtil.getColumnIndexOrThrow(_cursor, "autoDownloadFirmware");
            final ArrayMap<String, DeviceCatalogModel> _collectionInfo = new ArrayMap<String, DeviceCatalogModel>();
            final ArrayMap<String, FirmwareModel> _collectionFirmware = new ArrayMap<String, FirmwareModel>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfSku);
              _collectionInfo.put(_tmpKey, null);
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSerial);
              _collectionFirmware.put(_tmpKey_1, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipdeviceCatalogAsbyPellarexDevicesDbDeviceCatalogModel(_collectionInfo);
            __fetchRelationshipfirmwareAsbyPellarexDevicesDbFirmwareModel(_collectionFirmware);
            final List<DeviceView> _result = new ArrayList<DeviceView>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DeviceView _item;
              final DeviceModel _tmpDevice;
              if (! (_cursor.isNull(_cursorIndexOfSerial) && _cursor.isNull(_cursorIndexOfSku) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfHardwareVersion) && _cursor.isNull(_cursorIndexOfApiVersion) && _cursor.isNull(_cursorIndexOfMagnification) && _cursor.isNull(_cursorIndexOfType))) {
                final String _tmpSerial;
                if (_cursor.isNull(_cursorIndexOfSerial)) {
                  _tmpSerial = null;
                } else {
                  _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
                }
                final String _tmpSku;
                if (_cursor.isNull(_cursorIndexOfSku)) {
                  _tmpSku = null;
                } else {
                  _tmpSku = _cursor.getString(_cursorIndexOfSku);
                }
                final String _tmpSoftwareVersion;
                if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                  _tmpSoftwareVersion = null;
                } else {
                  _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
                }
                final String _tmpHardwareVersion;
                if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
                  _tmpHardwareVersion = null;
                } else {
                  _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
                }
                final String _tmpApiVersion;
                if (_cursor.isNull(_cursorIndexOfApiVersion)) {
                  _tmpApiVersion = null;
                } else {
                  _tmpApiVersion = _cursor.getString(_cursorIndexOfApiVersion);
                }
                final String _tmpMagnification;
                if (_cursor.isNull(_cursorIndexOfMagnification)) {
                  _tmpMagnification = null;
                } else {
                  _tmpMagnification = _cursor.getString(_cursorIndexOfMagnification);
                }
                final DeviceView.DeviceType _tmpType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = __deviceTypeConverter.getState(_tmp);
                _tmpDevice = new DeviceModel(_tmpSerial,_tmpSku,_tmpSoftwareVersion,_tmpHardwareVersion,_tmpApiVersion,_tmpMagnification,_tmpType);
              }  else  {
                _tmpDevice = null;
              }
              final DeviceUserModel _tmpUser;
              if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDeviceSerial) && _cursor.isNull(_cursorIndexOfConnectionDate) && _cursor.isNull(_cursorIndexOfSsid) && _cursor.isNull(_cursorIndexOfAutoConnect) && _cursor.isNull(_cursorIndexOfAutoDownloadFirmware))) {
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpDeviceSerial;
                if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
                  _tmpDeviceSerial = null;
                } else {
                  _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
                }
                final Date _tmpConnectionDate;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfConnectionDate)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfConnectionDate);
                }
                _tmpConnectionDate = __dateConverter.fromTimestamp(_tmp_1);
                final String _tmpSsid;
                if (_cursor.isNull(_cursorIndexOfSsid)) {
                  _tmpSsid = null;
                } else {
                  _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
                }
                final boolean _tmpAutoConnect;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfAutoConnect);
                _tmpAutoConnect = _tmp_2 != 0;
                final boolean _tmpAutoDownloadFirmware;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfAutoDownloadFirmware);
                _tmpAutoDownloadFirmware = _tmp_3 != 0;
                _tmpUser = new DeviceUserModel(_tmpUserId,_tmpDeviceSerial,_tmpConnectionDate,_tmpSsid,_tmpAutoConnect,_tmpAutoDownloadFirmware);
              }  else  {
                _tmpUser = null;
              }
              DeviceCatalogModel _tmpInfo = null;
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfSku);
              _tmpInfo = _collectionInfo.get(_tmpKey_2);
              FirmwareModel _tmpFirmware = null;
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSerial);
              _tmpFirmware = _collectionFirmware.get(_tmpKey_3);
              _item = new DeviceView(_tmpDevice,_tmpUser,_tmpInfo,_tmpFirmware);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<DeviceView>> getAllDevicesFlow(final String userId) {
    final String _sql = "SELECT DISTINCT * FROM device_info_view WHERE userId=? ORDER BY connectionDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return CoroutinesRoom.createFlow(__db, true, new String[]{"device_catalog","firmware","device_info_view"}, new Callable<List<DeviceView>>() {
      @Override
      public List<DeviceView> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
            final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfMagnification = CursorUtil.getColumnIndexOrThrow(_cursor, "magnification");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerial");
            final int _cursorIndexOfConnectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionDate");
            final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
            final int _cursorIndexOfAutoConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "autoConnect");
            final int _cursorIndexOfAutoDownloadFirmware = CursorUtil.getColumnIndexOrThrow(_cursor, "autoDownloadFirmware");
            final ArrayMap<String, DeviceCatalogModel> _collectionInfo = new ArrayMap<String, DeviceCatalogModel>();
            final ArrayMap<String, FirmwareModel> _collectionFirmware = new ArrayMap<String, FirmwareModel>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfSku);
              _collectionInfo.put(_tmpKey, null);
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSerial);
              _collectionFirmware.put(_tmpKey_1, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipdeviceCatalogAsbyPellarexDevicesDbDeviceCatalogModel(_collectionInfo);
            __fetchRelationshipfirmwareAsbyPellarexDevicesDbFirmwareModel(_collectionFirmware);
            final List<DeviceView> _result = new ArrayList<DeviceView>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DeviceView _item;
              final DeviceModel _tmpDevice;
              if (! (_cursor.isNull(_cursorIndexOfSerial) && _cursor.isNull(_cursorIndexOfSku) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfHardwareVersion) && _cursor.isNull(_cursorIndexOfApiVersion) && _cursor.isNull(_cursorIndexOfMagnification) && _cursor.isNull(_cursorIndexOfType))) {
                final String _tmpSerial;
                if (_cursor.isNull(_cursorIndexOfSerial)) {
                  _tmpSerial = null;
                } else {
                  _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
                }
                final String _tmpSku;
                if (_cursor.isNull(_cursorIndexOfSku)) {
                  _tmpSku = null;
                } else {
                  _tmpSku = _cursor.getString(_cursorIndexOfSku);
                }
                final String _tmpSoftwareVersion;
                if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                  _tmpSoftwareVersion = null;
                } else {
                  _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
                }
                final String _tmpHardwareVersion;
                if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
                  _tmpHardwareVersion = null;
                } else {
                  _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
                }
                final String _tmpApiVersion;
                if (_cursor.isNull(_cursorIndexOfApiVersion)) {
                  _tmpApiVersion = null;
                } else {
                  _tmpApiVersion = _cursor.getString(_cursorIndexOfApiVersion);
                }
                final String _tmpMagnification;
                if (_cursor.isNull(_cursorIndexOfMagnification)) {
                  _tmpMagnification = null;
                } else {
                  _tmpMagnification = _cursor.getString(_cursorIndexOfMagnification);
                }
                final DeviceView.DeviceType _tmpType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = __deviceTypeConverter.getState(_tmp);
                _tmpDevice = new DeviceModel(_tmpSerial,_tmpSku,_tmpSoftwareVersion,_tmpHardwareVersion,_tmpApiVersion,_tmpMagnification,_tmpType);
              }  else  {
                _tmpDevice = null;
              }
              final DeviceUserModel _tmpUser;
              if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDeviceSerial) && _cursor.isNull(_cursorIndexOfConnectionDate) && _cursor.isNull(_cursorIndexOfSsid) && _cursor.isNull(_cursorIndexOfAutoConnect) && _cursor.isNull(_cursorIndexOfAutoDownloadFirmware))) {
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpDeviceSerial;
                if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
                  _tmpDeviceSerial = null;
                } else {
                  _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
                }
                final Date _tmpConnectionDate;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfConnectionDate)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfConnectionDate);
                }
                _tmpConnectionDate = __dateConverter.fromTimestamp(_tmp_1);
                final String _tmpSsid;
                if (_cursor.isNull(_cursorIndexOfSsid)) {
                  _tmpSsid = null;
                } else {
                  _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
                }
                final boolean _tmpAutoConnect;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfAutoConnect);
                _tmpAutoConnect = _tmp_2 != 0;
                final boolean _tmpAutoDownloadFirmware;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfAutoDownloadFirmware);
                _tmpAutoDownloadFirmware = _tmp_3 != 0;
                _tmpUser = new DeviceUserModel(_tmpUserId,_tmpDeviceSerial,_tmpConnectionDate,_tmpSsid,_tmpAutoConnect,_tmpAutoDownloadFirmware);
              }  else  {
                _tmpUser = null;
              }
              DeviceCatalogModel _tmpInfo = null;
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfSku);
              _tmpInfo = _collectionInfo.get(_tmpKey_2);
              FirmwareModel _tmpFirmware = null;
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSerial);
              _tmpFirmware = _collectionFirmware.get(_tmpKey_3);
              _item = new DeviceView(_tmpDevice,_tmpUser,_tmpInfo,_tmpFirmware);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<DeviceModel>> getAllDevicesAutoUpdateFlow(final String userId) {
    final String _sql = "SELECT DISTINCT * FROM device_info_view WHERE userId=? AND autoConnect = 1 ORDER BY connectionDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return CoroutinesRoom.createFlow(__db, true, new String[]{"device_info_view"}, new Callable<List<DeviceModel>>() {
      @Override
      public List<DeviceModel> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
            final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfMagnification = CursorUtil.getColumnIndexOrThrow(_cursor, "magnification");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final List<DeviceModel> _result = new ArrayList<DeviceModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DeviceModel _item;
              final String _tmpSerial;
              if (_cursor.isNull(_cursorIndexOfSerial)) {
                _tmpSerial = null;
              } else {
                _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
              }
              final String _tmpSku;
              if (_cursor.isNull(_cursorIndexOfSku)) {
                _tmpSku = null;
              } else {
                _tmpSku = _cursor.getString(_cursorIndexOfSku);
              }
              final String _tmpSoftwareVersion;
              if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                _tmpSoftwareVersion = null;
              } else {
                _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
              }
              final String _tmpHardwareVersion;
              if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
                _tmpHardwareVersion = null;
              } else {
                _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
              }
              final String _tmpApiVersion;
              if (_cursor.isNull(_cursorIndexOfApiVersion)) {
                _tmpApiVersion = null;
              } else {
                _tmpApiVersion = _cursor.getString(_cursorIndexOfApiVersion);
              }
              final String _tmpMagnification;
              if (_cursor.isNull(_cursorIndexOfMagnification)) {
                _tmpMagnification = null;
              } else {
                _tmpMagnification = _cursor.getString(_cursorIndexOfMagnification);
              }
              final DeviceView.DeviceType _tmpType;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfType);
              }
              _tmpType = __deviceTypeConverter.getState(_tmp);
              _item = new DeviceModel(_tmpSerial,_tmpSku,_tmpSoftwareVersion,_tmpHardwareVersion,_tmpApiVersion,_tmpMagnification,_tmpType);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<DeviceCatalogModel>> getDeviceCatalogFlow() {
    final String _sql = "SELECT DISTINCT * FROM device_catalog";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[]{"device_catalog"}, new Callable<List<DeviceCatalogModel>>() {
      @Override
      public List<DeviceCatalogModel> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localImagePath");
            final int _cursorIndexOfGlobalImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "globalImageUri");
            final int _cursorIndexOfImage3d = CursorUtil.getColumnIndexOrThrow(_cursor, "image3d");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "supported");
            final List<DeviceCatalogModel> _result = new ArrayList<DeviceCatalogModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DeviceCatalogModel _item;
              final String _tmpSku;
              if (_cursor.isNull(_cursorIndexOfSku)) {
                _tmpSku = null;
              } else {
                _tmpSku = _cursor.getString(_cursorIndexOfSku);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpBrand;
              if (_cursor.isNull(_cursorIndexOfBrand)) {
                _tmpBrand = null;
              } else {
                _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpLocalImagePath;
              if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
                _tmpLocalImagePath = null;
              } else {
                _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
              }
              final String _tmpGlobalImageUri;
              if (_cursor.isNull(_cursorIndexOfGlobalImageUri)) {
                _tmpGlobalImageUri = null;
              } else {
                _tmpGlobalImageUri = _cursor.getString(_cursorIndexOfGlobalImageUri);
              }
              final String _tmpImage3d;
              if (_cursor.isNull(_cursorIndexOfImage3d)) {
                _tmpImage3d = null;
              } else {
                _tmpImage3d = _cursor.getString(_cursorIndexOfImage3d);
              }
              final DeviceView.DeviceType _tmpType;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfType);
              }
              _tmpType = __deviceTypeConverter.getState(_tmp);
              final boolean _tmpSupported;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfSupported);
              _tmpSupported = _tmp_1 != 0;
              _item = new DeviceCatalogModel(_tmpSku,_tmpName,_tmpBrand,_tmpDescription,_tmpLocalImagePath,_tmpGlobalImageUri,_tmpImage3d,_tmpType,_tmpSupported);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getUserDevicesBySku(final String userId, final String sku,
      final Continuation<? super List<DeviceView>> continuation) {
    final String _sql = "SELECT * FROM device_info_view WHERE userId=? AND sku =? ORDER BY connectionDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (sku == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sku);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DeviceView>>() {
      @Override
      public List<DeviceView> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
            final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfMagnification = CursorUtil.getColumnIndexOrThrow(_cursor, "magnification");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerial");
            final int _cursorIndexOfConnectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionDate");
            final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
            final int _cursorIndexOfAutoConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "autoConnect");
            final int _cursorIndexOfAutoDownloadFirmware = CursorUtil.getColumnIndexOrThrow(_cursor, "autoDownloadFirmware");
            final ArrayMap<String, DeviceCatalogModel> _collectionInfo = new ArrayMap<String, DeviceCatalogModel>();
            final ArrayMap<String, FirmwareModel> _collectionFirmware = new ArrayMap<String, FirmwareModel>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfSku);
              _collectionInfo.put(_tmpKey, null);
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSerial);
              _collectionFirmware.put(_tmpKey_1, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipdeviceCatalogAsbyPellarexDevicesDbDeviceCatalogModel(_collectionInfo);
            __fetchRelationshipfirmwareAsbyPellarexDevicesDbFirmwareModel(_collectionFirmware);
            final List<DeviceView> _result = new ArrayList<DeviceView>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DeviceView _item;
              final DeviceModel _tmpDevice;
              if (! (_cursor.isNull(_cursorIndexOfSerial) && _cursor.isNull(_cursorIndexOfSku) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfHardwareVersion) && _cursor.isNull(_cursorIndexOfApiVersion) && _cursor.isNull(_cursorIndexOfMagnification) && _cursor.isNull(_cursorIndexOfType))) {
                final String _tmpSerial;
                if (_cursor.isNull(_cursorIndexOfSerial)) {
                  _tmpSerial = null;
                } else {
                  _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
                }
                final String _tmpSku;
                if (_cursor.isNull(_cursorIndexOfSku)) {
                  _tmpSku = null;
                } else {
                  _tmpSku = _cursor.getString(_cursorIndexOfSku);
                }
                final String _tmpSoftwareVersion;
                if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                  _tmpSoftwareVersion = null;
                } else {
                  _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
                }
                final String _tmpHardwareVersion;
                if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
                  _tmpHardwareVersion = null;
                } else {
                  _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
                }
                final String _tmpApiVersion;
                if (_cursor.isNull(_cursorIndexOfApiVersion)) {
                  _tmpApiVersion = null;
                } else {
                  _tmpApiVersion = _cursor.getString(_cursorIndexOfApiVersion);
                }
                final String _tmpMagnification;
                if (_cursor.isNull(_cursorIndexOfMagnification)) {
                  _tmpMagnification = null;
                } else {
                  _tmpMagnification = _cursor.getString(_cursorIndexOfMagnification);
                }
                final DeviceView.DeviceType _tmpType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = __deviceTypeConverter.getState(_tmp);
                _tmpDevice = new DeviceModel(_tmpSerial,_tmpSku,_tmpSoftwareVersion,_tmpHardwareVersion,_tmpApiVersion,_tmpMagnification,_tmpType);
              }  else  {
                _tmpDevice = null;
              }
              final DeviceUserModel _tmpUser;
              if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDeviceSerial) && _cursor.isNull(_cursorIndexOfConnectionDate) && _cursor.isNull(_cursorIndexOfSsid) && _cursor.isNull(_cursorIndexOfAutoConnect) && _cursor.isNull(_cursorIndexOfAutoDownloadFirmware))) {
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpDeviceSerial;
                if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
                  _tmpDeviceSerial = null;
                } else {
                  _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
                }
                final Date _tmpConnectionDate;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfConnectionDate)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfConnectionDate);
                }
                _tmpConnectionDate = __dateConverter.fromTimestamp(_tmp_1);
                final String _tmpSsid;
                if (_cursor.isNull(_cursorIndexOfSsid)) {
                  _tmpSsid = null;
                } else {
                  _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
                }
                final boolean _tmpAutoConnect;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfAutoConnect);
                _tmpAutoConnect = _tmp_2 != 0;
                final boolean _tmpAutoDownloadFirmware;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfAutoDownloadFirmware);
                _tmpAutoDownloadFirmware = _tmp_3 != 0;
                _tmpUser = new DeviceUserModel(_tmpUserId,_tmpDeviceSerial,_tmpConnectionDate,_tmpSsid,_tmpAutoConnect,_tmpAutoDownloadFirmware);
              }  else  {
                _tmpUser = null;
              }
              DeviceCatalogModel _tmpInfo = null;
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfSku);
              _tmpInfo = _collectionInfo.get(_tmpKey_2);
              FirmwareModel _tmpFirmware = null;
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSerial);
              _tmpFirmware = _collectionFirmware.get(_tmpKey_3);
              _item = new DeviceView(_tmpDevice,_tmpUser,_tmpInfo,_tmpFirmware);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllDevicesSync(final String userId,
      final Continuation<? super List<DeviceView>> continuation) {
    final String _sql = "SELECT DISTINCT * FROM device_info_view WHERE userId=?  ORDER BY connectionDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DeviceView>>() {
      @Override
      public List<DeviceView> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
            final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfMagnification = CursorUtil.getColumnIndexOrThrow(_cursor, "magnification");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerial");
            final int _cursorIndexOfConnectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionDate");
            final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
            final int _cursorIndexOfAutoConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "autoConnect");
            final int _cursorIndexOfAutoDownloadFirmware = CursorUtil.getColumnIndexOrThrow(_cursor, "autoDownloadFirmware");
            final ArrayMap<String, DeviceCatalogModel> _collectionInfo = new ArrayMap<String, DeviceCatalogModel>();
            final ArrayMap<String, FirmwareModel> _collectionFirmware = new ArrayMap<String, FirmwareModel>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfSku);
              _collectionInfo.put(_tmpKey, null);
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSerial);
              _collectionFirmware.put(_tmpKey_1, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipdeviceCatalogAsbyPellarexDevicesDbDeviceCatalogModel(_collectionInfo);
            __fetchRelationshipfirmwareAsbyPellarexDevicesDbFirmwareModel(_collectionFirmware);
            final List<DeviceView> _result = new ArrayList<DeviceView>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DeviceView _item;
              final DeviceModel _tmpDevice;
              if (! (_cursor.isNull(_cursorIndexOfSerial) && _cursor.isNull(_cursorIndexOfSku) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfHardwareVersion) && _cursor.isNull(_cursorIndexOfApiVersion) && _cursor.isNull(_cursorIndexOfMagnification) && _cursor.isNull(_cursorIndexOfType))) {
                final String _tmpSerial;
                if (_cursor.isNull(_cursorIndexOfSerial)) {
                  _tmpSerial = null;
                } else {
                  _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
                }
                final String _tmpSku;
                if (_cursor.isNull(_cursorIndexOfSku)) {
                  _tmpSku = null;
                } else {
                  _tmpSku = _cursor.getString(_cursorIndexOfSku);
                }
                final String _tmpSoftwareVersion;
                if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                  _tmpSoftwareVersion = null;
                } else {
                  _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
                }
                final String _tmpHardwareVersion;
                if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
                  _tmpHardwareVersion = null;
                } else {
                  _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
                }
                final String _tmpApiVersion;
                if (_cursor.isNull(_cursorIndexOfApiVersion)) {
                  _tmpApiVersion = null;
                } else {
                  _tmpApiVersion = _cursor.getString(_cursorIndexOfApiVersion);
                }
                final String _tmpMagnification;
                if (_cursor.isNull(_cursorIndexOfMagnification)) {
                  _tmpMagnification = null;
                } else {
                  _tmpMagnification = _cursor.getString(_cursorIndexOfMagnification);
                }
                final DeviceView.DeviceType _tmpType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = __deviceTypeConverter.getState(_tmp);
                _tmpDevice = new DeviceModel(_tmpSerial,_tmpSku,_tmpSoftwareVersion,_tmpHardwareVersion,_tmpApiVersion,_tmpMagnification,_tmpType);
              }  else  {
                _tmpDevice = null;
              }
              final DeviceUserModel _tmpUser;
              if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDeviceSerial) && _cursor.isNull(_cursorIndexOfConnectionDate) && _cursor.isNull(_cursorIndexOfSsid) && _cursor.isNull(_cursorIndexOfAutoConnect) && _cursor.isNull(_cursorIndexOfAutoDownloadFirmware))) {
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpDeviceSerial;
                if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
                  _tmpDeviceSerial = null;
                } else {
                  _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
                }
                final Date _tmpConnectionDate;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfConnectionDate)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfConnectionDate);
                }
                _tmpConnectionDate = __dateConverter.fromTimestamp(_tmp_1);
                final String _tmpSsid;
                if (_cursor.isNull(_cursorIndexOfSsid)) {
                  _tmpSsid = null;
                } else {
                  _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
                }
                final boolean _tmpAutoConnect;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfAutoConnect);
                _tmpAutoConnect = _tmp_2 != 0;
                final boolean _tmpAutoDownloadFirmware;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfAutoDownloadFirmware);
                _tmpAutoDownloadFirmware = _tmp_3 != 0;
                _tmpUser = new DeviceUserModel(_tmpUserId,_tmpDeviceSerial,_tmpConnectionDate,_tmpSsid,_tmpAutoConnect,_tmpAutoDownloadFirmware);
              }  else  {
                _tmpUser = null;
              }
              DeviceCatalogModel _tmpInfo = null;
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfSku);
              _tmpInfo = _collectionInfo.get(_tmpKey_2);
              FirmwareModel _tmpFirmware = null;
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSerial);
              _tmpFirmware = _collectionFirmware.get(_tmpKey_3);
              _item = new DeviceView(_tmpDevice,_tmpUser,_tmpInfo,_tmpFirmware);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllDevicesSyncView(final DeviceSyncModel.SyncState state,
      final Continuation<? super List<DeviceSyncView>> continuation) {
    final String _sql = "SELECT * FROM device_sync_view WHERE state =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __syncStateConverter.getString(state);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DeviceSyncView>>() {
      @Override
      public List<DeviceSyncView> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
            final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
            final int _cursorIndexOfApiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "apiVersion");
            final int _cursorIndexOfMagnification = CursorUtil.getColumnIndexOrThrow(_cursor, "magnification");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerial");
            final int _cursorIndexOfConnectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionDate");
            final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
            final int _cursorIndexOfAutoConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "autoConnect");
            final int _cursorIndexOfAutoDownloadFirmware = CursorUtil.getColumnIndexOrThrow(_cursor, "autoDownloadFirmware");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final List<DeviceSyncView> _result = new ArrayList<DeviceSyncView>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DeviceSyncView _item;
              final DeviceSyncModel.SyncState _tmpState;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfState);
              }
              _tmpState = __syncStateConverter.getState(_tmp_1);
              final DeviceModel _tmpDevice;
              if (! (_cursor.isNull(_cursorIndexOfSerial) && _cursor.isNull(_cursorIndexOfSku) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfHardwareVersion) && _cursor.isNull(_cursorIndexOfApiVersion) && _cursor.isNull(_cursorIndexOfMagnification) && _cursor.isNull(_cursorIndexOfType))) {
                final String _tmpSerial;
                if (_cursor.isNull(_cursorIndexOfSerial)) {
                  _tmpSerial = null;
                } else {
                  _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
                }
                final String _tmpSku;
                if (_cursor.isNull(_cursorIndexOfSku)) {
                  _tmpSku = null;
                } else {
                  _tmpSku = _cursor.getString(_cursorIndexOfSku);
                }
                final String _tmpSoftwareVersion;
                if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                  _tmpSoftwareVersion = null;
                } else {
                  _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
                }
                final String _tmpHardwareVersion;
                if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
                  _tmpHardwareVersion = null;
                } else {
                  _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
                }
                final String _tmpApiVersion;
                if (_cursor.isNull(_cursorIndexOfApiVersion)) {
                  _tmpApiVersion = null;
                } else {
                  _tmpApiVersion = _cursor.getString(_cursorIndexOfApiVersion);
                }
                final String _tmpMagnification;
                if (_cursor.isNull(_cursorIndexOfMagnification)) {
                  _tmpMagnification = null;
                } else {
                  _tmpMagnification = _cursor.getString(_cursorIndexOfMagnification);
                }
                final DeviceView.DeviceType _tmpType;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = __deviceTypeConverter.getState(_tmp_2);
                _tmpDevice = new DeviceModel(_tmpSerial,_tmpSku,_tmpSoftwareVersion,_tmpHardwareVersion,_tmpApiVersion,_tmpMagnification,_tmpType);
              }  else  {
                _tmpDevice = null;
              }
              final DeviceUserModel _tmpUser;
              if (! (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfDeviceSerial) && _cursor.isNull(_cursorIndexOfConnectionDate) && _cursor.isNull(_cursorIndexOfSsid) && _cursor.isNull(_cursorIndexOfAutoConnect) && _cursor.isNull(_cursorIndexOfAutoDownloadFirmware))) {
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpDeviceSerial;
                if (_cursor.isNull(_cursorIndexOfDeviceSerial)) {
                  _tmpDeviceSerial = null;
                } else {
                  _tmpDeviceSerial = _cursor.getString(_cursorIndexOfDeviceSerial);
                }
                final Date _tmpConnectionDate;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfConnectionDate)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfConnectionDate);
                }
                _tmpConnectionDate = __dateConverter.fromTimestamp(_tmp_3);
                final String _tmpSsid;
                if (_cursor.isNull(_cursorIndexOfSsid)) {
                  _tmpSsid = null;
                } else {
                  _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
                }
                final boolean _tmpAutoConnect;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfAutoConnect);
                _tmpAutoConnect = _tmp_4 != 0;
                final boolean _tmpAutoDownloadFirmware;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfAutoDownloadFirmware);
                _tmpAutoDownloadFirmware = _tmp_5 != 0;
                _tmpUser = new DeviceUserModel(_tmpUserId,_tmpDeviceSerial,_tmpConnectionDate,_tmpSsid,_tmpAutoConnect,_tmpAutoDownloadFirmware);
              }  else  {
                _tmpUser = null;
              }
              _item = new DeviceSyncView(_tmpDevice,_tmpUser,_tmpState);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getFirmwareByVersion(final String deviceSerial, final String version,
      final Continuation<? super FirmwareModel> continuation) {
    final String _sql = "SELECT * FROM firmware WHERE deviceFwSerial = ? AND version =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deviceSerial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceSerial);
    }
    _argIndex = 2;
    if (version == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, version);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FirmwareModel>() {
      @Override
      public FirmwareModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceFwSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceFwSerial");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
          final FirmwareModel _result;
          if(_cursor.moveToFirst()) {
            final String _tmpDeviceFwSerial;
            if (_cursor.isNull(_cursorIndexOfDeviceFwSerial)) {
              _tmpDeviceFwSerial = null;
            } else {
              _tmpDeviceFwSerial = _cursor.getString(_cursorIndexOfDeviceFwSerial);
            }
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpChecksum;
            if (_cursor.isNull(_cursorIndexOfChecksum)) {
              _tmpChecksum = null;
            } else {
              _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
            }
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            final String _tmpLocalPath;
            if (_cursor.isNull(_cursorIndexOfLocalPath)) {
              _tmpLocalPath = null;
            } else {
              _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            }
            _result = new FirmwareModel(_tmpDeviceFwSerial,_tmpSku,_tmpVersion,_tmpDescription,_tmpChecksum,_tmpSize,_tmpDownloadUrl,_tmpLocalPath);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<DeviceCatalogModel>> getCatalogDevices(
      final Collection<? extends DeviceView.DeviceType> types) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT DISTINCT * FROM device_catalog WHERE type in (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY type DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (DeviceView.DeviceType _item : types) {
      final String _tmp = __deviceTypeConverter.getString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"device_catalog"}, true, new Callable<List<DeviceCatalogModel>>() {
      @Override
      public List<DeviceCatalogModel> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localImagePath");
            final int _cursorIndexOfGlobalImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "globalImageUri");
            final int _cursorIndexOfImage3d = CursorUtil.getColumnIndexOrThrow(_cursor, "image3d");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "supported");
            final List<DeviceCatalogModel> _result = new ArrayList<DeviceCatalogModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DeviceCatalogModel _item_1;
              final String _tmpSku;
              if (_cursor.isNull(_cursorIndexOfSku)) {
                _tmpSku = null;
              } else {
                _tmpSku = _cursor.getString(_cursorIndexOfSku);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpBrand;
              if (_cursor.isNull(_cursorIndexOfBrand)) {
                _tmpBrand = null;
              } else {
                _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpLocalImagePath;
              if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
                _tmpLocalImagePath = null;
              } else {
                _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
              }
              final String _tmpGlobalImageUri;
              if (_cursor.isNull(_cursorIndexOfGlobalImageUri)) {
                _tmpGlobalImageUri = null;
              } else {
                _tmpGlobalImageUri = _cursor.getString(_cursorIndexOfGlobalImageUri);
              }
              final String _tmpImage3d;
              if (_cursor.isNull(_cursorIndexOfImage3d)) {
                _tmpImage3d = null;
              } else {
                _tmpImage3d = _cursor.getString(_cursorIndexOfImage3d);
              }
              final DeviceView.DeviceType _tmpType;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfType);
              }
              _tmpType = __deviceTypeConverter.getState(_tmp_1);
              final boolean _tmpSupported;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfSupported);
              _tmpSupported = _tmp_2 != 0;
              _item_1 = new DeviceCatalogModel(_tmpSku,_tmpName,_tmpBrand,_tmpDescription,_tmpLocalImagePath,_tmpGlobalImageUri,_tmpImage3d,_tmpType,_tmpSupported);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object clearSync(final DeviceSyncModel.SyncState state, final String deviceSerial,
      final Continuation<? super Unit> continuation) {
    return DeviceDao.DefaultImpls.clearSync(DeviceDao_Impl.this, state, deviceSerial, continuation);
  }

  @Override
  public Object clearSync(final DeviceSyncModel.SyncState state, final List<String> sync,
      final Continuation<? super Unit> continuation) {
    return DeviceDao.DefaultImpls.clearSync(DeviceDao_Impl.this, state, sync, continuation);
  }

  @Override
  public Object isAutoConnectEnabled(final String userId, final String ssid,
      final Continuation<? super Boolean> continuation) {
    return DeviceDao.DefaultImpls.isAutoConnectEnabled(DeviceDao_Impl.this, userId, ssid, continuation);
  }

  @Override
  public Object insertOrUpdate(final DeviceModel device, final DeviceUserModel userDevice,
      final Continuation<? super Unit> continuation) {
    return DeviceDao.DefaultImpls.insertOrUpdate(DeviceDao_Impl.this, device, userDevice, continuation);
  }

  @Override
  public Object insertOrUpdateImpl(final DeviceModel device, final DeviceUserModel userDevice,
      final Continuation<? super Unit> continuation) {
    return DeviceDao.DefaultImpls.insertOrUpdateImpl(DeviceDao_Impl.this, device, userDevice, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private void __fetchRelationshipdeviceCatalogAsbyPellarexDevicesDbDeviceCatalogModel(
      final ArrayMap<String, DeviceCatalogModel> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, DeviceCatalogModel> _tmpInnerMap = new ArrayMap<String, DeviceCatalogModel>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdeviceCatalogAsbyPellarexDevicesDbDeviceCatalogModel(_tmpInnerMap);
          _map.putAll((Map<String, DeviceCatalogModel>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, DeviceCatalogModel>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipdeviceCatalogAsbyPellarexDevicesDbDeviceCatalogModel(_tmpInnerMap);
        _map.putAll((Map<String, DeviceCatalogModel>) _tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `sku`,`name`,`brand`,`description`,`localImagePath`,`globalImageUri`,`image3d`,`type`,`supported` FROM `device_catalog` WHERE `sku` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sku");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfSku = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfBrand = 2;
      final int _cursorIndexOfDescription = 3;
      final int _cursorIndexOfLocalImagePath = 4;
      final int _cursorIndexOfGlobalImageUri = 5;
      final int _cursorIndexOfImage3d = 6;
      final int _cursorIndexOfType = 7;
      final int _cursorIndexOfSupported = 8;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final DeviceCatalogModel _item_1;
          final String _tmpSku;
          if (_cursor.isNull(_cursorIndexOfSku)) {
            _tmpSku = null;
          } else {
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpBrand;
          if (_cursor.isNull(_cursorIndexOfBrand)) {
            _tmpBrand = null;
          } else {
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpLocalImagePath;
          if (_cursor.isNull(_cursorIndexOfLocalImagePath)) {
            _tmpLocalImagePath = null;
          } else {
            _tmpLocalImagePath = _cursor.getString(_cursorIndexOfLocalImagePath);
          }
          final String _tmpGlobalImageUri;
          if (_cursor.isNull(_cursorIndexOfGlobalImageUri)) {
            _tmpGlobalImageUri = null;
          } else {
            _tmpGlobalImageUri = _cursor.getString(_cursorIndexOfGlobalImageUri);
          }
          final String _tmpImage3d;
          if (_cursor.isNull(_cursorIndexOfImage3d)) {
            _tmpImage3d = null;
          } else {
            _tmpImage3d = _cursor.getString(_cursorIndexOfImage3d);
          }
          final DeviceView.DeviceType _tmpType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType);
          }
          _tmpType = __deviceTypeConverter.getState(_tmp);
          final boolean _tmpSupported;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfSupported);
          _tmpSupported = _tmp_1 != 0;
          _item_1 = new DeviceCatalogModel(_tmpSku,_tmpName,_tmpBrand,_tmpDescription,_tmpLocalImagePath,_tmpGlobalImageUri,_tmpImage3d,_tmpType,_tmpSupported);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipfirmwareAsbyPellarexDevicesDbFirmwareModel(
      final ArrayMap<String, FirmwareModel> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, FirmwareModel> _tmpInnerMap = new ArrayMap<String, FirmwareModel>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipfirmwareAsbyPellarexDevicesDbFirmwareModel(_tmpInnerMap);
          _map.putAll((Map<String, FirmwareModel>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, FirmwareModel>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipfirmwareAsbyPellarexDevicesDbFirmwareModel(_tmpInnerMap);
        _map.putAll((Map<String, FirmwareModel>) _tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `deviceFwSerial`,`sku`,`version`,`description`,`checksum`,`size`,`downloadUrl`,`localPath` FROM `firmware` WHERE `deviceFwSerial` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "deviceFwSerial");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDeviceFwSerial = 0;
      final int _cursorIndexOfSku = 1;
      final int _cursorIndexOfVersion = 2;
      final int _cursorIndexOfDescription = 3;
      final int _cursorIndexOfChecksum = 4;
      final int _cursorIndexOfSize = 5;
      final int _cursorIndexOfDownloadUrl = 6;
      final int _cursorIndexOfLocalPath = 7;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final FirmwareModel _item_1;
          final String _tmpDeviceFwSerial;
          if (_cursor.isNull(_cursorIndexOfDeviceFwSerial)) {
            _tmpDeviceFwSerial = null;
          } else {
            _tmpDeviceFwSerial = _cursor.getString(_cursorIndexOfDeviceFwSerial);
          }
          final String _tmpSku;
          if (_cursor.isNull(_cursorIndexOfSku)) {
            _tmpSku = null;
          } else {
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
          }
          final String _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpChecksum;
          if (_cursor.isNull(_cursorIndexOfChecksum)) {
            _tmpChecksum = null;
          } else {
            _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
          }
          final long _tmpSize;
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
          final String _tmpDownloadUrl;
          if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
            _tmpDownloadUrl = null;
          } else {
            _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
          }
          final String _tmpLocalPath;
          if (_cursor.isNull(_cursorIndexOfLocalPath)) {
            _tmpLocalPath = null;
          } else {
            _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
          }
          _item_1 = new FirmwareModel(_tmpDeviceFwSerial,_tmpSku,_tmpVersion,_tmpDescription,_tmpChecksum,_tmpSize,_tmpDownloadUrl,_tmpLocalPath);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
