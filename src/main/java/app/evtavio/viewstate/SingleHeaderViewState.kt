/*
 * Pairs header and scoreboard states, and both have defaults, so it can be built empty.
 */
package app.evtavio.viewstate

import scoreboard.EvtaVioScoreboardViewState

data class SingleHeaderViewState(
    val headerViewState: HeaderViewState = HeaderViewState(),
    val evtaVioScoreboardViewState: EvtaVioScoreboardViewState = EvtaVioScoreboardViewState(),
)
