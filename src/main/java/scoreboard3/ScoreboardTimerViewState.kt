package scoreboard3

import app.scoreboard.DisplayFormat
import app.scoreboard.TimerData
import ui.style.ListDensity

sealed interface ScoreboardTimerViewState {

    data object None : ScoreboardTimerViewState

    data class OngoingElapsing(
        val timerData: TimerData,
        val timerType: DisplayFormat,
        val style: ListDensity
    ) : ScoreboardTimerViewState

    /**
     * A fixed label with no timer data, unlike OngoingElapsing.
     */
    data class Ongoing(
        val label: String,
        val style: ListDensity,
    ) : ScoreboardTimerViewState
}
