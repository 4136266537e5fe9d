/*
 * Binds a list of Tab models into a horizontal RecyclerView through a data-binding adapter. Each
 * call resets the layout manager and spacing decoration, then builds a TemplatesAdapter and
 * submits the tabs wrapped as TemplateItemDataHolder entries. The adapter needs the view tree's
 * lifecycle owner, so it is created at once only when the RecyclerView is attached, and otherwise
 * on the first attach. The private layout manager sends smooth scrolls through
 * CenterSmoothScroller.
 */
package com.calrirex.templates.tab

import android.content.Context
import android.view.View

import androidx.databinding.BindingAdapter
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.recyclerview.CenterSmoothScroller
import com.calrirex.configurableui.recyclerview.SpaceItemDecoration
import com.calrirex.configurableui.recyclerview.removeItemDecorations
import com.calrirex.network.features.templates.Tab
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.R
import com.calrirex.templates.TemplateItemDataHolder
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplatesAdapter

@BindingAdapter("templatesList", "eventHandler", "commitCallback", "stringProcessor", "templateItemStateProvider")
fun RecyclerView.setTemplates(
    tabs: List<Tab>?,
    eventHandler: ActionHandler,
    commitCallback: Runnable?,
    stringProcessor: StringProcessor,
    templateItemStateProvider: TemplateItemStateProvider,
) {
    // A null list leaves the RecyclerView untouched, keeping its current layout and adapter.
    tabs ?: return

    layoutManager = createLayoutManager(context)
    // Old decorations are cleared first so that repeated binds do not stack spacing.
    removeItemDecorations()
    addItemDecoration(createItemDecoration(context))
    // The view cache is sized to the tab count, so five tabs keep up to five off-screen views
    // cached.
    setItemViewCacheSize(tabs.size)

    // The lifecycle owner comes from the view tree, which is reliably reachable only once the view
    // is attached; the !! throws if no owner is found.
    if (isAttachedToWindow) {
        val templatesAdapter = TemplatesAdapter(
            lifecycleOwner = findViewTreeLifecycleOwner()!!,
            actionHandler = eventHandler,
            stringProcessor = stringProcessor,
            templateItemStateProvider = templateItemStateProvider
        )
        adapter = templatesAdapter
        templatesAdapter.submitList(tabs.map { TemplateItemDataHolder(it.id, it as TemplateItem) }, commitCallback)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself first so that later re-attaches do not build another
                // adapter.
                this@setTemplates.removeOnAttachStateChangeListener(this)
                val templatesAdapter = TemplatesAdapter(
                    lifecycleOwner = v.findViewTreeLifecycleOwner()!!,
                    actionHandler = eventHandler,
                    stringProcessor = stringProcessor,
                    templateItemStateProvider = templateItemStateProvider
                )
                adapter = templatesAdapter
                templatesAdapter.submitList(tabs.map { TemplateItemDataHolder(it.id, it as TemplateItem) }, commitCallback)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

private fun createLayoutManager(context: Context) = object : LinearLayoutManager(context, HORIZONTAL, false) {
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // NO_POSITION (-1) is ignored rather than used as a scroll target.
        if (position == RecyclerView.NO_POSITION) return

        val smoothScroller = CenterSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}

private fun createItemDecoration(context: Context) = SpaceItemDecoration(
    context = context,
    horizontalSpaceId = R.dimen.space_small,
    verticalSpaceId = R.dimen.space_medium,
    verticalEdgeSpaceId = 0,
)
