/*
 * Describes a hero template item that is built from JSON through a generated Moshi adapter and can
 * be sent through Android Parcels with a hand-written Parceler. The Json annotations map
 * snake_case JSON keys to properties, and missing keys fall back to the constructor defaults. The
 * companion's write emits every field in a fixed sequence, and create reads them back in that same
 * sequence, finishing with position, so the two methods must be changed together.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.common.data.readParcelableItemList
import com.calrirex.network.common.data.writeParcelableItemList
import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Hero(
    override val id: String = "",
    override val viewType: Int = VIEW_TYPE,
    override val action: Action? = null,
    override val actions: List<Action>? = null,
    override val tooltip: Tooltip? = null,
    override val refresh: Refresh? = null,
    @Json(name = "user_key")
    override val userKey: UserKey? = null,
    @Json(name = "analytics_name")
    override val analyticsName: String? = null,
    @Json(name = "track_impression")
    override val trackImpression: Boolean = false,
    @Json(name = "metrics_properties")
    override val metricsPropertiesRaw: String? = null,
    val background: Background? = null,
    @Json(name = "bottom_templates")
    val bottomTemplates: List<TemplateItem>? = null,
    val styles: Styles? = null,
) : TemplateItem, ObjectNameParsable {

    /**
     * Declared in the body rather than the constructor, so the data class equals, hashCode, copy
     * and toString ignore it, and only the Parcel path carries it explicitly.
     */
    override var position = 0

    /**
     * aspectRatio is 1.0 when the aspect_ratio key is missing.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Styles(
        @Json(name = "aspect_ratio")
        val aspectRatio: Float = 1.0f,
    ) : Parcelable

    companion object : Parceler<Hero> {
        const val OBJECT_NAME = "hero"

        /**
         * Derived from the hash of the string hero, so the value is the same on every run, and
         * JvmField exposes it as a plain static field.
         */
        @JvmField
        val VIEW_TYPE = OBJECT_NAME.hashCode()

        const val INTERITEM_SPACING_DEFAULT = "none"
        val GROUP_SPACING_DEFAULT = Space(
            top = INTERITEM_SPACING_DEFAULT,
            bottom = INTERITEM_SPACING_DEFAULT,
            left = INTERITEM_SPACING_DEFAULT,
            right = INTERITEM_SPACING_DEFAULT,
        )

        /**
         * id is force-unwrapped, so a parcel holding a null id throws here instead of falling
         * back to the default.
         */
        override fun create(parcel: Parcel): Hero {
            // Each read here matches one write in write; reordering a field or adding it on only
            // one side shifts every later read.
            return Hero(
                id = parcel.readString()!!,
                viewType = parcel.readInt(),
                action = parcel.readParcelable(Action::class.java.classLoader),
                actions = parcel.readParcelableItemList(Action::class.java.classLoader),
                tooltip = parcel.readParcelable(Tooltip::class.java.classLoader),
                refresh = parcel.readParcelable(Refresh::class.java.classLoader),
                userKey = parcel.readParcelable(UserKey::class.java.classLoader),
                analyticsName = parcel.readString(),
                trackImpression = parcel.readInt() != 0,
                metricsPropertiesRaw = parcel.readString(),
                background = parcel.readParcelable(Background::class.java.classLoader),
                bottomTemplates = parcel.readParcelableItemList<TemplateItem>(TemplateItem::class.java.classLoader),
                styles = parcel.readParcelable(Styles::class.java.classLoader),
            ).apply {
                // Read last because write appends it after styles, and assigned after construction
                // because it has no constructor parameter.
                position = parcel.readInt()
            }
        }

        override fun Hero.write(parcel: Parcel, flags: Int) = parcel.run {
            writeString(id)
            writeInt(viewType)
            writeParcelable(action, flags)
            writeParcelableItemList(actions, flags)
            writeParcelable(tooltip, flags)
            writeParcelable(refresh, flags)
            writeParcelable(userKey, flags)
            writeString(analyticsName)
            // Stored as 1 or 0, and create turns any nonzero int back into true.
            writeInt(if (trackImpression) 1 else 0)
            writeString(metricsPropertiesRaw)
            writeParcelable(background, flags)
            writeParcelableItemList(bottomTemplates, flags)
            writeParcelable(styles, flags)
            writeInt(position)
        }
    }
}
