package com.calrirex.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

/**
 * Reads the carrier and connection type that go out in every request's headers.
 */
object NetworkChecker {

    /**
     * These exact strings go out as header values, so changing one changes what requests report.
     */
    const val NETWORK_TYPE_WIFI = "wifi"
    const val NETWORK_TYPE_CELLULAR = "cellular"
    const val NETWORK_TYPE_ETHERNET = "ethernet"
    const val NETWORK_TYPE_OTHER = "other"
    const val NETWORK_TYPE_NONE = "none"

    /**
     * The mobile network operator's name; empty when there is none, e.g. without a SIM.
     */
    @JvmStatic
    fun getCarrierName(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.networkOperatorName.orEmpty()

    /**
     * How the device is connected right now, one of the NETWORK_TYPE_ values.
     */
    @JvmStatic
    fun getNetworkType(context: Context): String {
        // A missing service reports none instead of throwing.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return NETWORK_TYPE_NONE
        // activeNetwork is null when there is no default network, and null capabilities report
        // none.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?: return NETWORK_TYPE_NONE
        // A network with several transports reports the first match, in the order wifi, cellular,
        // ethernet.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NETWORK_TYPE_WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NETWORK_TYPE_CELLULAR
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NETWORK_TYPE_ETHERNET
            else -> NETWORK_TYPE_OTHER
        }
    }
}
