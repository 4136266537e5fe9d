package com.nordetro.features.search.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nordetro.common.db.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.threeten.bp.Instant;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentSearchResultDao_Impl extends RecentSearchResultDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentSearchResult> __insertionAdapterOfRecentSearchResult;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentSearchResult;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentSearchResults;

  // Each statement and the insertion adapter are built once here and reused by every call on this
  // DAO.
  public RecentSearchResultDao_Impl(RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertionAdapterOfRecentSearchResult = new EntityInsertionAdapter<RecentSearchResult>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites the stored row for the same item_id, with its new updated_at.
        return "INSERT OR REPLACE INTO `recent_search_results` (`item_id`,`item_type`,`title`,`description`,`additional_info`,`image_url`,`image_corner_radius_token`,`is_premium`,`metrics_properties`,`section_id`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearchResult value) {
        // Bind positions 1 to 12 must follow the column order of the INSERT above; moving a column
        // means renumbering every bind after it.
        stmt.bindString(1, value.getItemId());
        // Same ordinal that toRecentSearchResult maps back, with UNKNOWN for values out of range.
        stmt.bindLong(2, value.getItemType());
        stmt.bindString(3, value.getTitle());
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getAdditionalInfo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAdditionalInfo());
        }
        stmt.bindString(6, value.getImageUrl());
        stmt.bindString(7, value.getImageCornerRadiusToken());
        final int _tmp;
        // The flag is stored as 1 or 0; reading treats any non-zero value as true.
        _tmp = value.isPremium() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getMetricsProperties() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMetricsProperties());
        }
        if (value.getSectionId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSectionId());
        }
        final Long _tmp_1;
        // The converter's Long is bound as a number, or as NULL when it gives none.
        _tmp_1 = Converters.INSTANCE.fromInstant(value.getCreatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = Converters.INSTANCE.fromInstant(value.getUpdatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteRecentSearchResult = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recent_search_results WHERE item_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecentSearchResults = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recent_search_results";
        return _query;
      }
    };
  }

  @Override
  protected Object insert(final RecentSearchResult recentSearchResult,
      final Continuation<? super Unit> continuation) {
    // true sends the block to Room's transaction dispatcher, so the caller's thread is not blocked
    // by the write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecentSearchResult.insert(recentSearchResult);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteRecentSearchResult(final String itemId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is bound before the transaction starts and handed back in finally,
        // so the next call can reuse it even after a failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentSearchResult.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, itemId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteRecentSearchResult.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteRecentSearchResults(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No arguments to bind: this clears every row.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentSearchResults.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteRecentSearchResults.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  protected DataSource.Factory<Integer, RecentSearchResult> getRecentSearchResultsFactory() {
    final String _sql = "SELECT * FROM recent_search_results ORDER BY updated_at DESC";
    // One query object is acquired here and shared by every data source the factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, RecentSearchResult>() {
      @Override
      public LimitOffsetDataSource<RecentSearchResult> create() {
        // Each source pages the query with LIMIT and OFFSET and is invalidated when
        // recent_search_results changes, so the next one made sees the new rows.
        return new LimitOffsetDataSource<RecentSearchResult>(__db, _statement, false, true, "recent_search_results") {
          @Override
          protected List<RecentSearchResult> convertRows(final Cursor cursor) {
            // Columns are found by name once per page, and a missing column throws rather than
            // reading the wrong one.
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(cursor, "item_id");
            final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(cursor, "item_type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfAdditionalInfo = CursorUtil.getColumnIndexOrThrow(cursor, "additional_info");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
            final int _cursorIndexOfImageCornerRadiusToken = CursorUtil.getColumnIndexOrThrow(cursor, "image_corner_radius_token");
            final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(cursor, "is_premium");
            final int _cursorIndexOfMetricsProperties = CursorUtil.getColumnIndexOrThrow(cursor, "metrics_properties");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(cursor, "section_id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            // The list is sized to the page's row count up front.
            final List<RecentSearchResult> _res = new ArrayList<RecentSearchResult>(cursor.getCount());
            while(cursor.moveToNext()) {
              final RecentSearchResult _item;
              final String _tmpItemId;
              _tmpItemId = cursor.getString(_cursorIndexOfItemId);
              final int _tmpItemType;
              _tmpItemType = cursor.getInt(_cursorIndexOfItemType);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final String _tmpDescription;
              if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpAdditionalInfo;
              if (cursor.isNull(_cursorIndexOfAdditionalInfo)) {
                _tmpAdditionalInfo = null;
              } else {
                _tmpAdditionalInfo = cursor.getString(_cursorIndexOfAdditionalInfo);
              }
              final String _tmpImageUrl;
              _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
              final String _tmpImageCornerRadiusToken;
              _tmpImageCornerRadiusToken = cursor.getString(_cursorIndexOfImageCornerRadiusToken);
              final boolean _tmpIsPremium;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsPremium);
              // Any non-zero value reads as true.
              _tmpIsPremium = _tmp != 0;
              final String _tmpMetricsProperties;
              if (cursor.isNull(_cursorIndexOfMetricsProperties)) {
                _tmpMetricsProperties = null;
              } else {
                _tmpMetricsProperties = cursor.getString(_cursorIndexOfMetricsProperties);
              }
              final String _tmpSectionId;
              if (cursor.isNull(_cursorIndexOfSectionId)) {
                _tmpSectionId = null;
              } else {
                _tmpSectionId = cursor.getString(_cursorIndexOfSectionId);
              }
              final Instant _tmpCreatedAt;
              final Long _tmp_1;
              // A NULL createdAt, or a converter that returns null, throws below because the
              // entity field cannot be null.
              if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getLong(_cursorIndexOfCreatedAt);
              }
              final Instant _tmp_2 = Converters.INSTANCE.toInstant(_tmp_1);
              if (_tmp_2 == null) {
                throw new IllegalStateException("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.");
              } else {
                _tmpCreatedAt = _tmp_2;
              }
              final Instant _tmpUpdatedAt;
              final Long _tmp_3;
              // updatedAt gets the same non-null check as createdAt.
              if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final Instant _tmp_4 = Converters.INSTANCE.toInstant(_tmp_3);
              if (_tmp_4 == null) {
                throw new IllegalStateException("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.");
              } else {
                _tmpUpdatedAt = _tmp_4;
              }
              _item = new RecentSearchResult(_tmpItemId,_tmpItemType,_tmpTitle,_tmpDescription,_tmpAdditionalInfo,_tmpImageUrl,_tmpImageCornerRadiusToken,_tmpIsPremium,_tmpMetricsProperties,_tmpSectionId,_tmpCreatedAt,_tmpUpdatedAt);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public Object getRecentSearchResultCount(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM recent_search_results";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets the query stop when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A single read needs no transaction, hence false.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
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
          // The cursor is closed and the statement released even when reading fails.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No converter instances need to be supplied for this DAO.
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
