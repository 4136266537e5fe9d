package com.nordetro.features.inappreviews

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import timber.log.Timber

/**
 * Shows Google Play's in-app review sheet. Play decides whether the sheet really appears; either
 * way [launchReviewFlow] calls back once the flow is over, also when it could not be started.
 */
class InAppReviewManager private constructor(private val reviewManager: ReviewManager) {

    companion object {
        @Volatile
        private var instance: InAppReviewManager? = null

        @JvmStatic
        fun getInstance(context: Context): InAppReviewManager =
            instance ?: synchronized(this) {
                instance ?: InAppReviewManager(ReviewManagerFactory.create(context.applicationContext)).also { instance = it }
            }
    }

    fun launchReviewFlow(activity: Activity, onComplete: () -> Unit) {
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                reviewManager.launchReviewFlow(activity, request.result).addOnCompleteListener { onComplete() }
            } else {
                Timber.w(request.exception, "Unable to request the review flow")
                onComplete()
            }
        }
    }
}
