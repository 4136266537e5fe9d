/*
 * Holds an optional spacing name for each side of a box, with every side defaulting to null; the
 * annotation asks Moshi for a dedicated JSON adapter.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Space(
  val left: String? = null,
  val top: String? = null,
  val right: String? = null,
  val bottom: String? = null
) {
  /**
   * Known spacing names; the fields accept any string, so these values are not enforced.
   */
  companion object {
    const val NONE = "none"
    const val MINUSCULE = "minuscule"
    const val TINY = "tiny"
    const val SMALL = "small"
    const val MEDIUM = "medium"
    const val LARGE = "large"
    const val HUGE = "huge"
    const val SMALL_TO_MEDIUM = "small_to_medium"
    const val MEDIUM_TO_LARGE = "medium_to_large"
    const val LARGE_TO_HUGE = "large_to_huge"
  }
}
