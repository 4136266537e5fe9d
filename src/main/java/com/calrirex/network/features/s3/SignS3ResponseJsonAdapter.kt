/*
 * Reads and writes SignS3Response as a JSON object with keys signedRequest and url, sharing one
 * nullable String adapter for both. fromJson assigns each value by the index selectName returns,
 * leaving absent keys null and skipping unknown ones. toJson writes both keys and throws on a null
 * response unless wrapped with nullSafe.
 */
package com.calrirex.network.features.s3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignS3ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignS3Response>() {
  /**
   * Index 0 maps to requestUrl and 1 to resultUrl in fromJson, so reordering these names would
   * swap the two properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("signedRequest", "url")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "requestUrl")

  /**
   * 36 is the exact length: 21 characters of GeneratedJsonAdapter( plus 14 of SignS3Response plus
   * 1 for the parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SignS3Response").append(')') }

  override fun fromJson(reader: JsonReader): SignS3Response {
    var requestUrl: String? = null
    var resultUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> requestUrl = nullableStringAdapter.fromJson(reader)

        1 -> resultUrl = nullableStringAdapter.fromJson(reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SignS3Response(
        requestUrl = requestUrl,
        resultUrl = resultUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: SignS3Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("signedRequest")
    nullableStringAdapter.toJson(writer, value_.requestUrl)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.resultUrl)
    writer.endObject()
  }
}
