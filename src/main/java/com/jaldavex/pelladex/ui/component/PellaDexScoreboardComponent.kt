/*
 * Stacks a scoreboard timer above a full-width scoreboard in a horizontally centred column, with a
 * medium spacer after each. The caller supplies both view states and an optional modifier, which
 * is applied to the column.
 */
package com.jaldavex.pelladex.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.text.style.Spacing
import scoreboard.ui.component.ScoreboardComponent
import scoreboard.ui.component.ScoreboardTimerComponent
import scoreboard3.ScoreboardTimerViewState
import scoreboard3.ScoreboardViewState

@Composable
internal fun PellaDexScoreboardComponent(
    modifier: Modifier = Modifier,
    scoreboardViewState: ScoreboardViewState,
    timerViewState: ScoreboardTimerViewState,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ScoreboardTimerComponent(
            viewState = timerViewState,
        )
        Spacer(modifier = Modifier.height(Spacing.Medium.value))
        // The timer keeps its own width and is centred by the column's alignment, while this
        // scoreboard fills the available width.
        ScoreboardComponent(
            modifier = Modifier.fillMaxWidth(),
            viewState = scoreboardViewState,
        )
        // This trailing spacer leaves a medium gap below the scoreboard, so content placed after
        // this component starts below that gap.
        Spacer(modifier = Modifier.height(Spacing.Medium.value))
    }
}
