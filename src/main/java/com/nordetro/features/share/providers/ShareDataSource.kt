/*
 * Suspending lookup contract that returns sharable contact data for an object type string.
 */
package com.nordetro.features.share.providers

import com.nordetro.deeplinks.data.SharableData

interface ShareDataSource {
    suspend fun getSharableData(objectType: String): SharableData.Contact
}
