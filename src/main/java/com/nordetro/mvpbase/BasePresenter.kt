package com.nordetro.mvpbase

/**
 * Holds the view a presenter is bound to; it is null while no view is attached.
 */
open class BasePresenter<V : MvpView> : Presenter<V> {

    var mvpView: V? = null
        private set

    override fun attachView(mvpView: V) {
        this.mvpView = mvpView
    }

    override fun detachView() {
        mvpView = null
    }

    fun isViewAttached(): Boolean = mvpView != null
}
