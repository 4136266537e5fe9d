/*
 * Shows a paged list of recurring donation subscriptions, choosing between a spinner, an
 * empty-state message or a scrolling list. The paging flow is collected into LazyPagingItems,
 * which drives that choice and supplies the rows. Each row shows fund and organization names and
 * passes the tapped subscription to onFundClick.
 */
package com.nordetro.features.donations.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import com.calrirex.network.features.donations.DonationSubscription
import com.nordetro.R
import com.nordetro.features.shared.ui.compose.CircularProgressIndicatorCentered
import com.nordetro.features.shared.ui.compose.EmptyStateText
import com.nordetro.features.shared.ui.compose.TitleSubtitleListItem
import kotlinx.coroutines.flow.Flow

@Composable
fun RecurringDonationsList(
    pagingData: Flow<PagingData<DonationSubscription>>,
    onFundClick: (DonationSubscription) -> Unit,
    emptyStateMessage: String
) {
    val lazyPagingItems: LazyPagingItems<DonationSubscription> =
        pagingData.collectAsLazyPagingItems()

    // Only the refresh state picks the top-level view, and a failed refresh shows the same message
    // as an empty result.
    when (lazyPagingItems.loadState.refresh) {
        is LoadState.Loading -> CircularProgressIndicatorCentered()
        is LoadState.Error -> EmptyStateText(emptyStateMessage)
        is LoadState.NotLoading -> {
            // A refresh that finishes with zero items also falls through to the empty message.
            if (lazyPagingItems.itemCount > 0) {
                LazyColumn {
                    // Rows are keyed by subscription id so they keep their identity as pages
                    // arrive, and LazyColumn needs those keys to be distinct.
                    items(
                        count = lazyPagingItems.itemCount,
                        key = lazyPagingItems.itemKey { it.id }
                    ) { index ->
                        lazyPagingItems[index]?.run {
                            // A null item draws nothing in that slot, and reading an index lets
                            // paging fetch the next page.
                            TitleSubtitleListItem(
                                title = fundName.orEmpty(),
                                subtitle = organizationName.orEmpty(),
                                onClick = { onFundClick(this) }
                            )
                            Divider(
                                modifier = Modifier.padding(
                                    horizontal = dimensionResource(id = R.dimen.space_medium)
                                )
                            )
                        }
                    }
                    // The extra spinner row appears only while a later page loads, and an append
                    // error adds nothing.
                    if (lazyPagingItems.loadState.append is LoadState.Loading) {
                        item { CircularProgressIndicatorCentered() }
                    }
                }
            } else {
                EmptyStateText(emptyStateMessage)
            }
        }
    }
}
