/*
 * Re-arms a user's reminders in the background. The companion enqueues one job per user id, and
 * doWork cancels that user's reminders through ReminderScheduler before asking it to restore them.
 */
package com.nordetro.features.reminders.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.nordetro.features.reminders.ReminderScheduler
import java.util.UUID
import timber.log.Timber

open class RestoreReminderWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    /**
     * Built on first use in doWork through the overridable factory below, so a subclass can supply
     * a different scheduler.
     */
    private val reminderScheduler by lazy { createReminderScheduler() }

    override suspend fun doWork(): Result {
        Timber.d("doWork(): inputData = $inputData")

        val userId = inputData.run {
            getString(EXTRA_USER_ID)
        }

        if (userId == null) {
            Timber.w("There is no user ID")
            // The input data of this job cannot change, so a missing id ends it with failure
            // rather than a retry.
            return Result.failure()
        }

        restoreReminders(userId)

        return Result.success()
    }

    protected open fun createReminderScheduler(): ReminderScheduler =
        ReminderScheduler.getInstance(applicationContext)

    // Drops all existing reminders of the user before scheduling them again
    private suspend fun restoreReminders(userId: String) {
        // Inside run the scheduler is the innermost receiver, so both calls resolve to its members
        // rather than to this worker's function of the same name.
        reminderScheduler.run {
            cancelReminders(userId)
            restoreReminders(userId)
        }
    }

    companion object {

        private const val EXTRA_USER_ID = "com.calrirex.reminder.extra.USER_ID"

        fun restoreReminders(context: Context, userId: String?) : UUID {
            val request = OneTimeWorkRequest.Builder(RestoreReminderWorker::class.java)
                .setInputData(
                    Data.Builder().run {
                        put(EXTRA_USER_ID, userId)
                        build()
                    }
                )
                .build()

            // REPLACE keyed by user means a boot followed by a package update for user u1 leaves
            // only one job under restore-reminders-u1.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "restore-reminders-$userId",
                ExistingWorkPolicy.REPLACE,
                request
            )

            return request.id
        }

    }

}
