/*
 * Converts SidesWithSpace to and from a JSON object with four boolean sides and four nullable
 * token strings, read and written under snake_case keys such as left_token. Reading goes key by
 * key and records in a bitmask which fields were present. If all eight were seen it calls the
 * plain constructor; otherwise it calls the Kotlin defaults constructor, so absent fields take
 * their declared defaults. Writing always emits all eight keys in a fixed order, and the cached
 * constructor is the only state kept between calls.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SidesWithSpaceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SidesWithSpace>() {
  /**
   * The index of each key is the case number that selectName returns in fromJson and also the mask
   * bit that case clears, so this order must stay in step with both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("left", "top", "right", "bottom",
      "left_token", "top_token", "right_token", "bottom_token")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "left")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "leftToken")

  /**
   * Holds the defaults constructor once the first read with a missing key has looked it up;
   * concurrent first reads may each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<SidesWithSpace>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SidesWithSpace)"

  override fun fromJson(reader: JsonReader): SidesWithSpace {
    var left: Boolean? = false
    var top: Boolean? = false
    var right: Boolean? = false
    var bottom: Boolean? = false
    var leftToken: String? = null
    var topToken: String? = null
    var rightToken: String? = null
    var bottomToken: String? = null
    // Bit i set means field i was absent and should take its default; starting at -1 marks every
    // field absent, and each case clears its own bit. A duplicate key overwrites the value and
    // clears the same bit again.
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
          // An explicit JSON null for a boolean side throws a JsonDataException naming the field
          // instead of falling back to the default.
          left = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("left", "left",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          top = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("top", "top", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          right = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("right", "right",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          bottom = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bottom", "bottom",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // An explicit null still clears the bit, so null is passed rather than the declared
          // default.
          leftToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          topToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          rightToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          bottomToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // Only the low eight bits stand for fields, so the mask is 0xffffff00 when all are present; if
    // only left and top arrive it is 0xfffffffc and the else branch runs.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constuctor directly
      return SidesWithSpace(
          left = left!!,
          top = top!!,
          right = right!!,
          bottom = bottom!!,
          leftToken = leftToken,
          topToken = topToken,
          rightToken = rightToken,
          bottomToken = bottomToken
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SidesWithSpace> = this.constructorRef ?:
          SidesWithSpace::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The placeholder false and null values in absent slots are ignored because the mask tells
      // the constructor to use defaults there; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          left,
          top,
          right,
          bottom,
          leftToken,
          topToken,
          rightToken,
          bottomToken,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SidesWithSpace?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("left")
    booleanAdapter.toJson(writer, value_.left)
    writer.name("top")
    booleanAdapter.toJson(writer, value_.top)
    writer.name("right")
    booleanAdapter.toJson(writer, value_.right)
    writer.name("bottom")
    booleanAdapter.toJson(writer, value_.bottom)
    writer.name("left_token")
    nullableStringAdapter.toJson(writer, value_.leftToken)
    writer.name("top_token")
    nullableStringAdapter.toJson(writer, value_.topToken)
    writer.name("right_token")
    nullableStringAdapter.toJson(writer, value_.rightToken)
    writer.name("bottom_token")
    nullableStringAdapter.toJson(writer, value_.bottomToken)
    writer.endObject()
  }
}
