/*
 * Pairs a match's event data with its live data, and both have defaults, so Scoreboard() starts as
 * unavailable.
 */
package app.scoreboard

import app.match2.MatchStatus

data class Scoreboard(
    val event: EventScoreboard = EventScoreboard(),
    val data: LiveData = LiveData.Unavailable()
) {
    /**
     * True only when the event status equals MatchStatus.Live.
     */
    val isLive: Boolean
        get() = event.eventStatus == MatchStatus.Live
}
