/*
 * Converts Streak.Day to and from a JSON object with the keys "day" and "status". fromJson reads
 * the fields in any order and skips unknown keys. It records in a bitmask which fields appeared,
 * and that mask decides between the plain constructor and a cached defaults constructor that fills
 * in absent fields. toJson writes both keys through the same two delegate adapters.
 */
package com.calrirex.network.features.streaks

import com.calrirex.network.features.streaks.Streak.Day
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Streak_DayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Day>() {

  /**
   * selectName returns the position of the matched key in this list, so the when branches 0 and 1
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("day",
      "status")

  private val nullableDayOfWeekAdapter: JsonAdapter<Day.DayOfWeek?> =
      moshi.adapter(Day.DayOfWeek::class.java, emptySet(), "day")
  private val statusAdapter: JsonAdapter<Day.Status> =
      moshi.adapter(Day.Status::class.java, emptySet(), "status")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Streak.Day").append(')') }

  override fun fromJson(reader: JsonReader): Day {
    var day: Day.DayOfWeek? = null
    var status: Day.Status? = null
    // Starts with every bit set. Bit 0 is cleared when "day" is read and bit 1 when "status" is
    // read, and a bit that is still set tells the defaults constructor to use that parameter's
    // default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // day
          day = nullableDayOfWeekAdapter.fromJson(reader)
          // This bit is cleared even when the JSON value is null, so an explicit null day replaces
          // any default.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // status
          status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with both keys present, -1 has bits 0 and 1 cleared, giving 0xfffffffc and the
    // plain constructor. With only "status" present the mask is 0xfffffffd, so day takes its
    // default.
    return if (mask == 0xfffffffc.toInt()) {
      // All parameters present, invoke the constructor directly for minimal overhead.
      Streak.Day(
          day = day,
          status = status!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Day> = this.constructorRef ?:
          Day::class.java.getDeclaredConstructor(Day.DayOfWeek::class.java, Day.Status::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      val result = localConstructor.newInstance(
          day,
          status,
          mask,
          /*DefaultConstructorMarker*/null)
      result
    }
  }

  /**
   * The constructor is looked up once and reused. Concurrent first calls may each look it up, and
   * either stored value works.
   */
  @Volatile
  private var constructorRef: Constructor<Day>? = null

  override fun toJson(writer: JsonWriter, value_: Day?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day")
    nullableDayOfWeekAdapter.toJson(writer, value_.day)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
