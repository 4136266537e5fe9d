package com.calrirex.network.common.providers

/**
 * Supplies identifiers for the device and the app installation.
 */
interface DeviceDataProvider {

    /**
     * Unique device id
     */
    val deviceId: String?

    /**
     * Id of the app installation
     */
    val installationId: String?

    /**
     * Advertising id of the device
     */
    val advertisingId: String?
}
