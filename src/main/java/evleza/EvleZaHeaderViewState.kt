/*
 * Records which parts of the header are shown and whether the ranking and calendar buttons appear;
 * all of them are hidden or off unless set.
 */
package evleza

import betting2.Visibility

data class EvleZaHeaderViewState(
    val categories: Visibility = Visibility.Gone,
    val competitions: Visibility = Visibility.Gone,
    val competitionName: Visibility = Visibility.Gone,
    val displayRankingButton: Boolean = false,
    val displayCalendarButton: Boolean = false
)
