/*
 * Declares the callbacks a payment-methods screen implements as an MvpView: showing the saved card
 * list or an empty state, and reporting success or failure of card deletion and default-card
 * updates.
 */
package com.nordetro.module.home.give.settings.paymentmethods

import com.calrirex.network.model.response.CardResponse
import com.nordetro.mvpbase.MvpView

interface PaymentMethodsView : MvpView {
    fun showList()

    fun hideCardList()

    fun showCardList(data: List<CardResponse.DataEntity>)

    fun onDeleteSuccess(position: Int)

    fun onUpdateDefaultSuccess()

    fun onUpdateDefaultFailure()

    fun onDeleteFailure()

    fun showEmptyView()

    /**
     * Unlike onDeleteFailure, this callback receives a code and a message, which the implementer
     * can show for the refused deletion.
     */
    fun deleteCardUsedCurrentlyInRecurringGift(code: String, message: String)


}
