package com.nordetro.features.reminders.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nordetro.common.db.Converters;
import com.nordetro.features.reminders.data.CalendarReminder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.threeten.bp.Instant;

/**
 * Room access to the calendar_reminders table, mapping rows to and from CalendarReminder.
 * Suspending methods hand their work to CoroutinesRoom.execute and return through the
 * continuation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CalendarReminderDao_Impl implements CalendarReminderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CalendarReminder> __insertionAdapterOfCalendarReminderAsLocalCalendarReminder;

  private final EntityDeletionOrUpdateAdapter<CalendarReminder> __updateAdapterOfCalendarReminderAsLocalCalendarReminder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReminder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReminders;

  public CalendarReminderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // CalendarReminder is written into the LocalCalendarReminder table, calendar_reminders, column
    // by column.
    this.__insertionAdapterOfCalendarReminderAsLocalCalendarReminder = new EntityInsertionAdapter<CalendarReminder>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes inserting an id that already exists overwrite that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `calendar_reminders` (`id`,`title`,`start_time`,`end_time`,`alarm_time`,`frequency`,`notes`,`url`,`calendar_event_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarReminder value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getTitle());
        // A time that Converters maps to null is stored as NULL, but reading such a row back
        // throws, since all three times are required.
        final Long _tmp;
        _tmp = Converters.INSTANCE.fromInstant(value.getStartTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = Converters.INSTANCE.fromInstant(value.getEndTime());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = Converters.INSTANCE.fromInstant(value.getAlarmTime());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFrequency());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNotes());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        // The event id is a primitive long here, so this column is always bound and never NULL
        // from this path.
        stmt.bindLong(9, value.getCalendarEventId());
      }
    };
    this.__updateAdapterOfCalendarReminderAsLocalCalendarReminder = new EntityDeletionOrUpdateAdapter<CalendarReminder>(__db) {
      @Override
      public String createQuery() {
        // The tenth parameter picks the row by its id, so updating an id with no row changes
        // nothing and raises no error. OR ABORT undoes the statement and throws if a constraint
        // fails.
        return "UPDATE OR ABORT `calendar_reminders` SET `id` = ?,`title` = ?,`start_time` = ?,`end_time` = ?,`alarm_time` = ?,`frequency` = ?,`notes` = ?,`url` = ?,`calendar_event_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarReminder value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getTitle());
        final Long _tmp;
        _tmp = Converters.INSTANCE.fromInstant(value.getStartTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = Converters.INSTANCE.fromInstant(value.getEndTime());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = Converters.INSTANCE.fromInstant(value.getAlarmTime());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFrequency());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNotes());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        stmt.bindLong(9, value.getCalendarEventId());
        // The new id and the WHERE id both come from getId, so an update can never move a reminder
        // to another id; that takes a delete and an insert.
        stmt.bindString(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteReminder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM calendar_reminders WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReminders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM calendar_reminders";
        return _query;
      }
    };
  }

  @Override
  public Object insertReminder(final CalendarReminder reminder,
      final Continuation<? super Unit> continuation) {
    // The true flag marks this as a write. endTransaction in finally rolls back unless
    // setTransactionSuccessful was reached, so a failed insert leaves the table unchanged.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCalendarReminderAsLocalCalendarReminder.insert(reminder);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateReminder(final CalendarReminder reminder,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for this one reminder; a reminder whose id is not in the table
          // is not inserted.
          __updateAdapterOfCalendarReminderAsLocalCalendarReminder.handle(reminder);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteReminder(final String reminderId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is reused across calls, so it is released in finally even when the
        // delete throws, or later calls cannot reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReminder.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, reminderId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteReminder.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteReminders(
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No WHERE clause: this removes every calendar reminder.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReminders.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteReminders.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getReminder(final String reminderId,
      final Continuation<? super CalendarReminder> continuation) {
    final String _sql = "SELECT * FROM calendar_reminders WHERE id = ?";
    // The argument count, 1, must match the number of ? in the query. The statement is released
    // only after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, reminderId);
    // Cancelling the calling coroutine cancels the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CalendarReminder>() {
      @Override
      public CalendarReminder call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per query; a missing column throws instead of
          // reading a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_time");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfCalendarEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_event_id");
          final CalendarReminder _result;
          // id is the primary key, so at most one row matches; no row gives null.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter(_cursor, _cursorIndexOfId, _cursorIndexOfTitle, _cursorIndexOfStartTime, _cursorIndexOfEndTime, _cursorIndexOfAlarmTime, _cursorIndexOfFrequency, _cursorIndexOfNotes, _cursorIndexOfUrl, _cursorIndexOfCalendarEventId);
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
  public Object getReminders(final Continuation<? super List<CalendarReminder>> continuation) {
    final String _sql = "SELECT * FROM calendar_reminders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CalendarReminder>>() {
      @Override
      public List<CalendarReminder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm_time");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfCalendarEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_event_id");
          // The list is sized to the row count; an empty table gives an empty list, never null.
          final List<CalendarReminder> _result = new ArrayList<CalendarReminder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CalendarReminder _item;
            _item = __entityCursorConverter(_cursor, _cursorIndexOfId, _cursorIndexOfTitle, _cursorIndexOfStartTime, _cursorIndexOfEndTime, _cursorIndexOfAlarmTime, _cursorIndexOfFrequency, _cursorIndexOfNotes, _cursorIndexOfUrl, _cursorIndexOfCalendarEventId);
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
  public Object getCalendarEventId(final String reminderId,
      final Continuation<? super Long> continuation) {
    final String _sql = "SELECT calendar_event_id FROM calendar_reminders WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, reminderId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No row for the id gives null, as does a NULL value.
          final Long _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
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
  public LiveData<Long> getCalendarEventIdAsLiveData(final String reminderId) {
    final String _sql = "SELECT calendar_event_id FROM calendar_reminders WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, reminderId);
    // The LiveData reruns this query whenever any row of calendar_reminders changes, not only the
    // row for reminderId. The false flag runs it outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"calendar_reminders"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the bound statement is kept for every rerun.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is collected, because each rerun while
      // the LiveData is observed needs it bound to reminderId.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // This DAO declares no type converters for the database to supply; Converters is called directly
  // through its INSTANCE.
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Reads one calendar_reminders row at the cursor's position into a CalendarReminder.
   */
  private CalendarReminder __entityCursorConverter(final Cursor _cursor,
      final int _cursorIndexOfId,
      final int _cursorIndexOfTitle,
      final int _cursorIndexOfStartTime,
      final int _cursorIndexOfEndTime,
      final int _cursorIndexOfAlarmTime,
      final int _cursorIndexOfFrequency,
      final int _cursorIndexOfNotes,
      final int _cursorIndexOfUrl,
      final int _cursorIndexOfCalendarEventId) {
    final CalendarReminder _entity;
    final String _tmpId;
    _tmpId = _cursor.getString(_cursorIndexOfId);
    final String _tmpTitle;
    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
    final Instant _tmpStartTime;
    final Long _tmp;
    if (_cursor.isNull(_cursorIndexOfStartTime)) {
      _tmp = null;
    } else {
      _tmp = _cursor.getLong(_cursorIndexOfStartTime);
    }
    final Instant _tmp_1 = Converters.INSTANCE.toInstant(_tmp);
    if (_tmp_1 == null) {
      // Start, end and alarm times are required. A NULL in any of them, or a value Converters maps
      // to null, throws here and fails the whole getReminders call, not just that row.
      throw new IllegalStateException("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.");
    } else {
      _tmpStartTime = _tmp_1;
    }
    final Instant _tmpEndTime;
    final Long _tmp_2;
    if (_cursor.isNull(_cursorIndexOfEndTime)) {
      _tmp_2 = null;
    } else {
      _tmp_2 = _cursor.getLong(_cursorIndexOfEndTime);
    }
    final Instant _tmp_3 = Converters.INSTANCE.toInstant(_tmp_2);
    if (_tmp_3 == null) {
      throw new IllegalStateException("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.");
    } else {
      _tmpEndTime = _tmp_3;
    }
    final Instant _tmpAlarmTime;
    final Long _tmp_4;
    if (_cursor.isNull(_cursorIndexOfAlarmTime)) {
      _tmp_4 = null;
    } else {
      _tmp_4 = _cursor.getLong(_cursorIndexOfAlarmTime);
    }
    final Instant _tmp_5 = Converters.INSTANCE.toInstant(_tmp_4);
    if (_tmp_5 == null) {
      throw new IllegalStateException("Expected NON-NULL 'org.threeten.bp.Instant', but it was NULL.");
    } else {
      _tmpAlarmTime = _tmp_5;
    }
    final String _tmpFrequency;
    if (_cursor.isNull(_cursorIndexOfFrequency)) {
      _tmpFrequency = null;
    } else {
      _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
    }
    final String _tmpNotes;
    if (_cursor.isNull(_cursorIndexOfNotes)) {
      _tmpNotes = null;
    } else {
      _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
    }
    final String _tmpUrl;
    if (_cursor.isNull(_cursorIndexOfUrl)) {
      _tmpUrl = null;
    } else {
      _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
    }
    final long _tmpCalendarEventId;
    // calendar_event_id is read without a NULL check, matching the non-null long in
    // CalendarReminder.
    _tmpCalendarEventId = _cursor.getLong(_cursorIndexOfCalendarEventId);
    _entity = new CalendarReminder(_tmpId,_tmpTitle,_tmpStartTime,_tmpEndTime,_tmpAlarmTime,_tmpFrequency,_tmpNotes,_tmpUrl,_tmpCalendarEventId);
    return _entity;
  }
}
