/*
 * Reads and writes OnboardingStep.Name as a JSON object whose keys are mapped through a
 * JsonReader.Options list. fromJson fills local variables from whichever keys appear and ignores
 * the rest. A bit mask then decides between the direct constructor and a cached reflective
 * constructor that applies the class's default values. toJson always emits the same five keys in
 * declaration order.
 */
package com.calrirex.network.features.authentication

import com.calrirex.network.features.templates.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OnboardingStep_NameJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OnboardingStep.Name>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle",
      "show_first_and_last_name", "show_skip_button", "skip_button_actions")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * One boolean adapter serves both show_first_and_last_name and show_skip_button.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "showFirstAndLastName")

  private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Action::class.java), emptySet(),
      "skipButtonActions")

  @Volatile
  private var constructorRef: Constructor<OnboardingStep.Name>? = null

  /**
   * The capacity 41 is the exact length of the result: 21 characters of prefix, 19 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("OnboardingStep.Name").append(')') }

  override fun fromJson(reader: JsonReader): OnboardingStep.Name {
    var title: String? = null
    var subtitle: String? = null
    // The false value is only a non-null placeholder for the reflective call; if the key never
    // arrives, its bit stays set and the constructor's default wins.
    var showFirstAndLastName: Boolean? = false
    var showSkipButton: Boolean? = false
    var skipButtonActions: List<Action>? = null
    // Bits 2, 3 and 4 belong to the three defaulted parameters; bits 0 and 1 are never cleared,
    // and the comparison below expects them set.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> subtitle = nullableStringAdapter.fromJson(reader)
        2 -> {
          showFirstAndLastName = booleanAdapter.fromJson(reader)
          // A JSON null for a boolean key fails the whole read with the exception built by
          // Util.unexpectedNull, naming both the property and the JSON key, rather than falling
          // back to a default.
          if (showFirstAndLastName == null) {
            val exception = Util.unexpectedNull(
                "showFirstAndLastName", "show_first_and_last_name", reader)
            throw exception
          }
          mask = mask and 0xFFFFFFFB.toInt()
        }
        3 -> {
          showSkipButton = booleanAdapter.fromJson(reader)
          if (showSkipButton == null) {
            val exception = Util.unexpectedNull(
                "showSkipButton", "show_skip_button", reader)
            throw exception
          }
          mask = mask and 0xFFFFFFF7.toInt()
        }
        4 -> {
          skipButtonActions = nullableListOfActionAdapter.fromJson(reader)
          // If a key repeats, the later value overwrites the earlier one, and clearing the bit
          // again changes nothing.
          mask = mask and 0xFFFFFFEF.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with skip_button_actions absent, only bit 4 (0x10) stays set, so the mask is
    // 0xFFFFFFF3, not 0xFFFFFFE3, and the defaults constructor is used.
    return if (mask == 0xFFFFFFE3.toInt()) {
      OnboardingStep.Name(
          title = title,
          subtitle = subtitle,
          showFirstAndLastName = showFirstAndLastName!!,
          showSkipButton = showSkipButton!!,
          skipButtonActions = skipButtonActions,
      )
    } else {
      // Some defaulted properties were absent: let the synthetic defaults constructor fill them.
      val localConstructor: Constructor<OnboardingStep.Name> = this.constructorRef ?:
          OnboardingStep.Name::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the declared parameter order, then the mask, then null for the marker
      // parameter that Util.DEFAULT_CONSTRUCTOR_MARKER identifies.
      localConstructor.newInstance(
          title,
          subtitle,
          showFirstAndLastName,
          showSkipButton,
          skipButtonActions,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OnboardingStep.Name?) {
    // The check runs before beginObject, so a null value leaves nothing partly written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("show_first_and_last_name")
    booleanAdapter.toJson(writer, value_.showFirstAndLastName)
    writer.name("show_skip_button")
    booleanAdapter.toJson(writer, value_.showSkipButton)
    writer.name("skip_button_actions")
    nullableListOfActionAdapter.toJson(writer, value_.skipButtonActions)
    writer.endObject()
  }
}
