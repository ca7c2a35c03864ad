/*
 * Builds a paged list of news rows from the local database, each joined with its media items.
 * newsPagingFactory runs one ordered query over the news table and hands it to a limit/offset data
 * source, whose convertRows turns each page's cursor into News objects. Before building them,
 * convertRows gathers the page's ids and calls _loadMediaItems once to fill every id's media list
 * from media_items. _loadMediaItems returns nothing: it appends to lists the caller already put in
 * the map, and it splits large key sets into batches so each IN query stays within 999 bound
 * values.
 */
package app.news.cache;

import android.annotation.SuppressLint;
import android.database.Cursor;

import by.pellarex.news.db.NewsDatabase;
import by.pellarex.news.db.data.MediaItem;
import by.pellarex.news.db.data.MediaType;
import by.pellarex.news.db.data.News;
import by.pellarex.news.db.data.NewsInfo;

import androidx.collection.ArrayMap;
import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class NewsDao {
  /**
   * Database used by both query paths; the paging source also uses it to watch the news and
   * media_items tables for changes.
   */
  public final NewsDatabase __database;

  public NewsDao(NewsDatabase database) {
    this.__database = database;
  }

  /**
   * Appends media_items rows to the list stored under each key's newsId. Callers must put a
   * non-null list under every key first, because rows whose newsId has no list in the map are
   * skipped. An empty map returns at once without touching the database.
   */
  @SuppressLint("RestrictedApi")
  public final void _loadMediaItems(final ArrayMap<String, ArrayList<MediaItem>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite's long-standing default cap is 999 bound parameters per statement, so larger key sets
    // are split. For example, 2500 keys become calls with 999, 999 and 502 keys, and each of those
    // takes the query path below.
    if (_map.size() > 999) {
      // Load the relation in chunks of 999 keys
      ArrayMap<String, ArrayList<MediaItem>> _tmpInnerMap = new ArrayMap<String, ArrayList<MediaItem>>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // The chunk map holds the same list objects as _map, so rows added during the recursive
        // call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          _loadMediaItems(_tmpInnerMap);
          // A fresh map is started because the one just passed down has already been filled and
          // must not get the next batch's keys.
          _tmpInnerMap = new ArrayMap<String, ArrayList<MediaItem>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch; when the size is an exact multiple of 999, the counter is 0
      // here and nothing extra runs.
      if (_tmpIndex > 0) {
        _loadMediaItems(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `newsId`,`previewUrl`,`sourceUrl`,`sourceType`,`sortOrder`,`isPreview` FROM `media_items` WHERE `newsId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Writes one "?" per key, separated by commas, so the IN list has exactly as many slots as the
    // loop below binds.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the key set's own iteration order, and placeholders are 1-based, so the
    // first key goes to slot 1.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "newsId");
      // If the result has no newsId column, no row can be matched to a list, so nothing is added.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfIsPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreview");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<MediaItem> _tmpRelation = _map.get(_tmpKey);
        // A row whose newsId is not a key in this map is left out.
        if (_tmpRelation != null) {
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfNewsId)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfNewsId);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfPreviewUrl);
          }
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfSourceUrl);
          }
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfSourceType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfSourceType);
          }
          final MediaType _tmp_4;
          _tmp_4 = Converters.INSTANCE.stringToMediaType(_tmp_3);
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfSortOrder);
          final boolean _tmp_6;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsPreview);
          // isPreview is stored as an integer; any non-zero value reads as true.
          _tmp_6 = _tmp_7 != 0;
          _tmpRelation.add(new MediaItem(_tmp,_tmp_1,_tmp_2,_tmp_4,_tmp_5,_tmp_6));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns a PagingSource over every news row, sorted by priority from high to low, with newer
   * createdAt first among equal priorities. The legacy DataSource.Factory is converted with
   * asPagingSourceFactory and invoked once, so each call yields one fresh source that shares this
   * call's statement.
   */
  @SuppressLint("RestrictedApi")
  public PagingSource<Integer, News> newsPagingFactory() {
    final String _sql = "select * from news order by priority desc, createdAt desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, News>() {
      @Override
      public DataSource<Integer, News> create() {
        // Naming both tables makes the data source invalidate, and so reload, when either news or
        // media_items changes, not only the table it selects from.
        return new LimitOffsetDataSource<News>(__database, _statement, false, false, "media_items", "news") {
          @Override
          public List<News> convertRows(final Cursor _cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfPreviewBody = CursorUtil.getColumnIndexOrThrow(_cursor, "previewBody");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
            // Keyed by news id; each value is the list _loadMediaItems fills for that id.
            final ArrayMap<String, ArrayList<MediaItem>> _collectionMediaItems = new ArrayMap<String, ArrayList<MediaItem>>();
            // First pass only collects this page's ids, so that all their media can be loaded with
            // one query instead of one query per row.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              // A repeated id keeps its first list, so rows sharing an id also share one media
              // list.
              if (_collectionMediaItems.get(_tmpKey) == null) {
                _collectionMediaItems.put(_tmpKey, new ArrayList<MediaItem>());
              }
            }
            // Rewinds to before the first row, because the first pass left the cursor past the end
            // and the second pass needs to read every row again.
            _cursor.moveToPosition(-1);
            _loadMediaItems(_collectionMediaItems);
            final List<News> _result = new ArrayList<News>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final NewsInfo _tmpNewsInfo;
              // NewsInfo is null only when every one of the seven columns is NULL; if any column
              // has a value, a NewsInfo is built and the NULL columns become null fields.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfPreviewBody) && _cursor.isNull(_cursorIndexOfBody) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfPreviewUrl)) {
                _tmpNewsInfo = null;
              } else {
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
                final Long _tmpValue;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmpValue = null;
                } else {
                  _tmpValue = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                final Date _tmpCreatedAt;
                // createdAt is read as a nullable epoch-millisecond Long, and a null is passed to
                // the converter as it is.
                _tmpCreatedAt = Converters.INSTANCE.millisToDate(_tmpValue);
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
                _tmpNewsInfo = new NewsInfo(_tmpId,_tmpTitle,_tmpCreatedAt,_tmpPreviewBody,_tmpBody,_tmpPriority,_tmpPreviewUrl);
              }
              final ArrayList<MediaItem> _tmpMediaItemsCollection;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpMediaItemsCollection = _collectionMediaItems.get(_tmpKey_1);
              // Falls back to an empty list, so each News gets a non-null media list even when no
              // entry was found for its id.
              final ArrayList<MediaItem> _tmpMediaItems = _tmpMediaItemsCollection != null ? _tmpMediaItemsCollection : new ArrayList<MediaItem>();
              final News _item = new News(_tmpNewsInfo,_tmpMediaItems);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }
}
