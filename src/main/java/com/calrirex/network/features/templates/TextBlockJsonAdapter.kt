/*
 * Reads and writes TextBlock as JSON with Moshi, handing each property to a per-type adapter
 * obtained from the Moshi instance at construction. fromJson walks the object once and matches
 * keys by their position in options. It records which of the fifteen constructor parameters
 * appeared by clearing bits in mask2, then builds the instance through the plain constructor when
 * all fifteen were present, or else through the Kotlin default-argument constructor, found by
 * reflection and cached in constructorRef. isChecked and position are not constructor parameters
 * and are assigned onto the built object afterwards. toJson writes all seventeen keys under the
 * same names fromJson reads.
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

/**
 * One delegate adapter is kept per distinct property type rather than per property, so intAdapter,
 * booleanAdapter and nullableStringAdapter each serve several keys.
 */
class TextBlockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TextBlock>() {

    /**
     * selectName returns the index of the matched key in this list, and the when branches in
     * fromJson are numbered by that index, so inserting or reordering a key here shifts every
     * branch below it and the mask bit it clears.
     */
    private val options = JsonReader.Options.of(
        "id",
        "viewType",
        "action",
        "actions",
        "tooltip",
        "refresh",
        "user_key",
        "analytics_name",
        "track_impression",
        "metrics_properties",
        "title",
        "subtitle",
        "text",
        "read_mode",
        "styles",
        "isChecked",
        "position"
    )

