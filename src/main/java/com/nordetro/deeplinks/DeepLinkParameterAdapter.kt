/*
 * Read-only view of the caller-supplied extras of a deep link. Each property is read once from the
 * Bundle at construction and is null when no Bundle was given.
 */
package com.nordetro.deeplinks

import android.os.Bundle
import com.calrirex.network.features.templates.Action
import com.nordetro.deeplinks.DeepLinkParameterKeys.ACTION
import com.nordetro.deeplinks.DeepLinkParameterKeys.CALLER_ID
import com.nordetro.deeplinks.DeepLinkParameterKeys.CALLER_SCREEN_NAME
import com.nordetro.deeplinks.DeepLinkParameterKeys.GO_TO_NEXT_ONBOARDING_STEP_WHEN_COMPLETE
import com.nordetro.deeplinks.DeepLinkParameterKeys.REQUESTED_SCREEN_ORIENTATION

open class DeepLinkParameterAdapter(bundle: Bundle?) {

    open val callerId: String? = bundle?.getString(CALLER_ID, null)

    open val callerScreenName: String? = bundle?.getString(CALLER_SCREEN_NAME, null)

    /**
     * With a Bundle but no key, getInt gives 0; the value is null only when the bundle itself is
     * null.
     */
    open val requestedScreenOrientation = bundle?.getInt(REQUESTED_SCREEN_ORIENTATION)

    open val action: Action? = bundle?.getParcelable(ACTION)

    /**
     * A missing key reads as false, and a null bundle gives null.
     */
    open val goToNextOnboardingStepWhenComplete = bundle?.getBoolean(GO_TO_NEXT_ONBOARDING_STEP_WHEN_COMPLETE, false)

    /**
     * Orientation and action are left out of the string.
     */
    override fun toString(): String {
        return "DeepLinkParameterAdapter(callerId=$callerId, callerScreenName=$callerScreenName, " +
                "goToNextOnboardingStepWhenComplete=$goToNextOnboardingStepWhenComplete)"
    }
}
