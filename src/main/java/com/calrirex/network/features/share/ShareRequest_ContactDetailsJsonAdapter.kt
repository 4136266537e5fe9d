/*
 * Converts ContactDetails to and from a JSON object with the keys name, mobile, phones and emails,
 * skipping unknown keys. fromJson reads keys in any order into locals and records in a bit mask
 * which of phones and emails appeared. If both appeared, it calls the plain constructor; otherwise
 * it calls Kotlin's synthetic defaults constructor, found by reflection and cached in
 * constructorRef. toJson always writes all four keys.
 */
package com.calrirex.network.features.share

import com.calrirex.network.features.share.ShareRequest.ContactDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShareRequest_ContactDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ContactDetails>() {

  /**
   * selectName returns the index into this list, and the when branches in fromJson depend on that
   * order: 0 is name, 1 mobile, 2 phones and 3 emails.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "mobile", "phones",
      "emails")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "phones")

  /**
   * Holds the reflective constructor once it is looked up; concurrent first calls may each look it
   * up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<ContactDetails>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ShareRequest.ContactDetails").append(')') }

  override fun fromJson(reader: JsonReader): ContactDetails {
    var name: String? = null
    var mobile: String? = null
    var phones: List<String>? = null
    var emails: List<String>? = null
    // Starts with every bit set; bit 2 (value 4) is cleared when phones is read and bit 3 (value
    // 8) when emails is read. A key given as JSON null still clears its bit, so that field gets
    // null rather than its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> mobile = nullableStringAdapter.fromJson(reader)
        2 -> {
          phones = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          emails = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is every bit except 2 and 3. With only phones present, the mask is 0xfffffffb, so
    // the reflective branch runs with bit 3 set and emails takes its default.
    return if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constuctor directly
      @Suppress("UNCHECKED_CAST")
      ContactDetails(
          name = name,
          mobile = mobile,
          phones = phones,
          emails = emails
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ContactDetails> = this.constructorRef ?:
          ContactDetails::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(
          name,
          mobile,
          phones,
          emails,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ContactDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value.mobile)
    writer.name("phones")
    nullableListOfStringAdapter.toJson(writer, value.phones)
    writer.name("emails")
    nullableListOfStringAdapter.toJson(writer, value.emails)
    writer.endObject()
  }
}
