/*
 * Reads and writes CreateChannelResponse as a JSON object holding one required channel URL, using
 * Moshi's string adapter for the value. Unrecognized keys are skipped, so extra fields in a
 * response do not break parsing.
 */
package com.calrirex.network.features.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateChannelResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<CreateChannelResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sendbird_channel_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sendbirdChannelUrl")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CreateChannelResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CreateChannelResponse {
    var sendbirdChannelUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both a JSON null here and a missing key after the loop are errors, because the URL
        // property is non-null.
        0 -> sendbirdChannelUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sendbirdChannelUrl", "sendbird_channel_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateChannelResponse(
        sendbirdChannelUrl = sendbirdChannelUrl ?: throw
            Util.missingProperty("sendbirdChannelUrl", "sendbird_channel_url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreateChannelResponse?) {
    // A null value is rejected rather than written as JSON null; a caller that needs null output
    // must wrap this adapter with nullSafe.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("sendbird_channel_url")
    stringAdapter.toJson(writer, value_.sendbirdChannelUrl)
    writer.endObject()
  }
}
