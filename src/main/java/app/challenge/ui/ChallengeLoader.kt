/*
 * Shows a small circular progress indicator inside a row, centered vertically, using the theme's
 * indicator color and the shared Spacing scale.
 */
package app.challenge.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.style.Spacing
import app.text.style.indicatorColor

@Composable
fun ChallengeLoader(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 20dp size plus Spacing.Small vertical padding sets the row's height; as the
        // row's only child, it gets no gap from spacedBy.
        CircularProgressIndicator(
            modifier = Modifier
                .padding(vertical = Spacing.Small.value)
                .size(20.dp),
            color = MaterialTheme.colors.indicatorColor
        )
    }
}
