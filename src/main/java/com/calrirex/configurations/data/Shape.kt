/*
 * Describes one corner shape: a corner family code and a radius, kept both as an integer and as a
 * Material CornerSize.
 */
package com.calrirex.configurations.data

import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.RelativeCornerSize
import com.calrirex.configurations.px

data class Shape(
    val cornerFamily: Int,
    val cornerRadius: Int,
    val cornerSize: CornerSize,
) {
    /**
     * A radius in 0..1 such as 0.5f becomes a relative CornerSize with integer radius 0, while 8f
     * goes through px for both fields.
     */
    constructor(cornerFamily: Int, cornerRadius: Float) : this(
        cornerFamily,
        cornerRadius.toPx(),
        cornerRadius.toCornerSize()
    )
}

// Values in 0..1 are relative sizes and have no pixel radius
private fun Float.toPx(): Int = if (this in 0f..1f) 0 else this.px

private fun Float.toCornerSize(): CornerSize =
    if (this in 0f..1f) RelativeCornerSize(this) else AbsoluteCornerSize(this.px.toFloat())
