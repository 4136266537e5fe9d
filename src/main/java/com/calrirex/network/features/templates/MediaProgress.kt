/*
 * Defines a template item that is decoded from JSON by a Moshi-generated adapter and passed
 * between Android components as a Parcelable. Snake_case JSON keys map to properties through
 * @Json, and fields without the annotation use their own names. Parceling is done by the
 * hand-written Parceler in the companion rather than by generated code. Its create reads values in
 * exactly the order write emits them, with position appended last. Equality and hashing cover
 * every constructor property but never position.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.common.data.readParcelableItemList
import com.calrirex.network.common.data.writeParcelableItemList
import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * Any key missing from the JSON takes its default here, so viewType falls back to VIEW_TYPE and
 * styles to an all-null Styles.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class MediaProgress(
    override val id: String = "",
    override val viewType: Int = VIEW_TYPE,
    override val action: Action? = null,
    override val actions: List<Action>? = null,
    override val tooltip: Tooltip? = null,
    override val refresh: Refresh? = null,
    @Json(name = "user_key") override val userKey: UserKey? = null,
    @Json(name = "analytics_name") override val analyticsName: String? = null,
    @Json(name = "track_impression") override val trackImpression: Boolean = false,
    @Json(name = "metrics_properties") override val metricsPropertiesRaw: String? = null,
    @Json(name = "content_id") val contentId: String? = null,
    @Json(name = "duration") val durationSeconds: Long = 0L,
    var completed: Boolean = false,
    val text: String? = null,
    @Json(name = "completed_text") val completedText: String? = null,
    @Json(name = "completed_icon_token") val completedIconToken: String? = null,
    val styles: Styles = Styles()
) : TemplateItem, ObjectNameParsable {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy.
     * IgnoredOnParcel keeps Parcelize from handling it, so the Parceler writes and reads it by
     * hand.
     */
    @IgnoredOnParcel
    override var position = 0

    /**
     * Compares every constructor property by value but not position, so the same item at two list
     * positions counts as equal.
     */
    override fun equals(other: Any?) =
        this === other || other is MediaProgress &&
            id == other.id &&
            viewType == other.viewType &&
            action == other.action &&
            actions == other.actions &&
            tooltip == other.tooltip &&
            refresh == other.refresh &&
            userKey == other.userKey &&
            analyticsName == other.analyticsName &&
            trackImpression == other.trackImpression &&
            metricsPropertiesRaw == other.metricsPropertiesRaw &&
            contentId == other.contentId &&
            durationSeconds == other.durationSeconds &&
            completed == other.completed &&
            text == other.text &&
            completedText == other.completedText &&
            completedIconToken == other.completedIconToken &&
            styles == other.styles

    // Booleans contribute 1 or 0 to the hash
    override fun hashCode(): Int {
        // Uses the 31-multiplier scheme over the same fields in equals' order. With the default
        // empty id the seed is 0, so the next line yields just viewType.
        var result = id.hashCode()
        result = 31 * result + viewType
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (actions?.hashCode() ?: 0)
        result = 31 * result + (tooltip?.hashCode() ?: 0)
        result = 31 * result + (refresh?.hashCode() ?: 0)
        result = 31 * result + (userKey?.hashCode() ?: 0)
        result = 31 * result + (analyticsName?.hashCode() ?: 0)
        result = 31 * result + (if (trackImpression) 1 else 0)
        result = 31 * result + (metricsPropertiesRaw?.hashCode() ?: 0)
        result = 31 * result + (contentId?.hashCode() ?: 0)
        // Long.hashCode folds the high and low 32 bits together with xor, so large durations still
        // affect the result.
        result = 31 * result + durationSeconds.hashCode()
        result = 31 * result + (if (completed) 1 else 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (completedText?.hashCode() ?: 0)
        result = 31 * result + (completedIconToken?.hashCode() ?: 0)
        result = 31 * result + styles.hashCode()
        return result
    }


    /**
     * Groups optional colour tokens. Since it is plain Parcelable with Parcelize, it gets
     * generated parceling, unlike its parent.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Styles(
        @Json(name = "background_color_token") val backgroundColorToken: String? = null,
        @Json(name = "fill_color_token") val fillColorToken: String? = null,
        @Json(name = "color_token") val colorToken: String? = null
    ) : Parcelable

    /**
     * Serves as the Parceler that Parcelize uses in place of generated read and write code for
     * MediaProgress.
     */
    companion object : Parceler<MediaProgress> {
        const val VIEW_TYPE = -1310710744
        const val OBJECT_NAME = "media_progress"

        val GROUP_SPACING_DEFAULT = Space("none", "none", "none", "none")
        const val INTERITEM_SPACING_DEFAULT = "none"

        /**
         * Each read must mirror the matching write below, because reordering or skipping a field
         * misaligns every later value. id and styles are non-null properties, so their written
         * values come back non-null and the !! holds for parcels produced by write.
         */
        override fun create(parcel: Parcel) = MediaProgress(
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
            contentId = parcel.readString(),
            durationSeconds = parcel.readLong(),
            completed = parcel.readInt() != 0,
            text = parcel.readString(),
            completedText = parcel.readString(),
            completedIconToken = parcel.readString(),
            styles = parcel.readParcelable(Styles::class.java.classLoader)!!
        ).apply {
            // Read after construction because position is not a constructor parameter, and it is
            // the last value write emits.
            this.position = parcel.readInt()
        }

        /**
         * Writes fields in constructor order, and create depends on this exact sequence.
         */
        override fun MediaProgress.write(parcel: Parcel, flags: Int): Unit = with(parcel) {
            writeString(id)
            writeInt(viewType)
            writeParcelable(action, flags)
            writeParcelableItemList(actions, flags)
            writeParcelable(tooltip, flags)
            writeParcelable(refresh, flags)
            writeParcelable(userKey, flags)
            writeString(analyticsName)
            writeInt(if (trackImpression) 1 else 0)
            writeString(metricsPropertiesRaw)
            writeString(contentId)
            writeLong(durationSeconds)
            writeInt(if (completed) 1 else 0)
            writeString(text)
            writeString(completedText)
            writeString(completedIconToken)
            writeParcelable(styles, flags)
            // Written last to match the apply block in create.
            writeInt(position)
        }
    }
}
