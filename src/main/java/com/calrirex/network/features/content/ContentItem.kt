/*
 * Models one content item that is read from JSON by Moshi's generated adapters, which map the
 * snake_case keys named in the @Json annotations, and that is passed between Android components as
 * a Parcelable. The outer class is not parcelled by generated code; the companion Parceler writes
 * and reads every field by hand. Its write and create must visit fields in the same order with the
 * same encodings, so adding, removing or moving a field means editing both. The nested Header and
 * PlayerControlFlags use ordinary @Parcelize code. The previous and next links sit outside the
 * constructor, so equals, hashCode and copy ignore them, but they are parcelled last.
 */
package com.calrirex.network.features.content

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.common.data.readParcelableItemList
import com.calrirex.network.common.data.writeParcelableItemList
import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.Border
import com.calrirex.network.features.templates.Button
import com.calrirex.network.toJsonString
import com.calrirex.network.toMap
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * Only id is required when building an item. Every other field has a default, so a JSON key that
 * is absent takes the value shown here. playerControlFlags defaults to a fresh PlayerControlFlags
 * and is never null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ContentItem(
    @Json(name = "id") val id: String,
    @Json(name = "object") val objectType: String = OBJECT_TYPE,
    @Json(name = "previous_content_id") val previousId: String? = null,
    @Json(name = "next_content_id") val nextId: String? = null,
    @Json(name = "replaced_content_id") val replacedId: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    @Json(name = "has_access") val userHasAccess: Boolean = false,
    @Json(name = "has_access_to_series") val userHasAccessToSeries: Boolean = false,
    @Json(name = "has_reacted") val hasReacted: Boolean = false,
    @Json(name = "has_viewed") val hasViewed: Int = 0,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "audio_url") val audioUrl: String? = null,
    @Json(name = "video_url") val videoUrl: String? = null,
    @Json(name = "video_ad_url") val videoAdUrl: String? = null,
    @Json(name = "content_series_id") val seriesId: String? = null,
    @Json(name = "content_series_title") val seriesTitle: String? = null,
    @Json(name = "content_series_description") val seriesDescription: String? = null,
    @Json(name = "reactions_count") val reactionsCount: Int = 0,
    @Json(name = "shares_count") val sharesCount: Int = 0,
    @Json(name = "duration") val durationSeconds: Long = 0,
    @Json(name = "image_border") val imageBorder: Border? = null,
    @Json(name = "player_control_flags") val playerControlFlags: PlayerControlFlags = PlayerControlFlags(),
    val header: Header? = null,
    val buttons: List<Button>? = null,
    @Json(name = "title_actions") val titleActions: List<Action>? = null,
    @Json(name = "subtitle_actions") val subtitleActions: List<Action>? = null,
    @Json(name = "audio_player_complete_actions") val audioPlayerCompleteActions: List<Action>? = null,
    @Json(name = "metrics_properties") val metricsProperties: Map<String, Any>? = null,
) : Parcelable {

    // Neighbouring items; not part of the JSON payload, parcelled after the other fields.
    var next: ContentItem? = null
    // When a neighbour is parcelled, its own previous and next are written with it, so a whole
    // chain of items is written recursively.
    var previous: ContentItem? = null

    // Because the companion implements Parceler, @Parcelize calls its create and write instead of
    // generating field code for ContentItem.
    companion object : Parceler<ContentItem> {
        /**
         * This is the default for objectType when the JSON has no "object" key.
         */
        const val OBJECT_TYPE = "content"

        /**
         * The reads follow the exact order of write below. id and objectType use !! because write
         * always stores non-null values there, so a parcel holding null in those places throws
         * here.
         */
        override fun create(parcel: Parcel): ContentItem {
            // Booleans come back as readInt() != 0, so any non-zero int reads as true.
            // metricsProperties is stored as JSON text, and a null string stays null rather than
            // becoming an empty map.
            return ContentItem(
                id = parcel.readString()!!,
                objectType = parcel.readString()!!,
                previousId = parcel.readString(),
                nextId = parcel.readString(),
                replacedId = parcel.readString(),
                title = parcel.readString(),
                subtitle = parcel.readString(),
                description = parcel.readString(),
                userHasAccess = parcel.readInt() != 0,
                userHasAccessToSeries = parcel.readInt() != 0,
                hasReacted = parcel.readInt() != 0,
                hasViewed = parcel.readInt(),
                imageUrl = parcel.readString(),
                audioUrl = parcel.readString(),
                videoUrl = parcel.readString(),
                videoAdUrl = parcel.readString(),
                seriesId = parcel.readString(),
                seriesTitle = parcel.readString(),
                seriesDescription = parcel.readString(),
                reactionsCount = parcel.readInt(),
                sharesCount = parcel.readInt(),
                durationSeconds = parcel.readLong(),
                imageBorder = parcel.readParcelable(Border::class.java.classLoader),
                playerControlFlags = parcel.readParcelable(PlayerControlFlags::class.java.classLoader)!!,
                header = parcel.readParcelable(Header::class.java.classLoader),
                buttons = parcel.readParcelableItemList(Button::class.java.classLoader),
                titleActions = parcel.readParcelableItemList(Action::class.java.classLoader),
                subtitleActions = parcel.readParcelableItemList(Action::class.java.classLoader),
                audioPlayerCompleteActions = parcel.readParcelableItemList(Action::class.java.classLoader),
                metricsProperties = parcel.readString()?.toMap()
            ).apply {
                // previous is read before next to match write. Both are assigned after
                // construction because they are not constructor parameters.
                previous = parcel.readParcelable(ContentItem::class.java.classLoader)
                next = parcel.readParcelable(ContentItem::class.java.classLoader)
            }
        }

        /**
         * Each call here has a matching read in create at the same position. A type or order
         * mismatch shifts every later read.
         */
        override fun ContentItem.write(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(objectType)
            parcel.writeString(previousId)
            parcel.writeString(nextId)
            parcel.writeString(replacedId)
            parcel.writeString(title)
            parcel.writeString(subtitle)
            parcel.writeString(description)
            // Booleans are written as 1 or 0 so create can rebuild them from the int.
            parcel.writeInt(if (userHasAccess) 1 else 0)
            parcel.writeInt(if (userHasAccessToSeries) 1 else 0)
            parcel.writeInt(if (hasReacted) 1 else 0)
            // hasViewed is an Int, not a Boolean, so it is copied as-is instead of being turned
            // into 0 or 1.
            parcel.writeInt(hasViewed)
            parcel.writeString(imageUrl)
            parcel.writeString(audioUrl)
            parcel.writeString(videoUrl)
            parcel.writeString(videoAdUrl)
            parcel.writeString(seriesId)
            parcel.writeString(seriesTitle)
            parcel.writeString(seriesDescription)
            parcel.writeInt(reactionsCount)
            parcel.writeInt(sharesCount)
            parcel.writeLong(durationSeconds)
            // writeParcelable writes a null marker for a null imageBorder or header.
            // playerControlFlags is never null, which keeps the !! in create from failing.
            parcel.writeParcelable(imageBorder, flags)
            parcel.writeParcelable(playerControlFlags, flags)
            parcel.writeParcelable(header, flags)
            // Each list is read back with readParcelableItemList at the same position. The three
            // Action lists must keep this order.
            parcel.writeParcelableItemList(buttons, flags)
            parcel.writeParcelableItemList(titleActions, flags)
            parcel.writeParcelableItemList(subtitleActions, flags)
            parcel.writeParcelableItemList(audioPlayerCompleteActions, flags)
            // The map is turned into a JSON string here and parsed back with toMap in create.
            parcel.writeString(metricsProperties?.toJsonString())
            parcel.writeParcelable(previous, flags)
            parcel.writeParcelable(next, flags)
        }
    }

    // Header holds the title and title actions, plus the actions for the options button.
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Header(
        val title: String? = null,
        @Json(name = "title_actions") val titleActions: List<Action>? = null,
        @Json(name = "options_button_actions") val optionsButtonActions: List<Action>? = null
    ) : Parcelable

    // When a key is missing from the JSON, the playback speed and sleep timer flags default to
    // true and all other flags default to false.
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class PlayerControlFlags(
        @Json(name = "allow_swiping") val allowSwiping: Boolean = false,
        @Json(name = "show_previous_next_controls") val showPreviousNextControls: Boolean = false,
        @Json(name = "show_playback_speed_control") val showPlaybackSpeedControl: Boolean = true,
        @Json(name = "show_sleep_timer_control") val showSleepTimerControl: Boolean = true,
        @Json(name = "show_shuffle_control") val showShuffleControl: Boolean = false,
        @Json(name = "show_repeat_control") val showRepeatControl: Boolean = false
    ) : Parcelable

}
