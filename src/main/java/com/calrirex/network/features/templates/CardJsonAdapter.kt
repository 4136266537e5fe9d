/*
 * Converts Card objects to and from JSON objects with Moshi, delegating each property to an
 * adapter obtained once from the Moshi instance in the constructor. fromJson matches keys against
 * a fixed option list and records in a bitmask which of the sixteen constructor values were
 * present. It then builds Card either directly or through the cached default-arguments
 * constructor, so absent properties take Card's defaults. position is handled apart: it is set on
 * the built object only when its key was read. toJson writes all seventeen keys with the same
 * names the reader accepts.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class CardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Card>() {
    /**
     * The index in this list is what selectName returns, and it drives the when branches in
     * fromJson; keys use JSON spelling (user_key, image_url), so reordering this list means
     * renumbering every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "viewType",
        "action", "actions", "tooltip", "refresh", "user_key", "analytics_name",
        "track_impression", "metrics_properties", "background", "image_url", "title",
        "subtitle", "button", "styles", "position")

    /**
     * Used for id only; it is requested the same way as nullableStringAdapter, and the difference
     * lies in fromJson rejecting a null it returns.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Shared by viewType and position; fromJson rejects a null for either.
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
     * Shared by analytics_name, metrics_properties and image_url, which are all nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "analyticsName")

    /**
     * trackImpression is non-null, so fromJson rejects a JSON null for track_impression rather
     * than storing it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "trackImpression")

    private val nullableBackgroundAdapter: JsonAdapter<Background?> =
        moshi.adapter(Background::class.java, emptySet(), "background")

    private val nullableTitleAdapter: JsonAdapter<Title?> = moshi.adapter(Title::class.java,
        emptySet(), "title")

    private val nullableSubtitleAdapter: JsonAdapter<Subtitle?> =
        moshi.adapter(Subtitle::class.java, emptySet(), "subtitle")

    private val nullableButtonAdapter: JsonAdapter<Button?> = moshi.adapter(Button::class.java,
        emptySet(), "button")

    /**
     * styles has a non-null type, so a JSON null is rejected rather than stored.
     */
    private val stylesAdapter: JsonAdapter<Card.Styles> = moshi.adapter(Card.Styles::class.java,
        emptySet(), "styles")

    @Volatile
    private var constructorRef: Constructor<Card>? = null

    /**
     * Returns a fixed label naming the target type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Card)"
    }

    /**
     * Reads one JSON object. A repeated key overwrites the earlier value. A null for id, viewType,
     * track_impression, styles or position throws the exception built by Util.unexpectedNull,
     * which names the property and its JSON key.
     */
    override fun fromJson(reader: JsonReader): Card {
        var localConstructorRef: Constructor<Card>?
        reader.beginObject()
        // Bit i stays set while option i (0 to 15) has not been read, and each branch clears its
        // own bit. position (16) has no bit because it is not a constructor argument.
        var mask: Int = -1
        var id: String? = null
        // The placeholders 0 and false are passed only when the key is absent, and then the set
        // mask bit makes the constructor use Card's default instead.
        var viewType: Int? = 0
        var action: Action? = null
        var actions: List<Action>? = null
        var tooltip: Tooltip? = null
        var refresh: Refresh? = null
        var userKey: UserKey? = null
        var analyticsName: String? = null
        var trackImpression: Boolean? = false
        var metricsProperties: String? = null
        var background: Background? = null
        var image: String? = null
        var title: Title? = null
        var subtitle: Subtitle? = null
        var button: Button? = null
        var styles: Card.Styles? = null
        var position: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value must be skipped to keep the reader aligned with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // 0xFFFFFFFE.toInt() equals -2, which clears bit 0, just as -0x3 clears bit 1
                    // below.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    viewType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewType",
                        "viewType", reader)
                    mask = mask and -0x3
                }
                2 -> {
                    action = nullableActionAdapter.fromJson(reader)
                    mask = mask and -0x5
                }
                3 -> {
                    actions = nullableListOfActionAdapter.fromJson(reader)
                    mask = mask and -0x9
                }
                4 -> {
                    tooltip = nullableTooltipAdapter.fromJson(reader)
                    mask = mask and -0x11
                }
                5 -> {
                    refresh = nullableRefreshAdapter.fromJson(reader)
                    mask = mask and -0x21
                }
                6 -> {
                    userKey = nullableUserKeyAdapter.fromJson(reader)
                    mask = mask and -0x41
                }
                7 -> {
                    analyticsName = nullableStringAdapter.fromJson(reader)
                    mask = mask and -0x81
                }
                8 -> {
                    trackImpression = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("trackImpression", "track_impression", reader)
                    mask = mask and -0x101
                }
                9 -> {
                    metricsProperties = nullableStringAdapter.fromJson(reader)
                    mask = mask and -0x201
                }
                10 -> {
                    background = nullableBackgroundAdapter.fromJson(reader)
                    mask = mask and -0x401
                }
                11 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask = mask and -0x801
                }
                12 -> {
                    title = nullableTitleAdapter.fromJson(reader)
                    mask = mask and -0x1001
                }
               13 -> {
                    subtitle = nullableSubtitleAdapter.fromJson(reader)
                    mask = mask and -0x2001
                }
                14 -> {
                    button = nullableButtonAdapter.fromJson(reader)
                    mask = mask and -0x4001
                }
                15 -> {
                    styles = stylesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("styles", "styles", reader)
                    // -0x8001 clears bit 15, the bit for the last constructor argument.
                    mask = mask and -0x8001
                }
                16 -> {
                    // No mask update here because position is applied only after the object is
                    // built.
                    position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                }
            }
        }

        reader.endObject()
        // With all sixteen keys present, every low bit is cleared, which leaves 0xFFFF0000, so the
        // plain constructor is used. With only id and viewType read, mask is -4, which sends the
        // call to the default-arguments path.
        if (mask == (0.inv() shl 16)) { // mask == -65536
            return Card(id!!, viewType!!, action, actions, tooltip, refresh,
                userKey, analyticsName, trackImpression!!, metricsProperties, background,
                image, title, subtitle, button, styles!!).apply {
                    // Replaces Card's own position only when the key appeared; otherwise the value
                    // Card set itself is kept.
                    this.position = position ?: this.position
            }
        } else {
            // Reads the volatile field once so that the null check and the later use see the same
            // reference.
            localConstructorRef = constructorRef
            if(localConstructorRef == null) {
                // The lookup signature is the sixteen parameter types, followed by an int mask and
                // the default-constructor marker. MutableList::class.java resolves to
                // java.util.List, matching the declared list parameter exactly as
                // getDeclaredConstructor requires.
                localConstructorRef = Card::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Action::class.java, MutableList::class.java,
                    Tooltip::class.java, Refresh::class.java, UserKey::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, Background::class.java,
                    String::class.java, Title::class.java, Subtitle::class.java, Button::class.java,
                    Card.Styles::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            }

            // The set mask bits tell the constructor which arguments to replace with defaults, so
            // the nulls and placeholders passed for absent keys are ignored. The trailing null
            // fills the marker parameter.
            return localConstructorRef.newInstance(id, viewType, action, actions, tooltip,
                refresh, userKey, analyticsName, trackImpression, metricsProperties, background,
                image, title, subtitle, button, styles, mask, null).apply {
                    this.position = position ?: this.position
            }
        }
    }

    /**
     * Writes the keys under the same names that options lists for fromJson, so output read back by
     * fromJson maps to the same properties. A null Card throws unless the adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Card?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
        // Card exposes metricsPropertiesRaw for this key; it is the counterpart of the
        // metricsProperties value passed to the constructor in fromJson.
        nullableStringAdapter.toJson(writer, value_.metricsPropertiesRaw)
        writer.name("background")
        nullableBackgroundAdapter.toJson(writer, value_.background)
        writer.name("image_url")
        // imageUrl is written under image_url, the same key that fromJson reads into image.
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("title")
        nullableTitleAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        nullableSubtitleAdapter.toJson(writer, value_.subtitle)
        writer.name("button")
        nullableButtonAdapter.toJson(writer, value_.button)
        writer.name("styles")
        stylesAdapter.toJson(writer, value_.styles)
        writer.name("position")
        // position is written as a plain int; fromJson accepts it back but assigns it only after
        // construction.
        intAdapter.toJson(writer, value_.position)
        writer.endObject()
    }
}
