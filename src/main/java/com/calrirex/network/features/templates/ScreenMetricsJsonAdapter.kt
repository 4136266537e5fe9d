/*
 * Converts ScreenMetrics to and from JSON for Moshi. fromJson walks the object's keys and records
 * in a bit mask which defaulted parameters were seen. If all were present it calls the primary
 * constructor; otherwise it calls Kotlin's synthetic defaults constructor, found once by
 * reflection and cached. toJson writes the same two keys in a fixed order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScreenMetricsJsonAdapter(moshi: Moshi) : JsonAdapter<ScreenMetrics>() {

  /**
   * selectName returns the index of the matched name, so 0 is screen_name, 1 is metrics_properties
   * and -1 is any other key.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("screen_name", "metrics_properties")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "screenName")

  @Volatile
  private var constructorRef: Constructor<ScreenMetrics>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ScreenMetrics").append(')')
  }

  public override fun fromJson(reader: JsonReader): ScreenMetrics {
      var screenName: String? = null
      var metricsPropertiesRaw: String? = null
      // A set bit marks a parameter whose default should be used. Starting at -1 sets every bit,
      // and bit 1 (value 2) belongs to metricsPropertiesRaw.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> screenName = nullableStringAdapter.fromJson(reader)
              1 -> {
                  metricsPropertiesRaw = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffd.toInt()
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // For example, input holding only screen_name leaves mask0 at -1, which differs from
      // 0xfffffffd. The synthetic constructor then runs and fills metricsPropertiesRaw with its
      // null default. A missing screen_name just stays null.
      if (mask0 == 0xfffffffd.toInt()) {
          return ScreenMetrics(
              screenName,
              metricsPropertiesRaw
          )
      } else {
          // Missing fields fall back to their defaults through the synthetic constructor.
          @Suppress("UNCHECKED_CAST")
          var localConstructor = this.constructorRef
          // The reflective lookup runs only while the cache is empty, so later parses that fall
          // back skip it.
          if (localConstructor == null) {
              localConstructor = ScreenMetrics::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              this.constructorRef = localConstructor
          }
          return localConstructor.newInstance(
              screenName,
              metricsPropertiesRaw,
              mask0,
              null
          )
      }
  }

  public override fun toJson(writer: JsonWriter, value_: ScreenMetrics?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("screen_name")
      nullableStringAdapter.toJson(writer, value_.screenName)
      writer.name("metrics_properties")
      nullableStringAdapter.toJson(writer, value_.metricsPropertiesRaw)
      writer.endObject()
  }
}
