/*
 * Hosts one WebViewFragment whose mode comes from launch extras: paywall, inline HTML, or a URL
 * with analytics name, error text and close-icon colour. The companion builders write those
 * extras, and createIntent tags the URL with webview and app-version query parameters. On back,
 * the fragment decides first; if it declines, the activity may start the home screen before
 * finishing. Onboarding and paywall launches hide the media player.
 */
package com.nordetro.module.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.nordetro.common.ui.activities.SingleFragmentActivity
import com.nordetro.environment.EnvironmentProvider
import com.nordetro.features.authentication.SessionStorage
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import timber.log.Timber

open class WebViewActivity : SingleFragmentActivity<WebViewFragment>() {

    override var screenName: String? = null
    /**
     * Re-read from the intent on each access, defaulting to false when the extra is absent.
     */
    private val paywall: Boolean
        get() = intent.getBooleanExtra(WebViewActivity.EXTRA_PAYWALL, false)

    private val launchedFromOnboarding: Boolean
        get() = intent.getBooleanExtra(EXTRA_LAUNCHED_FROM_ONBOARDING, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpViews()
    }

    override fun createFragment(): WebViewFragment {
        val html = intent.getStringExtra(EXTRA_HTML)
        Timber.d("createFragment(): paywall = $paywall, html = $html")
        // Order matters: an intent carrying both the paywall flag and HTML still gets the paywall
        // fragment, and the URL path runs only when HTML is null or empty.
        return when {
            paywall -> WebViewFragment.newInstanceForPaywall(intent.getStringExtra(EXTRA_PAYWALL_OPERATIONS))
            html.isNullOrEmpty() -> WebViewFragment.newInstance(
                    intent.getStringExtra(EXTRA_URL),
                    intent.getStringExtra(EXTRA_ANALYTICS_SCREEN_NAME),
                    intent.getStringExtra(EXTRA_ERROR_TEXT),
                    intent.getStringExtra(EXTRA_CLOSE_ICON_COLOR)
            )
            else -> WebViewFragment.newInstanceForHtml(html)
        }
    }

    override fun onBackPressed() {
        // The fragment gets first chance, for example to step back through page history, before
        // the activity acts.
        val isBackPressHandledInFragment = fragment.onBackPressed()
        if (!isBackPressHandledInFragment) {
            // When this activity is the task root, finishing would leave the task empty, so the
            // home screen is opened first; this happens only after first launch has completed.
            if (isTaskRoot && SessionStorage.getInstance(this).firstLaunchCompleted) {
                val intent = HomeActivity.createIntent(this)
                startActivity(intent)
            }
            super.onBackPressed()
        }
    }

    private fun setUpViews() {
        if (launchedFromOnboarding || paywall) {
            // Safe call because the media player may be null.
            mediaPlayer?.hide()
        }
    }

    companion object {

        const val EXTRA_URL = "com.nordetro.module.common.URL"
        const val EXTRA_ANALYTICS_SCREEN_NAME = "com.nordetro.module.common.ANALYTICS_SCREEN_NAME"
        const val EXTRA_ERROR_TEXT = "com.nordetro.module.common.ERROR_TEXT"
        const val EXTRA_CLOSE_ICON_COLOR = "com.nordetro.module.common.CLOSE_ICON_COLOR"
        const val EXTRA_PAYWALL = "com.nordetro.module.webview.PAYWALL"
        const val EXTRA_PAYWALL_OPERATIONS = "com.nordetro.module.webview.PAYWALL_OPERATIONS"
        const val EXTRA_HTML = "com.nordetro.module.webview.HTML"

        /**
         * Protected so subclasses of this open activity can use the key; none of the builders
         * below set it.
         */
        @JvmStatic
        protected val EXTRA_LAUNCHED_FROM_ONBOARDING = "com.nordetro.module.webview.LAUNCHED_FROM_ONBOARDING"

        /**
         * The first placeholder takes the environment's web base URL and the second takes the app
         * version.
         */
        private const val CREATE_COMMUNITY_PATH_FORMAT = "%s/signup?webview=1&app-version=%s"

        @JvmStatic
        fun createIntentForCreateCommunity(context: Context): Intent {
            val environment = EnvironmentProvider(context).currentEnvironment
            val webBaseUrl = environment.webBaseUrl
            val appVersion = "2.99.0"
            val url = String.format(CREATE_COMMUNITY_PATH_FORMAT, webBaseUrl, appVersion)

            return createIntent(context, url)
        }

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context,
                         url: String,
                         analyticsScreenName: String? = null,
                         errorText: String? = null,
                         closeIconColor: String? = null): Intent {

            // appendQueryParameter adds to any existing query, so a url of "p?a=1" becomes
            // "p?a=1&webview=1&app-version=2.99.0".
            val preparedUrl = Uri.parse(url).buildUpon().apply {
                appendQueryParameter("webview", "1")
                appendQueryParameter("app-version", "2.99.0")
            }.build()

            // Null optional arguments are still put; getStringExtra then returns null for them,
            // the same as for an absent extra.
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(WebViewActivity.EXTRA_URL, preparedUrl.toString())
                putExtra(WebViewActivity.EXTRA_ANALYTICS_SCREEN_NAME, analyticsScreenName)
                putExtra(WebViewActivity.EXTRA_ERROR_TEXT, errorText)
                putExtra(WebViewActivity.EXTRA_CLOSE_ICON_COLOR, closeIconColor)
            }
        }

        @JvmStatic
        fun createIntentForPaywall(context: Context, operations: String?): Intent {
            // No URL extra is written; createFragment checks the paywall flag first, so the URL is
            // never read.
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(WebViewActivity.EXTRA_PAYWALL, true)
                putExtra(WebViewActivity.EXTRA_PAYWALL_OPERATIONS, operations)
            }
        }
    }
}
