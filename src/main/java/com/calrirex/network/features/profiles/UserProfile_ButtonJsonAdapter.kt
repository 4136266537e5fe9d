/*
 * Converts UserProfile.Button to and from a JSON object with a single deeplink key, handing the
 * string value to Moshi's adapter for nullable String.
 */
package com.calrirex.network.features.profiles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserProfile_ButtonJsonAdapter(moshi: Moshi) : JsonAdapter<UserProfile.Button>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deeplink")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deeplink")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UserProfile.Button").append(')') }

  public override fun fromJson(reader: JsonReader): UserProfile.Button {
    var deeplink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for deeplink and -1 for any other key, and for -1 both the name and
      // its value are skipped, so unknown fields are ignored.
      when (reader.selectName(options)) {
        0 -> deeplink = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing deeplink and an explicit JSON null both produce Button(null).
    return UserProfile.Button(
        deeplink = deeplink
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserProfile.Button?) {
    // A null Button is rejected. Only the nested deeplink may be null, and it is passed to the
    // string adapter even then.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deeplink")
    nullableStringAdapter.toJson(writer, value_.deeplink)
    writer.endObject()
  }
}
