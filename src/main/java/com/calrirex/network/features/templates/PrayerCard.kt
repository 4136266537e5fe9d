/*
 * Models a prayer card feed item that Moshi builds from JSON, with snake_case keys mapped through
 * @Json, and that can be passed through Android Parcels. The card uses a hand-written Parceler in
 * its companion, which writes each field and the position in one fixed order and reads them back
 * in the same order. Its nested Alert and Header items, and Alert's Styles, use
 * Parcelize-generated code instead. Each item type has an OBJECT_NAME and a VIEW_TYPE constant,
 * and viewType defaults to VIEW_TYPE.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.calrirex.network.common.data.readParcelableItemList
import com.calrirex.network.common.data.writeParcelableItemList
import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * sections holds nested TemplateItem values, which are parceled as a list through the shared
 * item-list helper using the TemplateItem class loader.
 */
@Keep
@JsonClass(generateAdapter = true)
@Parcelize
data class PrayerCard(
  override val id: String = "",

  @ViewType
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

  @Json(name = "created_timestamp")
  val createdTimestamp: Long? = null,
  val sections: List<TemplateItem>? = null,
) : TemplateItem,
  ObjectNameParsable {

  /**
   * This property is declared in the class body, so the data class's equals, hashCode and copy
   * ignore it. Parcelize skips it, but the custom Parceler below still carries it by writing it
   * last.
   */
  @IgnoredOnParcel
  override var position: Int = 0

  /**
   * Making the companion the Parceler replaces the generated parcel code, so write and create must
   * stay in lockstep. A new field needs a write and a read at the same position in both.
   */
  companion object : Parceler<PrayerCard> {
    const val OBJECT_NAME = "prayer_card"
    /**
     * The hex literal is above Int.MAX_VALUE, so Kotlin types it as a Long. toInt keeps the low 32
     * bits, which gives a negative Int.
     */
    @ViewType const val VIEW_TYPE = 0xdae5e468.toInt()

    const val INTERITEM_SPACING_DEFAULT = "small"
    val GROUP_SPACING_DEFAULT = Space(
      "none",
      "small",
      "none",
      "small",
    )

    /**
     * Reads fields strictly in the order write emits them, because a mismatch would shift every
     * later value. id uses !! because write always stores a non-null String.
     */
    override fun create(parcel: Parcel): PrayerCard {
      return PrayerCard(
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
        // A missing timestamp is written as 0 and read back as 0
        createdTimestamp = parcel.readLong(),
        sections = parcel.readParcelableItemList(TemplateItem::class.java.classLoader),
      ).apply {
        // position is not a constructor parameter, so it is restored after construction. It is
        // read last because write emits it last.
        position = parcel.readInt()
      }
    }

    override fun PrayerCard.write(parcel: Parcel, flags: Int) {
      parcel.writeString(id)
      parcel.writeInt(viewType)
      parcel.writeParcelable(action, flags)
      parcel.writeParcelableItemList(actions, flags)
      parcel.writeParcelable(tooltip, flags)
      parcel.writeParcelable(refresh, flags)
      parcel.writeParcelable(userKey, flags)
      parcel.writeString(analyticsName)
      // The Boolean is stored as 1 or 0, and create treats any non-zero Int as true.
      parcel.writeInt(if (trackImpression) 1 else 0)
      parcel.writeString(metricsPropertiesRaw)
      // The elvis default is needed because writeLong takes a primitive long and has no null
      // marker.
      parcel.writeLong(createdTimestamp ?: 0L)
      parcel.writeParcelableItemList(sections, flags)
      // position goes last, matching the final read inside create's apply block.
      parcel.writeInt(position)
    }
  }

  @Keep
  @JsonClass(generateAdapter = true)
  @Parcelize
  data class Alert(
    override val id: String = "",

    @ViewType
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

    val text: String? = null,
    @Json(name = "left_icon") val leftIconUrl: String? = null,
    @Json(name = "right_icon") val rightIconUrl: String? = null,
    val styles: Styles = Styles(),
  ) : TemplateItem,
    ObjectNameParsable {

    @IgnoredOnParcel
    override var position: Int = 0

    companion object {
      const val OBJECT_NAME = "alert"
      /**
       * 0x589895C fits in an Int, so toInt leaves the value unchanged.
       */
      @ViewType const val VIEW_TYPE = 0x589895C.toInt()
    }

    /**
     * Every field is nullable and defaults to null, so any subset of style keys may be absent from
     * the JSON.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Styles(
      @Json(name = "background_colors")
      val backgroundColors: List<String>? = null,

      @Json(name = "background_color_tokens")
      val backgroundColorTokens: List<String>? = null,

      @Json(name = "color")
      val textColor: String? = null,

      @Json(name = "border_color")
      val borderColor: String? = null,

      @Json(name = "text_align")
      val textAlign: String? = null,
    ) : Parcelable {
      /**
       * These are the known values for textAlign. The field is a plain String, so parsing also
       * accepts any other value.
       */
      companion object {
        const val TEXT_ALIGN_CENTER = "center"
        const val TEXT_ALIGN_LEFT = "left"
        const val TEXT_ALIGN_RIGHT = "right"
      }
    }
  }

  /**
   * Like Alert, Header uses generated parceling, so position is not kept across a Parcel. Its four
   * content parts are optional and default to null.
   */
  @Keep
  @JsonClass(generateAdapter = true)
  @Parcelize
  data class Header(
    override val id: String = "",

    @ViewType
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

    @Json(name = "entity_image")
    val entityImage: EntityImage? = null,
    val title: Title? = null,
    val subtitle: Subtitle? = null,
    val button: Button? = null,
  ) : TemplateItem, ObjectNameParsable {

    @IgnoredOnParcel
    override var position: Int = 0

    companion object {
      const val OBJECT_NAME = "card_header"

      /**
       * This literal already fits in an Int and needs no conversion.
       */
      @ViewType const val VIEW_TYPE = 0x1758d29c
    }
  }
}