    /**
     * The third argument is the property name Moshi reports if it cannot supply an adapter for the
     * type; it does not affect which JSON key is read.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "id"
    )
    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "viewType"
    )
    private val nullableActionAdapter = moshi.adapter<Action?>(
        Action::class.java,
        emptySet(),
        "action"
    )
    /**
     * Built as a parameterized List<Action> type so Moshi resolves the element adapter for Action
     * rather than reading untyped values.
     */
    private val nullableListOfActionAdapter = moshi.adapter<List<Action>?>(
        Types.newParameterizedType(
            List::class.java,
            Action::class.java
        ),
        emptySet(),
        "actions"
    )
    private val nullableTooltipAdapter = moshi.adapter<Tooltip?>(
        Tooltip::class.java,
        emptySet(),
        "tooltip"
    )
    private val nullableRefreshAdapter = moshi.adapter<Refresh?>(
        Refresh::class.java,
        emptySet(),
        "refresh"
    )
    private val nullableUserKeyAdapter = moshi.adapter<UserKey?>(
        UserKey::class.java,
        emptySet(),
        "userKey"
    )
    /**
     * Shared by analytics_name, metrics_properties and text, all nullable strings.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "analyticsName"
    )
    /**
     * Shared by track_impression, read_mode and isChecked; fromJson rejects a null result for all
     * three.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "trackImpression"
    )
    private val nullableTitleAdapter = moshi.adapter<Title?>(
        Title::class.java,
        emptySet(),
        "title"
    )
    private val nullableSubtitleAdapter = moshi.adapter<Subtitle?>(
        Subtitle::class.java,
        emptySet(),
        "subtitle"
    )
    private val stylesAdapter = moshi.adapter<TextBlock.Styles>(
        TextBlock.Styles::class.java,
        emptySet(),
        "styles"
    )
    @Volatile
    private var constructorRef: Constructor<TextBlock>? = null

    override fun toString() = buildString(31) {
        append("GeneratedJsonAdapter(").append("TextBlock").append(')')
    }

    /**
     * Locals start as null or a placeholder, each branch overwrites one from the reader, and the
     * object is assembled only after endObject, so keys may come in any order and a repeated key
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): TextBlock {
        var id: String? = null
        // 0 and false are placeholders for the primitive slots of the reflective constructor; when
        // the key is absent its mask bit stays set and the constructor uses the property's default
        // instead of this value.
        var viewType: Int? = 0
        var action: Action? = null
        var actions: List<Action>? = null
        var tooltip: Tooltip? = null
        var refresh: Refresh? = null
        var userKey: UserKey? = null
        var analyticsName: String? = null
        var trackImpression: Boolean? = false
        var metricsPropertiesRaw: String? = null
        var title: Title? = null
        var subtitle: Subtitle? = null
        var text: String? = null
        var readMode: Boolean? = false
        var styles: TextBlock.Styles? = null
        // Each cleared bit marks a constructor parameter that was present in the JSON
        var mask2: Int = -1
        // These two have no mask bit because they are not constructor parameters; null here means
        // absent and leaves the constructed value untouched.
        var isChecked: Boolean? = null
        var position: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(
                options
            )) {
                -1 -> {
                    // Keys not in options give -1 and are skipped together with their whole value,
                    // nested objects included, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(
                        reader
                    )
                    // An explicit JSON null for a required key throws, naming both the Kotlin and
                    // the JSON name; an absent key never reaches this branch and falls back to the
                    // default.
                    if (id == null) {
                        throw unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                    }
                    // -2 is every bit except bit 0, so this clears the bit for parameter 0; branch
                    // n clears bit n using -(2^n)-1, for example -5 for bit 2.
                    mask2 = (mask2 and -2)
                }

                1 -> {
                    viewType = intAdapter.fromJson(
                        reader
                    )
                    if (viewType == null) {
                        throw unexpectedNull(
                            "viewType",
                            "viewType",
                            reader
                        )
                    }
                    mask2 = (mask2 and -3)
                }

                2 -> {
                    action = nullableActionAdapter.fromJson(
                        reader
                    )
                    // Nullable properties clear their bit even when the JSON value is null, so an
                    // explicit null overrides the default rather than falling back to it.
                    mask2 = (mask2 and -5)
                }

                3 -> {
                    actions = nullableListOfActionAdapter.fromJson(
                        reader
                    )
                    mask2 = (mask2 and -9)
                }

                4 -> {
                    tooltip = nullableTooltipAdapter.fromJson(
                        reader
                    )
                    mask2 = (mask2 and -17)
                }

                5 -> {
                    refresh = nullableRefreshAdapter.fromJson(
                        reader
                    )
                    mask2 = (mask2 and -33)
                }

                6 -> {
                    userKey = nullableUserKeyAdapter.fromJson(
                        reader
                    )
                    mask2 = (mask2 and -65)
                }

                7 -> {
                    analyticsName = nullableStringAdapter.fromJson(
                        reader
                    )
                    mask2 = (mask2 and -129)
                }

                8 -> {
                    trackImpression = booleanAdapter.fromJson(
                        reader
                    )
                    if (trackImpression == null) {
                        throw unexpectedNull(
                            "trackImpression",
                            "track_impression",
                            reader
                        )
                    }
                    mask2 = (mask2 and -257)
                }

                9 -> {
                    metricsPropertiesRaw = nullableStringAdapter.fromJson(
                        reader
                    )
                    mask2 = (mask2 and -513)
                }

                10 -> {
                    title = nullableTitleAdapter.fromJson(
                        reader
                    )
                    mask2 = (mask2 and -1025)
                }

                11 -> {
                    subtitle = nullableSubtitleAdapter.fromJson(
                        reader
                    )
                    mask2 = (mask2 and -2049)
                }

                12 -> {
                    text = nullableStringAdapter.fromJson(
                        reader
                    )
                    mask2 = (mask2 and -4097)
                }

                13 -> {
                    readMode = booleanAdapter.fromJson(
                        reader
                    )
                    if (readMode == null) {
                        throw unexpectedNull(
                            "readMode",
                            "read_mode",
                            reader
                        )
                    }
                    mask2 = (mask2 and -8193)
                }

                14 -> {
                    styles = stylesAdapter.fromJson(
                        reader
                    )
                    if (styles == null) {
                        throw unexpectedNull(
                            "styles",
                            "styles",
                            reader
                        )
                    }
                    mask2 = (mask2 and -16385)
                }

                // No mask update follows, since isChecked is applied after construction.
                15 -> {
                    isChecked = booleanAdapter.fromJson(
                        reader
                    )
                    if (isChecked == null) {
                        throw unexpectedNull(
                            "isChecked",
                            "isChecked",
                            reader
                        )
                    }
                }

                16 -> {
                    position = intAdapter.fromJson(
                        reader
                    )
                    if (position == null) {
                        throw unexpectedNull(
                            "position",
                            "position",
                            reader
                        )
                    }
                }

                else -> {
                }
            }
        }
        reader.endObject()
        // -32768 is -1 with bits 0 through 14 cleared, meaning all fifteen constructor keys were
        // read and the direct constructor can run; requireNotNull cannot fail because each
        // required branch already threw on null. If only id and styles were present, mask2 is -1
        // with bits 0 and 14 cleared, which differs, so the reflective path runs.
        val localInstance = if (mask2 == -32768) {
            TextBlock(
                requireNotNull(id),
                requireNotNull(viewType) as Int,
                action,
                actions,
                tooltip,
                refresh,
                userKey,
                analyticsName,
                requireNotNull(trackImpression) as Boolean,
                metricsPropertiesRaw,
                title,
                subtitle,
                text,
                requireNotNull(readMode) as Boolean,
                requireNotNull(styles)
            )
        } else {
            // The parameter list must match the Kotlin default-argument constructor exactly: the
            // fifteen property types with primitives for the int and boolean slots, then an int
            // mask and the marker type; any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val localConstructor = constructorRef
                ?: TextBlock::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Action::class.java,
                    List::class.java,
                    Tooltip::class.java,
                    Refresh::class.java,
                    UserKey::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Title::class.java,
                    Subtitle::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    TextBlock.Styles::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Passing mask2 tells the constructor which parameters to replace with their defaults,
            // a set bit meaning absent; the trailing null fills the marker slot.
            localConstructor.newInstance(
                id,
                viewType,
                action,
                actions,
                tooltip,
                refresh,
                userKey,
                analyticsName,
                trackImpression,
                metricsPropertiesRaw,
                title,
                subtitle,
                text,
                readMode,
                styles,
                mask2,
                null
            )
        }
        // isChecked and position override the constructed values only when their keys were
        // present; otherwise the instance keeps what its own initialisation produced.
        return localInstance.apply {
            this.isChecked = (isChecked ?: this.isChecked)
            this.position = (position ?: this.position)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TextBlock?) {
        // Null input throws rather than writing a JSON null; callers that need nullable output
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written with the same spelling as options, snake_case ones such as user_key
        // included, so fromJson can read the output back.
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value_.id
        )
        writer.name("viewType")
        intAdapter.toJson(
            writer,
            value_.viewType
        )
        writer.name("action")
        // For null values the nullable adapters write a JSON null; whether the key then appears
        // depends on the writer's serializeNulls setting.
        nullableActionAdapter.toJson(
            writer,
            value_.action
        )
        writer.name("actions")
        nullableListOfActionAdapter.toJson(
            writer,
            value_.actions
        )
        writer.name("tooltip")
        nullableTooltipAdapter.toJson(
            writer,
            value_.tooltip
        )
        writer.name("refresh")
        nullableRefreshAdapter.toJson(
            writer,
            value_.refresh
        )
        writer.name("user_key")
        nullableUserKeyAdapter.toJson(
            writer,
            value_.userKey
        )
        writer.name("analytics_name")
        nullableStringAdapter.toJson(
            writer,
            value_.analyticsName
        )
        writer.name("track_impression")
        booleanAdapter.toJson(
            writer,
            value_.trackImpression
        )
        writer.name("metrics_properties")
        nullableStringAdapter.toJson(
            writer,
            value_.metricsPropertiesRaw
        )
        writer.name("title")
        nullableTitleAdapter.toJson(
            writer,
            value_.title
        )
        writer.name("subtitle")
        nullableSubtitleAdapter.toJson(
            writer,
            value_.subtitle
        )
        writer.name("text")
        nullableStringAdapter.toJson(
            writer,
            value_.text
        )
        writer.name("read_mode")
        booleanAdapter.toJson(
            writer,
            value_.readMode
        )
        writer.name("styles")
        stylesAdapter.toJson(
            writer,
            value_.styles
        )
        // isChecked and position are written even though fromJson sets them outside the
        // constructor, so both survive a write and read back.
        writer.name("isChecked")
        booleanAdapter.toJson(
            writer,
            value_.isChecked
        )
        writer.name("position")
        intAdapter.toJson(
            writer,
            value_.position
        )
        writer.endObject()
    }
}
