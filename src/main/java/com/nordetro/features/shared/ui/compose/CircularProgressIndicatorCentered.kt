/*
 * Shows a spinning progress indicator in the theme's onPrimary colour inside a centred Column. The
 * Column has no size modifier, so it wraps the indicator, and the centring has an effect only if
 * the parent gives it more room.
 */
package com.nordetro.features.shared.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun CircularProgressIndicatorCentered() {
    Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center) {
        CircularProgressIndicator(
                color = MaterialTheme.colors.onPrimary,
        )
    }
}
