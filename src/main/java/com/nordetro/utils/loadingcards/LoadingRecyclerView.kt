package com.nordetro.utils.loadingcards

import com.nordetro.mvpbase.MvpView

/**
 * Interface for all RecyclerViews to be able to implement a custom
 * loading card at the bottom of the RecyclerView while loading data
 * in the midst of the fetching data of pagination process
 */
interface LoadingRecyclerView : MvpView {
    /**
     * Shows the loading card at the bottom of the list while the next page is fetched.
     */
    fun showLoadingAdapter()
}
