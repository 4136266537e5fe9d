/*
 * Moshi adapter for a step type that has no fields. Reading consumes one JSON object, skips every
 * key inside it and returns a new CommunitySearch. Writing emits an empty object.
 */
package com.calrirex.network.features.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OnboardingStep_CommunitySearchJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OnboardingStep.CommunitySearch>() {
  /**
   * With no names, `selectName` always returns -1, so every key takes the skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun toString(): String = "GeneratedJsonAdapter(OnboardingStep.CommunitySearch)"

  public override fun fromJson(reader: JsonReader): OnboardingStep.CommunitySearch {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OnboardingStep.CommunitySearch()
  }

  public override fun toJson(writer: JsonWriter, value_: OnboardingStep.CommunitySearch?) {
    // A null step throws here. Null values must go through an adapter wrapped with `nullSafe()`.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
