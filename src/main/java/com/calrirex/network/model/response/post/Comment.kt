/*
 * Holds one comment from a post response, with its mentions, author, visibility, flag count and
 * timestamps, which Gson maps from snake_case JSON keys. writeToParcel and the Parcel constructor
 * walk the fields in the same fixed order, so a change to one must be mirrored in the other.
 * Mentions are written as a presence marker, then a count and that many Mention payloads, and
 * booleans travel as ints.
 */
package com.calrirex.network.model.response.post

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Comment(
    var mentions: ArrayList<Mention>?,
    var id: String?,
    var body: String?,
    @SerializedName("author_id")
    var authorId: String?,
    @SerializedName("author_name")
    var authorName: String?,
    @SerializedName("author_image")
    var authorImageUrl: String?,
    var visibility: String?,
    @SerializedName("flag_count")
    var flagCount: Int = 0,
    var destroyed: Boolean = false,
    @SerializedName("post_id")
    var postId: String?,
    @SerializedName("created_at")
    var createdAt: String?,
    @SerializedName("created_timestamp")
    var createdTimestamp: Long,
    @SerializedName("updated_at")
    var updatedAt: String?,
    @SerializedName("has_reacted")
    var hasReacted: Boolean = false
) : Parcelable {

    /**
     * For a list of two mentions the parcel holds 1, 2 and two Mention payloads. For a null list
     * it holds only 0, and no size is read for that field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<Mention>(size).apply {
                repeat(size) { add(Mention.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0/1 marker, then size and items when the list is present
        val mentions = mentions
        if (mentions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mentions.size)
            for (mention in mentions) {
                mention.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(id)
        parcel.writeString(body)
        parcel.writeString(authorId)
        parcel.writeString(authorName)
        parcel.writeString(authorImageUrl)
        parcel.writeString(visibility)
        parcel.writeInt(flagCount)
        parcel.writeInt(if (destroyed) 1 else 0)
        parcel.writeString(postId)
        parcel.writeString(createdAt)
        parcel.writeLong(createdTimestamp)
        parcel.writeString(updatedAt)
        parcel.writeInt(if (hasReacted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            return Comment(parcel)
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }

}
