/*
 * Models a "daily" template card that Moshi builds from JSON and that is passed between Android
 * components as a Parcelable. Daily itself is parceled by its companion Parceler, which writes
 * each constructor field in a fixed order and then position; create reads them back in exactly
 * that order, so the two methods must be edited together. The nested Body, Body.Styles and Styles
 * classes each parcel themselves by hand, with a private Parcel constructor whose reads mirror
 * their writeToParcel. position is not a constructor parameter and is assigned after construction.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.common.data.readParcelableItemList
import com.calrirex.network.common.data.writeParcelableItemList
import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * Because the companion implements Parceler, Parcelize uses its create and write methods for Daily
 * instead of generating its own field handling.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Daily(
    override val id: String = "",
    override val viewType: Int = VIEW_TYPE,
    override val action: Action? = null,
    override val actions: List<Action>? = null,
    override val tooltip: Tooltip? = null,
    override val refresh: Refresh? = null,
    @Json(name = "user_key") override val userKey: UserKey? = null,
    @Json(name = "analytics_name") override val analyticsName: String? = null,
    @Json(name = "track_impression") override val trackImpression: Boolean = false,
    @Json(name = "metrics_properties") override val metricsPropertiesRaw: String? = null,
    val title: Title?,
    val body: Body,
    @Json(name = "background_image_url") val backgroundImageUrl: String?,
    val facecoins: Facecoins?,
    val button: Button? = null,
    val styles: Styles = Styles()
) : TemplateItem, ObjectNameParsable {

    /**
     * IgnoredOnParcel keeps generated parceling away from this var, but the companion's write
     * still emits it last and create restores it, so position survives a parcel round trip.
     */
    @IgnoredOnParcel
    override var position: Int = 0

    @JsonClass(generateAdapter = true)
    data class Body(
        val text: String = "",
        val styles: Styles = Styles()
    ) : Parcelable {

        @JsonClass(generateAdapter = true)
        data class Styles(
            @Json(name = "text_color") val textColor: String = "B4B7C9",
            @Json(name = "color_token") val textColorToken: String? = null,
            @Json(name = "font_style_token") val fontStyleToken: String? = null,
        ) : Parcelable {

            /**
             * Reads in the same order writeToParcel writes. The non-null assertion on textColor
             * relies on writeToParcel always writing it from a non-null String.
             */
            private constructor(source: Parcel) : this(
                source.readString()!!,
                source.readString(),
                source.readString()
            )

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(textColor)
                dest.writeString(textColorToken)
                dest.writeString(fontStyleToken)
            }

            companion object CREATOR : Parcelable.Creator<Styles> {
                override fun createFromParcel(source: Parcel): Styles = Styles(source)
                override fun newArray(size: Int): Array<Styles?> = arrayOfNulls(size)
            }
        }

        /**
         * Styles is read inline with CREATOR, with no class header. This matches writeToParcel,
         * which calls styles.writeToParcel directly rather than writeParcelable.
         */
        private constructor(source: Parcel) : this(
            source.readString()!!,
            Styles.CREATOR.createFromParcel(source)
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
            styles.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<Body> {
            override fun createFromParcel(source: Parcel): Body = Body(source)
            override fun newArray(size: Int): Array<Body?> = arrayOfNulls(size)
        }
    }

    @JsonClass(generateAdapter = true)
    data class Styles(
        @Json(name = "aspect_ratio") val aspectRatio: Float? = null,
        @Json(name = "background_colors") val backgroundColors: List<String>? = null,
        @Json(name = "background_color_tokens") val backgroundColorTokens: List<String>? = null,
    ) : Parcelable {

        /**
         * Takes only the first entry, so ["a", "b"] gives "a". A null or empty list gives null,
         * and backgroundColorToken behaves the same way.
         */
        val backgroundColor: String? get() = backgroundColors?.firstOrNull()
        val backgroundColorToken: String? get() = backgroundColorTokens?.firstOrNull()

        /**
         * The nullable aspectRatio is stored as an int flag followed by the float only when the
         * value is present. For example, 1.5f is written as 1 then 1.5f, while null is written as
         * 0 alone. The two string lists are read with createStringArrayList, the counterpart of
         * writeStringList, so null lists come back as null.
         */
        private constructor(source: Parcel) : this(
            kotlin.run {
                if (source.readInt() != 0) {
                    source.readFloat()
                } else {
                    null
                }
            },
            source.createStringArrayList(),
            source.createStringArrayList()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // aspectRatio is copied into a local val so the smart cast to non-null Float can be
            // used in writeFloat.
            run {
                val aspectRatio = aspectRatio
                if (aspectRatio == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeFloat(aspectRatio)
                }
            }
            dest.writeStringList(backgroundColors)
            dest.writeStringList(backgroundColorTokens)
        }

        companion object CREATOR : Parcelable.Creator<Styles> {
            override fun createFromParcel(source: Parcel): Styles = Styles(source)
            override fun newArray(size: Int): Array<Styles?> = arrayOfNulls(size)
        }
    }

    companion object : Parceler<Daily> {

        override fun create(parcel: Parcel): Daily {
            // The non-null assertion is backed by write, which always writes id from a non-null
            // String.
            val id = parcel.readString()!!
            val viewType = parcel.readInt()
            val action = parcel.readParcelable<Action>(Action::class.java.classLoader)
            val actions = parcel.readParcelableItemList<Action>(Action::class.java.classLoader)
            val tooltip = parcel.readParcelable<Tooltip>(Tooltip::class.java.classLoader)
            val refresh = parcel.readParcelable<Refresh>(Refresh::class.java.classLoader)
            val userKey = parcel.readParcelable<UserKey>(UserKey::class.java.classLoader)
            val analyticsName = parcel.readString()
            // The Boolean is read from the 1/0 int that write stores for trackImpression.
            val trackImpression = parcel.readInt() != 0
            val metricsPropertiesRaw = parcel.readString()
            val title = parcel.readParcelable<Title>(Title::class.java.classLoader)
            // body and styles are non-null constructor parameters, and write always emits them
            // with writeParcelable, so their reads are asserted non-null.
            val body = parcel.readParcelable<Body>(Body::class.java.classLoader)!!
            val backgroundImageUrl = parcel.readString()
            val facecoins = parcel.readParcelable<Facecoins>(Facecoins::class.java.classLoader)
            val button = parcel.readParcelable<Button>(Button::class.java.classLoader)
            // Inside Daily's companion, Styles resolves to Daily.Styles, not Body.Styles.
            val styles = parcel.readParcelable<Styles>(Styles::class.java.classLoader)!!
            val target = Daily(
                id,
                viewType,
                action,
                actions,
                tooltip,
                refresh,
                userKey,
                analyticsName,
                trackImpression,
                metricsPropertiesRaw,
                title,
                body,
                backgroundImageUrl,
                facecoins,
                button,
                styles,
            )
            // position is read last because write emits it after styles. It is assigned on the
            // finished object because the constructor has no parameter for it.
            target.position = parcel.readInt()
            return target
        }

        /**
         * Every write here must stay in the same order and use the same type as the matching read
         * in create. Adding, removing or reordering a field on one side only would misread all
         * later fields.
         */
        override fun Daily.write(parcel: Parcel, flags: Int) {
            parcel.writeString(this.id)
            parcel.writeInt(this.viewType)
            parcel.writeParcelable(this.action, flags)
            parcel.writeParcelableItemList(this.actions, flags)
            parcel.writeParcelable(this.tooltip, flags)
            parcel.writeParcelable(this.refresh, flags)
            parcel.writeParcelable(this.userKey, flags)
            parcel.writeString(this.analyticsName)
            parcel.writeInt(if (this.trackImpression) 1 else 0)
            parcel.writeString(this.metricsPropertiesRaw)
            parcel.writeParcelable(this.title, flags)
            parcel.writeParcelable(this.body, flags)
            parcel.writeString(this.backgroundImageUrl)
            parcel.writeParcelable(this.facecoins, flags)
            parcel.writeParcelable(this.button, flags)
            parcel.writeParcelable(this.styles, flags)
            parcel.writeInt(this.position)
        }

        /**
         * A shared instance is created once per class load and reused as the default group
         * spacing.
         */
        val GROUP_SPACING_DEFAULT = Space("medium", "medium", "medium", "medium")

        const val OBJECT_NAME = "daily"
        internal const val INTERITEM_SPACING_DEFAULT = "small"

        // Equals OBJECT_NAME.hashCode()
        @JvmField
        val VIEW_TYPE = 95346201
    }
}
