/*
 * Builds display models for a create-prayer item: a title from its text and a background, both
 * using fixed style tokens.
 */
package com.calrirex.templates.createprayer

import com.calrirex.network.features.templates.Background
import com.calrirex.network.features.templates.CreatePrayer
import com.calrirex.network.features.templates.Title

/**
 * Null when the receiver or its text is null, so callers can skip the title.
 */
internal val CreatePrayer?.title: Title?
    get() = this?.text?.let { text ->
        Title(
            text = text,
            styles = Title.Styles(
                fontStyleToken = "headline_medium",
                textColorToken = "text_primary",
            ),
        )
    }

/**
 * Ignores the receiver, so even a null item gets this same background.
 */
internal val CreatePrayer?.background: Background
    get() = Background(
        styles = Background.Styles(
            backgroundColorTokens = listOf("bg_secondary"),
        ),
    )
