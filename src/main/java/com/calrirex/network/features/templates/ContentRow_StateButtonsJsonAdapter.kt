/*
 * Converts ContentRow.StateButtons, three optional Button values keyed default, playing and
 * completed, to and from JSON. fromJson records which keys appeared in a three-bit mask. It builds
 * through the plain constructor when all three were present, and otherwise through a cached
 * defaults constructor that fills in the missing ones; toJson writes all three back.
 */
package com.calrirex.network.features.templates

import com.calrirex.network.features.templates.ContentRow.StateButtons
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ContentRow_StateButtonsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StateButtons>() {
  /**
   * Index order sets the branch numbers and mask bits: default is bit 0, playing bit 1, completed
   * bit 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("default", "playing",
      "completed")

  /**
   * One nullable Button adapter is reused for all three keys.
   */
  private val nullableButtonAdapter: JsonAdapter<Button?> = moshi.adapter(Button::class.java,
      emptySet(), "default")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ContentRow.StateButtons").append(')') }

  @Volatile
  private var constructorRef: Constructor<StateButtons>? = null

  public override fun fromJson(reader: JsonReader): StateButtons? {
    var mask: Int = -1
    var default: Button? = null
    var playing: Button? = null
    var completed: Button? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null still clears the bit, so null overrides the declared default.
          default = nullableButtonAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          playing = nullableButtonAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          completed = nullableButtonAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with bits 0 to 2 cleared; JSON holding only playing gives 0xfffffffd, so
    // default and completed take their declared defaults.
    return if (mask == 0xfffffff8.toInt()) {
      // Every defaulted parameter was present, so the defaults constructor is not needed
      StateButtons(
          default = default,
          playing = playing,
          completed = completed
      )
    } else {
      // Cached after the first lookup; the signature is the three Button slots, the Int mask and
      // the marker type.
      val localConstructor: Constructor<StateButtons> = this.constructorRef
          ?: StateButtons::class.java.getDeclaredConstructor(Button::class.java,
          Button::class.java, Button::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
          }
      localConstructor.newInstance(
          default,
          playing,
          completed,
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: StateButtons?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("default")
    nullableButtonAdapter.toJson(writer, value_.default)
    writer.name("playing")
    nullableButtonAdapter.toJson(writer, value_.playing)
    writer.name("completed")
    nullableButtonAdapter.toJson(writer, value_.completed)
    writer.endObject()
  }
}
