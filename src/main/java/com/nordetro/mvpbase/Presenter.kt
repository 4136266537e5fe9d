package com.nordetro.mvpbase

/**
 * A view type V may be bound to any presenter declared for a supertype of V, because V is
 * contravariant.
 */
interface Presenter<in V : MvpView> {

    /**
     * Bind view.
     *
     * @param mvpView view to bind
     */
    fun attachView(mvpView: V)

    /**
     * Tear down the view bound to the presenter.
     */
    fun detachView()
}
