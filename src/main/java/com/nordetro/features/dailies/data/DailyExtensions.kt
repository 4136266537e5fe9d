package com.nordetro.features.dailies.data

import android.view.Gravity
import com.calrirex.network.features.dailies.DailyAuthor
import com.calrirex.network.features.dailies.DailyFullScreen
import com.calrirex.network.features.templates.Button
import java.util.Locale

/**
 * Retrieves the gravity of the specified [com.calrirex.network.features.dailies.DailyFullScreen.Text.Styles] [Gravity]
 */
fun DailyFullScreen.Text.Styles?.getGravity(): Int {
    // Matching ignores case. Null styles, a missing textAlign, or any other value fall back to
    // centered.
    return when (this?.textAlign?.lowercase(Locale.ROOT)) {
        "left" -> Gravity.START or Gravity.CENTER_VERTICAL
        "right" -> Gravity.END or Gravity.CENTER_VERTICAL
        else -> Gravity.CENTER
    }
}

/**
 * Returns a copy whose template button has the server-provided width cleared.
 */
fun DailyAuthor.enforceClientValues(): DailyAuthor {
    // Only the button's width is cleared; every other value is kept from the server.
    return copy(
        templates = templates?.copy(
            button = button?.copy(
                styles = button!!.styles.copy(
                    width = null
                )
            )
        )
    )
}
