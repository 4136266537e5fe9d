/*
 * Converts MediaProgress objects to and from JSON objects through Moshi. fromJson walks the
 * object's members and matches each name to an index in the options table. It reads each value
 * with a per-type child adapter and clears one bit in mask0 for each of the 17 constructor
 * parameters it sees. When every bit is cleared it calls the primary constructor directly;
 * otherwise it calls a defaults constructor, found by reflection, that takes the mask so absent
 * members get their Kotlin defaults. position is set afterwards as a property, and toJson writes
 * every member back under the same JSON names.
 */
package com.calrirex.network.features.templates

import com.calrirex.network.features.templates.MediaProgress.Styles
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaProgressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaProgress>() {
    /**
     * Index order here is what the when branches in fromJson rely on: selectName returns 0 for
     * "id" through 17 for "position", and -1 for any other name, so inserting or reordering a name
     * means renumbering both the branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "viewType", "action",
            "actions", "tooltip", "refresh", "user_key", "analytics_name", "track_impression",
            "metrics_properties", "content_id", "duration", "completed", "text", "completed_text",
            "completed_icon_token", "styles", "position")

    /**
     * stringAdapter and nullableStringAdapter both read strings; fromJson rejects a JSON null only
     * for members read through stringAdapter, which here is just "id".
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by viewType and position; fromJson rejects a JSON null for both.
     */
    private val intAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.java, emptySet(), "viewType")

    private val nullableActionAdapter: JsonAdapter<Action?> =
            moshi.adapter(Action::class.java, emptySet(), "action")

    private val nullableActionListAdapter: JsonAdapter<List<Action>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Action::class.java),
            emptySet(), "actions")

    private val nullableTooltipAdapter: JsonAdapter<Tooltip?> =
            moshi.adapter(Tooltip::class.java, emptySet(), "tooltip")

    private val nullableRefreshAdapter: JsonAdapter<Refresh?> =
            moshi.adapter(Refresh::class.java, emptySet(), "refresh")

    private val nullableUserKeyAdapter: JsonAdapter<UserKey?> =
            moshi.adapter(UserKey::class.java, emptySet(), "userKey")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "analyticsName")

    private val booleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.java, emptySet(), "trackImpression")

    /**
     * Reads the JSON "duration" member into durationSeconds, and toJson writes it back under the
     * same key.
     */
    private val longAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.java, emptySet(), "durationSeconds")

    private val stylesAdapter: JsonAdapter<Styles?> =
            moshi.adapter(Styles::class.java, emptySet(), "styles")

    @Volatile
    private var constructorMediaProgress: Constructor<MediaProgress>? = null

    override fun fromJson(reader: JsonReader): MediaProgress? {
        val result: MediaProgress
        // A set bit marks a constructor parameter that was absent and takes its default
        var mask0 = -1
        reader.beginObject()
        var id: String? = null
        // Primitive-typed members start with non-null 0, false or 0L because the defaults
        // constructor declares them with primitive classes, and newInstance cannot unbox null into
        // them; when a member's mask bit stays set, the placeholder is ignored in favour of the
        // declared default.
        var viewType: Int? = 0
        var action: Action? = null
        var actions: List<Action>? = null
        var tooltip: Tooltip? = null
        var refresh: Refresh? = null
        var userKey: UserKey? = null
        var analyticsName: String? = null
        var trackImpression: Boolean? = false
        var metricsProperties: String? = null
        var contentId: String? = null
        var durationSeconds: Long? = 0L
        var completed: Boolean? = false
        var text: String? = null
        var completedText: String? = null
        var completedIconToken: String? = null
        var styles: Styles? = null
        // position has no mask bit because it is not a constructor parameter; it stays null when
        // absent, which later keeps the value the constructor gave it.
        var position: Int? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; clearing its bit a second time changes
            // nothing.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit JSON null for a non-null member fails the whole parse with
                        // the exception Util.unexpectedNull builds, whereas an absent key only
                        // leaves its bit set so the default applies.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // Bit n matches option index n, so id clears bit 0 (0x1) and styles clears bit
                    // 16 (0x10000).
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    viewType = intAdapter.fromJson(reader)
                    if (viewType == null) {
                        throw Util.unexpectedNull("viewType", "viewType", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // Nullable members accept a JSON null and still clear their bit, so an
                    // explicit null replaces any constructor default.
                    action = nullableActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    actions = nullableActionListAdapter.fromJson(reader)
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
                    if (trackImpression == null) {
                        throw Util.unexpectedNull("trackImpression", "track_impression", reader)
                    }
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    metricsProperties = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    contentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    durationSeconds = longAdapter.fromJson(reader)
                    if (durationSeconds == null) {
                        throw Util.unexpectedNull("durationSeconds", "duration", reader)
                    }
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    completed = booleanAdapter.fromJson(reader)
                    if (completed == null) {
                        throw Util.unexpectedNull("completed", "completed", reader)
                    }
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    completedText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    completedIconToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    styles = stylesAdapter.fromJson(reader)
                    if (styles == null) {
                        throw Util.unexpectedNull("styles", "styles", reader)
                    }
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    // Reuses intAdapter and null-checks like the other required members, but
                    // clears no bit because position is assigned after construction.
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
        // 0x1ffff.inv() is -1 with its low 17 bits cleared, so this holds only when all 17
        // constructor members appeared. For example, JSON lacking only "tooltip" leaves bit 0x10
        // set, so mask0 is 0x1ffef.inv() and control takes the reflective branch.
        if (mask0 == 0x1ffff.inv()) {
            // Every constructor property was present in the JSON
            result = MediaProgress(
                id!!,
                viewType!!,
                action,
                actions,
                tooltip,
                refresh,
                userKey,
                analyticsName,
                trackImpression!!,
                metricsProperties,
                contentId,
                durationSeconds!!,
                completed!!,
                text,
                completedText,
                completedIconToken,
                styles!!
            )
        } else {
            // The field is read once into a local so the null check and the use see the same
            // value; two threads racing on the first call may each look up and store the
            // constructor.
            val localConstructor = this.constructorMediaProgress
            val localResult =
                if (localConstructor == null) {
                    // This is the first time this constructor has been called, obtain it via reflection
                    val newConstructor = MediaProgress::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.java,
                        Action::class.java,
                        List::class.java,
                        Tooltip::class.java,
                        Refresh::class.java,
                        UserKey::class.java,
                        String::class.java,
                        Boolean::class.java,
                        String::class.java,
                        String::class.java,
                        Long::class.java,
                        Boolean::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Styles::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    // Stored only after a successful lookup; if getDeclaredConstructor throws
                    // NoSuchMethodException, the exception propagates and the cache stays empty.
                    this.constructorMediaProgress = newConstructor
                    newConstructor
                } else {
                    localConstructor
                }
            // The trailing mask0 and null fill the Kotlin synthetic defaults constructor's bitmask
            // and marker parameters. For each set bit, that constructor ignores the passed
            // argument and evaluates the declared default, so a null styles is replaced by its
            // default when the key was absent.
            result = localResult.newInstance(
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
                contentId,
                durationSeconds,
                completed,
                text,
                completedText,
                completedIconToken,
                styles,
                mask0,
                null
            )
        }
        // Runs on both paths after construction. Here a null means the key was missing, since a
        // JSON null already threw, so ?: keeps the constructor-assigned position.
        result.position = position ?: result.position
        return result
    }

    /**
     * Writes all 18 members in the order of options, nullable ones included; whether a null
     * member's name is emitted depends on the writer's serializeNulls setting. A null root value
     * throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: MediaProgress?) {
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
        nullableActionListAdapter.toJson(writer, value.actions)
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
        // The "metrics_properties" key is filled from metricsPropertiesRaw, while fromJson passes
        // the same key's value into the constructor's metricsProperties position.
        nullableStringAdapter.toJson(writer, value.metricsPropertiesRaw)
        writer.name("content_id")
        nullableStringAdapter.toJson(writer, value.contentId)
        writer.name("duration")
        longAdapter.toJson(writer, value.durationSeconds)
        writer.name("completed")
        booleanAdapter.toJson(writer, value.completed)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("completed_text")
        nullableStringAdapter.toJson(writer, value.completedText)
        writer.name("completed_icon_token")
        nullableStringAdapter.toJson(writer, value.completedIconToken)
        writer.name("styles")
        stylesAdapter.toJson(writer, value.styles)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MediaProgress)"
    }
}
