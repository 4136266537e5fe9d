/*
 * Reads and writes ContentRow.StateEntityImages as a JSON object with the keys default, playing
 * and completed, all three handled by one shared nullable EntityImage adapter. fromJson records in
 * a bit mask which keys appeared. If all three appeared it calls the constructor directly.
 * Otherwise it passes the mask to the default-arguments constructor, which it finds by reflection
 * once and then caches.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ContentRow_StateEntityImagesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentRow.StateEntityImages>() {
  /**
   * selectName returns the index in this list, so the order must match the 0, 1 and 2 branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("default", "playing", "completed")

  private val nullableEntityImageAdapter: JsonAdapter<EntityImage?> =
      moshi.adapter(EntityImage::class.java, emptySet(), "default")

  @Volatile
  private var constructorRef: Constructor<ContentRow.StateEntityImages>? = null

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ContentRow.StateEntityImages").append(')') }

  public override fun fromJson(reader: JsonReader): ContentRow.StateEntityImages {
    var default: EntityImage? = null
    var playing: EntityImage? = null
    var completed: EntityImage? = null
    // Starts with every bit set, and each key seen clears its bit. A key sent as explicit null
    // still counts as present, so it keeps null rather than the declared default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          default = nullableEntityImageAdapter.fromJson(reader)
          mask = mask and 0b1.inv()
          
        }
        1 -> {
          playing = nullableEntityImageAdapter.fromJson(reader)
          mask = mask and 0b10.inv()
          
        }
        2 -> {
          completed = nullableEntityImageAdapter.fromJson(reader)
          mask = mask and 0b100.inv()
          
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with bits 0 to 2 cleared, which means all three keys were read.
    if (mask == 0xfffffff8.toInt()) {
      return ContentRow.StateEntityImages(
          default = default,
          playing = playing,
          completed = completed
      )
    }
    var constructor = constructorRef

    @Suppress("UNCHECKED_CAST")
    if (constructor == null) {
      constructor = ContentRow.StateEntityImages::class.java.getDeclaredConstructor(
          EntityImage::class.java,
          EntityImage::class.java,
          EntityImage::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      )
      this.constructorRef = constructor
    }
    // Set bits tell Kotlin's default-arguments constructor which parameters take their declared
    // defaults. For example, JSON with only "default" leaves the mask at 0xfffffffe, so playing
    // and completed fall back. The trailing null fills the marker parameter.
    return constructor.newInstance(default, playing, completed, mask, null)
  }

  public override fun toJson(writer: JsonWriter, value_: ContentRow.StateEntityImages?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("default")
    nullableEntityImageAdapter.toJson(writer, value_.default)
    writer.name("playing")
    nullableEntityImageAdapter.toJson(writer, value_.playing)
    writer.name("completed")
    nullableEntityImageAdapter.toJson(writer, value_.completed)
    writer.endObject()
  }
}
