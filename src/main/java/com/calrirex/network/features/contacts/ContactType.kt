/*
 * Maps contact kinds to the JSON strings "email" and "phone".
 */
package com.calrirex.network.features.contacts

import com.squareup.moshi.Json

enum class ContactType {
  @Json(name = "email") EMAIL,
  @Json(name = "phone") PHONE
}
