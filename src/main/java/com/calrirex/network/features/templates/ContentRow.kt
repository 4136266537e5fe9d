/*
 * Models a server-driven content row that is decoded from JSON by Moshi-generated adapters and
 * passed between Android components as a Parcel. The row carries the shared template fields plus
 * three nested wrappers, each holding a default, playing and completed variant of its image,
 * button or child rows. Parceling is hand-wired through the companion Parceler: writeToParcel
 * delegates to write and CREATOR delegates to create. create must read every field in exactly the
 * order write emits them, with position last because it is not a constructor parameter.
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
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ContentRow(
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
    @Json(name = "content_id") val contentId: String? = null,
    @Json(name = "duration") val durationSeconds: Int = 0,
    @Json(name = "entity_image") val entityImage: StateEntityImages? = null,
    val button: StateButtons? = null,
    val rows: StateRows? = null,
    val background: Background? = null,
    val border: Border? = null
) : TemplateItem, ObjectNameParsable, Parcelable {

    /**
     * Declared outside the primary constructor, so data class equals, hashCode, toString and copy
     * ignore it. It is carried across a Parcel only because write and create handle it explicitly.
     */
    override var position: Int = 0

    /**
     * When playing or completed is omitted from a constructor call, it takes the value of default.
     * An explicit null stays null.
     */
    @JsonClass(generateAdapter = true)
    data class StateEntityImages(
        val default: EntityImage? = null,
        val playing: EntityImage? = default,
        val completed: EntityImage? = default
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Each slot is written as a presence flag, 0 for null or 1 followed by the image's own
         * payload, in the order default, playing, completed. For example, building this with only
         * default set fills all three slots with the same image, so that image is written three
         * times as 1 plus payload.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (default == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                default.writeToParcel(parcel, flags)
            }
            if (playing == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                playing.writeToParcel(parcel, flags)
            }
            if (completed == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                completed.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<StateEntityImages> {
                override fun createFromParcel(parcel: Parcel): StateEntityImages {
                    // Kotlin evaluates arguments left to right, so the flag-then-payload reads
                    // line up with the slot order used by writeToParcel. All three arguments are
                    // passed explicitly, so the constructor defaults never apply here and a null
                    // playing slot stays null after the round trip.
                    return StateEntityImages(
                        if (parcel.readInt() == 0)
                            null
                        else
                            EntityImage.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0)
                            null
                        else
                            EntityImage.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0)
                            null
                        else
                            EntityImage.CREATOR.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<StateEntityImages?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class StateButtons(
        val default: Button? = null,
        val playing: Button? = default,
        val completed: Button? = default
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * This uses the same flag-then-payload layout as StateEntityImages.writeToParcel, with
         * each Button writing itself directly.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (default == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                default.writeToParcel(parcel, flags)
            }
            if (playing == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                playing.writeToParcel(parcel, flags)
            }
            if (completed == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                completed.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<StateButtons> {
                override fun createFromParcel(parcel: Parcel): StateButtons {
                    // parcelableCreator looks up Button's CREATOR. Each slot reads a flag first
                    // and reads a Button only when that flag is nonzero, in the same order as
                    // writeToParcel.
                    return StateButtons(
                        if (parcel.readInt() == 0)
                            null
                        else
                            parcelableCreator<Button>().createFromParcel(parcel),
                        if (parcel.readInt() == 0)
                            null
                        else
                            parcelableCreator<Button>().createFromParcel(parcel),
                        if (parcel.readInt() == 0)
                            null
                        else
                            parcelableCreator<Button>().createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<StateButtons?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class StateRows(
        val default: List<TemplateItem>? = null,
        val playing: List<TemplateItem>? = default,
        val completed: List<TemplateItem>? = default
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Each list is written as a presence flag, then its size, then each item through
         * writeParcelable, which records the item's class so mixed TemplateItem types can be
         * restored. For example, a default list of two items followed by null playing and
         * completed lists produces 1, 2, item, item, 0, 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (default == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(default.size)
                default.forEach { parcel.writeParcelable(it, flags) }
            }
            if (playing == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(playing.size)
                playing.forEach { parcel.writeParcelable(it, flags) }
            }
            if (completed == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(completed.size)
                completed.forEach { parcel.writeParcelable(it, flags) }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<StateRows> {
                // Each slot reads a flag and, when the flag is nonzero, reads a size and then that
                // many items, resolving their classes with this class's loader. readParcelable
                // returns a nullable value, so the result is cast to a non-null list type.
                override fun createFromParcel(parcel: Parcel): StateRows {
                    return StateRows(
                        if (parcel.readInt() == 0)
                            null
                        else {
                            val size = parcel.readInt()
                            List(size) {
                                parcel.readParcelable<TemplateItem>(
                                    StateRows::class.java.classLoader
                                )
                            } as List<TemplateItem>
                        },
                        if (parcel.readInt() == 0)
                            null
                        else {
                            val size = parcel.readInt()
                            List(size) {
                                parcel.readParcelable<TemplateItem>(
                                    StateRows::class.java.classLoader
                                )
                            } as List<TemplateItem>
                        },
                        if (parcel.readInt() == 0)
                            null
                        else {
                            val size = parcel.readInt()
                            List(size) {
                                parcel.readParcelable<TemplateItem>(
                                    StateRows::class.java.classLoader
                                )
                            } as List<TemplateItem>
                        },
                    )
                }

                override fun newArray(size: Int): Array<StateRows?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The class is not annotated for parcelize code generation. This Parceler therefore holds the
     * only read and write logic, and the CREATOR and writeToParcel below call into it.
     */
    companion object : Parceler<ContentRow> {
        const val OBJECT_NAME = "content_row"
        const val VIEW_TYPE = -388810476

        const val INTERITEM_SPACING_DEFAULT = "none"
        val GROUP_SPACING_DEFAULT = Space(
            top = "none",
            right = "none",
            bottom = "none",
            left = "none"
        )

        /**
         * The field order here must mirror write exactly, and any field added to one must be added
         * to the other at the same position. The id is read with a non-null assertion, which holds
         * only for parcels produced by write, since id is a non-null String.
         */
        override fun create(parcel: Parcel): ContentRow {
            return ContentRow(
                parcel.readString()!!, // id
                parcel.readInt(), // viewType
                parcel.readParcelable(Action::class.java.classLoader), // action
                parcel.readParcelableItemList(Action::class.java.classLoader), // actions
                parcel.readParcelable(Tooltip::class.java.classLoader), // tooltip
                parcel.readParcelable(Refresh::class.java.classLoader), // refresh
                parcel.readParcelable(UserKey::class.java.classLoader), // userKey
                parcel.readString(), // analyticsName
                parcel.readInt() != 0, // trackImpression
                parcel.readString(), // metricsPropertiesRaw
                parcel.readString(), // contentId
                parcel.readInt(), // durationSeconds
                parcel.readParcelable(StateEntityImages::class.java.classLoader), // entityImage
                parcel.readParcelable(StateButtons::class.java.classLoader), // button
                parcel.readParcelable(StateRows::class.java.classLoader), // rows
                parcel.readParcelable(Background::class.java.classLoader), // background
                parcel.readParcelable(Border::class.java.classLoader), // border
            ).apply {
                // position is not a constructor argument, so it is read last and assigned after
                // construction, matching the final writeInt in write.
                position = parcel.readInt() // position
            }
        }

        /**
         * with(parcel) makes each bare call go to the Parcel, while the property names resolve to
         * the receiving ContentRow.
         */
        override fun ContentRow.write(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(id)
            writeInt(viewType)
            writeParcelable(action, flags)
            writeParcelableItemList(actions, flags)
            writeParcelable(tooltip, flags)
            writeParcelable(refresh, flags)
            writeParcelable(userKey, flags)
            writeString(analyticsName)
            writeInt(if (trackImpression) 1 else 0)
            writeString(metricsPropertiesRaw)
            writeString(contentId)
            writeInt(durationSeconds)
            writeParcelable(entityImage, flags)
            writeParcelable(button, flags)
            writeParcelable(rows, flags)
            writeParcelable(background, flags)
            writeParcelable(border, flags)
            writeInt(position)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ContentRow> {
            override fun createFromParcel(parcel: Parcel) = create(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ContentRow>(size)
        }
    }

    override fun describeContents() = 0
    /**
     * with(Companion) brings the ContentRow.write extension into scope so the instance can
     * serialize itself through the shared Parceler logic.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(Companion) { write(parcel, flags) }

}
