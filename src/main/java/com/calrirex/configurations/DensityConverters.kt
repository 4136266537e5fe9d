/*
 * Converts between pixels and scaled units using the system display metrics rather than a
 * context's. dp and sp divide by density (30 at density 3.0 gives 10.0); px multiplies by density
 * and rounds to the nearest pixel.
 */
@file:JvmName("DensityConverters")

package com.calrirex.configurations

import android.content.res.Resources
import android.util.DisplayMetrics
import kotlin.math.roundToInt

val Int.dp: Float
    get() = toFloat().dp

val Float.dp: Float
    get() = this / displayMetrics.density

val Int.sp: Float
    get() = toFloat().sp

val Float.sp: Float
    get() = this / displayMetrics.scaledDensity

val Int.px: Int
    get() = toFloat().px

val Float.px: Int
    get() = (this * displayMetrics.density).roundToInt()

private val displayMetrics: DisplayMetrics
    get() = Resources.getSystem().displayMetrics
