/*
 * Turns a JSON object into an OnboardingStep.PhonePartnerOptIn and back, using Moshi adapters
 * built once per instance for each field type. fromJson walks the keys through the options table
 * and records in a bit mask which defaulted constructor parameters were present. It then calls the
 * constructor directly when all were present, or otherwise a reflected defaults constructor cached
 * in constructorRef. toJson writes all seven keys in a fixed order, whatever keys were read.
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

public class OnboardingStep_PhonePartnerOptInJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OnboardingStep.PhonePartnerOptIn>() {
  /**
   * The index order here is what selectName returns in fromJson: title is 0 and metrics_properties
   * is 6, and any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle",
      "partner_opt_in_config", "button_text", "show_skip_button", "skip_button_actions",
      "metrics_properties")

  /**
   * Shared by title, subtitle and button_text; the last argument only names the field in Moshi's
   * error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val nullablePartnerOptInConfigAdapter: JsonAdapter<PartnerOptInConfig?> =
      moshi.adapter(PartnerOptInConfig::class.java, emptySet(), "partnerOptInConfig")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "showSkipButton")

  private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Action::class.java), emptySet(),
      "skipButtonActions")

  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.javaObjectType), emptySet(), "metricsProperties")

  @Volatile
  private var constructorRef: Constructor<OnboardingStep.PhonePartnerOptIn>? = null

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("OnboardingStep.PhonePartnerOptIn").append(')') }

  public override fun fromJson(reader: JsonReader): OnboardingStep.PhonePartnerOptIn {
    // This is a placeholder for a primitive: if show_skip_button is absent, its mask bit stays set
    // and the constructor's declared default replaces this value.
    var showSkipButton: Boolean = false
    reader.beginObject()
    // Each cleared bit marks a defaulted parameter that was present in the JSON.
    var mask0 = -1
    var title: String? = null
    var subtitle: String? = null
    var partnerOptInConfig: PartnerOptInConfig? = null
    var buttonText: String? = null
    var skipButtonActions: List<Action>? = null
    var metricsProperties: Map<String, Any?>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> subtitle = nullableStringAdapter.fromJson(reader)
        2 -> {
          partnerOptInConfig = nullablePartnerOptInConfigAdapter.fromJson(reader)
          // Clears bit 2, which matches constructor parameter index 2. Only indices 2 to 5 clear
          // bits, so title, subtitle and metrics_properties never change the mask and are passed
          // as null when absent.
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          buttonText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          // A JSON null is rejected rather than stored, because the field is a non-null Boolean;
          // the error names both the Kotlin and JSON names and the reader's path.
          showSkipButton = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showSkipButton",
              "show_skip_button", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          skipButtonActions = nullableListOfActionAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> metricsProperties = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Calling skipName alone would leave the value unread, so both calls are needed to put
          // the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -61 is -1 with bits 2, 3, 4 and 5 (4+8+16+32 = 60) cleared, meaning all four defaulted keys
    // appeared. For example, JSON lacking button_text and show_skip_button leaves bits 3 and 4
    // set, so mask0 is -37 and the else branch runs.
    if (mask0 == -61) {
      // All parameters with defaults are set, invoke the constructor directly
      return OnboardingStep.PhonePartnerOptIn(
          title = title,
          subtitle = subtitle,
          partnerOptInConfig = partnerOptInConfig,
          buttonText = buttonText,
          showSkipButton = showSkipButton,
          skipButtonActions = skipButtonActions,
          metricsProperties = metricsProperties as Map<String, Any>?,
      )
    } else {
      // Some defaulted parameters are missing, use the synthetic defaults constructor
      val localConstructor: Constructor<OnboardingStep.PhonePartnerOptIn> = this.constructorRef
          ?: OnboardingStep.PhonePartnerOptIn::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, PartnerOptInConfig::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, List::class.java, Map::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Each set bit in mask0 tells the defaults constructor to ignore that argument and use the
      // declared default instead; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          title,
          subtitle,
          partnerOptInConfig,
          buttonText,
          showSkipButton,
          skipButtonActions,
          metricsProperties,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value_`: OnboardingStep.PhonePartnerOptIn?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; whether a null pair shows up in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, `value_`.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, `value_`.subtitle)
    writer.name("partner_opt_in_config")
    nullablePartnerOptInConfigAdapter.toJson(writer, `value_`.partnerOptInConfig)
    writer.name("button_text")
    nullableStringAdapter.toJson(writer, `value_`.buttonText)
    writer.name("show_skip_button")
    booleanAdapter.toJson(writer, `value_`.showSkipButton)
    writer.name("skip_button_actions")
    nullableListOfActionAdapter.toJson(writer, `value_`.skipButtonActions)
    writer.name("metrics_properties")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, `value_`.metricsProperties)
    writer.endObject()
  }
}
