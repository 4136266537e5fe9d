/*
 * Converts between JSON objects and ListItem values with Moshi, reading sixteen known keys and
 * writing them back under the same names. fromJson walks the object once. It matches each key
 * against the options table, decodes the value with the matching child adapter, and clears a bit
 * in mask0 for each of the fifteen constructor fields it sees. When all fifteen arrive it calls
 * the ListItem constructor directly; otherwise it uses a cached, reflectively found constructor
 * that fills the missing fields from their defaults. position is never passed to a constructor and
 * is assigned afterwards.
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
 * [com.squareup.moshi.JsonAdapter] for [ListItem].
 */
internal class ListItemJsonAdapter(moshi: Moshi) : JsonAdapter<ListItem>() {

    /**
     * Key order is significant: selectName returns the index into this list, so index 0 is id and
     * index 15 is position, matching the when branches in fromJson. Inserting or reordering a key
     * without renumbering those branches would route values into the wrong fields.
     */
    private val options = JsonReader.Options.of("id",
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
        "titles",
        "leading_title",
        "button",
        "background",
        "position"
    )

    /**
     * Each child adapter is looked up once per ListItemJsonAdapter, and the trailing string only
     * labels lookup errors. String, Int and Boolean are non-null types here, so a JSON null for
     * id, viewType, track_impression or position fails instead of being stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "viewType")
    private val nullableActionAdapter: JsonAdapter<Action?> = moshi.adapter(
        Action::class.java, emptySet(), "action")
    private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Action::class.java), emptySet(),
        "actions"
    )
    private val nullableTooltipAdapter: JsonAdapter<Tooltip?> = moshi.adapter(Tooltip::class.java, emptySet(), "tooltip")
    private val nullableRefreshAdapter: JsonAdapter<Refresh?> = moshi.adapter(Refresh::class.java, emptySet(),
        "refresh")
    private val nullableUserKeyAdapter: JsonAdapter<UserKey?> = moshi.adapter(UserKey::class.java, emptySet(),
        "userKey")
    /**
     * Shared by analytics_name and metrics_properties, both of which accept null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "analyticsName")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "trackImpression")
    private val nullableEntityImageAdapter: JsonAdapter<EntityImage?> = moshi.adapter(EntityImage::class.java, emptySet(),
        "entityImage")
    private val nullableListOfTitleAdapter: JsonAdapter<List<Title>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Title::class.java), emptySet(), "titles")
    private val nullableTitleAdapter: JsonAdapter<Title?> = moshi.adapter(Title::class.java, emptySet(),
        "leadingTitle")
    private val nullableButtonAdapter: JsonAdapter<Button?> = moshi.adapter(Button::class.java, emptySet(),
        "button")
    private val nullableBackgroundAdapter: JsonAdapter<Background?> = moshi.adapter(Background::class.java,
        emptySet(), "background")

    @Volatile
    private var constructorRef: Constructor<ListItem>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ListItem").append(')')
    }

    override fun fromJson(reader: JsonReader): ListItem {
        var id: String? = null
        // viewType and trackImpression start at 0 and false only as placeholders: when their keys
        // are absent their mask bits stay set, so the constructor's own defaults replace these
        // values.
        var viewType: Int = 0
        var action: Action? = null
        var actions: List<Action>? = null
        var tooltip: Tooltip? = null
        var refresh: Refresh? = null
        var userKey: UserKey? = null
        var analyticsName: String? = null
        var trackImpression: Boolean = false
        var metricsPropertiesRaw: String? = null
        var entityImage: EntityImage? = null
        var titles: List<Title>? = null
        var leadingTitle: Title? = null
        var button: Button? = null
        var background: Background? = null
        // position is tracked apart from mask0 because it is not a constructor parameter; null
        // here means the key was absent.
        var position: Int? = null
        // Each cleared bit marks a constructor parameter read from JSON; set bits fall back to defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are consumed together with their values, so extra fields
                    // are ignored rather than causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader
                    )
                    // Clears bit 0 for id, and each later branch clears its own bit, 1 through 14.
                    // A repeated key overwrites the earlier value and clears the same bit again,
                    // so the last occurrence wins.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    viewType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewType",
                        "viewType", reader
                    )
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
                    trackImpression = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackImpression",
                        "track_impression", reader
                    )
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    metricsPropertiesRaw = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    entityImage = nullableEntityImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    titles = nullableListOfTitleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    leadingTitle = nullableTitleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    button = nullableButtonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    background = nullableBackgroundAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                // No bit is cleared here, because a present position is only kept in the local and
                // applied after the object is constructed.
                15 -> {
                    position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                        "position", reader
                    )
                }
            }
        }
        reader.endObject()
        // -32768 is 0xFFFF8000, meaning bits 0 to 14 are all clear, so all fifteen constructor
        // keys were present. Example: JSON with only id and viewType turns -1 into -4 by clearing
        // bits 0 and 1, so the reflective branch runs and the other thirteen parameters take their
        // defaults.
        val result = if (mask0 == -32768) {
            ListItem(
                id = id as String,
                viewType = viewType,
                action = action,
                actions = actions,
                tooltip = tooltip,
                refresh = refresh,
                userKey = userKey,
                analyticsName = analyticsName,
                trackImpression = trackImpression,
                metricsPropertiesRaw = metricsPropertiesRaw,
                entityImage = entityImage,
                titles = titles,
                leadingTitle = leadingTitle,
                button = button,
                background = background
            )
        } else {
            // This constructor takes the fifteen fields, then the mask as an extra int, then a
            // marker argument. The parameter types must match ListItem's declared constructor
            // exactly or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<ListItem> = this.constructorRef
                ?: ListItem::class.java.getDeclaredConstructor(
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
                    List::class.java,
                    Title::class.java,
                    Button::class.java,
                    Background::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set bits in mask0 tell the constructor which arguments to replace with defaults, so
            // the placeholders passed for absent keys never reach the object; the trailing null
            // fills the marker slot.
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
                entityImage,
                titles,
                leadingTitle,
                button,
                background,
                mask0,
                null
            )
        }
        // When position was absent, the current value is assigned back to itself, so the object
        // keeps whatever position it was constructed with.
        result.position = position ?: result.position
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ListItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order and with the same names the reader matches, so output
        // read back by fromJson fills every field. Whether null-valued fields appear at all
        // depends on the writer's serializeNulls setting.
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
        writer.name("titles")
        nullableListOfTitleAdapter.toJson(writer, value_.titles)
        writer.name("leading_title")
        nullableTitleAdapter.toJson(writer, value_.leadingTitle)
        writer.name("button")
        nullableButtonAdapter.toJson(writer, value_.button)
        writer.name("background")
        nullableBackgroundAdapter.toJson(writer, value_.background)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.endObject()
    }
}
