/*
 * Models a feed card that Gson fills from JSON and that can pass through a Parcel. It holds an
 * optional body and button, each with a default and an acted state. hasActed picks which state the
 * getters expose. The id is computed from the body's default text rather than read from JSON. A
 * 0/1 marker goes before each nested object in the parcel.
 */
package com.calrirex.network.model.response.post

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Card(
        @SerializedName("object")
        override var objectType: String = "card",
        @SerializedName("aspect_ratio")
        var aspectRatio: Float,
        @SerializedName("background_image_url")
        var backgroundImageUrl: String?,
        @SerializedName("has_acted")
        var hasActed: Boolean = false,
        var body: CardBody?,
        var button: CardButton?,
        override var createdTime: Long = 0,
        @SerializedName("share_deeplink")
        override val shareDeepLink: String? = null

) : FeedItem(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Card> {
            override fun createFromParcel(parcel: Parcel): Card {
                // Mirrors writeToParcel field by field. The objectType read uses !!, so a null
                // first string throws.
                return Card(
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        CardBody.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        CardButton.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readLong(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Card?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This is the hash of the default body text as a string, so "Hi" gives "2337". With no body or
     * no text, the null Int? becomes the string "null". Cards with equal default text get equal
     * ids.
     */
    override val id: String
        get() = body?.defaultState?.text?.hashCode().toString()

    /**
     * Returns the acted-state text once the user has acted, else the default-state text. A missing
     * body or state yields "" rather than null. The seven getters below follow the same rule.
     */
    fun getBodyText() = if (hasActed) {
        body?.actedState?.text ?: ""
    } else {
        body?.defaultState?.text ?: ""
    }

    fun getBodyTextColor() = if (hasActed) {
        body?.actedState?.textColor ?: ""
    } else {
        body?.defaultState?.textColor ?: ""
    }

    fun getBodyBorderColor() = if (hasActed) {
        body?.actedState?.borderColor ?: ""
    } else {
        body?.defaultState?.borderColor ?: ""
    }

    fun getBodyBackgroundColor() = if (hasActed) {
        body?.actedState?.backgroundColor ?: ""
    } else {
        body?.defaultState?.backgroundColor ?: ""
    }

    fun getButtonText() = if (hasActed) {
        button?.actedState?.text ?: ""
    } else {
        button?.defaultState?.text ?: ""
    }

    fun getButtonTextColor() = if (hasActed) {
        button?.actedState?.textColor ?: ""
    } else {
        button?.defaultState?.textColor ?: ""
    }

    fun getButtonBorderColor() = if (hasActed) {
        button?.actedState?.borderColor ?: ""
    } else {
        button?.defaultState?.borderColor ?: ""
    }

    fun getButtonBackgroundColor() = if (hasActed) {
        button?.actedState?.backgroundColor ?: ""
    } else {
        button?.defaultState?.backgroundColor ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(objectType)
        parcel.writeFloat(aspectRatio)
        parcel.writeString(backgroundImageUrl)
        parcel.writeInt(if (hasActed) 1 else 0)

        // The marker tells createFromParcel whether a CardBody follows, so a null body is not
        // misread as the next field.
        if (body == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            body?.writeToParcel(parcel, flags)
        }

        if (button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button?.writeToParcel(parcel, flags)
        }

        parcel.writeLong(createdTime)
        parcel.writeString(shareDeepLink)
    }
}
