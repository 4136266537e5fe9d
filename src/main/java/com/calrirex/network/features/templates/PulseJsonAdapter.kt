/*
 * Converts Pulse objects to and from JSON objects with the keys duration, background_colors,
 * scale_x and scale_y, all of them optional and nullable. fromJson reads the keys in any order and
 * records in a bit mask which ones appeared. If all four appeared, it builds Pulse directly;
 * otherwise it uses a cached reflective constructor that fills the absent ones with Pulse's
 * declared defaults. toJson writes all four keys in a fixed order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PulseJsonAdapter(moshi: Moshi) : JsonAdapter<Pulse>() {
  /**
   * selectName returns each name's index in this list, so the when branches 0 to 3 in fromJson
   * must stay in the same order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("duration", "background_colors", "scale_x", "scale_y")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "duration")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "backgroundColors")

  /**
   * Set lazily on the first object that is missing a key; concurrent first calls may each repeat
   * the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Pulse>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Pulse").append(')') }

  override fun fromJson(reader: JsonReader): Pulse? {
    var duration: Float? = null
    var backgroundColors: List<String>? = null
    var scaleX: Float? = null
    var scaleY: Float? = null
    // Starts with all bits set, and bits 0 to 3 are cleared as duration, background_colors,
    // scale_x and scale_y are read, even when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          duration = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          backgroundColors = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          scaleX = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          scaleY = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, if only duration and scale_x were read, the mask is 0xfffffffa, so bits 1 and 3
    // stay set and the constructor below gives backgroundColors and scaleY their defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters present, no need for reflection
      return Pulse(
          duration = duration,
          backgroundColors = backgroundColors,
          scaleX = scaleX,
          scaleY = scaleY
      )
    }

    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Pulse> = constructorRef ?:
        Pulse::class.java.getDeclaredConstructor(Float::class.javaObjectType, List::class.java,
            Float::class.javaObjectType, Float::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // The trailing null fills the marker parameter that the default-argument constructor signature
    // requires.
    return localConstructor.newInstance(
        duration,
        backgroundColors,
        scaleX,
        scaleY,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Pulse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration")
    nullableFloatAdapter.toJson(writer, value_.duration)
    writer.name("background_colors")
    nullableListOfStringAdapter.toJson(writer, value_.backgroundColors)
    writer.name("scale_x")
    nullableFloatAdapter.toJson(writer, value_.scaleX)
    writer.name("scale_y")
    nullableFloatAdapter.toJson(writer, value_.scaleY)
    writer.endObject()
  }
}
