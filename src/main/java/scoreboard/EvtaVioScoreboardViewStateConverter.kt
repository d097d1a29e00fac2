/*
 * Turns a Scoreboard model into an EvtaVioScoreboardViewState by asking injected helpers for each
 * piece: the scoreboard body, the timer and the goal scorers, with the date formatter feeding the
 * title. The title depends on play mode: virtual events get a bullet-separated competition line
 * and other events get a relative date. The converter holds only those helpers, so convert can be
 * called repeatedly in any order.
 */
package scoreboard

import app.match2.PlayMode
import app.scoreboard.DisplayFormat
import app.scoreboard.EventScoreboard
import app.scoreboard.LiveData
import app.scoreboard.Scoreboard
import betting2.Visibility
import scoreboard.viewstate.RelativeDateFormatter
import scoreboard.viewstate.ScoreboardViewStateMapper
import scoreboard.viewstate.TimerViewStateConverter
import scoreboard3.ScoreboardTimerViewState
import ui.style.BannerStyle
import ui.style.ListDensity

/**
 * Converter of scoreboard to scoreboard view state
 */
class EvtaVioScoreboardViewStateConverter(
    private val scoreboardViewStateConverter: ScoreboardViewStateMapper,
    private val eventDateFormatter: RelativeDateFormatter,
    private val scoreboardGoalScorersConverter: ScoreboardMapper,
    private val scoreboardTimerConverter: TimerViewStateConverter
) {
    /**
     * When there is no date, the title is Gone rather than an empty label.
     */
    private fun dateTitle(event: EventScoreboard): Visibility =
        event.date?.let {
            Visibility.Visible(eventDateFormatter.formatRelativeDate(it, withTodaysDate = true))
        } ?: Visibility.Gone

    private fun virtualTitle(event: EventScoreboard): Visibility = Visibility.Visible(
        buildString {
            append(event.competitionName)

            // The date is shown only when season, round and group are all null or empty; otherwise
            // the ones present are listed instead and the date is left out. For example,
            // competition Cup, season null, round R3 and group empty gives Cup • R3, and with no
            // date and nothing else the title is just Cup, still Visible.
            if (event.seasonName.isNullOrEmpty() && event.roundName.isNullOrEmpty() && event.groupName.isNullOrEmpty()) {
                event.date?.let {
                    append(" \u2022 ")
                    append(eventDateFormatter.formatRelativeDate(it, withTodaysDate = true))
                }
            } else {
                if (!event.seasonName.isNullOrEmpty()) {
                    append(" \u2022 ")
                    append(event.seasonName)
                }
                if (!event.roundName.isNullOrEmpty()) {
                    append(" \u2022 ")
                    append(event.roundName)
                }
                if (!event.groupName.isNullOrEmpty()) {
                    append(" \u2022 ")
                    append(event.groupName)
                }
            }
        }

    )

    private fun resolveTitle(event: EventScoreboard): Visibility = when (event.sportType) {
        PlayMode.VIRTUAL -> virtualTitle(event)
        else -> dateTitle(event)
    }

    /**
     * The banner style and the full (not simplified) layout are fixed here, whatever the
     * input.
     */
    fun convert(scoreboard: Scoreboard, isShareScreen: Boolean): EvtaVioScoreboardViewState {
        val scoreboardViewState = scoreboardViewStateConverter.createScoreboardState(
            scoreboard, BannerStyle.LightAlt, isSimplified = false
        )

        // This when is an expression with no else branch, so it compiles only while these two
        // cases cover every LiveData; a timer is built only for Available data, always in Short
        // format with Compact density.
        val scoreboardTimerViewState = when (val data = scoreboard.data) {
            is LiveData.Available -> scoreboardTimerConverter.toTimerViewState(
                scoreboardTimer = data.timer,
                timerType = DisplayFormat.Short,
                timerStyle = ListDensity.Compact
            )
            is LiveData.Unavailable -> ScoreboardTimerViewState.NoTimer
        }

        val scoreboardTitleViewState = resolveTitle(scoreboard.event)

        val goalScorersViewState = scoreboardGoalScorersConverter.toViewState(scoreboard)

        return EvtaVioScoreboardViewState(
            scoreboardViewState = scoreboardViewState,
            scoreboardTimerViewState = scoreboardTimerViewState,
            scoreboardTitleViewState = scoreboardTitleViewState,
            goalScorerViewState = goalScorersViewState,
            isShareScreen = isShareScreen
        )
    }
}
