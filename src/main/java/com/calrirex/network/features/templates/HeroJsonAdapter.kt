/*
 * Converts between JSON objects and Hero instances for Moshi. It reads fourteen snake_case keys
 * and writes them back in the same order. Each field is handed to a per-type adapter that is
 * obtained from the Moshi instance when this adapter is built. fromJson gathers values into locals
 * and records in a bitmask which constructor arguments were present. It then calls either the
 * primary constructor or a reflectively found defaults constructor cached in constructorRef.
 * position is assigned on the built object afterwards, because it is not one of the thirteen
 * constructor arguments.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HeroJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Hero>() {
    /**
     * Key order fixes the indexes that selectName returns in fromJson, so index 0 is id and 13 is
     * position. Any reordering here must be matched in the when branches and in the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "viewType", "action",
            "actions", "tooltip", "refresh", "user_key", "analytics_name", "track_impression",
            "metrics_properties", "background", "bottom_templates", "styles", "position")

    /**
     * A non-null adapter can still yield null for an explicit JSON null, which is why fromJson
     * checks id after reading it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * Shared by viewType and position, and fromJson rejects a JSON null for either one with
     * unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "viewType")

    private val nullableActionAdapter: JsonAdapter<Action?> = moshi.adapter<Action?>(Action::class.java,
            emptySet(), "action")

    private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> =
            moshi.adapter<List<Action>?>(Types.newParameterizedType(List::class.java, Action::class.java),
            emptySet(), "actions")

    private val nullableTooltipAdapter: JsonAdapter<Tooltip?> = moshi.adapter<Tooltip?>(Tooltip::class.java,
            emptySet(), "tooltip")

    private val nullableRefreshAdapter: JsonAdapter<Refresh?> = moshi.adapter<Refresh?>(Refresh::class.java,
            emptySet(), "refresh")

    private val nullableUserKeyAdapter: JsonAdapter<UserKey?> = moshi.adapter<UserKey?>(UserKey::class.java,
            emptySet(), "userKey")

    /**
     * Shared by analytics_name and metrics_properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "analyticsName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "trackImpression")

    private val nullableBackgroundAdapter: JsonAdapter<Background?> =
            moshi.adapter<Background?>(Background::class.java, emptySet(), "background")

    private val nullableListOfTemplateItemAdapter: JsonAdapter<List<TemplateItem>?> =
            moshi.adapter<List<TemplateItem>?>(Types.newParameterizedType(List::class.java,
            TemplateItem::class.java), emptySet(), "bottomTemplates")

    private val nullableStylesAdapter: JsonAdapter<Hero.Styles?> =
            moshi.adapter<Hero.Styles?>(Hero.Styles::class.java,
            emptySet(), "styles")

    @Volatile
    private var constructorRef: Constructor<Hero>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Hero)"

    override fun fromJson(reader: JsonReader): Hero {
        var id: String? = null
        // viewType and trackImpression start at placeholder primitives so the defaults constructor
        // gets a value for those slots when their keys are absent; the mask, not these values,
        // decides the final field.
        var viewType: Int? = 0
        var action: Action? = null
        var actions: List<Action>? = null
        var tooltip: Tooltip? = null
        var refresh: Refresh? = null
        var userKey: UserKey? = null
        var analyticsName: String? = null
        var trackImpression: Boolean? = false
        var metricsPropertiesRaw: String? = null
        var background: Background? = null
        var bottomTemplates: List<TemplateItem>? = null
        var styles: Hero.Styles? = null
        var position: Int? = null
        // Bit n set means constructor argument n was not seen. Each branch clears its own bit:
        // reading id clears bit 0, and trackImpression clears bit 8 (0xfffffeff).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matched key in options, or -1 for a key not
            // listed.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit JSON null for a non-null property fails here with both the
                        // property name and the JSON name, instead of failing later in the
                        // constructor.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
                1 -> {
                    viewType = intAdapter.fromJson(reader)
                    if (viewType == null) {
                        throw Util.unexpectedNull("viewType", "viewType", reader)
                    }
                    mask0 = mask0 and 0xfffffffdL.toInt()
                }
                2 -> {
                    action = nullableActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffbL.toInt()
                }
                3 -> {
                    actions = nullableListOfActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7L.toInt()
                }
                4 -> {
                    tooltip = nullableTooltipAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffefL.toInt()
                }
                5 -> {
                    refresh = nullableRefreshAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdfL.toInt()
                }
                6 -> {
                    userKey = nullableUserKeyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbfL.toInt()
                }
                7 -> {
                    analyticsName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7fL.toInt()
                }
                8 -> {
                    trackImpression = booleanAdapter.fromJson(reader)
                    if (trackImpression == null) {
                        throw Util.unexpectedNull("trackImpression", "track_impression", reader)
                    }
                    mask0 = mask0 and 0xfffffeffL.toInt()
                }
                9 -> {
                    metricsPropertiesRaw = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdffL.toInt()
                }
                10 -> {
                    background = nullableBackgroundAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbffL.toInt()
                }
                11 -> {
                    bottomTemplates = nullableListOfTemplateItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ffL.toInt()
                }
                12 -> {
                    styles = nullableStylesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefffL.toInt()
                }
                // position has no mask bit because it is not a constructor argument; its value is
                // only held until the object is built.
                13 -> {
                    position = intAdapter.fromJson(reader)
                    if (position == null) {
                        throw Util.unexpectedNull("position", "position", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffe000 has its low 13 bits clear, which happens only when all 13 constructor keys
        // appeared. Example: a body with just id and viewType leaves mask0 at 0xfffffffc, so the
        // defaults path runs with bits 2 to 12 still set.
        val result: Hero = if (mask0 == 0xffffe000L.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            Hero(id as String, viewType!!, action, actions, tooltip, refresh, userKey,
                    analyticsName, trackImpression!!, metricsPropertiesRaw, background, bottomTemplates,
                    styles)
        } else {
            // Some defaults are missing; use the synthetic defaults constructor, resolved once and cached.
            val localConstructor: Constructor<Hero> = constructorRef ?:
                    Hero::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                            Action::class.java, List::class.java, Tooltip::class.java, Refresh::class.java,
                            UserKey::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                            String::class.java, Background::class.java, List::class.java,
                            Hero.Styles::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // mask0 tells the synthetic constructor which arguments to replace with their declared
            // defaults, and the trailing null fills the marker parameter.
            localConstructor.newInstance(id, viewType, action, actions, tooltip, refresh, userKey,
                    analyticsName, trackImpression, metricsPropertiesRaw, background, bottomTemplates,
                    styles, mask0, null)
        }
        // When position is absent, the Hero keeps the value it already held after construction; a
        // present position overwrites it.
        return result.apply {
            this.position = position ?: this.position
        }
    }

    /**
     * Always writes all fourteen keys, using the snake_case names that fromJson expects, so this
     * adapter can read its own output back.
     */
    override fun toJson(writer: JsonWriter, value: Hero?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("viewType")
        intAdapter.toJson(writer, value.viewType)
        writer.name("action")
        nullableActionAdapter.toJson(writer, value.action)
        writer.name("actions")
        nullableListOfActionAdapter.toJson(writer, value.actions)
        writer.name("tooltip")
        nullableTooltipAdapter.toJson(writer, value.tooltip)
        writer.name("refresh")
        nullableRefreshAdapter.toJson(writer, value.refresh)
        writer.name("user_key")
        nullableUserKeyAdapter.toJson(writer, value.userKey)
        writer.name("analytics_name")
        nullableStringAdapter.toJson(writer, value.analyticsName)
        writer.name("track_impression")
        booleanAdapter.toJson(writer, value.trackImpression)
        writer.name("metrics_properties")
        nullableStringAdapter.toJson(writer, value.metricsPropertiesRaw)
        writer.name("background")
        nullableBackgroundAdapter.toJson(writer, value.background)
        writer.name("bottom_templates")
        nullableListOfTemplateItemAdapter.toJson(writer, value.bottomTemplates)
        writer.name("styles")
        nullableStylesAdapter.toJson(writer, value.styles)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.endObject()
    }
}
