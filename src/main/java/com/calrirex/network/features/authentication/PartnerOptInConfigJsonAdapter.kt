/*
 * Converts between JSON objects and PartnerOptInConfig, mapping snake_case keys to the six
 * constructor parameters and back. Reading walks the object once, storing each recognised value
 * and clearing a mask bit when image_url, is_selected or auto_populate_phone_number is present. If
 * all three were seen, the public constructor is called. Otherwise the Kotlin defaults constructor
 * is looked up by reflection, cached, and given the mask so that absent parameters take their
 * declared defaults. Writing always emits all six keys in a fixed order.
 */
package com.calrirex.network.features.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PartnerOptInConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PartnerOptInConfig>() {
    /**
     * Key order here fixes the indexes that selectName returns in fromJson.
     */
    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String?>
    private val booleanAdapter: JsonAdapter<Boolean>
    @Volatile
    private var constructorRef: Constructor<PartnerOptInConfig>? = null

    init {
        options = JsonReader.Options.of("id", "title", "description", "image_url", "is_selected",
                "auto_populate_phone_number")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "id")
        booleanAdapter = moshi.adapter(Boolean::class.java, emptySet(), "isSelected")
    }

    override fun fromJson(reader: JsonReader): PartnerOptInConfig {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var imageUrl: String? = null
        // A false start value is not what an absent key yields: the mask bit stays set, so the
        // defaults constructor uses the class default instead.
        var isSelected: Boolean? = false
        var autoPopulatePhoneNumber: Boolean? = false
        // Starts with every bit set; bits 8, 0x10 and 0x20 stand for imageUrl, isSelected and
        // autoPopulatePhoneNumber and are cleared once that key is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are discarded, name and value, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // Strings accept JSON null, and these three keys touch no mask bit.
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    val tmp = booleanAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, unlike an absent key, which falls
                    // back to the default.
                    if (tmp == null) {
                        throw Util.unexpectedNull("isSelected", "is_selected", reader)
                    }
                    isSelected = tmp
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    val tmp = booleanAdapter.fromJson(reader)
                    if (tmp == null) {
                        throw Util.unexpectedNull("autoPopulatePhoneNumber",
                                "auto_populate_phone_number", reader)
                    }
                    autoPopulatePhoneNumber = tmp
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -57 is -1 with bits 8, 0x10 and 0x20 cleared, so this holds only when all three
        // defaulted keys were read; e.g. JSON with only is_selected leaves mask at -17 and takes
        // the reflective path.
        if (mask == -57) {
            // All parameters with defaults are set, invoke the constructor directly
            return PartnerOptInConfig(
                id = id as String?,
                title = title as String?,
                description = description as String?,
                imageUrl = imageUrl as String?,
                isSelected = isSelected!!,
                autoPopulatePhoneNumber = autoPopulatePhoneNumber!!)
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<PartnerOptInConfig> = this.constructorRef ?:
                PartnerOptInConfig::class.java.getDeclaredConstructor(String::class.java, String::class
                        .java, String::class.java, String::class.java, Boolean::class
                        .javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class
                        .javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // Arguments follow the defaults constructor's shape: six values, then the mask, then null
        // for the marker parameter.
        val args = arrayOfNulls<Any>(8)
        args[0] = id
        args[1] = title
        args[2] = description
        args[3] = imageUrl
        args[4] = isSelected
        args[5] = autoPopulatePhoneNumber
        args[6] = mask
        args[7] = null
        return localConstructor.newInstance(*args)
    }

    override fun toJson(writer: JsonWriter, value_: PartnerOptInConfig?) {
        if (value_ == null) {
            // Null is refused here; nullSafe() wraps the adapter to handle it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("is_selected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("auto_populate_phone_number")
        booleanAdapter.toJson(writer, value_.autoPopulatePhoneNumber)
        writer.endObject()
    }

    /**
     * The capacity 40 equals the length of the fixed text.
     */
    override fun toString(): String = StringBuilder(40).apply { append("GeneratedJsonAdapter(PartnerOptInConfig)") }.toString()
}
