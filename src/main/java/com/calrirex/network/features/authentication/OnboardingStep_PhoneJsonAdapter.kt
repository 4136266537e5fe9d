/*
 * Serializes OnboardingStep.Phone, the variant with an optional PartnerOptInConfig and two
 * required-typed booleans, to and from JSON. fromJson records each recognised key into locals and
 * clears a mask bit for each of the four defaulted properties it sees. When all four are present,
 * the normal constructor runs. Otherwise a reflected defaults constructor, cached in
 * constructorRef after its first lookup, receives the mask. toJson writes the six keys in a fixed
 * order through the same adapters.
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

public class OnboardingStep_PhoneJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OnboardingStep.Phone>() {
  /**
   * The six names map to the selectName indexes 0 to 5 used in fromJson; reordering them would
   * route values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle",
      "partner_opt_in_config", "show_marketing_opt_in", "show_skip_button", "skip_button_actions")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Obtained from Moshi by class, so the nested object is handled by whatever adapter is
   * registered for PartnerOptInConfig.
   */
  private val nullablePartnerOptInConfigAdapter: JsonAdapter<PartnerOptInConfig?> =
      moshi.adapter(PartnerOptInConfig::class.java, emptySet(), "partnerOptInConfig")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "showMarketingOptIn")

  private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Action::class.java), emptySet(),
      "skipButtonActions")

  @Volatile
  private var constructorRef: Constructor<OnboardingStep.Phone>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("OnboardingStep.Phone").append(')') }

  override fun fromJson(reader: JsonReader): OnboardingStep.Phone {
    var title: String? = null
    var subtitle: String? = null
    var partnerOptInConfig: PartnerOptInConfig? = null
    var showMarketingOptIn: Boolean? = false
    var showSkipButton: Boolean? = false
    var skipButtonActions: List<Action>? = null
    // In this class, bit 2 is partnerOptInConfig, bits 3 and 4 are the two booleans, and bit 5 is
    // skipButtonActions, matching their constructor positions.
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
          partnerOptInConfig = nullablePartnerOptInConfigAdapter.fromJson(reader)
          // Clearing bit 2 even when the value is a JSON null means an explicit null overrides the
          // default, while an absent key keeps it.
          mask = mask and 0xFFFFFFFB.toInt()
        }
        3 -> {
          showMarketingOptIn = booleanAdapter.fromJson(reader)
          // The adapter can still return null for a JSON null, so this check turns that case into
          // a read failure instead of a default.
          if (showMarketingOptIn == null) {
            val exception = Util.unexpectedNull(
                "showMarketingOptIn", "show_marketing_opt_in", reader)
            throw exception
          }
          mask = mask and 0xFFFFFFF7.toInt()
        }
        4 -> {
          showSkipButton = booleanAdapter.fromJson(reader)
          if (showSkipButton == null) {
            val exception = Util.unexpectedNull(
                "showSkipButton", "show_skip_button", reader)
            throw exception
          }
          mask = mask and 0xFFFFFFEF.toInt()
        }
        5 -> {
          skipButtonActions = nullableListOfActionAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFDF.toInt()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFC3 is -1 with bits 2 to 5 cleared; if only partner_opt_in_config is missing, bit 2
    // (0x04) remains and the mask is 0xFFFFFFC7, which takes the reflective branch.
    return if (mask == 0xFFFFFFC3.toInt()) {
      OnboardingStep.Phone(
          title = title,
          subtitle = subtitle,
          partnerOptInConfig = partnerOptInConfig,
          showMarketingOptIn = showMarketingOptIn!!,
          showSkipButton = showSkipButton!!,
          skipButtonActions = skipButtonActions,
      )
    } else {
      // Some defaulted properties were absent: let the synthetic defaults constructor fill them.
      val localConstructor: Constructor<OnboardingStep.Phone> = this.constructorRef ?:
          OnboardingStep.Phone::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, PartnerOptInConfig::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The argument order must match the parameter types passed to getDeclaredConstructor, with
      // the mask and the null marker at the end.
      localConstructor.newInstance(
          title,
          subtitle,
          partnerOptInConfig,
          showMarketingOptIn,
          showSkipButton,
          skipButtonActions,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OnboardingStep.Phone?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, one name call before each value.
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("partner_opt_in_config")
    nullablePartnerOptInConfigAdapter.toJson(writer, value_.partnerOptInConfig)
    writer.name("show_marketing_opt_in")
    booleanAdapter.toJson(writer, value_.showMarketingOptIn)
    writer.name("show_skip_button")
    booleanAdapter.toJson(writer, value_.showSkipButton)
    writer.name("skip_button_actions")
    nullableListOfActionAdapter.toJson(writer, value_.skipButtonActions)
    writer.endObject()
  }
}
