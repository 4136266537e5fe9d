/*
 * Hosts audio playback as a horizontal pager of content items. The pager is built around whatever
 * item the content view model reports. Each successful update adds that item and its previous and
 * next neighbours to the adapter list, then jumps the pager to it. When the user settles on a
 * different page, the page-change callback starts playback of that page's item. The callback is
 * registered only between onStart and onStop.
 */
package com.nordetro.features.media.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calrirex.network.features.content.ContentItem
import com.nordetro.R
import com.nordetro.common.data.Resource
import com.nordetro.common.ui.FragmentViewBindingDelegate
import com.nordetro.common.ui.getCurrentView
import com.nordetro.databinding.AudioPlayerFragmentBinding
import com.nordetro.features.media.data.contentType
import com.nordetro.features.media.ui.adapters.AudioContentAdapter
import com.nordetro.features.media.ui.views.MediaPlayerControlsView
import com.nordetro.features.shared.PrayStringProcessor
import kotlin.math.abs
import timber.log.Timber

class AudioPlayerFragment : MediaPlayerFragment(R.layout.audio_player_fragment) {

    override val screenName = "Audio Player"

    override val mediaControlsView: MediaPlayerControlsView
        get() = binding.controlsView

    private val binding by FragmentViewBindingDelegate(this) { view ->
        initViewBinding(AudioPlayerFragmentBinding.bind(view))
    }

    private val contentAdapter by lazy { AudioContentAdapter() }
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        // Starting at NO_POSITION makes the first settled page always count as a change.
        var currentPosition = RecyclerView.NO_POSITION

        override fun onPageScrollStateChanged(state: Int) {
            // Reacts only after scrolling has settled on a page other than the last one handled,
            // so a drag that returns to the same page plays nothing.
            if (state == ViewPager2.SCROLL_STATE_IDLE && currentPosition != binding.viewPager.currentItem) {
                Timber.d("onPageChanged(): previous = %d; current = %d", currentPosition, binding.viewPager.currentItem)
                currentPosition = binding.viewPager.currentItem

                val currentView = binding.viewPager.getCurrentView()
                // The page transformer fades pages by offset, so the settled page is forced back
                // to full opacity.
                currentView?.alpha = 1f

                val newContent = contentAdapter.currentList.getOrNull(currentPosition)
                // Skips restarting playback when the settled page already holds the playing
                // content, for example after onNewContent jumps to the item the view model just
                // reported.
                if (currentContent == newContent) return

                newContent?.let {
                    playFromMediaId(it.id, it.contentType)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToContentUpdates()
    }

    override fun onStart() {
        super.onStart()
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onStop() {
        super.onStop()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view) {
            binding.minimizeButton -> requireActivity().onBackPressed()
        }
    }

    override fun setUpViews() {
        super.setUpViews()
        binding.viewPager.apply {
            offscreenPageLimit = 1
            isUserInputEnabled = swipingEnabled
            adapter = contentAdapter
            // A page half way off screen (position 0.5) is drawn at alpha 0.5, and a page fully
            // off screen (position 1 or -1) is transparent.
            setPageTransformer { page, position ->
                page.alpha = 1f - abs(position)
            }
        }
    }

    private fun initViewBinding(binding: AudioPlayerFragmentBinding) = binding.apply {
        lifecycleOwner = viewLifecycleOwner
        eventHandler = this@AudioPlayerFragment
        actionHandler = this@AudioPlayerFragment.actionHandler
        stringProcessor = PrayStringProcessor.getInstance(requireContext())
        contentViewModel = this@AudioPlayerFragment.contentViewModel
        isMinimisable = this@AudioPlayerFragment.isMinimisable
        launchedFromOnboarding = this@AudioPlayerFragment.launchedFromOnboarding
    }

    private fun onNewContent(content: ContentItem) {
        // Items already in the list are kept, so the pager accumulates content across updates; the
        // new item is appended only if an equal item is not already present.
        val items = contentAdapter.currentList.toMutableList()
        if (!items.contains(content)) items.add(content)
        var contentPosition = items.indexOf(content)
        // Inserting the previous item in front shifts the current content one position forward
        content.previous?.takeIf { !items.contains(it) }?.let {
            // Example: with items [A, B] and content C whose previous is P and next is N, C goes
            // to index 2. P is inserted there, giving [A, B, P, C], and contentPosition becomes 3.
            // N is then appended, giving [A, B, P, C, N].
            items.add(contentPosition++, it)
        }
        content.next?.takeIf { !items.contains(it) }?.let {
            items.add(it)
        }
        Timber.d("onNewContent(): contentPosition = %d; items = %d", contentPosition, items.size)
        binding.viewPager.isUserInputEnabled = swipingEnabled
        // The jump runs in submitList's commit callback, after the new list is applied, so
        // contentPosition exists in the pager; isAdded skips it if the fragment was removed
        // meanwhile.
        contentAdapter.submitList(items) {
            if (isAdded) {
                binding.viewPager.setCurrentItem(contentPosition, false)
                // Invoking the callback by hand runs the same play-or-skip logic for this
                // non-animated jump.
                pageChangeCallback.onPageScrollStateChanged(ViewPager2.SCROLL_STATE_IDLE)
            }
        }
    }

    private fun subscribeToContentUpdates() {
        contentViewModel.currentContent.observe(viewLifecycleOwner) { resource ->
            if (resource is Resource.Success) {
                onNewContent(resource.data)
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(
            contentId: String,
            playWhenReady: Boolean,
            resumePlayback: Boolean,
            launchedFromOnboarding: Boolean,
            isMinimisable: Boolean
        ) = AudioPlayerFragment().apply {
            // The arguments are stored in the fragment's Bundle, which the framework restores when
            // it re-creates the fragment.
            arguments = bundleOf(
                ARG_CONTENT_ID to contentId,
                ARG_PLAY_WHEN_READY to playWhenReady,
                ARG_RESUME_PLAYBACK to resumePlayback,
                ARG_LAUNCHED_FROM_ONBOARDING to launchedFromOnboarding,
                ARG_IS_MINIMISABLE to isMinimisable
            )
        }
    }
}
