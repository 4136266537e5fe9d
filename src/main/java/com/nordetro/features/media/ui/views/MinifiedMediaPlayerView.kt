/*
 * Shows a compact player for the current media item, with title, subtitle, artwork or video, a
 * progress bar and play/pause and close buttons, and stays GONE until playback is prepared and
 * hide() has not been called. Attaching to a window registers the view on its view-tree lifecycle
 * and binds MediaPlaybackService; the connection hands over a PlayerView, which is added to the
 * container only while resumed. Between onResume and onPause, six observers on the shared
 * MediaPlaybackViewModel push state into the views. Detaching undoes the lifecycle registration,
 * the subscriptions and the binding, in that order; none of this happens while onboarding is in
 * progress.
 */
package com.nordetro.features.media.ui.views

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView

import com.calrirex.configurableui.addToParent
import com.calrirex.configurableui.load
import com.calrirex.media.data.ContentType
import com.calrirex.media.data.MediaType
import com.calrirex.media.data.PlaybackProgress
import com.calrirex.media.data.PlaybackState
import com.calrirex.media.data.stateName
import com.nordetro.R
import com.nordetro.base.BaseApplication
import com.nordetro.common.db.AppDatabase
import com.nordetro.common.livedata.SingleEvent
import com.nordetro.common.ui.layoutInflater
import com.nordetro.databinding.MinifiedMediaPlayerViewBinding
import com.nordetro.deeplinks.DeepLinkIntentBuilder
import com.nordetro.deeplinks.createPageDeeplink
import com.nordetro.features.analytics.ui.setAnalyticsAwareOnClickListener
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.dailies.ui.activities.DailyActivity
import com.nordetro.features.media.MediaPlaybackAware
import com.nordetro.features.media.clients.MediaPlaybackClient
import com.nordetro.features.media.data.MediaControlsState
import com.nordetro.features.media.data.MediaSessionState
import com.nordetro.features.media.data.contentType
import com.nordetro.features.media.data.mediaTypeCompat
import com.nordetro.features.media.services.MediaPlaybackService
import com.nordetro.features.media.ui.MediaPlaybackAwareActivityTracker
import com.nordetro.features.media.ui.activities.MediaPlayerActivity
import com.nordetro.features.media.viewmodels.MediaPlaybackViewModel
import com.nordetro.features.onboarding.repositories.OnboardingRepositoryDefault

import java.util.concurrent.TimeUnit

import timber.log.Timber

