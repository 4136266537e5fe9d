/*
 * Converts Space to and from a JSON object with four optional string sides. Reading records absent
 * keys in a bitmask and, unless all four keys arrive, builds the value through the Kotlin defaults
 * constructor so missing sides take their declared defaults. Writing emits all four keys in order.
 * Sides are kept as raw strings, with no check against the named values in Space.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SpaceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Space>() {
  private val options: JsonReader.Options = JsonReader.Options.of("left", "top", "right",
      "bottom")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "left")

  @Volatile
  private var constructorRef: Constructor<Space>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Space)"

  override fun fromJson(reader: JsonReader): Space {
    var left: String? = null
    var top: String? = null
    var right: String? = null
    var bottom: String? = null
    // Bit i set marks field i as absent, and each matching case clears its bit, so reading only
    // left and bottom leaves 0xfffffff6.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null still counts as present, so null is passed rather than the default;
          // for Space the two are the same, since every default is null.
          left = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          top = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          right = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          bottom = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constuctor directly
      return Space(
          left = left,
          top = top,
          right = right,
          bottom = bottom
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Space> = this.constructorRef ?:
          Space::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // After the first lookup the cached constructor is reused; the mask tells it which of the
      // four slots to fill with defaults, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          left,
          top,
          right,
          bottom,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Space?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("left")
    nullableStringAdapter.toJson(writer, value_.left)
    writer.name("top")
    nullableStringAdapter.toJson(writer, value_.top)
    writer.name("right")
    nullableStringAdapter.toJson(writer, value_.right)
    writer.name("bottom")
    nullableStringAdapter.toJson(writer, value_.bottom)
    writer.endObject()
  }
}
