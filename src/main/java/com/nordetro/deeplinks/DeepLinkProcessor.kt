package com.nordetro.deeplinks

/**
 * Handles one deep link using data from its URI plus extras supplied by the caller.
 */
interface DeepLinkProcessor {

    /**
     * Process a deeplink that contains parameters from the URI itself and any additional parameters that were provided by the caller.
     *
     * @param deepLinkUriAdapter An object that holds parsed parts of the deep link uri. Use the provided helper functions in
     * this class to help identify parameters you care about
     * @param deepLinkParameterAdapter An object that holds additional parameters from the caller.
     */
    fun processDeepLink(deepLinkUriAdapter: DeepLinkUriAdapter, deepLinkParameterAdapter: DeepLinkParameterAdapter)

    /**
     * The [DeepLinkProcessor] should override this function and dismiss any screens that it may have created.
     */
    fun dismiss()
}
