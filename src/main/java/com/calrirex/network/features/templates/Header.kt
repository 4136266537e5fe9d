/*
 * Header is a screen-header description read from JSON through a Moshi-generated adapter, and it
 * is also hand-written as Parcelable so Android can pass it through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order. Each nullable field gets a 0/1
 * presence int before its payload, and lists also get a size. The expanded header is written and
 * read recursively as another Header. Styles always comes last and has no flag.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Header(
    val title: Title? = null,
    val tabs: List<Tab>? = null,
    val buttons: List<com.calrirex.network.features.templates.Button>? = null,
    @Json(name = "table_of_contents") val tableOfContents: TableOfContents? = null,
    @Json(name = "expanded") val expandedHeader: Header? = null,
    var hero: Hero? = null,
    @Json(name = "search") val searchConfiguration: SearchConfiguration? = null,
    @Json(name = "chat") val inboxConfiguration: InboxConfiguration? = null,
    val styles: Styles = Styles()
) : ObjectNameParsable, Parcelable {

    @JsonClass(generateAdapter = true)
    data class Styles(
        @Json(name = "background_colors") val backgroundColors: List<String>? = null,
        @Json(name = "background_color_tokens") val backgroundColorTokens: List<String>? = null
    ) : Parcelable {

        /**
         * This is null when the list is null or empty; otherwise it is the first entry, so
         * ["a","b"] gives "a".
         */
        val backgroundColor: String?
            get() {
                return backgroundColors?.firstOrNull()
            }

        val backgroundColorToken: String?
            get() {
                return backgroundColorTokens?.firstOrNull()
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeStringList marks a null list differently from an empty one, so
            // createStringArrayList gives back null or empty as written. These two writes must
            // stay in the order that CREATOR reads them.
            parcel.writeStringList(backgroundColors)
            parcel.writeStringList(backgroundColorTokens)
        }

        /**
         * Naming the companion CREATOR gives Styles the creator Android expects; Header calls it
         * directly instead of going through a flag.
         */
        companion object CREATOR : Parcelable.Creator<Styles> {
            override fun createFromParcel(parcel: Parcel): Styles {
                val backgroundColors = parcel.createStringArrayList()
                val backgroundColorTokens = parcel.createStringArrayList()
                return Styles(backgroundColors, backgroundColorTokens)
            }

            override fun newArray(size: Int): Array<Styles?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 means null. 1 means the field's own writeToParcel output follows, and the reader
        // checks this flag before calling the matching creator.
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (tabs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many to read. Two tabs are
            // written as 1, 2, tab, tab.
            parcel.writeInt(tabs.size)
            tabs.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (buttons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buttons.size)
            buttons.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (tableOfContents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tableOfContents.writeToParcel(parcel, flags)
        }
        if (expandedHeader == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            expandedHeader.writeToParcel(parcel, flags)
        }
        if (hero == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hero!!.writeToParcel(parcel, flags)
        }
        if (searchConfiguration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            searchConfiguration.writeToParcel(parcel, flags)
        }
        if (inboxConfiguration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            inboxConfiguration.writeToParcel(parcel, flags)
        }
        // This is written last with no flag, matching the unconditional read at the end of
        // createFromParcel.
        styles.writeToParcel(parcel, flags)
    }

    companion object {
        const val OBJECT_NAME = "header"

        @JvmField
        val CREATOR: Parcelable.Creator<Header> = object : Parcelable.Creator<Header> {
            override fun createFromParcel(parcel: Parcel): Header {
                // Reads follow exactly the order that writeToParcel uses. Moving or skipping one
                // read shifts every later field onto the wrong bytes.
                val title = if (parcel.readInt() == 0) null else parcelableCreator<Title>().createFromParcel(parcel)
                var tabs: ArrayList<Tab>? = null
                // Any non-zero flag counts as present, so the 1 written for a non-null list leads
                // to reading its size.
                if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    tabs = ArrayList(count)
                    for (i in 0 until count) {
                        tabs.add(parcelableCreator<Tab>().createFromParcel(parcel))
                    }
                }

                var buttons: ArrayList<com.calrirex.network.features.templates.Button>? = null
                if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    buttons = ArrayList<com.calrirex.network.features.templates.Button>(count)
                    for (i in 0 until count) {
                        buttons.add(parcelableCreator<Button>().createFromParcel(parcel))
                    }
                }
                val tableOfContents =
                    if (parcel.readInt() == 0) null else TableOfContents.CREATOR.createFromParcel(parcel)
                // This calls CREATOR recursively, so it reads as many nested expanded headers as
                // were written.
                val expandedHeader = if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel)
                val hero = if (parcel.readInt() == 0) null else parcelableCreator<Hero>().createFromParcel(parcel)
                val searchConfiguration =
                    if (parcel.readInt() == 0) null else SearchConfiguration.CREATOR.createFromParcel(parcel)
                val inboxConfiguration =
                    if (parcel.readInt() == 0) null else InboxConfiguration.CREATOR.createFromParcel(parcel)
                // No flag is read here, mirroring the unconditional styles write.
                val styles = Styles.CREATOR.createFromParcel(parcel)

                // A list read back comes out as an ArrayList. The presence flag keeps a null list
                // distinct from an empty one.
                return Header(
                    title, tabs, buttons, tableOfContents, expandedHeader, hero, searchConfiguration,
                    inboxConfiguration, styles
                )
            }

            override fun newArray(size: Int): Array<Header?> = arrayOfNulls(size)
        }
    }
}
