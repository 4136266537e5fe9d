/*
 * Holds a menu option's display text, its Action and an analytics name that defaults to the text.
 * It can be turned into JSON under the keys text, action and analyticsName, and written to or read
 * from an Android Parcel.
 */
package com.calrirex.network.features.menus

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.features.templates.Action
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class SlideUpMenuOption(
    @Json(name = "text") override val title: String,
    @Json(name = "action") override val value: Action,
    override val analyticsName: String = title
) : MenuOption<Action>, Parcelable {

    companion object CREATOR : Parcelable.Creator<SlideUpMenuOption> {
        override fun createFromParcel(parcel: Parcel): SlideUpMenuOption {
            // Reads the fields in the order writeToParcel writes them: title, then the Action's
            // own parcel data, then analyticsName. Changing either side alone would misread the
            // parcel.
            return SlideUpMenuOption(
                parcel.readString()!!,
                parcelableCreator<Action>().createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SlideUpMenuOption?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        value.writeToParcel(parcel, flags)
        parcel.writeString(analyticsName)
    }
}
