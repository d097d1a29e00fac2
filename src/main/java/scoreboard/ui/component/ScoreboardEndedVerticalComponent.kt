/*
 * Lays out a finished match as one bottom-aligned row. The row holds a contestant column that
 * takes all leftover width, then one column per period score, then the total score box if
 * showScore is set. Each period column and the total box stack a home value over an away value,
 * matching the contestant order on the left.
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
import kotlin.math.min
import scoreboard3.ScoreboardViewState

@Composable
fun ScoreboardEndedVerticalComponent(
    viewState: ScoreboardViewState.EndedState.EndedVerticalState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Only applies when the total box is shown, and equals that box's inner padding. Because
        // the row aligns to the bottom, this lifts the contestant and period content by the same
        // Xxsmall as the score text inside the box.
        val padding = if (viewState.showScore) Spacing.Xxsmall.dp else 0.dp

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(bottom = padding),
            verticalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            ScoreboardContestantComponent(
                contestantViewState = viewState.homeContestantViewState,
                null,
                modifier = Modifier
                    .fillMaxWidth(),
            )

            ScoreboardContestantComponent(
                contestantViewState = viewState.awayContestantViewState,
                null,
                modifier = Modifier
                    .fillMaxWidth(),
            )
        }

        // Uses the shorter list so indexing never runs past either team. With 3 home and 2 away
        // period scores, only 2 columns are drawn.
        val size = min(viewState.homeScoreViewState.periodScores.size, viewState.awayScoreViewState.periodScores.size)
        for (index in 0 until size) {
            // getOrNull gives a null label when there are fewer period names than period scores.
            PeriodScoreContent(
                periodLabel = viewState.periodNames.getOrNull(index),
                homePeriodScoreViewState = viewState.homeScoreViewState.periodScores[index],
                awayPeriodScoreViewState = viewState.awayScoreViewState.periodScores[index],
                modifier = Modifier
                    .padding(bottom = padding),
            )
        }

        if (viewState.showScore) {
            // highlighted is false here, so the box uses the bgElem2 background and each side's
            // own score color.
            ScoreboardScoreVerticalComponent(
                homeScoreViewState = viewState.homeScoreViewState,
                awayScoreViewState = viewState.awayScoreViewState,
                highlighted = false,
            )
        }
    }
}
