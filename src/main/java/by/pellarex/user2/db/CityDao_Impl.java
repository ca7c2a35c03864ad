package by.pellarex.user2.db;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CityDao_Impl implements CityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<City> __insertionAdapterOfCity;

  private final EntityDeletionOrUpdateAdapter<City> __deletionAdapterOfCity;

  private final EntityDeletionOrUpdateAdapter<City> __updateAdapterOfCity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCities;

  public CityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCity = new EntityInsertionAdapter<City>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cities` (`id`,`name`,`regionName`,`countryId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, City value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getRegionName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRegionName());
        }
        if (value.getCountryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountryId());
        }
      }
    };
    this.__deletionAdapterOfCity = new EntityDeletionOrUpdateAdapter<City>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cities` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, City value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCity = new EntityDeletionOrUpdateAdapter<City>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `cities` SET `id` = ?,`name` = ?,`regionName` = ?,`countryId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, City value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getRegionName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRegionName());
        }
        if (value.getCountryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountryId());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllCities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cities";
        return _query;
      }
    };
  }

  @Override
  public Object insertCities(final City[] cities, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCity.insert(cities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final City[] item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCity.handleMultiple(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateCities(final City[] cities, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCity.handleMultiple(cities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllCities(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCities.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllCities.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getCities(final String countryId,
      final Continuation<? super List<City>> continuation) {
    final String _sql = "SELECT * FROM cities WHERE countryId = ? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (countryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<City>>() {
      @Override
      public List<City> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionName");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final List<City> _result = new ArrayList<City>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final City _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpRegionName;
            if (_cursor.isNull(_cursorIndexOfRegionName)) {
              _tmpRegionName = null;
            } else {
              _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
            }
            final String _tmpCountryId;
            if (_cursor.isNull(_cursorIndexOfCountryId)) {
              _tmpCountryId = null;
            } else {
              _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
            }
            _item = new City(_tmpId,_tmpName,_tmpRegionName,_tmpCountryId);
            _result.add(_item);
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
  public DataSource.Factory<Integer, City> getCitiesFilteredDataFactory(final String countryId,
      final String filter) {
    final String _sql = "SELECT * FROM cities WHERE countryId = ? AND name LIKE ? || '%' ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (countryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryId);
    }
    _argIndex = 2;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    return new DataSource.Factory<Integer, City>() {
      @Override
      public LimitOffsetDataSource<City> create() {
        return new LimitOffsetDataSource<City>(__db, _statement, false, true , "cities") {
          @Override
          protected List<City> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfRegionName = CursorUtil.getColumnIndexOrThrow(cursor, "regionName");
            final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(cursor, "countryId");
            final List<City> _res = new ArrayList<City>(cursor.getCount());
            while(cursor.moveToNext()) {
              final City _item;
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              final String _tmpRegionName;
              if (cursor.isNull(_cursorIndexOfRegionName)) {
                _tmpRegionName = null;
              } else {
                _tmpRegionName = cursor.getString(_cursorIndexOfRegionName);
              }
              final String _tmpCountryId;
              if (cursor.isNull(_cursorIndexOfCountryId)) {
                _tmpCountryId = null;
              } else {
                _tmpCountryId = cursor.getString(_cursorIndexOfCountryId);
              }
              _item = new City(_tmpId,_tmpName,_tmpRegionName,_tmpCountryId);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public Object getCitiesCount(final String countryId, final String filter,
      final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(id) FROM cities WHERE countryId = ? AND name LIKE ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (countryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryId);
    }
    _argIndex = 2;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public City getCityById(final String id) {
    final String _sql = "SELECT * FROM cities WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionName");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final City _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpRegionName;
        if (_cursor.isNull(_cursorIndexOfRegionName)) {
          _tmpRegionName = null;
        } else {
          _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
        }
        final String _tmpCountryId;
        if (_cursor.isNull(_cursorIndexOfCountryId)) {
          _tmpCountryId = null;
        } else {
          _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
        }
        _result = new City(_tmpId,_tmpName,_tmpRegionName,_tmpCountryId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object updateOrInsert(final City[] item, final Continuation<? super Unit> continuation) {
    return CityDao.DefaultImpls.updateOrInsert(CityDao_Impl.this, item, continuation);
  }

  @Override
  public Object updateOrInsert(final List<City> cities, final String countryId,
      final Continuation<? super Unit> continuation) {
    return CityDao.DefaultImpls.updateOrInsert(CityDao_Impl.this, cities, countryId, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
