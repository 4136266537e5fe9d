/*
 * Turns a Shape into a Material ShapeAppearanceModel by applying one corner treatment and one
 * corner size to all four corners.
 */
package com.calrirex.configurations.data

import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel

fun Shape.toShapeAppearanceModel(): ShapeAppearanceModel = ShapeAppearanceModel.builder()
    .setAllCorners(cornerTreatment)
    .setAllCornerSizes(cornerSize)
    .build()

/**
 * Only CornerFamily.CUT gives cut corners, and any other family value falls back to rounded; each
 * read builds a new treatment.
 */
val Shape.cornerTreatment: CornerTreatment
    get() = if (cornerFamily == CornerFamily.CUT) CutCornerTreatment() else RoundedCornerTreatment()
