package com.nordetro.features.mainscreen.ui.activities

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.MenuItem
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import com.calrirex.network.features.templates.Background
import com.nordetro.features.mainscreen.data.BottomTab
import com.nordetro.features.mainscreen.viewmodels.BottomTabsViewModel
import java.util.Locale

private fun BottomTabsViewModel.getTab(menuItem: MenuItem): BottomTab? {
    return getTab(menuItem.itemId)
}

@IdRes
private fun String.toMenuItemId(): Int {
    return BottomTab.createTabId(this)
}

/**
 * Formats as lowercase AARRGGBB hex, so opaque 0xFF336699 gives "ff336699". Locale.ROOT keeps the
 * digits ASCII whatever the device locale.
 */
@SuppressLint("DefaultLocale")
private fun @receiver:ColorInt Int.toHexColor(): String {
    return String.format(
        Locale.ROOT,
        "%02x%02x%02x%02x",
        Color.alpha(this),
        Color.red(this),
        Color.green(this),
        Color.blue(this)
    )
}

/**
 * Builds a background carrying only one style colour, taken from the tab's backgroundColor. All
 * other fields are null.
 */
private val BottomTab.background: Background
    get() {
        return Background(
            null,
            null,
            null,
            null,
            Background.Styles(
                listOf(
                    this.backgroundColor.toHexColor()
                )
            )
        )
    }
