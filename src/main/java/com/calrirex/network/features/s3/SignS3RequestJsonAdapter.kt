/*
 * Reads and writes SignS3Request as a JSON object with keys type, filetype and filename, all
 * through one shared nullable String adapter. fromJson walks the object once and assigns each
 * value by the index selectName returns. Absent keys stay null, and unknown keys have both name
 * and value skipped. toJson always writes the three keys in that order and throws on a null
 * request unless the adapter is wrapped with nullSafe.
 */
package com.calrirex.network.features.s3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignS3RequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignS3Request>() {
  /**
   * Positions matter: selectName returns 0, 1 or 2 by this order, and the when branches in
   * fromJson rely on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "filetype",
      "filename")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "requestType")

  /**
   * 35 is exact: 21 characters of GeneratedJsonAdapter( plus 13 of SignS3Request plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SignS3Request").append(')') }

  override fun fromJson(reader: JsonReader): SignS3Request {
    var requestType: String? = null
    var contentType: String? = null
    var fileName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> requestType = nullableStringAdapter.fromJson(reader)

        1 -> contentType = nullableStringAdapter.fromJson(reader)

        2 -> fileName = nullableStringAdapter.fromJson(reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SignS3Request(
        requestType = requestType,
        contentType = contentType,
        fileName = fileName
    )
  }

  override fun toJson(writer: JsonWriter, value_: SignS3Request?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.requestType)
    writer.name("filetype")
    nullableStringAdapter.toJson(writer, value_.contentType)
    writer.name("filename")
    nullableStringAdapter.toJson(writer, value_.fileName)
    writer.endObject()
  }
}
