/*
 * Background job that loads an organization's community details and stores them in preferences.
 * enqueueCommunityDetails packs the id into the work input data and schedules a single unique run.
 * doWork then reads that id back, fetches the details through OrganizationsRepository and writes
 * the result to PreferenceManager.communityData.
 */
package com.nordetro.services

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.calrirex.network.model.response.CommunityProfileResponse
import com.nordetro.features.organizations.OrganizationsRepository
import com.nordetro.utils.PreferenceManager
import timber.log.Timber

class CommunityWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    companion object {

        private const val WORK_NAME = "community_details_work"
        private const val ORGANIZATION_ID = "organization_id"

        @JvmStatic
        fun enqueueCommunityDetails(context: Context, organizationId: String?) {
            val requestWork = OneTimeWorkRequestBuilder<CommunityWorker>()
                .setInputData(
                    workDataOf(
                        Pair(ORGANIZATION_ID, organizationId)
                    )
                ).build();

            // REPLACE under a fixed unique name means a newer request cancels any pending or
            // running one, so only the latest organization id is processed.
            WorkManager.getInstance(context).enqueueUniqueWork(
                WORK_NAME,
                ExistingWorkPolicy.REPLACE,
                requestWork
            )
        }

    }

    private val preferenceManager by lazy {
        PreferenceManager(
            applicationContext
        )
    }

    private val organizationsRepository: OrganizationsRepository by lazy {
        OrganizationsRepository.getInstance(applicationContext)
    }

    override suspend fun doWork(): Result {
        val organizationId = inputData.getString(ORGANIZATION_ID)
        // A missing or empty id fails at once, which also covers a null passed to
        // enqueueCommunityDetails.
        if (organizationId.isNullOrEmpty()) {
            return Result.failure()
        }
        return try {
            preferenceManager.communityData = loadCommunityDetails(organizationId)
            Result.success()
        } catch (error: Throwable) {
            Timber.w(error)
            Result.failure()
        }
    }

    private fun loadCommunityDetails(organizationId: String): CommunityProfileResponse {
        return organizationsRepository.getCommunityDetail(organizationId).blockingGet()
    }

}
