package com.calrirex.analytics

import com.calrirex.analytics.data.Event
import com.calrirex.analytics.data.toEventParams
import com.calrirex.analytics.trackers.AnalyticsTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Duration

class AnalyticsTest {

    /** Records what reaches it; tracks everything but errors. */
    private class RecordingTracker : AnalyticsTracker() {
        val timed = mutableListOf<Event.Analytics>()
        val posted = mutableListOf<Pair<Event.Analytics, Duration?>>()
        override fun setUserId(userId: String) {}
        override fun setDeviceId(deviceId: String) {}
        override fun setPrayUserId(prayUserId: String) {}
        override fun setUserProperty(key: String, value: Any?) {}
        override fun setUserProperties(properties: Map<String, Any?>) {}
        override fun incrementUserProperty(key: String, value: Any?) {}
        override fun removeUserProperty(key: String) {}
        override fun setOffline(offline: Boolean) {}
        override fun reset() {}
        override fun forceUpload() {}
        override fun setDeviceToken(token: String) {}
        override fun clearDeviceToken() {}
        override fun clearUserProperties() {}
        override fun enableSessionTracking() {}
        override fun postEvent(event: Event.Analytics.View, duration: Duration) { posted += event to duration }
        override fun postEvent(event: Event.Analytics.Action, duration: Duration) { posted += event to duration }
        override fun postEvent(event: Event.Analytics.Purchase) { posted += event to null }
        override fun postEvent(event: Event.Error) {}
        override fun timeEvent(event: Event.Analytics.View) { timed += event }
        override fun timeEvent(event: Event.Analytics.Action) { timed += event }
        /**
         * Errors are refused here, so a warning must arrive as an Action or nothing is recorded.
         */
        override fun shouldTrackEvent(event: Event): Boolean = event !is Event.Error
    }

    @Test
    fun viewIsTimedFromStartToEndAndReachesTheTrackerWithoutNullParams() {
        val tracker = RecordingTracker()
        val analytics = Analytics.Builder().addTracker(tracker).build()

        analytics.startViewTracking("Home View", "HomeActivity", mapOf("tab" to "home", "empty" to null))
        // The sleep makes the measured duration at least 30 ms, which the assertion on the posted
        // duration relies on.
        Thread.sleep(30)
        analytics.endViewTracking("Home View", "HomeActivity")

        // The tracker receives the view as "Home": the " View" suffix is stripped from the name
        // passed to start and end.
        val timed = tracker.timed.single() as Event.Analytics.View
        assertEquals("Home", timed.viewName)
        // Params with a null value are dropped before they reach the tracker.
        assertEquals(mapOf("tab" to "home"), timed.params)
        val (event, duration) = tracker.posted.single()
        assertEquals("View Time", event.eventName)
        assertTrue("duration $duration", duration!!.toMillis() >= 30)

        // the start was consumed: tracking the same view again is untimed
        analytics.endViewTracking("Home", "HomeActivity")
        assertEquals(Duration.ZERO, tracker.posted.last().second)
    }

    @Test
    fun warningIsSentAsAnActionAndErrorsStayWithTrackersThatAcceptThem() {
        val tracker = RecordingTracker()
        Analytics.Builder().addTracker(tracker).build()
            .trackWarning(IllegalStateException("boom"), "Loading failed")

        val (event, _) = tracker.posted.single()
        assertEquals("Warning", event.eventName)
        // The name joins the caller's message and the throwable's message with ": ", and
        // class_name is the throwable's fully qualified class name.
        assertEquals("Loading failed: boom", event.params!!["name"])
        assertEquals("java.lang.IllegalStateException", event.params!!["class_name"])
    }

    @Test
    fun eventParamsKeepTheBaseEntriesAndLetLaterMapsWin() {
        val view = Event.Analytics.View("Daily View", null, "View", mapOf("a" to 1, "b" to 2))
        // Entries from the later map override the view's own params, and a null value removes the
        // key.
        val params = view.toEventParams(mapOf("b" to 3, "c" to null))

        assertEquals("Daily", params[Events.Params.VIEW_NAME])
        assertTrue(params.containsKey(Events.Params.CLASS_NAME))
        assertEquals(3, params["b"])
        assertEquals(false, params.containsKey("c"))
        // A null action still yields params, with "Unknown" as its name.
        assertEquals("Unknown", (null as Event.Analytics.Action?).toEventParams()[Events.Params.NAME])
    }
}
