/*
 * Handles taps on template views. The interface's own click handling runs first, then the tapped
 * actions are launched on a coroutine, and then the view is enabled or disabled. processActions
 * builds an ActionProcessor from the activity's instance id, requested orientation and intent
 * extras, plus the screen name found from the view. It runs on a scope that by default uses the
 * main dispatcher with a SupervisorJob.
 */
package com.nordetro.features.templates

import android.view.View
import com.calrirex.analytics.data.Event
import com.calrirex.network.features.templates.Action
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.features.analytics.ui.findScreenView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * With the SupervisorJob in the default scope, one failed launch does not cancel the others
 * started on it.
 */
open class ActionHandlerDefault @JvmOverloads constructor(
    private val activity: BaseActivity,
    private val coroutineScope: CoroutineScope =
        CoroutineScope(Dispatchers.Main + SupervisorJob())
) : AnalyticsAwareActionHandler {

    override fun onClick(view: View, actions: List<Action>?,
                         disableAfterTap: Boolean, eventParams: Map<String, Any?>?) {
        super.onClick(view, actions, disableAfterTap, eventParams)
        // run actions
        val screenView: Event.Analytics.View? = view.findScreenView()
        // If no screen view is found, the processor receives a null caller screen name.
        processActions(screenView?.viewName, actions)
        // disable/enable tap
        view.isEnabled = !disableAfterTap
    }

    fun processActions(screenName: String?, actions: List<Action>?) {
        coroutineScope.launch {
            try {
                val actionProcessor = ActionProcessor(
                    context = activity,
                    callerIdentifier = activity.instanceId.toString(),
                    callerScreenName = screenName,
                    requestedScreenOrientation = activity.requestedOrientation,
                    extras = activity.intent.extras
                )
                actionProcessor.process(actions)
            } catch (ex: Throwable) {
                // Any failure while building or running the processor is logged as a warning and
                // kept from reaching the scope.
                Timber.w(ex)
            }
        }
    }
}
