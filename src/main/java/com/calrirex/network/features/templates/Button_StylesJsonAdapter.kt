/*
 * Maps a Button.Styles to and from a JSON object. Its seventeen properties cover per-state
 * StateStyles, sizes, alignment and design tokens. The constructor asks Moshi once for each value
 * adapter. fromJson matches each key by its index in options, stores the value in a local and
 * clears the matching bit of a 32-bit mask, while three properties (default, circular,
 * gradientDirection) reject JSON null. When the object ends, a mask with all seventeen bits
 * cleared selects the plain constructor; anything else goes through Kotlin's defaults constructor,
 * found by reflection and cached in constructorRef. toJson writes every property back under its
 * JSON key.
 */
package com.calrirex.network.features.templates

import com.calrirex.network.features.templates.Button.StateStyles
import com.calrirex.network.features.templates.Button.Styles
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Button_StylesJsonAdapter(moshi: Moshi) : JsonAdapter<Styles>() {
  /**
   * Capacity 35 is 21 for the prefix, 13 for "Button.Styles" and 1 for ")".
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Button.Styles").append(')')
  }

  /**
   * Seventeen names with indexes 0 to 16; index n clears bit n of the mask, so a new key must be
   * appended here, handled in fromJson and added to both constructor calls and the lookup.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("default", "pressed", "tapped",
      "tapped_pressed", "disabled", "width", "height", "border_radius", "circular", "position",
      "text_align", "image_align", "gradient_direction", "font_style_token", "height_token",
      "icon_height_token", "corner_radius_token")

  /**
   * Both this and the next field come from the same Moshi lookup for StateStyles; only the Kotlin
   * type differs, so the null check for "default" happens in fromJson.
   */
  private val stateStylesAdapter: JsonAdapter<StateStyles> = moshi.adapter(StateStyles::class.java,
      emptySet(), "default")

  private val nullableStateStylesAdapter: JsonAdapter<StateStyles?> =
      moshi.adapter(StateStyles::class.java, emptySet(), "pressed")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "width")

  /**
   * Boxed Int because height is nullable, unlike the primitive int used for the mask in the
   * constructor lookup.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "height")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "borderRadius")

  /**
   * Non-null Boolean: a JSON null for "circular" is rejected in fromJson, not here.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "circular")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gradientDirection")

  /**
   * Shared by all reads and filled only when a read lacks at least one key.
   */
  @Volatile
  private var constructorRef: Constructor<Styles>? = null

  override fun fromJson(reader: JsonReader): Styles {
      var mask0 = 0xffffffff.toInt()
      var default: StateStyles? = null
      var pressed: StateStyles? = null
      var tapped: StateStyles? = null
      var tappedPressed: StateStyles? = null
      var disabled: StateStyles? = null
      var width: String? = null
      var height: Int? = null
      var borderRadius: Float? = null
      // Starts as false, not null, because the defaults constructor takes a primitive boolean and
      // reflection cannot pass null into it; if the key is absent, bit 8 stays set and this false
      // is only a placeholder.
      var circular: Boolean? = false
      var position: String? = null
      var textAlign: String? = null
      var imageAlign: String? = null
      var gradientDirection: String? = null
      var fontStyleToken: String? = null
      var heightToken: String? = null
      var iconHeightToken: String? = null
      var cornerRadiusToken: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  // A JSON null for "default" becomes a JsonDataException naming the property and
                  // the key.
                  default = stateStylesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default",
                  "default", reader)
                  mask0 = mask0 and 0xfffffffe.toInt()
              }
              1 -> {
                  pressed = nullableStateStylesAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffd.toInt()
              }
              2 -> {
                  tapped = nullableStateStylesAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffb.toInt()
              }
              3 -> {
                  tappedPressed = nullableStateStylesAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffff7.toInt()
              }
              4 -> {
                  disabled = nullableStateStylesAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffffffef.toInt()
              }
              5 -> {
                  width = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffffffdf.toInt()
              }
              6 -> {
                  height = nullableIntAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffffffbf.toInt()
              }
              7 -> {
                  borderRadius = nullableFloatAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffffff7f.toInt()
              }
              8 -> {
                  // JSON null is rejected, so circular is never null after this branch.
                  circular = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("circular",
                  "circular", reader)
                  mask0 = mask0 and 0xfffffeff.toInt()
              }
              9 -> {
                  position = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffdff.toInt()
              }
              10 -> {
                  textAlign = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffbff.toInt()
              }
              11 -> {
                  imageAlign = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffff7ff.toInt()
              }
              12 -> {
                  // gradientDirection is the only non-null String here, so it uses stringAdapter,
                  // and a JSON null fails with "gradient_direction" in the message.
                  gradientDirection = stringAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("gradientDirection", "gradient_direction", reader)
                  mask0 = mask0 and 0xffffefff.toInt()
              }
              13 -> {
                  fontStyleToken = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffffdfff.toInt()
              }
              14 -> {
                  heightToken = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffffbfff.toInt()
              }
              15 -> {
                  iconHeightToken = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffff7fff.toInt()
              }
              16 -> {
                  cornerRadiusToken = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffeffff.toInt()
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // skipValue consumes the whole value, nested objects and arrays included, so
                  // reading resumes at the next key.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Seventeen bits give a low mask of 0x1ffff and a target of 0xfffe0000; the !! calls hold
      // because each of those keys was seen and null-checked. Example:
      // {"default":{},"circular":true,"gradient_direction":"x"} clears bits 0, 8 and 12, leaving
      // 0xffffeefe, so the reflective path runs.
      return if (mask0 == 0xfffe0000.toInt()) {
          // All properties were present, invoke the constructor directly.
          Styles(
            default = default!!,
            pressed = pressed,
            tapped = tapped,
            tappedPressed = tappedPressed,
            disabled = disabled,
            width = width,
            height = height,
            borderRadius = borderRadius,
            circular = circular!!,
            position = position,
            textAlign = textAlign,
            imageAlign = imageAlign,
            gradientDirection = gradientDirection!!,
            fontStyleToken = fontStyleToken,
            heightToken = heightToken,
            iconHeightToken = iconHeightToken,
            cornerRadiusToken = cornerRadiusToken
          )
      } else {
          // Reflectively invoke the synthetic defaults constructor.
          val localConstructor: Constructor<Styles> = this.constructorRef ?:
              Styles::class.java.getDeclaredConstructor(StateStyles::class.java, StateStyles::class.java,
              StateStyles::class.java, StateStyles::class.java, StateStyles::class.java,
              String::class.java, Int::class.javaObjectType, Float::class.javaObjectType,
              Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // The lookup mirrors Styles' constructor: five StateStyles, width, boxed height and
          // borderRadius, primitive circular, eight Strings, then the int mask and the marker, and
          // any mismatch throws NoSuchMethodException. An absent default or gradientDirection
          // arrives here as null with its bit set.
          localConstructor.newInstance(
              default,
              pressed,
              tapped,
              tappedPressed,
              disabled,
              width,
              height,
              borderRadius,
              circular,
              position,
              textAlign,
              imageAlign,
              gradientDirection,
              fontStyleToken,
              heightToken,
              iconHeightToken,
              cornerRadiusToken,
              mask0,
              null
          )
      }
  }

  override fun toJson(writer: JsonWriter, value_: Styles?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Properties are written in options order; nullable ones may emit null, and whether those
      // pairs appear in the output depends on the writer's serializeNulls setting.
      writer.beginObject()
      writer.name("default")
      // default goes through the non-null adapter because fromJson never lets it be null.
      stateStylesAdapter.toJson(writer, value_.default)
      writer.name("pressed")
      nullableStateStylesAdapter.toJson(writer, value_.pressed)
      writer.name("tapped")
      nullableStateStylesAdapter.toJson(writer, value_.tapped)
      writer.name("tapped_pressed")
      nullableStateStylesAdapter.toJson(writer, value_.tappedPressed)
      writer.name("disabled")
      nullableStateStylesAdapter.toJson(writer, value_.disabled)
      writer.name("width")
      nullableStringAdapter.toJson(writer, value_.width)
      writer.name("height")
      nullableIntAdapter.toJson(writer, value_.height)
      writer.name("border_radius")
      nullableFloatAdapter.toJson(writer, value_.borderRadius)
      writer.name("circular")
      // circular is always written as true or false, never null.
      booleanAdapter.toJson(writer, value_.circular)
      writer.name("position")
      nullableStringAdapter.toJson(writer, value_.position)
      writer.name("text_align")
      nullableStringAdapter.toJson(writer, value_.textAlign)
      writer.name("image_align")
      nullableStringAdapter.toJson(writer, value_.imageAlign)
      writer.name("gradient_direction")
      // gradientDirection uses the non-null string adapter, in line with its null check on read.
      stringAdapter.toJson(writer, value_.gradientDirection)
      writer.name("font_style_token")
      nullableStringAdapter.toJson(writer, value_.fontStyleToken)
      writer.name("height_token")
      nullableStringAdapter.toJson(writer, value_.heightToken)
      writer.name("icon_height_token")
      nullableStringAdapter.toJson(writer, value_.iconHeightToken)
      writer.name("corner_radius_token")
      nullableStringAdapter.toJson(writer, value_.cornerRadiusToken)
      writer.endObject()
  }
}
