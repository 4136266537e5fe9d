/*
 * Converts CommentRow objects to and from JSON with Moshi, handing each property to an adapter
 * obtained once from the Moshi instance. Reading matches incoming names against a fixed options
 * table and records in a bit mask which of the first fifteen properties were seen. If all fifteen
 * were present, it calls the plain constructor. Otherwise it calls a defaults constructor that
 * takes the mask, looked up by reflection and cached in a volatile field. The "position" value is
 * applied after construction because it is not a constructor argument. Writing emits the same
 * sixteen names in table order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentRowJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentRow>() {
    /**
     * selectName returns an index into this table, so the order here must match the when branches
     * in fromJson: index 0 is "id" and 15 is "position". Several JSON names use snake case; for
     * example, "user_key" maps to userKey.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "viewType",
            "action", "actions", "tooltip", "refresh", "user_key", "analytics_name",
            "track_impression", "metrics_properties", "entity_image", "title", "subtitle",
            "button", "body", "position")
    /**
     * Returns null for a JSON null, which fromJson turns into an error because id is non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")
    /**
     * Shared by viewType and position.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "viewType")
    private val nullableActionAdapter: JsonAdapter<Action?> =
            moshi.adapter(Action::class.java, emptySet(), "action")
    private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Action::class.java),
            emptySet(), "actions")
    private val nullableTooltipAdapter: JsonAdapter<Tooltip?> =
            moshi.adapter(Tooltip::class.java, emptySet(), "tooltip")
    private val nullableRefreshAdapter: JsonAdapter<Refresh?> =
            moshi.adapter(Refresh::class.java, emptySet(), "refresh")
    private val nullableUserKeyAdapter: JsonAdapter<UserKey?> =
            moshi.adapter(UserKey::class.java, emptySet(), "userKey")
    /**
     * Shared by analytics_name and metrics_properties; the second one is stored in
     * metricsPropertiesRaw.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "analyticsName")
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "trackImpression")
    private val nullableEntityImageAdapter: JsonAdapter<EntityImage?> =
            moshi.adapter(EntityImage::class.java, emptySet(), "entityImage")
    private val nullableTitleAdapter: JsonAdapter<Title?> =
            moshi.adapter(Title::class.java, emptySet(), "title")
    private val nullableSubtitleAdapter: JsonAdapter<Subtitle?> =
            moshi.adapter(Subtitle::class.java, emptySet(), "subtitle")
    private val nullableButtonAdapter: JsonAdapter<Button?> =
            moshi.adapter(Button::class.java, emptySet(), "button")
    private val nullableBodyAdapter: JsonAdapter<Body?> =
            moshi.adapter(Body::class.java, emptySet(), "body")

    /**
     * Filled lazily the first time a row lacks one of the fifteen constructor properties. It is
     * volatile so that reads on other threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CommentRow>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CommentRow").append(')')
    }

    override fun fromJson(reader: JsonReader): CommentRow {
        // Starts with all 32 bits set. Each constructor property that is read clears its own bit,
        // from bit 0 for id up to bit 14 for body, so a bit still set later means the name was
        // absent and the default applies.
        var mask0 = -1

        var id: String? = null
        // Zero here and false for trackImpression are placeholders for the primitive slots of the
        // reflective call. When the name is absent its bit stays set, and CommentRow's own default
        // is used instead.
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
        var body: Body? = null
        var position: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id, viewType, track_impression or position throws rather
                    // than falling back to a default.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)

                    // 0xfffffffe has only bit 0 clear, so the AND marks id as present; each later
                    // branch clears the next bit in turn.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    viewType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewType",
                            "viewType", reader)

                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    action = nullableActionAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    actions = nullableListOfActionAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    tooltip = nullableTooltipAdapter.fromJson(reader)

                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    refresh = nullableRefreshAdapter.fromJson(reader)

                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    userKey = nullableUserKeyAdapter.fromJson(reader)

                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    analyticsName = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    trackImpression = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("trackImpression", "track_impression",
                            reader)

                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    metricsProperties = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    entityImage = nullableEntityImageAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    title = nullableTitleAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    subtitle = nullableSubtitleAdapter.fromJson(reader)

                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    button = nullableButtonAdapter.fromJson(reader)

                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    body = nullableBodyAdapter.fromJson(reader)

                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    // No mask bit is cleared here because position is not a constructor parameter
                    // and is assigned after construction.
                    position = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("position", "position", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returned -1 without consuming the name, so both the name and its
                    // value must be skipped to leave the reader on the next property.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffff8000 has bits 0 to 14 all clear, meaning every constructor property was present.
        // For example, JSON with only "id" and "viewType" leaves mask0 at 0xfffffffc. The
        // reflective path then runs with bits 2 through 14 still set, and CommentRow supplies
        // defaults for those properties.
        return if (mask0 == 0xffff8000.toInt()) {
            CommentRow(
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
                    body = body
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor that takes a mask, only when necessary
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CommentRow> = this.constructorRef ?:
            CommentRow::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
                    Action::class.java, List::class.java, Tooltip::class.java, Refresh::class.java,
                    UserKey::class.java, String::class.java, Boolean::class.java, String::class.java,
                    EntityImage::class.java, Title::class.java, Subtitle::class.java,
                    Button::class.java, Body::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Concurrent first calls may each look the constructor up. Each one stores a
                // constructor with the same signature, so later calls reuse whichever was stored
                // last.
                this.constructorRef = it
            }

            // Arguments follow the declared parameter order, followed by the mask and null in the
            // marker slot. Exceptions thrown inside the constructor arrive wrapped in
            // InvocationTargetException.
            localConstructor.newInstance(
                    id, // id: String
                    viewType, // viewType: Int
                    action, // action: Action?
                    actions, // actions: List<Action>?
                    tooltip, // tooltip: Tooltip?
                    refresh, // refresh: Refresh?
                    userKey, // userKey: UserKey?
                    analyticsName, // analyticsName: String?
                    trackImpression, // trackImpression: Boolean
                    metricsProperties, // metricsPropertiesRaw: String?
                    entityImage, // entityImage: EntityImage?
                    title, // title: Title?
                    subtitle, // subtitle: Subtitle?
                    button, // button: Button?
                    body, // body: Body?
                    mask0,
                    null,
            )
        }.also {
            // When position was absent, the value CommentRow gave it during construction is kept.
            it.position = position ?: it.position
        }
    }

    override fun toJson(writer: JsonWriter, value_: CommentRow?) {
        // A null row is rejected here, so this adapter never writes a JSON null for the row
        // itself.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written with the same names and in the same order as the options
        // table. Whether names with null values appear depends on the writer's serializeNulls
        // setting.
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
        // Written under metrics_properties, so reading the output back through fromJson restores
        // metricsPropertiesRaw.
        nullableStringAdapter.toJson(writer, value_.metricsPropertiesRaw)

        writer.name("entity_image")
        nullableEntityImageAdapter.toJson(writer, value_.entityImage)

        writer.name("title")
        nullableTitleAdapter.toJson(writer, value_.title)

        writer.name("subtitle")
        nullableSubtitleAdapter.toJson(writer, value_.subtitle)

        writer.name("button")
        nullableButtonAdapter.toJson(writer, value_.button)

        writer.name("body")
        nullableBodyAdapter.toJson(writer, value_.body)

        writer.name("position")
        // position is written even though fromJson sets it after construction, so a written row
        // that is read back keeps its position.
        intAdapter.toJson(writer, value_.position)

        writer.endObject()
    }
}
