/*
 * Converts a ScoreboardTimer into a timer view state chosen by its live display status. Running
 * gives an elapsing timer built from TimerData plus the format and density. Started, Ended and
 * Suspended give a fixed message from ResourceProvider strings. Suspended also appends the period
 * name from PeriodNameConverter when there is one.
 */
package scoreboard.viewstate

import app.platform.ResourceProvider
import app.scoreboard.DisplayFormat
import app.scoreboard.LiveDisplayStatus
import app.scoreboard.ScoreboardTimer
import app.scoreboard.TimerData
import app.scoreboard.TimerPeriod
import scoreboard3.ScoreboardTimerViewState
import ui.style.ListDensity
import ui.style.StringResources

public class TimerViewStateConverter(
    private val resourceProvider: ResourceProvider,
    private val periodNameConverter: PeriodNameConverter,
) {
    public fun toTimerViewState(
        scoreboardTimer: ScoreboardTimer,
        timerType: DisplayFormat,
        timerStyle: ListDensity,
    ): ScoreboardTimerViewState {
        // TimerData is built for every status, but Running uses all of it, Suspended reads only
        // its period, and the others ignore it.
        val timerData = TimerData(
            elapsedTimeSec = scoreboardTimer.elapsedTime,
            period = TimerPeriod(
                scoreboardTimer.periodFullTime,
                scoreboardTimer.periodName,
                scoreboardTimer.periodShortName,
            ),
            withSeconds = scoreboardTimer.withSeconds,
            withHours = scoreboardTimer.withHours,
            isDescending = scoreboardTimer.isDescending,
            isHidden = scoreboardTimer.isHidden,
            isPaused = scoreboardTimer.isPaused,
            isAdditionalTimeHidden = scoreboardTimer.isAdditionalTimeHidden,
        )

        // The when has no else, so a new LiveDisplayStatus value must get its own branch before
        // this compiles.
        return when (scoreboardTimer.liveDisplayStatus) {
            LiveDisplayStatus.Running -> ScoreboardTimerViewState.OngoingElapsingTimer(timerData, timerType, timerStyle)

            // Started and Ended show only a localized message with no elapsed time.
            LiveDisplayStatus.Started -> ScoreboardTimerViewState.OngoingTimer(
                resourceProvider.getString(StringResources.timerStarted),
                timerStyle,
            )

            LiveDisplayStatus.Ended -> ScoreboardTimerViewState.OngoingTimer(
                resourceProvider.getString(
                    StringResources.timerEnded,
                ),
                timerStyle,
            )

            LiveDisplayStatus.Suspended -> {
                val periodName = periodNameConverter.getPeriodName(timerType, timerData.period)
                val message = buildString {
                    append(resourceProvider.getString(StringResources.timerSuspended))
                    // If the period name is "2nd Half", the message becomes the suspended text
                    // followed by " • 2nd Half". A null name leaves the suspended text alone.
                    periodName?.let { append(" • $it") }
                }
                ScoreboardTimerViewState.OngoingTimer(message, timerStyle)
            }
        }
    }
}
