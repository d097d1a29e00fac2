/*
 * Returns true when at least one of the six header buttons is visible, and false only when all six
 * are hidden.
 */
package app.matchpage

object MatchPageHeaderVisibility {

    fun isAnyVisible(buttonsViewState: MatchPageHeaderButtonsViewState): Boolean =
        buttonsViewState.liveTvViewState.isVisible || buttonsViewState.standingsViewState.isVisible ||
                buttonsViewState.statisticsViewState.isVisible || buttonsViewState.lineupsViewState.isVisible ||
                buttonsViewState.playersViewState.isVisible || buttonsViewState.liveScoreViewState.isVisible
}
