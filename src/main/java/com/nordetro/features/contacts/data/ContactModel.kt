/*
 * Sealed row type for a contact list in which contact entries carry their own id and the two
 * header objects keep a null id.
 */
package com.nordetro.features.contacts.data

sealed class ContactModel(open val id: Long? = null) {
    data class Contact(
        override val id: Long,
        val contactId: Long,
        val name: String,
        val thumbnail: String?,
        val phone: String?,
        val email: String?,
        val prayUserId: String?
    ) : ContactModel(id) {
        /**
         * True whenever a pray user id is linked.
         */
        val existsInPray: Boolean get() = prayUserId != null
    }
    object HeaderSuggested : ContactModel()
    object HeaderInvite : ContactModel()
}
