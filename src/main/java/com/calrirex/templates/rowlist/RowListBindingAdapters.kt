/*
 * Configures a RecyclerView, through the data-binding attributes listed on setTemplates, as a
 * horizontal grid of template items. Each bind rebuilds the layout manager and spacing decoration.
 * It also detaches any PagerSnapHelper left from an earlier bind, found through the weak
 * snapHelpers map, and attaches a new one only in "snap" mode. The TemplatesAdapter needs the view
 * tree's lifecycle owner, so it is created at once when the view is attached, and otherwise on its
 * first attach. Items are wrapped in TemplateItemDataHolder before they are submitted.
 */
package com.calrirex.templates.rowlist

import android.content.Context
import android.view.View

import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import java.util.WeakHashMap

import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.recyclerview.removeItemDecorations
import com.calrirex.configurableui.recyclerview.SpaceItemDecoration
import com.calrirex.network.features.templates.Item
import com.calrirex.network.features.templates.RowItem
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.R
import com.calrirex.templates.TemplateItemDataHolder
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplatesAdapter

@BindingAdapter(
    "templatesList",
    "spanCount",
    "swipeMode",
    "eventHandler",
    "stringProcessor",
    "templateItemStateProvider"
)
fun RecyclerView.setTemplates(
    items: List<TemplateItem>, spanCount: Int, swipeMode: String, eventHandler: ActionHandler,
    stringProcessor: StringProcessor, templateItemStateProvider: TemplateItemStateProvider
) {
    // The grid is horizontal, so spanCount sets the number of rows: with spanCount 2, items fill
    // two rows that scroll sideways.
    layoutManager = GridLayoutManager(context, spanCount, RecyclerView.HORIZONTAL, false)
    // The previous helper may be absent or already collected, in which case nothing is detached.
    snapHelpers.remove(this)?.get()?.attachToRecyclerView(null)
    // This is cleared as well because PagerSnapHelper.attachToRecyclerView throws if an
    // onFlingListener is still set, which would happen in snap mode if the old helper's weak
    // reference had been collected.
    onFlingListener = null
    // Existing decorations are removed first so that repeated binds do not stack spacing.
    removeItemDecorations()
    addItemDecoration(createItemDecoration(context, spanCount))
    if (swipeMode == "snap") {
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(this)
        snapHelpers[this] = WeakReference(snapHelper)
    }
    setHasFixedSize(true)
    // The lifecycle owner is looked up through the view's parents, so the lookup waits until the
    // view is attached; the !! throws if no owner is found.
    if (ViewCompat.isAttachedToWindow(this)) {
        val adapter = TemplatesAdapter(
            findViewTreeLifecycleOwner()!!,
            eventHandler,
            stringProcessor,
            templateItemStateProvider
        ).also {
            this.adapter = it
        }
        adapter.submitList(items.map {
            // Item and RowItem are copied with isInRowList = true; any other template type is
            // wrapped unchanged, keyed by its id.
            if (it is Item) {
                TemplateItemDataHolder(
                    it.id, it.copy(isInRowList = true)
                )
            } else if (it is RowItem) {
                TemplateItemDataHolder(
                    it.id,
                    it.copy(isInRowList = true)
                )
            } else {
                TemplateItemDataHolder(
                    it.id,
                    it
                )
            }
        })
    } else {
        // In the deferred path, the listener removes itself on first attach, so each listener
        // builds the adapter once.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                view.removeOnAttachStateChangeListener(this)
                val adapter = TemplatesAdapter(
                    view.findViewTreeLifecycleOwner()!!,
                    eventHandler,
                    stringProcessor,
                    templateItemStateProvider
                ).also {
                    this@setTemplates.adapter = it
                }
                adapter.submitList(items.map {
                    // This mapping must stay in step with the one in the attached branch.
                    if (it is Item) {
                        TemplateItemDataHolder(
                            it.id,
                            it.copy(isInRowList = true)
                        )
                    } else if (it is RowItem) {
                        TemplateItemDataHolder(
                            it.id,
                            it.copy(isInRowList = true)
                        )
                    } else {
                        TemplateItemDataHolder(
                            it.id,
                            it
                        )
                    }
                })
            }

            override fun onViewDetachedFromWindow(v: View) {
            }

        })
    }
}

// Snap helper currently attached to each row list, so a rebind can detach it.
private val snapHelpers = WeakHashMap<RecyclerView, WeakReference<PagerSnapHelper>>()

private fun createItemDecoration(context: Context, spanCount: Int): RecyclerView.ItemDecoration {
    return SpaceItemDecoration(
        context,
        R.dimen.space_small_to_medium,
        orientation = 0,
        spanCount = spanCount
    )
}
