package com.nordetro.features.shared.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.nordetro.R

/**
 * A centred message shown in place of a list that has nothing to show.
 */
@Composable
fun EmptyStateText(text: String) {
    // fillMaxWidth lets TextAlign.Center centre the text across the whole row. The padding is
    // applied first, so it sits outside that width.
    Text(
        text = text,
        modifier = Modifier
            .padding(dimensionResource(id = R.dimen.space_medium))
            .fillMaxWidth(),
        style = MaterialTheme.typography.body1,
        color = MaterialTheme.colors.onPrimary,
        textAlign = TextAlign.Center,
    )
}
