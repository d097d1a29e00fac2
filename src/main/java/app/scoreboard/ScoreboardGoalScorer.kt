/*
 * A goal scorer, whose name may be null, with the goals credited to them.
 */
package app.scoreboard

data class ScoreboardGoalScorer(
    val name: String?,
    val goals: List<ScoreboardScorerGoal>
)
