/*
 * Runs a full-screen media player. It reads a content id and playback options from the launching
 * Intent, asks ContentViewModel to load that content, and when the result is a success it shows a
 * video or audio player fragment; an error closes the screen. The extras getters read whatever
 * intent is current, so onNewIntent must call setIntent before reloading. The resume flag is
 * dropped after each display so later loads do not resume again, and shared menu-item state is
 * cleared on destroy.
 */
package com.nordetro.features.media.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import com.calrirex.media.data.MediaType
import com.calrirex.media.data.VideoOrientation
import com.calrirex.network.features.content.ContentItem
import com.nordetro.R
import com.nordetro.common.data.Resource
import com.nordetro.databinding.MediaPlayerActivityBinding
import com.nordetro.features.authentication.SessionStorage
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.features.media.data.contentType
import com.nordetro.features.media.data.mediaTypeCompat
import com.nordetro.features.media.providers.ContentMenuItemStateLocalDataSource
import com.nordetro.features.media.repositories.ContentRepositoryDefault
import com.nordetro.features.media.ui.fragments.AudioPlayerFragment
import com.nordetro.features.media.ui.fragments.MediaPlayerFragment
import com.nordetro.features.media.ui.fragments.VideoPlayerFragment
import com.nordetro.features.media.viewmodels.ContentViewModel
import java.io.Serializable
import timber.log.Timber

open class MediaPlayerActivity : MediaPlaybackAwareActivity() {

    /**
     * Sets the activity as lifecycle owner when the binding is a data binding, so LiveData-bound
     * views follow this screen's lifecycle.
     */
    protected val binding by lazy(LazyThreadSafetyMode.NONE) {
        MediaPlayerActivityBinding.inflate(layoutInflater).apply {
            (this as? ViewDataBinding)?.lifecycleOwner = this@MediaPlayerActivity
        }
    }

    /**
     * The factory runs only when the ViewModel is first created, so the repository gets the
     * ContentItem parcel from that first intent, or null if the id-only overload was used.
     */
    private val contentViewModel by viewModels<ContentViewModel>(factoryProducer = {
        ContentViewModel.Factory(ContentRepositoryDefault(this, initialContent))
    })

    override var screenName: String? = null

    /**
     * Throws if the extra is missing; both createIntent overloads always set it.
     */
    private val initialContentId: String
        get() = intent.getStringExtra(EXTRA_CONTENT_ID)!!
    private val initialContent: ContentItem?
        get() = intent.getParcelableExtra(EXTRA_CONTENT)
    private val initialMediaType: MediaType
        get() = MediaType.values()[intent.getIntExtra(EXTRA_MEDIA_TYPE, 0)]

    private val playWhenReady: Boolean
        get() = intent.getBooleanExtra(EXTRA_PLAY_WHEN_READY, true)

    /**
     * Reads false after the first fragment display, because resetInitialPlaybackParams removes the
     * extra.
     */
    private val resumePlayback: Boolean
        get() = intent.getBooleanExtra(EXTRA_RESUME_PLAYBACK, false)
    private val isMinimisable: Boolean
        get() = intent.getBooleanExtra(EXTRA_IS_MINIMISABLE, true)

    private val launchedFromOnboarding: Boolean
        get() = intent.getBooleanExtra(EXTRA_LAUNCHED_FROM_ONBOARDING, false)

    /**
     * Null until the view model has produced a Resource carrying data.
     */
    private val currentContent: ContentItem?
        get() = contentViewModel.currentContent.value?.data

    private val currentContentId: String?
        get() = currentContent?.id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // If the ViewModel kept loaded content across a recreation such as a rotation, that id is
        // reloaded; otherwise the intent's id is used.
        val contentId = if (currentContentId.isNullOrEmpty()) {
            initialContentId
        } else {
            currentContentId!!
        }

