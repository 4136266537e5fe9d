/*
 * Converts Refresh to and from JSON objects whose keys interval and path are both required.
 * fromJson accepts the keys in any order, skips unknown ones and keeps the last value when a key
 * repeats. A JSON null fails at once with unexpectedNull, while a key missing from the whole
 * object fails only after endObject, with missingProperty. toJson writes both keys in a fixed
 * order and rejects a null Refresh.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshJsonAdapter(moshi: Moshi) : JsonAdapter<Refresh>() {
  private val options: JsonReader.Options = JsonReader.Options.of("interval", "path")


  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "intervalSeconds")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestUrlPath")


  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Refresh").append(')') }

  override fun fromJson(reader: JsonReader): Refresh {
    var intervalSeconds: Long? = null
    var requestUrlPath: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          intervalSeconds = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("intervalSeconds", "interval", reader)
        }
        1 -> {
          requestUrlPath = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("requestUrlPath", "path", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The absence checks happen here rather than in the loop, because a key can only be known to
    // be missing once the whole object has been read.
    return Refresh(
        intervalSeconds = intervalSeconds ?: throw Util.missingProperty("intervalSeconds", "interval", reader),
        requestUrlPath = requestUrlPath ?: throw Util.missingProperty("requestUrlPath", "path", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Refresh?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("interval")
    longAdapter.toJson(writer, value_.intervalSeconds)
    writer.name("path")
    stringAdapter.toJson(writer, value_.requestUrlPath)
    writer.endObject()
  }
}
