/*
 * Bundle extra keys shared by DeepLinkIntentBuilder, which writes the same literals, and
 * DeepLinkParameterAdapter, which reads them.
 */
package com.nordetro.deeplinks

object DeepLinkParameterKeys {

    const val CALLER_ID = "deeplink_caller_uuid"

    const val CALLER_SCREEN_NAME = "deeplink_caller_screen_name"

    const val REQUESTED_SCREEN_ORIENTATION = "requested_screen_orientation"

    const val ACTION = "action"

    const val GO_TO_NEXT_ONBOARDING_STEP_WHEN_COMPLETE = "go_to_next_onboarding_step_when_complete"
}
