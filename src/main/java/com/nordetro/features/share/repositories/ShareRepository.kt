/*
 * Repository contract that exposes sharable contact data for an object type as LiveData of
 * Resource states.
 */
package com.nordetro.features.share.repositories

import androidx.lifecycle.LiveData

import com.nordetro.common.data.Resource
import com.nordetro.common.repositories.BaseRepository
import com.nordetro.deeplinks.data.SharableData

interface ShareRepository : BaseRepository {
    fun getSharableData(objectType: String): LiveData<Resource<SharableData.Contact>>
}
