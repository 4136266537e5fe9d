/*
 * Converts SpacingType to and from a JSON object with a string interitem and a nested group
 * object. Neither field has a default, so no mask or reflective constructor is needed: a missing
 * key simply leaves the field null. The nested object is read and written by whatever adapter
 * Moshi returns for Space.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SpacingTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpacingType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("interitem", "group")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "interitem")

  private val nullableSpaceAdapter: JsonAdapter<Space?> = moshi.adapter(Space::class.java,
      emptySet(), "group")

  override fun toString(): String = "GeneratedJsonAdapter(SpacingType)"

  override fun fromJson(reader: JsonReader): SpacingType {
    var interitem: String? = null
    var group: Space? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          interitem = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          // The Space adapter parses the nested object, including skipping its unknown keys, and
          // this loop resumes after it.
          group = nullableSpaceAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return SpacingType(
        interitem = interitem,
        group = group
    )
  }

  override fun toJson(writer: JsonWriter, value_: SpacingType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("interitem")
    nullableStringAdapter.toJson(writer, value_.interitem)
    writer.name("group")
    nullableSpaceAdapter.toJson(writer, value_.group)
    writer.endObject()
  }
}
