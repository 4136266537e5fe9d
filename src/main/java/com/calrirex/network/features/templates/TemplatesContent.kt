/*
 * A parcelable screen-content model whose hand-written Parceler writes the title, six optional
 * section objects and the template item list in one fixed order, and reads them back in that same
 * order. The parcel holds no field names, so create and write must stay in step. Adding, removing
 * or reordering a field in one but not the other would shift every later value into the wrong
 * property.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.common.data.readParcelableItemList
import com.calrirex.network.common.data.writeParcelableItemList
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class TemplatesContent(
    val title: String? = null,
    val pageStyles: PageStyles? = null,
    val pageConfiguration: PageConfiguration? = null,
    val background: Background? = null,
    val header: Header? = null,
    val footer: Footer? = null,
    val screenMetrics: ScreenMetrics? = null,
    val templateItems: List<TemplateItem>? = null
) : Parcelable {

    companion object : Parceler<TemplatesContent> {

        /**
         * Each readParcelable call uses its own section class's loader, and the reads must match
         * the write sequence exactly.
         */
        override fun create(parcel: Parcel) = TemplatesContent(
            title = parcel.readString(),
            pageStyles = parcel.readParcelable(PageStyles::class.java.classLoader),
            pageConfiguration = parcel.readParcelable(PageConfiguration::class.java.classLoader),
            background = parcel.readParcelable(Background::class.java.classLoader),
            header = parcel.readParcelable(Header::class.java.classLoader),
            footer = parcel.readParcelable(Footer::class.java.classLoader),
            screenMetrics = parcel.readParcelable(ScreenMetrics::class.java.classLoader),
            templateItems = parcel.readParcelableItemList(TemplateItem::class.java.classLoader)
        )

        override fun TemplatesContent.write(parcel: Parcel, flags: Int) = parcel.run {
            // The title goes first as a nullable string, which pairs with readString as the first
            // read in create.
            writeString(title)
            writeParcelable(pageStyles, flags)
            writeParcelable(pageConfiguration, flags)
            writeParcelable(background, flags)
            writeParcelable(header, flags)
            writeParcelable(footer, flags)
            writeParcelable(screenMetrics, flags)
            // The item list is written last, through the shared helper that pairs with
            // readParcelableItemList in create.
            writeParcelableItemList(templateItems, flags)
        }
    }
}
