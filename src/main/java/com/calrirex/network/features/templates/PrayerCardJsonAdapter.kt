/*
 * Converts PrayerCard objects to and from JSON objects with Moshi, handing each field to a
 * per-type adapter obtained once from the Moshi instance. fromJson accepts keys in any order and
 * records in a bit mask which constructor parameters arrived. It then calls either the full
 * constructor or a reflective constructor that fills the missing parameters with their declared
 * defaults. The position field is never a constructor argument and is assigned on the built object
 * afterwards. toJson writes every field under the same keys that fromJson reads.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrayerCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrayerCard>() {
    @Volatile
    private var constructorRef: Constructor<PrayerCard>? = null

    /**
     * selectName returns each name's index here, and that index picks the branch in fromJson.
     * Reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "viewType", "action", "actions",
        "tooltip", "refresh", "user_key", "analytics_name", "track_impression",
        "metrics_properties", "created_timestamp", "sections", "position")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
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
     * Shared by analytics_name and metrics_properties, which are both nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "analyticsName")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "trackImpression")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "createdTimestamp")

    private val nullableListOfTemplateItemAdapter: JsonAdapter<List<TemplateItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TemplateItem::class.java),
        emptySet(), "sections")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PrayerCard").append(')')
    }

    /**
     * A JSON null for id, viewType, trackImpression or position throws. The other fields accept
     * null, and any absent constructor field is left to its constructor default.
     */
    override fun fromJson(reader: JsonReader): PrayerCard {
        var id: String? = null
        // The starting values 0 and false are only placeholders for primitive parameters. When
        // their mask bit is still set, the constructor replaces them with its own default.
        var viewType: Int? = 0
        var action: Action? = null
        var actions: List<Action>? = null
        var tooltip: Tooltip? = null
        var refresh: Refresh? = null
        var userKey: UserKey? = null
        var analyticsName: String? = null
        var trackImpression: Boolean? = false
        var metricsPropertiesRaw: String? = null
        var createdTimestamp: Long? = null
        var templateItems: List<TemplateItem>? = null
        var position: Int? = null

        // A set bit marks a constructor parameter that keeps its default value
        var mask = -1
        // Bits 0 to 11 of mask stand for the twelve constructor parameters in order. Each branch
        // clears its bit once the key is read, even when the value read is null.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    viewType = this.intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("viewType", "viewType", reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    action = nullableActionAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    actions = nullableListOfActionAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    tooltip = nullableTooltipAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }
                5 -> {
                    refresh = nullableRefreshAdapter.fromJson(reader)
                    mask = mask and (32.inv())
                }
                6 -> {
                    userKey = nullableUserKeyAdapter.fromJson(reader)
                    mask = mask and (64.inv())
                }
                7 -> {
                    analyticsName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (128.inv())
                }
                8 -> {
                    trackImpression = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("trackImpression", "track_impression", reader)
                    mask = mask and (256.inv())
                }
                9 -> {
                    metricsPropertiesRaw = nullableStringAdapter.fromJson(reader)
                    mask = mask and (512.inv())
                }
                10 -> {
                    createdTimestamp = nullableLongAdapter.fromJson(reader)
                    mask = mask and (1024.inv())
                }
                11 -> {
                    templateItems = nullableListOfTemplateItemAdapter.fromJson(reader)
                    mask = mask and (2048.inv())
                }
                12 -> {
                    position = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("position", "position", reader)
                }
                else -> {}
            }
        }
        reader.endObject()

        // When all twelve keys are present, bits 0 to 11 are cleared, mask equals -4096 and the
        // plain constructor is used. For example, a missing "tooltip" leaves bit 4 (16) set, so
        // mask is -4080 and the reflective branch runs instead.
        return if (mask == (-4096)) {
            PrayerCard(id!!, viewType!!, action, actions, tooltip, refresh, userKey, analyticsName,
                trackImpression!!, metricsPropertiesRaw, createdTimestamp, templateItems)
        } else {
            // The parameter types mirror PrayerCard's constructor followed by an Int mask and the
            // marker type. A change to PrayerCard's constructor must be matched here, or
            // getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<PrayerCard> = this.constructorRef ?:
                PrayerCard::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType,
                    Action::class.java,
                    List::class.java,
                    Tooltip::class.java,
                    Refresh::class.java,
                    UserKey::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The constructor uses its default for every parameter whose mask bit is set and
            // ignores the value passed in that slot. The trailing null fills the marker parameter.
            constructor.newInstance(id, viewType, action, actions, tooltip, refresh, userKey,
                analyticsName, trackImpression, metricsPropertiesRaw, createdTimestamp, templateItems,
                mask, null)
        }.also {
            // An absent "position" keeps whatever position the constructor gave the card.
            it.position = position ?: it.position
        }
    }

    override fun toJson(writer: JsonWriter, value_: PrayerCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, nulls included. Whether a null value appears as JSON null or its
        // key is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)

        writer.name("viewType")
        this.intAdapter.toJson(writer, value_.viewType)

        writer.name("action")
        this.nullableActionAdapter.toJson(writer, value_.action)

        writer.name("actions")
        nullableListOfActionAdapter.toJson(writer, value_.actions)

        writer.name("tooltip")
        nullableTooltipAdapter.toJson(writer, value_.tooltip)

        writer.name("refresh")
        nullableRefreshAdapter.toJson(writer, value_.refresh)

        // These snake_case keys match the reader's options, so fields written here are matched
        // again by fromJson.
        writer.name("user_key")
        nullableUserKeyAdapter.toJson(writer, value_.userKey)

        writer.name("analytics_name")
        nullableStringAdapter.toJson(writer, value_.analyticsName)

        writer.name("track_impression")
        booleanAdapter.toJson(writer, value_.trackImpression)

        writer.name("metrics_properties")
        nullableStringAdapter.toJson(writer, value_.metricsPropertiesRaw)

        writer.name("created_timestamp")
        nullableLongAdapter.toJson(writer, value_.createdTimestamp)

        writer.name("sections")
        nullableListOfTemplateItemAdapter.toJson(writer, value_.sections)

        writer.name("position")
        // position is written like any other field, although fromJson applies it only after
        // construction.
        intAdapter.toJson(writer, value_.position)
        writer.endObject()
    }
}
