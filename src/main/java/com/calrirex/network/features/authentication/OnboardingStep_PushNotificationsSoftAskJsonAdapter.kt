/*
 * Maps OnboardingStep.PushNotificationsSoftAsk, which carries no fields, to and from an empty JSON
 * object. The options table holds no names, so every key read is skipped. The result is always a
 * fresh instance from the no-argument constructor.
 */
package com.calrirex.network.features.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class
    OnboardingStep_PushNotificationsSoftAskJsonAdapter(moshi: Moshi) :
    JsonAdapter<OnboardingStep.PushNotificationsSoftAsk>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("OnboardingStep.PushNotificationsSoftAsk").append(')')
      }

  public override fun fromJson(reader: JsonReader): OnboardingStep.PushNotificationsSoftAsk {
    reader.beginObject()
    while (reader.hasNext()) {
      // With empty options, selectName can only return -1, so this branch handles every key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OnboardingStep.PushNotificationsSoftAsk()
  }

  public override fun toJson(writer: JsonWriter, `value_`: OnboardingStep.PushNotificationsSoftAsk?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writes {} for any non-null value.
    writer.endObject()
  }
}
