/*
 * Pairs an interitem spacing name with an optional group Space.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpacingType(
  val interitem: String?,
  val group: Space?
)
