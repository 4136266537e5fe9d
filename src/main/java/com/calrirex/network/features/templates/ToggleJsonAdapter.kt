/*
 * Converts between JSON objects and Toggle values with Moshi, handing each nested value to an
 * adapter obtained from the shared Moshi instance. fromJson matches keys against a fixed option
 * list, stores each value in a local and clears one mask bit per key it finds. When every key was
 * seen, it calls the Toggle constructor directly. Otherwise it builds Toggle through a reflected
 * default-arguments constructor, which it looks up once and caches. toJson writes the same eleven
 * keys, in the same order, using the same adapters.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [Toggle].
 */
class ToggleJsonAdapter(moshi: Moshi) : JsonAdapter<Toggle>() {

    /**
     * selectName returns a position in this list, and each branch of the when in fromJson is keyed
     * to that position, so reordering or inserting names changes which field a key fills; names
     * not listed yield -1 and are skipped.
     */
    private val options = JsonReader.Options.of(
        "id",
        "viewType",
        "action",
        "tooltip",
        "refresh",
        "user_key",
        "analytics_name",
        "track_impression",
        "state",
        "off",
        "on",
    )

    /**
     * Reads both "id" and "state"; fromJson rejects a null result for either one.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "viewType")
    private val nullableActionAdapter =
        moshi.adapter<Action?>(Action::class.java, emptySet(), "action")
    private val nullableTooltipAdapter =
        moshi.adapter<Tooltip?>(Tooltip::class.java, emptySet(), "tooltip")
    private val nullableRefreshAdapter =
        moshi.adapter<Refresh?>(Refresh::class.java, emptySet(), "refresh")
    private val nullableUserKeyAdapter =
        moshi.adapter<UserKey?>(UserKey::class.java, emptySet(), "userKey")
    /**
     * Only "analytics_name" uses this adapter, and a JSON null is kept as null.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "analyticsName")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "trackImpression")
    /**
     * One adapter serves both "off" and "on"; the name argument only labels it.
     */
    private val stateAdapter =
        moshi.adapter<Toggle.State>(Toggle.State::class.java, emptySet(), "stateOff")

    // Cached constructor — looked up lazily on first use.
    @Volatile
    private var constructorRef: Constructor<Toggle>? = null

    override fun fromJson(reader: JsonReader): Toggle {
        var id: String? = null
        // viewType and trackImpression start at 0 and false rather than null so the reflective
        // call can unbox them into the constructor's primitive int and boolean parameters; their
        // mask bits still mark them absent, so the constructor's defaults apply.
        var viewType: Int? = 0
        var action: Action? = null
        var tooltip: Tooltip? = null
        var refresh: Refresh? = null
        var userKey: UserKey? = null
        var analyticsName: String? = null
        var trackImpression: Boolean? = false
        var initialState: String? = null
        var stateOff: Toggle.State? = null
        var stateOn: Toggle.State? = null

        // Each field read clears its bit; the remaining set bits tell the synthetic
        // constructor which Kotlin default values to apply.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key throws from Util.unexpectedNull, naming both the
                // Kotlin property and the JSON key, e.g. "trackImpression"/"track_impression".
                0 -> { id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader); mask = mask and (1 shl 0).inv() }
                1 -> { viewType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewType", "viewType", reader); mask = mask and (1 shl 1).inv() }
                // For nullable fields an explicit JSON null still clears the bit, so the field
                // counts as present and stays null instead of taking its default.
                2 -> { action = nullableActionAdapter.fromJson(reader); mask = mask and (1 shl 2).inv() }
                3 -> { tooltip = nullableTooltipAdapter.fromJson(reader); mask = mask and (1 shl 3).inv() }
                4 -> { refresh = nullableRefreshAdapter.fromJson(reader); mask = mask and (1 shl 4).inv() }
                5 -> { userKey = nullableUserKeyAdapter.fromJson(reader); mask = mask and (1 shl 5).inv() }
                6 -> { analyticsName = nullableStringAdapter.fromJson(reader); mask = mask and (1 shl 6).inv() }
                7 -> { trackImpression = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackImpression", "track_impression", reader); mask = mask and (1 shl 7).inv() }
                8 -> { initialState = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("initialState", "state", reader); mask = mask and (1 shl 8).inv() }
                9 -> { stateOff = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateOff", "off", reader); mask = mask and (1 shl 9).inv() }
                10 -> { stateOn = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateOn", "on", reader); mask = mask and (1 shl 10).inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // -2048 is -1 with bits 0 to 10 cleared, meaning all eleven keys were read; if only "on"
        // is missing, bit 10 stays set, mask is -1024, and the reflective branch runs.
        return if (mask == -2048) {
            // All 11 fields were present — use the public constructor directly.
            Toggle(
                id = id!!,
                viewType = viewType!!,
                action = action,
                tooltip = tooltip,
                refresh = refresh,
                userKey = userKey,
                analyticsName = analyticsName,
                trackImpression = trackImpression!!,
                initialState = initialState!!,
                stateOff = stateOff!!,
                stateOn = stateOn!!,
            )
        } else {
            // Some fields were absent — use the synthetic default-arguments constructor
            // (13 args: 11 props + mask int + DEFAULT_CONSTRUCTOR_MARKER) so that
            // Kotlin's default parameter values are applied for any missing fields.
            val ctor = constructorRef ?: Toggle::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Action::class.java,
                    Tooltip::class.java,
                    Refresh::class.java,
                    UserKey::class.java,
                    String::class.java,
                    Boolean::class.java,
                    String::class.java,
                    Toggle.State::class.java,
                    Toggle.State::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Absent fields arrive as null or a placeholder, and the set mask bits tell the
            // constructor to ignore those arguments; the trailing null fills the marker parameter.
            ctor.newInstance(
                id,
                viewType,
                action,
                tooltip,
                refresh,
                userKey,
                analyticsName,
                trackImpression,
                initialState,
                stateOff,
                stateOn,
                mask,
                null,
            )
        }
    }

    /**
     * Writing a null Toggle throws; callers that need null output use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Toggle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys and order mirror the option list, so output read back through fromJson fills every
        // field and takes the direct-constructor branch.
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value_.id)
        writer.name("viewType"); intAdapter.toJson(writer, value_.viewType)
        writer.name("action"); nullableActionAdapter.toJson(writer, value_.action)
        writer.name("tooltip"); nullableTooltipAdapter.toJson(writer, value_.tooltip)
        writer.name("refresh"); nullableRefreshAdapter.toJson(writer, value_.refresh)
        writer.name("user_key"); nullableUserKeyAdapter.toJson(writer, value_.userKey)
        writer.name("analytics_name"); nullableStringAdapter.toJson(writer, value_.analyticsName)
        writer.name("track_impression"); booleanAdapter.toJson(writer, value_.trackImpression)
        writer.name("state"); stringAdapter.toJson(writer, value_.initialState)
        writer.name("off"); stateAdapter.toJson(writer, value_.stateOff)
        writer.name("on"); stateAdapter.toJson(writer, value_.stateOn)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Toggle)"
}
