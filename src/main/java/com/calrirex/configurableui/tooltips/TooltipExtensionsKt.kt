/*
 * Shows a configurable tooltip anchored to a view, using the Balloon library. showTooltip builds a
 * content view from a Tooltip through createTooltipView and sets up a Balloon with its colours,
 * arrow and corners. It then hands the balloon to show, which waits for a posted frame. There, the
 * anchor's screen centre is compared with half the display height to pick a side, and nothing is
 * shown if the hosting Activity is finishing or cannot be found.
 */
@file:JvmName("TooltipExtensionsKt")

package com.calrirex.configurableui.tooltips

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.LifecycleOwner

import com.calrirex.configurableui.R
import com.calrirex.configurableui.parseColor
import com.calrirex.configurations.px
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getColor
import com.calrirex.configurations.bindings.setTextColor
import com.calrirex.configurations.bindings.setTextStyle
import com.calrirex.network.features.templates.Tooltip
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon

import timber.log.Timber

fun View.showTooltip(
    tooltip: Tooltip,
    lifecycleOwner: LifecycleOwner? = null
) {
    Timber.d("showTooltip(): tooltip = $tooltip")
    val view = createTooltipView(context, tooltip)
    // Background and arrow share one resolved colour so the arrow matches the bubble. The
    // preference name keys Balloon's stored show tracking by tooltip id, and a null lifecycle
    // owner leaves the balloon unbound from any lifecycle.
    val balloon = Balloon.Builder(context)
        .setLifecycleOwner(lifecycleOwner)
        .setCornerRadiusResource(R.dimen.corner_radius_small)
        .setLayout(view)
        .setFocusable(false)
        .setDismissWhenClicked(true)
        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        .setPreferenceName(tooltip.id)
        .setBackgroundColor(tooltip.backgroundColor)
        .setArrowColor(tooltip.backgroundColor)
        .setArrowDrawable(AppCompatResources.getDrawable(context, R.drawable.tooltip_tip))
        .setArrowSize(28.px)
        .build()
    show(balloon)
}

private fun createTooltipView(context: Context, tooltip: Tooltip): View {
    // The title falls back to the tooltip-level text colour, not a title colour. The title is
    // hidden when its text is null or empty, the subtitle always stays visible, and the confirm
    // button is hidden when confirmText is null or empty.
    val alert = context.inflate(R.layout.tooltip).apply {
        findViewById<TextView>(R.id.title).run {
            val title = tooltip.title
            title?.styles?.textColorToken?.let { setTextColor(it) }
                ?: setTextColor(tooltip.textColor)
            setTextStyle(title?.styles?.fontStyleToken)
            text = title?.text
            gravity = tooltip.textGravity
            visibility = if (title?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        findViewById<TextView>(R.id.subtitle).run {
            tooltip.styles.textColorToken?.let { setTextColor(it) }
                ?: setTextColor(tooltip.textColor)
            setTextStyle(tooltip.styles.fontStyleToken)
            text = tooltip.text
            gravity = tooltip.textGravity
        }
        findViewById<TextView>(R.id.confirm_button).run {
            tooltip.styles.textColorToken?.let { setTextColor(it) }
                ?: setTextColor(tooltip.textColor)
            text = tooltip.confirmText
            gravity = tooltip.textGravity
            visibility = if (tooltip.confirmText.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
    return alert
}

private fun Context.inflate(@LayoutRes layoutRes: Int): View {
    // Inflates without a parent, so no root layout params apply; Balloon hosts the view itself.
    return LayoutInflater.from(this).inflate(layoutRes, null, false)
}

@Suppress("NAME_SHADOWING")
private fun View.show(
    balloon: Balloon
) {
    // Posting defers the work until after layout, so the measured size and screen location are
    // set. Example: a centre at y 350 on a 2000 pixel display shows the balloon below, since 350 <
    // 1000.
    post {
        if (isActivityFinishing)
            return@post
        val viewCenterLocation = this.viewCenterLocation
        val showDown = viewCenterLocation.y < screenHeightPixels / 2
        if (showDown) {
            balloon.showAlignBottom(this)
        } else {
            balloon.showAlignTop(this)
        }
    }
}

/**
 * Unwraps ContextWrapper layers until an Activity is reached; if none is found the result is true,
 * so no tooltip is shown.
 */
private val View.isActivityFinishing: Boolean
    get() {
        var context = context
        while (context is ContextWrapper && context !is Activity) {
            context = context.baseContext
        }
        val activity: Activity? = context as? Activity
        return activity?.isFinishing ?: true
    }

private val View.viewCenterLocation: Point
    get() {
        val location = IntArray(2)
        getLocationOnScreen(location)
        val viewCenterX = location[0] + measuredWidth / 2
        val viewCenterY = location[1] + measuredHeight / 2
        return Point(viewCenterX, viewCenterY)
    }

private val Tooltip.textColor: Int
    get() = styles.color.parseColor(Color.WHITE)

private val View.screenHeightPixels: Int
    get() = context.resources.displayMetrics.heightPixels

/**
 * Only the exact strings "left" and "right" pick a side; any other value, null included, centres
 * the text both ways.
 */
private val Tooltip.textGravity: Int
    get() = when (styles.textAlign) {
        "left" -> Gravity.START or Gravity.CENTER_VERTICAL
        "right" -> Gravity.END or Gravity.CENTER_VERTICAL
        else -> Gravity.CENTER
    }

private val Tooltip.backgroundColor: Int
    get() {
        // A theme colour token wins; the literal backgroundColor string is parsed only when the
        // token lookup yields null.
        val backgroundColor =
            styles.backgroundColorToken?.let { PrayTheme.getColor(it) }
        return backgroundColor
            ?: styles.backgroundColor.parseColor()
    }
