/*
 * Converts ShareLinkDetails to and from JSON with Moshi, mapping branch_link to url and
 * share_event_metrics_properties to metricsProperties. Both fields are nullable, so fromJson
 * leaves a missing key as null rather than failing, while a null ShareLinkDetails passed to toJson
 * throws. Nested values go through two adapters built once from the given Moshi instance.
 */
package com.calrirex.network.features.share

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ShareLinkDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ShareLinkDetails>() {

  /**
   * selectName returns the position in this list, so this order must match the branches in
   * fromJson: 0 is branch_link and 1 is share_event_metrics_properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("branch_link",
      "share_event_metrics_properties")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "metricsProperties")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ShareLinkDetails").append(')') }

  override fun fromJson(reader: JsonReader): ShareLinkDetails {
    var url: String? = null
    var metricsProperties: Map<String, Any?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = nullableStringAdapter.fromJson(reader)
        1 -> metricsProperties = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any key not in options, such as an extra server field, is dropped without failing the
          // parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShareLinkDetails(
        url = url,
        metricsProperties = metricsProperties
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShareLinkDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("branch_link")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("share_event_metrics_properties")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.metricsProperties)
    writer.endObject()
  }
}
