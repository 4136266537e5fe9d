package com.calrirex.templates.rowlist

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import com.calrirex.configurableui.parseColors
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.data.toDrawable
import com.calrirex.configurations.getColorList
import com.calrirex.network.features.templates.RowList

/**
 * Rowlist adapters
 */
val RowList.backgroundDrawable: Drawable?
    get() = PrayTheme.getColorList(styles.backgroundColorTokens, styles.backgroundColors.parseColors())
        ?.toDrawable(GradientDrawable.Orientation.LEFT_RIGHT)
