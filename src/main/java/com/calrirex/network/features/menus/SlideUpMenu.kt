package com.calrirex.network.features.menus

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A bottom sheet of actions opened by a deep link.
 */
@Parcelize
data class SlideUpMenu(
    val title: String? = null,
    val closeButtonText: String? = null,
    val options: List<SlideUpMenuOption>? = null
) : Parcelable
