/*
 * Forwards a match id and an optional filter to the repository and returns its filtered
 * match-event stream unchanged.
 */
package match.event.flow

import match.event.repository.MatchEventRepository

class MatchEventFilteredFlowSource(
    private val matchEventRepository: MatchEventRepository
) {
    fun observeFilteredEvents(matchId: Long, filter: String?) =
        matchEventRepository.observeMatchEvents(eventId = matchId, filter = filter)
}
