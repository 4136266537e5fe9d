package com.calrirex.network.features.menus

import android.os.Parcelable

/**
 * One row of an option menu: the text shown, the value handed back when it is picked, and the
 * name it is tracked under.
 */
interface MenuOption<T> : Parcelable {
    val title: String
    val value: T
    /**
     * Kept apart from title; QueryMenuOption defaults it to the title.
     */
    val analyticsName: String
}
