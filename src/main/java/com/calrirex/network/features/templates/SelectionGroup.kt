/*
 * Models a group of selectable template items that is read from JSON through Moshi, with
 * snake_case keys mapped by the @Json names, and passed between Android components through a
 * hand-written Parceler. The companion's write puts every field into the Parcel in a fixed order,
 * and create reads them back in exactly that order. Any field added to the class must be added to
 * both methods at the same position.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import com.calrirex.network.common.data.readParcelableItemList
import com.calrirex.network.common.data.writeParcelableItemList
import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * The selection_group type groups several selectable [TemplateItem] elements.
 *
 * @property selectableTemplates the list of elements in this group
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SelectionGroup(
    override val id: String = "",
    override val viewType: Int = VIEW_TYPE,
    override val action: Action? = null,
    override val actions: List<Action>? = null,
    override val tooltip: Tooltip? = null,
    override val refresh: Refresh? = null,
    @Json(name = "user_key")
    override val userKey: UserKey? = null,
    @Json(name = "analytics_name")
    override val analyticsName: String? = null,
    @Json(name = "track_impression")
    override val trackImpression: Boolean = false,
    @Json(name = "metrics_properties")
    override val metricsPropertiesRaw: String? = null,
    @Json(name = "selectable_templates")
    val selectableTemplates: List<TemplateItem> = emptyList(),
    val parentSelectionGroupId: String? = null
) : TemplateItem, ObjectNameParsable {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy, and starts
     * at 0 after JSON parsing; the custom Parceler still carries it as the last value.
     */
    @IgnoredOnParcel
    override var position: Int = 0

    companion object : Parceler<SelectionGroup> {
        const val OBJECT_NAME = "selection_group"
        @JvmField
        val VIEW_TYPE = OBJECT_NAME.hashCode()

        const val INTERITEM_SPACING_DEFAULT = "none"
        /**
         * Vertical spacing is "medium" and horizontal spacing reuses INTERITEM_SPACING_DEFAULT, so
         * both sides are "none".
         */
        val GROUP_SPACING_DEFAULT =
            Space(
                top = "medium",
                bottom = "medium",
                left = INTERITEM_SPACING_DEFAULT,
                right = INTERITEM_SPACING_DEFAULT,
            )

        /**
         * The !! on id and selectableTemplates throws if the Parcel holds null at those positions,
         * which write never produces because both properties are non-null.
         */
        override fun create(parcel: Parcel): SelectionGroup {
            return SelectionGroup(
                id = parcel.readString()!!,
                viewType = parcel.readInt(),
                action = parcel.readParcelable(Action::class.java.classLoader),
                actions = parcel.readParcelableItemList(Action::class.java.classLoader),
                tooltip = parcel.readParcelable(Tooltip::class.java.classLoader),
                refresh = parcel.readParcelable(Refresh::class.java.classLoader),
                userKey = parcel.readParcelable(UserKey::class.java.classLoader),
                analyticsName = parcel.readString(),
                trackImpression = parcel.readInt() != 0,
                metricsPropertiesRaw = parcel.readString(),
                selectableTemplates = parcel.readParcelableItemList(TemplateItem::class.java.classLoader)!!,
                parentSelectionGroupId = parcel.readString(),
            ).apply {
                // Set after construction because position is not a constructor parameter; it has
                // to be the final read to match write.
                position = parcel.readInt()
            }
        }

        override fun SelectionGroup.write(
            parcel: Parcel,
            flags: Int,
        ) {
            // Each write here must stay in the same order as the reads in create.
            parcel.writeString(id)
            parcel.writeInt(viewType)
            parcel.writeParcelable(action, flags)
            parcel.writeParcelableItemList(actions, flags)
            parcel.writeParcelable(tooltip, flags)
            parcel.writeParcelable(refresh, flags)
            parcel.writeParcelable(userKey, flags)
            parcel.writeString(analyticsName)
            // The flag is stored as 1 or 0, and create treats any non-zero int as true.
            parcel.writeInt(if (trackImpression) 1 else 0)
            parcel.writeString(metricsPropertiesRaw)
            parcel.writeParcelableItemList(selectableTemplates, flags)
            parcel.writeString(parentSelectionGroupId)
            parcel.writeInt(position)
        }
    }
}
