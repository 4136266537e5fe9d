/*
 * Reads contact lists from the local data source and hands syncing to the sync worker. dispose and
 * forceUpdate only call the base behaviour.
 */
package com.nordetro.features.contacts.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import com.nordetro.features.contacts.data.Contact
import com.nordetro.features.contacts.providers.ContactLocalDataSource
import com.nordetro.features.contacts.workers.SyncContactWorker

internal class ContactRepositoryDefault @JvmOverloads constructor(
    private val context: Context,

    private val localDataSource: ContactLocalDataSource = ContactLocalDataSource(context)

) : ContactRepository {

    override fun dispose() {
        super.dispose()
    }

    override fun forceUpdate() {
        super.forceUpdate()
    }

    override fun syncContacts() {
        // Calls the worker's one-off sync first, then its periodic sync, both with the context
        // given at construction.
        SyncContactWorker.syncContacts(context)
        SyncContactWorker.syncContactsPeriodically(context)
    }

    /**
     * Returns the local source's LiveData unchanged, so equal consecutive lists are already
     * filtered out.
     */
    override fun getContacts(): LiveData<List<Contact>> {
        return localDataSource.getContacts()
    }

    override fun getContacts(searchQuery: String): LiveData<List<Contact>> {
        return localDataSource.getContacts(searchQuery)
    }
}
