/*
 * Plays a single feed video on its own screen. Callers build the launch Intent through one of the
 * createIntent factories, and onCreate inflates the layout, then reads the Post extra and gives
 * the bound player that post's media URL. A bare URL is first wrapped into a new Post with only
 * its media set, so both entry points reach the activity in the same shape. The shared player
 * lifecycle observer is registered against this activity's lifecycle before the URL is handed to
 * the player.
 */
package com.nordetro.module.home.post.videoplayerforfeed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.calrirex.network.model.response.post.Media
import com.calrirex.network.model.response.post.Post
import com.nordetro.R
import com.nordetro.base.BaseDataBindingActivity
import com.nordetro.databinding.VideoPlayerFeedDataBinding
import com.nordetro.views.players.CommonPlayerLifeCycleObserver

class VideoPlayerForFeedActivity : BaseDataBindingActivity() {

    private lateinit var feedItem: Post
    private lateinit var binding: VideoPlayerFeedDataBinding

    override val screenName: String? = Companion.screenName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding()
        setupVideoPlayer(binding)
    }

    fun onCloseClicked(view: View) {
        finish()
    }

    // region Helper Methods
    private fun setupBinding(): VideoPlayerFeedDataBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_video_player_only)

    private fun setupVideoPlayer(binding: VideoPlayerFeedDataBinding) {
        // Both the extra and its media must be non-null; an Intent not built by createIntent
        // throws here or on the next media access.
        feedItem = intent.getParcelableExtra(ARG_MEDIA_FEED_ITEM)!!

        CommonPlayerLifeCycleObserver.getInstance().registerLifeCycleObserver(lifecycle)
        binding.myPlayer.initializeMediaUrl(feedItem.media!!.mediaUrl)
    }
    // endregion Helper Methods

    companion object {
        private const val screenName = "Video"
        private const val ARG_MEDIA_FEED_ITEM = "arg_media_feed_item"
        private const val ARG_MEDIA_CAPTION = "arg_media_caption"

        @JvmStatic
        fun createIntent(context: Context, mediaUrl: String, caption: String?): Intent =
            Intent(context, VideoPlayerForFeedActivity::class.java)
                .putExtra(ARG_MEDIA_FEED_ITEM, createNewFeedItem(mediaUrl))
                .putExtra(ARG_MEDIA_CAPTION, caption)

        @JvmStatic
        fun createIntent(context: Context, feedItem: Post): Intent =
            Intent(context, VideoPlayerForFeedActivity::class.java)
                .putExtra(ARG_MEDIA_FEED_ITEM, feedItem)

        /**
         * Builds a minimal Post so the URL-only entry point can use the same Post-based setup
         * path; every other Post field keeps the default from Post().
         */
        private fun createNewFeedItem(mediaUrl: String): Post {
            val feedItem = Post()
            val media = Media()
            media.mediaUrl = mediaUrl
            feedItem.media = media
            return feedItem
        }
    }
}
