/*
 * Gives Room access to the contacts_v2 table: replace all rows in one transaction, insert with
 * overwrite on key clash, and read every row ordered by display_name.
 */
package com.nordetro.features.contacts.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.nordetro.features.contacts.data.ContactV2

@Dao
interface ContactV2Dao {
  @Query("DELETE FROM contacts_v2")
  suspend fun deleteContacts()

  @Transaction
  suspend fun replaceAllContacts(contacts: List<ContactV2>) {
    deleteContacts()
    insertContacts(contacts)
  }

  /**
   * A contact whose id already exists, or a repeated id in one list, overwrites the earlier row
   * instead of failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertContacts(contacts: List<ContactV2>)

  @Query("SELECT * FROM contacts_v2 ORDER BY display_name ASC")
  suspend fun getContacts(): List<ContactV2>
}
