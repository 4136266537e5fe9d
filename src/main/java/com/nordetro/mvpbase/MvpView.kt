/*
 * Contract a view implements so presenters can report server errors, exception messages and
 * progress visibility.
 */
package com.nordetro.mvpbase

import com.nordetro.base.RetryInterface

interface MvpView {

    @Deprecated(message = "Move towards a more SOLID solution")
    fun showServerError(retry: RetryInterface, message: Throwable)

    fun onException(message: Int)
    fun onException(message: String)
    fun showProgress()
    fun hideProgress()
}
