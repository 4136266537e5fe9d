/*
 * Sets up the Branch SDK and classifies and resolves incoming deep links. Links with the "pray"
 * scheme are handled locally: the isLink predicates match them by host and by slash-stripped path,
 * and resolveDeepLinkWithinIntent returns the raw data string. Any other link goes through a
 * forced new Branch session, whose referring params carry the target link under the "deeplink"
 * key. init must run first so the Branch instance and its settings exist before a session starts.
 * Successful results are posted to the UI thread; errors are reported on whatever thread raised
 * them.
 */
package com.nordetro.deeplinks

import android.app.Activity
import android.content.Context
import android.net.Uri
import io.branch.referral.Branch
import io.branch.referral.Defines
import timber.log.Timber

object DeepLinksModule {
    /**
     * Key in Branch referring params whose value is the link to open.
     */
    private const val BRANCH_KEY_DEEPLINK = "deeplink"

    const val DEEP_LINK_SCHEME_PRAY = "pray"

    @JvmStatic
    @JvmOverloads
    fun init(
        context: Context,
        enableLogging: Boolean,
        enableTestMode: Boolean,
        disableDeviceIdFetch: Boolean = true
    ) {
        if (enableLogging) {
            Branch.enableLogging()
        }
        if (enableTestMode) {
            Branch.enableTestMode()
        }
        // With the default argument, device ID fetching is disabled unless the caller passes
        // false.
        Branch.disableDeviceIDFetch(disableDeviceIdFetch)
        // The setting "backend.url" (as in Environment) points Branch at the backend stand-in; Branch calls https only
        System.getProperty("backend.url")?.let { Branch.setAPIUrl(it.replaceFirst("http://", "https://") + "/") }
        // Creates the Branch singleton only after every setting above is applied.
        Branch.getAutoInstance(context)
    }

    fun canHandleDeepLinkLocally(uri: Uri?): Boolean {
        // Only the scheme is compared, so a null uri or a uri without a scheme gives false.
        return DEEP_LINK_SCHEME_PRAY == (uri?.scheme)
    }

    fun isLinkExecuteTemplateActions(uri: Uri?): Boolean {
        return canHandleDeepLinkLocally(uri) &&
                "action" == (uri?.host) &&
                "execute-template-actions" == (uri?.path?.filterNot { it == '/' })
    }

    fun isLinkSubmitForm(uri: Uri?): Boolean {
        return canHandleDeepLinkLocally(uri) &&
            "action" == (uri?.host) &&
            "submit-form" == (uri?.path?.filterNot { it == '/' })
    }

    fun isLinkToggleAudioPlayer(uri: Uri?): Boolean {
        return canHandleDeepLinkLocally(uri) &&
            "action" == (uri?.host) &&
            "toggle-audio-player" == (uri?.path?.filterNot { it == '/' })
    }

    /**
     * Same check as the other action links, written as an expression body.
     */
    fun isLinkMinimizeDaily(uri: Uri?) = canHandleDeepLinkLocally(uri) &&
        "action" == uri?.host &&
        "minimize-daily" == uri?.path?.filterNot { it == '/' }

    /**
     * Page links use the host "page" rather than "action".
     */
    fun isLinkTemplates(uri: Uri?): Boolean {
        return canHandleDeepLinkLocally(uri) &&
                "page" == (uri?.host) &&
                "template-driven-page" == (uri?.path?.filterNot { it == '/' })
    }

    fun isLinkCopyReadSection(uri: Uri?): Boolean {
        return canHandleDeepLinkLocally(uri) &&
                "action" == (uri?.host) &&
                "copy-read-section" == (uri?.path?.filterNot { it == '/' })
    }

    fun isLinkDaily(uri: Uri?): Boolean {
        return canHandleDeepLinkLocally(uri) &&
                "page" == (uri?.host) &&
                "daily" == (uri?.path?.filterNot { it == '/' })
    }

    fun isLinkLogin(uri: Uri?): Boolean {
        return canHandleDeepLinkLocally(uri) &&
            "page" == uri?.host &&
            "login" == uri?.path?.filterNot { it == '/' }
    }

    fun resolveDeepLinkWithinIntent(activity: Activity, callback: DeepLinkResolutionCallback) {
        try {
            val intent = activity.intent
            val extras = intent.extras
            if (extras != null) {
                // Drop null and empty keys from the extras.
                extras.remove(null)
                extras.remove("")
            }
            Timber.d("resolveDeepLinkWithinIntent(): data = ${intent.data}")

            // A local link still starts a Branch session, but the callback ignores its params and
            // error. It then passes null params and the raw data string. The !! holds because a
            // matching scheme means data is non-null.
            if (canHandleDeepLinkLocally(intent.data)) {
                Branch.sessionBuilder(activity).withCallback { _, _ ->
                    activity.runOnUiThread {
                        callback.onDeepLinkResolved(null, intent.dataString!!, intent.extras)
                    }
                }.init()
            } else {
                // Forces Branch to start a new session for this intent.
                activity.intent.putExtra(Defines.IntentKeys.ForceNewBranchSession.key, true)

                // reInit together with the ForceNewBranchSession extra makes Branch resolve this
                // intent afresh instead of reusing the current session.
                Branch.sessionBuilder(activity).withCallback { referringParams, error ->
                    Timber.d("referringParams: $referringParams, error: $error")

                    if (error == null) {
                        // Null params or a missing key give an empty string, and that empty string
                        // is still delivered as a resolved link.
                        val deepLink = referringParams?.optString(BRANCH_KEY_DEEPLINK, "") ?: ""
                        activity.runOnUiThread {
                            callback.onDeepLinkResolved(
                                referringParams,
                                deepLink,
                                intent.extras
                            )
                        }
                    } else {
                        Timber.e("Branch Error Code: '${error.errorCode}' Message: '${error.message}'")
                        // Unlike the success path, this callback is not posted to the UI thread.
                        callback.onDeepLinkResolutionError()
                    }
                }.reInit()
            }
        } catch (e: Exception) {
            // Any exception, from reading the intent or from Branch, ends in the same error
            // callback.
            Timber.e(e, "Unable to resolve deeplink due to unexpected error")
            callback.onDeepLinkResolutionError()
        }
    }
}
