/*
 * Binds a list of template items to a RecyclerView: it resets the vertical spacing decoration,
 * then installs a fresh TemplatesAdapter tied to the view's lifecycle owner and submits the items,
 * or clears the adapter when the list is null. Since the lifecycle owner is found through the view
 * tree, the adapter is built at once only if the view is attached, otherwise on its first attach.
 */
package com.nordetro.features.dailies.ui

import android.content.Context
import android.view.View

import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.calrirex.configurableui.StringProcessor
import com.calrirex.configurableui.recyclerview.SpaceItemDecoration
import com.calrirex.configurableui.recyclerview.removeItemDecorations
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemDataHolder
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplatesAdapter
import com.nordetro.R

@BindingAdapter("templatesList", "eventHandler", "stringProcessor", "templateItemStateProvider")
fun RecyclerView.setTemplates(
    templates: List<TemplateItem>?,
    eventHandler: ActionHandler,
    stringProcessor: StringProcessor,
    templateItemStateProvider: TemplateItemStateProvider
) {
    // Removing existing decorations first keeps repeated bindings from stacking spacing between
    // items.
    removeItemDecorations()
    addItemDecoration(createItemDecoration(context))

    if (templates != null) {
        if (ViewCompat.isAttachedToWindow(this)) {
            // The !! throws if the attached view tree has no lifecycle owner.
            val lifecycle = findViewTreeLifecycleOwner()!!
            val dailiesAdapter =
                TemplatesAdapter(lifecycle, eventHandler, stringProcessor, templateItemStateProvider)
            adapter = dailiesAdapter
            // Each item is wrapped together with its own id.
            dailiesAdapter.submitList(templates.map { TemplateItemDataHolder(it.id, it) })
        } else {
            // Build the adapter once the view is attached and has a lifecycle owner
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // Unregistering first makes this a one-shot listener, so later re-attaches do
                    // not rebuild the adapter.
                    removeOnAttachStateChangeListener(this)
                    val lifecycle = view.findViewTreeLifecycleOwner()!!
                    val dailiesAdapter =
                        TemplatesAdapter(
                            lifecycle,
                            eventHandler,
                            stringProcessor,
                            templateItemStateProvider
                        )
                    adapter = dailiesAdapter
                    dailiesAdapter.submitList(templates.map { TemplateItemDataHolder(it.id, it) })
                }

                override fun onViewDetachedFromWindow(view: View) {}
            })
        }
    } else {
        adapter = null
    }
}

/**
 * Small-to-medium gaps between rows and none at the sides, for a vertical list.
 */
private fun createItemDecoration(context: Context) =
    SpaceItemDecoration(
        context,
        verticalSpaceId = R.dimen.space_small_to_medium,
        horizontalSpaceId = R.dimen.space_none,
        orientation = RecyclerView.VERTICAL
    )
