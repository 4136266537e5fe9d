/*
 * Room entity for one stored contact entry, with phone and email kept as embedded, prefixed
 * columns and an indexed pray_user_id link. The secondary constructors build phone-only or
 * email-only rows, and getType reports which channel a row carries.
 */
package com.nordetro.features.contacts.data

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.calrirex.network.features.contacts.ContactType

@Entity(tableName = "contacts", indices = [Index(value = ["pray_user_id"])])
data class Contact(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "contact_id") val contactId: Long,
    val name: String,
    val thumbnail: String?,
    @Embedded(prefix = "phone_") val phone: PhoneNumber?,
    @Embedded(prefix = "email_") val email: EmailAddress?,
    @ColumnInfo(name = "pray_user_id") val prayUserId: String?
) {

    /**
     * Same arity as the email overload, so the overload is picked by argument type; a bare null
     * literal for phone would be ambiguous between the two.
     */
    constructor(
        id: Long,
        contactId: Long,
        name: String,
        thumbnail: String?,
        phone: PhoneNumber?,
        prayUserId: String?
    ) : this(id, contactId, name, thumbnail, phone, null, prayUserId)

    constructor(
        id: Long,
        contactId: Long,
        name: String,
        thumbnail: String?,
        email: EmailAddress?,
        prayUserId: String?
    ) : this(id, contactId, name, thumbnail, null, email, prayUserId)

    /**
     * Embedded with the phone_ prefix, so the value is stored in a phone_number column, and an
     * all-null column set reads back as a null phone.
     */
    data class PhoneNumber(val number: String)
    /**
     * Likewise stored as email_address under the email_ prefix.
     */
    data class EmailAddress(val address: String)

    /**
     * Phone takes priority, so a row with both a phone and an email returns PHONE, and a row with
     * neither returns null.
     */
    fun getType(): ContactType? {
        return when {
            phone != null -> ContactType.PHONE
            email != null -> ContactType.EMAIL
            else -> null
        }
    }
}
