/*
 * Base for storages holding one SharedPreferences; clearStorage removes every key in it
 * synchronously via commit.
 */
package com.nordetro.common.storage

import android.content.SharedPreferences

abstract class PersistentStorage(protected val prefs: SharedPreferences) {

    open fun clearStorage() {
        val editor = prefs.edit()
        editor.clear()
        editor.commit()
    }
}
