package com.nordetro.features.reminders.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nordetro.common.db.Converters;
import com.nordetro.features.reminders.data.Reminder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.threeten.bp.Instant;

/**
 * Room access to the reminders table, mapping rows to and from Reminder. Every read and delete
 * here is filtered by user_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReminderDao_Impl implements ReminderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Reminder> __insertionAdapterOfReminder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReminder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReminders;

  public ReminderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminder = new EntityInsertionAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites the row with the same user_id and notification_id.
        return "INSERT OR REPLACE INTO `reminders` (`user_id`,`notification_id`,`channel_id`,`title`,`subtitle`,`body`,`deeplink`,`image_url`,`time`,`hours`,`minutes`,`one_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        // user_id and notification_id are always bound as strings; later reads and deletes find
        // the row by them.
        stmt.bindString(1, value.getUserId());
        stmt.bindString(2, value.getNotificationId());
        if (value.getChannelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubtitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBody());
        }
        if (value.getDeeplink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeeplink());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageUrl());
        }
        // The time is stored as epoch milliseconds by the shared converter; no time is stored as
        // NULL.
        final Long _tmp;
        _tmp = Converters.INSTANCE.fromInstant(value.getTime());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        // hours and minutes keep NULL apart from 0, so an unset value does not read back as 0.
        if (value.getHours() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getHours());
        }
        if (value.getMinutes() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMinutes());
        }
        final int _tmp_1;
        // oneTime is stored as 1 for true and 0 for false.
        _tmp_1 = value.getOneTime() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteReminder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows matching both the user and the notification id are removed; another user's row
        // with the same notification id stays.
        final String _query = "DELETE FROM reminders WHERE user_id = ? AND notification_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReminders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every reminder of this one user; rows of other users stay.
        final String _query = "DELETE FROM reminders WHERE user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertReminder(final Reminder reminder,
      final Continuation<? super Unit> continuation) {
    // The true flag marks this as a write. endTransaction in finally rolls back the insert unless
    // setTransactionSuccessful was reached.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReminder.insert(reminder);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteReminder(final String userId, final String notificationId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is released in finally, even if the delete throws, so later calls
        // can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReminder.acquire();
        // Arguments bind in the order of their ? in the statement.
        int _argIndex = 1;
        _stmt.bindString(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, notificationId);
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
  public Object deleteReminders(final String userId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReminders.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, userId);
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
  public Object getReminder(final String userId, final String notificationId,
      final Continuation<? super Reminder> continuation) {
    final String _sql = "SELECT * FROM reminders WHERE user_id = ? AND notification_id = ?";
    // The count, 2, must equal the ? marks in the query. The statement is released after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    _statement.bindString(_argIndex, notificationId);
    // Cancelling the calling coroutine cancels the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Reminder>() {
      @Override
      public Reminder call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once; a missing column throws rather than reading
          // a wrong index.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfDeeplink = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplink");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
          final int _cursorIndexOfMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes");
          final int _cursorIndexOfOneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "one_time");
          // No matching row gives null rather than an exception.
          final Reminder _result;
          if (_cursor.moveToFirst()) {
            // Only the first matching row is read; any further rows are ignored.
            _result = __entityCursorConverter(_cursor, _cursorIndexOfUserId, _cursorIndexOfNotificationId, _cursorIndexOfChannelId, _cursorIndexOfTitle, _cursorIndexOfSubtitle, _cursorIndexOfBody, _cursorIndexOfDeeplink, _cursorIndexOfImageUrl, _cursorIndexOfTime, _cursorIndexOfHours, _cursorIndexOfMinutes, _cursorIndexOfOneTime);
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
  public Object getReminders(final String userId,
      final Continuation<? super List<Reminder>> continuation) {
    final String _sql = "SELECT * FROM reminders WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Reminder>>() {
      @Override
      public List<Reminder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfDeeplink = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplink");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
          final int _cursorIndexOfMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes");
          final int _cursorIndexOfOneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "one_time");
          // A user with no reminders gets an empty list, never null.
          final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Reminder _item;
            _item = __entityCursorConverter(_cursor, _cursorIndexOfUserId, _cursorIndexOfNotificationId, _cursorIndexOfChannelId, _cursorIndexOfTitle, _cursorIndexOfSubtitle, _cursorIndexOfBody, _cursorIndexOfDeeplink, _cursorIndexOfImageUrl, _cursorIndexOfTime, _cursorIndexOfHours, _cursorIndexOfMinutes, _cursorIndexOfOneTime);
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

  // No type converters are declared for this DAO; Converters is called directly.
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Reads one reminders row at the cursor's position; both queries select every column.
   */
  private Reminder __entityCursorConverter(final Cursor _cursor, final int _cursorIndexOfUserId,
      final int _cursorIndexOfNotificationId, final int _cursorIndexOfChannelId,
      final int _cursorIndexOfTitle, final int _cursorIndexOfSubtitle, final int _cursorIndexOfBody,
      final int _cursorIndexOfDeeplink, final int _cursorIndexOfImageUrl,
      final int _cursorIndexOfTime, final int _cursorIndexOfHours,
      final int _cursorIndexOfMinutes, final int _cursorIndexOfOneTime) {
    final Reminder _entity;
    final String _tmpUserId;
    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
    final String _tmpNotificationId;
    _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
    final String _tmpChannelId;
    if (_cursor.isNull(_cursorIndexOfChannelId)) {
      _tmpChannelId = null;
    } else {
      _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
    }
    final String _tmpTitle;
    if (_cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpSubtitle;
    if (_cursor.isNull(_cursorIndexOfSubtitle)) {
      _tmpSubtitle = null;
    } else {
      _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
    }
    final String _tmpBody;
    if (_cursor.isNull(_cursorIndexOfBody)) {
      _tmpBody = null;
    } else {
      _tmpBody = _cursor.getString(_cursorIndexOfBody);
    }
    final String _tmpDeeplink;
    if (_cursor.isNull(_cursorIndexOfDeeplink)) {
      _tmpDeeplink = null;
    } else {
      _tmpDeeplink = _cursor.getString(_cursorIndexOfDeeplink);
    }
    final String _tmpImageUrl;
    if (_cursor.isNull(_cursorIndexOfImageUrl)) {
      _tmpImageUrl = null;
    } else {
      _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
    }
    final Instant _tmpTime;
    final Long _tmp;
    if (_cursor.isNull(_cursorIndexOfTime)) {
      _tmp = null;
    } else {
      _tmp = _cursor.getLong(_cursorIndexOfTime);
    }
    // Unlike the other fields, time is not checked for null: whatever Converters returns for a
    // NULL column goes into the Reminder as is.
    _tmpTime = Converters.INSTANCE.toInstant(_tmp);
    final Integer _tmpHours;
    if (_cursor.isNull(_cursorIndexOfHours)) {
      _tmpHours = null;
    } else {
      _tmpHours = _cursor.getInt(_cursorIndexOfHours);
    }
    final Integer _tmpMinutes;
    if (_cursor.isNull(_cursorIndexOfMinutes)) {
      _tmpMinutes = null;
    } else {
      _tmpMinutes = _cursor.getInt(_cursorIndexOfMinutes);
    }
    final boolean _tmpOneTime;
    final int _tmp_1;
    _tmp_1 = _cursor.getInt(_cursorIndexOfOneTime);
    // Any nonzero one_time reads as true, not just 1.
    _tmpOneTime = _tmp_1 != 0;
    _entity = new Reminder(_tmpUserId,_tmpNotificationId,_tmpChannelId,_tmpTitle,_tmpSubtitle,_tmpBody,_tmpDeeplink,_tmpImageUrl,_tmpTime,_tmpHours,_tmpMinutes,_tmpOneTime);
    return _entity;
  }
}
