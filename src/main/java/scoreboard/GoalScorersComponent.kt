/*
 * Renders a match's goal-scorer strip from a GoalScorerViewState, using one of two layouts that
 * never both show content. When shouldShowGoalScorersLayout is set, a full-width row shows home
 * scorers on the left, the penalty score in a fixed middle slot and away scorers on the right,
 * each drawn through its own Visibility with onVisible. Otherwise a single centred
 * after-extra-time line may appear. ScoreboardMapper only sets that message flag when neither
 * scorers nor a penalty score are visible.
 */
package scoreboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.text.style.TextStyles
import app.text.style.theme_color_146
import app.ui.res.R
import com.jaldavex.compose.extensions.onVisible
import compose.text.stringResourceWithPreview

@Composable
fun GoalScorersComponent(
    viewState: GoalScorerViewState,
    modifier: Modifier = Modifier,
) {
    if (viewState.shouldShowGoalScorersLayout) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
        ) {
            // Both side columns take weight 1f, so they split the width left after the 72dp middle
            // box equally, which keeps the penalty score centred whatever the length of either
            // scorer list.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
            ) {
                // Home text gets start padding only, so the 5dp inset sits at the outer edge; the
                // away column mirrors this with end padding and right alignment.
                viewState.homeGoalScorersViewState.onVisible<List<String>> { homeGoalScorers ->
                    GoalScorersTextComponent(
                        text = homeGoalScorers,
                        modifier = Modifier
                            .padding(start = 5.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Left
                    )
                }
            }

            // Middle zone: penalties
            Box(
                modifier = Modifier
                    .width(72.dp),
                contentAlignment = Alignment.Center
            ) {
                // The box keeps its fixed 72dp width even when this state is Gone, so both columns
                // keep the same width with or without a shootout.
                viewState.penaltiesViewState.onVisible<String> { penalties ->
                    GoalScorersTextComponent(
                        text = penalties,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )
                }
            }

            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.End,
            ) {
                viewState.awayGoalScorersViewState.onVisible<List<String>> { awayGoalScorers ->
                    GoalScorersTextComponent(
                        text = awayGoalScorers,
                        modifier = Modifier
                            .padding(end = 5.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Right
                    )
                }
            }
        }
    } else {
        // This branch runs only when the scorer layout is hidden; if this flag is also false, the
        // component emits nothing.
        if (viewState.shouldShowAfterExtraTimeMessage) {
            Text(
                text = stringResourceWithPreview(
                    id = R.string.after_extra_time,
                preview = "Après prolongation"
                ),
                modifier = modifier.fillMaxWidth(),
                color = MaterialTheme.colors.theme_color_146,
                textAlign = TextAlign.Center,
                style = TextStyles.text_style_12_EB,
            )
        }
    }
}
