/*
 * Material toolbar that builds always-shown action buttons from button configs and can badge one
 * menu item with an unread count. A button icon comes from a local resource, drawn over a round
 * background when the toolbar is transparent. Without a resource, Glide fetches it from a URL on
 * an IO thread, inside a main-thread scope that ends on detach.
 */
package com.calrirex.configurableui.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.Menu
import android.view.MenuItem

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.android.material.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.calrirex.configurableui.buttons.ButtonConfig
import com.calrirex.configurableui.glide.svg.asPictureDrawable
import com.calrirex.configurations.px

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class PrayToolbar : MaterialToolbar {

	companion object {
		private val DEFAULT_ICON_SIZE: Int = 32.px
		private val ICON_WITH_BACKGROUND_INSET: Int = 6.px
	}

	/**
	 * SupervisorJob keeps one failed icon load from cancelling the others; the scope is cancelled
	 * in onDetachedFromWindow.
	 */
	private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

	val iconBackgroundDiameter: Int
		get() = resources.getDimensionPixelSize(com.calrirex.configurableui.R.dimen.button_small_height)

	private val badgeDrawable = createBadgeDrawable()

	/**
	 * Stays null until a badge is attached, which keeps the badge hidden whatever the count.
	 */
	private var badgeMenuItemId: Int? = null

	var isTransparent = false

	@JvmOverloads
	constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.toolbarStyle)
			: super(context, attrs, defStyle)

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		coroutineScope.cancel()
	}

	fun addButton(index: Int, config: ButtonConfig): MenuItem {
		// Ids come from the lowercased config id, so a repeated id, in any letter case, returns
		// the existing item instead of adding another.
		val itemId = config.id.toMenuItemId()

		var menuItem = menu.findItem(itemId)
		if (menuItem != null) {
			return menuItem
		}

		menuItem = menu.add(
			Menu.NONE,
			itemId,
			index,
			null
		)
		menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

		config.icons?.defaultIcon?.resourceId?.toInt()?.let { resId ->
			if (
				if (isTransparent) {
					menuItem.setIcon(createMenuIconWithBackground(resId))
				} else {
					menuItem.setIcon(resId)
				} != null) {
				return menuItem
			}
		}

		//without a local icon resource, load the icon from its url
		config.icons?.defaultIcon?.url?.let { url ->
			coroutineScope.launch {
				// The load runs on IO but resumes on the main dispatcher, so the icon is set on
				// the main thread; a failed load sets it to null.
				menuItem.icon = url.loadSvg(context)
			}
		}

		return menuItem
	}

	fun clearButtons() {
		menu.clear()
	}

	fun addUnreadMessageCountBadge(menuItemId: Int) {
		badgeMenuItemId = menuItemId
		BadgeUtils.attachBadgeDrawable(
			badgeDrawable,
			this,
			menuItemId
		)

		with (badgeDrawable) {
			// Shows the badge at once if a positive count was set before it was attached.
			isVisible = number > 0
		}
	}

	fun setUnreadMessageCount(unreadMessageCount: Int) {

		Timber.d("setUnreadMessageCount(): count = $unreadMessageCount; badgeMenuItemId = $badgeMenuItemId")

		with (badgeDrawable) {
			number = unreadMessageCount
			// Counts are stored even before attachment, but the badge shows only once attached and
			// above zero.
			isVisible = badgeMenuItemId != null && unreadMessageCount > 0
		}
	}

	/**
	 * Layers the icon over an oval of the small-button height, inset by ICON_WITH_BACKGROUND_INSET
	 * on every side.
	 */
	private fun createMenuIconWithBackground(icon: Int) : Drawable {

		val iconDrawable = OvalShape()
		val backgroundDrawable = ShapeDrawable(iconDrawable)
		backgroundDrawable.intrinsicWidth = iconBackgroundDiameter
		backgroundDrawable.intrinsicHeight = iconBackgroundDiameter

		with (backgroundDrawable.paint) {

			color = ContextCompat.getColor(
				context,
				com.calrirex.configurableui.R.color.pray_icon_button_secondary_background_color_selector)
		}

		val layered = LayerDrawable(arrayOf(backgroundDrawable, ContextCompat.getDrawable(context, icon)!!))

		with (layered) {
			setLayerInset(1, ICON_WITH_BACKGROUND_INSET, ICON_WITH_BACKGROUND_INSET, ICON_WITH_BACKGROUND_INSET, ICON_WITH_BACKGROUND_INSET)
		}

		return layered
	}

	private fun createBadgeDrawable(): BadgeDrawable {
		return BadgeDrawable.create(context).apply {
			isVisible = false
		}
	}

	/**
	 * A null id hashes to 0; "Home" and "home" give the same id.
	 */
	private fun String?.toMenuItemId() = this?.lowercase(Locale.ROOT).hashCode()

	private suspend fun String.loadSvg(
		context: Context,
		iconSize: Int = DEFAULT_ICON_SIZE
	): Drawable? = withContext(Dispatchers.IO) {
		return@withContext try {
			// SVG URLs are decoded into a picture drawable; other URLs use Glide's default
			// decoding. Both fit inside an iconSize square, and get() blocks this IO thread until
			// done.
			if (this@loadSvg.endsWith(".svg", true)) {
				Glide.with(context)
					.asPictureDrawable()
					.load(this@loadSvg)
			} else {
				Glide.with(context)
					.load(this@loadSvg)
			}
				.override(iconSize)
				.fitCenter()
				.submit()
				.get()

		} catch (e: Exception) {
			// Any load failure is logged and yields null rather than throwing.
			Timber.w(e, "Unable to load toolbar icon: url = ${this@loadSvg}")
			null
		}
	}
}
