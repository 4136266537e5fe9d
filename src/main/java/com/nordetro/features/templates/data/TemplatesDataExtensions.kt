/*
 * Turns templates content from the network into values the screen can use: status bar color and
 * icon flags, background drawables, paging data and the category of a tab. getStatusBar first
 * calls createBackgroundIfEmpty, so a page with no configured background still falls back to a
 * theme color. It then prefers the header color over the background color. Single colors come from
 * a PrayTheme token first and from a parsed raw string otherwise. Drawables likewise prefer a
 * token list over raw gradient colors.
 */
package com.nordetro.features.templates.data

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View

import androidx.paging.PagingData

import com.calrirex.configurableui.parseColor
import com.calrirex.configurableui.parseColorsForGradient
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getColor
import com.calrirex.configurations.getColorList
import com.calrirex.configurations.data.isDark
import com.calrirex.configurations.data.toDrawable
import com.calrirex.network.features.templates.Background
import com.calrirex.network.features.templates.Footer
import com.calrirex.network.features.templates.Header
import com.calrirex.network.features.templates.Tab
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.network.features.templates.TemplatesContent
import com.calrirex.templates.TemplateItemDataHolder

fun TemplatesContent.getStatusBar(defaultStatusBarColor: Int = PrayTheme.colors.prayPrimary): StatusBar {
    // Guarantees a Background object for the else branch, even when the response has none.
    val background = createBackgroundIfEmpty()
    // A color of 0 means none was configured, so the default is used instead
    val statusBarColor = if (header != null) {
        header.backgroundColor.takeIf { color -> color != 0 } ?: defaultStatusBarColor
    } else {
        background.backgroundColor.takeIf { color -> color != 0 } ?: defaultStatusBarColor
    }

    return StatusBar(
        statusBarColor = statusBarColor,
        systemUiVisibility = when {
            // An explicit page style wins over color brightness: "light" clears the flags so the
            // icons are light, and "dark" sets the light-status-bar flag so the icons are drawn
            // dark. Without either style, a dark color yields 0, giving light icons.
            pageStyles?.styles?.statusBar == "light" -> 0
            pageStyles?.styles?.statusBar == "dark" -> View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            statusBarColor.isDark -> 0
            else -> View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    )
}

/**
 * The theme token is tried first; the raw color string is parsed only when the token lookup
 * returns null.
 */
val Header?.backgroundColor: Int
    get() = PrayTheme.getColor(this?.styles?.backgroundColorToken)
        ?: this?.styles?.backgroundColor.parseColor()

val Background?.backgroundColor: Int
    get() = PrayTheme.getColor(this?.styles?.backgroundColorToken)
        ?: this?.styles?.backgroundColor.parseColor()

/**
 * Wraps a fixed list as one static page of PagingData, with each holder keyed by its item's id.
 */
fun List<TemplateItem>.toPagingData(): PagingData<TemplateItemDataHolder> =
    PagingData.from(map { TemplateItemDataHolder(it.id, it) })

fun TemplateItem.toPagingData(): PagingData<TemplateItemDataHolder> =
    listOf(this).toPagingData()

/**
 * Keeps the server background when it has any color tokens, any raw colors or an image URL.
 * Otherwise it builds one whose only token is the hex string of the theme's bgPrimary color.
 */
fun TemplatesContent.createBackgroundIfEmpty(): Background =
    if (background?.styles?.backgroundColorTokens.isNullOrEmpty().not() ||
        background?.styles?.backgroundColors.isNullOrEmpty().not() ||
        background?.imageUrl.isNullOrEmpty().not()
    ) {
        // The !! cannot throw here, because each checked condition is false when background is
        // null.
        background!!
    } else {
        Background(
            styles = Background.Styles(
                backgroundColorTokens = listOf(Integer.toHexString(PrayTheme.colors.bgPrimary))
            )
        )
    }

/**
 * Raw colors become a top-to-bottom gradient. The result is null when neither a resolvable token
 * list nor raw colors exist.
 */
val Background?.backgroundDrawable: Drawable?
    get() = PrayTheme.getColorList(this?.styles?.backgroundColorTokens)?.toDrawable()
        ?: this?.styles?.backgroundColors?.let {
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                it.parseColorsForGradient()
            )
        }

/**
 * Resolves the drawable in the same order as the Background version.
 */
val Footer?.backgroundDrawable: Drawable?
    get() = PrayTheme.getColorList(this?.styles?.backgroundColorTokens)?.toDrawable()
        ?: this?.styles?.backgroundColors?.let {
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                it.parseColorsForGradient()
            )
        }

/**
 * For example, an action url ending in "?tag=morning" gives "morning". The result is null when
 * there is no url or no tag parameter.
 */
val Tab?.category: String?
    get() = this?.action?.url?.let { Uri.parse(it) }?.getQueryParameter("tag")

/**
 * The position of the tab the server marked active; -1 when there are no tabs or none is active.
 */
val Header?.initialTabPosition: Int
    get() = this?.tabs?.indexOfFirst { it.isSelected } ?: -1

/**
 * The category of the active tab; null when no tab is active.
 */
val Header?.initialCategory: String?
    get() = this?.tabs?.getOrNull(initialTabPosition).category
