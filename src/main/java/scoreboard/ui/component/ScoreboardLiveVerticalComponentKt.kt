/*
 * Lays out a live scoreboard in one bottom-aligned row: a weighted column with home above away,
 * then one column per period score, then the total score if it is shown. When the total is shown,
 * the contestant column and the period columns get a small bottom padding that the total does not
 * get.
 */
package scoreboard.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.style.Spacing
import scoreboard3.ScoreboardViewState

@Composable
fun ScoreboardLiveVerticalComponent(
    viewState: ScoreboardViewState.LiveState.LiveVerticalState,
    modifier: Modifier = Modifier
) {
    val padding = if (viewState.showScore) Spacing.Xxsmall.dp else 0.dp

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // weight(1f) lets the contestant column take whatever width is left after the period and
        // total columns are measured, so the score columns keep their size.
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f)
                .padding(bottom = padding)
        ) {
            ScoreboardContestantComponent(
                contestantViewState = viewState.homeContestantViewState,
                null,
                modifier = Modifier.fillMaxWidth()
            )
            ScoreboardContestantComponent(
                contestantViewState = viewState.awayContestantViewState,
                null,
                modifier = Modifier.fillMaxWidth()
            )
        }

        // The loop stops at the shorter of the two period lists, so any extra periods on one side
        // are dropped; for example, 3 home and 2 away periods give two columns. If periodNames is
        // shorter, getOrNull passes a null label instead of throwing.
        for (index in 0 until minOf(viewState.homeScoreViewState.periodScores.size, viewState.awayScoreViewState.periodScores.size)) {
            PeriodScoreContent(
                periodLabel = viewState.periodNames.getOrNull(index),
                homePeriodScoreViewState = viewState.homeScoreViewState.periodScores[index],
                awayPeriodScoreViewState = viewState.awayScoreViewState.periodScores[index],
                modifier = Modifier.padding(bottom = padding)
            )
        }

        // The total is always highlighted and gets no bottom padding, unlike the other items.
        if (viewState.showScore) {
            ScoreboardScoreVerticalComponent(
                homeScoreViewState = viewState.homeScoreViewState,
                awayScoreViewState = viewState.awayScoreViewState,
                highlighted = true
            )
        }
    }
}
