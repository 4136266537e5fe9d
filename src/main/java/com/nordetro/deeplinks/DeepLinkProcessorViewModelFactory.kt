package com.nordetro.deeplinks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class DeepLinkProcessorViewModelFactory(
    private val defaultDataProvider: DefaultDataProvider,
    private val deepLinkRouter: DeepLinkRouter,
    private val permissionChecker: PermissionChecker
) : ViewModelProvider.Factory {

    /**
     * Method to create an instance of the passed in [modelClass] that extends [ViewModel].
     *
     * @param modelClass the class type of the requested [ViewModel].
     *
     * @return an instance of the passed in [ViewModel] class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Reflection requires modelClass to have a public constructor taking exactly these three
        // types in this order, or getConstructor throws NoSuchMethodException.
        val viewModel = modelClass.getConstructor(
            DefaultDataProvider::class.java,
            DeepLinkRouter::class.java,
            PermissionChecker::class.java
        ).newInstance(
            defaultDataProvider,
            deepLinkRouter,
            permissionChecker
        )
        return viewModel
    }
}
