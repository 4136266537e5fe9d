/*
 * Queues analytics events in memory and in shared preferences, then sends them together in one
 * request to the tracker API. Accepted View starts and Action posts become TrackingEvents through
 * saveEvent, which persists the whole set and starts an upload for Listen or Watch events or once
 * enough events are stored. uploadEvents sends a snapshot, removes exactly those events on
 * success, and reposts itself on a main-looper handler with a delay that grows after each failure.
 * isUploading allows one request at a time, and reset drops stored events, the pending timer and
 * any running request.
 */
package com.nordetro.features.analytics.trackers

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.annotation.CallSuper
import androidx.annotation.VisibleForTesting
import androidx.core.content.edit
import com.calrirex.analytics.data.Event
import com.calrirex.network.features.analytics.TrackerApi
import com.calrirex.network.features.analytics.TrackingEvent
import com.calrirex.network.features.analytics.TrackingEventRequest
import com.nordetro.features.authentication.PrayAuthenticator
import com.nordetro.features.authentication.SessionManager
import com.nordetro.repository.RestApiProvider
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Types
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.Duration
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/** Stores analytics events and uploads them in batches through [TrackerApi]. */
class PrayTracker(
    context: Context,
    private val eventUploadThreshold: Int = EVENT_UPLOAD_THRESHOLD,
    @VisibleForTesting private val eventUploadPeriodMillis: Long = EVENT_UPLOAD_PERIOD_MILLIS,
    private val prefs: SharedPreferences =
        context.getSharedPreferences(PRAY_PREFERENCES, Context.MODE_PRIVATE),
    private val trackerApi: TrackerApi = RestApiProvider.getTrackerApi(
        context,
        SessionManager.getInstance(context),
        PrayAuthenticator(SessionManager.getInstance(context))
    )
) : BaseTracker() {

    /**
     * Runs the scheduled upload on the main thread, so the timer and the result callbacks use
     * eventsStorage from the same thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val disposable = CompositeDisposable()

    /**
     * Being a set, an event equal to one already stored is kept only once.
     */
    private val eventsStorage = mutableSetOf<TrackingEvent>()
    /**
     * Serializes the whole stored set as one JSON string, written under PRAY_EVENTS.
     */
    private val eventsJsonAdapter: JsonAdapter<Set<TrackingEvent>> =
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(
                Types.newParameterizedType(
                    Set::class.java,
                    TrackingEvent::class.java
                )
            )

    /**
     * getAndSet(true) in uploadEvents lets only one trackEvent request run at a time; it is
     * cleared on success, on error and in reset.
     */
    @VisibleForTesting
    internal val isUploading = AtomicBoolean(false)

    /**
     * Multiplier for the upload delay: it starts at 1, grows by 1 for each failed request and goes
     * back to 1 after a success.
     */
    @VisibleForTesting
    internal var uploadBackoff = AtomicInteger(1)

    private val uploadEventsAction = Runnable {
        Timber.v("Scheduled uploading started...")
        uploadEvents()
    }

    /**
     * Restoring first lets events persisted by an earlier instance go out in the first request;
     * the upload call also starts the periodic timer, even when nothing is stored.
     */
    init {
        // restore events first
        restoreEvents()
        // try to upload events immediately
        uploadEvents()
    }

    /**
     * Grows linearly with failures: with the 10 s default period, two failed uploads give a
     * backoff of 3 and a 30 s delay.
     */
    private val eventUploadDelayMillis: Long
        get() = (eventUploadPeriodMillis * uploadBackoff.get())

    override fun forceUpload() {
        // always try to immediately upload events
        // even if it's outside of the event upload schedule
        uploadEvents()
    }

    @CallSuper
    override fun reset() {
        // The base reset runs before this tracker clears its own storage, timer and subscriptions.
        super.reset()

        resetEvents()
        disposable.clear()
        // a disposed upload never reports back, so release the upload flag here
        isUploading.set(false)
    }

    override fun enableSessionTracking() {
        // Do nothing
    }

    override fun setOffline(offline: Boolean) {
        // Do nothing
    }

    override fun setDeviceToken(token: String) {
        // Do nothing
    }

    override fun clearDeviceToken() {
        // Do nothing
    }

    override fun setDeviceId(deviceId: String) {
        // Do nothing
    }

    override fun setUserId(userId: String) {
        // Do nothing
    }

    override fun setUserProperty(key: String, value: Any?) {
        // Do nothing
    }

    override fun setUserProperties(properties: Map<String, Any?>) {
        // Do nothing
    }

    override fun incrementUserProperty(key: String, value: Any?) {
        // Do nothing
    }

    override fun removeUserProperty(key: String) {
        // Do nothing
    }

    override fun clearUserProperties() {
        // Do nothing
    }

    /**
     * Only Analytics events whose name matches one of these exact, case-sensitive strings get
     * through; every other event type is rejected.
     */
    override fun shouldTrackEvent(event: Event): Boolean = when (event) {
        is Event.Analytics -> when (event.eventName) {
            "Listen",
            "Search",
            "Ad",
            "Tap",
            "Read",
            "View",
            "Route",
            "Share",
            "Watch",
            "Restore Purchase Completed",
            "Permission",
            "Submit Form",
            "Checkout Completed",
            "App Launch" ->
                true
            else -> false
        }
        else -> false
    }

    override fun postEvent(event: Event.Analytics.View, duration: Duration) {
        // Do nothing
    }

    /**
     * A view is stored when its timing starts; the matching postEvent with a duration does
     * nothing, so each view is stored once, without a duration.
     */
    override fun timeEvent(event: Event.Analytics.View) =
        saveEvent(event.toTrackingEvent())

    /**
     * Appends the suffix after the base transform, e.g. "Home" becomes "Home View", while "Home
     * view" stays as it is.
     */
    override fun transformEvent(event: Event.Analytics.View): Event.Analytics.View =
        super.transformEvent(event).let { event ->
            event.copy(viewName = event.viewName.ensureViewName())
        }

    override fun postEvent(event: Event.Analytics.Purchase) {
        // Do nothing
    }

    /**
     * The duration is ignored; only the action's name and params are stored.
     */
    override fun postEvent(event: Event.Analytics.Action, duration: Duration) =
        saveEvent(event.toTrackingEvent())

    override fun timeEvent(event: Event.Analytics.Action) {
        // Do nothing
    }

    override fun postEvent(event: Event.Error) {
        // Do nothing
    }

    @VisibleForTesting
    fun saveEvent(event: TrackingEvent) {
        // Every save rewrites the full set to preferences before checking whether to upload, so
        // the event survives even if the upload fails.
        Timber.d("saveEvent(): event = ${event.name}")
        // add event to store
        eventsStorage.add(event)
        // stored events to shared preferences
        prefs.saveEvents(eventsStorage)
        // check if event should be uploaded now
        if (shouldUploadNow(event))
            uploadEvents()
    }

    @VisibleForTesting
    internal fun removeEvents(events: List<TrackingEvent>) {
        Timber.d("removeEvents(): ${events.size} event(s) to be removed")
        // Removes only the events in the uploaded snapshot, so events saved while the request was
        // running stay for the next upload.
        eventsStorage.removeAll(events.toSet())
        prefs.saveEvents(eventsStorage)
    }

    private fun restoreEvents() {
        // A missing key or unreadable JSON gives null, and then nothing is restored.
        prefs.getEvents()?.let { events ->
            Timber.d("restoreEvents(): ${events.size} event(s) restored")
            eventsStorage.addAll(events)
        }
    }

    private fun resetEvents() {
        // Cancels the pending upload so the timer doesn't fire on storage that is being emptied.
        handler.removeCallbacks(uploadEventsAction)

        eventsStorage.clear()
        prefs.clearEvents()
    }

    /**
     * Listen and Watch events go out at once; any other event waits until the stored count reaches
     * the threshold, e.g. the 10th stored event with the default of 10.
     */
    private fun shouldUploadNow(event: TrackingEvent) = when (event.name) {
        "Listen",
        "Watch" ->
            true
        else ->
            // Upload events whose amount reaches given threshold
            eventsStorage.size >= eventUploadThreshold
    }

    @SuppressLint("TimberExceptionLogging")
    private fun uploadEvents() {
        // remove previously enqueued upload event action to prevent resend the same data
        handler.removeCallbacks(uploadEventsAction)

        // A copy is taken so that events saved later don't change the list being sent or the list
        // removed on success.
        val events = eventsStorage.toList()
        if (events.isEmpty()) {
            // no events to be uploaded
        } else if (!isUploading.getAndSet(true)) {
            Timber.d(
                "uploadEvents(): %d event(s) to be uploaded; events = %s",
                events.size,
                events.map { it.name }
            )
            // All stored events go out in a single request, however many there are.
            val eventRequest = TrackingEventRequest(events)
            // The result callbacks touch eventsStorage and prefs on the main thread, as saveEvent and
            // the periodic upload do (removing off it raced a save: ConcurrentModificationException).
            trackerApi.trackEvent(eventRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = {
                        Timber.d("uploadEvents(): ${events.size} event(s) successfully uploaded")
                        removeEvents(events)
                        isUploading.set(false)
                        uploadBackoff.set(1)
                    },
                    onError = {
                        isUploading.set(false)
                        uploadBackoff.addAndGet(1)
                    }
                )
                .addTo(disposable)
        }

        // Reposted on every call, even when there was nothing to send or a request was already
        // running, so the periodic upload never stops until reset.
        handler.postDelayed(uploadEventsAction, eventUploadDelayMillis)
    }

    /**
     * Any error from serializing or writing is logged and swallowed, and the in-memory set is left
     * unchanged.
     */
    private fun SharedPreferences.saveEvents(events: Set<TrackingEvent>) {
        try {
            val data = eventsJsonAdapter.toJson(events)
            // we need to guarantee data will be saved safely to the preferences
            edit(commit = true) { putString(PRAY_EVENTS, data) }
        } catch (e: Throwable) {
            Timber.w(e)
        }
    }

    /**
     * Returns the parsed set, or null when the key is absent or the JSON can't be parsed.
     */
    private fun SharedPreferences.getEvents() = getString(PRAY_EVENTS, null)?.let { data ->
        try {
            eventsJsonAdapter.fromJson(data)
        } catch (e: Throwable) {
            Timber.w(e)
            null
        }
    }

    /**
     * Committed synchronously, like saveEvents, so the removal is written before the call returns.
     */
    private fun SharedPreferences.clearEvents() = edit(commit = true) { remove(PRAY_EVENTS) }

    companion object {
        @VisibleForTesting
        const val PRAY_EVENTS = "com.calrirex.preferences.analytics.pray.events"
        private const val PRAY_PREFERENCES = "com.calrirex.preferences.analytics.pray"

        private const val EVENT_UPLOAD_THRESHOLD = 10

        /**
         * Base upload period of 10 seconds, multiplied by uploadBackoff for each scheduled run.
         */
        private val EVENT_UPLOAD_PERIOD_MILLIS = TimeUnit.SECONDS.toMillis(10)
    }
}

/**
 * Adds " View" unless the name already ends with it, ignoring case.
 */
fun String.ensureViewName() =
    if (!endsWith(suffix = " View", ignoreCase = true)) "$this View" else this

/**
 * The action's name and params become the tracking event's name and properties.
 */
private fun Event.Analytics.Action.toTrackingEvent() =
    TrackingEvent(eventName, properties = params)

/**
 * The view's name, after ensureViewName has run in transformEvent, becomes the event's name.
 */
private fun Event.Analytics.View.toTrackingEvent() =
    TrackingEvent(viewName, properties = params)
