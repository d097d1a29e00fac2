/*
 * Converts a protobuf Match to a CardEvent in two steps: first into an event domain object, then
 * that object into the card event. The second mapper is imported under an alias because both
 * classes are named MatchMapper.
 */
package app.matches

import app.card.CardEvent
import app.event3.MatchMapper as CardEventMapper
import app.market.mapping2.MatchMapper
import com.jaldavex.offering.access.api.AccessApiProto

class MatchEventMapper(
    private val eventDomainMapper: MatchMapper,
    private val cardEventMapper: CardEventMapper,
) {

    fun map(match: AccessApiProto.Match): CardEvent =
        cardEventMapper.toDomain(
            eventDomain = eventDomainMapper.map(
                matchDto = match,
            ),
        )
}
