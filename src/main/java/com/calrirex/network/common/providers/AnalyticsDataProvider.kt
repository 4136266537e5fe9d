package com.calrirex.network.common.providers

/**
 * Supplies identifiers attached to analytics data.
 */
interface AnalyticsDataProvider {

    /**
     * Id used to join data with the Braze analytics tool
     */
    val brazeId: String

    /**
     * A session id to group events together
     */
    val sessionId: String
}
