/*
 * Converts ShareLinkRequest to and from JSON with Moshi, mapping object_id to objectId and object
 * to objectType. One nullable-string adapter serves both fields, and fromJson starts both at null,
 * so an absent key stays null.
 */
package com.calrirex.network.features.share

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShareLinkRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ShareLinkRequest>() {

  /**
   * This order sets the selectName indices used in fromJson: 0 for object_id and 1 for object.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("object_id", "object")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "objectId")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ShareLinkRequest").append(')') }

  override fun fromJson(reader: JsonReader): ShareLinkRequest {
    var objectId: String? = null
    var objectType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> objectId = nullableStringAdapter.fromJson(reader)
        1 -> objectType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShareLinkRequest(
        objectId = objectId,
        objectType = objectType
    )
  }

  /**
   * A null request is rejected; callers that need null must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ShareLinkRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("object_id")
    nullableStringAdapter.toJson(writer, value_.objectId)
    writer.name("object")
    nullableStringAdapter.toJson(writer, value_.objectType)
    writer.endObject()
  }
}
