/*
 * Models a list of books, each with an optional list of chapters, that is read from JSON and
 * passed through Android Parcels by hand-written writers and Creators. Lookups go through lazily
 * built maps: books keyed by name and chapters keyed by slug, both marked transient at the
 * delegate. Each writeToParcel emits fields in a fixed order that the matching Creator reads back
 * in the same order, so the two sides must change together.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A representation of book title and nested and their chapter names/ids.
 * @property contents A list of books.
 */
@JsonClass(generateAdapter = true)
data class TableOfContents(
    val contents: List<Book>
) : ObjectNameParsable, Parcelable {

    companion object {
        const val OBJECT_NAME: String = "table_of_contents"
        @JvmField
        val CREATOR = Creator()
    }

    /** Whether there's toc response */
    fun isEmpty() = contents.isEmpty()

    /** Whether the toc has exactly one book */
    fun isSingleBook() = contents.size == 1

    /**
     * Built on first use from contents. associateBy keeps the last book for a repeated name, and
     * find matches its bookId against book names.
     */
    @delegate:Transient
    private val contentsMap: Map<String, Book> by lazy {
        contents.associateBy(Book::name)
    }

    /**
     * Finds Book record by the bookId.
     */
    fun find(bookId: String) = contentsMap[bookId]

    /**
     * Finds Book by looking for chapter slug.
     */
    fun findBookForChapterSlug(slug: String): Book? {
        // Scans books in the map's insertion order and returns the first whose chapter map holds
        // the slug, or null when none does.
        return contentsMap.filterValues { it.findChapterBySlug(slug) != null }
            .values
            .firstOrNull()
    }

    /**
     * Finds Chapter by looking for chapter slug.
     */
    fun findChapterBySlug(slug: String): Chapter? {
        // Repeats the scan done by findBookForChapterSlug, then looks the slug up again in the
        // book it found.
        return contentsMap.filterValues { it.findChapterBySlug(slug) != null }
            .values
            .firstOrNull()?.findChapterBySlug(slug)
    }

    override fun describeContents() = 0

    /**
     * Writes the book count and then each book inline rather than as a nested Parcelable, which
     * Creator.createFromParcel relies on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(contents.size)
        contents.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    /**
     * @property name Name of the Book.
     * @property chapters A list of chapters.
     */
    @JsonClass(generateAdapter = true)
    data class Book(
        val name: String,
        @Json(name = "contents") val chapters: List<Chapter>? = null
    ) : Parcelable {

        /** Whether there's chapters */
        fun isEmpty() = chapters.isNullOrEmpty()

        @delegate:Transient
        private val chaptersMap: Map<String, Chapter> by lazy {
            // A null chapter list yields an empty map, so lookups return null, and for a repeated
            // slug the last chapter wins.
            chapters?.associateBy(Chapter::slug) ?: emptyMap()
        }

        /**
         * Finds Chapter record by the slug.
         */
        fun findChapterBySlug(slug: String) = chaptersMap[slug]

        override fun describeContents() = 0

        /**
         * The layout is the name, then 1 or 0 for whether chapters is non-null, then, only when
         * that flag is 1, the count and each chapter. An empty list writes 1 and 0, so it comes
         * back as an empty list rather than null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            chapters?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { chap ->
                    chap.writeToParcel(parcel, flags)
                }
            } ?: parcel.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }

        class Creator : Parcelable.Creator<Book> {
            override fun createFromParcel(parcel: Parcel): Book {
                // Reads fields in the order writeToParcel wrote them, and a null name in the
                // parcel throws from the !! assertion.
                return Book(
                    name = parcel.readString()!!,
                    chapters = if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        ArrayList<Chapter>(size).apply {
                            repeat(size) {
                                add(Chapter.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Book>(size)
        }
    }

    /**
     * @property name Name of the Chapter.
     * @property slug id of the chapter.
     */
    @JsonClass(generateAdapter = true)
    data class Chapter(
        val name: String,
        val slug: String
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(slug)
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }

        class Creator : Parcelable.Creator<Chapter> {
            /**
             * Reads the name and then the slug, the order writeToParcel writes them, and either
             * one being null throws.
             */
            override fun createFromParcel(parcel: Parcel) = Chapter(
                name = parcel.readString()!!,
                slug = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Chapter>(size)
        }
    }

    class Creator : Parcelable.Creator<TableOfContents> {
        override fun createFromParcel(parcel: Parcel): TableOfContents {
            // The count comes first, matching writeToParcel, and it also sets the list's initial
            // capacity.
            val size = parcel.readInt()
            val contents = ArrayList<Book>(size).apply {
                repeat(size) {
                    add(Book.CREATOR.createFromParcel(parcel))
                }
            }
            return TableOfContents(
                contents = contents
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<TableOfContents>(size)
    }
}
