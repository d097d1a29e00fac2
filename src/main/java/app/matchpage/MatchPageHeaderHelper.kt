/*
 * Recomputes hasSpaceForLeftDrawable by counting how many of the six button states have isVisible
 * true, and returns a copy with nothing else changed; e.g. two visible buttons give true and three
 * give false.
 */
package app.matchpage

import app.extensions.isTrue

object MatchPageHeaderHelper {

    fun updateVisibility(buttonsViewState: MatchPageHeaderButtonsViewState): MatchPageHeaderButtonsViewState =
        with(buttonsViewState) {
            // the left drawable only fits while fewer than three buttons are visible
            val hasSpaceForLeftDrawable = listOf(
                liveTvViewState,
                statisticsViewState,
                playersViewState,
                liveScoreViewState,
                lineupsViewState,
                standingsViewState
            ).count { it.isVisible.isTrue } < 3
            copy(
                hasSpaceForLeftDrawable = hasSpaceForLeftDrawable
            )
        }
}
