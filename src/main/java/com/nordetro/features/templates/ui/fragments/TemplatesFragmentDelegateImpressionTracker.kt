/*
 * Feeds the shared ImpressionTracker from one TemplatesFragmentDelegate, whose page configuration
 * and event parameters are read at each call rather than stored.
 */
package com.nordetro.features.templates.ui.fragments

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrirex.analytics.data.ensureViewName
import com.calrirex.analytics.data.extendWith
import com.calrirex.network.features.templates.PageConfiguration
import com.calrirex.templates.TemplatesPagingAdapter
import com.nordetro.features.templates.analytics.ImpressionTracker

/**
 * Only a GridLayoutManager is passed on; any other layout manager, or null, reaches the base class
 * as null.
 */
class TemplatesFragmentDelegateImpressionTracker internal constructor(
    private val delegate: TemplatesFragmentDelegate,
    adapter: TemplatesPagingAdapter,
    layoutManager: RecyclerView.LayoutManager?,
) : ImpressionTracker(
    adapter = adapter,
    layoutManager = layoutManager as? GridLayoutManager,
) {

    override fun getPageConfiguration(): PageConfiguration? {
        return delegate.pageConfiguration
    }

    override fun getEventParams(): Map<String, Any?> {
        // The view name and fragment class name are built first, and the delegate's screenParams
        // are then added with extendWith.
        return mapOf(
            "view_name" to delegate.screenName.ensureViewName(),
            "class_name" to delegate.fragment::class.simpleName
        ).extendWith(delegate.screenParams)
    }
}
