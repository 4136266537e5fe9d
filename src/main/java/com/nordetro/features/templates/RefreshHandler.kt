/*
 * Schedules timed refreshes for a template list, all posted to a main-thread Handler. There is one
 * page refresh at an absolute time and one item refresh per item id. An adapter observer schedules
 * item refreshes for inserted rows and drops those whose id is gone after removals. Each item
 * refresh fetches the item from the repository in the coroutine scope, swaps it into the adapter
 * when it differs, and reschedules from the fetched refresh settings. Restore and cancel switch
 * all timers on or off, and clear also unregisters the observer.
 */
package com.nordetro.features.templates

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.calrirex.network.features.templates.PageConfiguration
import com.calrirex.network.features.templates.Refresh
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.templates.TemplateItemDataHolder
import com.calrirex.templates.TemplateItemViewHolder
import com.calrirex.templates.TemplatesAdapter
import com.calrirex.templates.TemplatesPagingAdapter
import com.nordetro.features.templates.repositories.TemplatesRepository
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import timber.log.Timber

class RefreshHandler(
  private val adapter: RecyclerView.Adapter<TemplateItemViewHolder<TemplateItem>>,
  private val repository: TemplatesRepository,
  private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob()),
) {

  private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
      Timber.v("onItemRangeRemoved(): position = %d; count = %d", positionStart, itemCount)
      // The removed positions are not used. Every tracked id is searched again across the whole
      // adapter. filter builds a separate list first, so removing entries from the map does not
      // disturb the iteration.
      refreshItemActions.keys.filter { findPosition(it) == null }.forEach { id ->
        Timber.d("removeRefreshAction(): id = %s", id)
        refreshItemActions.remove(id)?.stop()
      }
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
      Timber.v("onItemRangeInserted(): position = %d; count = %d", positionStart, itemCount)
      // positionStart = 3 and itemCount = 2 schedule positions 3 and 4; rows without refresh
      // settings are skipped.
      for (i in positionStart until positionStart + itemCount) {
        scheduleRefreshItemAction(i)
      }
    }
  }

  init {
    adapter.registerAdapterDataObserver(adapterDataObserver)
  }

  private val handler = Handler(Looper.getMainLooper())

  private var isActive = false
  private var refreshPageAction: RefreshPageAction? = null
  private val refreshItemActions = mutableMapOf<String, RefreshItemAction>()

  fun scheduleRefreshAction(pageConfiguration: PageConfiguration, onRefresh: () -> Unit) {
    // Any earlier page timer is stopped first, so at most one page callback is pending. A
    // non-positive time schedules nothing new.
    refreshPageAction?.stop()
    if (pageConfiguration.refreshTimeMillis <= 0L) return

    // refreshTimeMillis is compared with System.currentTimeMillis, so it is an absolute wall-clock
    // time, not a delay.
    RefreshPageAction(pageConfiguration.refreshTimeMillis, onRefresh)
      .apply { start() }
      .also { refreshPageAction = it }
  }

  fun restoreRefreshActions() {
    // The isActive flag makes repeated restore calls, and likewise repeated cancel calls, do
    // nothing.
    if (isActive) return

    Timber.v("Restore refresh actions => " + refreshItemActions.size)

    isActive = true
    refreshPageAction?.start()
    refreshItemActions.forEach { it.value.start() }
  }

  fun cancelRefreshActions() {
    if (!isActive) return

    Timber.v("Cancel refresh actions => " + refreshItemActions.size)

    isActive = false
    refreshPageAction?.stop()
    refreshItemActions.forEach { it.value.stop() }
    // Only child jobs are cancelled. The scope's SupervisorJob stays alive, so later item
    // refreshes can still launch.
    coroutineScope.coroutineContext.cancelChildren()
  }

  fun clearRefreshActions() {
    cancelRefreshActions()

    Timber.v("Clear refresh actions => " + refreshItemActions.size)

    refreshPageAction = null
    refreshItemActions.clear()
  }

  fun clear() {
    adapter.unregisterAdapterDataObserver(adapterDataObserver)
    clearRefreshActions()
  }

  private fun scheduleRefreshItemAction(position: Int) {
    getItem(position)?.let { holder ->
      holder.item.refresh?.also { refresh ->
        Timber.d("scheduleRefreshAction(): id = %s; position = %d; interval = %d s", holder.id, position, refresh.intervalSeconds)
        // Replacing an id's action stops the old one, so a re-inserted id keeps only one pending
        // callback.
        refreshItemActions[holder.id]?.stop()
        refreshItemActions[holder.id] = RefreshItemAction(holder.id, position, refresh).apply { start() }
      }
    }
  }

  // peek, unlike getItem, does not make the paging adapter load further pages.
  private fun findPosition(id: String): Int? =
    (0 until adapter.itemCount).firstOrNull {
      (if (adapter is TemplatesPagingAdapter) adapter.peek(it) else getItem(it))?.id == id
    }

  /**
   * Only the two known adapter types return items; any other adapter, or an out-of-range position,
   * gives null.
   */
  private fun getItem(position: Int): TemplateItemDataHolder? {
    return try {
      when (adapter) {
        is TemplatesPagingAdapter -> {
          adapter.getItemAt(position)
        }
        is TemplatesAdapter -> {
          adapter.getItemAt(position)
        }
        else -> null
      }
    } catch (e: IndexOutOfBoundsException) {
      null
    }
  }

  private interface RefreshAction : Runnable {
    fun start()
    fun stop()
  }

  /**
   * Runs a page refresh once at an absolute time. After it runs, the processed flag makes later
   * start calls do nothing.
   */
  private inner class RefreshPageAction(
    private val refreshAtMs: Long,
    private val onRefresh: () -> Unit,
  ) : RefreshAction {

    private var processed: Boolean = false

    override fun start() {
      if (processed) return

      val nowMs = System.currentTimeMillis()
      // With refreshAtMs = 1000, now = 1500 posts at once; with now = 400, the callback is delayed
      // by 600 ms.
      if (refreshAtMs < nowMs) {
        Timber.d("Trigger page refresh now")
        handler.post(this)
      } else {
        val delayMs = refreshAtMs - nowMs
        Timber.d("Schedule next page refresh: delay = $delayMs ms")
        handler.postDelayed(this, delayMs)
      }
    }

    override fun stop() {
      handler.removeCallbacks(this)
    }

    override fun run() {
      Timber.d("Refresh page called...")
      onRefresh()
      // The flag is set only after onRefresh returns.
      processed = true
    }
  }

  private inner class RefreshItemAction(
    private val templateItemId: String,
    val position: Int,
    refresh: Refresh,
  ) : RefreshAction {

    /**
     * These throw if read before they are set; the init block fills all three.
     */
    var requestUrlPath: String by Delegates.notNull()
    var refreshIntervalMs: Long by Delegates.notNull()
    var refreshAtMs: Long by Delegates.notNull()

    init {
      updateRefreshParams(refresh)
    }

    override fun start() {
      // A due time that has already passed, for example after a late restore, runs at once.
      // Otherwise the full interval is waited, not the remaining time: interval 30000 ms, restored
      // 10 s after scheduling, waits another 30000 ms.
      val withDirectStart = refreshAtMs <= System.currentTimeMillis()
      Timber.d("Schedule next refresh: id = %s; position = %d; interval = %d ms; now = %b", templateItemId, position, refreshIntervalMs, withDirectStart)
      when {
        withDirectStart -> {
          handler.post(this)
        }
        else -> {
          handler.postDelayed(this, refreshIntervalMs)
        }
      }
    }

    override fun stop() {
      handler.removeCallbacks(this)
    }

    override fun run() {
      Timber.d("Refresh item: id = %s; position = %d; path = %s", templateItemId, position, requestUrlPath)
      // Actions are keyed by id; the item's current position is looked up when the response
      // arrives.
      coroutineScope.launch {
        // A null response, or an id no longer in the adapter, ends this action without
        // rescheduling.
        repository.getTemplateItem(requestUrlPath)?.also { templateItem ->
          val currentPosition = findPosition(templateItemId) ?: return@also
          // Equality against the holder's current item means the adapter is notified only when the
          // fetched item differs.
          if (templateItem != getItem(currentPosition)?.item) {
            updateTemplateItem(currentPosition, templateItem)
          }
          // A fetched item without refresh settings stops further refreshes for this id.
          templateItem.refresh?.also { refresh ->
            updateRefreshParams(refresh)
            start()
          }
        }
      }
    }

    fun updateTemplateItem(position: Int, templateItem: TemplateItem) {
      getItem(position)?.also { holder ->
        holder.item = templateItem
      }
      adapter.notifyItemChanged(position)
    }

    fun updateRefreshParams(refresh: Refresh) {
      // "/items/5" becomes "items/5".
      requestUrlPath = refresh.requestUrlPath.removePrefix("/")
      // intervalSeconds = 30 gives 30000 ms, and refreshAtMs becomes now + 30000.
      refreshIntervalMs = TimeUnit.SECONDS.toMillis(refresh.intervalSeconds)
      refreshAtMs = System.currentTimeMillis() + refreshIntervalMs
    }
  }
}
