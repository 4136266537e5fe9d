/*
 * Converts ChoiceChipsGroup to and from a JSON object with thirteen keys, using one Moshi adapter
 * per property type. fromJson reads keys in any order, records each one it sees by clearing a bit
 * in a mask, and skips keys it doesn't know. When all thirteen keys are present it calls the
 * primary constructor; otherwise it calls a constructor found by reflection and cached, so the
 * constructor can supply values for the keys that were missing. toJson writes the same keys in a
 * fixed order, so its output reads back into an equal object.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChoiceChipsGroupJsonAdapter(moshi: Moshi) : JsonAdapter<ChoiceChipsGroup>() {
  /**
   * The position of each name in this list is the index that selectName returns, and the when
   * branches in fromJson depend on it, so reordering the list means renumbering those branches.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("id",
        "viewType",
        "action",
        "actions",
        "tooltip",
        "refresh",
        "user_key",
        "analytics_name",
        "track_impression",
        "metrics_properties",
        "orientation",
        "selected_group_id",
        "groups")

  /**
   * Shared by id and orientation, both non-null properties, so an explicit JSON null for either
   * one is rejected in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "viewType")

  private val nullableActionAdapter: JsonAdapter<Action?> =
      moshi.adapter<Action?>(Action::class.java, emptySet(), "action")

  private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> =
      moshi.adapter<List<Action>?>(Types.newParameterizedType(List::class.java,
      Action::class.java), emptySet(), "actions")

  private val nullableTooltipAdapter: JsonAdapter<Tooltip?> =
      moshi.adapter<Tooltip?>(Tooltip::class.java, emptySet(), "tooltip")

  private val nullableRefreshAdapter: JsonAdapter<Refresh?> =
      moshi.adapter<Refresh?>(Refresh::class.java, emptySet(), "refresh")

  private val nullableUserKeyAdapter: JsonAdapter<UserKey?> =
      moshi.adapter<UserKey?>(UserKey::class.java, emptySet(), "userKey")

  /**
   * One instance is shared by analytics_name, metrics_properties and selected_group_id because all
   * three are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "analyticsName")

  /**
   * Non-null Boolean, so a JSON null under track_impression makes fromJson throw instead of
   * storing null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "trackImpression")

  private val nullableListOfGroupAdapter: JsonAdapter<List<ChoiceChipsGroup.Group>?> =
      moshi.adapter<List<ChoiceChipsGroup.Group>?>(Types.newParameterizedType(List::class.java,
      ChoiceChipsGroup.Group::class.java), emptySet(), "groups")

  /**
   * Starts null and is filled on the first fromJson call that takes the reflective path. It is
   * volatile so other threads see the stored value; two concurrent first calls may each look the
   * constructor up, and either result is kept.
   */
  @Volatile
  private var constructorRef: Constructor<ChoiceChipsGroup>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ChoiceChipsGroup").append(')')
    }

  override fun fromJson(reader: JsonReader): ChoiceChipsGroup {
    var id: String? = null
    // The 0 here, and the false for trackImpression, only give the primitive parameters a value to
    // pass when the key is absent. The mask then has the constructor use its own default for them.
    var viewType: Int? = 0
    var action: Action? = null
    var actions: List<Action>? = null
    var tooltip: Tooltip? = null
    var refresh: Refresh? = null
    var userKey: UserKey? = null
    var analyticsName: String? = null
    var trackImpression: Boolean? = false
    var metricsPropertiesRaw: String? = null
    var orientation: String? = null
    var selectedGroupId: String? = null
    var groups: List<ChoiceChipsGroup.Group>? = null
    // Starts as -1, with every bit set. Each key read clears its own bit, so duplicate keys clear
    // the same bit again and the later value overwrites the earlier one.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Util.unexpectedNull builds a JsonDataException that names both the Kotlin property and
          // the JSON key, so a present-but-null required value fails here rather than at
          // construction.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          viewType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewType",
              "viewType", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          action = nullableActionAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          actions = nullableListOfActionAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          tooltip = nullableTooltipAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          refresh = nullableRefreshAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          userKey = nullableUserKeyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          analyticsName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          trackImpression = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackImpression",
              "track_impression", reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          metricsPropertiesRaw = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          orientation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orientation",
              "orientation", reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          selectedGroupId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          groups = nullableListOfGroupAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next key, so unknown
          // fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All thirteen properties present: call the constructor directly.
    return if (mask0 == 0xffffe000.toInt()) {
      ChoiceChipsGroup(
        id = id!!,
        viewType = viewType!!,
        action = action,
        actions = actions,
        tooltip = tooltip,
        refresh = refresh,
        userKey = userKey,
        analyticsName = analyticsName,
        trackImpression = trackImpression!!,
        metricsPropertiesRaw = metricsPropertiesRaw,
        orientation = orientation!!,
        selectedGroupId = selectedGroupId,
        groups = groups
      )
    } else {
      // Example: an object with only id and orientation clears bits 0 and 10, giving 0xFFFFFBFE.
      // That is not 0xFFFFE000, so this path runs. Bits still set mark the parameters that get
      // defaults.
      val localConstructor: Constructor<ChoiceChipsGroup> = this.constructorRef ?:
          ChoiceChipsGroup::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Action::class.java, List::class.java, Tooltip::class.java,
          Refresh::class.java, UserKey::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The arguments follow the parameter order looked up above: the thirteen values, then the
      // mask, then null for the marker parameter.
      localConstructor.newInstance(
          id,
          viewType,
          action,
          actions,
          tooltip,
          refresh,
          userKey,
          analyticsName,
          trackImpression,
          metricsPropertiesRaw,
          orientation,
          selectedGroupId,
          groups,
          mask0,
          null
      )
    }
  }

  /**
   * Rejects a null value outright. Callers that need to write null wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ChoiceChipsGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written under the same key fromJson reads. Whether a null property appears
    // in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("viewType")
    intAdapter.toJson(writer, value_.viewType)
    writer.name("action")
    nullableActionAdapter.toJson(writer, value_.action)
    writer.name("actions")
    nullableListOfActionAdapter.toJson(writer, value_.actions)
    writer.name("tooltip")
    nullableTooltipAdapter.toJson(writer, value_.tooltip)
    writer.name("refresh")
    nullableRefreshAdapter.toJson(writer, value_.refresh)
    writer.name("user_key")
    nullableUserKeyAdapter.toJson(writer, value_.userKey)
    writer.name("analytics_name")
    nullableStringAdapter.toJson(writer, value_.analyticsName)
    writer.name("track_impression")
    booleanAdapter.toJson(writer, value_.trackImpression)
    writer.name("metrics_properties")
    nullableStringAdapter.toJson(writer, value_.metricsPropertiesRaw)
    writer.name("orientation")
    stringAdapter.toJson(writer, value_.orientation)
    writer.name("selected_group_id")
    nullableStringAdapter.toJson(writer, value_.selectedGroupId)
    writer.name("groups")
    nullableListOfGroupAdapter.toJson(writer, value_.groups)
    writer.endObject()
  }
}
