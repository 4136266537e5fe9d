/*
 * Converts a Button.IconToken to and from a JSON object with the keys "default", "pressed" and
 * "tapped", all read and written through one nullable string adapter. fromJson records in a
 * bitmask which keys appeared. It then builds the object with the plain constructor when all three
 * keys appeared, or otherwise with Kotlin's defaults constructor, which fills absent properties
 * from their declared defaults. The defaults constructor is looked up once and cached in a field
 * that all later reads share.
 */
package com.calrirex.network.features.templates

import com.calrirex.network.features.templates.Button.IconToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Button_IconTokenJsonAdapter(moshi: Moshi) : JsonAdapter<IconToken>() {
  /**
   * Capacity 38 is the exact length: 21 characters of prefix, 16 of the type name and one for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Button.IconToken").append(')')
  }

  /**
   * Key order sets the index selectName returns, and index n is the mask bit cleared for that key
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("default", "pressed", "tapped")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "default")

  /**
   * Filled on the first read that lacks a key; concurrent first reads may each look it up and
   * store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<IconToken>? = null

  override fun fromJson(reader: JsonReader): IconToken {
      // A set bit i means property i was absent; bits above 2 are never cleared and have no
      // property to affect.
      var mask0 = 0xffffffff.toInt()
      var default: String? = null
      var pressed: String? = null
      var tapped: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  default = nullableStringAdapter.fromJson(reader)
                  // A JSON null still clears the bit, so the property becomes null rather than its
                  // default; a repeated key overwrites the earlier value.
                  mask0 = mask0 and 0xfffffffe.toInt()
              }
              1 -> {
                  pressed = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffd.toInt()
              }
              2 -> {
                  tapped = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffb.toInt()
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Example: {"default":"a"} leaves 0xfffffffe, which differs from 0xfffffff8, so pressed and
      // tapped take their declared defaults.
      return if (mask0 == 0xfffffff8.toInt()) {
          // All properties were present, invoke the constructor directly.
          IconToken(
            default = default,
            pressed = pressed,
            tapped = tapped
          )
      } else {
          // Reflectively invoke the synthetic defaults constructor.
          val localConstructor: Constructor<IconToken> = this.constructorRef ?:
              IconToken::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          localConstructor.newInstance(
              default,
              pressed,
              tapped,
              mask0,
              null
          )
      }
  }

  override fun toJson(writer: JsonWriter, value_: IconToken?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Every key is written even when its value is null; whether those null pairs reach the
      // output depends on the writer's serializeNulls setting.
      writer.beginObject()
      writer.name("default")
      nullableStringAdapter.toJson(writer, value_.default)
      writer.name("pressed")
      nullableStringAdapter.toJson(writer, value_.pressed)
      writer.name("tapped")
      nullableStringAdapter.toJson(writer, value_.tapped)
      writer.endObject()
  }
}
