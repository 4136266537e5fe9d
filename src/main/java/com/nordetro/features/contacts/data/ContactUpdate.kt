/*
 * Pairs a contact id with a value for its pray_user_id column, a narrower shape than the full
 * Contact row.
 */
package com.nordetro.features.contacts.data

import androidx.room.ColumnInfo

data class ContactUpdate(
    val id: Long,
    @ColumnInfo(name = "pray_user_id") val prayUserId: String?
)
