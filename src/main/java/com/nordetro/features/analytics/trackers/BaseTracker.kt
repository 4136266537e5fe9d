/*
 * Keeps the pray user id for every tracker built on this class. setPrayUserId stores it and
 * reports it as a user property, each transformEvent adds it to the event params, and reset
 * forgets it.
 */
package com.nordetro.features.analytics.trackers

import com.calrirex.analytics.data.Event
import com.calrirex.analytics.data.extendWith
import com.calrirex.analytics.data.filterNotNull
import com.calrirex.analytics.trackers.AnalyticsTracker

abstract class BaseTracker : AnalyticsTracker() {
    private var savedPrayUserId: String? = null
    val prayUserId: String?
        get() = savedPrayUserId

    override fun setPrayUserId(prayUserId: String) {
        savedPrayUserId = prayUserId

        // Goes through the subclass's setUserProperty, so Amplitude records it while Branch
        // ignores it.
        setUserProperty("pray_user_id", prayUserId)
    }

    override fun transformEvent(event: Event.Analytics.Action): Event.Analytics.Action {
        val actionEvent = super.transformEvent(event)
        // The pair is added even when no id is saved yet or after reset, which leaves a null value
        // for the filterNotNull step.
        val eventParams = actionEvent.params.extendWith("pray_user_id" to savedPrayUserId).filterNotNull()

        return actionEvent.copy(params = eventParams)
    }

    override fun transformEvent(event: Event.Analytics.View): Event.Analytics.View {
        val viewEvent = super.transformEvent(event)
        val eventParams = viewEvent.params.extendWith("pray_user_id" to savedPrayUserId).filterNotNull()

        return viewEvent.copy(params = eventParams)
    }

    override fun transformEvent(event: Event.Analytics.Purchase): Event.Analytics.Purchase {
        val purchaseEvent = super.transformEvent(event)
        val eventParams = purchaseEvent.params.extendWith("pray_user_id" to savedPrayUserId).filterNotNull()

        return purchaseEvent.copy(params = eventParams)
    }

    override fun reset() {
        savedPrayUserId = null
    }
}
