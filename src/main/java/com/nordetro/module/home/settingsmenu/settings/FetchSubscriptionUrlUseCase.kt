package com.nordetro.module.home.settingsmenu.settings

import com.calrirex.network.model.response.SimpleData
import com.nordetro.repository.Repository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Asks the server for the page where the user manages their subscription; the answer arrives on
 * the main thread.
 */
class FetchSubscriptionUrlUseCase(private val repository: Repository) {

    /**
     * The request runs on the io scheduler and subscribers get the result on the main thread, so
     * they can touch views directly. Nothing is sent until something subscribes.
     */
    fun getSubscriptionManagementUrl(): Single<SimpleData> =
        repository.getSubscriptionManagementUrl()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
