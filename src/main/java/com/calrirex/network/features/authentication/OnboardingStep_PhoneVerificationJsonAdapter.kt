/*
 * Reads and writes OnboardingStep.PhoneVerification as a JSON object with four known keys, and
 * skips any other key. While reading, a bit mask records which of the two defaulted parameters
 * were present. The plain constructor is used when both were present; otherwise a reflected
 * defaults constructor, looked up once and kept in constructorRef, fills in the missing ones.
 * Writing emits all four keys in a fixed order.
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

public class OnboardingStep_PhoneVerificationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OnboardingStep.PhoneVerification>() {
  /**
   * selectName returns 0 to 3 in this order, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle",
      "show_skip_button", "skip_button_actions")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "showSkipButton")

  private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Action::class.java), emptySet(),
      "skipButtonActions")

  @Volatile
  private var constructorRef: Constructor<OnboardingStep.PhoneVerification>? = null

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("OnboardingStep.PhoneVerification").append(')') }

  public override fun fromJson(reader: JsonReader): OnboardingStep.PhoneVerification {
    // Placeholder only: when the key is absent, bit 2 stays set and the constructor's default is
    // used instead.
    var showSkipButton: Boolean = false
    reader.beginObject()
    var title: String? = null
    var subtitle: String? = null
    var skipButtonActions: List<Action>? = null
    // Each cleared bit marks a defaulted parameter that was present in the JSON.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> subtitle = nullableStringAdapter.fromJson(reader)
        2 -> {
          // A null value fails here instead of being stored, since the property is a non-null
          // Boolean.
          showSkipButton = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showSkipButton",
              "show_skip_button", reader)
          // Only show_skip_button (bit 2) and skip_button_actions (bit 3) are tracked; title and
          // subtitle stay null when absent and are passed as null on either path.
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          skipButtonActions = nullableListOfActionAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -13 is -1 with bits 2 and 3 (4+8 = 12) cleared. For example, JSON with only title and
    // subtitle keeps mask0 at -1, so the defaults constructor supplies both show_skip_button and
    // skip_button_actions.
    if (mask0 == -13) {
      // All parameters with defaults are set, invoke the constructor directly
      return OnboardingStep.PhoneVerification(
          title = title,
          subtitle = subtitle,
          showSkipButton = showSkipButton,
          skipButtonActions = skipButtonActions,
      )
    } else {
      // Some defaulted parameters are missing, use the synthetic defaults constructor
      val localConstructor: Constructor<OnboardingStep.PhoneVerification> = this.constructorRef
          ?: OnboardingStep.PhoneVerification::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Set bits in mask0 select the declared defaults, and the final null fills the marker
      // parameter.
      return localConstructor.newInstance(
          title,
          subtitle,
          showSkipButton,
          skipButtonActions,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value_`: OnboardingStep.PhoneVerification?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are emitted in this order; null values follow the writer's own null handling.
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, `value_`.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, `value_`.subtitle)
    writer.name("show_skip_button")
    booleanAdapter.toJson(writer, `value_`.showSkipButton)
    writer.name("skip_button_actions")
    nullableListOfActionAdapter.toJson(writer, `value_`.skipButtonActions)
    writer.endObject()
  }
}
