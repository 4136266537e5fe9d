/*
 * Converts UploadContactMetadata to and from JSON with Moshi. Reading walks the object once,
 * matches keys against a prebuilt options table and skips unknown ones. A bitmask records whether
 * the defaulted flag appeared, and that mask then picks either the plain constructor or Kotlin's
 * default-argument constructor, which is looked up by reflection and cached. Writing emits all
 * four keys in a fixed order.
 */
package com.calrirex.network.features.contacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class UploadContactMetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UploadContactMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rsa_public_key",
      "signed_upload_url", "upload_url", "upload_all_contacts")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "rsaPublicKeyEncoded")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "uploadAllContacts")

  /**
   * Filled on the first read that lacks the flag; volatile, so the stored reference is visible
   * across threads.
   */
  @Volatile
  private var constructorRef: Constructor<UploadContactMetadata>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UploadContactMetadata").append(')') }

  override fun fromJson(reader: JsonReader): UploadContactMetadata {
    var rsaPublicKeyEncoded: String? = null
    var uploadUrl: String? = null
    var resultUrl: String? = null
    // Placeholder only: when the key is absent, the default-argument constructor ignores this
    // value and applies the declared default.
    var uploadAllContacts: Boolean? = false
    // All bits set means every defaulted parameter is still missing; bit 3 (0x8) stands for
    // uploadAllContacts, the fourth parameter.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> rsaPublicKeyEncoded = nullableStringAdapter.fromJson(reader)
        1 -> uploadUrl = nullableStringAdapter.fromJson(reader)
        2 -> resultUrl = nullableStringAdapter.fromJson(reader)
        3 -> {
          // An explicit JSON null is rejected because the property is a non-null Boolean.
          uploadAllContacts = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "uploadAllContacts", "upload_all_contacts", reader)
          mask = mask and 0x00000008.inv()
        }
      }
    }
    reader.endObject()
    // -1 with bit 3 cleared equals -9, so the flag was read and the primary constructor suffices.
    if (mask == 0x00000000 - 9) {
      return UploadContactMetadata(
        rsaPublicKeyEncoded = rsaPublicKeyEncoded,
        uploadUrl = uploadUrl,
        resultUrl = resultUrl,
        uploadAllContacts = uploadAllContacts as Boolean
      )
    } else {
      // The synthetic constructor takes the four values, the mask and a marker. With no
      // upload_all_contacts key, mask stays -1 and bit 3 remains set, so the result gets
      // uploadAllContacts = true.
      val localConstructorRef = this.constructorRef
          ?: UploadContactMetadata::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      val result = localConstructorRef.newInstance(rsaPublicKeyEncoded, uploadUrl, resultUrl, uploadAllContacts, mask, null)
      return result
    }
  }

  override fun toJson(writer: JsonWriter, value_: UploadContactMetadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rsa_public_key")
    nullableStringAdapter.toJson(writer, value_.rsaPublicKeyEncoded)
    writer.name("signed_upload_url")
    nullableStringAdapter.toJson(writer, value_.uploadUrl)
    writer.name("upload_url")
    nullableStringAdapter.toJson(writer, value_.resultUrl)
    writer.name("upload_all_contacts")
    booleanAdapter.toJson(writer, value_.uploadAllContacts)
    writer.endObject()
  }
}
