/*
 * Converts ContentRow.StateRows to and from a JSON object whose default, playing and completed
 * keys each hold a nullable list of TemplateItem. One parameterized list adapter, obtained from
 * Moshi for List<TemplateItem>, handles all three values. Absent keys stay marked in an int mask,
 * which routes construction to the reflective default-arguments constructor so those fields keep
 * their declared defaults.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ContentRow_StateRowsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentRow.StateRows>() {
  private val options: JsonReader.Options = JsonReader.Options.of("default", "playing", "completed")

  private val nullableListOfTemplateItemAdapter: JsonAdapter<List<TemplateItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TemplateItem::class.java), emptySet(),
      "default")

  @Volatile
  private var constructorRef: Constructor<ContentRow.StateRows>? = null

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ContentRow.StateRows").append(')') }

  public override fun fromJson(reader: JsonReader): ContentRow.StateRows {
    var default: List<TemplateItem>? = null
    var playing: List<TemplateItem>? = null
    var completed: List<TemplateItem>? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key is skipped, and so is its whole value, including nested arrays or objects.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          default = nullableListOfTemplateItemAdapter.fromJson(reader)
          // Clearing bit 0 records that "default" was present, even when its value was null.
          mask = mask and 0b1.inv()
          
        }
        1 -> {
          playing = nullableListOfTemplateItemAdapter.fromJson(reader)
          mask = mask and 0b10.inv()
          
        }
        2 -> {
          completed = nullableListOfTemplateItemAdapter.fromJson(reader)
          mask = mask and 0b100.inv()
          
        }
      }
    }
    reader.endObject()
    // An equal mask means every key was read, so no defaults are needed and reflection is skipped.
    if (mask == 0xfffffff8.toInt()) {
      return ContentRow.StateRows(
          default = default,
          playing = playing,
          completed = completed
      )
    }
    var constructor = constructorRef

    @Suppress("UNCHECKED_CAST")
    if (constructor == null) {
      // MutableList::class.java and List both map to java.util.List, so this matches the
      // constructor's list parameters.
      constructor = ContentRow.StateRows::class.java.getDeclaredConstructor(
          MutableList::class.java,
          MutableList::class.java,
          MutableList::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      )
      this.constructorRef = constructor
    }
    // Example: {"playing": []} clears only bit 1, giving mask 0xfffffffd. Default and completed
    // then take their declared defaults.
    return constructor.newInstance(default, playing, completed, mask, null)
  }

  public override fun toJson(writer: JsonWriter, value_: ContentRow.StateRows?) {
    if (value_ == null) {
      // Null values must be handled by wrapping this adapter, not here.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("default")
    nullableListOfTemplateItemAdapter.toJson(writer, value_.default)
    writer.name("playing")
    nullableListOfTemplateItemAdapter.toJson(writer, value_.playing)
    writer.name("completed")
    nullableListOfTemplateItemAdapter.toJson(writer, value_.completed)
    writer.endObject()
  }
}
