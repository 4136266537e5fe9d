/*
 * Holds a page's reading, tracking, navigation, sharing and action settings, decoded from JSON by
 * Moshi adapters and carried between Android components through a Parcel. Each of the three
 * classes writes its fields in writeToParcel and reads them back in the same order in its CREATOR.
 * Every nullable nested object or list is written behind a 1/0 presence flag, and each list is
 * also preceded by its size. NavigationActions and ShareConfiguration write no header of their
 * own, so they are read inline in the middle of the parent's parcel data.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class PageConfiguration(
    @Json(name = "read_mode")
    val readMode: Boolean = false,
    @Json(name = "track_impressions")
    val trackImpressions: Boolean = false,
    @Json(name = "total_word_count")
    val totalWordCount: Int = 0,
    @Json(name = "chapter_slug")
    val chapterSlug: String? = null,
    @Json(name = "chapter_title")
    val chapterTitle: String? = null,
    @Json(name = "refresh_time")
    val refreshTimeMillis: Long = 0,
    @Json(name = "navigation_actions")
    val navigationActions: NavigationActions? = null,
    @Json(name = "share")
    val shareConfiguration: ShareConfiguration? = null,
    @Json(name = "first_appearance_actions")
    val firstAppearanceActions: List<Action>? = null,
    @Json(name = "close_button_actions")
    val closeButtonActions: List<Action>? = null
) : ObjectNameParsable, Parcelable {

    companion object {
        const val OBJECT_NAME = "page_configuration"

        @JvmField
        val CREATOR: Parcelable.Creator<PageConfiguration> =
            object : Parcelable.Creator<PageConfiguration> {
                // Reads must follow the order in writeToParcel field by field, since the parcel
                // has no names; a swap shifts every later read.
                override fun createFromParcel(parcel: Parcel): PageConfiguration = PageConfiguration(
                    readMode = parcel.readInt() != 0,
                    trackImpressions = parcel.readInt() != 0,
                    totalWordCount = parcel.readInt(),
                    chapterSlug = parcel.readString(),
                    chapterTitle = parcel.readString(),
                    refreshTimeMillis = parcel.readLong(),
                    navigationActions = if (parcel.readInt() == 0) {
                        // A 0 flag means the field was null when written, so no further data
                        // belongs to it.
                        null
                    } else {
                        // The nested fields follow the flag directly, with no size or type header.
                        NavigationActions.CREATOR.createFromParcel(parcel)
                    },
                    shareConfiguration = if (parcel.readInt() == 0) {
                        null
                    } else {
                        ShareConfiguration.CREATOR.createFromParcel(parcel)
                    },
                    firstAppearanceActions = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // For two actions the writer emits 1, 2, action, action; an empty list
                        // emits 1, 0 and reads back as an empty list rather than null.
                        parcel.readInt().let { count ->
                            ArrayList<Action>(count).apply {
                                // Each Action is rebuilt by the creator that parcelableCreator
                                // resolves for Action, so it must read exactly what
                                // Action.writeToParcel writes.
                                repeat(count) { add(parcelableCreator<Action>().createFromParcel(parcel)) }
                            }
                        }
                    },
                    closeButtonActions = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt().let { count ->
                            ArrayList<Action>(count).apply {
                                repeat(count) { add(parcelableCreator<Action>().createFromParcel(parcel)) }
                            }
                        }
                    }
                )

                // Android calls this for typed arrays; the slots start as null.
                override fun newArray(size: Int): Array<PageConfiguration?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        with(parcel) {
            // Booleans are stored as 1/0 ints because the creator treats any nonzero int as true.
            writeInt(if (readMode) 1 else 0)
            writeInt(if (trackImpressions) 1 else 0)
            writeInt(totalWordCount)
            writeString(chapterSlug)
            writeString(chapterTitle)
            writeLong(refreshTimeMillis)
            // The let block ends in a call that returns Unit, which is never null, so the elvis
            // branch writes 0 only when the field itself is null.
            navigationActions?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            shareConfiguration?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            // The flag comes first, then the size, and only then the elements; the creator depends
            // on this order to size its loop.
            firstAppearanceActions?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { entity -> entity.writeToParcel(this, flags) }
            } ?: writeInt(0)
            closeButtonActions?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { entity -> entity.writeToParcel(this, flags) }
            } ?: writeInt(0)
        }
    }

    @JsonClass(generateAdapter = true)
    data class NavigationActions(
        val previous: List<Action>? = null,
        val next: List<Action>? = null
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<NavigationActions> =
                object : Parcelable.Creator<NavigationActions> {
                    override fun createFromParcel(parcel: Parcel): NavigationActions =
                        NavigationActions(
                            previous = if (parcel.readInt() == 0) {
                                null
                            } else {
                                parcel.readInt().let { count ->
                                    ArrayList<Action>(count).apply {
                                        repeat(count) { add(parcelableCreator<Action>().createFromParcel(parcel)) }
                                    }
                                }
                            },
                            next = if (parcel.readInt() == 0) {
                                null
                            } else {
                                parcel.readInt().let { count ->
                                    ArrayList<Action>(count).apply {
                                        repeat(count) { add(parcelableCreator<Action>().createFromParcel(parcel)) }
                                    }
                                }
                            }
                        )

                    override fun newArray(size: Int): Array<NavigationActions?> =
                        arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) = with(parcel) {
            // Uses the same flag, size and element layout as the parent's action lists. The let
            // block ends in forEach, which returns Unit, so the 0 is written only when previous is
            // null.
            previous?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                previous.forEach { entity -> entity.writeToParcel(parcel, flags) }
            } ?: run { parcel.writeInt(0) }
            // next is written after previous and must be read after it in the creator.
            next?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                next.forEach { entity -> entity.writeToParcel(parcel, flags) }
            } ?: parcel.writeInt(0)
        }
    }

    /**
     * Both fields are plain nullable strings, and writeString records null itself, so no presence
     * flags are written.
     */
    @JsonClass(generateAdapter = true)
    data class ShareConfiguration(
        @Json(name = "background_image_url")
        val backgroundImageUrl: String? = null,
        @Json(name = "fallback_url")
        val fallbackUrl: String? = null
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShareConfiguration> =
                object : Parcelable.Creator<ShareConfiguration> {
                    // The arguments are positional: the first string read is backgroundImageUrl
                    // and the second is fallbackUrl, which matches the write order below.
                    override fun createFromParcel(parcel: Parcel): ShareConfiguration =
                        ShareConfiguration(
                            parcel.readString(),
                            parcel.readString()
                        )

                    override fun newArray(size: Int): Array<ShareConfiguration?> =
                        arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) = with(parcel) {
            writeString(backgroundImageUrl)
            writeString(fallbackUrl)
        }
    }
}
