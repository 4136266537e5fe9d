/*
 * Converts OnboardingStep.Email to and from a JSON object with snake_case keys, using Moshi
 * adapters fetched once in the constructor. fromJson accepts keys in any order and tracks in a bit
 * mask which defaulted properties appeared. It then calls either the plain constructor or a
 * reflected defaults constructor, which is looked up once and cached in constructorRef. toJson
 * writes all five keys back in a fixed order.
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

public class OnboardingStep_EmailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OnboardingStep.Email>() {
  /**
   * selectName returns the position of a name in this list, so the order must match the numbered
   * branches in fromJson; any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle",
      "show_sso_buttons", "show_skip_button", "skip_button_actions")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "showSsoButtons")

  private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Action::class.java), emptySet(),
      "skipButtonActions")

  @Volatile
  private var constructorRef: Constructor<OnboardingStep.Email>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("OnboardingStep.Email").append(')') }

  override fun fromJson(reader: JsonReader): OnboardingStep.Email {
    var title: String? = null
    var subtitle: String? = null
    // Starts as false rather than null so that the primitive boolean slot of the defaults
    // constructor never receives null; when the key is absent, that constructor uses its own
    // default instead.
    var showSsoButtons: Boolean? = false
    var showSkipButton: Boolean? = false
    var skipButtonActions: List<Action>? = null
    // Each set bit marks, by parameter position, an argument whose default should be used; reading
    // a key clears its bit, e.g. show_sso_buttons clears bit 2 through 0xFFFFFFFB.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is consumed together with its whole value, so the reader ends up at the
          // next name.
          reader.skipName()
          reader.skipValue()
        }
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> subtitle = nullableStringAdapter.fromJson(reader)
        2 -> {
          showSsoButtons = booleanAdapter.fromJson(reader)
          if (showSsoButtons == null) {
            val exception = Util.unexpectedNull(
                "showSsoButtons", "show_sso_buttons", reader)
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
          // An explicit JSON null still clears bit 4, so null replaces any default of
          // skipButtonActions.
          mask = mask and 0xFFFFFFEF.toInt()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFE3 is -1 with bits 2, 3 and 4 cleared, meaning all three defaulted keys appeared; if
    // show_skip_button is missing, the mask is 0xFFFFFFEB and the reflective path runs.
    return if (mask == 0xFFFFFFE3.toInt()) {
      OnboardingStep.Email(
          title = title,
          subtitle = subtitle,
          showSsoButtons = showSsoButtons!!,
          showSkipButton = showSkipButton!!,
          skipButtonActions = skipButtonActions,
      )
    } else {
      // Some defaulted properties were absent: let the synthetic defaults constructor fill them.
      val localConstructor: Constructor<OnboardingStep.Email> = this.constructorRef ?:
          OnboardingStep.Email::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          title,
          subtitle,
          showSsoButtons,
          showSkipButton,
          skipButtonActions,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OnboardingStep.Email?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("show_sso_buttons")
    booleanAdapter.toJson(writer, value_.showSsoButtons)
    writer.name("show_skip_button")
    booleanAdapter.toJson(writer, value_.showSkipButton)
    writer.name("skip_button_actions")
    nullableListOfActionAdapter.toJson(writer, value_.skipButtonActions)
    writer.endObject()
  }
}
