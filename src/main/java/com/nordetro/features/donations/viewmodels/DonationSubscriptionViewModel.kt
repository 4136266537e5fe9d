/*
 * Backs donation subscription views with three data paths from DonationRepository: a paged
 * subscription list, a detail lookup posted into one shared LiveData, and cancellation returned as
 * a new LiveData per call. Both single requests report a Loading state before the wrapped
 * repository outcome.
 */
package com.nordetro.features.donations.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.calrirex.network.features.donations.DonationSubscription
import com.nordetro.common.data.Resource
import com.nordetro.common.viewmodels.BaseViewModel
import com.nordetro.features.donations.repositories.DonationRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class DonationSubscriptionViewModel(private val repository: DonationRepository) :
    BaseViewModel(repository) {

    class Factory(private val repository: DonationRepository) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is not checked; the cast assumes DonationSubscriptionViewModel was requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DonationSubscriptionViewModel(repository) as T
        }
    }


    val donationSubscriptionsFlow: Flow<PagingData<DonationSubscription>> by lazy {
        // Created once on first access; cachedIn shares loaded pages among collectors until
        // viewModelScope ends.
        repository.getDonationSubscriptions().cachedIn(viewModelScope)
    }

    private val donationSubscriptionDetailsInternal =
        MutableLiveData<Resource<DonationSubscription>>()

    val donationSubscriptionDetails: LiveData<Resource<DonationSubscription>>
        get() = donationSubscriptionDetailsInternal

    fun loadDonationSubscriptionDetails(fundId: String) {
        viewModelScope.launch {
            // postValue delivers on the main thread, and a value posted before the last one is
            // dispatched replaces it.
            donationSubscriptionDetailsInternal.postValue(Resource.Loading())
            donationSubscriptionDetailsInternal.postValue(
                Resource.runCatching {
                    repository.getDonationSubscriptionDetails(
                        fundId
                    )
                }
            )
        }
    }


    /**
     * The block runs only once the returned LiveData has an active observer, so nothing is
     * cancelled until it is observed.
     */
    fun cancelDonationSubscription(fundId: String) = liveData<Resource<Unit>> {
        emit(Resource.Loading())
        emit(
            Resource.runCatching {
                repository.cancelDonationSubscription(fundId)
            }
        )
    }
}
