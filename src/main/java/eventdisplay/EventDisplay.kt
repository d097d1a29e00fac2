/*
 * Shows the home and away team icons from EventDisplayViewState side by side, in that order.
 * Coil's AsyncImage loads each one from its URL. The icons are spaced by Spacing.Large and centred
 * vertically.
 */
package eventdisplay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.style.Spacing
import coil.compose.AsyncImage

/** The home and away team icons side by side, at the top of a scorer-prediction screen. */
@Composable
fun EventDisplay(
    eventDisplayViewState: EventDisplayViewState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Large.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each image has a fixed 64 dp size, so the row keeps its layout while loading. The null
        // contentDescription marks both images as decorative for accessibility.
        AsyncImage(model = eventDisplayViewState.homeTeamIconUrl, contentDescription = null, modifier = Modifier.size(64.dp))
        AsyncImage(model = eventDisplayViewState.awayTeamIconUrl, contentDescription = null, modifier = Modifier.size(64.dp))
    }
}
