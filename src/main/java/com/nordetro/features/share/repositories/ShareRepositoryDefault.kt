/*
 * Default repository that turns the suspending remote lookup into LiveData. Each call builds a new
 * liveData block that emits a loading state and then the fetch result.
 */
package com.nordetro.features.share.repositories

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.nordetro.common.data.Resource
import com.nordetro.deeplinks.data.SharableData
import com.nordetro.features.share.providers.ShareRemoteDataSource

class ShareRepositoryDefault(
    private val context: Context,
    val remoteDataSource: ShareRemoteDataSource = ShareRemoteDataSource(context)
) : ShareRepository {

    override fun getSharableData(objectType: String): LiveData<Resource<SharableData.Contact>> {
        return liveData {
            emit(Resource.Loading())
            // The second emission wraps the remote result with Resource.runCatching. It runs
            // inside the liveData coroutine, which is what allows the suspending call.
            emit(
                Resource.runCatching {
                    remoteDataSource.getSharableData(objectType)
                }
            )
        }
    }

}
