/*
 * Data binding adapter that fills a RecyclerView from a list of template items. A null list
 * removes the adapter. Otherwise it builds a TemplatesAdapter from the view tree's lifecycle owner
 * and submits the items, each wrapped with its id. If the view is not yet attached, that work
 * waits for the first attach.
 */
package com.calrirex.templates.hero

import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calrirex.configurableui.StringProcessor
import com.calrirex.network.features.templates.TemplateItem
import com.calrirex.templates.ActionHandler
import com.calrirex.templates.TemplateItemDataHolder
import com.calrirex.templates.TemplateItemStateProvider
import com.calrirex.templates.TemplatesAdapter

@BindingAdapter("templatesList", "eventHandler", "stringProcessor", "templateItemStateProvider")
internal fun RecyclerView.setTemplates(
    templates: List<TemplateItem>?,
    eventHandler: ActionHandler,
    stringProcessor: StringProcessor,
    templateItemStateProvider: TemplateItemStateProvider,
) {

    // A null list clears any existing adapter, so the list shows nothing.
    if (templates == null) {
        adapter = null
        return
    }

    // findViewTreeLifecycleOwner must return an owner here; the !! throws if the view tree has
    // none.
    if (ViewCompat.isAttachedToWindow(this)) {
        // Each binding pass creates a new adapter rather than updating the current one.
        adapter = TemplatesAdapter(findViewTreeLifecycleOwner()!!, eventHandler, stringProcessor, templateItemStateProvider).also {
            // Each item is wrapped with its own id, so list diffing keys on that id.
            it.submitList(templates.map {
                TemplateItemDataHolder(
                    id = it.id,
                    item = it,
                )
            })
        }
    } else {
        // The lifecycle owner is only reachable once the view is attached
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing the listener first means the adapter is built only on the first attach.
                removeOnAttachStateChangeListener(this)
                adapter = TemplatesAdapter(v.findViewTreeLifecycleOwner()!!, eventHandler, stringProcessor, templateItemStateProvider).also {
                    it.submitList(templates.map {
                        TemplateItemDataHolder(
                            id = it.id,
                            item = it,
                        )
                    })
                }
            }

            // Detach needs no handling; the listener is already gone after the first attach.
            override fun onViewDetachedFromWindow(view: View) {}
        })
    }
}
