/*
 * Plain ViewModel base holding repositories: it disposes them all in onCleared and sends
 * forceUpdate to every one.
 */
package com.nordetro.common.viewmodels

import androidx.lifecycle.ViewModel
import com.nordetro.common.repositories.BaseRepository

abstract class BaseViewModel(private vararg val repositories: BaseRepository) : ViewModel() {
    override fun onCleared() {
        super.onCleared()
        repositories.forEach { it.dispose() }
    }

    fun forceUpdate() {
        repositories.forEach { it.forceUpdate() }
    }
}
