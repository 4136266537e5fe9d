/*
 * Converts Background.Animation to and from JSON with Moshi, using delegate adapters for the url
 * string, the free-form data map and the loop flag. fromJson records each key it finds by clearing
 * a bit in a mask. When all three keys appear it calls the primary constructor; otherwise it uses
 * the cached reflective defaults constructor and passes the mask so that absent fields get
 * constructor defaults. toJson writes the three fields back under their JSON names.
 */
package com.calrirex.network.features.templates

import com.calrirex.network.features.templates.Background.Animation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Background_AnimationJsonAdapter(moshi: Moshi) : JsonAdapter<Animation>() {

    /**
     * The index in this list is the selectName result used by the when branches: url is 0, data is
     * 1 and loop is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "data", "loop")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "url")

    /**
     * Values are typed as Any, so Moshi picks their shape from the JSON itself, such as nested
     * maps, lists, strings, numbers or booleans.
     */
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
            moshi.adapter(
                    Types.newParameterizedType(
                            MutableMap::class.java,
                            String::class.java,
                            Any::class.java,
                    ),
                    emptySet(),
                    "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "loop")

    /**
     * The cache is filled on the first partial read. A race only repeats the lookup of an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Animation>? = null

    override fun fromJson(reader: JsonReader): Animation? {
        var url: String? = null
        var data: Map<String, Any?>? = null
        // This is a placeholder; when loop is missing its mask bit stays set and the constructor
        // default applies instead.
        var loop: Boolean? = false
        // Bits 0, 1 and 2 stand for url, data and loop; each is cleared when its key is read.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unrecognized keys give -1 and are skipped, name and value. A duplicated key keeps
            // its last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    data = this.nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    loop = this.booleanAdapter.fromJson(reader)
                    if (loop == null) {
                        // An explicit null for loop fails, but an absent loop falls through to the
                        // constructor default.
                        throw Util.unexpectedNull("loop", "loop", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Bits still set in mask0 mark properties missing from the JSON; those take constructor defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            // This runs only when all three keys were read, so loop was checked non-null.
            return Animation(url, data as Map<String, Any>?, loop!!)
        } else {
            // For example, {"url":"x"} clears only bit 0, giving 0xfffffffe, so data and loop come
            // from the constructor defaults.
            var constructorRef: Constructor<Animation>? = this.constructorRef
            if (constructorRef == null) {
                // The signature is the three properties, then the int mask, then the marker type
                // that the trailing null fills.
                constructorRef = Animation::class.java.getDeclaredConstructor(String::class.java,
                        MutableMap::class.java, Boolean::class.java, Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)!!
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(url, data, loop, mask0, null)
        }
    }

    /**
     * Every field is written on each call, in the order url, data, loop.
     */
    override fun toJson(writer: JsonWriter, value_: Animation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.name("data")
        this.nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.data)
        writer.name("loop")
        this.booleanAdapter.toJson(writer, value_.loop)
        writer.endObject()
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(42)
        sb.append("GeneratedJsonAdapter(").append("Background.Animation").append(')')
        return sb.toString()
    }
}