        loadContent(contentId)
        subscribeToContentUpdates()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Needed because the extras getters read the activity's intent; without it they would
        // still see the old extras. FLAG_ACTIVITY_REORDER_TO_FRONT is what lets an existing
        // instance receive the new intent here.
        setIntent(intent)
        loadContent(initialContentId)
    }

    override fun onResume() {
        super.onResume()
        // The slide animations are skipped for screens opened from onboarding.
        if (!launchedFromOnboarding) {
            overridePendingTransition(R.anim.slide_in_up, R.anim.stay)
        }
    }

    override fun onPause() {
        super.onPause()
        // Checking isFinishing limits the slide-down to a real exit, not to a pause for another
        // screen.
        if (!launchedFromOnboarding && isFinishing) {
            overridePendingTransition(R.anim.stay, R.anim.slide_out_down)
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // When this is the only activity in the task and first launch is done, the home screen is
        // started first, so going back does not leave the app.
        if (isTaskRoot && SessionStorage
                .getInstance(this)
                .firstLaunchCompleted
        ) {
            startActivity(HomeActivity.createIntent(this))
        }

        super.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION_ERROR")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Notify fragments about onActivityResult
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        // Cleared before super, while the activity still exists.
        clearLocalData()
        super.onDestroy()
    }

    private fun loadContent(contentId: String) {
        Timber.d("loadContent(): contentId = $contentId")
        contentViewModel.loadContent(contentId)
    }

    private fun showMediaPlayerFragment(content: ContentItem) {
        binding.loadingView.visibility = View.GONE

        Timber.d("showMediaPlayerFragment(): contentId = %s; mediaType = %s", content.id, content.mediaTypeCompat)
        // The tag is the media type, so there is at most one player per type. Loading another item
        // of the same type reuses that player through playFromMediaId, while a different type
        // replaces it.
        val fragmentTag = content.mediaTypeCompat.toString()
        if (supportFragmentManager.findFragmentByTag(fragmentTag) != null) {
            Timber.d("showMediaPlayerFragment(): FRAGMENT ALREADY EXISTS")
            playFromMediaId(
                mediaId = content.id,
                contentType = content.contentType,
                playWhenReady = playWhenReady,
                resumePlayback = resumePlayback
            )
        } else {
            Timber.d("showMediaPlayerFragment(): CREATING NEW FRAGMENT...")

            // Only VIDEO gets the video player, fixed to landscape; every other media type falls
            // back to the audio player.
            val fragment: MediaPlayerFragment = when (content.mediaTypeCompat) {
                MediaType.VIDEO -> {
                    VideoPlayerFragment.newInstance(
                        content.id,
                        playWhenReady,
                        resumePlayback,
                        launchedFromOnboarding,
                        isMinimisable,
                        VideoOrientation.LANDSCAPE
                    )
                }

                else -> {
                    AudioPlayerFragment.newInstance(
                        content.id,
                        playWhenReady,
                        resumePlayback,
                        launchedFromOnboarding,
                        isMinimisable
                    )
                }
            }

            supportFragmentManager.beginTransaction().apply {
                replace(R.id.container, fragment, fragmentTag)
                // Commits synchronously, so the next content emission finds this fragment by its
                // tag.
                commitNow()
            }
        }

        // Runs on both branches, so resume applies only to the first item shown from this intent.
        resetInitialPlaybackParams()
    }

    private fun clearLocalData() {
        ContentMenuItemStateLocalDataSource.clear()
    }

    private fun subscribeToContentUpdates() {
        // Loading and other states are ignored; the observer runs only while the activity is at
        // least started.
        contentViewModel.currentContent.observe(this) { resource ->
            when (resource) {
                is Resource.Success -> showMediaPlayerFragment(resource.data)
                is Resource.Error -> finish()
                else -> {}
            }
        }
    }

    private fun resetInitialPlaybackParams() {
        intent.removeExtra(EXTRA_RESUME_PLAYBACK)
    }

    companion object {
        /**
         * The media type is stored as its ordinal, boxed as Serializable so that a null type can
         * still be put.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            contentId: String,
            mediaType: MediaType? = null,
            playWhenReady: Boolean = true,
            resumePlayback: Boolean = false,
            isMinimisable: Boolean = true
        ) = Intent(context, MediaPlayerActivity::class.java).putExtra(EXTRA_CONTENT_ID, contentId)
            .putExtra(EXTRA_MEDIA_TYPE, mediaType?.ordinal as Serializable?)
            .putExtra(EXTRA_PLAY_WHEN_READY, playWhenReady)
            .putExtra(EXTRA_RESUME_PLAYBACK, resumePlayback)
            .putExtra(EXTRA_IS_MINIMISABLE, isMinimisable)
            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

        /**
         * Also stores the whole ContentItem, which the view model factory passes to the repository
         * as initial content.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            content: ContentItem,
            playWhenReady: Boolean = true,
            resumePlayback: Boolean = false,
            isMinimisable: Boolean = true
        ) = Intent(context, MediaPlayerActivity::class.java).putExtra(EXTRA_CONTENT_ID, content.id)
            .putExtra(EXTRA_CONTENT, content)
            .putExtra(EXTRA_MEDIA_TYPE, content.mediaTypeCompat.ordinal)
            .putExtra(EXTRA_PLAY_WHEN_READY, playWhenReady)
            .putExtra(EXTRA_RESUME_PLAYBACK, resumePlayback)
            .putExtra(EXTRA_IS_MINIMISABLE, isMinimisable)
            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

        private const val EXTRA_PLAY_WHEN_READY = "com.calrirex.media.extra.PLAY_WHEN_READY"

        @JvmStatic
        protected val EXTRA_MEDIA_TYPE = "com.calrirex.media.extra.MEDIA_TYPE"
        private const val EXTRA_RESUME_PLAYBACK = "com.calrirex.media.extra.RESUME_PLAYBACK"
        private const val EXTRA_IS_MINIMISABLE = "com.calrirex.media.extra.IS_MINIMISABLE"
        /**
         * Neither createIntent overload sets this extra, so it reads false unless a caller adds
         * it.
         */
        @JvmStatic
        protected val EXTRA_LAUNCHED_FROM_ONBOARDING = "com.calrirex.media.extra.LAUNCHED_FROM_ONBOARDING"
        @JvmStatic
        protected val EXTRA_CONTENT = "com.calrirex.media.extra.CONTENT"
        @JvmStatic
        protected val EXTRA_CONTENT_ID = "com.calrirex.media.extra.CONTENT_ID"
    }
}
