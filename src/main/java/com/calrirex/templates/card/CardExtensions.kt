/*
 * Returns the card's explicit background if it has one, otherwise one built from imageUrl, and
 * null when neither exists or the card is null.
 */
package com.calrirex.templates.card

import com.calrirex.network.features.templates.Background
import com.calrirex.network.features.templates.Card

internal fun Card?.ensureBackground(): Background? = this?.background ?: this?.imageUrl?.let { Background(it) }
