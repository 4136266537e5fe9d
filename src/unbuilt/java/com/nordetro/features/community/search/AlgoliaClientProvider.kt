/*
 * Builds an Algolia search Index, picking the index name from the app's current environment, with
 * a new Client made from the stored application id and API key on each call.
 */
package com.nordetro.features.community.search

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
            val algoliaClient =
                Client(AlgoliaKeyProvider.APPLICATION_ID.raw, AlgoliaKeyProvider.API_KEY.raw)
            // STAGE and PRODUCTION get their own index names, and any other environment falls back
            // to the test index.
            val indexName = when (EnvironmentProvider(context).getCurrentEnvironment()) {
                Environment.STAGE -> ALGOLIA_INDEX_NAME_STAGE
                Environment.PRODUCTION -> ALGOLIA_INDEX_NAME_PRODUCTION
                else -> ALGOLIA_INDEX_NAME_TEST
            }
            return algoliaClient.getIndex(indexName)
        }
    }
}
