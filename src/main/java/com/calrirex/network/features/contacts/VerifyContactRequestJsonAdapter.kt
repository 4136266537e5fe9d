/*
 * Converts VerifyContactRequest to and from JSON with Moshi, handing the contacts array to the
 * List adapter Moshi builds for ContactDetails. The single property is required: reading fails if
 * the key is absent or its value is null. Unknown keys are skipped.
 */
package com.calrirex.network.features.contacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class VerifyContactRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VerifyContactRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contacts")

  /**
   * Built once per adapter from a parameterized List type, so each element goes through whatever
   * ContactDetails adapter Moshi resolves.
   */
  private val listOfContactDetailsAdapter: JsonAdapter<List<VerifyContactRequest.ContactDetails>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      VerifyContactRequest.ContactDetails::class.java), emptySet(), "contacts")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("VerifyContactRequest").append(')') }

  override fun fromJson(reader: JsonReader): VerifyContactRequest {
    var contacts: List<VerifyContactRequest.ContactDetails>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null throws here, separate from the missing-key error below.
        0 -> contacts = listOfContactDetailsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contacts", "contacts", reader)
      }
    }
    reader.endObject()
    // Reaching here with contacts still null means the key never appeared; for example, input {}
    // throws a missing-property error.
    return VerifyContactRequest(
        contacts = contacts ?: throw Util.missingProperty("contacts", "contacts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VerifyContactRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contacts")
    listOfContactDetailsAdapter.toJson(writer, value_.contacts)
    writer.endObject()
  }
}
