/*
 * Reads and writes InboxConfiguration JSON with Moshi, delegating the tab list and the start tab
 * id to adapters from the Moshi instance. Because startTabId has a default, fromJson tracks in a
 * bit mask whether that key appeared. When it did not, the object is built through the Kotlin
 * defaults constructor, found by reflection and cached.
 */
package com.calrirex.network.features.inbox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class InboxConfigurationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InboxConfiguration>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "tabs",
      "start_tab_id")

  private val nullableListOfTabAdapter: JsonAdapter<List<InboxConfiguration.Tab>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      InboxConfiguration.Tab::class.java), emptySet(), "tabs")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "startTabId")

  @Volatile
  private var constructorRef: Constructor<InboxConfiguration>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("InboxConfiguration").append(')')
    }

  public override fun fromJson(reader: JsonReader): InboxConfiguration {
    // All bits start set, meaning every defaultable parameter takes its default. Bit 1 (value 2)
    // belongs to startTabId, the only parameter with a default.
    var mask0 = -1
    var tabs: List<InboxConfiguration.Tab>? = null
    var startTabId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tabs = nullableListOfTabAdapter.fromJson(reader)
        1 -> {
          startTabId = nullableStringAdapter.fromJson(reader)
          // Clears bit 1, since -1 and 0xfffffffd gives 0xfffffffd. This happens even when the
          // value read is an explicit null.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffd.toInt()) {
      // Constructor is not using default values.
      return InboxConfiguration(
          tabs = tabs,
          startTabId = startTabId,
      )
    } else {
      // Example: {"tabs":[]} leaves mask0 at -1, so this path runs with -1 and startTabId takes
      // its default null. The lookup is cached, but two threads may both perform it before either
      // stores the result.
      val localConstructorRef = this.constructorRef ?:
          InboxConfiguration::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
              constructorRef = this
          }
      return localConstructorRef.newInstance(
          tabs,
          startTabId,
          mask0,
          null,
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: InboxConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tabs")
    nullableListOfTabAdapter.toJson(writer, value_.tabs)
    writer.name("start_tab_id")
    nullableStringAdapter.toJson(writer, value_.startTabId)
    writer.endObject()
  }
}
