/*
 * Computes the margin and padding sizes on each side of a RowItem from its styles. Every property
 * follows the same pattern: it passes PrayTheme.getSpacing a side-specific token and a fallback.
 * The fallback is the theme's medium spacing when that side's boolean flag is true, and 0
 * otherwise. Margins read styles.hasMargins and paddings read styles.hasPaddings, and no property
 * depends on any other.
 */
package com.calrirex.templates.rowitem

import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getSpacing
import com.calrirex.network.features.templates.RowItem

/**
 * The fallback comes out as follows. If hasMargins.left is true, it is the medium spacing. If left
 * is false or null, or hasMargins itself is null, the chain yields null and the elvis turns that
 * into 0.
 */
val RowItem.marginLeft: Int
    get() {
        return PrayTheme.getSpacing(
            token = styles.hasMargins?.leftToken,
            fallback = styles.hasMargins?.left?.takeIf { it }
                ?.let {
                    PrayTheme.dimensions.spacing.medium
                } ?: 0
        )
    }

val RowItem.marginRight: Int
    get() {
        return PrayTheme.getSpacing(
            token = styles.hasMargins?.rightToken,
            fallback = styles.hasMargins?.right?.takeIf { it }
                ?.let {
                    PrayTheme.dimensions.spacing.medium
                } ?: 0
        )
    }

val RowItem.marginTop: Int
    get() {
        return PrayTheme.getSpacing(
            token = styles.hasMargins?.topToken,
            fallback = styles.hasMargins?.top?.takeIf { it }
                ?.let {
                    PrayTheme.dimensions.spacing.medium
                } ?: 0
        )
    }

val RowItem.marginBottom: Int
    get() {
        return PrayTheme.getSpacing(
            token = styles.hasMargins?.bottomToken,
            fallback = styles.hasMargins?.bottom?.takeIf { it }
                ?.let {
                    PrayTheme.dimensions.spacing.medium
                } ?: 0
        )
    }

/**
 * Paddings use the same token-plus-flag scheme, but read styles.hasPaddings, so margin and padding
 * flags are independent.
 */
val RowItem.paddingLeft: Int
    get() {
        return PrayTheme.getSpacing(
            token = styles.hasPaddings?.leftToken,
            fallback = styles.hasPaddings?.left?.takeIf { it }
                ?.let {
                    PrayTheme.dimensions.spacing.medium
                } ?: 0
        )
    }

val RowItem.paddingRight: Int
    get() {
        return PrayTheme.getSpacing(
            token = styles.hasPaddings?.rightToken,
            fallback = styles.hasPaddings?.right?.takeIf { it }
                ?.let {
                    PrayTheme.dimensions.spacing.medium
                } ?: 0
        )
    }

val RowItem.paddingTop: Int
    get() {
        return PrayTheme.getSpacing(
            token = styles.hasPaddings?.topToken,
            fallback = styles.hasPaddings?.top?.takeIf { it }
                ?.let {
                    PrayTheme.dimensions.spacing.medium
                } ?: 0
        )
    }

val RowItem.paddingBottom: Int
    get() {
        return PrayTheme.getSpacing(
            token = styles.hasPaddings?.bottomToken,
            fallback = styles.hasPaddings?.bottom?.takeIf { it }
                ?.let {
                    PrayTheme.dimensions.spacing.medium
                } ?: 0
        )
    }
