/*
 * Converts BulletList objects to and from JSON objects with Moshi, decoding each known key through
 * an adapter for its field type and skipping unknown keys. While reading, a bitmask records which
 * of the thirteen constructor parameters appeared. If every one appeared, the primary constructor
 * is called directly. Otherwise a reflective call on Kotlin's synthetic default-argument
 * constructor, looked up once and cached, fills in the defaults for the absent ones. The position
 * field is not a constructor parameter and is assigned after construction; toJson writes all
 * fourteen keys in a fixed order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BulletListJsonAdapter(moshi: Moshi) : JsonAdapter<BulletList>() {
    /**
     * The index selectName returns is a key's position in this list, so the order must match the
     * when branches in fromJson; these are the JSON names, and several differ from the Kotlin
     * property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "viewType", "action",
            "actions", "tooltip", "refresh", "user_key", "analytics_name", "track_impression",
            "metrics_properties", "bullet_image_url", "bullet_icon_token", "bullet_items",
            "position")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")
    /**
     * Shared by viewType and position.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "viewType")
    private val nullableActionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java,
            emptySet(), "action")
    private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Action::class.java),
                emptySet(), "actions")
    private val nullableTooltipAdapter: JsonAdapter<Tooltip?> = moshi.adapter(Tooltip::class.java,
            emptySet(), "tooltip")
    private val nullableRefreshAdapter: JsonAdapter<Refresh?> = moshi.adapter(Refresh::class.java,
            emptySet(), "refresh")
    private val nullableUserKeyAdapter: JsonAdapter<UserKey?> = moshi.adapter(UserKey::class.java,
            emptySet(), "userKey")
    /**
     * One instance serves four optional string fields: analytics_name, metrics_properties,
     * bullet_image_url and bullet_icon_token.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "analyticsName")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "trackImpression")
    private val listOfTemplateItemAdapter: JsonAdapter<List<TemplateItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TemplateItem::class.java),
                emptySet(), "bulletItems")

    /**
     * Caches the reflective constructor lookup; volatile makes a written value visible to other
     * threads, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BulletList>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("BulletList").append(')')
    }

    override fun fromJson(reader: JsonReader): BulletList {
        var id: String? = null
        // Starts non-null because the reflective call passes it into a primitive int parameter
        // even when the key is absent; in that case its mask bit stays set and the constructor
        // applies the property's default.
        var viewType: Int? = 0
        var action: Action? = null
        var actions: List<Action>? = null
        var tooltip: Tooltip? = null
        var refresh: Refresh? = null
        var userKey: UserKey? = null
        var analyticsName: String? = null
        // Starts non-null for the same reason as viewType: it goes into a primitive boolean
        // parameter.
        var trackImpression: Boolean? = false
        var metricsPropertiesRaw: String? = null
        var bulletImageUrl: String? = null
        var bulletIconToken: String? = null
        var bulletItems: List<TemplateItem>? = null
        var position: Int? = null
        // Each cleared bit marks a constructor parameter that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped below, so extra fields in the payload never
            // fail parsing.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // Required fields reject an explicit JSON null with an error that names both
                    // the property and the JSON key; optional fields accept null.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // Clears bit 0 for parameter 0 (id); each later branch clears the bit whose
                    // index matches its parameter's position in the constructor.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    viewType = intAdapter.fromJson(reader)
                    if (viewType == null) {
                        throw Util.unexpectedNull("viewType", "viewType", reader)
                    }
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
                    trackImpression = booleanAdapter.fromJson(reader)
                    if (trackImpression == null) {
                        throw Util.unexpectedNull("trackImpression", "track_impression", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    metricsPropertiesRaw = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    bulletImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    bulletIconToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    // A missing bullet_items key leaves this null and lets the constructor default
                    // apply, but an explicit null throws.
                    bulletItems = listOfTemplateItemAdapter.fromJson(reader)
                    if (bulletItems == null) {
                        throw Util.unexpectedNull("bulletItems", "bullet_items", reader)
                    }
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    // Position gets no mask bit because it is not a constructor parameter.
                    position = intAdapter.fromJson(reader)
                    if (position == null) {
                        throw Util.unexpectedNull("position", "position", reader)
                    }
                }
                -1 -> {
                    // Both the name and its whole value, including nested objects or arrays, must
                    // be consumed to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xffffe000 only when bits 0 to 12 have all been cleared, meaning every
        // parameter was read; if refresh (bit 5) is missing, the mask is 0xffffe020 and the else
        // branch runs.
        if (mask0 == 0xffffe000.toInt()) {
            val result = BulletList(
                    id = id!!,
                    viewType = viewType!!,
                    action = action,
                    actions = actions,
                    tooltip = tooltip,
                    refresh = refresh,
                    userKey = userKey,
                    analyticsName = analyticsName,
                    trackImpression = trackImpression!!,
                    metricsPropertiesRaw = metricsPropertiesRaw,
                    bulletImageUrl = bulletImageUrl,
                    bulletIconToken = bulletIconToken,
                    bulletItems = bulletItems!!
            )
            // If the key was absent, the value the object was initialized with is kept.
            result.position = position ?: result.position
            return result
        } else {
            // Some parameters were missing; use the synthetic constructor that applies defaults.
            var constructor = this.constructorRef
            if (constructor == null) {
                // The types must match BulletList's parameters exactly and in order, followed by
                // the Int mask and the marker type that identifies the synthetic constructor; a
                // mismatch makes getDeclaredConstructor throw NoSuchMethodException.
                constructor = BulletList::class.java.getDeclaredConstructor(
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
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            }
            // The mask tells the constructor which parameters to replace with defaults, and the
            // trailing null fills the marker parameter.
            val result = constructor.newInstance(
                id, viewType, action, actions, tooltip, refresh, userKey, analyticsName,
                trackImpression, metricsPropertiesRaw, bulletImageUrl, bulletIconToken,
                bulletItems, mask0,
                null
            )
            result.position = position ?: result.position
            return result
        }
    }

    /**
     * Every property is written, including position, so reading the output back restores it
     * through the post-construction assignment.
     */
    override fun toJson(writer: JsonWriter, value_: BulletList?) {
        // This adapter does not accept a null root value; callers that need null support must use
        // the nullSafe wrapper.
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
        // Written under the snake_case keys used by options, so toJson and fromJson stay
        // symmetric.
        writer.name("user_key")
        nullableUserKeyAdapter.toJson(writer, value_.userKey)
        writer.name("analytics_name")
        nullableStringAdapter.toJson(writer, value_.analyticsName)
        writer.name("track_impression")
        booleanAdapter.toJson(writer, value_.trackImpression)
        writer.name("metrics_properties")
        nullableStringAdapter.toJson(writer, value_.metricsPropertiesRaw)
        writer.name("bullet_image_url")
        nullableStringAdapter.toJson(writer, value_.bulletImageUrl)
        writer.name("bullet_icon_token")
        nullableStringAdapter.toJson(writer, value_.bulletIconToken)
        writer.name("bullet_items")
        listOfTemplateItemAdapter.toJson(writer, value_.bulletItems)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.endObject()
    }
}
