/*
 * A Material button that switches its text, icon, end compound drawable, stroke width and pulse
 * animation between a default and a checked look, all driven by ButtonConfig pieces. Each setter
 * stores its piece and applies it right away for the current checked state; while the button is
 * checkable, a checked-change listener reapplies all five on every toggle. Icons resolve on the
 * view's own main-dispatcher scope, from a drawable resource first and otherwise from a URL
 * fetched through Glide on the IO dispatcher. The resolved icons are cached in fields, so toggling
 * needs no reload. Detaching cancels pending loads, and attaching starts them again.
 */
package com.calrirex.configurableui.buttons

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.android.material.button.MaterialButton
import com.calrirex.configurableui.R
import com.calrirex.configurableui.glide.svg.asPictureDrawable
import com.calrirex.configurations.views.setIconDrawables
import timber.log.Timber
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.core.view.doOnPreDraw
import com.calrirex.configurableui.parseColor
import com.calrirex.configurations.PrayTheme
import com.calrirex.configurations.getBorderSize
import com.calrirex.configurations.px
import com.calrirex.network.features.templates.Pulse
import kotlin.math.roundToInt

class PrayMaterialButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialButtonStyle
) :
    MaterialButton(context, attrs, defStyleAttr),
    CoroutineScope {
    /**
     * Resolved drawables. A checked slot falls back to the default one when no tapped icon
     * resolves, so the update methods can swap icons without null-checking a separate checked
     * case.
     */
    private var checkedIcon: Drawable? = null
    private var defaultIcon: Drawable? = null
    private var checkedAccessoryIcon: Drawable? = null
    private var defaultAccessoryIcon: Drawable? = null

    /**
     * Stored so that toggles and re-attachment can reapply the configuration without the caller
     * setting it again.
     */
    private var configText: ButtonConfig.Text? = null
    private var icons: ButtonConfig.Icons? = null
    private var accessoryIcons: ButtonConfig.Icons? = null
    private var pulses: ButtonConfig.Pulses? = null
    private var borders: ButtonConfig.Borders? = null
    /**
     * Tracks only the main-icon load, so a newer setIcons call cancels the previous one. Accessory
     * loads are not tracked.
     */
    private var iconsJob: Job? = null

    /**
     * SupervisorJob keeps one failed child from cancelling the scope. Only its children are
     * cancelled on detach, so the job stays active for later launches.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isCheckable) {
            addOnCheckedChangeListener(checkedChangeListener)
        }
        // Loads cancelled by the last detach are restarted here from the stored configuration.
        loadAccessoryIcons(accessoryIcons)
        loadIcons(icons)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isCheckable) {
            removeOnCheckedChangeListener(checkedChangeListener)
        }
        coroutineContext.cancelChildren()
    }

    override fun setCheckable(checkable: Boolean) {
        super.setCheckable(checkable)
        if (checkable) {
            addOnCheckedChangeListener(checkedChangeListener)
        } else {
            removeOnCheckedChangeListener(checkedChangeListener)
        }
    }

    override fun setChecked(checked: Boolean) {
        // always update button state, even while the button is disabled
        val enabled = isEnabled
        isEnabled = true
        super.setChecked(checked)
        // Restores the caller's enabled flag, so the only lasting change is the checked state.
        isEnabled = enabled
    }

    fun setText(configText: ButtonConfig.Text?) {
        this.configText = configText
        updateText(isChecked)
    }

    fun setIcons(icons: ButtonConfig.Icons?) {
        this.icons = icons
        loadIcons(icons)
    }

    fun setAccessoryIcons(accessoryIcons: ButtonConfig.Icons?) {
        this.accessoryIcons = accessoryIcons
        loadAccessoryIcons(accessoryIcons)
    }

    fun setPulses(pulses: ButtonConfig.Pulses?) {
        this.pulses = pulses
        updatePulses(isChecked)
    }

    fun setBorders(borders: ButtonConfig.Borders?) {
        this.borders = borders
        updateBorder(isChecked)
    }

    /**
     * Receives the new checked state and refreshes every configurable aspect, so any aspect whose
     * configuration is null stays as it is.
     */
    private val checkedChangeListener: OnCheckedChangeListener = OnCheckedChangeListener { _, isChecked ->
        updateText(isChecked)
        updateIcon(isChecked)
        updateAccessoryIcon(isChecked)
        updateBorder(isChecked)
        updatePulses(isChecked)
    }

    /**
     * A null configText leaves the text alone. When checked with no tappedText, the current text
     * is kept; when unchecked, defaultText is always written.
     */
    private fun updateText(isChecked: Boolean) {
        configText?.let { configText ->
            text = if (isChecked) {
                configText.tappedText ?: text
            } else {
                configText.defaultText
            }
        }
    }

    /**
     * Stops a running GIF before replacing it, so the outgoing animation does not keep running,
     * then starts the incoming one if it is a GIF.
     */
    private fun updateIcon(isChecked: Boolean) {
        (icon as? GifDrawable)?.stop()
        icon = if (isChecked) {
            checkedIcon
        } else {
            defaultIcon
        }
        (icon as? GifDrawable)?.start()
    }

    private fun updateAccessoryIcon(isChecked: Boolean) {
        val compoundDrawables = compoundDrawablesRelative
        // Index 2 of the relative compound drawables is the end slot; the edited array is written
        // back through setIconDrawables.
        val accessoryDrawable: Drawable? = compoundDrawables[2]
        (accessoryDrawable as? GifDrawable)?.stop()
        compoundDrawables[2] = if (isChecked) {
            checkedAccessoryIcon
        } else {
            defaultAccessoryIcon
        }
        setIconDrawables(compoundDrawables)
        (compoundDrawables[2] as? GifDrawable)?.start()
    }

    private fun updatePulses(isChecked: Boolean) {
        pulses?.let { pulses ->
            val pulseList = if (isChecked) pulses.tappedPulses ?: pulses.defaultPulses else pulses.defaultPulses
            applyPulses(pulseList)
        }
    }

    private fun updateBorder(isChecked: Boolean) {
        borders?.let { borders ->
            strokeColor = borders.borderColorStateList
            strokeWidth = if (isChecked) {
                borders.checkedStrokeWidth
            } else {
                borders.defaultStrokeWidth
            }
        }
    }

    private fun loadIcons(icons: ButtonConfig.Icons?) {
        iconsJob?.cancel()
        // The default icon loads first, then the tapped one, and the icon is applied once both
        // have finished.
        iconsJob = launch {
            defaultIcon = loadIcon(icons?.defaultIcon)
            checkedIcon = loadIcon(icons?.tappedIcon) ?: defaultIcon
            updateIcon(isChecked)
        }
    }

    private fun loadAccessoryIcons(accessoryIcons: ButtonConfig.Icons?) {
        launch {
            // Compound drawables draw only within their bounds, so each loaded accessory icon is
            // sized to an iconSize square.
            defaultAccessoryIcon = loadIcon(accessoryIcons?.defaultIcon)?.apply { setBounds(0, 0, iconSize, iconSize) }
            val checkedAccessoryIconDrawable = loadIcon(accessoryIcons?.tappedIcon)
            checkedAccessoryIconDrawable?.let {
                it.setBounds(0, 0, iconSize, iconSize)
                checkedAccessoryIcon = checkedAccessoryIconDrawable
            } ?: run {
                checkedAccessoryIcon = defaultAccessoryIcon
            }
            updateAccessoryIcon(isChecked)
        }
    }

    /**
     * A resource id takes precedence. If that resource cannot be resolved, the URL is tried, and
     * with neither the result is null.
     */
    private suspend fun loadIcon(icon: ButtonConfig.Icons.Icon?): Drawable? {
        icon?.resourceId?.let {
            AppCompatResources.getDrawable(context, it)?.let { drawable ->
                return drawable
            }
        }
        icon?.url?.let {
            return loadIcon(it)
        }
        return null
    }

    private suspend fun loadIcon(url: String): Drawable? {
        // Glide's submit().get() blocks, so it runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            try {
                // The match ignores case, so "Icon.GIF" takes the GIF path, but "icon.gif?v=1"
                // does not end in ".gif" and goes to the generic loader.
                if (url.lowercase(Locale.ROOT).endsWith(".gif")) {
                    Glide.with(context)
                        .asGif()
                        .load(url)
                        .override(iconSize)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .submit()
                        .get()
                } else if (url.lowercase(Locale.ROOT).endsWith(".svg")) {
                    Glide.with(context)
                        .asPictureDrawable()
                        .load(url)
                        .override(iconSize)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .submit()
                        .get()
                } else {
                    // Any other extension uses Glide's default drawable decoding at the same
                    // square target size.
                    Glide.with(context)
                        .load(url)
                        .override(iconSize)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .submit()
                        .get()
                }
            } catch (t: Throwable) {
                // Failures are logged and turned into null, so callers fall back to the default
                // icon or to no icon.
                Timber.w(t, "Unable to load button icon: url = $url")
                null
            }
        }
    }
}

