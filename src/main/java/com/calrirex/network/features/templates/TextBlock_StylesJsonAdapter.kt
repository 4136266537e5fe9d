/*
 * Reads and writes TextBlock.Styles as JSON with Moshi, following the same scheme as the TextBlock
 * adapter. Keys are matched by index in options and each read clears one bit of localMask. After
 * the object ends, the instance is built directly when all eight keys were present, or otherwise
 * through the cached Kotlin default-argument constructor with the mask passed in. toJson writes
 * all eight keys back under the names fromJson reads.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class TextBlock_StylesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TextBlock.Styles>() {

    /**
     * Order here fixes the branch numbers in fromJson and the bit each key clears; several JSON
     * names differ from their properties, for example color_token feeds textColorToken.
     */
    private val options = JsonReader.Options.of(
        "aspect_ratio",
        "color",
        "background_colors",
        "text_align",
        "font_size",
        "color_token",
        "font_style_token",
        "background_color_tokens"
    )

    /**
     * Uses the boxed Float type because aspectRatio is nullable, while fontSize below uses the
     * primitive; the reflective constructor lookup relies on the same distinction.
     */
    private val nullableFloatAdapter = moshi.adapter<Float?>(
        Float::class.javaObjectType,
        emptySet(),
        "aspectRatio"
    )
    /**
     * Reads both color and text_align, each of which fromJson rejects when null.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "color"
    )
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "backgroundColors"
    )
    private val floatAdapter = moshi.adapter<Float>(
        Float::class.javaPrimitiveType!!,
        emptySet(),
        "fontSize"
    )
    /**
     * Shared by color_token and font_style_token.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "textColorToken"
    )
    @Volatile
    private var constructorRef: Constructor<TextBlock.Styles>? = null

    override fun toString() = buildString(38) {
        append("GeneratedJsonAdapter(").append("TextBlock.Styles").append(')')
    }

    override fun fromJson(reader: JsonReader): TextBlock.Styles {
        var aspectRatio: Float? = null
        var color: String? = null
        var backgroundColors: List<String>? = null
        var textAlign: String? = null
        // Placeholder for the primitive float slot; the constructor ignores it when font_size is
        // absent because bit 4 then stays set.
        var fontSize: Float? = 0.0f
        var textColorToken: String? = null
        var fontStyleToken: String? = null
        var backgroundColorTokens: List<String>? = null
        // Each cleared bit marks a constructor parameter that was present in the JSON
        var localMask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(
                options
            )) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    aspectRatio = nullableFloatAdapter.fromJson(
                        reader
                    )
                    // -2 clears bit 0; key index n clears bit n, up to -129 for bit 7.
                    localMask = (localMask and -2)
                }

                1 -> {
                    color = stringAdapter.fromJson(
                        reader
                    )
                    if (color == null) {
                        throw unexpectedNull(
                            "color",
                            "color",
                            reader
                        )
                    }
                    localMask = (localMask and -3)
                }

                2 -> {
                    backgroundColors = nullableListOfStringAdapter.fromJson(
                        reader
                    )
                    localMask = (localMask and -5)
                }

                3 -> {
                    // text_align must not be null but reuses the plain String adapter that color
                    // uses.
                    textAlign = stringAdapter.fromJson(
                        reader
                    )
                    if (textAlign == null) {
                        throw unexpectedNull(
                            "textAlign",
                            "text_align",
                            reader
                        )
                    }
                    localMask = (localMask and -9)
                }

                4 -> {
                    fontSize = floatAdapter.fromJson(
                        reader
                    )
                    if (fontSize == null) {
                        throw unexpectedNull(
                            "fontSize",
                            "font_size",
                            reader
                        )
                    }
                    localMask = (localMask and -17)
                }

                5 -> {
                    textColorToken = nullableStringAdapter.fromJson(
                        reader
                    )
                    localMask = (localMask and -33)
                }

                6 -> {
                    fontStyleToken = nullableStringAdapter.fromJson(
                        reader
                    )
                    localMask = (localMask and -65)
                }

                7 -> {
                    backgroundColorTokens = nullableListOfStringAdapter.fromJson(
                        reader
                    )
                    // Nullable keys clear their bit even for an explicit null, so null replaces
                    // the default.
                    localMask = (localMask and -129)
                }

                else -> {
                }
            }
        }
        reader.endObject()
        val localInstance: TextBlock.Styles
        // -256 is -1 with bits 0 through 7 cleared, so it holds only when all eight keys appeared.
        // For JSON with just color and text_align, localMask is -1 with bits 1 and 3 cleared,
        // which is -11, so the reflective path runs and the other six parameters take their
        // defaults.
        if (localMask == -256) {
            localInstance = TextBlock.Styles(
                aspectRatio,
                requireNotNull(color) as String,
                backgroundColors,
                requireNotNull(textAlign) as String,
                requireNotNull(fontSize) as Float,
                textColorToken,
                fontStyleToken,
                backgroundColorTokens
            )
        } else {
            // The types must match the declared default-argument constructor: boxed Float for
            // aspectRatio, primitive float for fontSize, then the int mask and the marker;
            // otherwise getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = this.constructorRef ?: TextBlock.Styles::class.java.getDeclaredConstructor(
                Float::class.javaObjectType,
                String::class.java,
                List::class.java,
                String::class.java,
                Float::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // localMask marks which parameters were absent so the constructor substitutes their
            // defaults; null fills the marker slot.
            localInstance = localConstructor.newInstance(
                aspectRatio,
                color,
                backgroundColors,
                textAlign,
                fontSize,
                textColorToken,
                fontStyleToken,
                backgroundColorTokens,
                localMask,
                null
            )
        }
        return localInstance
    }

    override fun toJson(writer: JsonWriter, value_: TextBlock.Styles?) {
        // Null input throws; wrap with nullSafe() to emit a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aspect_ratio")
        nullableFloatAdapter.toJson(
            writer,
            value_.aspectRatio
        )
        writer.name("color")
        stringAdapter.toJson(
            writer,
            value_.color
        )
        writer.name("background_colors")
        nullableListOfStringAdapter.toJson(
            writer,
            value_.backgroundColors
        )
        writer.name("text_align")
        stringAdapter.toJson(
            writer,
            value_.textAlign
        )
        writer.name("font_size")
        floatAdapter.toJson(
            writer,
            value_.fontSize
        )
        // textColorToken is written under color_token, the same key fromJson reads it from.
        writer.name("color_token")
        nullableStringAdapter.toJson(
            writer,
            value_.textColorToken
        )
        writer.name("font_style_token")
        nullableStringAdapter.toJson(
            writer,
            value_.fontStyleToken
        )
        writer.name("background_color_tokens")
        nullableListOfStringAdapter.toJson(
            writer,
            value_.backgroundColorTokens
        )
        writer.endObject()
    }
}
