package com.nordetro.features.contacts.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.nordetro.features.contacts.data.Contact
import com.nordetro.features.contacts.data.ContactUpdate

@Dao
interface ContactDao {
  @Query("DELETE FROM contact")
  suspend fun deleteContacts()

  /**
   * Delete and insert share one transaction, so readers never see an empty table between them.
   */
  @Transaction
  suspend fun replaceAllContacts(contacts: List<Contact>) {
    deleteContacts()
    insertContacts(contacts)
  }

  @Insert
  suspend fun insertContacts(contacts: List<Contact>)

  @Update
  suspend fun updateContacts(contactUpdates: List<ContactUpdate>)

  @Query("SELECT * FROM contact")
  suspend fun getContacts(): List<Contact>

  /**
   * Unlike getContacts, this result is ordered and re-emits on table changes.
   */
  @Query("SELECT * FROM contact ORDER BY first_name ASC, middle_name ASC, last_name ASC")
  fun getContactsAsLiveData(): LiveData<List<Contact>>

  // Sort by match quality first if there is a query.
  // So any match with hits will appear before any match without hits.
  @Query("SELECT * FROM contact WHERE first_name LIKE :searchQuery ORDER BY match_quality DESC, first_name ASC, middle_name ASC, last_name ASC")
  fun getContactsAsLiveData(searchQuery: String): LiveData<List<Contact>>
}
