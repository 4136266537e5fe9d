/*
 * Turns a network MainTab plus its Styles into a BottomTab. Each color comes from a theme token
 * looked up in PrayTheme, falling back to a fixed theme color when the lookup yields null. Icons
 * prefer a local theme icon token and download from the tab's URL through Glide only otherwise;
 * that download blocks the calling thread until the image loads or fails.
 */
package com.nordetro.features.mainscreen.data

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

import androidx.appcompat.content.res.AppCompatResources

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calrirex.configurableui.ColorStateListFactory
import com.calrirex.configurableui.glide.svg.asPictureDrawable
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getColor
import com.calrirex.configurations.getIcon
import com.calrirex.network.features.authentication.MainTab
import com.nordetro.R

import kotlin.math.roundToInt

import timber.log.Timber

fun MainTab.Styles.getTextColor(): ColorStateList {
    // The inactive color is the base and the active color is given for the checked state.
    return ColorStateListFactory.createColorStateList(this.getInactiveColor(), checkedColor = this.getActiveColor())
}

fun MainTab.Styles.getBackgroundColor(): Int {
    return PrayTheme.getColor(this.backgroundColorToken) ?: PrayTheme.colors.bgPrimary
}

fun MainTab.Styles.getActiveColor(): Int {
    return PrayTheme.getColor(this.activeColorToken) ?: PrayTheme.colors.textPrimary
}

fun MainTab.Styles.getInactiveColor(): Int {
    return PrayTheme.getColor(this.inactiveColorToken) ?: PrayTheme.colors.textSecondary
}

fun MainTab.getPermissionLevel(): String? {
    // Matching ignores case, so Community and PROFILE still get their fixed levels; every other
    // name keeps the server's permissionLevel, possibly null.
    return when (this.name.lowercase()) {
        "community" -> "user_and_community_required"
        "profile" -> "user_required"
        else -> this.permissionLevel
    }
}

fun MainTab.toBottomTab(
    context: Context,
    styles: MainTab.Styles
): BottomTab {
    return BottomTab(
        id = BottomTab.createTabId(this.name),
        name = this.name,
        displayName = this.displayName,
        theme = this.overrideTheme.lowercase(),
        alertCount = this.alertCount,
        requestUrlPath = this.requestUrlPath,
        activeIcon = this.activeIconToken?.let { getLocalIcon(it, context) } ?: this.activeIcon?.let { loadIcon(it, context) },
        inactiveIcon = this.inactiveIconToken?.let { getLocalIcon(it, context) } ?: this.inactiveIcon?.let { loadIcon(it, context) },
        permissionLevel = this.getPermissionLevel(),
        textColor = styles.getTextColor(),
        backgroundColor = styles.getBackgroundColor(),
        badgeCountKeys = this.badgeCountKeys
    )
}

private fun getLocalIcon(token: String, context: Context): Drawable? {
    val icon = PrayTheme.getIcon(token)
    return icon?.let {
        AppCompatResources.getDrawable(context, it.resourceId)
    }
}

// Fetches the icon synchronously; returns null if loading fails.
private fun loadIcon(
    url: String,
    context: Context,
    iconSize: Float = context.resources.getDimension(R.dimen.bottom_tab_icon_size)
): Drawable? = try {
    // The suffix check ignores case, so icon.SVG also decodes as a picture sized to the tab icon
    // dimension; other formats load at Glide's default size.
    if (url.lowercase().endsWith(".svg")) {
        Glide.with(context)
            .asPictureDrawable()
            .load(url)
            .override(iconSize.roundToInt())
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .submit()
            .get()
    } else {
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .submit()
            .get()
    }
} catch (e: Exception) {
    Timber.w(e)
    null
}
