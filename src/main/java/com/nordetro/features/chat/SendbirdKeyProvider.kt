package com.nordetro.features.chat

import com.nordetro.environment.EnvironmentProvider

/**
 * A provider for Sendbird application ID.
 */
internal class SendbirdKeyProvider(
    private val environmentProvider: EnvironmentProvider,
) {

    /**
     * Resolved once on first read, and always yields the production ID; the environment provider
     * is not consulted here.
     */
    val appId by lazy {
        SENDBIRD_APP_ID_PROD
    }

    companion object {
        // Production app.
        private const val SENDBIRD_APP_ID_PROD = "YOUR_SENDBIRD_APP_ID_PROD"

        // Staging app.
        private const val SENDBIRD_APP_ID_STAGE = "YOUR_SENDBIRD_APP_ID_STAGE"

        // Development app.
        private const val SENDBIRD_APP_ID_DEV = "YOUR_SENDBIRD_APP_ID_DEV"
    }
}
