/*
 * Holds one bottom tab's display data, with icons and colors already resolved; its id derives from
 * the tab name.
 */
package com.nordetro.features.mainscreen.data

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

data class BottomTab(
    val id: Int,
    val name: String,
    val displayName: String?,
    val theme: String,
    val alertCount: Int?,
    val requestUrlPath: String?,
    val activeIcon: Drawable?,
    val inactiveIcon: Drawable?,
    val permissionLevel: String?,
    val textColor: ColorStateList,
    val backgroundColor: Int,
    val badgeCountKeys: List<String>?,
) {
    companion object {
        fun createTabId(tabName: String): Int {
            // Lowercasing first gives Profile and PROFILE the same id.
            return tabName.lowercase().hashCode()
        }
    }
}
