/*
 * Passes donation history requests to DonationRepository and holds one cached paged stream of
 * payments, created through a factory that supplies the repository.
 */
package com.nordetro.features.donations.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.calrirex.network.features.donations.DonationPayment
import com.nordetro.common.viewmodels.BaseViewModel
import com.nordetro.features.donations.repositories.DonationRepository

class DonationHistoryViewModel(private val repository: DonationRepository) : BaseViewModel(repository) {

    class Factory(private val repository: DonationRepository) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is ignored and DonationHistoryViewModel is always built, so this factory must
         * only be asked for that class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DonationHistoryViewModel(repository) as T
        }
    }

    fun loadDonationHistory(fundId: String? = null) =
        repository.loadDonationHistory(fundId)

    /**
     * The current donation history as paged LiveData, cached in the view model scope.
     */
    val donationHistory: LiveData<PagingData<DonationPayment>> by lazy {
        // Built on first access only; cachedIn keeps loaded pages in viewModelScope so later
        // observers reuse them until the view model is cleared.
        repository
            .getDonationHistory()
            .cachedIn(viewModelScope)
    }

}
