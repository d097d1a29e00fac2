/*
 * Renders one row for a finished match: home contestant, a centre element, then away contestant.
 * The centre is either the score pill or a plain dash, chosen by showScore. Both contestant slots
 * carry weight 1f, so the centre element keeps its natural width and the contestants share
 * whatever remains. Score animations are passed as null, so the scores draw at normal scale in
 * their view-state colours.
 */
package scoreboard.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.ColorTokens
import scoreboard3.ScoreboardViewState.EndedState.EndedHorizontalState

@Composable
fun ScoreboardEndedHorizontalComponent(
    viewState: EndedHorizontalState,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(viewState.scoreAndContestantSpace.value)
    ) {
        // Equal weights split the leftover width evenly between home and away, which keeps the
        // centre element centred in the row.
        ScoreboardContestantComponent(
            contestantViewState = viewState.homeContestantViewState,
            null,
            modifier = Modifier.weight(1f)
        )

        // When showScore is false, the score pill is replaced by a plain dash in the neutral n2
        // colour.
        if (viewState.showScore) {
            // Background comes before padding in the chain, so the rounded coloured shape also
            // covers the padding. The winner score state supplies the separator's colour.
            ScoreboardScoreHorizontalComponent(
                modifier = Modifier
                    .background(
                        color = viewState.scoreBgColor,
                        shape = RoundedCornerShape(Radius.Medium.value)
                    )
                    .padding(
                        vertical = Spacing.Xxsmall.value,
                        horizontal = Spacing.Xsmall.value
                    ),
                homeScoreViewState = viewState.homeScoreViewState,
                awayScoreViewState = viewState.awayScoreViewState,
                homeScoreAnimation = null,
                awayScoreAnimation = null,
                separatorScore = viewState.winnerScoreViewState
            )
        } else {
            Text(
                text = "-",
                color = ColorTokens.n2(MaterialTheme.colors),
                style = TextStyles.textStyle14BbCached()
            )
        }

        ScoreboardContestantComponent(
            contestantViewState = viewState.awayContestantViewState,
            null,
            modifier = Modifier.weight(1f)
        )
    }
}
