/*
 * Converts UploadContactRequest to and from JSON with Moshi. All three properties are nullable
 * with no defaults, so reading needs no bitmask: each matched key overwrites its local and unknown
 * keys are skipped. Any key left out stays null, so an empty object yields three nulls. Writing
 * emits the keys in declaration order.
 */
package com.calrirex.network.features.contacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class UploadContactRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UploadContactRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("initialization_vector",
      "secret_key", "contacts_file_url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "iv")

  /**
   * Capacity 42 matches the text length: 21 + 20 + 1 characters.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UploadContactRequest").append(')') }

  override fun fromJson(reader: JsonReader): UploadContactRequest {
    var iv: String? = null
    var secretKey: String? = null
    var resultUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index follows the options order; a repeated key keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> iv = nullableStringAdapter.fromJson(reader)
        1 -> secretKey = nullableStringAdapter.fromJson(reader)
        2 -> resultUrl = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return UploadContactRequest(
        iv = iv,
        secretKey = secretKey,
        resultUrl = resultUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: UploadContactRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("initialization_vector")
    nullableStringAdapter.toJson(writer, value_.iv)
    writer.name("secret_key")
    nullableStringAdapter.toJson(writer, value_.secretKey)
    writer.name("contacts_file_url")
    nullableStringAdapter.toJson(writer, value_.resultUrl)
    writer.endObject()
  }
}
