/*
 * Overrides server-sent styling on template titles and buttons with fixed client values, copying
 * every other field; a null receiver yields null.
 */
package com.calrirex.templates.titlebuttonheader

import com.calrirex.network.features.templates.Button
import com.calrirex.network.features.templates.Title

internal fun Title?.enforceClientValues(): Title? {
    // The title always renders as one left-aligned, non-expandable line.
    return this?.copy(
        styles = styles.copy(
            alignment = "left",
            maxLines = 1,
            isExpandable = false
        )
    )
}

internal fun Button?.enforceClientValues(): Button? {
    // Only the style name is replaced; other button style fields stay as received.
    return this?.copy(
        styles = styles.copy(
            style = "button_small"
        )
    )
}
