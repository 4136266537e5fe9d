/*
 * Converts Daily objects to and from JSON with Moshi, passing each field to an adapter obtained
 * from the Moshi instance at construction. fromJson accepts keys in any order and matches them by
 * index against options. It records which defaultable constructor parameters it saw in a bit mask.
 * It then calls either the primary constructor directly or a reflective constructor that fills in
 * defaults, which is cached in constructorRef. position is not a constructor argument, so it is
 * assigned after the object is built, and toJson writes the same keys back in a fixed order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DailyJsonAdapter(moshi: Moshi) : JsonAdapter<Daily>() {
    /**
     * The index of each name here is the value selectName returns, so the when branches in
     * fromJson depend on this order. Adding or moving a name means renumbering those branches to
     * match. Of these keys, only viewType is spelled in camelCase in the JSON.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "viewType", "action", "actions", "tooltip", "refresh",
            "user_key", "analytics_name", "track_impression", "metrics_properties", "title",
            "body", "background_image_url", "facecoins", "button", "styles", "position")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Also used for position, so both viewType and position reject a JSON null.
     */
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
     * One adapter serves analytics_name, metrics_properties and background_image_url, and all
     * three accept null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "analyticsName")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "trackImpression")

    private val nullableTitleAdapter: JsonAdapter<Title?> =
            moshi.adapter(Title::class.java, emptySet(), "title")

    private val bodyAdapter: JsonAdapter<Daily.Body> =
            moshi.adapter(Daily.Body::class.java, emptySet(), "body")

    private val nullableFacecoinsAdapter: JsonAdapter<Facecoins?> =
            moshi.adapter(Facecoins::class.java, emptySet(), "facecoins")

    private val nullableButtonAdapter: JsonAdapter<Button?> =
            moshi.adapter(Button::class.java, emptySet(), "button")

    private val stylesAdapter: JsonAdapter<Daily.Styles> =
            moshi.adapter(Daily.Styles::class.java, emptySet(), "styles")

    /**
     * Filled lazily with the reflective constructor that takes the presence mask. It is volatile
     * so a lookup made on one thread is visible to others; a race at worst repeats the lookup of
     * the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Daily>? = null

    /**
     * The builder capacity of 27 is the length of the literal: 20 characters for the prefix plus 7
     * for "(Daily)".
     */
    override fun toString(): String {
        return StringBuilder(27).append("GeneratedJsonAdapter(Daily)").toString()
    }

    override fun fromJson(reader: JsonReader): Daily? {
        var id: String? = null
        var viewType: Int? = 0
        var action: Action? = null
        var actions: List<Action>? = null
        var tooltip: Tooltip? = null
        var refresh: Refresh? = null
        var userKey: UserKey? = null
        var analyticsName: String? = null
        var trackImpression: Boolean? = false
        var metricsProperties: String? = null
        var title: Title? = null
        var body: Daily.Body? = null
        var backgroundImageUrl: String? = null
        var facecoins: Facecoins? = null
        var button: Button? = null
        var styles: Daily.Styles? = null
        var position: Int? = null
        // Starts with every bit set. Each branch that reads a defaultable parameter clears its
        // bit: bit n for options index n up to 9, then 0x4000 for button and 0x8000 for styles.
        // title, body, background_image_url, facecoins and position never touch the mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; its mask bit is already clear, so
            // clearing it again changes nothing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a non-nullable field is rejected at once, while an
                    // absent key leaves its bit set for the constructor to handle.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    viewType = intAdapter.fromJson(reader)
                    if (viewType == null) {
                        throw Util.unexpectedNull("viewType", "viewType", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    action = nullableActionAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    actions = nullableListOfActionAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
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
                    if (trackImpression == null) {
                        throw Util.unexpectedNull("trackImpression", "track_impression",
                                reader)
                    }
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    metricsProperties = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                // These three fields carry no mask bit, so when absent they are passed as null to
                // whichever constructor runs.
                10 -> title = nullableTitleAdapter.fromJson(reader)
                // body has no mask bit. A null value is rejected here, and an absent key is
                // rejected after the loop by missingProperty.
                11 -> {
                    body = bodyAdapter.fromJson(reader)
                    if (body == null) {
                        throw Util.unexpectedNull("body", "body", reader)
                    }
                }
                12 -> backgroundImageUrl = nullableStringAdapter.fromJson(reader)
                13 -> facecoins = nullableFacecoinsAdapter.fromJson(reader)
                14 -> {
                    button = nullableButtonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    styles = stylesAdapter.fromJson(reader)
                    if (styles == null) {
                        throw Util.unexpectedNull("styles", "styles", reader)
                    }
                    mask0 = mask0 and 0x8000.inv()
                }
                // position is not a constructor parameter, so it is held here and assigned to the
                // built object afterwards.
                16 -> {
                    position = intAdapter.fromJson(reader)
                    if (position == null) {
                        throw Util.unexpectedNull("position", "position", reader)
                    }
                }
            }
        }
        reader.endObject()
        // 0xffff3c00 is the mask with bits 0 to 9, 14 and 15 cleared. Bits 10 to 13 never change
        // because their fields are not tracked, so equality means every tracked key was present.
        // For example, if tooltip is absent, bit 4 stays set, the mask is 0xffff3c10 and the
        // reflective path runs instead.
        if (mask0 == 0xffff3c00.toInt()) {
            // All parameters present, explicit call to primary constructor
            body = body ?: throw Util.missingProperty("body", "body", reader)
            @Suppress("UNCHECKED_CAST")
            val result = Daily(
                id = id as String,
                viewType = viewType as Int,
                action = action,
                actions = actions,
                tooltip = tooltip,
                refresh = refresh,
                userKey = userKey,
                analyticsName = analyticsName,
                trackImpression = trackImpression as Boolean,
                metricsPropertiesRaw = metricsProperties,
                title = title,
                body = body,
                backgroundImageUrl = backgroundImageUrl,
                facecoins = facecoins,
                button = button,
                styles = styles as Daily.Styles
            )
            // When the position key is absent, the object keeps the value it was constructed with.
            result.position = position ?: result.position
            return result
        } else {
            // There is a constructor with additional synthetic parameters
            val localConstructor = this.constructorRef ?: Daily::class.java.getDeclaredConstructor(

                    String::class.java, Integer.TYPE, Action::class.java, List::class.java,
                    Tooltip::class.java, Refresh::class.java, UserKey::class.java,
                    String::class.java, java.lang.Boolean.TYPE, String::class.java, Title::class.java,
                    Daily.Body::class.java, String::class.java, Facecoins::class.java, Button::class.java,
                    Daily.Styles::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // mask0 tells the constructor which parameters to replace with their defaults, and the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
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
                    title,
                    body ?: throw Util.missingProperty("body", "body", reader),
                    backgroundImageUrl,
                    facecoins,
                    button,
                    styles,
                    mask0,
                    null
            ).apply {
                this.position = position ?: this.position
            }
        }
    }

    /**
     * Writes all seventeen keys under their JSON names in a fixed order, including position.
     * Nullable values go out as JSON null, and whether those pairs are kept depends on the
     * writer's serializeNulls setting. A null Daily is refused with NullPointerException, so
     * callers that need to write null use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Daily?) {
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
        writer.name("title")
        nullableTitleAdapter.toJson(writer, value_.title)
        writer.name("body")
        bodyAdapter.toJson(writer, value_.body)
        writer.name("background_image_url")
        nullableStringAdapter.toJson(writer, value_.backgroundImageUrl)
        writer.name("facecoins")
        nullableFacecoinsAdapter.toJson(writer, value_.facecoins)
        writer.name("button")
        nullableButtonAdapter.toJson(writer, value_.button)
        writer.name("styles")
        stylesAdapter.toJson(writer, value_.styles)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.endObject()
    }
}
