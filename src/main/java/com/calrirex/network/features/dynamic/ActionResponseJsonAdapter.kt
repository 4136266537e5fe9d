/*
 * Converts ActionResponse to and from JSON with Moshi, handing each field to an adapter taken from
 * the Moshi instance at construction. fromJson walks the object once, matching names by index
 * against options and leaving absent keys null. toJson writes both keys in a fixed order.
 */
package com.calrirex.network.features.dynamic

import com.calrirex.network.features.templates.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ActionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "deeplink",
      "deeplinks")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "deeplink")

  private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Action::class.java),
      emptySet(), "actions")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ActionResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): ActionResponse {
    var deeplink: String? = null
    var actions: List<Action>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index into options: 0 for "deeplink", 1 for "deeplinks" and -1 for
      // any other name. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> deeplink = nullableStringAdapter.fromJson(reader)
        1 -> actions = nullableListOfActionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed as well, or the next hasNext and selectName would read it
          // in place of a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActionResponse(
        deeplink = deeplink,
        actions = actions,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ActionResponse?) {
    // Null is rejected here, so callers that need null support wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deeplink")
    nullableStringAdapter.toJson(writer, value_.deeplink)
    writer.name("deeplinks")
    nullableListOfActionAdapter.toJson(writer, value_.actions)
    writer.endObject()
  }
}
