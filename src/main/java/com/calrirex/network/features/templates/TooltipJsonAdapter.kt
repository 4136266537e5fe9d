/*
 * Converts Tooltip to and from JSON with Moshi, mapping the key confirm_text to confirmText.
 * fromJson matches each key to an index in options and parses its value with the matching child
 * adapter. It also clears a bit in a mask for each defaulted property that appears. When all of
 * them appeared it calls the primary constructor; otherwise it calls Kotlin's synthetic defaults
 * constructor through reflection, so omitted properties get their declared defaults. toJson writes
 * all five keys in the same order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class TooltipJsonAdapter(moshi: Moshi) : JsonAdapter<Tooltip>() {

    /**
     * Indices 0 to 4 here are the cases in fromJson's when, so reordering these names changes
     * which field each value lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "text",
        "title",
        "confirm_text",
        "styles",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableTitleAdapter: JsonAdapter<Title?> =
        moshi.adapter(Title::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "confirmText")

    private val stylesAdapter: JsonAdapter<Tooltip.Styles> =
        moshi.adapter(Tooltip.Styles::class.java, emptySet(), "styles")

    /**
     * Filled on first use of the reflective path; concurrent calls may resolve it more than once,
     * each storing an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Tooltip>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Tooltip").append(')')
    }

    override fun fromJson(reader: JsonReader): Tooltip? {
        var typeReference: String? = null
        var contentReference: String? = null
        var showOnAppearTemplate: Title? = null
        var rulesReference: String? = null
        var styles: Tooltip.Styles? = null
        // Starts with all bits set. Each defaulted property clears its bit when its key appears,
        // so a bit still set tells the synthetic constructor to use that parameter's default. Bit
        // 1 (text) is never cleared because text has no default.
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
                    // An explicit JSON null for id is rejected rather than replaced by the
                    // empty-string default.
                    typeReference = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                    mask = mask and (1.inv())
                }
                // text clears no bit because it is required; its absence is caught after the
                // object ends.
                1 -> contentReference = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("text", "text", reader)
                2 -> {
                    // An explicit null still clears the bit, so title is stored as that null
                    // rather than defaulted.
                    showOnAppearTemplate = nullableTitleAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    rulesReference = nullableStringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    styles = stylesAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "styles",
                        "styles",
                        reader
                    )
                    mask = mask and (16.inv())
                }
            }
        }
        reader.endObject()
        // -30 is -1 with the values 1, 4, 8 and 16 cleared, reached only when id, title,
        // confirm_text and styles all appeared. For example, a payload lacking styles gives -1
        // with 1, 4 and 8 cleared, which is -14, and takes the reflective branch.
        return if (mask == -30) {
            val nnTitle = contentReference ?: throw missingProperty("text", "text", reader)
            Tooltip(
                id = typeReference!!,
                text = nnTitle,
                title = showOnAppearTemplate,
                confirmText = rulesReference,
                styles = styles!!,
            )
        } else {
            // Looks up the constructor taking the five fields, the mask and a marker argument;
            // Kotlin uses it to apply defaults for every parameter whose bit is set.
            val localConstructor: Constructor<Tooltip> = this.constructorRef ?:
            Tooltip::class.java.getDeclaredConstructor(String::class.java, String::class.java, Title::class.java,
                String::class.java, Tooltip.Styles::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // contentReference is marked @NonNull but might be null in malformed JSON
            localConstructor.newInstance(
                typeReference,
                contentReference ?: throw missingProperty("text", "text", reader),
                showOnAppearTemplate,
                rulesReference,
                styles,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Tooltip?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("title")
        nullableTitleAdapter.toJson(writer, value_.title)
        writer.name("confirm_text")
        nullableStringAdapter.toJson(writer, value_.confirmText)
        writer.name("styles")
        stylesAdapter.toJson(writer, value_.styles)
        writer.endObject()
    }
}
