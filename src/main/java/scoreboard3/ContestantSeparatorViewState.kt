package scoreboard3

import betting2.Visibility

/**
 * What stands between the two contestants of a pre-match scoreboard: the match date, the
 * virtual-event timer (visible with its start time), or nothing.
 */
sealed interface ContestantSeparatorViewState {

    data class DateSeparator(val matchTimeViewState: ScoreboardDateViewState) : ContestantSeparatorViewState

    data class VisibilitySeparator(val visibility: Visibility) : ContestantSeparatorViewState

    data object Hidden : ContestantSeparatorViewState
}
