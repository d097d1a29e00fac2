/*
 * Lays out a live event card as a vertical stack of banner, scoreboard and footer on the themed
 * card background. The banner and scoreboard each read their own sub-state. The whole view state
 * goes to EventCardFooter, which picks odds or action content from it.
 */
package eventcard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.eventcard2.EventViewState
import app.text.style.Spacing
import app.text.style.eventCardBackground
import scoreboard.ui.component.ScoreboardComponent

@Composable
fun EventCardLiveBasicComponent(
    viewState: EventViewState.ActionEventViewState.Basic,
    onOddsClick: OnOddsClick,
    onEmptyMarketClick: OnEmptyMarketClick,
    onSuspendedOddsClick: OnSuspendedOddsClick,
    modifier: Modifier = Modifier,
) {
    // Background comes before padding, so the colour also fills the padded edge. spacedBy puts an
    // Xsmall gap between each pair of the three children.
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.eventCardBackground)
            .padding(Spacing.Small.size),
        verticalArrangement = Arrangement.spacedBy(Spacing.Xsmall.size),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        EventCardBanner(
            viewState = viewState.bannerViewState,
            modifier = Modifier.fillMaxWidth()
        )

        // weight(1f) gives the scoreboard the height left after the banner and footer are
        // measured. wrapContentHeight then centres the scoreboard's content vertically in that
        // slot instead of stretching it.
        ScoreboardComponent(
            viewState = viewState.scoreboardViewState,
            modifier = Modifier.fillMaxWidth().weight(1f).wrapContentHeight(Alignment.CenterVertically)
        )

        EventCardFooter(
            viewState = viewState,
            onOddsClick = onOddsClick,
            onEmptyMarketClick = onEmptyMarketClick,
            onSuspendedOddsClick = onSuspendedOddsClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
