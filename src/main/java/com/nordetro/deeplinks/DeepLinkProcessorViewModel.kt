/*
 * Wraps a raw deep-link string and its extras bundle in adapters and passes them to one processor,
 * which is created on first use from the constructor dependencies plus a new JsonTransformWrapper.
 * Calls to dismiss go to that same processor, and the nested Factory lets ViewModelProvider build
 * this class.
 */
package com.nordetro.deeplinks

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class DeepLinkProcessorViewModel(
    defaultDataProvider: DefaultDataProvider,
    deepLinkRouter: DeepLinkRouter,
    permissionChecker: PermissionChecker,
) : ViewModel() {

    /**
     * Built by whichever of processDeepLink or dismiss runs first, then reused.
     */
    private val deepLinkProcessor: DeepLinkProcessor by lazy {
        DeepLinkProcessorDefault(
            deepLinkRouter,
            JsonTransformWrapper(),
            permissionChecker,
            defaultDataProvider
        )
    }

    fun processDeepLink(deepLink: String?, extras: Bundle?) {
        val parameterAdapter = DeepLinkParameterAdapter(extras)
        val deepLinkUriAdapter = DeepLinkUriAdapter(deepLink)
        deepLinkProcessor.processDeepLink(deepLinkUriAdapter, parameterAdapter)
    }

    fun dismiss() {
        deepLinkProcessor.dismiss()
    }

    class Factory(
        private val defaultDataProvider: DefaultDataProvider,
        private val deepLinkRouter: DeepLinkRouter,
        private val permissionChecker: PermissionChecker
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and returns this class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DeepLinkProcessorViewModel(
                defaultDataProvider,
                deepLinkRouter,
                permissionChecker
            ) as T
        }
    }
}
