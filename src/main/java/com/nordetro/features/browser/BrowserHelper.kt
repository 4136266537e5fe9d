/*
 * Opens web links in a Custom Tab from the device's Custom Tabs provider, in WebViewActivity when
 * no provider exists, or in an external browser. warmup binds to the provider service, and the
 * connection callback stores the client and session in this object's fields for later open calls.
 * open drops empty URLs and URLs whose scheme does not start with http, then picks the route from
 * useInternalBrowser. Session callbacks are only logged.
 */
package com.nordetro.features.browser

import android.app.Activity
import android.content.Context
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmapOrNull
import com.calrirex.analytics.data.toMap
import com.calrirex.configurations.PrayTheme
import com.nordetro.R
import com.nordetro.module.webview.WebViewActivity
import timber.log.Timber

object BrowserHelper {

    private const val SCHEME_HTTP = "http"
    private const val SCHEME_ANDROID_APP = "android-app"

    /**
     * Set on connect and cleared on disconnect; stays null until warmup has bound and the service
     * has answered.
     */
    private var customTabsClient: CustomTabsClient? = null
    /**
     * When null, tabs still open, but without this session and its logging callback.
     */
    private var customTabsSession: CustomTabsSession? = null

    private val customTabsServiceConnection = object : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
            // Asks the provider to start its process before the first tab is opened.
            client.warmup(0L)
            customTabsClient = client
            // The session carries customTabsCallback, so events from tabs opened with it are
            // logged.
            customTabsSession = customTabsClient?.newSession(customTabsCallback)
        }

        // With both fields cleared, later tabs open without a session until warmup binds again.
        override fun onServiceDisconnected(name: ComponentName) {
            customTabsClient = null
            customTabsSession = null
        }
    }

    private val customTabsCallback = object : CustomTabsCallback() {
        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
            Timber.v(
                "onNavigationEvent(): event = %s; extras = %s",
                navigationEvent.getEventName(),
                extras?.toMap()
            )
        }

        override fun onPostMessage(message: String, extras: Bundle?) {
            Timber.v("onPostMessage(): message = %s; extras = %s", message, extras?.toMap())
        }

        override fun extraCallback(callbackName: String, args: Bundle?) {
            Timber.v("extraCallback(): callback = %s; args = %s", callbackName, args?.toMap())
        }

        override fun extraCallbackWithResult(callbackName: String, args: Bundle?): Bundle? {
            Timber.v("extraCallbackWithResult(): callback = %s; args = %s", callbackName, args?.toMap())
            return super.extraCallbackWithResult(callbackName, args)
        }
    }

    @JvmStatic
    fun warmup(context: Context) {
        val packageName = CustomTabsClient.getPackageName(context, null)
        // With no Custom Tabs provider there is nothing to bind, and open will fall back to
        // WebViewActivity.
        if (packageName.isNullOrEmpty()) return

        Timber.v("warmup(): packageName = $packageName")
        // Binding is asynchronous, so the fields are filled only later, in
        // onCustomTabsServiceConnected.
        CustomTabsClient.bindCustomTabsService(context, packageName, customTabsServiceConnection)
    }

    /**
     * JvmOverloads lets Java callers omit useInternalBrowser, which then defaults to the in-app
     * route.
     */
    @JvmStatic
    @JvmOverloads
    fun open(context: Context, url: String?, useInternalBrowser: Boolean = true) {
        if (url.isNullOrEmpty()) return

        val uri = Uri.parse(url)
        if (!uri.isWebUrl()) {
            Timber.w("URL cannot be opened within web browser: $url")
            return
        }

        if (useInternalBrowser) {
            // The lambda runs only when no Custom Tabs provider is found.
            openInCustomTab(context, uri) {
                uri.openInWebView(context)
            }
        } else {
            // With useInternalBrowser false, the URI goes to whatever app handles ACTION_VIEW.
            openInExternalBrowser(context, uri)
        }
    }

    private fun openInCustomTab(context: Context, uri: Uri, onError: () -> Unit) {
        val packageName = CustomTabsClient.getPackageName(context, null)
        if (packageName.isNullOrEmpty()) {
            onError()
            return
        }

        Timber.v("openInCustomTab(): packageName = %s; uri = %s", packageName, uri)
        val customTabsIntent = createCustomTabsIntent(context, customTabsSession)
        customTabsIntent.intent.apply {
            // Pins the intent to the provider found above instead of letting the system choose.
            `package` = packageName
            // The android-app referrer identifies this package to the loaded page, e.g.
            // android-app:com.nordetro.
            putExtra(Intent.EXTRA_REFERRER, Uri.fromParts(SCHEME_ANDROID_APP, context.packageName, null))
        }
        context.launchCustomTabs(customTabsIntent, uri)
    }

    private fun Uri.openInWebView(context: Context) {
        val intent = WebViewActivity.createIntent(context, toString()).apply {
            // Starting an activity from a non-Activity context, such as the application context,
            // needs a new task.
            if (context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        context.startActivity(intent)
    }

    private fun openInExternalBrowser(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            // NEW_TASK is added whatever kind of context is given.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    private fun createCustomTabsIntent(context: Context, session: CustomTabsSession?): CustomTabsIntent {
        // Built from the customTabsSession field, which may still be null; fades are used on enter
        // and exit, and sharing is on.
        return CustomTabsIntent.Builder(customTabsSession)
            .setShowTitle(true)
            .setUrlBarHidingEnabled(true)
            .setDefaultColorSchemeParams(createColorSchemeParams())
            .setStartAnimations(context, android.R.anim.fade_in, android.R.anim.fade_out)
            .setExitAnimations(context, android.R.anim.fade_in, android.R.anim.fade_out)
            .setShareState(CustomTabsIntent.SHARE_STATE_ON)
            .apply {
                // The back-arrow close icon is set only if the drawable loads and converts to a
                // bitmap; otherwise the default close button stays.
                ContextCompat.getDrawable(context, R.drawable.ic_arrow_left)?.toBitmapOrNull()?.let {
                    setCloseButtonIcon(it)
                }
            }.build()
    }

    private fun createColorSchemeParams(): CustomTabColorSchemeParams {
        // Colours are read from the current PrayTheme each time an intent is built.
        return CustomTabColorSchemeParams.Builder()
            .setToolbarColor(PrayTheme.colors.prayPrimary)
            .setSecondaryToolbarColor(PrayTheme.colors.praySecondary)
            .setNavigationBarColor(PrayTheme.colors.prayPrimary)
            .setNavigationBarDividerColor(PrayTheme.colors.borderDivider)
            .build()
    }

    private fun Uri.isWebUrl(): Boolean {
        return scheme?.startsWith(SCHEME_HTTP) ?: false
    }
}
