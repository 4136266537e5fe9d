package com.nordetro.features.donations.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.nordetro.features.shared.ui.compose.CircularProgressIndicatorCenteredInRow

/**
 * Shared list item lambda that shows a centered loading indicator.
 */
object ComposableSingletonsRecurringDonationsListKt {

    /**
     * One held instance is reused for every loading row, so no new lambda is made on each
     * recomposition.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicatorCenteredInRow()
    }

}
