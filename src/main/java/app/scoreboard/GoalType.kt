/*
 * Kinds of goal, each holding a private integer code for JSON.
 */
package app.scoreboard

enum class GoalType(private val jsonValue: Int) {
    None(0),
    ClassicGoal(1),
    OwnGoal(2),
    PenaltyGoal(3);

    companion object
}
