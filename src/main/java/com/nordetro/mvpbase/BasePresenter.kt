package com.nordetro.mvpbase

import android.content.Context
import com.nordetro.R
import com.nordetro.base.RetryInterface
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

/**
 * Holds the view a presenter is bound to; it is null while no view is attached.
 */
open class BasePresenter<V : MvpView> : Presenter<V> {

    /**
     * The private setter means only attachView and detachView change it.
     */
    var mvpView: V? = null
        private set

    override fun attachView(mvpView: V) {
        this.mvpView = mvpView
    }

    override fun detachView() {
        mvpView = null
    }

    fun isViewAttached(): Boolean = mvpView != null

    /**
     * Shows a failed request on the attached view. Network and server (5xx) failures go to
     * [showServerError] when this presenter can retry; otherwise the message from the HTTP error
     * body (`{"data":[{"message":…}]}`) is shown, or a network/server message.
     */
    fun errorCodeHandling(throwable: Throwable, context: Context) {
        Timber.w(throwable)
        // The error is still logged when no view is attached, but nothing is shown.
        val view = mvpView ?: return
        view.hideProgress()
        val httpException = throwable as? HttpException
        // Errors that are not HTTP count as code 0, so they reach the retry path only as an
        // IOException.
        val code = httpException?.code() ?: 0
        // Example: a 503 on a retrying presenter offers retry, while a 404 shows the message from
        // the body.
        if (this is RetryInterface && (throwable is IOException || code >= 500)) {
            view.showServerError(this, throwable)
            return
        }
        val message = httpException?.let { errorBodyMessage(it) }
        when {
            !message.isNullOrEmpty() -> view.onException(message)
            throwable is IOException -> view.onException(context.getString(R.string.warning_network_error))
            else -> view.onException(context.getString(R.string.server_error_please_try_again_later))
        }
    }

    /** Shows the error with a retry that calls back into this presenter, which must be a [RetryInterface]. */
    fun showServerError(throwable: Throwable) {
        Timber.w(throwable)
        // Throws ClassCastException if this presenter is not a RetryInterface.
        mvpView?.showServerError(this as RetryInterface, throwable)
    }

    /**
     * A missing body, invalid JSON or an empty "data" array gives null. A missing "message" gives
     * "", which the caller also treats as absent.
     */
    private fun errorBodyMessage(e: HttpException): String? = try {
        JSONObject(e.response()?.errorBody()?.string() ?: "")
            .getJSONArray("data").getJSONObject(0).optString("message")
    } catch (ignored: Exception) {
        null
    }
}
