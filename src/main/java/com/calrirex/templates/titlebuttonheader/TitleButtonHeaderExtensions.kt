/*
 * Null-tolerant helpers return a copy of a title forced to left alignment and one line, or of a
 * button forced to the small button font token.
 */
package com.calrirex.templates.titlebuttonheader

import com.calrirex.network.features.templates.Button
import com.calrirex.network.features.templates.Title

fun Title?.enforceClientValues(): Title? {
    return this?.copy(styles = styles.copy(textAlign = "left", maxLines = 1))
}

fun Button?.enforceClientValues(): Button? {
    return this?.copy(styles = styles.copy(fontStyleToken = "button_small"))
}
