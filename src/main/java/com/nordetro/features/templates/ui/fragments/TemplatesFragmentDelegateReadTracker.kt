/*
 * Feeds the shared ReadTracker from one TemplatesFragmentDelegate, passing the context through and
 * reading page configuration and event parameters from the delegate at each call.
 */
package com.nordetro.features.templates.ui.fragments

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrirex.analytics.data.ensureViewName
import com.calrirex.analytics.data.extendWith
import com.calrirex.network.features.templates.PageConfiguration
import com.calrirex.templates.TemplatesPagingAdapter
import com.nordetro.features.templates.analytics.ReadTracker

/**
 * A layout manager that isn't a GridLayoutManager, including null, reaches the base class as null.
 */
class TemplatesFragmentDelegateReadTracker internal constructor(
    private val delegate: TemplatesFragmentDelegate,
    context: Context,
    adapter: TemplatesPagingAdapter,
    layoutManager: RecyclerView.LayoutManager?,
) : ReadTracker(
    context = context,
    adapter = adapter,
    layoutManager = layoutManager as? GridLayoutManager
) {

    override fun getPageConfiguration(): PageConfiguration? {
        return delegate.pageConfiguration
    }

    override fun getEventParams(): Map<String, Any?> {
        // Same parameter shape as the impression tracker: view name, fragment class name, then the
        // delegate's screenParams added via extendWith.
        return mapOf(
            "view_name" to delegate.screenName.ensureViewName(),
            "class_name" to delegate.fragment::class.simpleName
        ).extendWith(delegate.screenParams)
    }
}
