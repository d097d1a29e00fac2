/*
 * Holds everything one VelvaRo list item needs to draw, and turns the private live flag into theme
 * styling, so callers read colours and separators rather than the flag.
 */
package velvaro.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import app.text.style.backgroundColorLive
import app.text.style.backgroundColorPrematch
import com.jaldavex.tactics.separators.SeparatorType
import scoreboard3.ScoreboardTimerViewState
import scoreboard3.ScoreboardViewState

data class VelvaRoViewState(
    val eventId: Long,
    val itemIndex: String,
    val scoreboardViewState: ScoreboardViewState,
    val timerViewState: ScoreboardTimerViewState,
    val selectionsViewState: VelvaRoSelectionsViewState,
    val isFromMatchPage: Boolean,
    val hasTwoSelections: Boolean,
    private val isLive: Boolean
) {
    /**
     * The getter is composable because it reads MaterialTheme.colors, which is only available
     * during composition.
     */
    val backgroundColor
        @Composable get() = if (isLive) {
            MaterialTheme.colors.backgroundColorLive
        } else {
            MaterialTheme.colors.backgroundColorPrematch
        }

    val separatorType
        @Composable get() = if (isLive) SeparatorType.STRONG else SeparatorType.SOFT
}
