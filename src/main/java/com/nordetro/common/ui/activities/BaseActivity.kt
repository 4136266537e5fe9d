/*
 * Base activity that keeps each instance in ActivityHistory until it finishes or is destroyed. Any
 * component can finish one specific instance by emitting that instance's instanceId on the
 * application's finish stream. Each time the activity resumes, it drains the queued completion
 * actions. onCreate first registers the activity and applies any requested orientation, then calls
 * super and starts both subscriptions. onDestroy disposes the finish subscription. When no actions
 * are queued, subclasses get the showNextPopUp hook instead.
 */
package com.nordetro.common.ui.activities

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.nordetro.base.BaseApplication
import com.nordetro.features.analytics.ui.activities.AnalyticsAwareActivity
import com.nordetro.features.templates.ActionProcessor
import com.nordetro.features.templates.repositories.CompletionActionsRepository
import com.nordetro.navigation.ActivityHistory
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.UUID
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class BaseActivity(@LayoutRes contentLayoutId: Int = 0) : AnalyticsAwareActivity(contentLayoutId) {
    /**
     * Random for each instance, so an emission on the finish stream targets exactly one activity
     * rather than every instance of the class.
     */
    val instanceId: UUID = UUID.randomUUID()

    protected open fun showNextPopUp() {}

    private var processingCompletionActions = false

    private val activityNeedsToFinish: Observable<UUID> by lazy { BaseApplication.getInstance().activityNeedsToFinishSubject }
    private val completionActionsRepository by lazy { CompletionActionsRepository.getInstance() }
    private val actionProcessor by lazy { ActionProcessor(this) }
    private val disposable = CompositeDisposable()

    /**
     * Falls back to -1 when the extra is absent. That value equals SCREEN_ORIENTATION_UNSPECIFIED,
     * so setUpScreenOrientation then leaves the orientation untouched.
     */
    private val requestedScreenOrientation: Int
        get() = intent.getIntExtra(EXTRA_REQUESTED_SCREEN_ORIENTATION, -1)

    override fun onCreate(savedInstanceState: Bundle?) {
        addToHistory()
        setUpScreenOrientation()

        super.onCreate(savedInstanceState)

        subscribeToOnActivityResult()
        subscribeToCompletionActions()
    }

    override fun onDestroy() {
        removeFromHistory()

        super.onDestroy()

        disposable.dispose()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Takes the activity out of history as soon as it starts finishing. onDestroy still removes it
     * for activities destroyed without finish.
     */
    override fun finish() {
        removeFromHistory()

        super.finish()
    }

    override fun finishAffinity() {
        removeFromHistory()

        super.finishAffinity()
    }

    private fun setUpScreenOrientation() {
        // Only do this if there is an actual orientation requested from the intent.
        if (requestedScreenOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            requestedOrientation = requestedScreenOrientation
        }
    }

    private fun addToHistory() {
        ActivityHistory.add(this)
    }

    private fun removeFromHistory() {
        ActivityHistory.remove(this)
    }

    private fun subscribeToOnActivityResult() {
        activityNeedsToFinish
                .subscribeBy(
                        onError = { Timber.w(it, "Unable to finish requested activity") },
                        onNext = {
                            if (instanceId == it) {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }
                )
                .addTo(disposable)
    }

    private fun subscribeToCompletionActions() {
        lifecycleScope.launch {
            // The block restarts each time the lifecycle reaches RESUMED and is cancelled on
            // pause, so actions queued while away are handled on every return.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                processCompletionActions()
            }
        }
    }

    private suspend fun processCompletionActions() {
        // Queued completion actions take priority, so pop-ups appear only on a resume where the
        // repository is empty.
        if (completionActionsRepository.isEmpty()) {
            showNextPopUp()
            return
        }

        actionProcessor.process(completionActionsRepository.popActions())
    }

    companion object {
        @JvmStatic
        protected val EXTRA_REQUESTED_SCREEN_ORIENTATION = "requested_screen_orientation"
    }
}
