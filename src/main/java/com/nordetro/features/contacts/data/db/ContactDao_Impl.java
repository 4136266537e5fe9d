package com.nordetro.features.contacts.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nordetro.features.contacts.data.Contact;
import com.nordetro.features.contacts.data.ContactUpdate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDao_Impl implements ContactDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Contact> __insertionAdapterOfContact;

  private final EntityDeletionOrUpdateAdapter<ContactUpdate> __updateAdapterOfContactUpdateAsContact;

  private final SharedSQLiteStatement __preparedStmtOfDeleteContacts;

  public ContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContact = new EntityInsertionAdapter<Contact>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT fails the statement on an existing id; replaceAllContacts clears the table
        // first.
        return "INSERT OR ABORT INTO `contacts` (`id`,`contact_id`,`name`,`thumbnail`,`phone_number`,`email_address`,`pray_user_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contact value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getContactId());
        stmt.bindString(3, value.getName());
        if (value.getThumbnail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThumbnail());
        }
        // The phone and the email are embedded: each is one column, NULL when the contact has
        // none.
        final Contact.PhoneNumber _tmpPhone = value.getPhone();
        if (_tmpPhone != null) {
          stmt.bindString(5, _tmpPhone.getNumber());
        } else {
          stmt.bindNull(5);
        }
        final Contact.EmailAddress _tmpEmail = value.getEmail();
        if (_tmpEmail != null) {
          stmt.bindString(6, _tmpEmail.getAddress());
        } else {
          stmt.bindNull(6);
        }
        if (value.getPrayUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrayUserId());
        }
      }
    };
    this.__updateAdapterOfContactUpdateAsContact = new EntityDeletionOrUpdateAdapter<ContactUpdate>(__db) {
      @Override
      public String createQuery() {
        // Only the columns ContactUpdate holds are written; the row is matched by its id.
        return "UPDATE OR ABORT `contacts` SET `id` = ?,`pray_user_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactUpdate value) {
        stmt.bindLong(1, value.getId());
        if (value.getPrayUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrayUserId());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfDeleteContacts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contacts";
        return _query;
      }
    };
  }

  @Override
  public Object insertContacts(final List<Contact> contacts,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfContact.insert(contacts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateContacts(final List<ContactUpdate> contactUpdates,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfContactUpdateAsContact.handleMultiple(contactUpdates);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object replaceAllContacts(final List<Contact> contacts,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ContactDao.DefaultImpls.replaceAllContacts(ContactDao_Impl.this, contacts, __cont), continuation);
  }

  @Override
  public Object deleteContacts(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContacts.acquire();
        __db.beginTransaction();
        try {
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
  public Object getContacts(final Continuation<? super List<Contact>> continuation) {
    final String _sql = "SELECT * FROM contacts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Contact>>() {
      @Override
      public List<Contact> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "email_address");
          final int _cursorIndexOfPrayUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "pray_user_id");
          final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Contact _item;
            _item = __entityCursorConverter(_cursor, _cursorIndexOfId, _cursorIndexOfContactId, _cursorIndexOfName, _cursorIndexOfThumbnail, _cursorIndexOfNumber, _cursorIndexOfAddress, _cursorIndexOfPrayUserId);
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
  public LiveData<List<Contact>> getContactsAsLiveData() {
    final String _sql = "SELECT * FROM contacts ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"contacts"}, false, new Callable<List<Contact>>() {
      @Override
      public List<Contact> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "email_address");
          final int _cursorIndexOfPrayUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "pray_user_id");
          final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Contact _item;
            _item = __entityCursorConverter(_cursor, _cursorIndexOfId, _cursorIndexOfContactId, _cursorIndexOfName, _cursorIndexOfThumbnail, _cursorIndexOfNumber, _cursorIndexOfAddress, _cursorIndexOfPrayUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Contact>> getContactsAsLiveData(final String searchQuery) {
    final String _sql = "SELECT * FROM contacts WHERE name LIKE ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, searchQuery);
    return __db.getInvalidationTracker().createLiveData(new String[] {"contacts"}, false, new Callable<List<Contact>>() {
      @Override
      public List<Contact> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "email_address");
          final int _cursorIndexOfPrayUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "pray_user_id");
          final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Contact _item;
            _item = __entityCursorConverter(_cursor, _cursorIndexOfId, _cursorIndexOfContactId, _cursorIndexOfName, _cursorIndexOfThumbnail, _cursorIndexOfNumber, _cursorIndexOfAddress, _cursorIndexOfPrayUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Reads one contacts row at the cursor's position. An embedded phone or email is null when its
   * column is NULL.
   */
  private Contact __entityCursorConverter(final Cursor _cursor,
      final int _cursorIndexOfId,
      final int _cursorIndexOfContactId,
      final int _cursorIndexOfName,
      final int _cursorIndexOfThumbnail,
      final int _cursorIndexOfNumber,
      final int _cursorIndexOfAddress,
      final int _cursorIndexOfPrayUserId) {
    final Contact _entity;
    final long _tmpId;
    _tmpId = _cursor.getLong(_cursorIndexOfId);
    final long _tmpContactId;
    _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
    final String _tmpName;
    _tmpName = _cursor.getString(_cursorIndexOfName);
    final String _tmpThumbnail;
    if (_cursor.isNull(_cursorIndexOfThumbnail)) {
      _tmpThumbnail = null;
    } else {
      _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
    }
    final String _tmpPrayUserId;
    if (_cursor.isNull(_cursorIndexOfPrayUserId)) {
      _tmpPrayUserId = null;
    } else {
      _tmpPrayUserId = _cursor.getString(_cursorIndexOfPrayUserId);
    }
    final Contact.PhoneNumber _tmpPhone;
    if (!(_cursor.isNull(_cursorIndexOfNumber))) {
      final String _tmpNumber;
      _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
      _tmpPhone = new Contact.PhoneNumber(_tmpNumber);
    } else {
      _tmpPhone = null;
    }
    final Contact.EmailAddress _tmpEmail;
    if (!(_cursor.isNull(_cursorIndexOfAddress))) {
      final String _tmpAddress;
      _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
      _tmpEmail = new Contact.EmailAddress(_tmpAddress);
    } else {
      _tmpEmail = null;
    }
    _entity = new Contact(_tmpId,_tmpContactId,_tmpName,_tmpThumbnail,_tmpPhone,_tmpEmail,_tmpPrayUserId);
    return _entity;
  }
}
