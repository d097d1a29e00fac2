/*
 * Immutable state for the goal-scorer strip; the defaults describe a hidden strip with NO_CTA
 * texts and no penalty markers.
 */
package app.matchpage

import betting2.NO_CTA
import betting2.TextResource

data class MatchPageHeaderGoalScorerViewState(
    val matchPageGoalScorerVisible: Boolean = false,
    val leftText: TextResource = NO_CTA,
    val rightText: TextResource = NO_CTA,
    val middleText: TextResource = NO_CTA,
    val penaltyKicksVisible: Boolean = false,
    val leftPenaltyKicksColors: List<Int> = emptyList(),
    val rightPenaltyKicksColors: List<Int> = emptyList()
)
