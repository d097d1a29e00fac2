/*
 * Lays out a pre-live event card as a vertical stack on the card background: banner, scoreboard,
 * then footer. Unlike the live thumbnail, there is no image, border or overlay layering. The odds
 * callbacks are passed through to the footer unchanged, together with the whole view state.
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
import app.text.style.cardBackground
import scoreboard.ui.component.ScoreboardComponent

@Composable
fun EventCardPreLiveBasicComponent(
    viewState: EventViewState.NoActionEventViewState.Basic,
    onOddsClick: OnOddsClick,
    onEmptyMarketClick: OnEmptyMarketClick,
    onSuspendedOddsClick: OnSuspendedOddsClick,
    modifier: Modifier = Modifier,
) {
    // The background is applied before the padding, so the padded margin is also filled with the
    // card colour.
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.cardBackground)
            .padding(Spacing.Small.value),
        verticalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        EventCardBanner(
            modifier = Modifier.fillMaxWidth(),
            viewState = viewState.bannerViewState
        )

        // The weight gives the scoreboard whatever height the banner and footer leave over when
        // the column is given a bounded height. wrapContentHeight then centres the scoreboard
        // inside that space.
        ScoreboardComponent(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .wrapContentHeight(Alignment.CenterVertically),
            viewState = viewState.scoreboardViewState
        )

        // The footer receives the whole view state rather than a sub-state, because it reads the
        // market and odds data from the event itself.
        EventCardFooter(
            modifier = Modifier.fillMaxWidth(),
            viewState = viewState,
            onOddsClick = onOddsClick,
            onEmptyMarketClick = onEmptyMarketClick,
            onSuspendedOddsClick = onSuspendedOddsClick,
        )

    }
}
