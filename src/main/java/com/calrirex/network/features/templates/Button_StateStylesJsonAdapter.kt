/*
 * Reads and writes a Button.StateStyles as a JSON object whose snake_case keys map onto seven
 * properties, with textColor under "color" as the only non-null one. The constructor asks Moshi
 * once for each value adapter. fromJson walks the object key by key, hands each value to the
 * matching adapter and clears one mask bit per key seen. If all seven keys appeared the plain
 * constructor runs; otherwise the mask goes to Kotlin's defaults constructor, which is found by
 * reflection and cached. toJson writes all seven keys back in the same fixed order.
 */
package com.calrirex.network.features.templates

import com.calrirex.network.features.templates.Button.StateStyles
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Button_StateStylesJsonAdapter(moshi: Moshi) : JsonAdapter<StateStyles>() {
  /**
   * Capacity 40 matches "GeneratedJsonAdapter(" (21 characters), "Button.StateStyles" (18) and
   * ")".
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("Button.StateStyles").append(')')
  }

  /**
   * Index in this list equals the bit cleared for that key in fromJson, so any reordering must
   * change both together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("color", "background_colors",
      "particle_emission", "pulses", "color_token", "background_color_tokens", "opacity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "textColor")

  /**
   * Shared by "background_colors" and "background_color_tokens"; the last argument only labels
   * lookup errors with a property name.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "backgroundColors")

  private val nullableParticleEmissionAdapter: JsonAdapter<ParticleEmission?> =
      moshi.adapter(ParticleEmission::class.java, emptySet(), "particleEmission")

  private val nullableListOfPulseAdapter: JsonAdapter<List<Pulse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Pulse::class.java), emptySet(),
      "pulses")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "textColorToken")

  /**
   * Boxed Float because opacity is nullable, which also matches the Float object type in the
   * defaults constructor lookup.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "opacity")

  /**
   * Cached after the first read that lacks a key, so the reflective lookup is not repeated on
   * every partial object.
   */
  @Volatile
  private var constructorRef: Constructor<StateStyles>? = null

  override fun fromJson(reader: JsonReader): StateStyles {
      var mask0 = 0xffffffff.toInt()
      var textColor: String? = null
      var backgroundColors: List<String>? = null
      var particleEmission: ParticleEmission? = null
      var pulses: List<Pulse>? = null
      var textColorToken: String? = null
      var backgroundColorTokens: List<String>? = null
      var opacity: Float? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  // A JSON null for "color" throws a JsonDataException naming both textColor and
                  // the key, so only a missing key can leave textColor null.
                  textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
                  "color", reader)
                  mask0 = mask0 and 0xfffffffe.toInt()
              }
              1 -> {
                  backgroundColors = nullableListOfStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffd.toInt()
              }
              2 -> {
                  particleEmission = nullableParticleEmissionAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffb.toInt()
              }
              3 -> {
                  pulses = nullableListOfPulseAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffff7.toInt()
              }
              4 -> {
                  textColorToken = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffffffef.toInt()
              }
              5 -> {
                  backgroundColorTokens = nullableListOfStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffffffdf.toInt()
              }
              6 -> {
                  opacity = nullableFloatAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffffffbf.toInt()
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Seven keys cover bits 0 to 6 (0x7f), so all present gives 0xffffff80 and textColor!!
      // cannot fail because bit 0 is cleared only after a non-null read;
      // {"color":"red","opacity":0.5} clears bits 0 and 6, gives 0xffffffbe and takes the
      // reflective path.
      return if (mask0 == 0xffffff80.toInt()) {
          // All properties were present, invoke the constructor directly.
          StateStyles(
            textColor = textColor!!,
            backgroundColors = backgroundColors,
            particleEmission = particleEmission,
            pulses = pulses,
            textColorToken = textColorToken,
            backgroundColorTokens = backgroundColorTokens,
            opacity = opacity
          )
      } else {
          // Reflectively invoke the synthetic defaults constructor.
          val localConstructor: Constructor<StateStyles> = this.constructorRef ?:
              StateStyles::class.java.getDeclaredConstructor(String::class.java, List::class.java,
              ParticleEmission::class.java, List::class.java, String::class.java, List::class.java,
              Float::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // The lookup's parameter types must match StateStyles' constructor in order, with List
          // as its raw class, Float boxed and the mask as primitive int; if they differ,
          // getDeclaredConstructor throws NoSuchMethodException on the first partial object.
          localConstructor.newInstance(
              textColor,
              backgroundColors,
              particleEmission,
              pulses,
              textColorToken,
              backgroundColorTokens,
              opacity,
              mask0,
              null
          )
      }
  }

  override fun toJson(writer: JsonWriter, value_: StateStyles?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // textColor is written through the non-null adapter, while the other six properties may be
      // written as JSON null.
      writer.beginObject()
      writer.name("color")
      stringAdapter.toJson(writer, value_.textColor)
      writer.name("background_colors")
      nullableListOfStringAdapter.toJson(writer, value_.backgroundColors)
      writer.name("particle_emission")
      nullableParticleEmissionAdapter.toJson(writer, value_.particleEmission)
      writer.name("pulses")
      nullableListOfPulseAdapter.toJson(writer, value_.pulses)
      writer.name("color_token")
      nullableStringAdapter.toJson(writer, value_.textColorToken)
      writer.name("background_color_tokens")
      nullableListOfStringAdapter.toJson(writer, value_.backgroundColorTokens)
      writer.name("opacity")
      nullableFloatAdapter.toJson(writer, value_.opacity)
      writer.endObject()
  }
}
