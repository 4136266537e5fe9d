/*
 * Converts Tab.Styles to and from a JSON object with the keys "active", "inactive" and
 * "font_style_token", and hands each value to an adapter obtained from the Moshi instance.
 * fromJson records which keys it saw in a bit mask. When all three keys appear it uses the primary
 * constructor; otherwise it uses a reflected defaults constructor that fills in the rest. toJson
 * always writes all three keys.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [Tab.Styles].
 */
class Tab_StylesJsonAdapter(moshi: Moshi) : JsonAdapter<Tab.Styles>() {
  /**
   * The order here sets the indices that selectName returns, so cases 0, 1 and 2 in fromJson must
   * stay in step with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("active", "inactive",
      "font_style_token")

  private val nullableStateStylesAdapter: JsonAdapter<Tab.StateStyles?> =
      moshi.adapter(Tab.StateStyles::class.java, emptySet(), "active")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fontStyleToken")

  @Volatile
  private var constructorRef: Constructor<Tab.Styles>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Tab.Styles").append(')') }

  override fun fromJson(reader: JsonReader): Tab.Styles {
    // Starts with every bit set. Reading key 0, 1 or 2 clears bit 0, 1 or 2, so a key given as
    // JSON null still counts as present.
    var mask = -1
    var _active: Tab.StateStyles? = null
    var _inactive: Tab.StateStyles? = null
    var _fontStyleToken: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _active = nullableStateStylesAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          _inactive = nullableStateStylesAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          _fontStyleToken = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A mask of 0xfffffff8 means all three low bits were cleared. If only "active" was read, the
    // mask is 0xfffffffe, so the defaults constructor receives it and applies its own defaults for
    // the two bits still set.
    @Suppress("UNCHECKED_CAST")
    return if (mask == 0xfffffff8.toInt()) {
      Tab.Styles(
          active = _active,
          inactive = _inactive,
          fontStyleToken = _fontStyleToken
      )
    } else {
      // The reflected constructor is cached in the volatile field, and threads that race here may
      // each look it up before one of them stores it.
      val localConstructor: Constructor<Tab.Styles> = this.constructorRef ?:
          Tab.Styles::class.java.getDeclaredConstructor(Tab.StateStyles::class.java,
              Tab.StateStyles::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          _active,
          _inactive,
          _fontStyleToken,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Tab.Styles?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null, and the nullable adapters write that null
    // out.
    writer.beginObject()
    writer.name("active")
    nullableStateStylesAdapter.toJson(writer, value_.active)
    writer.name("inactive")
    nullableStateStylesAdapter.toJson(writer, value_.inactive)
    writer.name("font_style_token")
    nullableStringAdapter.toJson(writer, value_.fontStyleToken)
    writer.endObject()
  }
}
