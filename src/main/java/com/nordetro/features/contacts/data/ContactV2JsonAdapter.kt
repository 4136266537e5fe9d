/*
 * Writes a ContactV2 as a JSON object by hand, field by field, through Moshi adapters built from a
 * private Moshi instance; reading JSON back is refused.
 */
package com.nordetro.features.contacts.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Custom JSON adapter for [ContactV2].
 * Only serialization is supported; [fromJson] always throws.
 */
class ContactV2JsonAdapter : JsonAdapter<ContactV2>() {
  private val moshi: Moshi = Moshi.Builder().build()

  override fun fromJson(reader: JsonReader): ContactV2 {
    throw UnsupportedOperationException("Deserialization is not supported for ${this.javaClass.canonicalName}}")
  }

  /**
   * Built once per adapter instance and reused on every toJson call.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet())
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet())
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet())
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet())
  private val nullableSetOfStringsAdapter: JsonAdapter<Set<String?>?> = moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet())

  /**
   * A null value writes nothing at all, not even a JSON null, so the writer is left as it was.
   */
  override fun toJson(writer: JsonWriter, value: ContactV2?) {
    if (value != null) {
      writer.beginObject()
      // Keys are fixed here, not taken from the property names or @Json: givenName goes out as
      // first_name, familyName as last_name and deleted as is_deleted, while displayName is never
      // written.
      writer.name("id")
      longAdapter.toJson(writer, value.id)
      writer.name("first_name")
      stringAdapter.toJson(writer, value.givenName)
      writer.name("last_name")
      nullableStringAdapter.toJson(writer, value.familyName)
      writer.name("phones")
      nullableSetOfStringsAdapter.toJson(writer, value.phones)
      writer.name("emails")
      nullableSetOfStringsAdapter.toJson(writer, value.emails)
      // Room does not persist deleted, so for a contact loaded from the database this writes
      // false.
      writer.name("is_deleted")
      booleanAdapter.toJson(writer, value.deleted)
      writer.endObject()
    }
  }
}
