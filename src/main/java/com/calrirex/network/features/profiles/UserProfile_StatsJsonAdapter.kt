/*
 * Converts UserProfile.Stats to and from a JSON object with keys days_in_prayer, current_streak
 * and longest_streak, using one shared nullable Stat adapter for all three. fromJson leaves a
 * property null when its key is absent and skips unknown keys, while toJson always writes the
 * three keys in fixed order.
 */
package com.calrirex.network.features.profiles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserProfile_StatsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfile.Stats>() {
  /**
   * The order here must match the when branches in fromJson: selectName returns 0 for
   * days_in_prayer, 1 for current_streak and 2 for longest_streak.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("days_in_prayer", "current_streak",
      "longest_streak")

  private val nullableStatAdapter: JsonAdapter<UserProfile.Stat?> =
      moshi.adapter(UserProfile.Stat::class.java, emptySet(), "daysInPrayer")

  /**
   * Capacity 39 is the exact length: 21 characters of GeneratedJsonAdapter( plus 17 of
   * UserProfile.Stats plus the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UserProfile.Stats").append(')') }

  override fun fromJson(reader: JsonReader): UserProfile.Stats {
    var daysInPrayer: UserProfile.Stat? = null
    var currentStreak: UserProfile.Stat? = null
    var longestStreak: UserProfile.Stat? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> daysInPrayer = nullableStatAdapter.fromJson(reader)
        1 -> currentStreak = nullableStatAdapter.fromJson(reader)
        2 -> longestStreak = nullableStatAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserProfile.Stats(
        daysInPrayer = daysInPrayer,
        currentStreak = currentStreak,
        longestStreak = longestStreak
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserProfile.Stats?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("days_in_prayer")
    nullableStatAdapter.toJson(writer, value_.daysInPrayer)
    writer.name("current_streak")
    nullableStatAdapter.toJson(writer, value_.currentStreak)
    writer.name("longest_streak")
    nullableStatAdapter.toJson(writer, value_.longestStreak)
    writer.endObject()
  }
}
