/*
 * Converts between the Room Contact entity and ContactModel.Contact by unwrapping or rewrapping
 * the phone and email strings.
 */
package com.nordetro.features.contacts.data

fun Contact.toContactModel() : ContactModel.Contact {
    return ContactModel.Contact(
        id,
        contactId,
        name,
        thumbnail,
        phone?.number,
        email?.address,
        prayUserId
    )
}

fun ContactModel.Contact.toContact() : Contact {
    // Calls the full primary constructor, so both phone and email survive even when both are set.
    return Contact(
        id,
        contactId,
        name,
        thumbnail,
        phone?.toPhoneNumber(),
        email?.toEmailAddress(),
        prayUserId
    )
}
