package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable

import com.calrirex.network.common.data.readParcelableItemList
import com.calrirex.network.common.data.writeParcelableItemList
import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.parcelableCreator

/**
 * Groups pair a chip button with the templates shown when that chip is selected.
 */
@JsonClass(generateAdapter = true)
data class ChoiceChipsGroup(

    /**
     * The unique identifier for this object.
     */
    override val id: String = "",

    /**
     * View type identifier for this template item.
     */
    override val viewType: Int = VIEW_TYPE,

    /**
     * The optional action that the template can perform.
     */
    override val action: Action? = null,

    /**
     * A list of the action buttons on this template, if any.
     */
    override val actions: List<Action>? = null,

    /**
     * A tooltip to be displayed on or near this component.
     */
    override val tooltip: Tooltip? = null,

    /**
     * The background refresh strategy for this template.
     */
    override val refresh: Refresh? = null,

    /**
     * The user key for this component.
     */
    @Json(name = "user_key") override val userKey: UserKey? = null,

    /**
     * Optionally, name this module for the purpose of analytics.
     */
    @Json(name = "analytics_name") override val analyticsName: String? = null,

    /**
     * Optionally choose whether or not to track an impression when the component is shown. Defaults to false.
     */
    @Json(name = "track_impression") override val trackImpression: Boolean = false,

    /*
     * The JSON-serialized string that can contain arbitrary key-value pairs to include in analytics events.
     */
    @Json(name = "metrics_properties") override val metricsPropertiesRaw: String? = null,

    val orientation: String = ORIENTATION_HORIZONTAL,

    @Json(name = "selected_group_id") var selectedGroupId: String? = null,
    val groups: List<Group>? = null

) : TemplateItem, ObjectNameParsable, Parcelable {

    /**
     * List of all the chip buttons in the order that they are received.
     */
    @Json(ignore = true) val buttons: List<Button>? get() = groups?.mapNotNull { it.button }

    /**
     * The id of the currently selected button.
     */
    @Json(ignore = true) val selectedButtonId: String? get() = selectedButton?.id

    /**
     * The currently selected button.
     */
    @Json(ignore = true) val selectedButton: Button? get() = selectedGroup?.button

    /**
     * The templates belonging to the selected group.
     */
    @Json(ignore = true) val templatesForSelectedButton: List<TemplateItem>? get() = selectedGroup?.templates

    /**
     * The group of selected button and templates, falling back to the first group.
     */
    @Json(ignore = true) val selectedGroup: Group?
        get() = groups?.firstOrNull { it.id == selectedGroupId } ?: groups?.firstOrNull()

    /**
     * This object's position.
     */
    @Json(ignore = true)
    override var position: Int = 0

    override fun describeContents(): Int = 0

    /**
     * Delegates to the companion Parceler so the read and write orders live side by side in one
     * place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(Companion) { write(parcel, flags) }

    companion object : Parceler<ChoiceChipsGroup> {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ChoiceChipsGroup> {
            override fun createFromParcel(source: Parcel) = ChoiceChipsGroup.create(source)
            override fun newArray(size: Int) = arrayOfNulls<ChoiceChipsGroup>(size)
        }

        const val VIEW_TYPE = 1079216201
        const val OBJECT_NAME = "choice_chips_group"
        const val ORIENTATION_HORIZONTAL = "horizontal"
        const val ORIENTATION_VERTICAL = "vertical"

        const val INTERITEM_SPACING_DEFAULT = "none"

        /**
         * Default spacing for groups, using the same "none" value as the default interitem
         * spacing.
         */
        val GROUP_SPACING_DEFAULT = Space(
            "medium",
            INTERITEM_SPACING_DEFAULT,
            "medium",
            "none"
        )

        /**
         * Reads fields in exactly the order write() emits them; reordering either side without the
         * other shifts every later value. id and orientation are unwrapped with !! because write()
         * always stores non-null values for them.
         */
        override fun create(source: Parcel) = ChoiceChipsGroup(
            source.readString()!!,
            source.readInt(),
            source.readParcelable(Action::class.java.classLoader),
            source.readParcelableItemList(Action::class.java.classLoader),
            source.readParcelable(Tooltip::class.java.classLoader),
            source.readParcelable(Refresh::class.java.classLoader),
            source.readParcelable(UserKey::class.java.classLoader),
            source.readString(),
            source.readInt() != 0,
            source.readString(),
            source.readString()!!,
            source.readString(),
            source.readParcelableItemList(Group::class.java.classLoader)
        ).apply {
            // position is not a constructor parameter, so it is restored after construction from
            // the last int written.
            position = source.readInt()
        }

        override fun ChoiceChipsGroup.write(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeInt(viewType)
            dest.writeParcelable(action, flags)
            dest.writeParcelableItemList(actions, flags)
            dest.writeParcelable(tooltip, flags)
            dest.writeParcelable(refresh, flags)
            dest.writeParcelable(userKey, flags)
            dest.writeString(analyticsName)
            // Parcel has no boolean write here, so trackImpression is stored as 1 or 0 and read
            // back as "not zero".
            dest.writeInt(if (trackImpression) 1 else 0)
            dest.writeString(metricsPropertiesRaw)
            dest.writeString(orientation)
            dest.writeString(selectedGroupId)
            dest.writeParcelableItemList(groups, flags)
            dest.writeInt(position)
        }
    }

    /**
     * One selectable chip and the templates it reveals; id is matched against selectedGroupId.
     */
    @JsonClass(generateAdapter = true)
    data class Group(
        val id: String? = null,
        val button: Button? = null,
        val templates: List<TemplateItem>? = null
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)

            // A 1/0 presence flag precedes the button so the reader knows whether a Button
            // follows; a null button writes only the 0.
            if (button != null) {
                dest.writeInt(1)
                button.writeToParcel(dest, flags)
            } else dest.writeInt(0)

            // A null list writes just the flag 0, while an empty list writes 1 then size 0, so
            // null and empty survive the round trip as distinct values. For example, two templates
            // write 1, 2, then two parcelables.
            if (templates != null) {
                dest.writeInt(1)
                dest.writeInt(templates.size)

                templates.forEach { template ->
                    dest.writeParcelable(template, flags)
                }
            } else dest.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Group> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(source: Parcel): Group {
                    // Arguments are evaluated in order, which matches the write order: id, button
                    // flag and body, then the templates flag, size and items.
                    return Group(
                        source.readString(),
                        if (source.readInt() == 0) null else parcelableCreator<Button>().createFromParcel(source),
                        if (source.readInt() == 0) null else List(source.readInt()) {
                            // Each element is read with Group's class loader; a null written for
                            // an element comes back as null despite the unchecked cast.
                            source.readParcelable<TemplateItem>(Group::class.java.classLoader)
                        } as List<TemplateItem>
                    )
                }

                override fun newArray(size: Int): Array<Group?> = arrayOfNulls(size)
            }
        }
    }
}
