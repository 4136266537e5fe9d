/*
 * Models a daily feed item that Gson fills from JSON using the @SerializedName keys, that three
 * secondary constructors build from other models, and that Android passes between components as a
 * Parcelable. Each secondary constructor fills the primary constructor by position, fixing the
 * object type to "daily-item" and the aspect ratio to 1f, and leaving the action URL, coin data
 * and comments empty. The companion Parceler writes the fields in one fixed order and reads them
 * back in that same order, so the two lists must always change together.
 */
package com.calrirex.network.model.response.post

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.calrirex.network.toJsonString
import com.calrirex.network.toMap
import com.calrirex.network.common.data.readParcelableItemList
import com.calrirex.network.common.data.writeParcelableItemList
import com.calrirex.network.features.templates.Button
import com.calrirex.network.model.response.dailies.DailyFullScreen
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * Because a Parceler companion is declared, its create and write are used for parceling. The var
 * fields (coins, comments, counts, hasReacted) can be changed after construction, for example when
 * a reaction or a comment is added.
 */
@Parcelize
data class Daily(
    override val id: String = "",
    @SerializedName("object")
    override var objectType: String = "daily-item",
    @SerializedName("daily_series_id")
    val dailySeriesId: String?,
    @SerializedName("aspect_ratio")
    val aspectRatio: Float,
    val title: ColoredText?,
    val body: ColoredText?,
    @SerializedName("background_image_url")
    val backgroundImageUrl: String?,
    @SerializedName("action_url")
    val actionUrl: String?,
    var facecoins: Facecoins?,
    var comments: List<Comment> = emptyList(),
    val buttons: List<Button> = emptyList(),
    override var createdTime: Long = 0L,
    @SerializedName("comments_count")
    var commentsCount: Int = 0,
    @SerializedName("share_count")
    val shareCount: Int = 0,
    @SerializedName("reaction_count")
    var reactionCount: Int = 0,
    @SerializedName("has_reacted")
    var hasReacted: Boolean = false,
    @SerializedName("video_url")
    val videoUrl: String?,
    @SerializedName("audio_url")
    val audioUrl: String?,
    @SerializedName("auto_play")
    val autoPlayAudio: Boolean = false,
    @SerializedName("share")
    val shareImageData: ShareImageData? = null,
    @SerializedName("metrics_properties")
    val metricsProperties: Map<String, Any>? = null,
    @SerializedName("share_deeplink")
    override val shareDeepLink: String? = null
) : FeedItem(), Parcelable {
    /**
     * Reference and body become black ("000000") text only when they are non-blank; an empty
     * string gives a null title or body. Share image data is built from the post's three image
     * URLs, and the media fields get null, false and 0L.
     */
    constructor(post: Post) : this(
        post.id,
        "daily-item",
        post.dailySeriesId,
        1f,
        post.reference?.ifEmpty { null }?.let { ColoredText(it, "000000") },
        post.body?.ifEmpty { null }?.let { ColoredText(it, "000000") },
        post.backgroundImageUrl,
        null,
        null,
        emptyList(),
        emptyList(),
        0L,
        post.commentsCount,
        post.shareCount,
        post.reactionCount,
        post.hasReacted,
        null,
        null,
        false,
        ShareImageData(post.facebookImageUrl, post.instagramImageUrl, post.squareImageUrl),
        post.metricsProperties,
        post.shareDeepLink
    )

    /**
     * The series id is set to an empty string, not null. Each text keeps its entity's own
     * textColor, and the counts and media fields are copied.
     */
    constructor(dailyFullScreen: DailyFullScreen) : this(
        dailyFullScreen.id,
        "daily-item",
        "",
        1f,
        dailyFullScreen.reference?.let { entity ->
            entity.text?.ifEmpty { null }?.let { ColoredText(it, entity.textColor) }
        },
        dailyFullScreen.body?.let { entity ->
            entity.text?.ifEmpty { null }?.let { ColoredText(it, entity.textColor) }
        },
        dailyFullScreen.backgroundImageUrl,
        null,
        null,
        emptyList(),
        dailyFullScreen.buttons,
        0L,
        dailyFullScreen.commentCount,
        dailyFullScreen.sharedCount,
        dailyFullScreen.reactionCount,
        dailyFullScreen.hasReacted,
        dailyFullScreen.videoUrl,
        dailyFullScreen.audioUrl,
        dailyFullScreen.autoPlayAudio,
        dailyFullScreen.shareImageData,
        dailyFullScreen.metricsProperties,
        dailyFullScreen.shareDeepLink
    )

    /**
     * Each text's colour is the first entry of its styles colour list, or null if that list or its
     * styles are missing. Counts become 0, hasReacted becomes false, share data becomes null, and
     * null buttons become an empty list.
     */
    constructor(dailyFullScreen: com.calrirex.network.features.dailies.DailyFullScreen) : this(
        dailyFullScreen.id,
        "daily-item",
        "",
        1f,
        dailyFullScreen.reference?.let { entity ->
            entity.text?.ifEmpty { null }?.let { ColoredText(it, entity.styles?.color?.firstOrNull()) }
        },
        dailyFullScreen.body?.let { entity ->
            entity.text?.ifEmpty { null }?.let { ColoredText(it, entity.styles?.color?.firstOrNull()) }
        },
        dailyFullScreen.background?.imageUrl,
        null,
        null,
        emptyList(),
        dailyFullScreen.buttons ?: emptyList(),
        0L,
        0,
        0,
        0,
        false,
        dailyFullScreen.videoUrl,
        dailyFullScreen.audioUrl,
        dailyFullScreen.autoPlay,
        null,
        dailyFullScreen.metricsProperties,
        dailyFullScreen.shareDeepLink
    )

    /**
     * The read order in create must match the write order in write field by field; a mismatch
     * shifts every later value.
     */
    companion object : Parceler<Daily> {
        // The !! on id, objectType and both lists throws NullPointerException if the parcel holds
        // null there, even though write can store them.
        override fun create(parcel: Parcel): Daily {
            return Daily(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readFloat(),
                parcel.readParcelable(ColoredText::class.java.classLoader),
                parcel.readParcelable(ColoredText::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Facecoins::class.java.classLoader),
                parcel.readParcelableItemList(Comment::class.java.classLoader)!!,
                parcel.readParcelableItemList(Button::class.java.classLoader)!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readParcelable(ShareImageData::class.java.classLoader),
                // Metrics properties travel through the parcel as a JSON string
                parcel.readString()?.toMap(),
                parcel.readString()
            )
        }

        // Writes the fields in constructor order so that create can pass them back positionally.
        override fun Daily.write(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(objectType)
            parcel.writeString(dailySeriesId)
            parcel.writeFloat(aspectRatio)
            parcel.writeParcelable(title, 0)
            parcel.writeParcelable(body, 0)
            parcel.writeString(backgroundImageUrl)
            parcel.writeString(actionUrl)
            parcel.writeParcelable(facecoins, 0)
            parcel.writeParcelableItemList(comments, 0)
            parcel.writeParcelableItemList(buttons, 0)
            parcel.writeLong(createdTime)
            parcel.writeInt(commentsCount)
            parcel.writeInt(shareCount)
            parcel.writeInt(reactionCount)
            // Booleans are stored as ints, 1 or 0; create treats any nonzero value as true.
            parcel.writeInt(if (hasReacted) 1 else 0)
            parcel.writeString(videoUrl)
            parcel.writeString(audioUrl)
            parcel.writeInt(if (autoPlayAudio) 1 else 0)
            parcel.writeParcelable(shareImageData, 0)
            // The metrics map is written as a JSON string, and create turns it back into a map. A
            // null map writes a null string, which create reads back as null.
            parcel.writeString(metricsProperties?.toJsonString())
            parcel.writeString(shareDeepLink)
        }
    }
}
