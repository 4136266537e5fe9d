package com.calrirex.network.common.providers

/**
 * Reports the current notification setting to the network layer.
 */
interface NotificationsDataProvider {

    /**
     * Are notifications enabled or not.
     */
    val notificationsEnabled: Boolean
}
