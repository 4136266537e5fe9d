/*
 * Converts SelectableRow to and from JSON objects with Moshi, handing each property to a per-type
 * adapter taken from the Moshi instance at construction. fromJson walks the object's keys once and
 * matches each one against the options table by index. It stores the value in a local and clears
 * one bit of a mask for every key seen. The mask then picks either the primary constructor or a
 * reflectively found defaults constructor, which is cached between calls. toJson writes all
 * thirteen keys under the same names the reader accepts, so its output reads back.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class SelectableRowJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelectableRow>() {

  /**
   * selectName returns the position in this list, and both the when branch and the mask bit follow
   * that position, so "actions" at index 3 clears bit 3; keys mix camelCase and snake_case exactly
   * as they appear in the JSON.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "viewType", "action",
      "actions", "tooltip", "refresh", "user_key", "analytics_name", "track_impression",
      "is_selected", "unselected", "selected", "parentSelectionGroupId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "viewType")

  private val nullableActionAdapter: JsonAdapter<Action?> =
      moshi.adapter(Action::class.java, emptySet(), "action")

  private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Action::class.java), emptySet(), "actions")

  private val nullableTooltipAdapter: JsonAdapter<Tooltip?> = moshi.adapter(Tooltip::class.java,
      emptySet(), "tooltip")

  private val nullableRefreshAdapter: JsonAdapter<Refresh?> =
      moshi.adapter(Refresh::class.java, emptySet(), "refresh")

  private val nullableUserKeyAdapter: JsonAdapter<UserKey?> =
      moshi.adapter(UserKey::class.java, emptySet(), "userKey")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "analyticsName")

  /**
   * One Boolean adapter serves both track_impression and is_selected; likewise the nullable String
   * adapter and the State adapter each serve two keys.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "trackImpression")

  private val stateAdapter: JsonAdapter<SelectableRow.State> =
      moshi.adapter(SelectableRow.State::class.java, emptySet(), "stateUnselected")

  /**
   * Filled on first use of the defaults path; volatile makes the stored constructor visible to
   * other threads, and if two threads look it up at once the later store simply replaces the
   * other.
   */
  @Volatile
  private var constructorRef: Constructor<SelectableRow>? = null

  /**
   * 35 is the exact length of "GeneratedJsonAdapter(SelectableRow)".
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("SelectableRow").append(')')
  }

  override fun fromJson(reader: JsonReader): SelectableRow? {
    var id: String? = null
    // Primitive-typed locals start at 0 or false rather than null because the reflective
    // constructor takes int and boolean parameters; when the key is absent, the mask makes the
    // constructor ignore this placeholder.
    var viewType: Int? = 0
    var action: Action? = null
    var actions: List<Action>? = null
    var tooltip: Tooltip? = null
    var refresh: Refresh? = null
    var userKey: UserKey? = null
    var analyticsName: String? = null
    var trackImpression: Boolean? = false
    var isSelected: Boolean? = false
    var stateUnselected: SelectableRow.State? = null
    var stateSelected: SelectableRow.State? = null
    var parentSelectionGroupId: String? = null
    // All 32 bits start set, and reading option n clears bit n, so a bit still set afterwards
    // means the key was absent and the declared default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options come back as -1 and are skipped along with their whole value, so
          // extra fields don't fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null property throws via Util.unexpectedNull, naming
          // both the property and the JSON key; a missing key instead leaves its bit set, and a
          // repeated key overwrites the earlier value.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          viewType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewType",
              "viewType", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Nullable properties accept JSON null and still clear their bit, so an explicit null
          // replaces the default while an absent key keeps it.
          action = nullableActionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          actions = nullableListOfActionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          tooltip = nullableTooltipAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          refresh = nullableRefreshAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          userKey = nullableUserKeyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          analyticsName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          trackImpression = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("trackImpression", "track_impression", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
              "is_selected", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          stateUnselected = stateAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("stateUnselected", "unselected", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          stateSelected = stateAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("stateSelected", "selected", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          parentSelectionGroupId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xffffe000 is -1 with the low 13 bits cleared, meaning all 13 keys were seen; a body with
    // only id and viewType leaves mask0 = 0xfffffffc, so the else branch runs with bits 2 to 12
    // still set.
    if (mask0 == 0xffffe000.toInt()) {
      // Every parameter was present, so the primary constructor can be called directly.
      return SelectableRow(
          id = id!!,
          viewType = viewType!!,
          action = action,
          actions = actions,
          tooltip = tooltip,
          refresh = refresh,
          userKey = userKey,
          analyticsName = analyticsName,
          trackImpression = trackImpression!!,
          isSelected = isSelected!!,
          stateUnselected = stateUnselected!!,
          stateSelected = stateSelected!!,
          parentSelectionGroupId = parentSelectionGroupId
      )
    } else {
      // Some parameters were absent; the synthetic constructor fills in their defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: SelectableRow::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaPrimitiveType, Action::class.java, List::class.java,
          Tooltip::class.java, Refresh::class.java, UserKey::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          SelectableRow.State::class.java, SelectableRow.State::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
  
      ).also { this.constructorRef = it }
      // Arguments follow the getDeclaredConstructor parameter order; mask0 tells the constructor
      // which arguments to replace with defaults, and the trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          id, 
          viewType, 
          action, 
          actions, 
          tooltip, 
          refresh, 
          userKey, 
          analyticsName, 
          trackImpression, 
          isSelected, 
          stateUnselected, 
          stateSelected, 
          parentSelectionGroupId, 
          mask0, 
          null
      )
    }
  }

  /**
   * A null row is rejected here rather than written as JSON null; callers that need nulls wrap
   * this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SelectableRow?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null; whether those nulls reach the output
    // depends on the writer's serializeNulls setting.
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
    writer.name("is_selected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.name("unselected")
    stateAdapter.toJson(writer, value_.stateUnselected)
    writer.name("selected")
    stateAdapter.toJson(writer, value_.stateSelected)
    writer.name("parentSelectionGroupId")
    nullableStringAdapter.toJson(writer, value_.parentSelectionGroupId)
    writer.endObject()
  }
}
