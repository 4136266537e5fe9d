/*
 * Serves contacts from the app database's contact DAO. Each LiveData is wrapped so that observers
 * are told only when the new list is not equal to the previous one.
 */
package com.nordetro.features.contacts.providers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import com.nordetro.common.db.AppDatabase
import com.nordetro.features.contacts.data.Contact
import com.nordetro.features.contacts.data.db.ContactDao

internal class ContactLocalDataSource(
        context: Context,
        private val contactDao: ContactDao = AppDatabase.getInstance(context).contactDao
) : ContactDataSource {

    override fun getContacts(): LiveData<List<Contact>> {
        return contactDao.getContactsAsLiveData().distinctUntilChanged()
    }

    override fun getContacts(searchQuery: String): LiveData<List<Contact>> {
        // The query is trimmed and wrapped in "%" before it reaches the DAO.
        return contactDao.getContactsAsLiveData(searchQuery.sanitizeQuery()).distinctUntilChanged()
    }
}
