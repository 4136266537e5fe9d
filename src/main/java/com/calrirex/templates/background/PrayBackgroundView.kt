/*
 * A frame layout that shows a data-bound background with a video player, and drives that player
 * from the lifecycle of its view tree's owner. On attach to a window it registers itself as an
 * observer of that owner's lifecycle, and on detach it unregisters. From API N up, the player view
 * is resumed and paused in onStart and onStop; below N, in onResume and onPause. All four
 * lifecycle callbacks return early while the hosting fragment is hidden. On resume, playback
 * starts only if autoplay is set or the player was playing when pause() last recorded its state.
 */
package com.calrirex.templates.background

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.calrirex.network.features.templates.Background
import com.calrirex.network.features.templates.Border
import com.calrirex.templates.databinding.BackgroundBinding

class PrayBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DefaultLifecycleObserver {
    private val binding = BackgroundBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set to true in onResume and false in onPause. play() does nothing while it is false, so
     * calls made before the first resume are ignored.
     */
    private var isAtLeastResumed = false
    /**
     * A snapshot taken by pause(). It lets the next resume restart playback that was running even
     * when autoplay is off.
     */
    private var wasPlaying = false

    private var autoplay: Boolean = false

    val playerView: PlayerView
        get() = binding.videoView

    private val player: Player?
        get() = binding.videoView.player

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The observer is registered here because the view tree owner can only be found once the
        // view is attached. If no owner is found, no lifecycle callbacks ever arrive.
        findViewTreeLifecycleOwner()?.run(::onAttachedToLifecycleOwner)
    }

    override fun onStart(owner: LifecycleOwner) {
        if (hostFragmentIsHidden) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            playerView.onResume()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (hostFragmentIsHidden) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            playerView.onResume()
        }
        isAtLeastResumed = true
        play(autoplay = autoplay)
    }

    override fun onPause(owner: LifecycleOwner) {
        if (hostFragmentIsHidden) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            playerView.onPause()
        }
        isAtLeastResumed = false
        pause()
    }

    override fun onStop(owner: LifecycleOwner) {
        if (hostFragmentIsHidden) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            playerView.onPause()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        findViewTreeLifecycleOwner()?.run(::onDetachedFromLifecycleOwner)
    }

    // A view that is not hosted by a fragment counts as not hidden.
    private val hostFragmentIsHidden: Boolean
        get() {
            val fragment: Fragment? = try {
                // findFragment throws IllegalStateException when the view has no associated
                // fragment, and that case maps to null.
                FragmentManager.findFragment<Fragment>(this as View)
            } catch (e: IllegalStateException) {
                null
            }
            return fragment?.isHidden ?: false
        }

    fun setBackground(
        background: Background?,
        border: Border?,
        autoplay: Boolean,
        hasRoundedCorners: Boolean
    ) {
        // Only stored here. It takes effect at the next onResume and does not start playback by
        // itself.
        this.autoplay = autoplay
        binding.setModel(background)
        binding.setBorder(border)
        binding.setHasRoundedCorners(hasRoundedCorners)

    }

    fun play(autoplay: Boolean = false) {
        if (!isAtLeastResumed) return
        if (wasPlaying || autoplay) {
            player?.play()
        }
    }

    fun pause() {
        // The playing state must be read before pausing, because pausing first would always record
        // false. A missing player records false.
        wasPlaying = player?.isPlaying ?: false
        player?.pause()
    }

    private fun onAttachedToLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner
            .lifecycle
            .addObserver(this)
    }

    private fun onDetachedFromLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner
            .lifecycle
            .removeObserver(this)
    }
}
