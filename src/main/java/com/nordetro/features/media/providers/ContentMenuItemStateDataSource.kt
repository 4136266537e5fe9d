/*
 * Contract for storing checked and clicked flags per option, where a null read means no flag has
 * been stored for that option.
 */
package com.nordetro.features.media.providers

internal interface ContentMenuItemStateDataSource {
    fun setChecked(optionId: String, checked: Boolean)
    fun isChecked(optionId: String): Boolean?

    fun setClicked(optionId: String, clicked: Boolean)
    fun isClicked(optionId: String): Boolean?
}
