package app.news.cache;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.collection.ArrayMap;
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
import by.pellarex.news.api.data.DetailedApiNews;
import by.pellarex.news.db.data.MediaItem;
import by.pellarex.news.db.data.MediaType;
import by.pellarex.news.db.data.News;
import by.pellarex.news.db.data.NewsInfo;
import by.pellarex.news.db.data.RemoteKey;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsCache_Impl extends NewsCache {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NewsInfo> __insertionAdapterOfNewsInfo;

  private final EntityInsertionAdapter<MediaItem> __insertionAdapterOfMediaItem;

  private final EntityInsertionAdapter<RemoteKey> __insertionAdapterOfRemoteKey;

  private final EntityDeletionOrUpdateAdapter<NewsInfo> __updateAdapterOfNewsInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInfos;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMediaItems;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRemoteKeys;

  public NewsCache_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsInfo = new EntityInsertionAdapter<NewsInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `news` (`id`,`title`,`createdAt`,`previewBody`,`body`,`priority`,`previewUrl`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final Long _tmp = Converters.INSTANCE.dateToMillis(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getPreviewBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPreviewBody());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        stmt.bindLong(6, value.getPriority());
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPreviewUrl());
        }
      }
    };
    this.__insertionAdapterOfMediaItem = new EntityInsertionAdapter<MediaItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `media_items` (`newsId`,`previewUrl`,`sourceUrl`,`sourceType`,`sortOrder`,`isPreview`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaItem value) {
        if (value.getNewsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNewsId());
        }
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPreviewUrl());
        }
        if (value.getSourceUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSourceUrl());
        }
        final String _tmp = Converters.INSTANCE.mediaTypeToString(value.getSourceType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getSortOrder());
        final int _tmp_1 = value.isPreview() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__insertionAdapterOfRemoteKey = new EntityInsertionAdapter<RemoteKey>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `remote_key` (`nextPage`,`id`,`type`) VALUES (?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteKey value) {
        if (value.getNextPage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getNextPage());
        }
        stmt.bindLong(2, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
      }
    };
    this.__updateAdapterOfNewsInfo = new EntityDeletionOrUpdateAdapter<NewsInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `news` SET `id` = ?,`title` = ?,`createdAt` = ?,`previewBody` = ?,`body` = ?,`priority` = ?,`previewUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final Long _tmp = Converters.INSTANCE.dateToMillis(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getPreviewBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPreviewBody());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        stmt.bindLong(6, value.getPriority());
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPreviewUrl());
        }
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllInfos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM news";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMediaItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM media_items WHERE newsId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRemoteKeys = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM remote_key where type = 'news'";
        return _query;
      }
    };
  }

  @Override
  public Object insertInfo(final NewsInfo info, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNewsInfo.insert(info);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertMediaItems(final List<MediaItem> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMediaItem.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertRemoteKey(final RemoteKey remoteKey,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRemoteKey.insert(remoteKey);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateInfo(final NewsInfo info, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfNewsInfo.handle(info);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object saveNews(final List<News> list, final boolean isFirstPage,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> NewsCache_Impl.super.saveNews(list, isFirstPage, __cont), continuation);
  }

  @Override
  public Object saveDetailedNews(final DetailedApiNews news,
      final Continuation<? super News> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> NewsCache_Impl.super.saveDetailedNews(news, __cont), continuation);
  }

  @Override
  public Object replaceRemoteKey(final RemoteKey remoteKey,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> NewsCache_Impl.super.replaceRemoteKey(remoteKey, __cont), continuation);
  }

  @Override
  public Object deleteAllInfos(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInfos.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllInfos.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteMediaItems(final String newsId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMediaItems.acquire();
        int _argIndex = 1;
        if (newsId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newsId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteMediaItems.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllNews(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInfos.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllInfos.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllRemoteKeys(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRemoteKeys.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllRemoteKeys.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getNewsById(final String id, final Continuation<? super News> continuation) {
    final String _sql = "SELECT * FROM news WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<News>() {
      @Override
      public News call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfPreviewBody = CursorUtil.getColumnIndexOrThrow(_cursor, "previewBody");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
          final ArrayMap<String, ArrayList<MediaItem>> _collectionMediaItems = new ArrayMap<String, ArrayList<MediaItem>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<MediaItem> _tmpMediaItemsCollection = _collectionMediaItems.get(_tmpKey);
            if (_tmpMediaItemsCollection == null) {
              _tmpMediaItemsCollection = new ArrayList<MediaItem>();
              _collectionMediaItems.put(_tmpKey, _tmpMediaItemsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipmediaItemsAsbyPellarexNewsDbDataMediaItem(_collectionMediaItems);
          final News _result;
          if(_cursor.moveToFirst()) {
            final NewsInfo _tmpInfo;
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfPreviewBody) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfPreviewUrl))) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final Date _tmpCreatedAt;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = Converters.INSTANCE.millisToDate(_tmp);
              final String _tmpPreviewBody;
              if (_cursor.isNull(_cursorIndexOfPreviewBody)) {
                _tmpPreviewBody = null;
              } else {
                _tmpPreviewBody = _cursor.getString(_cursorIndexOfPreviewBody);
              }
              final String _tmpBody;
              if (_cursor.isNull(_cursorIndexOfBody)) {
                _tmpBody = null;
              } else {
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
              }
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final String _tmpPreviewUrl;
              if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
                _tmpPreviewUrl = null;
              } else {
                _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
              }
              _tmpInfo = new NewsInfo(_tmpId,_tmpTitle,_tmpCreatedAt,_tmpPreviewBody,_tmpBody,_tmpPriority,_tmpPreviewUrl);
            }  else  {
              _tmpInfo = null;
            }
            ArrayList<MediaItem> _tmpMediaItemsCollection_1 = null;
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _tmpMediaItemsCollection_1 = _collectionMediaItems.get(_tmpKey_1);
            if (_tmpMediaItemsCollection_1 == null) {
              _tmpMediaItemsCollection_1 = new ArrayList<MediaItem>();
            }
            _result = new News(_tmpInfo,_tmpMediaItemsCollection_1);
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
  public Flow<News> observeNews(final String id) {
    final String _sql = "SELECT * FROM news WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.createFlow(__db, true, new String[]{"media_items","news"}, new Callable<News>() {
      @Override
      public News call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfPreviewBody = CursorUtil.getColumnIndexOrThrow(_cursor, "previewBody");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
            final ArrayMap<String, ArrayList<MediaItem>> _collectionMediaItems = new ArrayMap<String, ArrayList<MediaItem>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<MediaItem> _tmpMediaItemsCollection = _collectionMediaItems.get(_tmpKey);
              if (_tmpMediaItemsCollection == null) {
                _tmpMediaItemsCollection = new ArrayList<MediaItem>();
                _collectionMediaItems.put(_tmpKey, _tmpMediaItemsCollection);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipmediaItemsAsbyPellarexNewsDbDataMediaItem(_collectionMediaItems);
            final News _result;
            if(_cursor.moveToFirst()) {
              final NewsInfo _tmpInfo;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfPreviewBody) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfPreviewUrl))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final Date _tmpCreatedAt;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _tmpCreatedAt = Converters.INSTANCE.millisToDate(_tmp);
                final String _tmpPreviewBody;
                if (_cursor.isNull(_cursorIndexOfPreviewBody)) {
                  _tmpPreviewBody = null;
                } else {
                  _tmpPreviewBody = _cursor.getString(_cursorIndexOfPreviewBody);
                }
                final String _tmpBody;
                if (_cursor.isNull(_cursorIndexOfBody)) {
                  _tmpBody = null;
                } else {
                  _tmpBody = _cursor.getString(_cursorIndexOfBody);
                }
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                final String _tmpPreviewUrl;
                if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
                  _tmpPreviewUrl = null;
                } else {
                  _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
                }
                _tmpInfo = new NewsInfo(_tmpId,_tmpTitle,_tmpCreatedAt,_tmpPreviewBody,_tmpBody,_tmpPriority,_tmpPreviewUrl);
              }  else  {
                _tmpInfo = null;
              }
              ArrayList<MediaItem> _tmpMediaItemsCollection_1 = null;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpMediaItemsCollection_1 = _collectionMediaItems.get(_tmpKey_1);
              if (_tmpMediaItemsCollection_1 == null) {
                _tmpMediaItemsCollection_1 = new ArrayList<MediaItem>();
              }
              _result = new News(_tmpInfo,_tmpMediaItemsCollection_1);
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
  public Object getRemoteKey(final Continuation<? super RemoteKey> continuation) {
    final String _sql = "SELECT * FROM remote_key where type = 'news' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RemoteKey>() {
      @Override
      public RemoteKey call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final RemoteKey _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmpNextPage;
            if (_cursor.isNull(_cursorIndexOfNextPage)) {
              _tmpNextPage = null;
            } else {
              _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _result = new RemoteKey(_tmpNextPage,_tmpId,_tmpType);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private void __fetchRelationshipmediaItemsAsbyPellarexNewsDbDataMediaItem(
      final ArrayMap<String, ArrayList<MediaItem>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<MediaItem>> _tmpInnerMap = new ArrayMap<String, ArrayList<MediaItem>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipmediaItemsAsbyPellarexNewsDbDataMediaItem(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<MediaItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipmediaItemsAsbyPellarexNewsDbDataMediaItem(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `newsId`,`previewUrl`,`sourceUrl`,`sourceType`,`sortOrder`,`isPreview` FROM `media_items` WHERE `newsId` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "newsId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfNewsId = 0;
      final int _cursorIndexOfPreviewUrl = 1;
      final int _cursorIndexOfSourceUrl = 2;
      final int _cursorIndexOfSourceType = 3;
      final int _cursorIndexOfSortOrder = 4;
      final int _cursorIndexOfIsPreview = 5;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        ArrayList<MediaItem> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final MediaItem _item_1;
          final String _tmpNewsId;
          if (_cursor.isNull(_cursorIndexOfNewsId)) {
            _tmpNewsId = null;
          } else {
            _tmpNewsId = _cursor.getString(_cursorIndexOfNewsId);
          }
          final String _tmpPreviewUrl;
          if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
            _tmpPreviewUrl = null;
          } else {
            _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
          }
          final String _tmpSourceUrl;
          if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
            _tmpSourceUrl = null;
          } else {
            _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
          }
          final MediaType _tmpSourceType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfSourceType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfSourceType);
          }
          _tmpSourceType = Converters.INSTANCE.stringToMediaType(_tmp);
          final int _tmpSortOrder;
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
          final boolean _tmpIsPreview;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPreview);
          _tmpIsPreview = _tmp_1 != 0;
          _item_1 = new MediaItem(_tmpNewsId,_tmpPreviewUrl,_tmpSourceUrl,_tmpSourceType,_tmpSortOrder,_tmpIsPreview);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
