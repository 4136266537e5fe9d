/*
 * Converts a possibly-null network Button model into values the UI layer uses: a ButtonConfig,
 * text colors, visibility, horizontal bias, and the actions and analytics parameters to fire on
 * tap. Each public conversion accepts a null Button and falls back to null fields, theme defaults,
 * GONE or a centered bias. Checkable buttons choose between regular and tapped actions and event
 * parameters from isChecked and from whether localStateConfiguration is set. Icon, height and
 * text-style tokens are resolved through PrayTheme.
 */
package com.calrirex.templates.button

import android.content.res.ColorStateList
import android.view.View
import com.calrirex.analytics.data.extendWith
import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.buttons.ButtonBackgroundStyles
import com.calrirex.configurableui.buttons.ButtonConfig
import com.calrirex.configurations.px
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getHeight
import com.calrirex.configurations.getIcon
import com.calrirex.configurations.getTextStyle
import com.calrirex.configurations.data.toColorStateList
import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.Button

fun Button.Styles.toButtonBackgroundStyles(): ButtonBackgroundStyles {
    return ButtonBackgroundStyles(backgroundColorStateList)
}

/**
 * Every value is read through safe calls, so a null Button produces a config whose Button-derived
 * fields are null and whose circular flag is false, rather than throwing. Each icon slot pairs the
 * resource id resolved from its theme token with the raw icon value, for the default, pressed and
 * tapped states.
 */
fun Button?.toButtonConfig(
    stringProcessor: StringProcessor
): ButtonConfig {
    return ButtonConfig(
        id = this?.id,
        text = ButtonConfig.Text(
            defaultText = stringProcessor.process(this?.text?.default),
            pressedText = stringProcessor.process(this?.text?.pressed),
            tappedText = stringProcessor.process(this?.text?.tapped)
        ),
        icons = ButtonConfig.Icons(
            ButtonConfig.Icons.Icon(PrayTheme.getIcon(this?.iconToken?.default)?.resourceId,
                this?.icon?.default),
            ButtonConfig.Icons.Icon(PrayTheme.getIcon(this?.iconToken?.pressed)?.resourceId,
                this?.icon?.pressed),
            ButtonConfig.Icons.Icon(PrayTheme.getIcon(this?.iconToken?.tapped)?.resourceId,
                this?.icon?.tapped)
        ),
        iconHeightToken = this?.styles?.iconHeightToken,
        accessoryIcons = ButtonConfig.Icons(
            ButtonConfig.Icons.Icon(
                PrayTheme.getIcon(this?.accessoryIconToken?.default)?.resourceId,
                this?.accessoryIcon?.default),
            ButtonConfig.Icons.Icon(
                PrayTheme.getIcon(this?.accessoryIconToken?.pressed)?.resourceId,
                this?.accessoryIcon?.pressed),
            ButtonConfig.Icons.Icon(
                PrayTheme.getIcon(this?.accessoryIconToken?.tapped)?.resourceId,
                this?.accessoryIcon?.tapped)
        ),
        pulses = ButtonConfig.Pulses(
            this?.styles?.default?.pulses,
            this?.styles?.pressed?.pulses,
            this?.styles?.tapped?.pulses,
            this?.styles?.tappedPressed?.pulses
        ),
        borders = ButtonConfig.Borders(
            this?.borderStyles?.default,
            this?.borderStyles?.pressed,
            this?.borderStyles?.tapped,
            this?.borderStyles?.tappedPressed,
            this?.borderStyles?.borderColorStateList
        ),
        borderRadius = this?.styles?.borderRadius?.px,
        buttonWidthPercentage = this?.getWidthPercentageDecimal(),
        buttonHeight = PrayTheme.getHeight(
            this?.styles?.heightToken,
            this?.styles?.height?.px
        ),
        circular = this?.styles?.circular ?: false,
        position = this?.styles?.position,
        textAlign = this?.styles?.textAlign,
        imageAlign = this?.styles?.imageAlign,
        backgroundStyles = this?.styles?.toButtonBackgroundStyles(),
        shapeAppearanceModel = this?.styles?.shapeAppearanceModel,
        heightToken = this?.styles?.heightToken
    )
}

/**
 * Falls back to the theme's tertiary text color when the button or its styles define no text color
 * state list.
 */
