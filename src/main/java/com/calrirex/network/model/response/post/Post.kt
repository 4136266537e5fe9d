/*
 * Models one feed post as read from the server's JSON, with @SerializedName mapping snake_case
 * keys onto the Kotlin properties and FeedItem supplying the overridden id, objectType,
 * createdTime and shareDeepLink. The small query methods derive the post's kind (parent, update,
 * private), whether it can be shared, and the author's role from these fields. The companion
 * Parceler writes every field to a Parcel and reads them back in one fixed order, so a Post can be
 * handed between Android components.
 */
package com.calrirex.network.model.response.post

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.calrirex.network.common.data.readParcelableItemList
import com.calrirex.network.common.data.writeParcelableItemList
import com.calrirex.network.toJsonString
import com.calrirex.network.toMap
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Suppress("kotlin:S1192")
@Parcelize
open class Post(
    override val id: String = "",
    var mentions: List<Mention>? = null,
    var reactions: List<Reaction>? = null,
    var comments: List<Comment>? = null,
    var topics: List<Topic>? = null,
    var media: Media? = null,
    var body: String? = null,
    val visibility: String = "public",
    var title: String? = null,

    @SerializedName("object")
    override var objectType: String = "post",

    @SerializedName("parent_id")
    val parentId: String? = null,

    @SerializedName("author_id")
    var authorId: String? = null,

    @SerializedName("author_name")
    var authorName: String? = null,

    @SerializedName("author_role")
    val authorRole: String? = null,

    @SerializedName("author_title")
    val authorTitle: String? = null,

    @SerializedName("profile_image")
    val profileImageUrl: String? = null,

    @SerializedName("reaction_type")
    val reactionType: String? = null,

    @SerializedName("background_image_url")
    val backgroundImageUrl: String? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("has_reacted")
    var hasReacted: Boolean = false,

    @SerializedName("is_anonymous")
    val isAnonymous: Boolean = false,

    @SerializedName("is_deletable")
    val isDeletable: Boolean = false,

    @SerializedName("is_editable")
    val isEditable: Boolean = false,

    @SerializedName("is_shareable")
    var isShareableFlag: Boolean = false,

    @SerializedName("answered")
    var isAnswered: Boolean = false,

    @SerializedName("post_as_community")
    val isPostAsCommunity: Boolean = false,

    @SerializedName("created_timestamp")
    override var createdTime: Long = 0,

    @SerializedName("recipient_count")
    val recipientCount: Int = 0,

    @SerializedName("shared_count")
    val shareCount: Int = 0,

    @SerializedName("comments_count")
    var commentsCount: Int = 0,

    @SerializedName("reaction_count")
    var reactionCount: Int = 0,

    @SerializedName("daily_series_id")
    val dailySeriesId: String? = null,

    @SerializedName("author_image")
    val authorImage: String? = null,

    @SerializedName("organization_name")
    val organizationName: String? = null,

    @SerializedName("organization_id")
    val organizationId: String? = null,

    val reference: String? = null,

    @SerializedName("thumbnail_url")
    val thumbnailUrl: String? = null,

    @SerializedName("share_image_facebook_url")
    val facebookImageUrl: String? = null,

    @SerializedName("share_image_instagram_url")
    val instagramImageUrl: String? = null,

    @SerializedName("share_image_square_url")
    val squareImageUrl: String? = null,

    @SerializedName("metrics_properties")
    val metricsProperties: Map<String, Any>? = null,

    @SerializedName("share_deeplink")
    override val shareDeepLink: String? = null
) : FeedItem(), Parcelable {

    // Sets only the id; every other field takes the primary constructor's default, so Post("x")
    // has visibility "public", objectType "post", all counts 0 and all flags false.
    constructor(id: String) : this(
        id = id,
        mentions = null,
        reactions = null,
        comments = null,
        topics = null,
        media = null,
        title = null,
        createdAt = null
    )

    // The comparison ignores case, so id "abc" with parentId "ABC" counts as a parent; a null
    // parentId never matches the non-null id, so it gives false.
    fun isParentPost(): Boolean {
        return id.equals(parentId, ignoreCase = true)
    }

    // Only "private", in any case, matches; the default "public" gives false.
    fun isPrivatePost(): Boolean {
        return "private".equals(visibility, ignoreCase = true)
    }

    // True when parentId names some other post: id "p2" with parentId "p1" is an update, while a
    // null or empty parentId, or one equal to id, is not.
    fun isUpdatePost(): Boolean {
        return TextUtils.isEmpty(parentId).not() && isParentPost().not()
    }

    // Daily posts can be shared even when the server flag is off.
    fun isShareable(): Boolean {
        return isShareableFlag || isDaily()
    }

    // Case-insensitive, so "Leader" also matches; a null authorRole gives false.
    fun isAuthorLeader(): Boolean {
        return "leader".equals(authorRole, true)
    }

    // The role must contain the space, so "team member" or "Team Member" match but "team_member"
    // does not.
    fun isAuthorTeamMember(): Boolean {
        return "team member".equals(authorRole, true)
    }

    // TextUtils.isEmpty is true for both null and "", so these two checks treat a missing role or
    // title the same as a blank one.
    fun isAuthorRoleEmpty(): Boolean {
        return TextUtils.isEmpty(authorRole)
    }

    fun isAuthorRoleTitleEmpty(): Boolean {
        return TextUtils.isEmpty(authorTitle)
    }

    // Parcelize calls these two methods in place of its generated code, so create must read values
    // in exactly the order write writes them. Adding, removing or reordering a field in one method
    // without the other shifts every later read onto the wrong value.
    companion object : Parceler<Post> {
        override fun create(parcel: Parcel): Post = with(parcel) {
            // id, objectType and visibility are forced non-null with !! because write stores them
            // from non-null properties. Booleans come back as readInt() != 0, matching the 1/0
            // that write stores.
            Post(
                id = readString()!!,
                objectType = readString()!!,
                mentions = readParcelableItemList(Mention::class.java.classLoader),
                reactions = readParcelableItemList(Reaction::class.java.classLoader),
                comments = readParcelableItemList(Comment::class.java.classLoader),
                topics = readParcelableItemList(Topic::class.java.classLoader),
                media = readParcelable(Media::class.java.classLoader),
                body = readString(),
                visibility = readString()!!,
                title = readString(),
                parentId = readString(),
                authorId = readString(),
                authorName = readString(),
                authorRole = readString(),
                authorTitle = readString(),
                profileImageUrl = readString(),
                reactionType = readString(),
                backgroundImageUrl = readString(),
                createdAt = readString(),
                hasReacted = readInt() != 0,
                isAnonymous = readInt() != 0,
                isDeletable = readInt() != 0,
                isEditable = readInt() != 0,
                isShareableFlag = readInt() != 0,
                isAnswered = readInt() != 0,
                isPostAsCommunity = readInt() != 0,
                createdTime = readLong(),
                recipientCount = readInt(),
                shareCount = readInt(),
                commentsCount = readInt(),
                reactionCount = readInt(),
                dailySeriesId = readString(),
                authorImage = readString(),
                organizationName = readString(),
                organizationId = readString(),
                reference = readString(),
                thumbnailUrl = readString(),
                facebookImageUrl = readString(),
                instagramImageUrl = readString(),
                squareImageUrl = readString(),
                metricsProperties = readString()?.toMap(),
                shareDeepLink = readString()
            )
        }

        /**
         * The flags argument is not forwarded; the nested lists and media are written with flags
         * 0.
         */
        override fun Post.write(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(id)
            writeString(objectType)
            // The four lists go through the project's list helpers, in the order mentions,
            // reactions, comments, topics, which create mirrors with each element class's own
            // class loader.
            writeParcelableItemList(mentions, 0)
            writeParcelableItemList(reactions, 0)
            writeParcelableItemList(comments, 0)
            writeParcelableItemList(topics, 0)
            writeParcelable(media, 0)
            writeString(body)
            writeString(visibility)
            writeString(title)
            writeString(parentId)
            writeString(authorId)
            writeString(authorName)
            writeString(authorRole)
            writeString(authorTitle)
            writeString(profileImageUrl)
            writeString(reactionType)
            writeString(backgroundImageUrl)
            writeString(createdAt)
            // Each Boolean takes one int slot: true is 1 and false is 0.
            writeInt(if (hasReacted) 1 else 0)
            writeInt(if (isAnonymous) 1 else 0)
            writeInt(if (isDeletable) 1 else 0)
            writeInt(if (isEditable) 1 else 0)
            writeInt(if (isShareableFlag) 1 else 0)
            writeInt(if (isAnswered) 1 else 0)
            writeInt(if (isPostAsCommunity) 1 else 0)
            // createdTime is the only Long and takes the one readLong slot between the flag ints
            // and the count ints.
            writeLong(createdTime)
            writeInt(recipientCount)
            writeInt(shareCount)
            writeInt(commentsCount)
            writeInt(reactionCount)
            writeString(dailySeriesId)
            writeString(authorImage)
            writeString(organizationName)
            writeString(organizationId)
            writeString(reference)
            writeString(thumbnailUrl)
            writeString(facebookImageUrl)
            writeString(instagramImageUrl)
            writeString(squareImageUrl)
            // The metrics map is stored as a JSON string and rebuilt with toMap on read. A null
            // map writes a null string, and the ?. in create then skips toMap and leaves the
            // property null.
            writeString(metricsProperties?.toJsonString())
            writeString(shareDeepLink)
        }

        /**
         * Companion constants, so they can be read as Post.TYPE_PRAYER and so on without an
         * instance.
         */
        const val TYPE_PRAYER = "prayer"

        /**
         * The spellings differ ("imagePost" and "videoPost" against plain "audio"), so use these
         * constants as given rather than building the strings from a shared pattern.
         */
        const val MEDIA_TYPE_IMAGE = "imagePost"
        const val MEDIA_TYPE_AUDIO = "audio"
        const val MEDIA_TYPE_VIDEO = "videoPost"
    }
}