internal fun PrayMaterialButton.applyPulses(pulses: List<Pulse>?) {
    // A null list does nothing. Because each startAnimation replaces the button's current
    // animation, the last pulse in the list is the one left running.
    pulses?.forEach {
        applyPulse(this, it)
    }
}

/**
 * Works only when the parent is a View; otherwise nothing happens.
 */
private fun applyPulse(button: PrayMaterialButton, pulse: Pulse) {
    (button.parent as? View)
        ?.let {
            // Start from scale 1.0 to pulse up to pulse.scaleY
            val scaleXFactor = pulse.scaleX ?: 1.1f
            val scaleYFactor = pulse.scaleY ?: 1.1f
            // The parent gets vertical padding equal to half of the height growth so the scaled
            // button is not clipped, and its horizontal padding is set to 0. If px scales
            // linearly, a height of 100 with scaleY 1.2 gives 10 on top and 10 on bottom.
            it.doOnPreDraw {
                // Add some top and bottom padding
                val heightRatioOverflow = if (scaleYFactor > 1f) {
                    ((scaleYFactor * button.height.px - button.height.px) / 2.px).roundToInt()
                } else {
                    // A scale of 1 or less does not grow the button, so no padding is needed.
                    0
                }
                it.setPaddingRelative(0, heightRatioOverflow, 0, heightRatioOverflow)
            }
            button.doOnPreDraw {
                // Scales from 1 up to the factors around the button's center and repeats forever,
                // restarting from 1 each cycle.
                ScaleAnimation(
                    1f, scaleXFactor, 1f, scaleYFactor,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                ).apply {
                    fillAfter = true
                    repeatCount = Animation.INFINITE
                    // The duration is given in seconds: the 0.6 default becomes 600 ms.
                    duration = ((pulse.duration ?: 0.6f) * 1000).toLong()
                    // Only the first configured color is used; when none can be parsed, the
                    // default 0 is passed.
                    setBackgroundColor(pulse.backgroundColors?.firstOrNull().parseColor(0))
                }.let(button::startAnimation)
            }
        }
}

/**
 * The width comes from the theme border size for the style token or the rounded explicit width,
 * and is 0 when neither resolves.
 */
internal val ButtonConfig.Borders.defaultStrokeWidth: Int
    get() = PrayTheme.getBorderSize(defaultBorder?.borderStyleToken, defaultBorder?.width?.roundToInt()) ?: 0

/**
 * Falls back to the default width when the tapped border yields no size.
 */
internal val ButtonConfig.Borders.checkedStrokeWidth: Int
    get() = PrayTheme.getBorderSize(tappedBorder?.borderStyleToken, tappedBorder?.width?.roundToInt()) ?: defaultStrokeWidth
