/*
 * Label, icon and background for one share choice, plus the data it shares.
 */
package com.nordetro.features.share.data

import android.graphics.drawable.Drawable
import com.nordetro.deeplinks.data.SharableData

data class ShareOption(
    val title: String,
    val iconDrawable: Drawable,
    val backgroundDrawable: Drawable,
    val sharableData: SharableData
)
