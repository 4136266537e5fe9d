/*
 * Shows a spinning progress indicator in the theme's onPrimary colour, centred horizontally in a
 * padded Row that fills the width and kept at the Row's top. Because it fills the width, the
 * indicator sits in the middle of the parent, not just of its own size.
 */
package com.nordetro.features.shared.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.nordetro.R

@Composable
fun CircularProgressIndicatorCenteredInRow() {
    Row(
        modifier = Modifier
            .padding(dimensionResource(id = R.dimen.space_medium))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top) {
        CircularProgressIndicator(
            color = MaterialTheme.colors.onPrimary,
        )
    }
}
