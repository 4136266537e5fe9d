/*
 * Holds the checked and clicked flags for menu options in two independent in-memory maps keyed by
 * option id, kept for the life of the process or until cleared.
 */
package com.nordetro.features.media.providers

import timber.log.Timber

internal object ContentMenuItemStateLocalDataSource : ContentMenuItemStateDataSource {
    private val contentMenuItemCheckedStorage = mutableMapOf<String, Boolean>()
    private val contentMenuItemClickedStorage = mutableMapOf<String, Boolean>()

    /**
     * Returns null, not false, when no flag was ever stored for the option; only hits are logged.
     */
    override fun isChecked(optionId: String): Boolean? = contentMenuItemCheckedStorage[optionId]?.also { checked ->
        Timber.v("isChecked(): optionId = $optionId; checked = $checked")
    }

    override fun isClicked(optionId: String): Boolean? = contentMenuItemClickedStorage[optionId]?.also { clicked ->
        Timber.v("isClicked(): optionId = $optionId; clicked = $clicked")
    }

    override fun setChecked(optionId: String, checked: Boolean) {
        Timber.v("setChecked(): optionId = $optionId; checked = $checked")
        contentMenuItemCheckedStorage[optionId] = checked
    }

    override fun setClicked(optionId: String, clicked: Boolean) {
        Timber.v("setClicked(): optionId = $optionId; clicked = $clicked")
        contentMenuItemClickedStorage[optionId] = clicked
    }

    /**
     * Removes only the checked flag and leaves the option's clicked flag in place; removeClicked
     * likewise leaves the checked flag.
     */
    fun removeChecked(optionId: String) {
        Timber.v("removeChecked(): optionId = $optionId")
        contentMenuItemCheckedStorage.remove(optionId)
    }

    fun removeClicked(optionId: String) {
        Timber.v("removeClicked(): optionId = $optionId")
        contentMenuItemClickedStorage.remove(optionId)
    }

    /**
     * Empties both maps, so every option reads back null afterwards.
     */
    fun clear() {
        contentMenuItemCheckedStorage.clear()
        contentMenuItemClickedStorage.clear()
    }
}
