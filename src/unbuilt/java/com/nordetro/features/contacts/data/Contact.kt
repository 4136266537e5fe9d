package com.nordetro.features.contacts.data

import com.calrirex.network.features.contacts.ContactType

data class Contact(
    val id: Long,
    val contactId: Long,
    val name: String,
    val thumbnail: String?,
    val phone: PhoneNumber?,
    val email: EmailAddress?,
    val prayUserId: String?
) {

    /**
     * Builds a phone-only contact. Passing a bare null for the fifth argument is ambiguous between
     * the two secondary constructors.
     */
    constructor(
        id: Long,
        contactId: Long,
        name: String,
        thumbnail: String?,
        phone: PhoneNumber?,
        prayUserId: String?
    ) : this(id, contactId, name, thumbnail, phone, null, prayUserId)

    /**
     * Builds an email-only contact with no phone.
     */
    constructor(
        id: Long,
        contactId: Long,
        name: String,
        thumbnail: String?,
        email: EmailAddress?,
        prayUserId: String?
    ) : this(id, contactId, name, thumbnail, null, email, prayUserId)

    data class PhoneNumber(val number: String)
    data class EmailAddress(val address: String)

    /**
     * Phone takes precedence: a contact with both a phone and an email reports PHONE. It returns
     * null when neither is set.
     */
    fun getType(): ContactType? {
        return when {
            phone != null -> ContactType.PHONE
            email != null -> ContactType.EMAIL
            else -> null
        }
    }
}
