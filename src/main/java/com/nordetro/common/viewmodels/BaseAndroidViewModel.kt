/*
 * Base AndroidViewModel over a fixed set of repositories: it disposes each one when cleared and
 * passes forceUpdate on to all of them.
 */
package com.nordetro.common.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.nordetro.common.repositories.BaseRepository

abstract class BaseAndroidViewModel(application: Application, private vararg val repositories: BaseRepository) : AndroidViewModel(application) {
    override fun onCleared() {
        super.onCleared()
        repositories.forEach { it.dispose() }
    }

    fun forceUpdate() {
        repositories.forEach { it.forceUpdate() }
    }
}
