/*
 * Converts ContactDetails to and from a JSON object with the keys contact_id, type and value.
 * fromJson matches each key by its position in options, passes the value to the matching delegate
 * adapter, and builds the object only once the whole JSON object has been read. toJson writes the
 * three keys back in that same order. contact_id is required and must not be null, while type and
 * value may be absent or null.
 */
package com.calrirex.network.features.contacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyContactRequest_ContactDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VerifyContactRequest.ContactDetails>() {
  /**
   * Each name's index in this list is the case number in fromJson's when, so reordering the names
   * means changing the branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contact_id", "type",
      "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contactId")

  private val nullableContactTypeAdapter: JsonAdapter<ContactType?> =
      moshi.adapter(ContactType::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "value")

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("VerifyContactRequest.ContactDetails").append(')')
      }

  override fun fromJson(reader: JsonReader): VerifyContactRequest.ContactDetails {
    reader.beginObject()
    var contactId: String? = null
    var type: ContactType? = null
    var value_: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null here fails at once with both the Kotlin and JSON names, rather
        // than reaching the missing-property check below.
        0 -> contactId =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactId", "contact_id",
                reader)
        1 -> type = nullableContactTypeAdapter.fromJson(reader)
        2 -> value_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key repeats, its last value wins. For example, {"contact_id":"a","extra":1} gives
    // contactId "a" with type and value null, and extra is skipped.
    return VerifyContactRequest.ContactDetails(
        contactId = contactId ?: throw Util.missingProperty("contactId", "contact_id", reader),
        type = type,
        value = value_
    )
  }

  override fun toJson(writer: JsonWriter, value_: VerifyContactRequest.ContactDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contact_id")
    stringAdapter.toJson(writer, value_.contactId)
    writer.name("type")
    // When the writer's serializeNulls is off, a null type drops the "type" key as well as its
    // value.
    nullableContactTypeAdapter.toJson(writer, value_.type)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
