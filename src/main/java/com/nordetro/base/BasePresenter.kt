package com.nordetro.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.nordetro.common.ui.activities.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Presenter tied to its activity's lifecycle: [onResume] follows the activity's, and the requests
 * added through [addDisposable] are disposed when the activity is destroyed.
 */
abstract class BasePresenter(activity: BaseActivity) {

    private val disposable = CompositeDisposable()

    init {
        // Adding the observer replays the events up to the activity's current state, so a
        // presenter created late still gets onResume.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                this@BasePresenter.onResume()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // After this, anything passed to addDisposable is disposed at once.
                disposable.dispose()
            }
        })
    }

    /** Called each time the activity resumes. */
    open fun onResume() {}

    protected fun addDisposable(disposable: Disposable) {
        this.disposable.add(disposable)
    }
}
