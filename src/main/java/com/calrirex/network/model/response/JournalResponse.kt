/*
 * Holds a journal listing that Gson builds from JSON, with snake_case keys mapped through
 * SerializedName, and lets it pass between Android components as a Parcelable. writeToParcel and
 * the secondary constructors are a matched pair: each field is written and read in the same order,
 * and the nested Data entries are written inline after a presence flag and a size, then rebuilt
 * one by one through Data.CREATOR. Any field that is added or reordered must change on both sides
 * together, or every later read shifts.
 */
package com.calrirex.network.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class JournalResponse(
	@SerializedName("responded_at")
	var respondedAt: String? = "",
	var string: String? = "",
	var count: String? = "",
	@SerializedName("data_count")
	var dataCount: Int? = 0,
	var data: MutableList<Data>? = mutableListOf()
) : Parcelable {
	/**
	 * Reads fields in exactly the order writeToParcel wrote them; a list written with flag 1 and
	 * size 2 is rebuilt by calling Data.CREATOR twice on the same parcel.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { Data.CREATOR.createFromParcel(parcel) }
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(respondedAt)
		parcel.writeString(string)
		parcel.writeString(count)
		// Nullable values are preceded by a presence flag (0 = null, 1 = present)
		val currentDataCount = dataCount
		if (currentDataCount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(currentDataCount)
		}
		val items = data
		if (items == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The size goes before the items so the reading constructor knows how many Data
			// entries to create; an empty list writes flag 1 and size 0.
			parcel.writeInt(items.size)
			for (item in items) {
				item.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	data class Data(
		var id: String? = "",
		var body: String? = "",
		var type: String? = "",
		@SerializedName("reaction_type")
		var reactionType: String? = "",
		var visibility: String? = "",
		var filename: String? = "",
		@SerializedName("flag_count")
		var flagCount: Int? = 0,
		@SerializedName("created_at")
		var createdAt: String? = "",
		@SerializedName("updated_at")
		var updatedAt: String? = "",
		@SerializedName("author_id")
		var authorId: String? = "",
		@SerializedName("author_name")
		var authorName: String? = "",
		@SerializedName("profile_image")
		var profileImage: String? = "",
		var media: String? = ""
	) : Parcelable {
		/**
		 * Mirrors Data.writeToParcel field by field; the presence flag for flagCount sits between
		 * filename and createdAt, so reading it anywhere else would misalign all the later
		 * strings.
		 */
		constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString()
		) {
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(id)
			parcel.writeString(body)
			parcel.writeString(type)
			parcel.writeString(reactionType)
			parcel.writeString(visibility)
			parcel.writeString(filename)
			// Presence flag (0 = null, 1 = present) followed by the value
			val currentFlagCount = flagCount
			if (currentFlagCount == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(currentFlagCount)
			}
			parcel.writeString(createdAt)
			parcel.writeString(updatedAt)
			parcel.writeString(authorId)
			parcel.writeString(authorName)
			parcel.writeString(profileImage)
			parcel.writeString(media)
		}

		override fun describeContents(): Int {
			return 0
		}

		/**
		 * Named CREATOR so the Android framework and the outer constructor can rebuild Data from a
		 * parcel.
		 */
		companion object CREATOR : Parcelable.Creator<Data> {
			override fun createFromParcel(parcel: Parcel): Data {
				return Data(parcel)
			}

			override fun newArray(size: Int): Array<Data?> {
				return arrayOfNulls(size)
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<JournalResponse> {
		override fun createFromParcel(parcel: Parcel): JournalResponse {
			return JournalResponse(parcel)
		}

		override fun newArray(size: Int): Array<JournalResponse?> {
			return arrayOfNulls(size)
		}
	}
}
