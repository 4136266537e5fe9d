/*
 * Reports template-item impressions for a grid RecyclerView: an item counts once at least half its
 * height is on screen and it stays visible for a second. trackVisibleItems records when each
 * trackable position was first seen, and a main-thread callback posted one second later reports
 * the positions whose time is up through trackImpressionAction. Scrolling cancels that callback,
 * and the idle state rescans and reposts it. Subclasses supply the page configuration that enables
 * tracking and the extra event parameters.
 */
package com.nordetro.features.templates.analytics

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrirex.analytics.Analytics
import com.calrirex.network.features.templates.PageConfiguration
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.templates.TemplatesPagingAdapter
import com.nordetro.features.analytics.AnalyticsManager
import timber.log.Timber

abstract class ImpressionTracker(
        private val adapter: TemplatesPagingAdapter,
        private val layoutManager: GridLayoutManager?,
        private val analytics: Analytics = AnalyticsManager.get()
) : RecyclerView.OnScrollListener() {

    private val handler: Handler = Handler(Looper.getMainLooper())
    private val clipRect = Rect()

    /**
     * Positions already reported; a position leaving the visible trackable set is removed, so it
     * is reported again if it comes back.
     */
    private val impressedPositions: MutableSet<Int> = mutableSetOf()
    /**
     * Pending positions mapped to the time they were first seen.
     */
    private val impressionTrackingRegistry: MutableMap<Int, Long> = mutableMapOf()

    private val scheduleImpressionsAction = Runnable { trackPendingImpressions() }

    /**
     * The first onScrolled starts tracking instead of only cancelling, so items shown before any
     * idle state get registered.
     */
    private var firstScroll = true

    protected abstract fun getPageConfiguration(): PageConfiguration?

    protected abstract fun getEventParams(): Map<String, Any?>

    fun isImpressionTrackingEnabled(): Boolean =
            getPageConfiguration()?.trackImpressions ?: false

    protected open fun getVisibleHeightPercentage(view: View): Float {
        val itemHeight = view.height
        // Fraction of the view's height inside its clipped on-screen rectangle; e.g. a 200 px item
        // with 120 px showing gives 0.6, which passes the 0.5 threshold. Hidden, zero-height or
        // fully clipped views give 0.
        return if (view.getVisibility() != View.VISIBLE || itemHeight == 0 || !view.getGlobalVisibleRect(clipRect)) {
            //It is not visible at all
            0f
        } else {
            val rect = clipRect
            var visibleHeight = rect.height()
            visibleHeight / itemHeight.toFloat()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (!isImpressionTrackingEnabled()) return

        if (firstScroll) {
            startTracking()
            firstScroll = false
        } else {
            // Later scroll events only cancel the posted check; pending times stay until the idle
            // state rescans and reposts.
            resetScheduledImpressions()
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (!isImpressionTrackingEnabled()) return

        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> startTracking()
        }
    }

    fun startTracking() {
        if (!isImpressionTrackingEnabled()) return

        resetScheduledImpressions()
        trackVisibleItems()
        scheduleImpressions()
    }

    /**
     * Cancels the check and forgets all state, so a later startTracking reports every visible item
     * again.
     */
    fun endTracking() {
        if (!isImpressionTrackingEnabled()) return

        resetScheduledImpressions()
        clear()
    }

    private fun getTemplateItems(): List<TemplateItem> =
            adapter.items

    private fun trackVisibleItems() {
        var firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION

        if (firstVisibleItemPosition == RecyclerView.NO_POSITION || lastVisibleItemPosition == RecyclerView.NO_POSITION) {
            return
        }

        val currentTimeMillis = System.currentTimeMillis()
        val retainedPositions = mutableSetOf<Int>()

        Timber.v("trackVisibleItems(): firstVisibleItemPosition = %d; lastVisibleItemPosition = %d",
                firstVisibleItemPosition, lastVisibleItemPosition)

        for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
            // Retain only visible trackable positions
            if (isTrackable(position)) {
                retainedPositions.add(position)
                // A reported or already pending position keeps its state, so the pending time
                // stays the first time seen.
                if (position !in impressedPositions && position !in impressionTrackingRegistry.keys) {
                    impressionTrackingRegistry[position] = currentTimeMillis
                }
            }
        }

        // Positions outside the visible range or below the threshold drop out of both sets and
        // start over if seen again.
        impressedPositions.retainAll(retainedPositions)
        impressionTrackingRegistry.keys.retainAll(retainedPositions)
        Timber.v("trackVisibleItems(): retainedPositions = " + impressionTrackingRegistry.keys)
    }

    private fun isTrackable(position: Int): Boolean {
        val item = getTemplateItems().getOrNull(position) ?: return false
        val view = layoutManager?.findViewByPosition(position) ?: return false

        return item.trackImpression && getVisibleHeightPercentage(view) >= IMPRESSION_VISIBILITY_THRESHOLD
    }

    private fun scheduleImpressions() {
        resetScheduledImpressions()
        // One check is posted per start; positions seen less than a second before it stay pending
        // until the next startTracking. E.g. first seen at 0 ms, rescanned on idle at 500 ms,
        // checked at 1500 ms: 1500 ≥ 1000, so it is reported.
        handler.postDelayed(scheduleImpressionsAction, IMPRESSION_TRACKING_DELAY_MS)
    }

    private fun resetScheduledImpressions() {
        handler.removeCallbacks(scheduleImpressionsAction)
    }

    private fun trackPendingImpressions() {
        Timber.d("trackPendingImpressions(): pending = " + impressionTrackingRegistry.size)

        val currentTimeMillis = System.currentTimeMillis()
        val trackedPositions = mutableSetOf<Int>()

        impressionTrackingRegistry.entries.forEach {
            val (position, timeMillis) = it.key to it.value
            when {
                // Impression tracked, keep for retain operation
                position in impressedPositions -> trackedPositions.add(position)
                // An impression gets tracked after 1000ms
                currentTimeMillis - timeMillis >= IMPRESSION_TRACKING_DELAY_MS -> {
                    // Elapsed time runs from the first sighting, not from the scan that posted
                    // this check.
                    trackImpression(position, currentTimeMillis - timeMillis)
                    trackedPositions.add(position)
                }
            }
        }

        impressedPositions.addAll(trackedPositions)
        impressionTrackingRegistry.keys.removeAll(trackedPositions)
        Timber.v("trackPendingImpressions(): trackedPositions = " + trackedPositions)
    }

    private fun trackImpression(position: Int, elapsedTimeMs: Long) {
        // A position beyond the adapter's items sends no event but is still counted as reported.
        val item = getTemplateItems().getOrNull(position) ?: return
        Timber.d("trackImpression(): id = %s; position = %d; elapsedTime = %d ms",
                item.id, position, elapsedTimeMs)

        trackImpressionAction(analytics, item, getEventParams())
    }

    private fun clear() {
        impressedPositions.clear()
        impressionTrackingRegistry.clear()
    }

    companion object {
        const val IMPRESSION_TRACKING_DELAY_MS = 1000L
        const val IMPRESSION_VISIBILITY_THRESHOLD = 0.5f
    }
}
