/*
 * Wraps a Media3 MediaController connected to MediaPlaybackService and exposes its state as
 * LiveData for UI code to observe. The controller is built asynchronously on the main dispatcher
 * during construction. Until it arrives, transport calls such as play() do nothing and custom
 * commands are dropped. Requests go out either as direct Player calls or as custom session
 * commands that carry action strings and extras bundles. Custom commands from the session and
 * Player events come back through two inner listener classes, which post into the private
 * MutableLiveData fields. Speed, shuffle, mute, repeat and sleep timeout are read from
 * MediaStorage, not from the controller, and getInstance keeps one shared instance.
 */
package com.nordetro.features.media.clients

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import androidx.media3.session.SessionToken
import androidx.work.await
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.calrirex.analytics.data.toBundle
import com.calrirex.analytics.data.toMap
import com.calrirex.media.data.ContentType
import com.calrirex.media.data.PlaybackState
import com.calrirex.media.data.stateName
import com.nordetro.common.livedata.SingleEvent
import com.nordetro.features.media.data.MediaControlsState
import com.nordetro.features.media.data.MediaSessionState
import com.nordetro.features.media.data.contentType
import com.nordetro.features.media.data.nextMediaId
import com.nordetro.features.media.data.previousMediaId
import com.nordetro.features.media.services.MediaPlaybackService
import com.nordetro.features.media.storage.MediaStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.max

/**
 * The constructor is protected so tests and subclasses can pass another component or storage;
 * other callers use getInstance, which passes the application context.
 */
