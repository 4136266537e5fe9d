/*
 * Runs template actions by sending each one to a single handler. Locally handled links start
 * screens through a deeplink intent builder, other URLs open in an external or in-app browser, and
 * HTTP requests return a response that can hold more actions or a deeplink. The deeplink check
 * runs before the request type is read. HTTP responses go back into process, so chained requests
 * run recursively. Network calls switch to the IO dispatcher and activity launches switch to Main.
 */
package com.nordetro.features.templates

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.calrirex.network.features.dynamic.ActionResponse
import com.calrirex.network.features.dynamic.DynamicApi
import com.calrirex.network.features.templates.Action
import com.nordetro.deeplinks.DeepLinkIntentBuilder
import com.nordetro.deeplinks.DeepLinksModule
import com.nordetro.features.browser.BrowserHelper
import com.nordetro.repository.RestApiProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Runs template actions: deeplinks, browser links and HTTP requests.
 */
class ActionProcessor(private val context: Context,
                      private val callerIdentifier: String? = null,
                      private val callerScreenName: String? = null,
                      private val requestedScreenOrientation: Int? = null,
                      private val extras: Bundle? = null,
                      private val dynamicApi: DynamicApi = RestApiProvider.getDynamicApi()) {

    suspend fun process(action: Action) {
        Timber.d("Process action => $action")
        when {
            // A URL that can be handled locally is treated as a deeplink whatever its requestType
            // is, and any type not matched below is only logged.
            action.isDeeplink() -> processDeeplink(action.url!!, action)
            action.requestType == "external_browser" -> openExternalBrowser(action)
            action.requestType == "in_app_browser" -> openInAppBrowser(action)
            action.requestType == "http_request" -> processHttpRequest(action)
            else -> Timber.w("Unable to process current action: $action")
        }
    }

    suspend fun process(actions: List<Action>?) {
        Timber.d("Process actions => $actions")
        // A null list does nothing, and the actions run in order, each one suspending until the
        // one before it has finished.
        actions?.forEach { process(it) }
    }

    /**
     * Optional caller details are added only when they are set. Android needs a new task when an
     * activity is started from a context that is not an Activity, which is why asNewTask is called
     * in that case.
     */
    fun buildDeeplink(deeplink: String): DeepLinkIntentBuilder {
        return DeepLinkIntentBuilder.createFrom(context).apply {
            withLink(deeplink)
            putExtras(extras)
            callerIdentifier?.let { setCallerId(it) }
            callerScreenName?.let { setCallerScreenName(it) }
            requestedScreenOrientation?.let { setRequestedScreenOrientation(it) }
            if (context !is Activity) {
                asNewTask()
            }
        }
    }

    /**
     * Differs from openInAppBrowser only in the extra false argument passed to BrowserHelper.open,
     * and a null URL is logged instead of opened.
     */
    private fun openExternalBrowser(action: Action) {
        val url = action.url
        if (url != null) {
            BrowserHelper.open(context, url, false)
        } else {
            Timber.w("Unable to open external browser: $action")
        }
    }

    private fun openInAppBrowser(action: Action) {
        val url = action.url
        if (url != null) {
            BrowserHelper.open(context, url)
        } else {
            Timber.w("Unable to open in-app browser: $action")
        }
    }

    /**
     * Does nothing outside an Activity. Only request code 13 sets RESULT_OK with the refresh
     * extra, and every other code leaves the result unchanged.
     */
    fun forwardActivityResultIfNeeded(requestCode: Int) {
        if (context !is Activity) {
            return
        }
        when (requestCode) {
            // Ask the calling screen to refresh its content
            13 -> {
                val resultData = Intent().apply {
                    putExtra("com.calrirex.common.extra.REFRESH", true)
                }
                context.setResult(Activity.RESULT_OK, resultData)
            }
        }
    }

    private suspend fun processDeeplink(deeplink: String, action: Action? = null) {
        // Switches to Main because the builder starts activities.
        withContext(Dispatchers.Main) {
            Timber.d("Process deeplink => $deeplink")
            buildDeeplink(deeplink).apply { action?.let { setAction(it) } }.apply {
                // A request code above zero means a launch for result. It is forwarded first so
                // the current screen's result is already set before the next screen opens.
                val requestCode = getRequestCode()
                forwardActivityResultIfNeeded(requestCode)
                if (requestCode > 0) {
                    try {
                        // If a launch for result throws IllegalStateException, the code falls back
                        // to a plain start so the link still opens.
                        startForResult(requestCode)
                    } catch (ise: IllegalStateException) {
                        Timber.w(ise, "Unable to start activity for result: requestCode = $requestCode")
                        start()
                    }
                } else {
                    start()
                }
            }
        }
    }

    private suspend fun processHttpRequest(action: Action) {
        val response: ActionResponse? = makeHttpRequest(action)
        response?.let { data ->
            Timber.d("HTTP response => $data")
            // Returned actions take precedence over a returned deeplink, and that deeplink is
            // processed without an action. A null response, which includes a failed request, ends
            // the chain silently.
            when {
                data.actions != null -> process(data.actions)
                else -> data.deeplink?.let { processDeeplink(it) }
            }
        }
    }

    /**
     * Any method other than PUT or DELETE, including null, is sent as POST.
     */
    private suspend fun makeHttpRequest(action: Action): ActionResponse? = when (action.method) {
        "PUT" -> makePutHttpRequest(action)
        "DELETE" -> makeDeleteHttpRequest(action)
        else -> makePostHttpRequest(action)
    }

    private suspend fun makePostHttpRequest(action: Action): ActionResponse? = withContext(Dispatchers.IO) {
        // blockingGet blocks the IO thread until the call completes, and only the first item of
        // data is used. A Throwable from the call or from the null URL check is logged and turned
        // into null, and an empty data list also gives null.
        try {
            @Suppress("UNCHECKED_CAST")
            dynamicApi.postToUrl(action.url!!, (action.params ?: emptyMap()) as Map<String, Any>).blockingGet().data.firstOrNull()
        } catch (e: Throwable) {
            Timber.w(e, "Unable execute POST request: url = ${action.url}")
            null
        }
    }

    private suspend fun makePutHttpRequest(action: Action): ActionResponse? = withContext(Dispatchers.IO) {
        try {
            @Suppress("UNCHECKED_CAST")
            dynamicApi.putToUrl(action.url!!, (action.params ?: emptyMap()) as Map<String, Any>).blockingGet().data.firstOrNull()
        } catch (e: Throwable) {
            Timber.w(e, "Unable execute PUT request: url = ${action.url}")
            null
        }
    }

    private suspend fun makeDeleteHttpRequest(action: Action): ActionResponse? = withContext(Dispatchers.IO) {
        try {
            @Suppress("UNCHECKED_CAST")
            dynamicApi.deleteFromUrl(action.url!!, (action.params ?: emptyMap()) as Map<String, Any>).blockingGet().data.firstOrNull()
        } catch (e: Throwable) {
            Timber.w(e, "Unable execute DELETE request: url = ${action.url}")
            null
        }
    }

}

/**
 * A null URL is passed on as a null Uri.
 */
private fun Action.isDeeplink(): Boolean = DeepLinksModule.canHandleDeepLinkLocally(if (url != null) Uri.parse(url) else null)
