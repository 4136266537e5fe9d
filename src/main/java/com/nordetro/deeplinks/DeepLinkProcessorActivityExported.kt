/*
 * Exported trampoline: it copies an incoming external deep link into an Intent for the internal
 * DeepLinkProcessorActivity, starts it, and then finishes at once without showing anything.
 */
package com.nordetro.deeplinks

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

class DeepLinkProcessorActivityExported : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Start the internal deeplink processing activity
        Intent(this, DeepLinkProcessorActivity::class.java).also {
            it.data = intent.data
            it.putExtras(externalExtras())
            // Marks the launch as coming from outside, in contrast to intents made by
            // DeepLinkIntentBuilder.
            it.putExtra("com.calrirex.deeplink.extra.LAUNCHED_INTERNALLY", false)

            startActivity(it)
        }

        // Finishing right away keeps this activity off the back stack.
        finish()
    }

    private fun externalExtras(): Bundle {
        // Every internal parameter key is removed from the external extras, so those values never
        // pass through from an outside caller; all other extras are kept.
        val extras = intent.extras ?: bundleOf()
        listOf(
            DeepLinkParameterKeys.CALLER_ID,
            DeepLinkParameterKeys.CALLER_SCREEN_NAME,
            DeepLinkParameterKeys.REQUESTED_SCREEN_ORIENTATION,
            DeepLinkParameterKeys.ACTION,
            DeepLinkParameterKeys.GO_TO_NEXT_ONBOARDING_STEP_WHEN_COMPLETE
        ).forEach { key -> extras.remove(key) }
        return extras
    }
}
