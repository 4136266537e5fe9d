/*
 * Stores and reads `ContactV2` rows in the `contacts_v2` table through Room, turning each
 * contact's phone and email sets into single text columns via `Converters` and back. Every public
 * method takes a `Continuation` and hands a `Callable` to `CoroutinesRoom.execute`, which runs
 * that work as a suspending call against `__db`. Inserting and deleting each open their own
 * transaction and commit only if every statement succeeds. `replaceAllContacts` runs the
 * interface's default body inside `withTransaction`, so the DAO calls it makes commit or roll back
 * together.
 */
package com.nordetro.features.contacts.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nordetro.common.db.Converters;
import com.nordetro.features.contacts.data.ContactV2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactV2Dao_Impl implements ContactV2Dao {
  private final RoomDatabase __db;

  // Reused for every insert; its SQL uses OR REPLACE, so a contact whose id already exists
  // overwrites the stored row instead of failing.
  private final EntityInsertionAdapter<ContactV2> __insertionAdapterOfContactV2;

  // One shared DELETE statement, handed out by `acquire` and returned by `release`, so each use
  // must pair the two calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteContacts;

  public ContactV2Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactV2 = new EntityInsertionAdapter<ContactV2>(__db) {
      @Override
      public String createQuery() {
        // The six placeholders follow the column order, and `bind` fills them by the same indexes
        // 1 to 6.
        return "INSERT OR REPLACE INTO `contacts_v2` (`id`,`display_name`,`given_name`,`family_name`,`phones`,`emails`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactV2 value) {
        stmt.bindLong(1, value.getId());
        // Nullable text fields get an explicit SQL NULL rather than a null passed to `bindString`.
        if (value.getDisplayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayName());
        }
        if (value.getGivenName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGivenName());
        }
        if (value.getFamilyName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFamilyName());
        }
        final String _tmp;
        // The phone set becomes one string via `Converters`; a null result is stored as NULL, and
        // `getContacts` reverses this with `toStringSet`.
        _tmp = Converters.INSTANCE.fromStringSet(value.getPhones());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.INSTANCE.fromStringSet(value.getEmails());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteContacts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contacts_v2";
        return _query;
      }
    };
  }

  @Override
  public Object insertContacts(final List<ContactV2> contacts,
      final Continuation<? super Unit> continuation) {
    // The `true` flag marks this as transactional work, and the `Callable` also opens its own
    // transaction around the batch.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds and runs the insert once for each contact in the list, all inside the same
          // transaction.
          __insertionAdapterOfContactV2.insert(contacts);
          // Marked successful only after every row is written; if `insert` throws, the `finally`
          // block ends the transaction without this mark and all rows of the batch are rolled
          // back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object replaceAllContacts(final List<ContactV2> contacts,
      final Continuation<? super Unit> continuation) {
    // Runs the interface's default `replaceAllContacts` body inside `withTransaction`, passing
    // this DAO in, so the steps it performs are applied atomically.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ContactV2Dao.DefaultImpls.replaceAllContacts(ContactV2Dao_Impl.this, contacts, __cont), continuation);
  }

  @Override
  public Object deleteContacts(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction starts and released in `finally` after it ends, so the
        // shared statement goes back even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContacts.acquire();
        __db.beginTransaction();
        try {
          // There is no WHERE clause, so every contact row is removed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteContacts.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getContacts(final Continuation<? super List<ContactV2>> continuation) {
    final String _sql = "SELECT * FROM contacts_v2 ORDER BY display_name ASC";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContactV2>>() {
      @Override
      public List<ContactV2> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; a missing column throws
          // instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
          final int _cursorIndexOfGivenName = CursorUtil.getColumnIndexOrThrow(_cursor, "given_name");
          final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "family_name");
          final int _cursorIndexOfPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "phones");
          final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
          // Sized from the row count so the list does not grow while rows are added.
          final List<ContactV2> _result = new ArrayList<ContactV2>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactV2 _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpGivenName;
            if (_cursor.isNull(_cursorIndexOfGivenName)) {
              _tmpGivenName = null;
            } else {
              _tmpGivenName = _cursor.getString(_cursorIndexOfGivenName);
            }
            final String _tmpFamilyName;
            if (_cursor.isNull(_cursorIndexOfFamilyName)) {
              _tmpFamilyName = null;
            } else {
              _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPhones)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhones);
            }
            final Set<String> _tmpPhones;
            // A NULL phones column reaches `toStringSet` as null, and the contact gets whatever
            // set that converter returns for null.
            _tmpPhones = Converters.INSTANCE.toStringSet(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEmails)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEmails);
            }
            final Set<String> _tmpEmails;
            _tmpEmails = Converters.INSTANCE.toStringSet(_tmp_1);
            // Rows arrive ordered by `display_name` ascending, and SQLite puts NULL names first;
            // for example, names NULL, "Ann" and "bob" come back in that order.
            _item = new ContactV2(_tmpId,_tmpDisplayName,_tmpGivenName,_tmpFamilyName,_tmpPhones,_tmpEmails);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if building a contact throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reports an empty list: `Converters` is reached directly through its `INSTANCE` rather than
  // declared as a required converter.
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
