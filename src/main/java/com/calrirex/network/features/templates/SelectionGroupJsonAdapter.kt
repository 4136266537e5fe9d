/*
 * Converts SelectionGroup objects to and from JSON with Moshi. fromJson matches each key against
 * options by index, reads the value with a per-type delegate adapter, and clears one bit of mask
 * for each constructor argument it sees. The mask then picks between a direct constructor call and
 * a cached reflective call that fills absent arguments with their declared defaults. position is
 * applied after construction, and toJson writes the same thirteen keys back in the same order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SelectionGroupJsonAdapter(moshi: Moshi) : JsonAdapter<SelectionGroup>() {
  /**
   * The order of these names is the index returned by selectName, so each branch in fromJson is
   * tied to its position here; inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "viewType", "action", "actions", "tooltip", "refresh", "user_key", "analytics_name",
      "track_impression", "metrics_properties", "selectable_templates",
      "parentSelectionGroupId", "position")

  /**
   * A JSON null read through this adapter comes back as null, and fromJson turns that into an
   * error for id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Used for both viewType and position.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "viewType")

  private val nullableActionAdapter: JsonAdapter<Action?> =
      moshi.adapter(Action::class.java, emptySet(), "action")

  private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Action::class.java), emptySet(),
      "actions")

  private val nullableTooltipAdapter: JsonAdapter<Tooltip?> =
      moshi.adapter(Tooltip::class.java, emptySet(), "tooltip")

  private val nullableRefreshAdapter: JsonAdapter<Refresh?> =
      moshi.adapter(Refresh::class.java, emptySet(), "refresh")

  private val nullableUserKeyAdapter: JsonAdapter<UserKey?> =
      moshi.adapter(UserKey::class.java, emptySet(), "userKey")

  /**
   * Used for analytics_name, metrics_properties and parentSelectionGroupId, all of which accept
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "analyticsName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "trackImpression")

  private val listOfTemplateItemAdapter: JsonAdapter<List<TemplateItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TemplateItem::class.java),
      emptySet(), "selectableTemplates")

  @Volatile
  private var constructorRef: Constructor<SelectionGroup>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SelectionGroup").append(')') }

  override fun fromJson(reader: JsonReader): SelectionGroup {
    var id: String? = null
    // viewType and trackImpression start at 0 and false so the primitive slots of the reflective
    // constructor get a non-null value when the key is absent; their bit stays set, so the
    // parameter default is used instead.
    var viewType: Int? = 0
    var action: Action? = null
    var actions: List<Action>? = null
    var tooltip: Tooltip? = null
    var refresh: Refresh? = null
    var userKey: UserKey? = null
    var analyticsName: String? = null
    var trackImpression: Boolean? = false
    var metricsPropertiesRaw: String? = null
    var selectableTemplates: List<TemplateItem>? = null
    var parentSelectionGroupId: String? = null
    var position: Int? = null
    // Each cleared bit marks a constructor parameter that was present in the JSON
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields in the payload do
          // not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a non-null field throws a JsonDataException naming both the property
          // and the JSON key; a repeated key simply overwrites the earlier value.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          viewType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewType",
              "viewType", reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          action = nullableActionAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          actions = nullableListOfActionAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          tooltip = nullableTooltipAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          refresh = nullableRefreshAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          userKey = nullableUserKeyAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          analyticsName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          trackImpression = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "trackImpression", "track_impression", reader)
          mask = mask and 0x100.inv()
        }
        9 -> {
          metricsPropertiesRaw = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
        }
        10 -> {
          selectableTemplates = listOfTemplateItemAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("selectableTemplates", "selectable_templates", reader)
          mask = mask and 0x400.inv()
        }
        11 -> {
          parentSelectionGroupId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x800.inv()
        }
        // position is not a constructor argument, so it has no mask bit.
        12 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
      }
    }
    reader.endObject()

    // 0xfffff000 is the mask with all twelve low bits cleared, meaning every constructor argument
    // was present, so the primary constructor can be called directly without defaults.
    val result = if (mask ==
        0xfffff000.toInt()) {
      @Suppress("UNCHECKED_CAST")
      SelectionGroup(
          id = id as String,
          viewType = viewType as Int,
          action = action,
          actions = actions,
          tooltip = tooltip,
          refresh = refresh,
          userKey = userKey,
          analyticsName = analyticsName,
          trackImpression = trackImpression as Boolean,
          metricsPropertiesRaw = metricsPropertiesRaw,
          selectableTemplates = selectableTemplates as List<TemplateItem>,
          parentSelectionGroupId = parentSelectionGroupId
      )
    } else {
      // Otherwise the constructor taking the twelve values plus an int mask and a marker is used,
      // and each set bit makes it ignore the passed value and use that parameter's default.
      // Example: JSON with only id, viewType and selectable_templates clears bits 0x1, 0x2 and
      // 0x400 from -1, giving 0xFFFFFBFC, so action through metrics_properties and
      // parentSelectionGroupId take their defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SelectionGroup> = this.constructorRef ?:
          SelectionGroup::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Action::class.java, List::class.java, Tooltip::class.java,
          Refresh::class.java, UserKey::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The final null fills the marker slot.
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
          selectableTemplates,
          parentSelectionGroupId,
          mask,
          null
      )
    }
    // When position is absent, the value set during construction is kept.
    result.position = position ?: result.position
    return result
  }

  /**
   * Writes all thirteen keys, including null values, which the writer may drop depending on its
   * serializeNulls setting; the names match options so the output parses back.
   */
  override fun toJson(writer: JsonWriter, value_: SelectionGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    writer.name("selectable_templates")
    listOfTemplateItemAdapter.toJson(writer, value_.selectableTemplates)
    writer.name("parentSelectionGroupId")
    nullableStringAdapter.toJson(writer, value_.parentSelectionGroupId)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.endObject()
  }
}
