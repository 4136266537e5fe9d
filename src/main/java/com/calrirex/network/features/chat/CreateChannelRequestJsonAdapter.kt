/*
 * Converts CreateChannelRequest to and from a JSON object with the snake_case keys user_ids and
 * channel_name, handing the list and string values to adapters obtained from the supplied Moshi
 * instance. Parsing depends on the positions in the options table matching the branches of the
 * when expression.
 */
package com.calrirex.network.features.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CreateChannelRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<CreateChannelRequest>() {
  /**
   * Index 0 is user_ids and index 1 is channel_name; selectName returns these positions, or -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_ids", "channel_name")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "userIds")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "channelName")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CreateChannelRequest").append(')') }

  public override fun fromJson(reader: JsonReader): CreateChannelRequest {
    var userIds: List<String>? = null
    var channelName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for user_ids fails at once, while an absent key is only caught
        // after the loop; a repeated key keeps its last value.
        0 -> userIds = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userIds", "user_ids", reader)
        1 -> channelName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing user_ids key throws rather than defaulting to an empty list, whereas a missing
    // channel_name simply leaves it null.
    return CreateChannelRequest(
        userIds = userIds ?: throw Util.missingProperty("userIds", "user_ids", reader),
        channelName = channelName
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreateChannelRequest?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("user_ids")
    listOfStringAdapter.toJson(writer, value_.userIds)
    writer.name("channel_name")
    nullableStringAdapter.toJson(writer, value_.channelName)
    writer.endObject()
  }
}
