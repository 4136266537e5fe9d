/*
 * Converts ShareRequest to and from JSON with Moshi, mapping contacts, branch_properties and
 * metrics_properties to its three nullable fields. Contacts go through a list adapter that Moshi
 * resolves for ContactDetails, and one map adapter serves both property maps. fromJson keeps each
 * field null until its key appears, skips unknown keys, and builds the request once the object
 * ends.
 */
package com.calrirex.network.features.share

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ShareRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ShareRequest>() {

  /**
   * selectName returns the position in this list, so the 0, 1 and 2 branches in fromJson depend on
   * this order; adding a key means adding a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contacts",
      "branch_properties", "metrics_properties")

  private val nullableListOfContactDetailsAdapter: JsonAdapter<List<ShareRequest.ContactDetails>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ShareRequest.ContactDetails::class.java), emptySet(), "contacts")

  /**
   * Used for both branchProperties and metricsProperties, which share the Map<String, Any?> type.
   */
  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "branchProperties")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ShareRequest").append(')') }

  override fun fromJson(reader: JsonReader): ShareRequest {
    var contacts: List<ShareRequest.ContactDetails>? = null
    var branchProperties: Map<String, Any?>? = null
    var metricsProperties: Map<String, Any?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> contacts = nullableListOfContactDetailsAdapter.fromJson(reader)
        1 -> branchProperties = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
        2 -> metricsProperties = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShareRequest(
        contacts = contacts,
        branchProperties = branchProperties,
        metricsProperties = metricsProperties
    )
  }

  /**
   * toJson writes the three names in a fixed order; a null request throws instead of being written
   * as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ShareRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contacts")
    nullableListOfContactDetailsAdapter.toJson(writer, value_.contacts)
    writer.name("branch_properties")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.branchProperties)
    writer.name("metrics_properties")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.metricsProperties)
    writer.endObject()
  }
}
