/*
 * Maps VerificationDetails to and from a JSON object with contact_id and pray_user_id. fromJson
 * loops over the keys, stores each recognised value in a local and skips unknown keys. It builds
 * the result only after endObject, so the keys may come in any order. toJson writes both keys back
 * in a fixed order.
 */
package com.calrirex.network.features.contacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyContactResponse_VerificationDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VerifyContactResponse.VerificationDetails>() {
  /**
   * Position 0 is contact_id and position 1 is pray_user_id, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contact_id", "pray_user_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contactId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "prayUserId")

  /**
   * The capacity of 63 is the exact length of the built string: 21 + 41 + 1 characters.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("VerifyContactResponse.VerificationDetails").append(')')
      }

  override fun fromJson(reader: JsonReader): VerifyContactResponse.VerificationDetails {
    reader.beginObject()
    var contactId: String? = null
    var prayUserId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> contactId =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactId", "contact_id",
                reader)
        // A missing key and an explicit null both leave prayUserId null, so the two cases cannot
        // be told apart after parsing.
        1 -> prayUserId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VerifyContactResponse.VerificationDetails(
        contactId = contactId ?: throw Util.missingProperty("contactId", "contact_id", reader),
        prayUserId = prayUserId
    )
  }

  override fun toJson(writer: JsonWriter, value_: VerifyContactResponse.VerificationDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contact_id")
    stringAdapter.toJson(writer, value_.contactId)
    writer.name("pray_user_id")
    nullableStringAdapter.toJson(writer, value_.prayUserId)
    writer.endObject()
  }
}
