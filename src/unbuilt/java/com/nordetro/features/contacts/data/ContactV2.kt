package com.nordetro.features.contacts.data

import com.squareup.moshi.Json

/**
 * The adapter writes givenName as "first_name" and omits displayName, so JSON field names come
 * from ContactV2JsonAdapter, not these properties.
 */
data class ContactV2(
    val id: Long,
    val displayName: String,
    val givenName: String,
    val familyName: String?,
    @Json(name = "phones") val phones: Set<String>?,
    val emails: Set<String>?,
    val deleted: Boolean = false
)
