/*
 * Gives Room access to the contacts table: full replacement, bulk insert, partial updates through
 * ContactUpdate, and reads either once or as LiveData sorted by name.
 */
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
  @Query("DELETE FROM contacts")
  suspend fun deleteContacts()

  /**
   * Delete and insert share one transaction, so if the insert throws, the delete is rolled back
   * and the old rows stay.
   */
  @Transaction
  suspend fun replaceAllContacts(contacts: List<Contact>) {
    deleteContacts()
    insertContacts(contacts)
  }

  /**
   * With the default conflict strategy, a contact whose key already exists makes the insert throw.
   */
  @Insert
  suspend fun insertContacts(contacts: List<Contact>)

  @Update(entity = Contact::class)
  suspend fun updateContacts(contactUpdates: List<ContactUpdate>)

  @Query("SELECT * FROM contacts")
  suspend fun getContacts(): List<Contact>

  @Query("SELECT * FROM contacts ORDER BY name ASC")
  fun getContactsAsLiveData(): LiveData<List<Contact>>

  /**
   * searchQuery goes into LIKE as given, so callers add any % wildcards; "Ann%" matches "Anna".
   */
  @Query("SELECT * FROM contacts WHERE name LIKE :searchQuery ORDER BY name ASC")
  fun getContactsAsLiveData(searchQuery: String): LiveData<List<Contact>>
}
