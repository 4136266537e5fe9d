/*
 * Converts Banner to and from JSON, mapping the names "object" and "icon_token" to objectType and
 * iconToken. fromJson walks the object once and records in a bitmask which of the five keys
 * appeared. If all five appeared it calls the plain constructor; otherwise it calls a reflective
 * defaults-filling constructor so that absent keys keep their Kotlin defaults. toJson writes every
 * key in a fixed order and hands the nested object to the Styles adapter.
 */
package com.calrirex.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Banner>() {
    /**
     * Position in this list fixes the index selectName returns and the mask bit used for each
     * field in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("object", "text", "icon",
        "icon_token", "styles")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "objectType")

    private val stylesAdapter: JsonAdapter<Banner.Styles> = moshi.adapter(Banner.Styles::class.java,
        emptySet(), "styles")

    /**
     * Cached after the first lookup; concurrent first calls may each look it up, and the last one
     * stored is reused.
     */
    @Volatile
    private var constructorRef: Constructor<Banner>? = null

    /**
     * The capacity of 28 is the result's length: 21 characters of "GeneratedJsonAdapter(", 6 of
     * "Banner" and the closing parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Banner").append(')')
    }

    override fun fromJson(reader: JsonReader): Banner {
        var objectType0: String? = null
        var text: String? = null
        var icon: String? = null
        var iconToken: String? = null
        var styles: Banner.Styles? = null
        // All bits start set and reading the key at index n clears bit n, so a bit that is still
        // set marks a parameter to default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    objectType0 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    iconToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    // An explicit null for "styles" throws because the property is non-null, while
                    // a missing key leaves bit 4 set so that the default Styles() is used.
                    styles = stylesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("styles",
                            "styles", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has every bit set except the low five, meaning every key was present. For
        // example, JSON with only "text" and "styles" leaves mask0 at 0xffffffed, so the
        // reflective path runs and supplies defaults for objectType, icon and iconToken.
        if (mask0 == 0xffffffe0.toInt()) {
            return Banner(
                    objectType = objectType0,
                    text = text,
                    icon = icon,
                    iconToken = iconToken,
                    styles = styles!!
            )
        } else {
            // Kotlin's defaults constructor takes the five values, then the mask of parameters to
            // default, then a marker argument that is passed as null.
            val localConstructor = constructorRef ?:
                    Banner::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Banner.Styles::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                         objectType0,
                         text,
                         icon,
                         iconToken,
                         styles,
                         mask0,
                         null
                  )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Banner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("object")
        nullableStringAdapter.toJson(writer, value_.objectType)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("icon_token")
        nullableStringAdapter.toJson(writer, value_.iconToken)
        writer.name("styles")
        stylesAdapter.toJson(writer, value_.styles)
        writer.endObject()
    }
}
