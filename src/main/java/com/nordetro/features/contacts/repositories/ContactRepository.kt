/*
 * Contract for contact data: one action that starts syncing, and observers that return contact
 * lists, optionally filtered by a search string.
 */
package com.nordetro.features.contacts.repositories

import androidx.lifecycle.LiveData
import com.nordetro.common.repositories.BaseRepository
import com.nordetro.features.contacts.data.Contact

internal interface ContactRepository : BaseRepository {

    // Actions
    fun syncContacts()

    // Observers
    fun getContacts(): LiveData<List<Contact>>

    fun getContacts(searchQuery: String): LiveData<List<Contact>>
}
