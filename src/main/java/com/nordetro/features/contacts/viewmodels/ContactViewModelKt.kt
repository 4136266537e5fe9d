/*
 * Turns contacts into a list split into sections: a suggested header with the contacts that have
 * an account, then, if invitations are shown, an invite header with the others. Each header
 * appears only when its section has entries, so empty input gives an empty list.
 */
@file:JvmName("ContactViewModelKt")

package com.nordetro.features.contacts.viewmodels

import com.nordetro.features.contacts.data.Contact
import com.nordetro.features.contacts.data.ContactModel
import com.nordetro.features.contacts.data.toContactModel

internal fun List<Contact>.toContactModels(showInvitations: Boolean): List<ContactModel> {

    fun ContactModel.Contact.hasAccount(): Boolean {
        return existsInPray
    }

    val result = map(Contact::toContactModel)
    // The cast requires toContactModel to return ContactModel.Contact. Partition keeps the input
    // order, so [a(account), b(none), c(account)] becomes [HeaderSuggested, a, c, HeaderInvite,
    // b].
    val (existing, nonExisting) = result.partition { model ->
        (model as ContactModel.Contact).hasAccount()
    }

    return buildList<ContactModel> {
        if (existing.isNotEmpty()) {

            add(ContactModel.HeaderSuggested)
            addAll(existing)
        }
        if (showInvitations) {
            if (nonExisting.isNotEmpty()) {

                add(ContactModel.HeaderInvite)
                addAll(nonExisting)
            }
        }
    }
}
