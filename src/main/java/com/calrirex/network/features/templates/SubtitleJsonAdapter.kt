/*
 * Converts a Subtitle to and from a JSON object with Moshi, handing each member to an adapter
 * fetched once from the Moshi instance when the adapter is built. fromJson matches each key
 * against a fixed name table and stores the value in a local. It also clears one bit in a mask for
 * each constructor member it finds. When all twelve constructor members appear, it calls the plain
 * constructor; otherwise it calls a default-argument constructor, found by reflection and cached
 * across calls. position is not a constructor argument and is assigned on the built object
 * afterward, and toJson writes every member under the same keys fromJson reads.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubtitleJsonAdapter(moshi: Moshi) : JsonAdapter<Subtitle>() {
    /**
     * The index of each name here is the case number selectName returns in fromJson and the bit
     * number in the mask, so reordering, inserting or removing a name means renumbering those
     * cases and bits together.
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
        "text",
        "styles",
        "position",
    )

    /**
     * There is one adapter per distinct type: this non-null String adapter handles only id, while
     * nullableStringAdapter below is shared by analytics_name, metrics_properties and text.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * intAdapter reads both viewType and position; because it is for the primitive type, a JSON
     * null is rejected, and fromJson turns that into an unexpectedNull error.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "viewType")
    private val nullableActionAdapter = moshi.adapter<Action?>(Action::class.java, emptySet(), "action")
    private val nullableListOfActionAdapter = moshi.adapter<List<Action>?>(
        Types.newParameterizedType(List::class.java, Action::class.java),
        emptySet(),
        "actions",
    )
    private val nullableTooltipAdapter = moshi.adapter<Tooltip?>(Tooltip::class.java, emptySet(), "tooltip")
    private val nullableRefreshAdapter = moshi.adapter<Refresh?>(Refresh::class.java, emptySet(), "refresh")
    private val nullableUserKeyAdapter = moshi.adapter<UserKey?>(UserKey::class.java, emptySet(), "userKey")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "analyticsName")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "trackImpression")
    private val stylesAdapter = moshi.adapter<Subtitle.Styles>(Subtitle.Styles::class.java, emptySet(), "styles")

    /**
     * Filled on the first object that lacks a constructor member and reused afterward; Volatile
     * makes the stored reference visible to other threads using this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<Subtitle>? = null

    override fun fromJson(reader: JsonReader): Subtitle {
        var id: String? = null
        // viewType and trackImpression start at 0 and false rather than null because the
        // reflective constructor takes primitives in those slots; when their bits stay set, the
        // placeholders are replaced by declared defaults.
        var viewType: Int? = 0
        var action: Action? = null
        var actions: List<Action>? = null
        var tooltip: Tooltip? = null
        var refresh: Refresh? = null
        var userKey: UserKey? = null
        var analyticsName: String? = null
        var trackImpression: Boolean? = false
        var metricsPropertiesRaw: String? = null
        var text: String? = null
        var styles: Subtitle.Styles? = null
        var position: Int? = null
        // Each constructor property read clears its bit; remaining bits select defaults in the synthetic constructor
        var pendingMask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed along with their values, so they are dropped
                    // rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for id fails at once, naming both the property and the key; an
                    // absent id instead leaves bit 0 set and sends construction down the
                    // default-argument path.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Bit n belongs to case n; if a key repeats, the later value overwrites the
                    // earlier one and the bit is simply cleared again.
                    pendingMask = pendingMask and (0b1.inv())
                }
                1 -> {
                    viewType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("viewType", "viewType", reader)
                    pendingMask = pendingMask and (0b1.shl(1).inv())
                }
                2 -> {
                    // Nullable members accept JSON null and still clear their bit, so an explicit
                    // null overrides any default, while a missing key keeps the default.
                    action = nullableActionAdapter.fromJson(reader)
                    pendingMask = pendingMask and (0b1.shl(2).inv())
                }
                3 -> {
                    actions = nullableListOfActionAdapter.fromJson(reader)
                    pendingMask = pendingMask and (0b1.shl(3).inv())
                }
                4 -> {
                    tooltip = nullableTooltipAdapter.fromJson(reader)
                    pendingMask = pendingMask and (0b1.shl(4).inv())
                }
                5 -> {
                    refresh = nullableRefreshAdapter.fromJson(reader)
                    pendingMask = pendingMask and (0b1.shl(5).inv())
                }
                6 -> {
                    userKey = nullableUserKeyAdapter.fromJson(reader)
                    pendingMask = pendingMask and (0b1.shl(6).inv())
                }
                7 -> {
                    analyticsName = nullableStringAdapter.fromJson(reader)
                    pendingMask = pendingMask and (0b1.shl(7).inv())
                }
                8 -> {
                    trackImpression = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("trackImpression", "track_impression", reader)
                    pendingMask = pendingMask and (0b1.shl(8).inv())
                }
                9 -> {
                    metricsPropertiesRaw = nullableStringAdapter.fromJson(reader)
                    pendingMask = pendingMask and (0b1.shl(9).inv())
                }
                10 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    pendingMask = pendingMask and (0b1.shl(10).inv())
                }
                11 -> {
                    styles = stylesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("styles", "styles", reader)
                    pendingMask = pendingMask and (0b1.shl(11).inv())
                }
                12 -> {
                    // position clears no bit because it is not passed to the constructor; it stays
                    // null when absent so the apply step below can tell absence from a value.
                    position = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("position", "position", reader)
                }
            }
        }
        reader.endObject()
        // The mask starts as all ones and the twelve constructor members occupy bits 0 to 11, so
        // it equals 0xfffff000 only when every one was read. For example, JSON holding only id,
        // viewType and styles leaves bits 2 to 10 set and takes the else branch.
        val instance: Subtitle = if (pendingMask == 0xfffff000.toInt()) {
            Subtitle(
                id = id as String,
                viewType = viewType as Int,
                action = action,
                actions = actions,
                tooltip = tooltip,
                refresh = refresh,
                userKey = userKey,
                analyticsName = analyticsName,
                trackImpression = trackImpression as Boolean,
                metricsPropertiesRaw = metricsPropertiesRaw,
                text = text,
                styles = styles as Subtitle.Styles,
            )
        } else {
            // The parameter types must list the twelve members in declaration order, then the Int
            // mask, then the marker type, matching the arguments newInstance passes below.
            val primaryConstructor = constructorRef
                ?: Subtitle::class.java.getDeclaredConstructor(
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
                    String::class.java,
                    Subtitle.Styles::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Set bits in pendingMask tell the constructor which arguments to replace with
            // declared defaults, so placeholders such as a null id or a 0 viewType are discarded
            // there; the trailing null fills the marker slot.
            primaryConstructor.newInstance(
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
                text,
                styles,
                pendingMask,
                null,
            )
        }
        // When the position key was absent, the object keeps whatever position it was constructed
        // with.
        return instance.apply {
            this.position = position ?: this.position
        }
    }

    override fun toJson(writer: JsonWriter, value_: Subtitle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order and use the same names that options lists, so this
        // method's output parses back through fromJson.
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
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("styles")
        stylesAdapter.toJson(writer, value_.styles)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.endObject()
    }

    /**
     * The capacity of 30 equals the length of the appended label.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(Subtitle)")
    }
}
