/*
 * Lets JavaScript in a WebView page drive the native screen around it. Each @JavascriptInterface
 * method is a call that page scripts can make. Some calls change screen state through the
 * WebViewViewModel's LiveData. Others act on the host activity by closing it or moving to the next
 * onboarding step. The two tracking calls parse a JSON string and pass it to Analytics.
 */
package com.nordetro.module.webview

import android.app.Activity
import android.webkit.JavascriptInterface

import com.calrirex.analytics.Analytics
import com.calrirex.analytics.startViewTracking
import com.calrirex.analytics.trackAction
import com.nordetro.features.onboarding.ui.OnboardingIntentProvider
import com.nordetro.features.onboarding.ui.activities.OnboardingWebViewActivity

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class WebViewJsInteractor(
    private val activity: Activity,
    private val viewModel: WebViewViewModel,
    private val analytics: Analytics,
    private val viewClassName: String?
) {

    @JavascriptInterface

    fun showCloseButton(showCloseButton: Boolean) {
        if (showCloseButton) {
            // WebView calls JavaScript interface methods on a background thread, so visibility
            // goes through postValue rather than setValue.
            viewModel.closeButtonVisibility.postValue(android.view.View.VISIBLE)
        } else {
            viewModel.closeButtonVisibility.postValue(android.view.View.GONE)
        }
    }

    @JavascriptInterface

    fun close() {
        // Inside the onboarding flow, closing means completing the current step, and the progress
        // indicator is shown while that step completes. Any other activity simply finishes.
        if (activity is OnboardingWebViewActivity) {
            viewModel.progressVisibility.postValue(android.view.View.VISIBLE)
            (activity as OnboardingWebViewActivity).completeCurrentStep()
        } else {
            activity.finish()
        }
    }

    @JavascriptInterface

    fun trackScreenAppearance(jsonString: String?) {
        // A null or empty argument is logged at error level and nothing is tracked.
        if (jsonString.isNullOrEmpty()) {
            Timber.e("No data passed to \"trackScreenAppearance()\"")
            return
        }

        // Invalid JSON, a missing "screenName" or a "properties" value that is not an object
        // throws JSONException. The exception is logged at debug level and no view tracking
        // starts.
        try {
            val data = JSONObject(jsonString)
            val screenName = data.getString(JSON_KEY_SCREEN_NAME)
            // LinkedHashMap keeps the properties in the order the JSON keys are iterated.
            val properties: MutableMap<String, Any> = LinkedHashMap()
            if (data.has(JSON_KEY_PROPERTIES)) {
                val propertiesJson = data.getJSONObject(JSON_KEY_PROPERTIES)
                val iterator = propertiesJson.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    // Values keep their JSON types. For example,
                    // {"screenName":"Home","properties":{"a":1}} tracks "Home" with {a=1}, and
                    // nested objects stay JSONObject.
                    properties[key] = propertiesJson[key]
                }
            }
            analytics.startViewTracking(screenName, viewClassName, properties)
        } catch (e: JSONException) {
            Timber.d(e)
        }
    }

    @JavascriptInterface

    fun trackEvent(jsonString: String?) {
        if (jsonString.isNullOrEmpty()) {
            Timber.e("No data passed to \"trackEvent()\"")
            return
        }

        // Uses the same parsing rules as trackScreenAppearance, but the name is read from the
        // "name" key.
        try {
            val data = JSONObject(jsonString)
            val eventName = data.getString(JSON_KEY_EVENT_NAME)
            val properties: MutableMap<String, Any> = LinkedHashMap()
            if (data.has(JSON_KEY_PROPERTIES)) {
                val propertiesJson = data.getJSONObject(JSON_KEY_PROPERTIES)
                val iterator = propertiesJson.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    properties[key] = propertiesJson[key]
                }
            }
            analytics.trackAction(eventName, properties)
        } catch (e: JSONException) {
            Timber.d(e)
        }
    }

    @JavascriptInterface

    fun goToNextOnboardingStep() {
        // Unlike close(), no progress indicator is posted here. Outside onboarding, the next step
        // is started on top of the current activity, which is not finished.
        if (activity is OnboardingWebViewActivity) {
            activity.completeCurrentStep()
        } else {
            activity.startActivity(OnboardingIntentProvider.getNextStepIntent(activity))
        }
    }

    companion object {
        private const val JSON_KEY_EVENT_NAME = "name"
        private const val JSON_KEY_SCREEN_NAME = "screenName"
        private const val JSON_KEY_PROPERTIES = "properties"
    }
}