open class MediaPlaybackClient @VisibleForTesting protected constructor(
	private val context: Context,
	private val serviceComponent: ComponentName = ComponentName(context, MediaPlaybackService::class.java),
	mediaStorage: MediaStorage = MediaStorage.getInstance(context)
) {
	/**
	 * All launched work runs on the main thread, so the controller is built and used there.
	 * SupervisorJob keeps one failing child coroutine from cancelling the scope for later
	 * launches.
	 */
	private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

	private val isConnectedInternal = MutableLiveData(false)
	private val nowPlayingInternal = MutableLiveData(MediaItem.EMPTY)
	private val playbackStateInternal = MutableLiveData(PlaybackState.EMPTY)
	/**
	 * Session outcomes posted by onCustomCommand, each wrapped in a new SingleEvent.
	 */
	private val mediaSessionStateInternal = MutableLiveData<SingleEvent<MediaSessionState>>()
	private val mediaControlsStateInternal = MutableLiveData<MediaControlsState>()
	/**
	 * Has no initial value and stays null until a SLEEP_TIMEOUT_LEFT_MS event arrives.
	 */
	private val sleepTimeoutLeftMsInternal = MutableLiveData<Long>()
	private val isPlayingAdInternal = MutableLiveData(false)

	/**
	 * These are read-only views; only this class posts to the backing fields.
	 */
	val isConnected: LiveData<Boolean> = isConnectedInternal
	val nowPlaying: LiveData<MediaItem> = nowPlayingInternal
	val playbackState: LiveData<PlaybackState> = playbackStateInternal
	val mediaSessionState: LiveData<SingleEvent<MediaSessionState>> = mediaSessionStateInternal
	val mediaControlsState: LiveData<MediaControlsState> = mediaControlsStateInternal
	val sleepTimeoutLeftMs: LiveData<Long> = sleepTimeoutLeftMsInternal
	/**
	 * These five change only when MediaStorage's LiveData changes. The matching set* methods below
	 * only send a command and never post here.
	 */
	val sleepTimeoutMs: LiveData<Long> = mediaStorage.sleepTimeoutMsLiveData
	val playbackSpeed: LiveData<Float> = mediaStorage.playbackSpeedLiveData
	val repeatCurrentMedia: LiveData<Boolean> = mediaStorage.repeatCurrentMediaLiveData
	val shuffle: LiveData<Boolean> = mediaStorage.shuffleLiveData
	val mute: LiveData<Boolean> = mediaStorage.muteLiveData
	val isPlayingAd: LiveData<Boolean> = isPlayingAdInternal

	/**
	 * Derived from the last applied playbackState value rather than from the controller, so a
	 * postValue still queued is not yet reflected.
	 */
	val isPrepared: Boolean get() = playbackState.value?.isPrepared ?: false
	val isPlaying: Boolean get() = playbackState.value?.isPlaying ?: false
	val isMuted get() = mute.value ?: false

	/**
	 * Null until createMediaController completes, and null again between a disconnect and the
	 * reconnection, so every use is null-safe.
	 */
	@VisibleForTesting
	var mediaController: MediaController? = null

	val currentMediaItem get() = mediaController?.currentMediaItem
	val currentMediaId get() = currentMediaItem?.mediaId
	val previousMediaId get() = currentMediaItem?.previousMediaId
	val nextMediaId get() = currentMediaItem?.nextMediaId
	val currentContentType get() = currentMediaItem?.contentType
	/**
	 * Clamped at zero because the controller can report negative values; for example, an unknown
	 * duration is C.TIME_UNSET, and max(0, TIME_UNSET) gives 0. Zero also stands for no
	 * controller.
	 */
	val currentPlaybackPositionMs: Long get() = max(0, mediaController?.currentPosition ?: 0)
	val currentMediaDurationMs: Long get() = max(0, mediaController?.duration ?: 0)

	/**
	 * Created once and reused for every controller built, including rebuilds after a disconnect;
	 * both are declared above init, so they are set before init's launch reads them.
	 */
	@VisibleForTesting
	val mediaControllerListener: MediaController.Listener = MediaControllerListener()

	@VisibleForTesting
	val playerListener: Player.Listener = PlayerListener()

	/**
	 * The launch is dispatched, so the constructor returns before the controller exists. The
	 * player listener reports only later changes, so the controller's current item and state are
	 * copied in right away.
	 */
	init {
		coroutineScope.launch {
			mediaController = createMediaController().apply {
				updatePlaybackState(this)
				updateNowPlaying(this)
			}
			isConnectedInternal.postValue(mediaController?.isConnected == true)
		}
	}

	/**
	 * The service resolves and starts the media. ContentType travels as its ordinal, so both sides
	 * must share the enum's order, and requestData becomes a nested Bundle, or null.
	 */
	fun playFromMediaId(mediaId: String,
						contentType: ContentType,
						playWhenReady: Boolean = true,
						resumePlayback: Boolean = false,
						requestData: Map<String, Any?>? = null) {
		Timber.d("playFromMediaId(): mediaId = %s; contentType = %s; playWhenReady = %b; resumePlayback = %b; requestData = %s",
			mediaId, contentType, playWhenReady, resumePlayback, requestData)

		sendCustomCommand(
			action = "com.calrirex.media.playback.command.PLAY_FROM_MEDIA_ID",
			extras = bundleOf(
				"com.calrirex.media.playback.extra.MEDIA_ID" to mediaId,
				"com.calrirex.media.playback.extra.CONTENT_TYPE" to contentType.ordinal,
				"com.calrirex.media.playback.extra.PLAY_WHEN_READY" to playWhenReady,
				"com.calrirex.media.playback.extra.RESUME_PLAYBACK" to resumePlayback,
				"com.calrirex.media.playback.extra.REQUEST_DATA" to requestData?.toBundle()
			)
		)
	}

	/**
	 * Sends the whole item including its local configuration, which the plain bundle form leaves
	 * out.
	 */
	fun playMedia(mediaItem: MediaItem,
				  playWhenReady: Boolean = true,
				  resumePlayback: Boolean = false) {
		Timber.d("playMedia(): mediaId = %s; playWhenReady = %b; resumePlayback = %b", mediaItem.mediaId, playWhenReady, resumePlayback)
		sendCustomCommand(
			action = "com.calrirex.media.playback.command.PLAY_MEDIA",
			extras = bundleOf(
				"com.calrirex.media.playback.extra.MEDIA_ITEM" to mediaItem.toBundleIncludeLocalConfiguration(),
				"com.calrirex.media.playback.extra.PLAY_WHEN_READY" to playWhenReady,
				"com.calrirex.media.playback.extra.RESUME_PLAYBACK" to resumePlayback
			)
		)
	}

	/**
	 * The service picks the neighbour; previousMediaId and nextMediaId above only read it from the
	 * current item.
	 */
	fun playPreviousMedia() {
		sendCustomCommand(
			action = "com.calrirex.media.playback.command.PLAY_PREVIOUS_MEDIA"
		)
	}

	fun playNextMedia() {
		sendCustomCommand(
			action = "com.calrirex.media.playback.command.PLAY_NEXT_MEDIA"
		)
	}

	/**
	 * Direct Player calls; they do nothing while mediaController is null.
	 */
	fun play() {
		mediaController?.play()
	}

	fun pause() {
		mediaController?.pause()
	}

	/**
	 * pause clears playWhenReady so a later prepare does not start playback on its own; stop then
	 * moves the player to idle.
	 */
	fun stop() {
		mediaController?.pause()
		mediaController?.stop()
	}

	/**
	 * Clears the exposed state at once instead of waiting for player events; events raised by stop
	 * may still post state afterwards.
	 */
	fun forceStop() {
		resetPlayback()
		stop()
	}

	/**
	 * Step sizes are the seek increments of the player behind the session.
	 */
	fun rewind() {
		mediaController?.seekBack()
	}

	fun fastForward() {
		mediaController?.seekForward()
	}

	fun seekTo(playbackPositionMs: Long) {
		Timber.d("seekTo(): playbackPosition = $playbackPositionMs ms")
		mediaController?.seekTo(playbackPositionMs)
	}

	/**
	 * The remaining time reaches this client only through SLEEP_TIMEOUT_LEFT_MS events handled in
	 * onCustomCommand.
	 */
	fun setSleepTimer(timeoutMs: Long) {
		sendCustomCommand(
			action = "com.calrirex.media.playback.command.SET_SLEEP_TIMER",
			extras = bundleOf("com.calrirex.media.playback.extra.SLEEP_TIMEOUT_MS" to timeoutMs)
		)
	}

	fun cancelSleepTimer() {
		sendCustomCommand(
			action = "com.calrirex.media.playback.command.CANCEL_SLEEP_TIMER"
		)
	}

	/**
	 * MediaControlsState goes into the Bundle as a Parcelable, matching how
	 * MEDIA_CONTROLS_STATE_CHANGED reads it back.
	 */
	fun setMediaControlsState(mediaControlsState: MediaControlsState) {
		sendCustomCommand(
			action = "com.calrirex.media.playback.command.SET_MEDIA_CONTROLS_STATE",
			extras = bundleOf("com.calrirex.media.playback.extra.MEDIA_CONTROLS_STATE" to mediaControlsState)
		)
	}

	fun setPlaybackSpeed(speed: Float) {
		sendCustomCommand(
			action = "com.calrirex.media.playback.command.SET_PLAYBACK_SPEED",
			extras = bundleOf("com.calrirex.media.playback.extra.PLAYBACK_SPEED" to speed)
		)
	}

	fun setRepeatCurrentMedia(enabled: Boolean) {
		sendCustomCommand(
			action = "com.calrirex.media.playback.command.SET_REPEAT_CURRENT_MEDIA",
			extras = bundleOf("com.calrirex.media.playback.extra.ENABLE_REPEAT_CURRENT_MEDIA" to enabled)
		)
	}

	fun setShuffle(enabled: Boolean) {
		sendCustomCommand(
			action = "com.calrirex.media.playback.command.SET_SHUFFLE",
			extras = bundleOf("com.calrirex.media.playback.extra.ENABLE_SHUFFLE" to enabled)
		)
	}

	fun setMute(enabled: Boolean) {
		sendCustomCommand(
			action = "com.calrirex.media.playback.command.SET_MUTE",
			extras = bundleOf("com.calrirex.media.playback.extra.ENABLE_MUTE" to enabled)
		)
	}

	/**
	 * Returns at once because the work is launched. A command sent before the controller connects,
	 * or while it reconnects, is dropped without calling resultCallback. The same extras are
	 * passed as the command's custom extras and as args, and the callback runs on the main thread
	 * only when a result arrives.
	 */
	fun sendCustomCommand(action: String,
						  extras: Bundle = bundleOf(),
						  resultCallback: (resultCode: Int, extras: Bundle) -> Unit = { _, _ -> }) {
		Timber.d("sendCustomCommand(): action = $action")
		Timber.v("sendCustomCommand(): extras = ${extras.toMap()}")

		coroutineScope.launch {
			// A local copy, so a disconnect that clears the field while this call is suspended
			// does not affect this call.
			val mediaController = mediaController ?: return@launch
			val futureResult = mediaController.sendCustomCommand(SessionCommand(action, extras), extras) ?: return@launch

			// await suspends without blocking the main thread; a failed future throws here and
			// ends this launch.
			futureResult.await()?.let {
				Timber.v("sendCustomCommand(): resultCode = %d; extras = %s", it.resultCode, it.extras.toMap())
				resultCallback(it.resultCode, it.extras)
			}
		}
	}

	/**
	 * Open so tests can return their own controller. Awaiting buildAsync suspends until the
	 * session service named by serviceComponent accepts the connection, and a failure throws into
	 * the calling coroutine. The controller listener is set at build time so disconnects and
	 * custom commands are caught from the start; the player listener is added once the controller
	 * exists.
	 */
	@VisibleForTesting
	open suspend fun createMediaController(): MediaController {
		Timber.d("createMediaController(): serviceComponent = $serviceComponent")

		val token = SessionToken(context, serviceComponent)
		val mediaControllerFuture = MediaController.Builder(context, token)
			.setListener(mediaControllerListener)
			.buildAsync()
			.await()

		Timber.d("createMediaController(): connected = ${mediaControllerFuture.isConnected} token = ${mediaControllerFuture.connectedToken}")

		mediaControllerFuture.addListener(playerListener)
		return mediaControllerFuture
	}

	/**
	 * Posts only when the state differs from the applied value; a post still queued is not seen by
	 * this comparison. With no current item, mediaId becomes "".
	 */
	private fun updatePlaybackState(player: Player) {
		val playbackState = PlaybackState(
			mediaId = player.currentMediaItem?.mediaId ?: "",
			playbackState = player.playbackState,
			playWhenReady = player.playWhenReady
		)

		if (playbackState != playbackStateInternal.value) {
			Timber.d("updatePlaybackState(): mediaId = %s; state = %s; playWhenReady = %b",
				playbackState.mediaId,
				playbackState.stateName,
				playbackState.playWhenReady)

			playbackStateInternal.postValue(playbackState)
		}
	}

	/**
	 * Falls back to MediaItem.EMPTY when nothing is loaded; MediaItem equality decides whether to
	 * post.
	 */
	private fun updateNowPlaying(player: Player) {
		val nowPlaying = player.currentMediaItem ?: MediaItem.EMPTY

		if (nowPlaying != nowPlayingInternal.value) {
			Timber.d("updateNowPlaying(): mediaId = ${nowPlaying.mediaId}")
			nowPlayingInternal.postValue(nowPlaying)
		}
	}

	/**
	 * Leaves isConnected alone; callers post that separately.
	 */
	private fun resetPlayback() {
		playbackStateInternal.postValue(PlaybackState.EMPTY)
		nowPlayingInternal.postValue(MediaItem.EMPTY)
	}

	private inner class MediaControllerListener : MediaController.Listener {
		override fun onDisconnected(controller: MediaController) {
			Timber.d("onDisconnected(): token = ${controller.connectedToken}")
			// On disconnect, the exposed state is reset, the controller released, and a new
			// controller is built to replace it.
			resetPlayback()
			isConnectedInternal.postValue(false)
			// Identity check: only the controller held in the field is replaced, and a stale
			// controller is released without starting another connection.
			val isCurrent = mediaController === controller
			if (isCurrent) {
				mediaController = null
			}
			controller.release()
			if (isCurrent) {
				coroutineScope.launch {
					mediaController = createMediaController().apply {
						updatePlaybackState(this)
						updateNowPlaying(this)
					}
					isConnectedInternal.postValue(mediaController?.isConnected == true)
				}
			}
		}

		/**
		 * Each known action posts to one LiveData and replies RESULT_SUCCESS, even when an
		 * expected extra is missing; unknown actions get RESULT_ERROR_NOT_SUPPORTED. Values are
		 * read from command.customExtras, not args.
		 */
		override fun onCustomCommand(controller: MediaController,
									 command: SessionCommand,
									 args: Bundle): ListenableFuture<SessionResult> {
			Timber.d("onCustomCommand(): command = ${command.customAction}")
			Timber.v("onCustomCommand(): extras = ${command.customExtras.toMap()}")

			val result = when (command.customAction) {
				"com.calrirex.media.playback.event.PLAYBACK_PARTIALLY_FORBIDDEN" -> {
					// showPaywall defaults to true when the extra is absent; the same default
					// applies in PLAYBACK_FORBIDDEN.
					mediaSessionStateInternal.postValue(SingleEvent(
						MediaSessionState.PlaybackPartiallyForbidden(
							showPaywall = command.customExtras.getBoolean("com.calrirex.media.playback.extra.SHOW_PAYWALL", true)
						)
					))
					SessionResult(SessionResult.RESULT_SUCCESS)
				}

				"com.calrirex.media.playback.event.PLAYING_AD_CHANGED" -> {
					// Defaults to false when the extra is absent.
					isPlayingAdInternal.postValue(command.customExtras.getBoolean("com.calrirex.media.playback.extra.IS_PLAYING_AD", false))
					SessionResult(SessionResult.RESULT_SUCCESS)
				}

				"com.calrirex.media.playback.event.MEDIA_CONTROLS_STATE_CHANGED" -> {
					// A missing state leaves the last posted value in place.
					command.customExtras.getParcelable<MediaControlsState>("com.calrirex.media.playback.extra.MEDIA_CONTROLS_STATE")?.let {
						mediaControlsStateInternal.postValue(it)
					}
					SessionResult(SessionResult.RESULT_SUCCESS)
				}

				"com.calrirex.media.playback.event.PLAYBACK_FORBIDDEN" -> {
					mediaSessionStateInternal.postValue(SingleEvent(
						MediaSessionState.PlaybackForbidden(
							showPaywall = command.customExtras.getBoolean("com.calrirex.media.playback.extra.SHOW_PAYWALL", true)
						)
					))
					SessionResult(SessionResult.RESULT_SUCCESS)
				}

				"com.calrirex.media.playback.event.NO_PLAYABLE_CONTENT" -> {
					mediaSessionStateInternal.postValue(SingleEvent(
						MediaSessionState.NoPlayableContent
					))
					SessionResult(SessionResult.RESULT_SUCCESS)
				}

				"com.calrirex.media.playback.event.PLAYBACK_ERROR" -> {
					// message is null when the extra is absent.
					mediaSessionStateInternal.postValue(SingleEvent(
						MediaSessionState.PlaybackError(
							message = command.customExtras.getString("com.calrirex.media.playback.extra.MESSAGE")
						)
					))
					SessionResult(SessionResult.RESULT_SUCCESS)
				}

				"com.calrirex.media.playback.event.SLEEP_TIMEOUT_LEFT_MS" -> {
					// Reads 0 when the extra is absent.
					sleepTimeoutLeftMsInternal.postValue(command.customExtras.getLong("com.calrirex.media.playback.extra.SLEEP_TIMEOUT_MS", 0L))
					SessionResult(SessionResult.RESULT_SUCCESS)
				}

				else -> SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED)
			}

			// The result is computed synchronously, so an already completed future is returned.
			return Futures.immediateFuture(result)
		}
	}

	private inner class PlayerListener : Player.Listener {
		/**
		 * onEvents groups the events from one batch, so each update runs at most once per call
		 * even when several flags are set.
		 */
		override fun onEvents(player: Player, events: Player.Events) {
			if (events.isPlaybackStateChanged()) {
				updatePlaybackState(player)
			}

			if (events.isNowPlayingChanged()) {
				updateNowPlaying(player)
			}
		}

		/**
		 * PlaybackState holds the mediaId, the state and playWhenReady, so an item transition also
		 * counts as a change.
		 */
		private fun Player.Events.isPlaybackStateChanged() =
			containsAny(
				Player.EVENT_PLAYBACK_STATE_CHANGED,
				Player.EVENT_PLAY_WHEN_READY_CHANGED,
				Player.EVENT_MEDIA_ITEM_TRANSITION
			)

		/**
		 * Metadata changes alter the MediaItem, and updateNowPlaying posts only if the item
		 * compares unequal.
		 */
		private fun Player.Events.isNowPlayingChanged() =
			containsAny(
				Player.EVENT_MEDIA_METADATA_CHANGED,
				Player.EVENT_PLAY_WHEN_READY_CHANGED,
				Player.EVENT_MEDIA_ITEM_TRANSITION
			)
	}

	companion object {
		@Volatile
		private var instance: MediaPlaybackClient? = null

		/**
		 * Double-checked locking on the volatile field. Only the first caller's application
		 * context is used, and the return inside run exits getInstance directly with the new
		 * instance.
		 */
		@JvmStatic
		fun getInstance(context: Context): MediaPlaybackClient {
			return instance ?: synchronized(this) {
				instance ?: run {
					val applicationContext = context.applicationContext
					return MediaPlaybackClient(applicationContext).also { instance = it }
				}
			}
		}
	}
}
