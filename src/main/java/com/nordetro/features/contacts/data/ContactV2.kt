/*
 * Holds one contact as a row of the contacts_v2 table, keyed by id, and is the value
 * ContactV2JsonAdapter writes out.
 */
package com.nordetro.features.contacts.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json

@Entity(tableName = "contacts_v2")
data class ContactV2 @JvmOverloads constructor(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "display_name") val displayName: String,
    @ColumnInfo(name = "given_name") val givenName: String,
    @ColumnInfo(name = "family_name") val familyName: String?,
    @Json(name = "phones") val phones: Set<String>?,
    val emails: Set<String>?,
    @Ignore val deleted: Boolean = false
)
