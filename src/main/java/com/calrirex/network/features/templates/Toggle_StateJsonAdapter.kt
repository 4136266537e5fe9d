/*
 * Converts between JSON objects and Toggle.State values with Moshi, delegating nested titles,
 * backgrounds, borders, action lists and styles to adapters taken from the shared Moshi instance.
 * fromJson records each key it sees in a bit mask. It calls the public constructor when all eight
 * keys appeared and the cached reflected default-arguments constructor otherwise. toJson writes
 * the same eight keys in option order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [Toggle.State].
 */
class Toggle_StateJsonAdapter(moshi: Moshi) : JsonAdapter<Toggle.State>() {

    /**
     * Each position here must match its branch in fromJson; unknown keys return -1 and are
     * skipped.
     */
    private val options = JsonReader.Options.of(
        "title",
        "description",
        "background",
        "border",
        "icon_token",
        "actions",
        "metrics_properties",
        "styles",
    )

    /**
     * Parses both "title" and "description", since both properties are Title.
     */
    private val nullableTitleAdapter =
        moshi.adapter<Title?>(Title::class.java, emptySet(), "title")
    private val nullableBackgroundAdapter =
        moshi.adapter<Background?>(Background::class.java, emptySet(), "background")
    private val nullableBorderAdapter =
        moshi.adapter<Border?>(Border::class.java, emptySet(), "border")
    /**
     * Shared by "icon_token" and "metrics_properties"; both accept JSON null.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "iconToken")
    /**
     * Built from a parameterized List<Action> type, so each array element goes through the Action
     * adapter.
     */
    private val nullableListOfActionAdapter = moshi.adapter<List<Action>?>(
        Types.newParameterizedType(List::class.java, Action::class.java),
        emptySet(),
        "actions",
    )
    private val stylesAdapter =
        moshi.adapter<Toggle.Styles>(Toggle.Styles::class.java, emptySet(), "styles")

    // Cached constructor — looked up lazily on first use.
    @Volatile
    private var constructorRef: Constructor<Toggle.State>? = null

    /**
     * Only "styles" is required to be non-null when present; the other seven keys accept null, and
     * an explicit null still clears its mask bit.
     */
    override fun fromJson(reader: JsonReader): Toggle.State {
        var title: Title? = null
        var description: Title? = null
        var background: Background? = null
        var border: Border? = null
        var iconToken: String? = null
        var actions: List<Action>? = null
        var metricsPropertiesRaw: String? = null
        var styles: Toggle.Styles? = null

        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { title = nullableTitleAdapter.fromJson(reader); mask = mask and (1 shl 0).inv() }
                1 -> { description = nullableTitleAdapter.fromJson(reader); mask = mask and (1 shl 1).inv() }
                2 -> { background = nullableBackgroundAdapter.fromJson(reader); mask = mask and (1 shl 2).inv() }
                3 -> { border = nullableBorderAdapter.fromJson(reader); mask = mask and (1 shl 3).inv() }
                4 -> { iconToken = nullableStringAdapter.fromJson(reader); mask = mask and (1 shl 4).inv() }
                5 -> { actions = nullableListOfActionAdapter.fromJson(reader); mask = mask and (1 shl 5).inv() }
                6 -> { metricsPropertiesRaw = nullableStringAdapter.fromJson(reader); mask = mask and (1 shl 6).inv() }
                // A JSON null here throws from Util.unexpectedNull, while an absent "styles"
                // leaves bit 7 set so the constructor's default is used.
                7 -> { styles = stylesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("styles", "styles", reader); mask = mask and (1 shl 7).inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // -256 is -1 with bits 0 to 7 cleared; an object lacking only "border" leaves mask at
        // -248, so the reflective branch is taken.
        return if (mask == -256) {
            // All 8 fields present — use the public constructor directly.
            Toggle.State(
                title = title,
                description = description,
                background = background,
                border = border,
                iconToken = iconToken,
                actions = actions,
                metricsPropertiesRaw = metricsPropertiesRaw,
                styles = styles!!,
            )
        } else {
            // Some fields were absent — use the synthetic default-arguments constructor
            // so defaults apply.
            val ctor = constructorRef ?: Toggle.State::class.java
                .getDeclaredConstructor(
                    Title::class.java,
                    Title::class.java,
                    Background::class.java,
                    Border::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Toggle.Styles::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // The mask marks which arguments to replace with defaults, and the final null fills
            // the marker slot.
            ctor.newInstance(title, description, background, border, iconToken, actions, metricsPropertiesRaw, styles, mask, null)
        }
    }

    /**
     * Null input throws; wrap with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: Toggle.State?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title"); nullableTitleAdapter.toJson(writer, value_.title)
        writer.name("description"); nullableTitleAdapter.toJson(writer, value_.description)
        writer.name("background"); nullableBackgroundAdapter.toJson(writer, value_.background)
        writer.name("border"); nullableBorderAdapter.toJson(writer, value_.border)
        writer.name("icon_token"); nullableStringAdapter.toJson(writer, value_.iconToken)
        writer.name("actions"); nullableListOfActionAdapter.toJson(writer, value_.actions)
        writer.name("metrics_properties"); nullableStringAdapter.toJson(writer, value_.metricsPropertiesRaw)
        writer.name("styles"); stylesAdapter.toJson(writer, value_.styles)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Toggle.State)"
}
