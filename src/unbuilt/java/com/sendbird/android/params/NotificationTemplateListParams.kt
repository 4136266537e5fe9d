package com.sendbird.android.params

/**
 * Provides the [com.sendbird.android.params.NotificationTemplateListParams] class to load a list of notification templates in the application.
 */
class NotificationTemplateListParams {

    /**
     * Sets which order you want the list results by.
     */
    var reverse: Boolean = false

    /**
     * Sets the keys of the templates you want to load.
     */
    var keys: List<String>? = null

    /**
     * Sets the number of templates to load.
     * @param limit Amount of templates to load.
     * The default value is 20.
     */
    var limit: Int = 20

    /**
     * Internal method, SDK uses this method to support copy builder.
     * @suppress
     */
    fun copy(
        reverse: Boolean = this.reverse,
        templateKeys: List<String>? = this.keys,
        limit: Int = this.limit
    ) = NotificationTemplateListParams().apply {
        this.reverse = reverse
        // toList makes a new list, so later changes to the caller's list do not reach this copy;
        // null stays null.
        this.keys = templateKeys?.toList()
        // limit is copied as a plain value with no range check.
        this.limit = limit
    }
}
