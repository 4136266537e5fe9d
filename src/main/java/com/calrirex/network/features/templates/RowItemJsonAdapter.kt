/*
 * Converts RowItem objects to and from JSON with Moshi. The constructor asks Moshi once for one
 * delegate adapter per field type. fromJson matches each key against a fixed option list, hands
 * the value to the matching delegate, and records which constructor parameters it has seen in a
 * bit mask. When every parameter was seen, it calls the RowItem constructor directly; otherwise it
 * calls a reflective constructor that takes the mask, cached in constructorRef, so unseen
 * parameters take their defaults. position is set as a property after construction, and toJson
 * writes every field back under its JSON name.
 */
package com.calrirex.network.features.templates

import com.calrirex.network.model.response.Banner
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Apart from the lazily cached constructor, the adapter keeps no state between calls, so one
 * instance serves every read and write.
 */
class RowItemJsonAdapter(moshi: Moshi) : JsonAdapter<RowItem>() {
    /**
     * The order of these names fixes the index that selectName returns in fromJson, so 0 is id and
     * 20 is position. Inserting or reordering a name means renumbering every branch and mask bit
     * there. Several JSON names differ from the Kotlin properties; for example, "button_row" feeds
     * buttons and "metrics_properties" feeds metricsPropertiesRaw.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "viewType", "action", "actions", "tooltip", "refresh",
            "user_key", "analytics_name", "track_impression", "metrics_properties", "titles",
            "entity_image", "entity_images", "banner", "button", "button_row", "background",
            "border", "isInRowList", "styles", "position")

    /**
     * Non-null String adapter used only for id. The last argument is the field name Moshi reports
     * if it cannot build the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Shared by viewType and position; both branches reject a JSON null themselves.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "viewType")

    private val nullableActionAdapter: JsonAdapter<Action?> =
            moshi.adapter(Action::class.java, emptySet(), "action")

    /**
     * Types.newParameterizedType builds List<Action> at runtime so Moshi can pick a list adapter
     * with Action elements.
     */
    private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Action::class.java), emptySet(), "actions")

    private val nullableTooltipAdapter: JsonAdapter<Tooltip?> =
            moshi.adapter(Tooltip::class.java, emptySet(), "tooltip")

    private val nullableRefreshAdapter: JsonAdapter<Refresh?> =
            moshi.adapter(Refresh::class.java, emptySet(), "refresh")

    private val nullableUserKeyAdapter: JsonAdapter<UserKey?> =
            moshi.adapter(UserKey::class.java, emptySet(), "userKey")

    /**
     * Shared by analytics_name and metrics_properties, so it is labelled with only the first
     * field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "analyticsName")

    /**
     * Shared by track_impression and isInRowList.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "trackImpression")

    private val nullableListOfTitleAdapter: JsonAdapter<List<Title>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Title::class.java), emptySet(), "titles")

    private val nullableEntityImageAdapter: JsonAdapter<EntityImage?> =
            moshi.adapter(EntityImage::class.java, emptySet(), "entityImage")

    private val nullableListOfEntityImageAdapter: JsonAdapter<List<EntityImage>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, EntityImage::class.java), emptySet(),
            "entityImages")

    private val nullableBannerAdapter: JsonAdapter<Banner?> =
            moshi.adapter(Banner::class.java, emptySet(), "banner")

    private val nullableButtonAdapter: JsonAdapter<Button?> =
            moshi.adapter(Button::class.java, emptySet(), "button")

    private val nullableListOfButtonAdapter: JsonAdapter<List<Button>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Button::class.java), emptySet(), "buttons")

    private val nullableBackgroundAdapter: JsonAdapter<Background?> =
            moshi.adapter(Background::class.java, emptySet(), "background")

    private val nullableBorderAdapter: JsonAdapter<Border?> =
            moshi.adapter(Border::class.java, emptySet(), "border")

    /**
     * Non-null, so a JSON null for styles makes fromJson throw rather than store null.
     */
    private val stylesAdapter: JsonAdapter<RowItem.Styles> =
            moshi.adapter(RowItem.Styles::class.java, emptySet(), "styles")

    @Volatile
    private var constructorRef: Constructor<RowItem>? = null

    /**
     * Capacity 29 is exactly the length of "GeneratedJsonAdapter(RowItem)".
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("RowItem").append(')')
    }

    /**
     * Unknown keys are skipped and keys may come in any order. A repeated key overwrites the
     * earlier value. Util.unexpectedNull is thrown when a non-nullable field holds JSON null.
     */
    override fun fromJson(reader: JsonReader): RowItem {
        var id: String? = null
        // Primitive parameters start at 0 or false rather than null, because the reflective path
        // passes them into int and boolean slots even when the key was absent. Reflection cannot
        // unbox null into those slots, and the set mask bit tells the constructor to ignore the
        // placeholder.
        var viewType: Int? = 0
        var action: Action? = null
        var actions: List<Action>? = null
        var tooltip: Tooltip? = null
        var refresh: Refresh? = null
        var userKey: UserKey? = null
        var analyticsName: String? = null
        var trackImpression: Boolean? = false
        var metricsPropertiesRaw: String? = null
        var titles: List<Title>? = null
        var entityImage: EntityImage? = null
        var entityImages: List<EntityImage>? = null
        var banner: Banner? = null
        var button: Button? = null
        var buttons: List<Button>? = null
        var background: Background? = null
        var border: Border? = null
        var isInRowList: Boolean? = false
        var styles: RowItem.Styles? = null
        // Not a constructor argument, so it has no mask bit. Null here means keep whatever value
        // the constructed RowItem already holds.
        var position: Int? = null
        // Starts with all 32 bits set. Bit n is cleared when the parameter at index n (0 to 19) is
        // read, so a bit still set later means use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised key: both the name and its value must be consumed to leave the
                    // reader on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A present but null id is an error, reported with the property name and then
                    // the JSON key. An absent id is left to the constructor.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                    // 0xfffffffe clears bit 0. Each later branch clears the next bit; for example,
                    // 0xfffffffd is bit 1 and 0xfff7ffff is bit 19.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // The delegate may hand back null when the JSON value is null, which the next
                    // line turns into an error naming the key.
                    viewType = intAdapter.fromJson(reader)
                    if (viewType == null) throw Util.unexpectedNull("viewType", "viewType", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // Nullable fields accept a JSON null and still clear their bit, so an explicit
                    // null replaces any default the constructor would supply.
                    action = nullableActionAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    actions = nullableListOfActionAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    tooltip = nullableTooltipAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    refresh = nullableRefreshAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    userKey = nullableUserKeyAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    analyticsName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    // The property and JSON names differ here, so the error names both
                    // trackImpression and track_impression.
                    trackImpression = booleanAdapter.fromJson(reader)
                    if (trackImpression == null) {
                        throw Util.unexpectedNull("trackImpression", "track_impression", reader)
                    }
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    metricsPropertiesRaw = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    titles = nullableListOfTitleAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    entityImage = nullableEntityImageAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    entityImages = nullableListOfEntityImageAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    banner = nullableBannerAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    button = nullableButtonAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    buttons = nullableListOfButtonAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
                16 -> {
                    background = nullableBackgroundAdapter.fromJson(reader)
                    mask = mask and 0xfffeffff.toInt()
                }
                17 -> {
                    border = nullableBorderAdapter.fromJson(reader)
                    mask = mask and 0xfffdffff.toInt()
                }
                18 -> {
                    isInRowList = booleanAdapter.fromJson(reader)
                    if (isInRowList == null) {
                        throw Util.unexpectedNull("isInRowList", "isInRowList", reader)
                    }
                    mask = mask and 0xfffbffff.toInt()
                }
                19 -> {
                    styles = stylesAdapter.fromJson(reader)
                    // Checked like the other non-nullable fields, so a styles key holding null
                    // never reaches the constructor.
                    if (styles == null) throw Util.unexpectedNull("styles", "styles", reader)
                    mask = mask and 0xfff7ffff.toInt()
                }
                20 -> {
                    // No mask update, since position is applied after construction rather than
                    // passed in.
                    position = intAdapter.fromJson(reader)
                    if (position == null) throw Util.unexpectedNull("position", "position", reader)
                }
            }
        }
        reader.endObject()
        // 0xfff00000 has bits 0 to 19 clear and bits 20 to 31 set, which happens only when all 20
        // parameter keys were read. For example, an object with only id and viewType leaves the
        // mask at 0xfffffffc and takes the reflective branch.
        val result = if (mask == 0xfff00000.toInt()) {
            // Every constructor parameter was present, so the constructor can be invoked directly
            RowItem(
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
                titles = titles,
                entityImage = entityImage,
                entityImages = entityImages,
                banner = banner,
                buttons = buttons,
                button = button,
                background = background,
                border = border,
                isInRowList = isInRowList!!,
                styles = styles!!
            )
        } else {
            // The volatile field is read once into a local, so the null check and the later call
            // see the same value.
            var constructor = constructorRef
            if (constructor == null) {
                // The parameter types must match RowItem's declared order exactly, with primitives
                // for Int and Boolean, followed by the mask int and the marker type. A mismatch
                // makes getDeclaredConstructor throw NoSuchMethodException on the first partial
                // read.
                constructor = RowItem::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Action::class.java, List::class.java,
                        Tooltip::class.java, Refresh::class.java, UserKey::class.java,
                        String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                        List::class.java, EntityImage::class.java, List::class.java,
                        Banner::class.java, Button::class.java, List::class.java,
                        Background::class.java, Border::class.java, Boolean::class.javaPrimitiveType,
                        RowItem.Styles::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            // Indices 0 to 19 line up with the selectName indices and the mask bits. Index 20
            // carries the mask, and 21 is the marker slot, filled with null.
            val params = arrayOfNulls<Any?>(22)
            params[0] = id
            params[1] = viewType
            params[2] = action
            params[3] = actions
            params[4] = tooltip
            params[5] = refresh
            params[6] = userKey
            params[7] = analyticsName
            params[8] = trackImpression
            params[9] = metricsPropertiesRaw
            params[10] = titles
            params[11] = entityImage
            params[12] = entityImages
            params[13] = banner
            params[14] = button
            params[15] = buttons
            params[16] = background
            params[17] = border
            params[18] = isInRowList
            params[19] = styles
            params[20] = mask
            params[21] = null
            constructor.newInstance(*params)
        }

        // Keeps the constructor-assigned position when the key was absent. This requires position
        // to be a mutable property on RowItem.
        result.position = position ?: result.position
        return result
    }

    /**
     * Writes all 21 keys in option order under their JSON names, so fromJson can read the output
     * back. Null values of nullable fields go through their delegates. Whether they appear as null
     * or are dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RowItem?): Unit {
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
        writer.name("titles")
        nullableListOfTitleAdapter.toJson(writer, value_.titles)
        writer.name("entity_image")
        nullableEntityImageAdapter.toJson(writer, value_.entityImage)
        writer.name("entity_images")
        nullableListOfEntityImageAdapter.toJson(writer, value_.entityImages)
        writer.name("banner")
        nullableBannerAdapter.toJson(writer, value_.banner)
        writer.name("button")
        nullableButtonAdapter.toJson(writer, value_.button)
        writer.name("button_row")
        nullableListOfButtonAdapter.toJson(writer, value_.buttons)
        writer.name("background")
        nullableBackgroundAdapter.toJson(writer, value_.background)
        writer.name("border")
        nullableBorderAdapter.toJson(writer, value_.border)
        writer.name("isInRowList")
        booleanAdapter.toJson(writer, value_.isInRowList)
        writer.name("styles")
        stylesAdapter.toJson(writer, value_.styles)
        writer.name("position")
        // position is written as a plain Int, so it round-trips through the key that fromJson
        // reads at index 20.
        intAdapter.toJson(writer, value_.position)
        writer.endObject()
    }
}
