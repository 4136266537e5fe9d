package com.nordetro.module.home.settingsmenu.settings

/**
 * One row of the settings menu. Rows sort by [index], and two rows with the same index count as
 * the same row; [link] is set only for the server's dynamic rows.
 */
data class SettingItem(
    val index: Int,
    val title: String,
    val link: String? = null
) : Comparable<SettingItem> {

    /**
     * Orders by index alone; title and link don't count, so different rows sharing an index
     * compare as equal.
     */
    override fun compareTo(other: SettingItem): Int = index.compareTo(other.index)
}
