/*
 * Converts contacts from the tamir7 contacts library into ContactV2 values, and checks whether
 * upload metadata is complete.
 */
package com.nordetro.features.contacts.workers

import com.github.tamir7.contacts.Contact
import com.calrirex.network.features.contacts.UploadContactMetadata
import com.nordetro.features.contacts.data.ContactV2

/**
 * Phone numbers with no normalized form and emails with no address are dropped, and toSet removes
 * duplicates.
 */
private fun List<Contact>.toContacts() = map {
    ContactV2(
        id = it.id,
        displayName = it.displayName,
        givenName = it.givenName,
        familyName = it.familyName,
        phoneNumbers = it.phoneNumbers.mapNotNull { it.normalizedNumber }.toSet(),
        emails = it.emails.mapNotNull { it.address }.toSet()
    )
}

/**
 * True only when the encoded RSA public key, upload URL and result URL are all non-null and
 * non-empty.
 */
private val UploadContactMetadata.isValid: Boolean
    get() = !(rsaPublicKeyEncoded.isNullOrEmpty() || uploadUrl.isNullOrEmpty() || resultUrl.isNullOrEmpty())
