/*
 * Declares how contact lists are observed, in full or filtered, and turns a search string into a
 * wildcard pattern.
 */
package com.nordetro.features.contacts.providers

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import com.nordetro.features.contacts.data.Contact

internal interface ContactDataSource {

    fun getContacts(): LiveData<List<Contact>>

    fun getContacts(searchQuery: String): LiveData<List<Contact>>

}

@SuppressLint("DefaultLocale")
internal fun String?.sanitizeQuery() = when {
    this.isNullOrEmpty() -> "%"
    else -> "%${this.trim()}%"
}
