/*
 * Holds the visibility flags for the goal scorer and penalty parts of a scoreboard. Every field
 * defaults to Gone or false, so a bare instance turns all of them off.
 */
package scoreboard

import betting2.Visibility

data class GoalScorerViewState(
    val homeGoalScorersViewState: Visibility = Visibility.Gone,
    val awayGoalScorersViewState: Visibility = Visibility.Gone,
    val penaltiesViewState: Visibility = Visibility.Gone,
    val shouldShowAfterExtraTimeMessage: Boolean = false,
    val shouldShowGoalScorersLayout: Boolean = false,
)
