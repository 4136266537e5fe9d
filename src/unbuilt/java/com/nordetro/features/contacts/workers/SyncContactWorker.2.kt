package com.nordetro.features.contacts.workers

import com.github.tamir7.contacts.Contact as ResultContact
import com.calrirex.network.features.contacts.VerifyContactRequest.ContactDetails
import com.calrirex.network.features.contacts.VerifyContactResponse.VerificationDetails
import com.nordetro.features.contacts.data.Contact
import com.nordetro.features.contacts.data.ContactUpdate
import com.nordetro.features.contacts.data.toEmailAddress
import com.nordetro.features.contacts.data.toPhoneNumber
import java.util.Objects

fun List<VerificationDetails>.toContactUpdates(): List<ContactUpdate> {
    // contactId must be a numeric string, or toLong throws.
    return map { ContactUpdate(id = it.contactId.toLong(), prayUserId = it.prayUserId) }
}

/**
 * The value is the phone number when present, otherwise the email address, and null if neither is
 * set.
 */
fun List<Contact>.toContactDetails(): List<ContactDetails> {
    return map {
        ContactDetails(id = it.id.toString(), type = it.type, value = it.phone?.number ?: it.email?.address)
    }
}

/**
 * Each number or email becomes its own entry, so one address-book contact can yield several. The
 * prayUserId already known for a derived id carries over from the previous set.
 */
fun List<ResultContact>.mergeWith(contacts: Set<Contact>?): Set<Contact> {
    val contactsMap = contacts?.associateBy { it.id }
    return map { contact ->
        val phoneNumbers = contact.phoneNumbers.mapNotNull { it.normalizedNumber }.map {
            // The id is a hash of the normalized number with the contact id, so the same number
            // under the same contact maps to the same id on every run. Numbers without a
            // normalized form are dropped.
            Objects.hash(it, contact.id).toLong() to it
        }.map { (hashIdWithNumber, number) ->
            Contact(
                id = hashIdWithNumber,
                contactId = contact.id,
                name = contact.displayName,
                photoUri = contact.photoUri,
                phone = number.toPhoneNumber(),
                prayUserId = contactsMap?.get(hashIdWithNumber)?.prayUserId
            )
        }

        // Emails with no address are dropped; their ids are hashed the same way as numbers.
        val emailIds = contact.emails.mapNotNull { it.address }.map {
            Objects.hash(it, contact.id).toLong() to it
        }.map { (hashIdWithEmail, email) ->
            Contact(
                id = hashIdWithEmail,
                contactId = contact.id,
                name = contact.displayName,
                photoUri = contact.photoUri,
                email = email.toEmailAddress(),
                prayUserId = contactsMap?.get(hashIdWithEmail)?.prayUserId
            )
        }

        phoneNumbers + emailIds
    }.flatten()
        .sortedBy { it.name }
        .toSet()
}
