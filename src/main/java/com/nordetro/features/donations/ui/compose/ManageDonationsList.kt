/*
 * Shows each manage-donations option as a tappable title and subtitle row in a top-aligned column,
 * with a divider after each row, and reports taps through the caller's callback.
 */
package com.nordetro.features.donations.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.nordetro.R
import com.nordetro.features.donations.data.ManageDonationsOption
import com.nordetro.features.shared.ui.compose.TitleSubtitleListItem

@Composable
fun ManageDonationsList(
    settings: List<ManageDonationsOption>,
    onOptionClick: (ManageDonationsOption) -> Unit
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Rows follow list order, and an empty list leaves the column blank.
        for (option in settings) {

            // The option's title and subtitle are resolved as string resources, and the click
            // lambda captures this iteration's option.
            TitleSubtitleListItem(
                title = stringResource(option.title),
                subtitle = stringResource(option.subtitle),
                onClick = {
                    onOptionClick(option)
                })

            // The divider also follows the last row and is inset on both sides by the medium
            // spacing dimension.
            Divider(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.space_medium)))

        }

    }

}
