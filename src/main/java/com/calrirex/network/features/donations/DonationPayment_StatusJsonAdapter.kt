/*
 * Converts DonationPayment.Status to and from a JSON object with the keys "text" and
 * "color_token". Both properties are nullable, so fromJson always calls the constructor directly
 * and needs no presence tracking. A missing key and a JSON null both yield null.
 */
package com.calrirex.network.features.donations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DonationPayment_StatusJsonAdapter(moshi: Moshi) : JsonAdapter<DonationPayment.Status>() {
    /**
     * Index 0 is "text" and 1 is "color_token", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "color_token")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text")

    override fun toString(): String {
        return "GeneratedJsonAdapter(DonationPayment.Status)"
    }

    override fun fromJson(reader: JsonReader): DonationPayment.Status {
        return reader.run {
      var result: DonationPayment.Status? = null
      var text: String? = null
      var colorToken: String? = null
      beginObject()
      while (hasNext()) {
        when (selectName(options)) {
          // If a key repeats, the last value read is kept.
          0 -> text = nullableStringAdapter.fromJson(this)
          1 -> colorToken = nullableStringAdapter.fromJson(this)
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
      result = DonationPayment.Status(
        text = text,
        colorToken = colorToken
      )
      result
    }
    }

    override fun toJson(writer: JsonWriter, value: DonationPayment.Status?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
      beginObject()
      name("text")
      // Null values follow the writer's serializeNulls setting.
      nullableStringAdapter.toJson(this, value.text)
      name("color_token")
      nullableStringAdapter.toJson(this, value.colorToken)
      endObject()
    }
    }
}
