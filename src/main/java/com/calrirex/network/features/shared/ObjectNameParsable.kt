/*
 * Holds the JSON key constant "object" in a shared companion.
 */
package com.calrirex.network.features.shared

interface ObjectNameParsable {
  companion object {
    const val KEY_OBJECT = "object"
  }
}
