/*
 * One goal, with its kind, elapsed seconds, period type and that period's full length in minutes.
 */
package app.scoreboard

data class ScoreboardScorerGoal(
    val scoreTrait: GoalType,
    val elapsedSeconds: Int,
    val periodType: PeriodType,
    val periodFullTimeInMinute: Int
)
