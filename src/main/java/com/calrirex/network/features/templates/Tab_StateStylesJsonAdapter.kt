/*
 * Reads and writes Tab.StateStyles as a JSON object whose keys color, background_colors,
 * color_token and background_color_tokens map to its four constructor properties. fromJson records
 * in a bit mask which keys appeared. It calls the primary constructor when all four did, and
 * otherwise a cached reflective default-arguments constructor so the class's own defaults fill the
 * gaps. toJson writes all four keys in the same order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Tab_StateStylesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Tab.StateStyles>() {
  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("color", "background_colors",
      "color_token", "background_color_tokens")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "textColor")

  /**
   * Shared by both list properties, backgroundColors and backgroundColorTokens.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "backgroundColors")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "textColorToken")

  /**
   * Looked up on the first call that needs defaults and reused afterwards; a race between threads
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Tab.StateStyles>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("Tab.StateStyles").append(')') }

  override fun fromJson(reader: JsonReader): Tab.StateStyles? {
    var textColor: String? = null
    var backgroundColors: List<String>? = null
    var textColorToken: String? = null
    var backgroundColorTokens: List<String>? = null
    // Bit n is cleared when key n is read; bits left set tell the defaults constructor which
    // parameters to default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // color must be non-null when present, but leaving it out is allowed and hands textColor
          // to the class default.
          textColor = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("textColor", "color", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // An explicit null still clears the bit and so overrides any default.
          backgroundColors = this.nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          textColorToken = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          backgroundColorTokens = this.nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
      }
    }
    reader.endObject()
    // All four constructor parameters present: call the primary constructor directly
    val localResult = if (mask0 == 0xfffffff0.toInt()) {
      Tab.StateStyles(textColor!!, backgroundColors, textColorToken,
          backgroundColorTokens)
    } else {
      // Example: an object with only color gives mask0 = 0xfffffffe, not 0xfffffff0, so this path
      // runs and the other three properties take their defaults. textColor may be null here when
      // color was absent, and its set bit makes the constructor ignore that null.
      val localConstructor: Constructor<Tab.StateStyles> = this.constructorRef ?:
          Tab.StateStyles::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(textColor, backgroundColors, textColorToken,
          backgroundColorTokens, mask0, null)
    }
    return localResult
   }

  override fun toJson(writer: JsonWriter, value_: Tab.StateStyles?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color")
    this.stringAdapter.toJson(writer, value_.textColor)

    writer.name("background_colors")
    this.nullableListOfStringAdapter.toJson(writer, value_.backgroundColors)

    writer.name("color_token")
    this.nullableStringAdapter.toJson(writer, value_.textColorToken)

    writer.name("background_color_tokens")
    this.nullableListOfStringAdapter.toJson(writer, value_.backgroundColorTokens)

    writer.endObject()
  }
}
