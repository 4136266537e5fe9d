/*
 * Converts a prayer card header JSON object to and from PrayerCard.Header using Moshi. When
 * reading, each key is matched against the options table and its value is parsed with the matching
 * nested adapter. Each of the first fourteen keys that appears clears one bit of a mask. The mask
 * then decides between the regular constructor and Kotlin's defaults constructor, which is found
 * by reflection once and cached. The position key is applied afterwards by assigning the property,
 * not through a constructor, and writing emits all fifteen keys in a fixed order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrayerCard_HeaderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrayerCard.Header>() {
    /**
     * The index order here is what selectName returns and what the when branches in fromJson
     * match, so inserting or reordering a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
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
        "entity_image",
        "title",
        "subtitle",
        "button",
        "position",
    )

    /**
     * This is a non-null String adapter, so a JSON null for id makes fromJson throw instead of
     * storing null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * viewType and position share this adapter, and both reject a JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "viewType",
    )

    private val nullableActionAdapter: JsonAdapter<Action?> = moshi.adapter(
        Action::class.java,
        emptySet(),
        "action",
    )

    private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Action::class.java,
        ),
        emptySet(),
        "actions",
    )

    private val nullableTooltipAdapter: JsonAdapter<Tooltip?> = moshi.adapter(
        Tooltip::class.java,
        emptySet(),
        "tooltip",
    )

    private val nullableRefreshAdapter: JsonAdapter<Refresh?> = moshi.adapter(
        Refresh::class.java,
        emptySet(),
        "refresh",
    )

    private val nullableUserKeyAdapter: JsonAdapter<UserKey?> = moshi.adapter(
        UserKey::class.java,
        emptySet(),
        "userKey",
    )

    /**
     * analytics_name and metrics_properties both reuse this adapter, and both accept a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "analyticsName",
    )

    /**
     * This is a non-null Boolean adapter, so a JSON null for track_impression throws.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "trackImpression",
    )

    private val nullableEntityImageAdapter: JsonAdapter<EntityImage?> = moshi.adapter(
        EntityImage::class.java,
        emptySet(),
        "entityImage",
    )

    private val nullableTitleAdapter: JsonAdapter<Title?> = moshi.adapter(
        Title::class.java,
        emptySet(),
        "title",
    )

    private val nullableSubtitleAdapter: JsonAdapter<Subtitle?> = moshi.adapter(
        Subtitle::class.java,
        emptySet(),
        "subtitle",
    )

    private val nullableButtonAdapter: JsonAdapter<Button?> = moshi.adapter(
        Button::class.java,
        emptySet(),
        "button",
    )

    @Volatile
    private var constructorRef: Constructor<PrayerCard.Header>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PrayerCard.Header").append(')')
    }

    override fun fromJson(reader: JsonReader): PrayerCard.Header {
        // The mask starts with all bits set, and bit i (0 for id up to 13 for button) is cleared
        // when key i is read. A bit still set means that parameter was absent, so the defaults
        // constructor uses its default value.
        var localMask = -1
        var id: String? = null
        // viewType and trackImpression start as non-null placeholders so the reflective call can
        // unbox them; if their keys are absent, the mask bit stays set and the defaults
        // constructor ignores these values.
        var viewType: Int? = 0
        var action: Action? = null
        var actions: List<Action>? = null
        var tooltip: Tooltip? = null
        var refresh: Refresh? = null
        var userKey: UserKey? = null
        var analyticsName: String? = null
        var trackImpression: Boolean? = false
        var metricsProperties: String? = null
        var entityImage: EntityImage? = null
        var title: Title? = null
        var subtitle: Subtitle? = null
        var button: Button? = null
        var position: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key that is not listed.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                    // 0xFFFFFFFE clears bit 0. Each following branch clears the next bit:
                    // 0xFFFFFFFD clears bit 1, 0xFFFFFFFB clears bit 2, and so on up to 0xFFFFDFFF
                    // for bit 13.
                    localMask = localMask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    viewType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "viewType",
                        "viewType",
                        reader,
                    )
                    localMask = localMask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    // An explicit JSON null is stored and still clears the bit, so it overrides
                    // the constructor default, whereas an absent key keeps the default.
                    action = nullableActionAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    actions = nullableListOfActionAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    tooltip = nullableTooltipAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    refresh = nullableRefreshAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    userKey = nullableUserKeyAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    analyticsName = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    // The error names both the Kotlin property and the JSON key track_impression.
                    trackImpression = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "trackImpression",
                        "track_impression",
                        reader,
                    )
                    localMask = localMask and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    metricsProperties = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    entityImage = nullableEntityImageAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    title = nullableTitleAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    subtitle = nullableSubtitleAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    button = nullableButtonAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFDFFF.toInt()
                }

                // position clears no mask bit; its value is held here and assigned to the built
                // object after construction.
                14 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "position",
                    "position",
                    reader,
                )

                -1 -> {
                    // For a key not in options, selectName leaves the name unconsumed, so both the
                    // name and its value are skipped and unknown keys are ignored rather than
                    // rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFC000 has bits 0 to 13 clear, meaning every constructor key was present. The !!
        // checks then hold, because id, viewType and trackImpression were each set from a non-null
        // read. For example, a body containing only id and viewType gives a mask of 0xFFFFFFFC,
        // which takes the else branch.
        val result: PrayerCard.Header = if (localMask == 0xFFFFC000.toInt()) {
            PrayerCard.Header(
                id = id!!,
                viewType = viewType!!,
                action = action,
                actions = actions,
                tooltip = tooltip,
                refresh = refresh,
                userKey = userKey,
                analyticsName = analyticsName,
                trackImpression = trackImpression!!,
                metricsPropertiesRaw = metricsProperties,
                entityImage = entityImage,
                title = title,
                subtitle = subtitle,
                button = button,
            )
        } else {
            // This parameter list mirrors the header's constructor, followed by the Int mask and
            // the marker type that Kotlin appends to its defaults constructor. Any change to the
            // constructor's parameters must be matched here and in the newInstance arguments.
            val localConstructor = constructorRef ?: run {
                val declaredConstructor =
                    PrayerCard.Header::class.java.getDeclaredConstructor(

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
                        EntityImage::class.java,
                        Title::class.java,
                        Subtitle::class.java,
                        Button::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                constructorRef = declaredConstructor
                declaredConstructor
            }

            // localMask tells the constructor which parameters to fill from their defaults, and
            // the final null fills the marker slot.
            val instance: PrayerCard.Header = localConstructor.newInstance(

                id,
                viewType,
                action,
                actions,
                tooltip,
                refresh,
                userKey,
                analyticsName,
                trackImpression,
                metricsProperties,
                entityImage,
                title,
                subtitle,
                button,
                localMask,
                null,
            )
            instance
        }

        // When position was absent from the JSON, the constructed value is kept.
        result.apply {
            this.position = position ?: this.position
        }
        return result
    }

    /**
     * Every key is written, including nullable ones holding null; whether those nulls appear in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PrayerCard.Header?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("viewType")
        intAdapter.toJson(writer, value_.viewType)
        writer.name("action")
        nullableActionAdapter.toJson(writer, value_.action)
        writer.name("actions")
        nullableListOfActionAdapter.toJson(writer, value_.actions)
        writer.name("tooltip")
        nullableTooltipAdapter.toJson(writer, value_.tooltip)
        writer.name("refresh")
        nullableRefreshAdapter.toJson(writer, value_.refresh)
        writer.name("user_key")
        nullableUserKeyAdapter.toJson(writer, value_.userKey)
        writer.name("analytics_name")
        nullableStringAdapter.toJson(writer, value_.analyticsName)
        writer.name("track_impression")
        booleanAdapter.toJson(writer, value_.trackImpression)
        writer.name("metrics_properties")
        nullableStringAdapter.toJson(writer, value_.metricsPropertiesRaw)
        writer.name("entity_image")
        nullableEntityImageAdapter.toJson(writer, value_.entityImage)
        writer.name("title")
        nullableTitleAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        nullableSubtitleAdapter.toJson(writer, value_.subtitle)
        writer.name("button")
        nullableButtonAdapter.toJson(writer, value_.button)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.endObject()
    }
}
