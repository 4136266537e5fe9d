package com.nordetro.features.contacts.workers

import com.github.tamir7.contacts.Contact
import com.calrirex.network.features.contacts.UploadContactMetadata
import com.nordetro.features.contacts.data.ContactV2

/**
 * Entries with no normalized number or no address are left out, and duplicates within one contact
 * collapse into the sets.
 */
fun List<Contact>.toContacts(): List<ContactV2> {
    return map { contact ->
        ContactV2(
            id = contact.id,
            displayName = contact.displayName,
            firstName = contact.givenName,
            lastName = contact.familyName,
            phoneNumbers = contact.phoneNumbers.mapNotNull { it.normalizedNumber }.toSet(),
            emails = contact.emails.mapNotNull { it.address }.toSet()
        )
    }
}

/**
 * All three fields must be non-empty for the upload to go ahead.
 */
fun UploadContactMetadata.isValid(): Boolean {
    return !rsaPublicKeyEncoded.isNullOrEmpty() && !uploadUrl.isNullOrEmpty() && !resultUrl.isNullOrEmpty()
}
