/*
 * Converts SelectableRow.State to and from JSON with Moshi, in the same pattern as the row
 * adapter. fromJson matches keys by index against the options table, keeps each value in a local
 * and clears one mask bit per key seen. It calls the primary constructor only when all eight keys
 * appeared, and otherwise a cached reflective constructor that fills in defaults for the rest.
 * Every property is nullable, so no key fails on an explicit JSON null, and toJson writes all
 * eight keys back under the same names.
 */
package com.calrirex.network.features.templates

import com.calrirex.network.model.response.Banner
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class SelectableRow_StateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelectableRow.State>() {

  /**
   * The position in this list is both the selectName result and the mask bit: "background" is bit
   * 0 and "metrics_properties" is bit 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("background", "border", "banner",
      "top_left_titles", "top_right_titles", "bottom_left_titles", "bottom_right_titles",
      "metrics_properties")

  private val nullableBackgroundAdapter: JsonAdapter<Background?> =
      moshi.adapter(Background::class.java, emptySet(), "background")

  private val nullableBorderAdapter: JsonAdapter<Border?> =
      moshi.adapter(Border::class.java, emptySet(), "border")

  private val nullableBannerAdapter: JsonAdapter<Banner?> =
      moshi.adapter(Banner::class.java, emptySet(), "banner")

  /**
   * All four title-list keys share this one List<Title> adapter.
   */
  private val nullableListOfTitleAdapter: JsonAdapter<List<Title>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Title::class.java), emptySet(),
      "topLeftTitles")

  /**
   * metrics_properties goes through a String adapter, so it is kept as raw text in
   * metricsPropertiesRaw rather than parsed into a structure.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "metricsPropertiesRaw")

  @Volatile
  private var constructorRef: Constructor<SelectableRow.State>? = null

  /**
   * 41 is the exact length of "GeneratedJsonAdapter(SelectableRow.State)".
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("SelectableRow.State").append(')')
  }

  override fun fromJson(reader: JsonReader): SelectableRow.State? {
    var background: Background? = null
    var border: Border? = null
    var banner: Banner? = null
    var topLeftTitles: List<Title>? = null
    var topRightTitles: List<Title>? = null
    var bottomLeftTitles: List<Title>? = null
    var bottomRightTitles: List<Title>? = null
    var metricsPropertiesRaw: String? = null
    // Starts with all bits set; a bit still set at the end marks a key that was absent from the
    // JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognised keys are skipped together with their value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null still counts as present: the property becomes null and its default is not
          // applied.
          background = nullableBackgroundAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          border = nullableBorderAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          banner = nullableBannerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          topLeftTitles = nullableListOfTitleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          topRightTitles = nullableListOfTitleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          bottomLeftTitles = nullableListOfTitleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          bottomRightTitles = nullableListOfTitleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          metricsPropertiesRaw = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xffffff00 has exactly the low eight bits cleared, one per key; an object with only
    // "background" and "banner" leaves mask0 = 0xfffffffa, so the reflective path runs and the
    // other six properties take their defaults.
    if (mask0 == 0xffffff00.toInt()) {
      // Every parameter was present, so the primary constructor can be called directly.
      return SelectableRow.State(
          background = background,
          border = border,
          banner = banner,
          topLeftTitles = topLeftTitles,
          topRightTitles = topRightTitles,
          bottomLeftTitles = bottomLeftTitles,
          bottomRightTitles = bottomRightTitles,
          metricsPropertiesRaw = metricsPropertiesRaw
      )
    } else {
      // Some parameters were absent; the synthetic constructor fills in their defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: SelectableRow.State::class.java.getDeclaredConstructor(
          Background::class.java, Border::class.java, Banner::class.java,
          List::class.java, List::class.java, List::class.java, List::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
  
      ).also { this.constructorRef = it }
      // mask0 goes in the int slot after the eight values, and null goes in the marker slot,
      // matching the parameter list looked up just above.
      return localConstructor.newInstance(
          background, 
          border, 
          banner, 
          topLeftTitles, 
          topRightTitles, 
          bottomLeftTitles, 
          bottomRightTitles, 
          metricsPropertiesRaw, 
          mask0, 
          null
      )
    }
  }

  /**
   * A null State throws instead of being written as JSON null; callers that need nulls use
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SelectableRow.State?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys match the options table, so the output parses back with this adapter; null properties
    // are emitted or dropped according to the writer's serializeNulls setting.
    writer.name("background")
    nullableBackgroundAdapter.toJson(writer, value_.background)
    writer.name("border")
    nullableBorderAdapter.toJson(writer, value_.border)
    writer.name("banner")
    nullableBannerAdapter.toJson(writer, value_.banner)
    writer.name("top_left_titles")
    nullableListOfTitleAdapter.toJson(writer, value_.topLeftTitles)
    writer.name("top_right_titles")
    nullableListOfTitleAdapter.toJson(writer, value_.topRightTitles)
    writer.name("bottom_left_titles")
    nullableListOfTitleAdapter.toJson(writer, value_.bottomLeftTitles)
    writer.name("bottom_right_titles")
    nullableListOfTitleAdapter.toJson(writer, value_.bottomRightTitles)
    writer.name("metrics_properties")
    nullableStringAdapter.toJson(writer, value_.metricsPropertiesRaw)
    writer.endObject()
  }
}