class MinifiedMediaPlayerView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0,
		defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DefaultLifecycleObserver, MediaPlaybackAware {

	/**
	 * Lazy because the view-tree owner is only found once the view is in a hierarchy; checkNotNull
	 * throws if first use comes before that. ViewModelProvider returns the instance already stored
	 * for this class, so views under the same owner share one view model.
	 */
	private val mediaPlaybackViewModel by lazy {
		val viewModelStoreOwner = checkNotNull(findViewTreeViewModelStoreOwner())
		val viewModelFactory: ViewModelProvider.Factory = MediaPlaybackViewModel.Factory(client, SessionManager.getInstance(context), AppDatabase.getInstance(context).mediaPlaybackStateDao)
		ViewModelProvider(viewModelStoreOwner, viewModelFactory).get(MediaPlaybackViewModel::class.java)
	}

	private val binding: MinifiedMediaPlayerViewBinding

	/**
	 * These getters fall back when the LiveData has no value yet: no item, not prepared, seeking
	 * enabled and no ad.
	 */
	private val nowPlaying: MediaItem?
		get() = mediaPlaybackViewModel.nowPlaying.value

	private val isPrepared: Boolean
		get() = mediaPlaybackViewModel.playbackState.value?.isPrepared ?: false

	private val seekingEnabled: Boolean
		get() = mediaPlaybackViewModel.mediaControlsState.value?.seekingEnabled ?: true

	private val isPlayingAd: Boolean
		get() = mediaPlaybackViewModel.isPlayingAd.value ?: false

	/**
	 * Read on every access, both when attaching and when detaching.
	 */
	private val isOnboardingInProgress: Boolean
		get() = OnboardingRepositoryDefault.getInstance(context).isInProgress()

	override val client: MediaPlaybackClient by lazy {
		MediaPlaybackClient.getInstance(context)
	}

	private var playerView: PlayerView? = null

	/**
	 * True only between onResume and onPause; it gates attaching the PlayerView and tells detach
	 * whether it must run onPause itself.
	 */
	private var isAtLeastResumed = false

	/**
	 * Set by hide() and checked on every playback state, so a hidden view stays GONE even after
	 * playback becomes prepared.
	 */
	private var isHidden = false

	/**
	 * Set only once the connection delivers a PlayerBinder.
	 */
	private var mediaPlaybackServiceBound = false

	/**
	 * Set as soon as bindService is called, so a bind still waiting for its connection is unbound
	 * too.
	 */
	private var mediaPlaybackServiceBindRequested = false

	private val playbackStateObserver = Observer<PlaybackState> {
		Timber.d("updatePlaybackState(): state = ${it.stateName}")
		// For example, prepared and not hidden gives VISIBLE; hidden or not prepared gives GONE.
		visibility = if (isHidden || !it.isPrepared) {
			GONE
		} else {
			VISIBLE
		}
		updatePlayPauseButton(playbackState = it)
	}

	private val mediaControlsStateObserver = Observer<MediaControlsState> {
		// Each of the two control observers reads the other LiveData's current value, so the
		// progress bar shows only while seeking is enabled and no ad is playing, whichever value
		// changed.
		updateMediaControls(mediaControlsState = it, isPlayingAd = isPlayingAd)
	}

	private val playbackProgressObserver = Observer<PlaybackProgress> {
		updateProgress(playbackPositionMs = it.playbackPositionMs, mediaDurationMs = it.mediaDurationMs)
	}

	private val nowPlayingObserver = Observer<MediaItem> {
		updateNowPlaying(mediaItem = it)
	}

	private val adPlayingObserver = Observer<Boolean> {
		updateMediaControls(seekingEnabled = seekingEnabled, isPlayingAd = it)
	}

	private val mediaSessionStateObserver = Observer<SingleEvent<MediaSessionState>> {
		// Content that is null takes the else branch and does nothing.
		when (val sessionState = it.getContentIfNotHandled()) {
			is MediaSessionState.PlaybackForbidden -> if (sessionState.showPaywall) showPaywall()
			is MediaSessionState.PlaybackPartiallyForbidden -> if (sessionState.showPaywall) showPaywall()
			else -> {}
		}
	}

	private val mediaPlaybackServiceConnection = object : ServiceConnection {

		override fun onServiceConnected(name: ComponentName, service: IBinder) {
			// A binder of another type is ignored and leaves the bound flag false.
			val playerBinder = service as? MediaPlaybackService.PlayerBinder ?: return
			Timber.d("onServiceConnected(): $name")
			mediaPlaybackServiceBound = true
			playerView = playerBinder.playerView
			// Does nothing before onResume; onResume attaches the view later.
			attachPlayerView()
		}

		override fun onServiceDisconnected(name: ComponentName) {
			Timber.d("onServiceDisconnected(): $name")
			// The bind request is kept, so a later unbind still unregisters the connection.
			mediaPlaybackServiceBound = false
			playerView = null
		}
	}

	init {
		// Starts GONE until a prepared playback state arrives.
		visibility = GONE
		binding = MinifiedMediaPlayerViewBinding.inflate(context.layoutInflater, this, true)
		binding.apply {
			titleView.isSelected = true
			playerContainer.setAnalyticsAwareOnClickListener(VIEW_NAME) { startSessionActivity()
			}
			playPauseButton.setAnalyticsAwareOnClickListener(VIEW_NAME) { togglePlayPause() }
			// Asks the tracked playback activity to finish before stopping playback.
			closeButton.setAnalyticsAwareOnClickListener(VIEW_NAME) {
				finishMediaPlaybackAwareActivity()
				stop()
			}
		}
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// During onboarding the view neither observes the lifecycle nor binds the service.
		if (isOnboardingInProgress) return
		findViewTreeLifecycleOwner()?.let { onAttachedToLifecycleOwner(lifecycleOwner = it) }
	}

	override fun onResume(owner: LifecycleOwner) {
		isAtLeastResumed = true
		attachPlayerView()
		subscribeToMediaPlaybackUpdates()
	}

	override fun onPause(owner: LifecycleOwner) {
		isAtLeastResumed = false
		unsubscribeFromMediaPlaybackUpdates()
	}

	/**
	 * Removes the service's PlayerView from this container when the owner is destroyed.
	 */
	override fun onDestroy(owner: LifecycleOwner) {
		binding.playerViewContainer.removeAllViews()
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		if (isOnboardingInProgress) return
		findViewTreeLifecycleOwner()?.let { onDetachedFromLifecycleOwner(lifecycleOwner = it) }
	}

	fun show() {
		if (!isHidden) return
		isHidden = false
		// If playback is not prepared the view stays GONE, and the next prepared playback state
		// makes it visible.
		visibility = if (isPrepared) VISIBLE else GONE
	}

	fun hide() {
		if (isHidden) return
		isHidden = true
		visibility = GONE
	}

	private fun onAttachedToLifecycleOwner(lifecycleOwner: LifecycleOwner) {
		lifecycleOwner.lifecycle.addObserver(this)
		bindToMediaPlaybackService()
	}

	private fun onDetachedFromLifecycleOwner(lifecycleOwner: LifecycleOwner) {
		lifecycleOwner.lifecycle.removeObserver(this)
		// Removing a lifecycle observer dispatches no events, so onPause is called here; without
		// it the forever-observers would keep updating a detached view.
		if (isAtLeastResumed) onPause(lifecycleOwner)
		unbindFromMediaPlaybackService()
	}

	private fun bindToMediaPlaybackService() {
		// Only a connected bind short-circuits here.
		if (mediaPlaybackServiceBound) return
		Timber.d("bindToMediaPlaybackService()")
		// Without an activity in the context chain nothing is bound and the request flag stays
		// false.
		context.findActivity()?.let { activity ->
			activity.bindService(
					Intent(activity, MediaPlaybackService::class.java).putExtra("com.calrirex.media.playback.extra.PLAYER_BINDER", true),
					mediaPlaybackServiceConnection,
					Context.BIND_AUTO_CREATE
			)
			mediaPlaybackServiceBindRequested = true
		}
	}

	private fun unbindFromMediaPlaybackService() {
		// A bind not yet connected is unbound too, or its connection stays registered.
		if (!mediaPlaybackServiceBindRequested) return
		Timber.d("unbindFromMediaPlaybackService()")
		// Unbinds through the same activity lookup used for binding.
		context.findActivity()?.unbindService(mediaPlaybackServiceConnection)
		mediaPlaybackServiceBindRequested = false
		mediaPlaybackServiceBound = false
		playerView = null
	}

	/**
	 * Walks up the context wrappers until an activity is found.
	 */
	private inline fun Context.findActivity(): Activity? {
		// For example, a ContextThemeWrapper around an activity is not itself an Activity, so the
		// loop moves to its baseContext and returns the activity; a chain ending in a context that
		// is not a ContextWrapper returns null.
		var currentContext = this
		while (currentContext is ContextWrapper) {
			if (currentContext is Activity) return currentContext
			currentContext = currentContext.baseContext
		}
		return null
	}

	private fun attachPlayerView() {
		if (!isAtLeastResumed) return
		// Does nothing until the service connection has delivered a PlayerView.
		playerView?.addToParent(parent = binding.playerViewContainer)
	}

	private fun showPaywall() {
		DeepLinkIntentBuilder.createFrom(this@MinifiedMediaPlayerView.context).withLink(createPageDeeplink("paywall")).start()
	}

	private fun startSessionActivity() {
		// Does nothing when no item is playing. DAILY content opens DailyActivity with the media
		// id as its daily id; any other type opens MediaPlayerActivity.
		nowPlaying?.let {
			val intent = when (it.contentType) {
				ContentType.DAILY -> DailyActivity.createIntent(
						context = context,
						dailyId = it.mediaId
				)
				else -> MediaPlayerActivity.createIntent(
						context = context,
						contentId = it.mediaId
				)
			}
			this@MinifiedMediaPlayerView.context.startActivity(intent)
		}
	}

	private fun finishMediaPlaybackAwareActivity() {
		// Posts the tracked activity's instance id to the application subject; with no tracked
		// activity nothing is posted.
		MediaPlaybackAwareActivityTracker.activityInstanceId?.let {
			BaseApplication.getInstance().activityNeedsToFinishSubject.onNext(it)
		}
	}

	private fun updatePlayPauseButton(playbackState: PlaybackState) {
		updatePlayPauseButtonVisibility(playbackState = playbackState)
		// Shows the pause icon while playing and the play icon otherwise.
		binding.playPauseButton.setIconResource(if (playbackState.isPlaying) {
			R.drawable.ic_pause
		} else {
			R.drawable.ic_play
		})
	}

	/**
	 * The play/pause button and loading view will visibly switch places
	 * according to playback state.
	 */
	private fun updatePlayPauseButtonVisibility(playbackState: PlaybackState) {
		// Any state other than STATE_READY shows the loading view; INVISIBLE keeps each view's
		// space, so the two swap in place.
		binding.loadingView.visibility = if (playbackState.playbackState == Player.STATE_READY) INVISIBLE else VISIBLE
		binding.playPauseButton.visibility = if (playbackState.playbackState == Player.STATE_READY) VISIBLE else INVISIBLE
	}

	private fun updateProgress(playbackPositionMs: Long, mediaDurationMs: Long) {
		binding.progressBar.apply {
			// Both values are truncated to whole seconds: a 125,900 ms duration gives max 125 and
			// a 61,500 ms position gives progress 61.
			max = TimeUnit.MILLISECONDS.toSeconds(mediaDurationMs).toInt()
			progress = TimeUnit.MILLISECONDS.toSeconds(playbackPositionMs).toInt()
		}
	}

	private fun updateMediaControls(mediaControlsState: MediaControlsState, isPlayingAd: Boolean) {
		binding.apply {
			// Only this overload also updates whether play/pause is enabled.
			playPauseButton.isEnabled = mediaControlsState.playPauseEnabled
			progressBar.visibility = if (mediaControlsState.seekingEnabled && !isPlayingAd) VISIBLE else GONE
		}
	}

	private fun updateMediaControls(seekingEnabled: Boolean, isPlayingAd: Boolean) {
		binding.apply {
			// Changes only the progress bar, leaving the play/pause enabled state as it was.
			progressBar.visibility = if (seekingEnabled && !isPlayingAd) VISIBLE else GONE
		}
	}

	private fun updateNowPlaying(mediaItem: MediaItem) {
		Timber.d("updateNowPlaying(): mediaId = ${mediaItem.mediaId}")
		binding.apply {
			titleView.text = mediaItem.mediaMetadata.title
			subtitleView.text = mediaItem.mediaMetadata.subtitle
			// Video shows the player container; any other type hides it and loads the artwork URI,
			// which may be null, into the album art view.
			when (mediaItem.mediaTypeCompat) {
				MediaType.VIDEO -> {
					albumArtImageView.visibility = GONE
					playerViewContainer.visibility = VISIBLE
				}
				else -> {
					playerViewContainer.visibility = GONE
					albumArtImageView.apply {
						visibility = VISIBLE
						load(url = mediaItem.mediaMetadata.artworkUri?.toString())
					}
				}
			}
		}
	}

	private fun subscribeToMediaPlaybackUpdates() {
		mediaPlaybackViewModel.apply {
			// observeForever does not follow a lifecycle, so every call here must be matched by
			// unsubscribeFromMediaPlaybackUpdates, which onPause and detach provide. LiveData with
			// a value delivers it at once, so the view catches up on resume.
			playbackState.observeForever(playbackStateObserver)
			mediaControlsState.observeForever(mediaControlsStateObserver)
			playbackProgress.observeForever(playbackProgressObserver)
			nowPlaying.observeForever(nowPlayingObserver)
			this.isPlayingAd.observeForever(adPlayingObserver)
			mediaSessionState.observeForever(mediaSessionStateObserver)
		}
	}

	private fun unsubscribeFromMediaPlaybackUpdates() {
		mediaPlaybackViewModel.apply {
			playbackState.removeObserver(playbackStateObserver)
			mediaControlsState.removeObserver(mediaControlsStateObserver)
			playbackProgress.removeObserver(playbackProgressObserver)
			nowPlaying.removeObserver(nowPlayingObserver)
			this.isPlayingAd.removeObserver(adPlayingObserver)
			mediaSessionState.removeObserver(mediaSessionStateObserver)
		}
	}

	companion object {
		/**
		 * Passed to every analytics-aware click listener in this view.
		 */
		private const val VIEW_NAME = "Mini Player"
	}
}
