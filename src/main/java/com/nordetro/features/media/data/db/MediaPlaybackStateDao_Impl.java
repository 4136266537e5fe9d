package com.nordetro.features.media.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calrirex.media.data.MediaType;
import com.nordetro.common.db.Converters;
import com.nordetro.features.media.data.MediaPlaybackState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.threeten.bp.Instant;

/**
 * Room DAO for media_playback_states. Every write goes through CoroutinesRoom.execute with
 * inTransaction set to true, and every read runs without a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaPlaybackStateDao_Impl implements MediaPlaybackStateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MediaPlaybackState> __insertionAdapterOfMediaPlaybackState;

  // The shared statements below are compiled once and reused. Each acquire must be paired with a
  // release, or later calls will compile new copies.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMediaPlaybackState;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMediaPlaybackStates;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMediaPlaybackState;

  public MediaPlaybackStateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Columns bind in the order of the INSERT column list, starting at index 1. Reordering either
    // one without the other will store values in the wrong columns.
    this.__insertionAdapterOfMediaPlaybackState = new EntityInsertionAdapter<MediaPlaybackState>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves an existing row for the same user and media untouched; the insert then
        // returns -1.
        return "INSERT OR IGNORE INTO `media_playback_states` (`user_id`,`media_id`,`media_type`,`previous_media_id`,`next_media_id`,`series_id`,`title`,`playback_position_ms`,`media_duration_ms`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaPlaybackState value) {
        stmt.bindString(1, value.getUserId());
        stmt.bindString(2, value.getMediaId());
        final int _tmp;
        // media_type is stored as the integer MediaConverters gives, and toMediaType must map it
        // back when the row is read.
        _tmp = MediaConverters.INSTANCE.fromMediaType(value.getMediaType());
        stmt.bindLong(3, _tmp);
        // The three link and series ids are nullable columns, so null binds SQL NULL instead of a
        // string.
        if (value.getPreviousMediaId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPreviousMediaId());
        }
        if (value.getNextMediaId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNextMediaId());
        }
        if (value.getSeriesId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSeriesId());
        }
        stmt.bindString(7, value.getTitle());
        stmt.bindLong(8, value.getPlaybackPositionMs());
        stmt.bindLong(9, value.getMediaDurationMs());
        // If fromInstant gives null, the row is still written as NULL, but every later read of
        // that row throws in __entityCursorConverter.
        final Long _tmp_1;
        _tmp_1 = Converters.INSTANCE.fromInstant(value.getCreatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = Converters.INSTANCE.fromInstant(value.getUpdatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
      }
    };
    // Removes a single row, matched on both user_id and media_id.
    this.__preparedStmtOfDeleteMediaPlaybackState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM media_playback_states WHERE user_id = ? AND media_id = ?";
        return _query;
      }
    };
    // Removes every row for the user, across all media and series.
    this.__preparedStmtOfDeleteMediaPlaybackStates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM media_playback_states WHERE user_id = ?";
        return _query;
      }
    };
    // Changes only the links, position and updated_at. media_type, series_id, title, duration and
    // created_at keep their inserted values.
    this.__preparedStmtOfUpdateMediaPlaybackState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE media_playback_states SET previous_media_id = ?, next_media_id = ?, playback_position_ms = ?, updated_at = ? WHERE user_id = ? AND media_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertMediaPlaybackState(final MediaPlaybackState mediaPlaybackState,
      final Continuation<? super Long> continuation) {
    // Passing true runs the callable on Room's transaction executor, so it never overlaps another
    // write.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful comes before return. If insertAndReturnId throws,
        // endTransaction in finally rolls the insert back.
        __db.beginTransaction();
        try {
          // The row id of the new row, or -1 when OR IGNORE skipped it.
          final Long _result = __insertionAdapterOfMediaPlaybackState.insertAndReturnId(mediaPlaybackState);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateMediaPlaybackState(final MediaPlaybackState mediaPlaybackState,
      final Continuation<? super Unit> continuation) {
    // The logic is the interface's default method; this class only forwards to it.
    return MediaPlaybackStateDao.DefaultImpls.updateMediaPlaybackState(MediaPlaybackStateDao_Impl.this, mediaPlaybackState, continuation);
  }

  @Override
  public Object insertOrUpdateMediaPlaybackState(final MediaPlaybackState mediaPlaybackState,
      final Continuation<? super Unit> continuation) {
    // Forwards to the interface default; any insert-then-update sequence it runs is defined there.
    return MediaPlaybackStateDao.DefaultImpls.insertOrUpdateMediaPlaybackState(MediaPlaybackStateDao_Impl.this, mediaPlaybackState, continuation);
  }

  @Override
  public Object deleteMediaPlaybackState(final String userId, final String mediaId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound outside the transaction. The release in finally returns it for
        // reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMediaPlaybackState.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, mediaId);
        __db.beginTransaction();
        try {
          // Matching no row deletes nothing and raises no error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteMediaPlaybackState.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteMediaPlaybackStates(final String userId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMediaPlaybackStates.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, userId);
        __db.beginTransaction();
        try {
          // Can remove any number of rows, including none.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteMediaPlaybackStates.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateMediaPlaybackState(final String userId, final String mediaId,
      final String previousMediaId, final String nextMediaId, final long playbackPositionMs,
      final Instant updatedAt, final Continuation<? super Unit> continuation) {
    // An update that matches no row changes nothing and inserts nothing. This differs from
    // insertMediaPlaybackState.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMediaPlaybackState.acquire();
        // Arguments bind in the order of their ? in the statement, so the WHERE ids come last.
        int _argIndex = 1;
        if (previousMediaId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, previousMediaId);
        }
        _argIndex = 2;
        if (nextMediaId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, nextMediaId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, playbackPositionMs);
        _argIndex = 4;
        // A null updatedAt, or a null from the converter, stores NULL. Every later read of the row
        // then throws.
        final Long _tmp = Converters.INSTANCE.fromInstant(updatedAt);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        // Indexes 5 and 6 are the WHERE clause. Swapping userId and mediaId would silently match
        // no row.
        _argIndex = 5;
        _stmt.bindString(_argIndex, userId);
        _argIndex = 6;
        _stmt.bindString(_argIndex, mediaId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateMediaPlaybackState.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getMediaPlaybackState(final String userId, final String mediaId,
      final Continuation<? super MediaPlaybackState> continuation) {
    final String _sql = "SELECT * FROM media_playback_states WHERE user_id = ? AND media_id = ?";
    // 2 is the number of ? placeholders. Acquired statements come from Room's pool and go back
    // with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    _statement.bindString(_argIndex, mediaId);
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MediaPlaybackState>() {
      @Override
      public MediaPlaybackState call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once, and a missing column throws here rather than
          // reading a wrong one.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
          final int _cursorIndexOfPreviousMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_media_id");
          final int _cursorIndexOfNextMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "next_media_id");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPlaybackPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "playback_position_ms");
          final int _cursorIndexOfMediaDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "media_duration_ms");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final MediaPlaybackState _result;
          // Only the first row is read. With no matching row the result is null, not an exception.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter(_cursor, _cursorIndexOfUserId, _cursorIndexOfMediaId, _cursorIndexOfMediaType, _cursorIndexOfPreviousMediaId, _cursorIndexOfNextMediaId, _cursorIndexOfSeriesId, _cursorIndexOfTitle, _cursorIndexOfPlaybackPositionMs, _cursorIndexOfMediaDurationMs, _cursorIndexOfCreatedAt, _cursorIndexOfUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally so the pooled statement returns even if reading the row throws.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getLastMediaPlaybackStateInSeries(final String userId, final String seriesId,
      final Continuation<? super MediaPlaybackState> continuation) {
    // Takes the most recently updated row in the series. Ties on updated_at come back in no
    // defined order.
    final String _sql = "SELECT * FROM media_playback_states WHERE user_id = ? AND series_id = ? ORDER BY updated_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    _statement.bindString(_argIndex, seriesId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MediaPlaybackState>() {
      @Override
      public MediaPlaybackState call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
          final int _cursorIndexOfPreviousMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_media_id");
          final int _cursorIndexOfNextMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "next_media_id");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPlaybackPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "playback_position_ms");
          final int _cursorIndexOfMediaDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "media_duration_ms");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final MediaPlaybackState _result;
          // Null when the user has no row with this series_id.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter(_cursor, _cursorIndexOfUserId, _cursorIndexOfMediaId, _cursorIndexOfMediaType, _cursorIndexOfPreviousMediaId, _cursorIndexOfNextMediaId, _cursorIndexOfSeriesId, _cursorIndexOfTitle, _cursorIndexOfPlaybackPositionMs, _cursorIndexOfMediaDurationMs, _cursorIndexOfCreatedAt, _cursorIndexOfUpdatedAt);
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
  public Object getMediaPlaybackStates(final String userId,
      final Continuation<? super List<MediaPlaybackState>> continuation) {
    // All of the user's rows, newest update first.
    final String _sql = "SELECT * FROM media_playback_states WHERE user_id = ? ORDER BY updated_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MediaPlaybackState>>() {
      @Override
      public List<MediaPlaybackState> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
          final int _cursorIndexOfPreviousMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_media_id");
          final int _cursorIndexOfNextMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "next_media_id");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPlaybackPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "playback_position_ms");
          final int _cursorIndexOfMediaDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "media_duration_ms");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Sized from the row count. With no rows the list is empty, never null.
          final List<MediaPlaybackState> _result = new ArrayList<MediaPlaybackState>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MediaPlaybackState _item;
            _item = __entityCursorConverter(_cursor, _cursorIndexOfUserId, _cursorIndexOfMediaId, _cursorIndexOfMediaType, _cursorIndexOfPreviousMediaId, _cursorIndexOfNextMediaId, _cursorIndexOfSeriesId, _cursorIndexOfTitle, _cursorIndexOfPlaybackPositionMs, _cursorIndexOfMediaDurationMs, _cursorIndexOfCreatedAt, _cursorIndexOfUpdatedAt);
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
  public Object getMediaPlaybackStatesInSeries(final String userId, final String seriesId,
      final Continuation<? super List<MediaPlaybackState>> continuation) {
    // series_id = ? never matches rows whose series_id is NULL, so unseries items are never
    // returned here.
    final String _sql = "SELECT * FROM media_playback_states WHERE user_id = ? AND series_id = ? ORDER BY updated_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    _statement.bindString(_argIndex, seriesId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MediaPlaybackState>>() {
      @Override
      public List<MediaPlaybackState> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
          final int _cursorIndexOfPreviousMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_media_id");
          final int _cursorIndexOfNextMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "next_media_id");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPlaybackPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "playback_position_ms");
          final int _cursorIndexOfMediaDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "media_duration_ms");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<MediaPlaybackState> _result = new ArrayList<MediaPlaybackState>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MediaPlaybackState _item;
            _item = __entityCursorConverter(_cursor, _cursorIndexOfUserId, _cursorIndexOfMediaId, _cursorIndexOfMediaType, _cursorIndexOfPreviousMediaId, _cursorIndexOfNextMediaId, _cursorIndexOfSeriesId, _cursorIndexOfTitle, _cursorIndexOfPlaybackPositionMs, _cursorIndexOfMediaDurationMs, _cursorIndexOfCreatedAt, _cursorIndexOfUpdatedAt);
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
  public LiveData<MediaPlaybackState> getMediaPlaybackStateAsLiveData(final String userId,
      final String mediaId) {
    final String _sql = "SELECT * FROM media_playback_states WHERE user_id = ? AND media_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    _statement.bindString(_argIndex, mediaId);
    // The query is run again each time media_playback_states changes while the LiveData is
    // observed; the statement is released with the LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[] {"media_playback_states"}, false, new Callable<MediaPlaybackState>() {
      @Override
      public MediaPlaybackState call() throws Exception {
        // Runs again on Room's query executor after each change, reusing the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
          final int _cursorIndexOfPreviousMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_media_id");
          final int _cursorIndexOfNextMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "next_media_id");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPlaybackPositionMs = CursorUtil.getColumnIndexOrThrow(_cursor, "playback_position_ms");
          final int _cursorIndexOfMediaDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "media_duration_ms");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final MediaPlaybackState _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter(_cursor, _cursorIndexOfUserId, _cursorIndexOfMediaId, _cursorIndexOfMediaType, _cursorIndexOfPreviousMediaId, _cursorIndexOfNextMediaId, _cursorIndexOfSeriesId, _cursorIndexOfTitle, _cursorIndexOfPlaybackPositionMs, _cursorIndexOfMediaDurationMs, _cursorIndexOfCreatedAt, _cursorIndexOfUpdatedAt);
          } else {
            // Emits null when the row is missing or has been deleted since the last run.
            _result = null;
          }
          return _result;
        } finally {
          // The statement is not released here because every invalidation runs it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to the pool only when this callable is garbage collected, not when
        // observers leave.
        _statement.release();
      }
    });
  }

  // No converter has to be handed to the database builder. The converters used here are reached
  // through their INSTANCE fields.
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Reads one media_playback_states row at the cursor's position; every query here selects all
   * columns.
   */
  private MediaPlaybackState __entityCursorConverter(final Cursor _cursor,
      final int _cursorIndexOfUserId,
      final int _cursorIndexOfMediaId,
      final int _cursorIndexOfMediaType,
      final int _cursorIndexOfPreviousMediaId,
      final int _cursorIndexOfNextMediaId,
      final int _cursorIndexOfSeriesId,
      final int _cursorIndexOfTitle,
      final int _cursorIndexOfPlaybackPositionMs,
      final int _cursorIndexOfMediaDurationMs,
      final int _cursorIndexOfCreatedAt,
      final int _cursorIndexOfUpdatedAt) {
    final MediaPlaybackState _entity;
    final String _tmpUserId;
    // user_id, media_id and title are read without a null check, because they are bound with
    // bindString and never as NULL.
    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
    final String _tmpMediaId;
    _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
    final MediaType _tmpMediaType;
    final int _tmp;
    _tmp = _cursor.getInt(_cursorIndexOfMediaType);
    _tmpMediaType = MediaConverters.INSTANCE.toMediaType(_tmp);
    final String _tmpPreviousMediaId;
    if (_cursor.isNull(_cursorIndexOfPreviousMediaId)) {
      _tmpPreviousMediaId = null;
    } else {
      _tmpPreviousMediaId = _cursor.getString(_cursorIndexOfPreviousMediaId);
    }
    final String _tmpNextMediaId;
    if (_cursor.isNull(_cursorIndexOfNextMediaId)) {
      _tmpNextMediaId = null;
    } else {
      _tmpNextMediaId = _cursor.getString(_cursorIndexOfNextMediaId);
    }
    final String _tmpSeriesId;
    if (_cursor.isNull(_cursorIndexOfSeriesId)) {
      _tmpSeriesId = null;
    } else {
      _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
    }
    final String _tmpTitle;
    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
    final long _tmpPlaybackPositionMs;
    _tmpPlaybackPositionMs = _cursor.getLong(_cursorIndexOfPlaybackPositionMs);
    final long _tmpMediaDurationMs;
    _tmpMediaDurationMs = _cursor.getLong(_cursorIndexOfMediaDurationMs);
    final Instant _tmpCreatedAt;
    final Long _tmp_1;
    // Checked first because getLong returns 0 for NULL, which would be indistinguishable from a
    // stored 0.
    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
    }
    final Instant _tmp_2 = Converters.INSTANCE.toInstant(_tmp_1);
    // created_at and updated_at must be non-null in the entity. A NULL column, or a null from
    // toInstant, throws IllegalStateException and fails the whole query.
    if (_tmp_2 == null) {
      throw new IllegalStateException("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.");
    } else {
      _tmpCreatedAt = _tmp_2;
    }
    final Instant _tmpUpdatedAt;
    final Long _tmp_3;
    if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
      _tmp_3 = null;
    } else {
      _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
    }
    final Instant _tmp_4 = Converters.INSTANCE.toInstant(_tmp_3);
    if (_tmp_4 == null) {
      throw new IllegalStateException("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.");
    } else {
      _tmpUpdatedAt = _tmp_4;
    }
    // Arguments follow the constructor's parameter order, not the cursor index order. Both happen
    // to match the column list today.
    _entity = new MediaPlaybackState(_tmpUserId,_tmpMediaId,_tmpMediaType,_tmpPreviousMediaId,_tmpNextMediaId,_tmpSeriesId,_tmpTitle,_tmpPlaybackPositionMs,_tmpMediaDurationMs,_tmpCreatedAt,_tmpUpdatedAt);
    return _entity;
  }
}
