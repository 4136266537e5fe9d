/*
 * Models a selectable row template item that Moshi reads from JSON and that can also travel
 * through an Android Parcel. The row holds two visual State objects, one for unselected and one
 * for selected, and the mutable isChecked flag picks which one the derived getters such as
 * background, border, banner and the title lists return. isChecked starts from the JSON
 * is_selected value and can then be flipped by its user, so every getter follows the live
 * selection. writeToParcel and the companion Parceler write the same field order; create reads it
 * back in that order and then restores position and isChecked after construction. State has its
 * own parcel format built on presence flags.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.common.data.readParcelableItemList
import com.calrirex.network.common.data.writeParcelableItemList
import com.calrirex.network.features.shared.ObjectNameParsable
import com.calrirex.network.model.response.Banner
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class SelectableRow(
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

    @Json(name = "is_selected")
    val isSelected: Boolean = false,
    @Json(name = "unselected")
    val stateUnselected: State = State(),
    @Json(name = "selected")
    val stateSelected: State = stateUnselected,

    val parentSelectionGroupId: String? = null
) : TemplateItem, ObjectNameParsable {

    /**
     * Not read from JSON; a caller sets it, and it is carried through the parcel.
     */
    @Json(ignore = true)
    override var position: Int = 0

    /**
     * Declared in the class body, so it is outside equals, hashCode and copy; a copy() starts
     * again from its own isSelected and does not keep a toggled value.
     */
    @Json(ignore = true)
    var isChecked: Boolean = isSelected

    /**
     * Follows currentState, so the metrics read here match the selection at the moment of reading,
     * not the one in the JSON.
     */
    override val metricsPropertiesRaw: String?
        get() = currentState.metricsPropertiesRaw

    /**
     * For example, with isChecked true this returns stateSelected; after isChecked is set to false
     * the same getter returns stateUnselected.
     */
    @Json(ignore = true)
    val currentState: State
        get() = if (isChecked) stateSelected else stateUnselected

    /**
     * Always the opposite of currentState, which is the state a toggle would move to; a caller can
     * read it before changing isChecked.
     */
    @Json(ignore = true)
    val nextState: State
        get() = if (isChecked) stateUnselected else stateSelected

    /**
     * This getter and the ones below only delegate to currentState, so their values change
     * whenever isChecked flips.
     */
    @Json(ignore = true)
    val background: Background?
        get() = currentState.background

    @Json(ignore = true)
    val border: Border?
        get() = currentState.border

    @Json(ignore = true)
    val banner: Banner?
        get() = currentState.banner

    @Json(ignore = true)
    val topLeftTitles: List<Title>?
        get() = currentState.topLeftTitles

    @Json(ignore = true)
    val topRightTitles: List<Title>?
        get() = currentState.topRightTitles

    @Json(ignore = true)
    val bottomLeftTitles: List<Title>?
        get() = currentState.bottomLeftTitles

    @Json(ignore = true)
    val bottomRightTitles: List<Title>?
        get() = currentState.bottomRightTitles

    override fun describeContents(): Int = 0

    /**
     * The write order must match create field by field; position and isChecked go last because
     * create sets them only after the constructor has run.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeInt(viewType)
            writeParcelable(action, flags)
            writeParcelableItemList(actions, flags)
            writeParcelable(tooltip, flags)
            writeParcelable(refresh, flags)
            writeParcelable(userKey, flags)
            writeString(analyticsName)
            // Booleans are written as 1 or 0, and create turns them back with != 0.
            writeInt(if (trackImpression) 1 else 0)
            writeInt(if (isSelected) 1 else 0)
            writeParcelable(stateUnselected, flags)
            writeParcelable(stateSelected, flags)
            writeString(parentSelectionGroupId)
            writeInt(position)
            writeInt(if (isChecked) 1 else 0)
        }
    }

    /**
     * The companion Parceler writes in the same order as writeToParcel, so either path produces a
     * parcel that create can read.
     */
    companion object : Parceler<SelectableRow> {
        val GROUP_SPACING_DEFAULT =
            Space(
                "medium",
                "none",
                "medium",
                "none"
            )

        const val INTERITEM_SPACING_DEFAULT = "small_to_medium"
        const val OBJECT_NAME = "selectable_row"
        const val STATE_UNSELECTED = "unselected"
        const val STATE_SELECTED = "selected"

        @JvmField
        val VIEW_TYPE = -1889224079

        /**
         * The !! on id and both states relies on their non-null types: a parcel written by this
         * class never holds null in those slots.
         */
        override fun create(parcel: Parcel): SelectableRow {
            return SelectableRow(
                id = parcel.readString()!!,
                viewType = parcel.readInt(),
                action = parcel.readParcelable(Action::class.java.classLoader),
                actions = parcel.readParcelableItemList(Action::class.java.classLoader),
                tooltip = parcel.readParcelable(Tooltip::class.java.classLoader),
                refresh = parcel.readParcelable(Refresh::class.java.classLoader),
                userKey = parcel.readParcelable(UserKey::class.java.classLoader),
                analyticsName = parcel.readString(),
                trackImpression = parcel.readInt() != 0,
                isSelected = parcel.readInt() != 0,
                stateUnselected = parcel.readParcelable(State::class.java.classLoader)!!,
                stateSelected = parcel.readParcelable(State::class.java.classLoader)!!,
                parentSelectionGroupId = parcel.readString()
            ).apply {
                // Overwrites the isChecked value that the constructor derived from isSelected, so
                // a selection the user changed survives the parcel round trip.
                position = parcel.readInt()
                isChecked = parcel.readInt() != 0
            }
        }

        override fun SelectableRow.write(
            parcel: Parcel,
            flags: Int
        ) = with(parcel) {
            writeString(id)
            writeInt(viewType)
            writeParcelable(action, flags)
            writeParcelableItemList(actions, flags)
            writeParcelable(tooltip, flags)
            writeParcelable(refresh, flags)
            writeParcelable(userKey, flags)
            writeString(analyticsName)
            writeInt(if (trackImpression) 1 else 0)
            writeInt(if (isSelected) 1 else 0)
            writeParcelable(stateUnselected, flags)
            writeParcelable(stateSelected, flags)
            writeString(parentSelectionGroupId)
            writeInt(position)
            writeInt(if (isChecked) 1 else 0)
        }

        /**
         * Android looks up this field to rebuild rows; Creator hands the work to create, so there
         * is one read path.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SelectableRow> = Creator()
    }

    /**
     * The complete visual setup for one selection state; every field may be null, meaning that
     * part is not shown.
     */
    @JsonClass(generateAdapter = true)
    data class State(
        val background: Background? = null,
        val border: Border? = null,
        val banner: Banner? = null,
        @Json(name = "top_left_titles")
        val topLeftTitles: List<Title>? = null,
        @Json(name = "top_right_titles")
        val topRightTitles: List<Title>? = null,
        @Json(name = "bottom_left_titles")
        val bottomLeftTitles: List<Title>? = null,
        @Json(name = "bottom_right_titles")
        val bottomRightTitles: List<Title>? = null,

        @Json(name = "metrics_properties")
        val metricsPropertiesRaw: String? = null
    ) : Parcelable {

        override fun describeContents(): Int = 0

        // Each nullable value is preceded by a 0/1 presence flag; lists also carry their size.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                if (background == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    background.writeToParcel(this, flags)
                }
                if (border == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    border.writeToParcel(this, flags)
                }
                if (banner == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    banner.writeToParcel(this, flags)
                }
                if (topLeftTitles == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // The size is written after the flag, so an empty list writes 1 then 0 and
                    // stays distinct from null (0 alone); two titles write 1, 2 and then both
                    // Title payloads.
                    writeInt(topLeftTitles.size)
                    topLeftTitles.forEach { it.writeToParcel(this, flags) }
                }
                if (topRightTitles == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(topRightTitles.size)
                    topRightTitles.forEach { it.writeToParcel(this, flags) }
                }
                if (bottomLeftTitles == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(bottomLeftTitles.size)
                    bottomLeftTitles.forEach { it.writeToParcel(this, flags) }
                }
                if (bottomRightTitles == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(bottomRightTitles.size)
                    bottomRightTitles.forEach { it.writeToParcel(this, flags) }
                }

                // writeString encodes null by itself, so this field needs no presence flag.
                writeString(metricsPropertiesRaw)
            }
        }

        class Creator : Parcelable.Creator<State> {
            /**
             * Each first readInt is a presence flag; for a list the second readInt is the size,
             * and List(n) calls the Title creator n times in the order they were written.
             */
            override fun createFromParcel(parcel: Parcel): State = with(parcel) {
                State(
                    background = if (readInt() == 0) null else parcelableCreator<Background>().createFromParcel(this),
                    border = if (readInt() == 0) null else Border.CREATOR.createFromParcel(this),
                    banner = if (readInt() == 0) null else Banner.CREATOR.createFromParcel(this),
                    topLeftTitles = if (readInt() == 0) null else List(readInt()) { parcelableCreator<Title>().createFromParcel(this) },
                    topRightTitles = if (readInt() == 0) null else List(readInt()) { parcelableCreator<Title>().createFromParcel(this) },
                    bottomLeftTitles = if (readInt() == 0) null else List(readInt()) { parcelableCreator<Title>().createFromParcel(this) },
                    bottomRightTitles = if (readInt() == 0) null else List(readInt()) { parcelableCreator<Title>().createFromParcel(this) },
                    metricsPropertiesRaw = readString()
                )
            }

            /**
             * Called by the Parcelable framework to allocate arrays of State.
             */
            override fun newArray(size: Int): Array<out State?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = Creator()
        }
    }

    class Creator : Parcelable.Creator<SelectableRow> {
        /**
         * Delegates to the companion's create, so Parcelable and Parceler reads stay the same.
         */
        override fun createFromParcel(parcel: Parcel): SelectableRow = SelectableRow.create(parcel)
        override fun newArray(size: Int): Array<out SelectableRow?> {
            return arrayOfNulls(size)
        }
    }
}
