/*
 * Reads and writes ApiError as a JSON object and skips unknown keys. message must be a non-null
 * string: an explicit null fails at once through unexpectedNull, while a missing key fails only
 * after the whole object is read, through missingProperty.
 */
package com.calrirex.network.features.shared

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ApiError>() {

  private val options: JsonReader.Options = JsonReader.Options.of("message", "deeplink")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "deeplink")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ApiError").append(')') }

  override fun fromJson(reader: JsonReader): ApiError {
    var message: String? = null
    var deeplink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          message = stringAdapter.fromJson(reader)
          if (message == null) {
            throw Util.unexpectedNull("message", "message", reader)
          }
        }
        // deeplink may be absent or null; either way it ends up null.
        1 -> deeplink = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiError(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        deeplink = deeplink
    )
  }

  /**
   * Both keys are always written; a null value throws, so callers needing nulls wrap this adapter
   * with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: ApiError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("deeplink")
    nullableStringAdapter.toJson(writer, value.deeplink)
    writer.endObject()
  }
}
