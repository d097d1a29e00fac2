/*
 * Exposes the repository's event-header stream for a match id, passing the id on as eventId.
 */
package match.event.flow

import match.event.repository.MatchEventRepository

class MatchEventFlowSource(
    private val matchEventRepository: MatchEventRepository
) {
    fun observeMatchEvents(matchId: Long) =
        matchEventRepository.observeEventHeader(eventId = matchId)
}
