/*
 * Reads and writes VerifyContactResponse as a JSON object whose only known key is contacts. Each
 * list element is handed to the VerificationDetails adapter that moshi resolves through the
 * parameterized List type. Any other key is skipped, so extra fields in the body do not stop
 * parsing.
 */
package com.calrirex.network.features.contacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VerifyContactResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VerifyContactResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contacts")

  /**
   * Because this is requested for List<VerificationDetails>, moshi supplies a collection adapter
   * that runs the element adapter once per entry.
   */
  private val listOfVerificationDetailsAdapter: JsonAdapter<List<VerifyContactResponse.VerificationDetails>>
      =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      VerifyContactResponse.VerificationDetails::class.java), emptySet(), "contacts")

  /**
   * The capacity of 43 is the exact length of the result: 21 characters of prefix, 21 of class
   * name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("VerifyContactResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): VerifyContactResponse {
    reader.beginObject()
    var contacts: List<VerifyContactResponse.VerificationDetails>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "contacts": null throws here, while an empty array [] gives an empty list
        // and passes.
        0 -> contacts = listOfVerificationDetailsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contacts", "contacts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body such as {} arrives here with contacts still null and throws a missing-property error
    // that names contacts.
    return VerifyContactResponse(
        contacts = contacts ?: throw Util.missingProperty("contacts", "contacts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VerifyContactResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contacts")
    listOfVerificationDetailsAdapter.toJson(writer, value_.contacts)
    writer.endObject()
  }
}
