/*
 * Holds a content menu item's id with nullable checked and clicked flags.
 */
package com.nordetro.features.media.data

data class ContentMenuItemState(val id: String, val checked: Boolean?, val clicked: Boolean?)
