/*
 * Converts RowItem.Styles to and from a JSON object whose snake_case names are listed in options,
 * handing each value to a child adapter taken from the Moshi instance at construction. fromJson
 * reads names in any order into locals and records which ones appeared in a bit mask. When every
 * name is present, the plain constructor is called. Otherwise a reflective constructor that also
 * takes the mask is looked up once, cached in constructorRef and reused, so the class's own
 * defaults fill the gaps. toJson writes all eleven names in a fixed order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATED_JAVA_ANNOTATION", "unused")
class RowItem_StylesJsonAdapter(moshi: Moshi
) : JsonAdapter<RowItem.Styles>() {
  /**
   * selectName returns the index of a name in this list, and fromJson clears the bit at that same
   * index in mask0, so the order here must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("titles_position", "button_position",
      "entity_image_position", "has_margins", "has_paddings", "has_rounded_corners",
      "width_absolute", "width_percentage", "height_absolute", "height_percentage",
      "aspect_ratio")

  /**
   * One String adapter serves all three position fields, for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "titlesPosition")

  private val nullableSidesWithSpaceAdapter: JsonAdapter<SidesWithSpace?> =
      moshi.adapter(SidesWithSpace::class.java, emptySet(), "hasMargins")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasRoundedCorners")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "widthAbsolute")

  /**
   * Stays null until the first object with a missing name is read, then holds the reflective
   * constructor for every later call.
   */
  @Volatile
  private var constructorRef: Constructor<RowItem.Styles>? = null

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(RowItem.Styles)")
  }

  override fun fromJson(reader: JsonReader): RowItem.Styles {
    var titlesPosition: String? = null
    var buttonPosition: String? = null
    var entityImagePosition: String? = null
    var hasMargins: SidesWithSpace? = null
    var hasPaddings: SidesWithSpace? = null
    // Starts as false rather than null because the reflective constructor takes a primitive
    // boolean, which cannot receive null; when the name is absent the set mask bit makes the
    // default win anyway.
    var hasRoundedCorners: Boolean? = false
    var widthAbsolute: Float? = null
    var widthPercentage: Float? = null
    var heightAbsolute: Float? = null
    var heightPercentage: Float? = null
    var aspectRatio: Float? = null
    // Bit i stands for the option at index i; it starts set (absent) and is cleared once that name
    // is read. Example: reading only titles_position (bit 0) and has_rounded_corners (bit 5)
    // clears 0x21 from -1, leaving 0xffffffde.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Index -1 means the name is not in options, and its value is skipped so extra fields are
      // tolerated; a repeated name simply overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a position string fails with an error naming both the
          // property and the JSON name, while a missing name only leaves its bit set.
          titlesPosition = stringAdapter.fromJson(reader)
          if (titlesPosition == null) {
            throw Util.unexpectedNull("titlesPosition", "titles_position", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          buttonPosition = stringAdapter.fromJson(reader)
          if (buttonPosition == null) {
            throw Util.unexpectedNull("buttonPosition", "button_position", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          entityImagePosition = stringAdapter.fromJson(reader)
          if (entityImagePosition == null) {
            throw Util.unexpectedNull("entityImagePosition", "entity_image_position", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // Margins, paddings and the five float fields accept null without a check, and a null
          // value still counts as present and clears its bit.
          hasMargins = nullableSidesWithSpaceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          hasPaddings = nullableSidesWithSpaceAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          hasRoundedCorners = booleanAdapter.fromJson(reader)
          if (hasRoundedCorners == null) {
            throw Util.unexpectedNull("hasRoundedCorners", "has_rounded_corners", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          widthAbsolute = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          widthPercentage = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          heightAbsolute = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          heightPercentage = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          aspectRatio = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
      }
    }
    reader.endObject()
    // Eleven cleared low bits give 0xfffff800, so this holds only when every option name was read;
    // the casts and !! cannot fail then because the null checks above already ran.
    if (mask0 == 0xfffff800.toInt()) {
      // All properties were present, so the primary constructor can be used directly.
      return RowItem.Styles(
          titlesPosition as String,
          buttonPosition as String,
          entityImagePosition as String,
          hasMargins,
          hasPaddings,
          hasRoundedCorners!!,
          widthAbsolute,
          widthPercentage,
          heightAbsolute,
          heightPercentage,
          aspectRatio)
    } else {
      // Some properties were missing; use the synthetic defaults constructor with the mask.
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<RowItem.Styles>? = this.constructorRef
      // The lookup adds an Int mask and the marker type after the eleven property types;
      // constructorRef is volatile so other threads see the cached value, and threads racing here
      // just repeat the same lookup.
      if (localConstructor == null) {
        localConstructor = RowItem.Styles::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, SidesWithSpace::class.java,
            SidesWithSpace::class.java, Boolean::class.javaPrimitiveType,
            Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
            Float::class.javaObjectType, Float::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Set bits in mask0 make the constructor ignore the passed argument and use that property's
      // default; the final null fills the marker parameter.
      return localConstructor.newInstance(
          titlesPosition,
          buttonPosition,
          entityImagePosition,
          hasMargins,
          hasPaddings,
          hasRoundedCorners,
          widthAbsolute,
          widthPercentage,
          heightAbsolute,
          heightPercentage,
          aspectRatio,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RowItem.Styles?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written in the same order as options, whether or not it holds its default;
    // whether null floats or sides appear in the output depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("titles_position")
    stringAdapter.toJson(writer, value_.titlesPosition)
    writer.name("button_position")
    stringAdapter.toJson(writer, value_.buttonPosition)
    writer.name("entity_image_position")
    stringAdapter.toJson(writer, value_.entityImagePosition)
    writer.name("has_margins")
    nullableSidesWithSpaceAdapter.toJson(writer, value_.hasMargins)
    writer.name("has_paddings")
    nullableSidesWithSpaceAdapter.toJson(writer, value_.hasPaddings)
    writer.name("has_rounded_corners")
    booleanAdapter.toJson(writer, value_.hasRoundedCorners)
    writer.name("width_absolute")
    nullableFloatAdapter.toJson(writer, value_.widthAbsolute)
    writer.name("width_percentage")
    nullableFloatAdapter.toJson(writer, value_.widthPercentage)
    writer.name("height_absolute")
    nullableFloatAdapter.toJson(writer, value_.heightAbsolute)
    writer.name("height_percentage")
    nullableFloatAdapter.toJson(writer, value_.heightPercentage)
    writer.name("aspect_ratio")
    nullableFloatAdapter.toJson(writer, value_.aspectRatio)
    writer.endObject()
  }
}
