/*
 * View model that supplies contact lists to the UI and shareable chat data. Creating it asks the
 * repository to sync contacts. Each list request maps the repository's LiveData twice: first it
 * removes the current user and duplicate accounts, then it groups the rest into headed sections.
 * The Factory passes the same three dependencies into every instance it creates.
 */
package com.nordetro.features.contacts.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.calrirex.network.features.authentication.User
import com.nordetro.common.data.Resource
import com.nordetro.common.viewmodels.BaseViewModel
import com.nordetro.deeplinks.data.SharableData
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.contacts.data.Contact
import com.nordetro.features.contacts.data.ContactModel
import com.nordetro.features.contacts.repositories.ContactRepository
import com.nordetro.features.share.repositories.ShareRepository

class ContactViewModel internal constructor(
        private val sessionManager: SessionManager,
        private val contactRepository: ContactRepository,
        private val shareRepository: ShareRepository
) : BaseViewModel(contactRepository, shareRepository) {

    /**
     * Runs once per view model instance, which outlives configuration changes, so rotation does
     * not trigger another sync.
     */
    init {
        contactRepository.syncContacts()
    }

    /**
     * Read on each emission, so a change of session is picked up the next time the contacts
     * update, and it is null when no user is available.
     */
    private val user: User?
        get() = sessionManager.currentUserIfAvailable

    /**
     * Each call builds a new LiveData chain, and the mapping functions run on the main thread for
     * every repository emission.
     */
    fun getContacts(showInvitations: Boolean = true): LiveData<List<ContactModel>> {
        return contactRepository.getContacts()
                .map(::distinctByPrayUserId)
                .map { contacts -> contacts.toContactModels(showInvitations) }
    }

    fun getContacts(searchQuery: String, showInvitations: Boolean = true): LiveData<List<ContactModel>> {
        return contactRepository.getContacts(searchQuery)
                .map(::distinctByPrayUserId)
                .map { contacts -> contacts.toContactModels(showInvitations) }
    }

    @Suppress("UsePropertyAccessSyntax")
    private fun distinctByPrayUserId(contacts: List<Contact>): List<Contact> {
        return contacts.asSequence()
                .filter { it.prayUserId != user?.id }
                .distinctBy { it.prayUserId ?: it.id }
                .toList()
    }

    fun getSharableData(): LiveData<Resource<SharableData.Contact>> = shareRepository.getSharableData(CHAT_OBJECT_TYPE)

    companion object {
        private const val CHAT_OBJECT_TYPE = "chat"
    }

    class Factory internal constructor(
            private val sessionManager: SessionManager,
            private val contactRepository: ContactRepository,
            private val shareRepository: ShareRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * This always builds a ContactViewModel whatever modelClass asks for, so the factory only
         * suits that class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ContactViewModel(sessionManager, contactRepository, shareRepository) as T
        }
    }
}
