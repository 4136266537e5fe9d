/*
 * Converts between JSON objects and Video.Styles values with Moshi, reading aspect_ratio,
 * has_margins and corner_radius_token through adapters fetched from the Moshi instance. fromJson
 * clears one mask bit for each field it sees and calls the primary constructor only when all three
 * arrived. Otherwise it calls the cached defaults constructor so that missing fields get their
 * Kotlin defaults.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Video_StylesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Video.Styles>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "aspect_ratio",
      "has_margins",
      "corner_radius_token",
  )

  /**
   * The boxed Float type lets aspectRatio hold null, both for a JSON null and for an absent field.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "aspectRatio")

  private val nullableSidesWithSpaceAdapter: JsonAdapter<SidesWithSpace?> =
      moshi.adapter(SidesWithSpace::class.java, emptySet(), "hasMargins")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "cornerRadiusToken")

  /**
   * Cached after the first reflective lookup and reused by later calls.
   */
  @Volatile
  private var constructorRef: Constructor<Video.Styles>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Video.Styles)"

  /**
   * All three fields accept JSON null; an explicit null clears its bit and is passed as null,
   * while an absent field keeps its bit set and receives its default.
   */
  override fun fromJson(reader: JsonReader): Video.Styles {
    // Each cleared bit marks a constructor parameter that was present in the JSON
    var mask0 = -1
    var aspectRatio: Float? = null
    var hasMargins: SidesWithSpace? = null
    var cornerRadiusToken: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          aspectRatio = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          hasMargins = nullableSidesWithSpaceAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          cornerRadiusToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 2 gives 0xfffffff8; with only aspect_ratio present, mask0 is 0xfffffffe
    // and the defaults constructor supplies the other two.
    if (mask0 == 0xfffffff8.toInt()) {
      // Every defaulted parameter was present, so the primary constructor is enough
      return Video.Styles(
          aspectRatio,
          hasMargins,
          cornerRadiusToken
      )
    } else {
      // The parameter types must match Video.Styles exactly, followed by the Int mask and the
      // marker type, or the lookup throws.
      val localConstructor: Constructor<Video.Styles> = this.constructorRef
          ?: Video.Styles::class.java.getDeclaredConstructor(
              Float::class.javaObjectType,
              SidesWithSpace::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      return localConstructor.newInstance(
          aspectRatio,
          hasMargins,
          cornerRadiusToken,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all three properties even when they are null; a null Styles value itself is refused.
   */
  override fun toJson(writer: JsonWriter, value: Video.Styles?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("aspect_ratio")
    nullableFloatAdapter.toJson(writer, value.aspectRatio)
    writer.name("has_margins")
    nullableSidesWithSpaceAdapter.toJson(writer, value.hasMargins)
    writer.name("corner_radius_token")
    nullableStringAdapter.toJson(writer, value.cornerRadiusToken)
    writer.endObject()
  }
}
