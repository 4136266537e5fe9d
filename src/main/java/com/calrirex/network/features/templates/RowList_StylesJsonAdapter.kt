/*
 * Converts the styles object of a row list between JSON and RowList.Styles with Moshi. All three
 * keys are optional and nullable. fromJson records which keys appeared in a bit mask and calls the
 * plain constructor when all three did; otherwise it uses a cached defaults-aware constructor that
 * fills in the absent ones. toJson writes all three keys back in a fixed order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RowList_StylesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RowList.Styles>() {
  /**
   * Option index 0, 1 and 2 is also the mask bit that fromJson clears for that key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("aspect_ratio",
      "background_colors", "background_color_tokens")

  /**
   * The boxed Float type lets aspectRatio hold null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "aspectRatio")

  /**
   * One list adapter serves both background_colors and background_color_tokens.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "backgroundColors")

  @Volatile
  private var constructorRef: Constructor<RowList.Styles>? = null

  /**
   * The capacity 36 is the exact length of the appended text: 21 + 14 + 1.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RowList.Styles").append(')') }

  override fun fromJson(reader: JsonReader): RowList.Styles {
    val result0: RowList.Styles
    reader.beginObject()
    var aspectRatio: Float? = null
    var backgroundColors: List<String>? = null
    var backgroundColorTokens: List<String>? = null

    // Reading key i clears bit i even when its value is null, so an explicit null counts as
    // present and is passed through instead of the default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          aspectRatio = this.nullableFloatAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          backgroundColors = this.nullableListOfStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          backgroundColorTokens = this.nullableListOfStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()

    // 0xfffffff8 means bits 0 to 2 are cleared, so all three keys appeared. Example: an object
    // with only aspect_ratio leaves mask0 at -2, and the other two parameters take their declared
    // defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      result0 = RowList.Styles(aspectRatio, backgroundColors, backgroundColorTokens)
    }
    else {
      // The constructor is looked up once and reused; the trailing Int and marker parameters
      // select the constructor that applies defaults for set bits.
      var localConstructor: Constructor<RowList.Styles>? = this.constructorRef
      if (localConstructor == null) {
          localConstructor = RowList.Styles::class.java.getDeclaredConstructor(
        Float::class.javaObjectType,
        List::class.java,
        List::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER // make the constructor synthetic to your model
      ).also { this.constructorRef = it }
      }
      result0 = localConstructor.newInstance(
        aspectRatio, // aspectRatio
        backgroundColors, // backgroundColors
        backgroundColorTokens, // backgroundColorTokens
        mask0, // mask0
        null // DefaultConstructorMarker
      )
    }

    return result0
  }

  override fun toJson(writer: JsonWriter, value_: RowList.Styles?) {
    // Null is rejected rather than written as a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("aspect_ratio")
    this.nullableFloatAdapter.toJson(writer, value_.aspectRatio)

    writer.name("background_colors")
    this.nullableListOfStringAdapter.toJson(writer, value_.backgroundColors)

    writer.name("background_color_tokens")
    this.nullableListOfStringAdapter.toJson(writer, value_.backgroundColorTokens)

    writer.endObject()
  }
}
