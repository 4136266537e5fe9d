/*
 * Holds the data for a content menu: an optional background, titles, entity image and button list.
 * It is Parcelable through a custom Parceler. create must read the fields in exactly the order
 * write stores them: background, titles, entityImage, then options; changing one side without the
 * other misreads the parcel.
 */
package com.calrirex.network.features.content

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.common.data.readParcelableItemList
import com.calrirex.network.common.data.writeParcelableItemList
import com.calrirex.network.features.templates.Background
import com.calrirex.network.features.templates.Button
import com.calrirex.network.features.templates.EntityImage
import com.calrirex.network.features.templates.Title
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentMenu(
   val background: Background? = null,
   val titles: List<Title>? = null,
   val entityImage: EntityImage? = null,
   val options: List<Button>? = null,
) : Parcelable {

   companion object : Parceler<ContentMenu> {

      override fun create(parcel: Parcel): ContentMenu {
         return ContentMenu(
            background = parcel.readParcelable<Background>(Background::class.java.classLoader),
            titles = parcel.readParcelableItemList(Title::class.java.classLoader),
            entityImage = parcel.readParcelable<EntityImage>(EntityImage::class.java.classLoader),
            options = parcel.readParcelableItemList<Button>(Button::class.java.classLoader)
         )
      }

      override fun ContentMenu.write(parcel: Parcel, flags: Int) {
         parcel.writeParcelable(background, flags)
         parcel.writeParcelableItemList(titles, flags)
         parcel.writeParcelable(entityImage, flags)
         parcel.writeParcelableItemList(options, flags)
      }
   }
}
