/*
 * A single-method interface that builds an ApiClient from a context, a base URL and a stats
 * collector, so a lambda or function reference can supply the construction.
 */
package com.sendbird.android.internal.di

import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.client.ApiClient
import com.sendbird.android.internal.stats.StatCollector

internal fun interface ApiClientProvider {
    fun provide(context: SendbirdContext, baseUrl: String, statsCollector: StatCollector): ApiClient
}
