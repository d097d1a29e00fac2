package app.matches

import app.card.CardEvent
import app.cardevent.CardEventMapper
import app.event3.MatchMapper
import com.jaldavex.offering.access.api.CompetitionProto

class MatchEventMapper(
    private val eventDomainMapper: MatchMapper,
    private val cardEventMapper: CardEventMapper,
) {

    /**
     * Two-stage mapping: the proto match becomes the intermediate event first, and that event
     * becomes the card event.
     */
    fun map(match: CompetitionProto.Match): CardEvent =
        cardEventMapper.toDomain(
            event = eventDomainMapper.map(
                match = match,
            ),
        )
}
