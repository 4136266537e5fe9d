/*
 * Moshi adapter that turns a JSON object into PageStyles.Styles and back. fromJson walks the
 * object once. It matches each key against the options table by index, reads the value with one of
 * three delegate adapters and clears that field's bit in a mask. When every field was seen, the
 * primary constructor is called directly. Otherwise the mask goes to Kotlin's synthetic defaults
 * constructor, found by reflection and cached in constructorRef, so absent keys keep their
 * declared defaults. toJson writes all eleven keys in the same order.
 */
package com.calrirex.network.features.templates

import com.calrirex.network.features.templates.PageStyles.Styles
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PageStyles_StylesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Styles>() {
  /**
   * Key positions here are the indexes selectName returns, and they must line up with the when
   * branches and mask bits in fromJson: key i clears bit 1 shl i, so status_bar at index 9 clears
   * 512.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("padding_top_absolute",
      "padding_top_percentage", "padding_bottom_absolute", "padding_bottom_percentage",
      "width_absolute", "width_percentage", "height_absolute", "height_percentage",
      "page_position", "status_bar", "particle_emission")

  /**
   * Shared by all eight float fields; the last argument is only the name Moshi uses in error
   * messages, not a JSON key.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "paddingTopAbsolute")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pagePosition")

  private val nullableParticleEmissionAdapter: JsonAdapter<ParticleEmission?> =
      moshi.adapter(ParticleEmission::class.java, emptySet(), "particleEmission")

  @Volatile
  private var constructorRef: Constructor<Styles>? = null

  /**
   * Capacity 39 is the exact length of the result: 21 characters for the prefix, 17 for the type
   * name, 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PageStyles.Styles").append(')') }

  override fun fromJson(reader: JsonReader): Styles {
    var paddingTopAbsolute: Float? = null
    var paddingTopPercentage: Float? = null
    var paddingBottomAbsolute: Float? = null
    var paddingBottomPercentage: Float? = null
    var widthAbsolute: Float? = null
    var widthPercentage: Float? = null
    var heightAbsolute: Float? = null
    var heightPercentage: Float? = null
    var pagePosition: String? = null
    var statusBar: String? = null
    var particleEmission: ParticleEmission? = null
    // Starts with every bit set, and each field read clears its own bit, so a bit still set later
    // means that parameter takes its default. A key read twice keeps the last value, and an
    // explicit JSON null still clears the bit, so null replaces the default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values are discarded, keeping the reader in step for the next
          // name.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          paddingTopAbsolute = nullableFloatAdapter.fromJson(reader)
          mask = mask and (1).inv()
        }
        1 -> {
          paddingTopPercentage = nullableFloatAdapter.fromJson(reader)
          mask = mask and (2).inv()
        }
        2 -> {
          paddingBottomAbsolute = nullableFloatAdapter.fromJson(reader)
          mask = mask and (4).inv()
        }
        3 -> {
          paddingBottomPercentage = nullableFloatAdapter.fromJson(reader)
          mask = mask and (8).inv()
        }
        4 -> {
          widthAbsolute = nullableFloatAdapter.fromJson(reader)
          mask = mask and (16).inv()
        }
        5 -> {
          widthPercentage = nullableFloatAdapter.fromJson(reader)
          mask = mask and (32).inv()
        }
        6 -> {
          heightAbsolute = nullableFloatAdapter.fromJson(reader)
          mask = mask and (64).inv()
        }
        7 -> {
          heightPercentage = nullableFloatAdapter.fromJson(reader)
          mask = mask and (128).inv()
        }
        8 -> {
          pagePosition = nullableStringAdapter.fromJson(reader)
          mask = mask and (256).inv()
        }
        9 -> {
          statusBar = nullableStringAdapter.fromJson(reader)
          mask = mask and (512).inv()
        }
        10 -> {
          particleEmission = nullableParticleEmissionAdapter.fromJson(reader)
          mask = mask and (1024).inv()
        }
      }
    }
    reader.endObject()
    // All eleven fields present: call the primary constructor, otherwise the synthetic defaults one
    if (mask == (-2048).toInt()) {
      return Styles(
          paddingTopAbsolute,
          paddingTopPercentage,
          paddingBottomAbsolute,
          paddingBottomPercentage,
          widthAbsolute,
          widthPercentage,
          heightAbsolute,
          heightPercentage,
          pagePosition,
          statusBar,
          particleEmission
      )
    } else {
      // The parameter list mirrors the synthetic constructor: the eleven fields, then the int mask
      // and the marker class. Example: if only page_position and status_bar were read, mask is -1
      // with 256 and 512 cleared, i.e. -769, and every other parameter falls back to its default.
      val localConstructor: Constructor<Styles> = this.constructorRef ?: Styles::class.java.getDeclaredConstructor(Float::class.javaObjectType,
          Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
          Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
          Float::class.javaObjectType, String::class.java, String::class.java,
          ParticleEmission::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          paddingTopAbsolute,
          paddingTopPercentage,
          paddingBottomAbsolute,
          paddingBottomPercentage,
          widthAbsolute,
          widthPercentage,
          heightAbsolute,
          heightPercentage,
          pagePosition,
          statusBar,
          particleEmission,
          mask,
          null
      )
    }
  }

  /**
   * Writes every key even when the property is null, passing null to the delegate adapter; a null
   * Styles itself is rejected rather than written.
   */
  override fun toJson(writer: JsonWriter, value_: Styles?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("padding_top_absolute")
    nullableFloatAdapter.toJson(writer, value_.paddingTopAbsolute)
    writer.name("padding_top_percentage")
    nullableFloatAdapter.toJson(writer, value_.paddingTopPercentage)
    writer.name("padding_bottom_absolute")
    nullableFloatAdapter.toJson(writer, value_.paddingBottomAbsolute)
    writer.name("padding_bottom_percentage")
    nullableFloatAdapter.toJson(writer, value_.paddingBottomPercentage)
    writer.name("width_absolute")
    nullableFloatAdapter.toJson(writer, value_.widthAbsolute)
    writer.name("width_percentage")
    nullableFloatAdapter.toJson(writer, value_.widthPercentage)
    writer.name("height_absolute")
    nullableFloatAdapter.toJson(writer, value_.heightAbsolute)
    writer.name("height_percentage")
    nullableFloatAdapter.toJson(writer, value_.heightPercentage)
    writer.name("page_position")
    nullableStringAdapter.toJson(writer, value_.pagePosition)
    writer.name("status_bar")
    nullableStringAdapter.toJson(writer, value_.statusBar)
    writer.name("particle_emission")
    nullableParticleEmissionAdapter.toJson(writer, value_.particleEmission)
    writer.endObject()
  }
}
