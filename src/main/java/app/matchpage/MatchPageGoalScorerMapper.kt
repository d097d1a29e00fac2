/*
 * Turns a Scoreboard into the goal-scorer strip of the match page header; only a GlobalScore
 * produces content, and any other score type yields the all-default, hidden state. toViewState
 * picks one of two layouts. A shootout layout shows the penalty score and coloured kick markers. A
 * scorer layout shows the left and right scorer lists, with a middle line holding either the
 * penalty score or the live aggregate. The private extensions format names, goal minutes and
 * scores, with labels from the resource provider and goal times from the timer formatter.
 */
package app.matchpage

import app.platform.ResourceProvider
import app.platform.SystemWrapper
import app.resources.ColorResIds
import app.scoreboard.DisplayFormat
import app.scoreboard.EventLeg
import app.scoreboard.GoalType
import app.scoreboard.MatchScore
import app.scoreboard.PenaltyKickResult
import app.scoreboard.Score
import app.scoreboard.Scoreboard
import app.scoreboard.ScoreboardGoalScorer
import app.scoreboard.ScoreboardScorerGoal
import app.scoreboard.TimerData
import app.scoreboard.TimerPeriod
import app.strings.StringResIds
import betting2.TextResource
import scoreboard.viewstate.SystemTimerFormatter
import text.labels.formatLabel

class MatchPageGoalScorerMapper(
    private val resourceProvider: ResourceProvider,
    private val timerConverter: SystemTimerFormatter,
    private val systemWrapper: SystemWrapper,
) {

    fun toViewState(scoreboard: Scoreboard): MatchPageHeaderGoalScorerViewState =
        when (val matchScore = scoreboard.data.score) {
            is MatchScore.GlobalScore -> {
                val penaltyScore = matchScore.penaltyScore
                // A live second leg adds the first-leg score to the current score, with a missing
                // current side counting as 0; e.g. a first leg of 2-1 and a current 1-0 give an
                // aggregate of "3" and "1".
                val aggregateScore = scoreboard.event.firstLegScore
                val isSecondLeg = scoreboard.event.eventLeg == EventLeg.SECOND_LEG
                val sum = if (aggregateScore != null && isSecondLeg && scoreboard.isLive) {
                    Score(
                        contestant1 = (aggregateScore.contestant1.toInt() +
                                (matchScore.currentScore?.contestant1?.toInt() ?: 0)).toString(),
                        contestant2 = (aggregateScore.contestant2.toInt() +
                                (matchScore.currentScore?.contestant2?.toInt() ?: 0)).toString()
                    )
                } else null
                // The shootout layout needs both teams to have at least one recorded kick; if only
                // one side has kicks, the scorer layout is used instead.
                val penaltyKicksMade = matchScore.opponent1PenaltyKicks.isNotEmpty() &&
                        matchScore.opponent2PenaltyKicks.isNotEmpty()
                if (penaltyScore != null && penaltyKicksMade) {
                    // The right list is reversed, so kicks [SCORED, MISSED] become the colours for
                    // [MISSED, SCORED].
                    MatchPageHeaderGoalScorerViewState(
                        matchPageGoalScorerVisible = true,
                        middleText = TextResource.RawText(penaltyScore.formatAggregateScore()),
                        penaltyKicksVisible = true,
                        leftPenaltyKicksColors = matchScore.opponent1PenaltyKicks
                            .map { it.getGoalColorRes() },
                        rightPenaltyKicksColors = matchScore.opponent2PenaltyKicks
                            .map { it.getGoalColorRes() }
                            .reversed(),
                    )
                } else {
                    // The strip is visible when either side has scorers, a penalty score exists or
                    // a live aggregate was computed; otherwise the texts are still filled but
                    // hidden.
                    MatchPageHeaderGoalScorerViewState(
                        matchPageGoalScorerVisible = matchScore.opponent1GoalScorer.isNotEmpty() ||
                                matchScore.opponent2GoalScorer.isNotEmpty() ||
                                penaltyScore != null || sum != null,
                        leftText = TextResource.RawText(matchScore.opponent1GoalScorer.formatScorerLines()),
                        rightText = TextResource.RawText(matchScore.opponent2GoalScorer.formatScorerLines()),
                        middleText = if (penaltyScore != null) {
                            // The penalty score wins over the aggregate in the middle slot.
                            TextResource.RawText(penaltyScore.formatAggregateScore())
                        } else {
                            // When sum is null, formatAggregate returns an empty string, so the
                            // middle text is blank.
                            TextResource.RawText(sum.formatAggregate(resourceProvider))
                        },
                    )
                }
            }
            else -> {
                MatchPageHeaderGoalScorerViewState()
            }
        }

    /**
     * Each scorer gets its own line, in list order.
     */
    private fun List<ScoreboardGoalScorer>.formatScorerLines(): String =
        joinToString("\n") { it.formatScorerLine() }

    private fun ScoreboardGoalScorer.formatScorerLine(): String {
        // Inner spaces of a name become non-breaking so a name never wraps. The gap before the
        // minutes is non-breaking only for hyphenated names, and the check runs on the untrimmed
        // name. A null name leaves just the gap and the goal times.
        val whiteSpace = if (name?.contains("-") == true) "\u00a0" else " "
        return name?.trim()?.replace(" ", "\u00a0").orEmpty() + whiteSpace + goals.joinToString(", ") { it.toGoalScorerString() }
    }

    /**
     * Puts the score into the localized aggregate label; a null score gives "".
     */
    private fun Score?.formatAggregate(resourceProvider: ResourceProvider): String =
        this?.let {
            this.formatLabel(resourceProvider.getString(StringResIds.AGGREGATE))
        }.orEmpty()

    /**
     * A penalty score of 4 and 3 becomes "(4 - 3)"; null gives "".
     */
    private fun Score?.formatAggregateScore(): String =
        this?.let { String.format("(%s - %s)", contestant1, contestant2) }.orEmpty()

    /**
     * Maps each shootout kick result to a colour resource id; the mapping is used for both teams'
     * marker lists.
     */
    fun PenaltyKickResult.getGoalColorRes(): Int = when (this) {
        PenaltyKickResult.NONE -> ColorResIds.GOAL_NONE
        PenaltyKickResult.MISSED -> ColorResIds.GOAL_MISSED
        PenaltyKickResult.SCORED -> ColorResIds.GOAL_SCORED
    }

    /**
     * The goal's elapsed seconds and period length are formatted as a paused timer in short
     * display format, and null output becomes "". A suffix for the goal type is then appended.
     */
    private fun ScoreboardScorerGoal.toGoalScorerString(): String =
        timerConverter.formatTimer(
            TimerData(elapsedSeconds.toLong(), TimerPeriod(fullTimeMin = periodFullTimeInMinute), isPaused = true),
            systemWrapper.currentTimeMillis(),
            DisplayFormat.Short,
        ).orEmpty() +
                when (scoreTrait) {
                    // Regular goals add no suffix. Own and penalty goals append a non-breaking
                    // space plus the localized label, so the label stays next to the time.
                    GoalType.None, GoalType.ClassicGoal -> ""
                    GoalType.OwnGoal -> "\u00a0" + resourceProvider.getString(StringResIds.OWN_GOAL)
                    GoalType.PenaltyGoal -> "\u00a0" + resourceProvider.getString(StringResIds.PENALTY_GOAL)
                }
}
