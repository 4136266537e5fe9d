package com.nordetro.features.contacts.data

/**
 * Pairs a contact id with its Pray user id. The Pray user id can be null.
 */
data class ContactUpdate(
    val id: Long,
    val prayUserId: String?
)
