/*
 * A no-argument callback that only finishes the given DeepLinkProcessorActivity.
 */
package com.nordetro.deeplinks

internal class FinishActivityAction(private val activity: DeepLinkProcessorActivity) : () -> Unit {
    override fun invoke() {
        this.activity.finish()
    }
}
