package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ButtonJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Button>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "viewType", "action",
            "actions", "tooltip", "refresh", "user_key", "analytics_name", "track_impression",
            "metrics_properties", "state_provider", "tapped_metrics_properties", "text", "icon",
            "accessory_icon", "border", "tapped_actions", "is_disabled", "is_selectable",
            "disable_after_tap", "form_submittable", "is_single_select",
            "number_of_selections_required", "icon_token", "accessory_icon_token", "styles",
            "hasTapped", "isChecked", "position")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "viewType")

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

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "analyticsName")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "trackImpression")

    private val nullableLocalStateConfigurationAdapter: JsonAdapter<LocalStateConfiguration?> =
            moshi.adapter(LocalStateConfiguration::class.java, emptySet(),
                    "localStateConfiguration")

    private val textAdapter: JsonAdapter<Button.Text> =
            moshi.adapter(Button.Text::class.java, emptySet(), "text")

    private val nullableIconAdapter: JsonAdapter<Button.Icon?> =
            moshi.adapter(Button.Icon::class.java, emptySet(), "icon")

    private val nullableBorderStylesAdapter: JsonAdapter<Button.BorderStyles?> =
            moshi.adapter(Button.BorderStyles::class.java, emptySet(), "borderStyles")

    private val nullableIconTokenAdapter: JsonAdapter<Button.IconToken?> =
            moshi.adapter(Button.IconToken::class.java, emptySet(), "iconToken")

    private val stylesAdapter: JsonAdapter<Button.Styles> =
            moshi.adapter(Button.Styles::class.java, emptySet(), "styles")

    @Volatile
    private var constructorRef: Constructor<Button>? = null

    override fun toString(): String {
        return StringBuilder(28)
                .append("GeneratedJsonAdapter(").append("Button").append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): Button {
        var id: String? = null
        var viewType: Int? = 0
        var action: Action? = null
        var actions: List<Action>? = null
        var tooltip: Tooltip? = null
        var refresh: Refresh? = null
        var userKey: UserKey? = null
        var analyticsName: String? = null
        var trackImpression: Boolean? = false
        var metricsPropertiesRaw: String? = null
        var localStateConfiguration: LocalStateConfiguration? = null
        var tappedMetricsPropertiesRaw: String? = null
        var text: Button.Text? = null
        var icon: Button.Icon? = null
        var accessoryIcon: Button.Icon? = null
        var borderStyles: Button.BorderStyles? = null
        var tappedActions: List<Action>? = null
        var isDisabled = false
        var isSelectable = false
        var disableAfterTap = false
        var formSubmittable = false
        var isSingleSelect = false
        var numberOfSelectionsRequired: Int? = 0
        var iconToken: Button.IconToken? = null
        var accessoryIconToken: Button.IconToken? = null
        var styles: Button.Styles? = null
        var hasTapped: Boolean? = null
        var isChecked: Boolean? = null
        var position: Int? = null
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask = mask and (1.inv()) // @generated
                }
                1 -> {
                    viewType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewType",
                            "viewType", reader)
                    mask = mask and (2.inv()) // @generated
                }
                2 -> {
                    action = nullableActionAdapter.fromJson(reader) // @generated
                    mask = mask and (4.inv()) // @generated
                }
                3 -> {
                    actions = nullableListOfActionAdapter.fromJson(reader) // @generated
                    mask = mask and (8.inv()) // @generated
                }
                4 -> {
                    tooltip = nullableTooltipAdapter.fromJson(reader) // @generated
                    mask = mask and (16.inv()) // @generated
                }
                5 -> {
                    refresh = nullableRefreshAdapter.fromJson(reader) // @generated
                    mask = mask and (32.inv()) // @generated
                }
                6 -> {
                    userKey = nullableUserKeyAdapter.fromJson(reader) // @generated
                    mask = mask and (64.inv()) // @generated
                }
                7 -> {
                    analyticsName = nullableStringAdapter.fromJson(reader) // @generated
                    mask = mask and (128.inv()) // @generated
                }
                8 -> {
                    trackImpression = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("trackImpression", "track_impression",
                                    reader)
                    mask = mask and (256.inv()) // @generated
                }
                9 -> {
                    metricsPropertiesRaw = nullableStringAdapter.fromJson(reader) // @generated
                    mask = mask and (512.inv()) // @generated
                }
                10 -> {
                    localStateConfiguration =
                            nullableLocalStateConfigurationAdapter.fromJson(reader) // @generated
                    mask = mask and (1024.inv()) // @generated
                }
                11 -> {
                    tappedMetricsPropertiesRaw = nullableStringAdapter.fromJson(reader) // @generated
                    mask = mask and (2048.inv()) // @generated
                }
                12 -> {
                    text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                            "text", reader)
                    mask = mask and (4096.inv()) // @generated
                }
                13 -> {
                    icon = nullableIconAdapter.fromJson(reader) // @generated
                    mask = mask and (8192.inv()) // @generated
                }
                14 -> {
                    accessoryIcon = nullableIconAdapter.fromJson(reader) // @generated
                    mask = mask and (16384.inv()) // @generated
                }
                15 -> {
                    borderStyles = nullableBorderStylesAdapter.fromJson(reader) // @generated
                    mask = mask and (32768.inv()) // @generated
                }
                16 -> {
                    tappedActions = nullableListOfActionAdapter.fromJson(reader) // @generated
                    mask = mask and (65536.inv()) // @generated
                }
                17 -> {
                    isDisabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isDisabled", "is_disabled", reader)
                    mask = mask and (131072.inv()) // @generated
                }
                18 -> {
                    isSelectable = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isSelectable", "is_selectable", reader)
                    mask = mask and (262144.inv()) // @generated
                }
                19 -> {
                    disableAfterTap = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("disableAfterTap", "disable_after_tap",
                                    reader)
                    mask = mask and (524288.inv()) // @generated
                }
                20 -> {
                    formSubmittable = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("formSubmittable", "form_submittable",
                                    reader)
                    mask = mask and (1048576.inv()) // @generated
                }
                21 -> {
                    isSingleSelect = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isSingleSelect", "is_single_select",
                                    reader)
                    mask = mask and (2097152.inv()) // @generated
                }
                22 -> {
                    numberOfSelectionsRequired = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("numberOfSelectionsRequired",
                                    "number_of_selections_required", reader)
                    mask = mask and (4194304.inv()) // @generated
                }
                23 -> {
                    iconToken = nullableIconTokenAdapter.fromJson(reader) // @generated
                    mask = mask and (8388608.inv()) // @generated
                }
                24 -> {
                    accessoryIconToken = nullableIconTokenAdapter.fromJson(reader) // @generated
                    mask = mask and (16777216.inv()) // @generated
                }
                25 -> {
                    styles = stylesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("styles",
                            "styles", reader)
                    mask = mask and (33554432.inv()) // @generated
                }
                26 -> {
                    hasTapped = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hasTapped", "hasTapped", reader)
                }
                27 -> {
                    isChecked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isChecked", "isChecked", reader)
                }
                28 -> {
                    position = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("position", "position", reader)
                }
            }
        }
        reader.endObject()
        val result = if (mask == 0xfc shl 24) {
            // All parameters present
            Button(
                    id = id as String,
                    viewType = viewType as Int,
                    action = action as Action?,
                    actions =
                    actions as List<Action>?,
                    tooltip = tooltip as Tooltip?,
                    refresh = refresh as Refresh?,
                    userKey = userKey as UserKey?,
                    analyticsName = analyticsName as String?,
                    trackImpression = trackImpression as Boolean,
                    metricsPropertiesRaw = metricsPropertiesRaw as String?,
                    localStateConfiguration =
                    localStateConfiguration as LocalStateConfiguration?,
                    tappedMetricsPropertiesRaw = tappedMetricsPropertiesRaw as String?,
                    text = text as Button.Text,
                    icon = icon as Button.Icon?,
                    accessoryIcon = accessoryIcon as Button.Icon?,
                    borderStyles = borderStyles as Button.BorderStyles?,
                    tappedActions =
                    tappedActions as List<Action>?,
                    isDisabled = isDisabled,
                    isSelectable = isSelectable,
                    disableAfterTap = disableAfterTap,
                    formSubmittable = formSubmittable,
                    isSingleSelect = isSingleSelect,
                    numberOfSelectionsRequired = numberOfSelectionsRequired!!,
                    iconToken = iconToken as Button.IconToken?,
                    accessoryIconToken =
                    accessoryIconToken as Button.IconToken?,
                    styles = styles as Button.Styles
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST") val localConstructorRef = this.constructorRef
                    ?: Button::class.java.getDeclaredConstructor(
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
                            LocalStateConfiguration::class.java,
                            String::class.java,
                            Button.Text::class.java,
                            Button.Icon::class.java,
                            Button.Icon::class.java,
                            Button.BorderStyles::class.java,
                            List::class.java,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Button.IconToken::class.java,
                            Button.IconToken::class.java,
                            Button.Styles::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            localConstructorRef.newInstance(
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
                    localStateConfiguration,
                    tappedMetricsPropertiesRaw,
                    text,
                    icon,
                    accessoryIcon,
                    borderStyles,
                    tappedActions,
                    isDisabled,
                    isSelectable,
                    disableAfterTap,
                    formSubmittable,
                    isSingleSelect,
                    numberOfSelectionsRequired,
                    iconToken,
                    accessoryIconToken,
                    styles,
                    mask,
                    null
            )
        }
        result.hasTapped = hasTapped ?: result.hasTapped
        result.isChecked = isChecked ?: result.isChecked
        result.position = position ?: result.position
        return result
    }

    override fun toJson(writer: JsonWriter, value: Button?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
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
        writer.name("state_provider")
        nullableLocalStateConfigurationAdapter.toJson(writer, value.localStateConfiguration)
        writer.name("tapped_metrics_properties")
        nullableStringAdapter.toJson(writer, value.tappedMetricsPropertiesRaw)
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("icon")
        nullableIconAdapter.toJson(writer, value.icon)
        writer.name("accessory_icon")
        nullableIconAdapter.toJson(writer, value.accessoryIcon)
        writer.name("border")
        nullableBorderStylesAdapter.toJson(writer, value.borderStyles)
        writer.name("tapped_actions")
        nullableListOfActionAdapter.toJson(writer, value.tappedActions)
        writer.name("is_disabled")
        booleanAdapter.toJson(writer, value.isDisabled)
        writer.name("is_selectable")
        booleanAdapter.toJson(writer, value.isSelectable)
        writer.name("disable_after_tap")
        booleanAdapter.toJson(writer, value.disableAfterTap)
        writer.name("form_submittable")
        booleanAdapter.toJson(writer, value.formSubmittable)
        writer.name("is_single_select")
        booleanAdapter.toJson(writer, value.isSingleSelect)
        writer.name("number_of_selections_required")
        intAdapter.toJson(writer, value.numberOfSelectionsRequired)
        writer.name("icon_token")
        nullableIconTokenAdapter.toJson(writer, value.iconToken)
        writer.name("accessory_icon_token")
        nullableIconTokenAdapter.toJson(writer, value.accessoryIconToken)
        writer.name("styles")
        stylesAdapter.toJson(writer, value.styles)
        writer.name("hasTapped")
        booleanAdapter.toJson(writer, value.hasTapped)
        writer.name("isChecked")
        booleanAdapter.toJson(writer, value.isChecked)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.endObject()
    }
}
