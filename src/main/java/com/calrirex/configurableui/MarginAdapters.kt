/*
 * Binding adapters that take a pixel value as a Float, round it to whole pixels and write it into
 * the view's margin layout params. They return those params, or null when the view's layoutParams
 * are not MarginLayoutParams and nothing is changed.
 */
package com.calrirex.configurableui

import android.view.View
import android.view.ViewGroup.MarginLayoutParams

import androidx.databinding.BindingAdapter

import kotlin.math.roundToInt

@BindingAdapter("android:layout_marginTop")
fun View.setMarginTop(marginPx: Float): MarginLayoutParams? =
    (layoutParams as? MarginLayoutParams)?.apply {
        // roundToInt rounds to the nearest Int, so 7.6f gives 8 and -0.4f gives 0; a NaN value
        // throws IllegalArgumentException.
        topMargin = marginPx.roundToInt()
    }

@BindingAdapter("android:layout_marginBottom")
fun View.setMarginBottom(marginPx: Float): MarginLayoutParams? =
    (layoutParams as? MarginLayoutParams)?.apply {
        bottomMargin = marginPx.roundToInt()
    }

@BindingAdapter("android:layout_marginStart")
fun View.setMarginStart(marginPx: Float): MarginLayoutParams? =
    (layoutParams as? MarginLayoutParams)?.apply {
        // The start margin is written to leftMargin.
        leftMargin = marginPx.roundToInt()
    }

@BindingAdapter("android:layout_marginEnd")
fun View.setMarginEnd(marginPx: Float): MarginLayoutParams? =
    (layoutParams as? MarginLayoutParams)?.apply {
        // The end margin is written to rightMargin.
        rightMargin = marginPx.roundToInt()
    }
