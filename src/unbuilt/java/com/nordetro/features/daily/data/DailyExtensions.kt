/*
 * Daily display helpers: one maps a text-align style to an Android gravity, and the other clears
 * the button width in an author's templates.
 */
package com.nordetro.features.daily.data

import android.view.Gravity
import com.calrirex.network.features.dailies.DailyAuthor
import com.calrirex.network.features.dailies.DailyFullScreen
import java.util.Locale

fun DailyFullScreen.Text.Styles?.getGravity(): Int {
    // Matching ignores case through Locale.ROOT. A null receiver, a null textAlign or any other
    // value such as "center" takes the else branch, which evaluates left to right to
    // CENTER_HORIZONTAL or CENTER_VERTICAL.
    return when (this?.textAlign?.lowercase(Locale.ROOT)) {
        "left" -> Gravity.START or Gravity.CENTER_VERTICAL
        "right" -> Gravity.END or Gravity.CENTER_VERTICAL
        else -> Gravity.HORIZONTAL_GRAVITY_MASK and Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
    }
}

/**
 * Only the button style width is cleared. If templates or button is null, the safe calls keep it
 * null.
 */
fun DailyAuthor.enforceClientValues() = copy(
    templates = templates?.copy(
        button = button?.copy(
            styles = button!!.styles.copy(width = null)
        )
    )
)
