/*
 * Turns a Scoreboard into the GoalScorerViewState drawn by GoalScorersComponent, and only a global
 * match score yields content. toViewState uses the scorer lists to decide whether both sides'
 * scorer lines appear, and the ended periods to decide on a penalty score and an after-extra-time
 * message. Each scorer becomes a name followed by goal times from the injected
 * SystemTimerFormatter, with goal-type labels read from string resources.
 */
package scoreboard

import android.content.Context
import app.extensions.isTrue
import app.platform.SystemWrapper
import app.scoreboard.DisplayFormat
import app.scoreboard.GoalType
import app.scoreboard.MatchScore
import app.scoreboard.Period
import app.scoreboard.PeriodType
import app.scoreboard.Scoreboard
import app.scoreboard.ScoreboardGoalScorer
import app.scoreboard.ScoreboardScorerGoal
import app.scoreboard.TimerData
import app.scoreboard.TimerPeriod
import app.ui.res.R
import betting2.Visibility
import scoreboard.viewstate.SystemTimerFormatter

class ScoreboardMapper(
    private val appContext: Context,
    private val timerConverter: SystemTimerFormatter,
    private val systemWrapper: SystemWrapper,
) {

    fun toViewState(scoreboard: Scoreboard): GoalScorerViewState {
        val score = scoreboard.data?.score
        return when (score) {
            is MatchScore.GlobalScore -> {
                val shouldShowGoalScorers = hasScorers(score.opponent1GoalScorer, score.opponent2GoalScorer)
                val hasExtraTimeGoals = hasExtraTime(
                    homeGoalScorers = score.opponent1GoalScorer,
                    awayGoalScorers = score.opponent2GoalScorer,
                    periods = score.endedPeriod
                )
                val hasPenalties = hasPenaltyShootout(score.endedPeriod)

                val penaltiesViewState: Visibility = if (hasPenalties) {
                    Visibility.Visible(penaltyScoreText(score.endedPeriod))
                } else {
                    Visibility.Gone
                }

                val home = if (shouldShowGoalScorers) {
                    Visibility.Visible(
                        score.opponent1GoalScorer.map(::formatTeamScorers)
                    )
                } else {
                    Visibility.Gone
                }
                // Home and away share one flag, so with two home scorers and an empty away list,
                // home is Visible with two strings and away is Visible with an empty list.
                val away = if (shouldShowGoalScorers) {
                    Visibility.Visible(
                        score.opponent2GoalScorer.map(::formatTeamScorers)
                    )
                } else {
                    Visibility.Gone
                }

                // Example: both scorer lists are empty, there is no shootout period, and an
                // ExtraTime period has ended; this gives shouldShowAfterExtraTimeMessage true and
                // shouldShowGoalScorersLayout false.
                GoalScorerViewState(
                    homeGoalScorersViewState = home,
                    awayGoalScorersViewState = away,
                    penaltiesViewState = penaltiesViewState,
                    shouldShowAfterExtraTimeMessage = !shouldShowGoalScorers
                        && penaltiesViewState is Visibility.Gone
                        && hasExtraTimeGoals,
                    shouldShowGoalScorersLayout = home is Visibility.Visible<*>
                        || away is Visibility.Visible<*>
                        || penaltiesViewState is Visibility.Visible<*>
                )
            }
            is MatchScore.NoScore,
            is MatchScore.PeriodScore,
            null -> {
                // No score, a per-period score or missing data all fall back to the view state's
                // default values.
                GoalScorerViewState()
            }
        }
    }

    /**
     * Builds a paused timer from the goal's elapsed seconds and its period's full-time minutes,
     * with the current time as reference, and renders it in short display form.
     */
    private fun formatGoalScorer(goalScorer: ScoreboardScorerGoal): String {
        val timeAsString = timerConverter.formatTimer(
            timer = TimerData(
                elapsedTimeSec = goalScorer.elapsedSeconds.toLong(),
                period = TimerPeriod(
                    fullTimeMin = goalScorer.periodFullTimeInMinute,
                ),
                isPaused = true
            ),
            expectedTimeInMillis = systemWrapper.currentTimeMillis(),
            timerType = DisplayFormat.Short
        )
        // A label comes after a non-breaking space, so it stays on the time's line. The when is an
        // expression, so every GoalType must be covered.
        return timeAsString + when (goalScorer.scoreTrait) {
            GoalType.OwnGoal -> "\u00A0" + appContext.getString(R.string.own_goal)
            GoalType.PenaltyGoal -> "\u00A0" + appContext.getString(R.string.penalty_goal)
            GoalType.ClassicGoal, GoalType.None -> ""
        }
    }

    /**
     * For example, the name " Ana Lima " with two goals gives Ana, a non-breaking space, Lima, a
     * plain space, then the two times joined by a comma and a space.
     */
    private fun formatTeamScorers(scoreboardGoalScorer: ScoreboardGoalScorer): String {
        //Spaces in scorer names are replaced by non breaking spaces
        val name = scoreboardGoalScorer.name
            ?.trim()
            ?.replace(" ", "\u00A0")

        //A scorer name equal to "-" is followed by a non breaking space, otherwise by a space
        val separator = if(scoreboardGoalScorer.name.equals("-")) {
            "\u00A0"
        } else {
            " "
        }

        // A null name yields an empty prefix, so the line starts with the separator.
        return name.orEmpty() + separator +
            scoreboardGoalScorer.goals.joinToString(separator = ", ") { formatGoalScorer(it) }
    }

    private fun hasExtraTime(
        homeGoalScorers: List<ScoreboardGoalScorer>,
        awayGoalScorers: List<ScoreboardGoalScorer>,
        periods: List<Period>?
    ): Boolean {
        // Goal periods are checked against extraTimeTypes, which includes ftb_penalties, so a goal
        // in that period also counts as extra time.
        val scorersHasExtraTime = homeGoalScorers.any { scoreboardGoalScorer ->
            scoreboardGoalScorer.goals.any {
                extraTimeTypes.contains(it.periodType)
            }
        } || awayGoalScorers.any { scoreboardGoalScorer ->
            scoreboardGoalScorer.goals.any {
                extraTimeTypes.contains(it.periodType)
            }
        }
        if (scorersHasExtraTime) return true

        // The ended periods are checked only when no goal matched, and only ExtraTime and
        // ftb_halftime_extra_time qualify here.
        val hasExtraTimePeriod = periods?.any {
            it.periodType == PeriodType.ExtraTime || it.periodType == PeriodType.ftb_halftime_extra_time
        }

        return hasExtraTimePeriod.isTrue
    }

    private fun hasPenaltyShootout(periods: List<Period>?): Boolean {
        return periods?.any {
            it.periodType == PeriodType.PenaltyShootout
                    || it.periodType == PeriodType.ftb_penalties
        }.isTrue
    }

    /**
     * The first shootout period's score is rendered, so contestant1 4 and contestant2 3 give "(4 -
     * 3)"; no such period or a null score gives an empty string.
     */
    private fun penaltyScoreText(periods: List<Period>?): String {
        val penaltyStats = periods?.firstOrNull {
            it.periodType == PeriodType.PenaltyShootout || it.periodType == PeriodType.ftb_penalties
        }?.score
        val penaltyScore = penaltyStats?.let { String.format("(%s - %s)", it.contestant1, it.contestant2) }

        return penaltyScore ?: ""
    }

    /**
     * Only non-empty sides are checked, and any scorer named exactly "-" on a checked side hides
     * the scorers of both sides; two empty lists give false.
     */
    private fun hasScorers(
        homeGoalScorers: List<ScoreboardGoalScorer>,
        awayGoalScorers: List<ScoreboardGoalScorer>
    ): Boolean {
        return if (homeGoalScorers.isNotEmpty() && awayGoalScorers.isNotEmpty()) {
            homeGoalScorers.none { it.name == "-" }
                    && awayGoalScorers.none { it.name == "-" }

        } else if (homeGoalScorers.isNotEmpty()) {
            homeGoalScorers.none { it.name == "-" }

        } else if (awayGoalScorers.isNotEmpty()) {
            awayGoalScorers.none { it.name == "-" }

        } else {
            false
        }
    }

    companion object {
        /**
         * These are the period types that mark a goal as scored after normal time, and they are
         * read only by hasExtraTime's goal check.
         */
        private val extraTimeTypes = listOf(
            PeriodType.ExtraTime,
            PeriodType.ExtraTime1,
            PeriodType.ExtraTime2,
            PeriodType.ExtraTime3,
            PeriodType.ExtraTime4,
            PeriodType.ExtraTimeFirstHalf,
            PeriodType.ExtraTimeHalfTime,
            PeriodType.ExtraTimeSecondHalf,
            PeriodType.ExtraTimeHockey,
            PeriodType.ftb_first_half_extra_time,
            PeriodType.ftb_halftime_extra_time,
            PeriodType.ftb_second_half_extra_time,
            PeriodType.ihk_overtime,
            PeriodType.ftb_penalties,
        )
    }
}
