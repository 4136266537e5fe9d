/*
 * Reads and writes CreatePrayer objects as JSON objects through Moshi, handing each field to a
 * child adapter built once in the constructor. fromJson matches each key by its index in options,
 * stores the value in a local and clears that field's bit in a mask. When all twelve constructor
 * fields were present it calls the constructor directly; otherwise it calls a cached reflective
 * constructor that receives the mask so absent fields take their defaults. position is not a
 * constructor parameter and is assigned after construction. toJson writes the thirteen properties
 * in a fixed order under their JSON names.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CreatePrayerJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePrayer>() {
    /**
     * selectName returns the index of the matched name in this list, so each when branch in
     * fromJson depends on this order; inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "viewType",
            "action", "actions", "tooltip", "refresh", "user_key", "analytics_name",
            "track_impression", "metrics_properties", "entity_image", "text", "position")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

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
     * A single nullable String adapter is shared by analytics_name, metrics_properties and text.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "analyticsName")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "trackImpression")

    private val nullableEntityImageAdapter: JsonAdapter<EntityImage?> =
            moshi.adapter(EntityImage::class.java, emptySet(), "entityImage")

    /**
     * Cached on first use of the reflective path; if two threads race, each looks up the same
     * constructor and the last write wins, which is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<CreatePrayer>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CreatePrayer)"

    override fun fromJson(reader: JsonReader): CreatePrayer {
        var id: String? = null
        // viewType and trackImpression start at 0 and false rather than null because the
        // reflective path passes them to primitive parameters, where a null could not be unboxed.
        var viewType: Int? = 0
        var action: Action? = null
        var actions: List<Action>? = null
        var tooltip: Tooltip? = null
        var refresh: Refresh? = null
        var userKey: UserKey? = null
        var analyticsName: String? = null
        var trackImpression: Boolean? = false

        var metricsPropertiesRaw: String? = null
        var entityImage: EntityImage? = null
        var text: String? = null
        var position: Int? = null
        // Starts with every bit set; each field that is read clears its own bit, so bits still set
        // mark fields absent from the JSON.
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
                    // A JSON null for a non-null field throws a JsonDataException naming both the
                    // Kotlin property and the JSON key.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    viewType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewType",
                            "viewType", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    action = nullableActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    actions = nullableListOfActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    tooltip = nullableTooltipAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    refresh = nullableRefreshAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    userKey = nullableUserKeyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    analyticsName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    trackImpression = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("trackImpression", "track_impression", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    metricsPropertiesRaw = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    entityImage = nullableEntityImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    // position is not tracked in mask0 because it is not a constructor argument;
                    // it is applied after the object is built.
                    position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                            "position", reader)
                }
            }
        }
        reader.endObject()

        // -4096 is 0xFFFFF000, meaning bits 0 to 11 were all cleared, so every constructor field
        // was present. With only id and text in the JSON, mask0 is -1 with bits 0x1 and 0x800
        // cleared, so this test fails and the reflective path runs.
        val result: CreatePrayer = if (mask0 == -4096) {
            CreatePrayer(
                    id!!,
                    viewType!!,
                    action,
                    actions,
                    tooltip,
                    refresh,
                    userKey,
                    analyticsName,
                    trackImpression!!,
                    metricsPropertiesRaw,
                    entityImage,
                    text
            )
        } else {
            // The parameter list is the twelve field types followed by an int mask and the
            // DefaultConstructorMarker, which matches the Kotlin constructor that fills in
            // defaults for parameters whose mask bit is set.
            val localConstructor = constructorRef ?:
            CreatePrayer::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Action::class.java, List::class.java,
                    Tooltip::class.java, Refresh::class.java, UserKey::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    EntityImage::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // The last two arguments are the mask of absent fields and null for the marker
            // parameter.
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
                    text,
                    mask0,
                    null
            )
        }
        // When position was absent, the object keeps whatever value it was given at construction.
        result.position = position ?: result.position
        return result
    }

    /**
     * The adapter rejects a null top-level value; callers that need to write null must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CreatePrayer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written on each call, including nulls passed to the nullable adapters.
        // Keys use the same JSON names that options reads, so output read back by fromJson reaches
        // the same when branches.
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
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("position")
        // position goes through the non-null Int adapter, so it always produces a number.
        intAdapter.toJson(writer, value_.position)
        writer.endObject()
    }
}