val Button?.textColors: ColorStateList
    get() = this?.styles?.textColorStateList ?: PrayTheme.colors.textTertiary.toColorStateList()

/**
 * The button is hidden when it is null or has nothing to show in its default state. That means
 * blank default text and no default icon, icon token, accessory icon or accessory icon token. Any
 * one of these alone makes it visible.
 */
val Button?.visibility: Int
    get() = if (this == null || (text.default.isNullOrBlank() &&
                    icon?.default.isNullOrEmpty() &&
                    iconToken?.default.isNullOrEmpty() &&
                    accessoryIcon?.default.isNullOrEmpty() &&
                    accessoryIconToken?.default.isNullOrEmpty())) {
        View.GONE
    } else {
        View.VISIBLE
    }

/**
 * A null button has no actions. Checkable buttons resolve their actions through the checked-state
 * rules in checkableActions.
 */
val Button?.actions: List<Action>?
    get() = when {
        this == null -> null
        isCheckable -> checkableActions
        else -> regularActions
    }

fun Button?.toEventParams(): Map<String, Any?>? = when {
    this == null -> null
    isCheckable -> checkableEventParams
    else -> regularEventParams
}

/**
 * A non-empty actions list takes priority. Otherwise a single action is wrapped, so an empty list
 * with action set gives listOf(action). With neither, the result is null.
 */
private val Button.regularActions: List<Action>?
    get() = when {
        actions.isNullOrEmpty().not() -> actions
        action != null -> listOf(action!!)
        else -> null
    }

/**
 * When checked without localStateConfiguration, regular actions fire. With it, tapped actions are
 * preferred. When unchecked, the preference flips: only tapped actions without
 * localStateConfiguration, and regular actions first with it.
 */
private val Button.checkableActions: List<Action>?
    get() = if (isChecked) {
        if (localStateConfiguration == null) {
            regularActions
        } else {
            tappedActions ?: regularActions
        }
    } else {
        if (localStateConfiguration == null) {
            tappedActions
        } else {
            regularActions ?: tappedActions
        }
    }

/**
 * Uses the same selection order as checkableActions, so the analytics parameters describe the same
 * state as the actions that fire.
 */
private val Button.checkableEventParams: Map<String, Any?>?
    get() = if (isChecked) {
        if (localStateConfiguration == null) {
            regularEventParams
        } else {
            tappedEventParams ?: regularEventParams
        }
    } else {
        if (localStateConfiguration == null) {
            tappedEventParams
        } else {
            regularEventParams ?: tappedEventParams
        }
    }

/**
 * The reported button_text matches the rendered case. When the text style resolved from
 * fontStyleToken is uppercase, the default text is uppercased before metricsProperties are merged
 * in through extendWith.
 */
private val Button.regularEventParams: Map<String, Any?>
    get() {
        val buttonText =
            if (PrayTheme.getTextStyle(styles.fontStyleToken)?.uppercase == true) {
                text.default?.uppercase()
            } else {
                text.default
            }
        return mapOf(
            "button_text" to buttonText
        ).extendWith(metricsProperties)
    }

/**
 * Prefers the tapped text and falls back to the default text. It also prefers the tapped metrics
 * properties and falls back to metricsProperties.
 */
private val Button.tappedEventParams: Map<String, Any?>
    get() {
        val buttonText =
            if (PrayTheme.getTextStyle(styles.fontStyleToken)?.uppercase == true) {
                (text.tapped ?: text.default)?.uppercase()
            } else {
                text.tapped ?: text.default
            }
        return mapOf(
            "button_text" to buttonText
        ).extendWith(getTappedMetricsProperties() ?: metricsProperties)
    }

/**
 * The position is lowercased before lookup. A match in the left-aligned set gives 0f and a match
 * in the right-aligned set gives 1f. Anything else, including a null button or position, centers
 * at 0.5f.
 */
val Button?.horizontalBias: Float
    get() {
        val alignment = this?.styles?.position?.lowercase()
        return when {
            Button.Styles.POSITIONS_LEFT_ALIGNED.contains(alignment) -> 0f
            Button.Styles.POSITIONS_RIGHT_ALIGNED.contains(alignment) -> 1f
            else -> 0.5f
        }
    }
