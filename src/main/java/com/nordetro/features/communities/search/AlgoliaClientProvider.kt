/*
 * Builds an Algolia Index for organization search from the app's key constants, choosing the index
 * name by the current environment. When the backend.url system property is set, the client's host
 * list is replaced by that property's host. A new Client is created on every call and nothing is
 * cached.
 */
package com.nordetro.features.communities.search

import android.content.Context
import com.algolia.search.saas.Client
import com.algolia.search.saas.Index
import com.nordetro.environment.Environment
import com.nordetro.environment.EnvironmentProvider
import com.nordetro.features.search.providers.AlgoliaKeyProvider

class AlgoliaClientProvider {

    companion object {

        private const val ALGOLIA_INDEX_NAME_PRODUCTION = "prod_organizations"
        private const val ALGOLIA_INDEX_NAME_STAGE = "staging_organizations"
        private const val ALGOLIA_INDEX_NAME_TEST = "test_organizations"

        fun getAlgoliaClient(context: Context): Index {
            // The setting "backend.url" (as in Environment) points the client at the backend stand-in, which takes https on its port
            val client = System.getProperty("backend.url")?.let {
                Client(AlgoliaKeyProvider.APPLICATION_ID.raw, AlgoliaKeyProvider.API_KEY.raw, arrayOf(java.net.URI(it).authority))
            } ?: Client(AlgoliaKeyProvider.APPLICATION_ID.raw, AlgoliaKeyProvider.API_KEY.raw)

            // Any environment other than STAGE or PRODUCTION falls back to the test index.
            val indexName = when (EnvironmentProvider(context).currentEnvironment) {
                Environment.STAGE -> ALGOLIA_INDEX_NAME_STAGE
                Environment.PRODUCTION -> ALGOLIA_INDEX_NAME_PRODUCTION
                else -> ALGOLIA_INDEX_NAME_TEST
            }

            return client.getIndex(indexName)
        }
    }
}
