/*
 * Sends every template action click to an analytics-aware click listener, passing only the view
 * and event parameters. The default getter builds a new listener, constructed with null, on each
 * access.
 */
package com.nordetro.features.templates

import android.view.View
import com.calrirex.network.features.templates.Action
import com.calrirex.templates.ActionHandler
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener

interface AnalyticsAwareActionHandler : ActionHandler {
  val analyticsAwareClickListener: AnalyticsAwareClickListener
    get() = AnalyticsAwareClickListener(null)

  override fun onClick(view: View, actions: List<Action>?, disableAfterTap: Boolean, eventParams: Map<String, Any?>?) {
    analyticsAwareClickListener.onClick(view, eventParams)
  }
}
