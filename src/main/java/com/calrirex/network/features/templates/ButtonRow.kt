/*
 * Describes a row of buttons as a template item that Moshi builds from JSON and that is passed
 * through a Parcel by hand. Snake_case JSON keys map to four properties, and the rest match by
 * name. The companion object is the Parcelize parceler: `write` emits each constructor property
 * and then `position`, and `create` reads them back in that same order.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import com.calrirex.network.R
import com.calrirex.network.common.data.readParcelableItemList
import com.calrirex.network.common.data.writeParcelableItemList
import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ButtonRow(
  override val id: String = "",
  override val viewType: Int = VIEW_TYPE,
  override val action: Action? = null,
  override val actions: List<Action>? = null,
  override val tooltip: Tooltip? = null,
  override val refresh: Refresh? = null,
  @Json(name = "user_key") override val userKey: UserKey? = null,
  @Json(name = "analytics_name") override val analyticsName: String? = null,
  @Json(name = "track_impression")
  override val trackImpression: Boolean = false,
  @Json(name = "metrics_properties")
  override val metricsPropertiesRaw: String? = null,
  val buttons: List<Button>? = null,
  val dividerSize: Int = R.dimen.space_none,
) : TemplateItem, ObjectNameParsable {
  // Written and restored by the companion parceler after the constructor fields.
  @IgnoredOnParcel
  override var position: Int = 0

  /**
   * Because the companion implements Parceler, Parcelize uses `create` and `write` here instead of
   * generating its own code, so any new constructor property must be added to both in the same
   * slot.
   */
  companion object : Parceler<ButtonRow> {
    const val OBJECT_NAME = "button_row"

    @JvmField
    val VIEW_TYPE: Int = 358885197

    val GROUP_SPACING_DEFAULT: Space = Space("medium", "medium", "medium", "medium")

    const val INTERITEM_SPACING_DEFAULT = "small"

    /**
     * Each read must line up in type and order with the write below. The `!!` on `id` holds
     * because `write` always writes the non-null `id` string there.
     */
    override fun create(parcel: Parcel) = ButtonRow(
      parcel.readString()!!,
      parcel.readInt(),
      parcel.readParcelable(Action::class.java.classLoader),
      parcel.readParcelableItemList(Action::class.java.classLoader),
      parcel.readParcelable(Tooltip::class.java.classLoader),
      parcel.readParcelable(Refresh::class.java.classLoader),
      parcel.readParcelable(UserKey::class.java.classLoader),
      parcel.readString(),
      parcel.readInt() != 0,
      parcel.readString(),
      parcel.readParcelableItemList(Button::class.java.classLoader),
      parcel.readInt(),
    ).also { item -> item.position = parcel.readInt() }

    override fun ButtonRow.write(parcel: Parcel, flags: Int) {
      parcel.writeString(id)
      parcel.writeInt(viewType)
      parcel.writeParcelable(action, flags)
      parcel.writeParcelableItemList(actions, flags)
      parcel.writeParcelable(tooltip, flags)
      parcel.writeParcelable(refresh, flags)
      parcel.writeParcelable(userKey, flags)
      parcel.writeString(analyticsName)
      // The boolean travels as an int, and `create` treats any non-zero value as true.
      parcel.writeInt(if (trackImpression) 1 else 0)
      parcel.writeString(metricsPropertiesRaw)
      parcel.writeParcelableItemList(buttons, flags)
      parcel.writeInt(dividerSize)
      // Written last so `create` can set it in `also` after the constructor, which does not take
      // `position`.
      parcel.writeInt(position)
    }
  }
}
