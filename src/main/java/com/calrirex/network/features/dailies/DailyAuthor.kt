/*
 * Holds an author's display pieces (entity image, title, button), read from JSON under a templates
 * object, and makes them Parcelable. The outer class has shortcut getters that yield null whenever
 * templates itself is null. Parcelling is hand-written: each nullable value is preceded by an int
 * flag, 0 for null and 1 for present. Each Creator reads flags and values in exactly the order
 * writeToParcel wrote them.
 */
package com.calrirex.network.features.dailies

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.features.templates.Button
import com.calrirex.network.features.templates.EntityImage
import com.calrirex.network.features.templates.Title
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class DailyAuthor(
        val templates: Templates?
) : Parcelable {

    val entityImage: EntityImage?
        get() = templates?.entityImage

    val title: Title?
        get() = templates?.title

    val button: Button?
        get() = templates?.button

    @JsonClass(generateAdapter = true)
    data class Templates(
            @Json(name = "entity_image")
            val entityImage: EntityImage?,
            val title: Title?,
            val button: Button?
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Writes entity image, title and button in that order. createFromParcel below must read
         * them in the same order, or later fields are read from the wrong positions.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // For a template with only a title, the parcel holds 0, then 1, then the title's data,
            // then 0.
            if (entityImage != null) {
                parcel.writeInt(1)
                entityImage.writeToParcel(parcel, flags)
            } else
                parcel.writeInt(0)

            if (title != null) {
                parcel.writeInt(1)
                title.writeToParcel(parcel, flags)
            } else
                parcel.writeInt(0)

            if (button != null) {
                parcel.writeInt(1)
                button.writeToParcel(parcel, flags)
            } else
                parcel.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Templates> {
                // Each readInt consumes one presence flag. A 1 hands the parcel to the nested
                // type's creator, which must consume exactly what that type's writeToParcel wrote.
                // Title and Button creators come from parcelableCreator, and EntityImage's comes
                // from its CREATOR field.
                override fun createFromParcel(parcel: Parcel) = Templates(
                        if (parcel.readInt() == 0) null else EntityImage.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcelableCreator<Title>().createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcelableCreator<Button>().createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<Templates?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents() = 0

    /**
     * A null templates writes only the flag 0, which the outer CREATOR turns back into
     * DailyAuthor(null).
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (templates != null) {
            parcel.writeInt(1)
            templates.writeToParcel(parcel, flags)
        } else
            parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DailyAuthor> {
            override fun createFromParcel(parcel: Parcel) = DailyAuthor(
                    if (parcel.readInt() == 0) null else Templates.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<DailyAuthor?> {
                return arrayOfNulls(size)
            }
        }
    }
}
