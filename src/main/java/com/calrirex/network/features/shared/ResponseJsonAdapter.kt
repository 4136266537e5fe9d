/*
 * Reads and writes Response<T> for one element type T, given in the types array. data goes through
 * an ObjectToList-qualified list adapter, and the two optional fields go through a string adapter.
 * fromJson records in a bit mask which of the three keys appeared and calls the plain constructor
 * only when all three did. Otherwise it calls the Kotlin synthetic defaults constructor, looked up
 * once and cached in constructorRef, so absent fields keep their declared defaults.
 */
package com.calrirex.network.features.shared

import com.calrirex.network.common.data.json.ObjectToList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Response<T>>() {

  init {
    // types holds the type arguments of Response; exactly one is accepted, and types[0] becomes
    // the element type of data.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data", "last_item_identifier",
      "responded_at")

  private val listOfTNullableAnyAtObjectToListAdapter: JsonAdapter<List<T>> =
      moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, types[0]),
      setOf(ObjectToList()), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "lastItemId")

  @Volatile
  private var constructorRef: Constructor<Response<T>>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Response").append(')') }

  override fun fromJson(reader: JsonReader): Response<T> {
    var data: List<T>? = null
    var lastItemId: String? = null
    var respondedAt: String? = null
    // Bits 0, 1 and 2 (values 1, 2 and 4) are cleared when data, last_item_identifier and
    // responded_at are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = listOfTNullableAnyAtObjectToListAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("data_", "data", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lastItemId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          respondedAt = nullableStringAdapter.fromJson(reader)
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
    // 0xfffffff8 has bits 0 to 2 cleared. With only data present, the mask is 0xfffffffe, so the
    // reflective branch runs and lastItemId and respondedAt take their null defaults.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constuctor directly
      @Suppress("UNCHECKED_CAST")
      Response<T>(
          data = data as List<T>,
          lastItemId = lastItemId,
          respondedAt = respondedAt
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Response<T>> = this.constructorRef ?:
          (Response::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              as Constructor<Response<T>>).also { this.constructorRef = it }
      localConstructor.newInstance(
          data,
          lastItemId,
          respondedAt,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Response<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfTNullableAnyAtObjectToListAdapter.toJson(writer, value.data)
    writer.name("last_item_identifier")
    nullableStringAdapter.toJson(writer, value.lastItemId)
    writer.name("responded_at")
    nullableStringAdapter.toJson(writer, value.respondedAt)
    writer.endObject()
  }
}
