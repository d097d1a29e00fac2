/*
 * Groups the six header button states with one layout flag that MatchHeaderButtonsComponent
 * applies to every button. By default all buttons are hidden and stacked.
 */
package app.matchpage

/**
 * Field order here does not set screen order.
 */
data class MatchPageHeaderButtonsViewState(
    val liveTvViewState: MatchPageHeaderButtonViewState = MatchPageHeaderButtonViewState(),
    val statisticsViewState: MatchPageHeaderButtonViewState = MatchPageHeaderButtonViewState(),
    val lineupsViewState: MatchPageHeaderButtonViewState = MatchPageHeaderButtonViewState(),
    val standingsViewState: MatchPageHeaderButtonViewState = MatchPageHeaderButtonViewState(),
    val playersViewState: MatchPageHeaderButtonViewState = MatchPageHeaderButtonViewState(),
    val liveScoreViewState: MatchPageHeaderButtonViewState = MatchPageHeaderButtonViewState(),
    val hasSpaceForLeftDrawable: Boolean = false,
)
