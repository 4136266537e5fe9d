/*
 * Builds a ButtonRow from a button list and derives the flexbox settings for the row from the
 * buttons' positions. toButtonRow can override every button's position. justifyContent and
 * wrapContent turn a row into the values that the templatesList binding adapter takes.
 * forceButtonsLeft and forceButtonsRight return copies with all positions rewritten.
 */
package com.calrirex.templates.buttonrow

import androidx.annotation.DimenRes
import com.google.android.flexbox.JustifyContent as FlexJustifyContent
import com.calrirex.network.features.templates.Button
import com.calrirex.network.features.templates.ButtonRow
import com.calrirex.templates.R

@JvmOverloads
fun List<Button>?.toButtonRow(
    @DimenRes dividerSize: Int? = null,
    positionForEveryButton: String? = null,
): ButtonRow {
    // With no position given, the list is used as is. With a position but a null list, the map
    // yields null and the elvis falls back to that same null.
    val buttonsWithNewPosition = positionForEveryButton?.let { alignment ->
        this?.map { button ->
            button.copy(styles = button.styles.copy(position = alignment))
        }
    } ?: this
    return ButtonRow(
        buttons = buttonsWithNewPosition,
        dividerSize = dividerSize ?: R.dimen.space_none
    )
}

@FlexJustifyContent
val ButtonRow?.justifyContent: Int
    get() {
        val buttons = this?.buttons
        // Null buttons give SPACE_BETWEEN. A single button also does, since both aligned cases
        // need two or more. Two buttons both in the left-aligned set give FLEX_START, and a mix of
        // positions gives SPACE_BETWEEN.
        return when {
            buttons == null -> FlexJustifyContent.SPACE_BETWEEN
            buttons.size > 1 && buttons.all { button ->
                button.styles.position in Button.Styles.POSITIONS_LEFT_ALIGNED
            } -> FlexJustifyContent.FLEX_START
            buttons.size > 1 && buttons.all { button ->
                button.styles.position in Button.Styles.POSITIONS_RIGHT_ALIGNED
            } -> FlexJustifyContent.FLEX_END
            else -> FlexJustifyContent.SPACE_BETWEEN
        }
    }

/**
 * True only for two or more buttons; a null row, a null list or one button gives false.
 */
val ButtonRow?.wrapContent: Boolean
    get() = this?.buttons?.size?.let { it > 1 } ?: false

fun ButtonRow?.forceButtonsLeft(): ButtonRow? = this?.let { row ->
    val buttons = row.buttons
    // Null lists and rows of zero or one button come back as the same instance.
    if (buttons != null && buttons.size > 1) {
        row.copy(
            buttons = buttons.map { button ->
                button.copy(
                    styles = button.styles.copy(
                        position = "left"
                    )
                )
            }
        )
    } else {
        row
    }
}

fun ButtonRow?.forceButtonsRight(): ButtonRow? = this?.let { row ->
    val buttons = row.buttons
    // Same rule as forceButtonsLeft, with "right" as the position.
    if (buttons != null && buttons.size > 1) {
        row.copy(
            buttons = buttons.map { button ->
                button.copy(
                    styles = button.styles.copy(
                        position = "right"
                    )
                )
            }
        )
    } else {
        row
    }
}
