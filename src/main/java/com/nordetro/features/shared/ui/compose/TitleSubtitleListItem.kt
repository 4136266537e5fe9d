package com.nordetro.features.shared.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.nordetro.R

/**
 * A tappable row of a title over a smaller subtitle.
 */
@Composable
fun TitleSubtitleListItem(title: String, subtitle: String, onClick: () -> Unit) {
    // clickable comes before padding, so taps and the ripple cover the padded area as well as the
    // text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(dimensionResource(id = R.dimen.space_medium))
    ) {
        // Both lines use onPrimary, so the row is meant to sit on the primary colour.
        Text(text = title, style = MaterialTheme.typography.subtitle1, color = MaterialTheme.colors.onPrimary)
        Text(text = subtitle, style = MaterialTheme.typography.body2, color = MaterialTheme.colors.onPrimary)
    }
}
