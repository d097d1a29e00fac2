/*
 * Tells the scoreboard which timer to show: none, a running timer built from TimerData and a
 * DisplayFormat, or a fixed text label. Both ongoing cases also carry a ListDensity.
 */
package scoreboard3

import app.scoreboard.DisplayFormat
import app.scoreboard.TimerData
import ui.style.ListDensity

sealed interface ScoreboardTimerViewState {

    data object NoTimer : ScoreboardTimerViewState

    data class OngoingElapsingTimer(
        val timerData: TimerData,
        val timerType: DisplayFormat,
        val style: ListDensity
    ) : ScoreboardTimerViewState

    /**
     * A fixed label with no timer data, unlike OngoingElapsingTimer.
     */
    data class OngoingTimer(
        val label: String,
        val style: ListDensity,
    ) : ScoreboardTimerViewState
}
