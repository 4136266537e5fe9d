/*
 * Models a title item that is built from JSON and carries text, an optional icon, bold ranges and
 * a nested block of style settings. Moshi maps the snake_case JSON keys onto these properties
 * through the @Json names. Parcelling goes through a hand-written Parceler in the companion
 * instead of generated code, so that the mutable position, which is excluded from generated
 * parcelling, still survives a parcel round trip. Its create and write must handle the same fields
 * in the same order.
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

@Parcelize
@JsonClass(generateAdapter = true)
data class Title(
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
	val text: String? = null,
	@Json(name = "icon")
	val iconImageUrl: String? = null,
	@Json(name = "bold_ranges")
	val boldRanges: List<List<Int>>? = null,
	@Json(name = "icon_token")
	val iconToken: String? = null,
	val styles: Styles = Styles(),
) : TemplateItem, ObjectNameParsable {

	// Written and restored by the companion Parceler
	@IgnoredOnParcel
	override var position = 0

	/**
	 * Turns the percentage into a multiplier, so 150 becomes 1.5 and 80 becomes 0.8. When
	 * fontSizePercentage is null, the safe call keeps the result null rather than falling back to
	 * a default.
	 */
	val fontSizePercentageDecimal: Float?
		get() = styles.fontSizePercentage?.div(100)

	/**
	 * Style settings for a title, parcelled by generated Parcelize code. Each default here is used
	 * when its JSON key is absent, so a payload with no styles still gets white text, left
	 * alignment, regular weight and a font size of 20.
	 */
	@Parcelize
	@JsonClass(generateAdapter = true)
	data class Styles(
		val color: String = "FFFFFF",
		@Json(name = "background_colors")
		val backgroundColors: List<String>? = null,
		@Json(name = "background_border_radius")
		val backgroundBorderRadius: Int? = null,
		@Json(name = "text_align")
		val textAlign: String = TEXT_ALIGN_LEFT,
		@Json(name = "icon_align")
		val iconAlign: String = ICON_ALIGN_LEFT,
		@Json(name = "font_size")
		val fontSize: Float = FONT_SIZE_DEFAULT,
		@Json(name = "font_weight")
		val fontWeight: String = FONT_WEIGHT_REGULAR,
		@Json(name = "font_size_percentage")
		val fontSizePercentage: Float? = null,
		@Json(name = "max_lines")
		val maxLines: Int = Int.MAX_VALUE,
		val marquee: Marquee? = null,
		@Json(name = "color_token")
		val textColorToken: String? = null,
		@Json(name = "font_style_token")
		val fontStyleToken: String? = null,
		@Json(name = "background_color_tokens")
		val backgroundColorTokens: List<String>? = null,
		@Json(name = "corner_radius_token")
		val cornerRadiusToken: String? = null,
		@Json(name = "autoshrink")
		val autoSize: Boolean = false,
		@Json(name = "strikethrough")
		val strikeThrough: Boolean = false,
	) : Parcelable {

		// Only the first entry of backgroundColors is used. Both a null list and an empty list
		// give null.
		val backgroundColor
			get() = backgroundColors?.firstOrNull()

		// Uses the same first-entry rule as backgroundColor, applied to the token list.
		val backgroundColorToken
			get() = backgroundColorTokens?.firstOrNull()

		companion object {
			const val TEXT_ALIGN_LEFT = "left"
			const val TEXT_ALIGN_CENTER = "center"
			const val TEXT_ALIGN_RIGHT = "right"

			const val ICON_ALIGN_LEFT = "left"
			const val ICON_ALIGN_RIGHT = "right"

			const val FONT_WEIGHT_REGULAR = "regular"
			const val FONT_WEIGHT_BOLD = "bold"

			const val FONT_SIZE_DEFAULT = 20.0f
		}
	}

	/**
	 * Because Title names this object as its Parceler, create must read values in exactly the
	 * order write emits them. If a field is added to only one of the two, or at a different
	 * position, every value after it is read into the wrong field.
	 */
	companion object : Parceler<Title> {
		const val OBJECT_NAME = "title"
		const val VIEW_TYPE = 110371416
		const val INTERITEM_SPACING_DEFAULT = "small"
		val GROUP_SPACING_DEFAULT = Space(
			"medium",
			"small_to_medium",
			"medium",
			"none"
		)

		/**
		 * The !! on id and styles holds for parcels produced by write, since both properties are
		 * non-null and are always written.
		 */
		@Suppress("UNCHECKED_CAST")
		override fun create(parcel: Parcel): Title = Title(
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
			text = parcel.readString(),
			iconImageUrl = parcel.readString(),
			boldRanges = parcel.readBoldRanges(),
			iconToken = parcel.readString(),
			styles = parcel.readParcelable(Styles::class.java.classLoader)!!,
		).also { it.position = parcel.readInt() }

		override fun Title.write(parcel: Parcel, flags: Int) {
			parcel.writeString(id)
			parcel.writeInt(viewType)
			parcel.writeParcelable(action, flags)
			parcel.writeParcelableItemList(actions, flags)
			parcel.writeParcelable(tooltip, flags)
			parcel.writeParcelable(refresh, flags)
			parcel.writeParcelable(userKey, flags)
			parcel.writeString(analyticsName)
			// The Boolean is stored as 1 or 0, and create treats any nonzero int as true.
			parcel.writeInt(if (trackImpression) 1 else 0)
			parcel.writeString(metricsPropertiesRaw)
			parcel.writeString(text)
			parcel.writeString(iconImageUrl)
			parcel.writeBoldRanges(boldRanges)
			parcel.writeString(iconToken)
			parcel.writeParcelable(styles, flags)
			// Position is written last because create constructs the Title first and then reads
			// this int in its also block.
			parcel.writeInt(position)
		}
	}
}
