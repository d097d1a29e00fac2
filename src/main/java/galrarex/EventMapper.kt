package galrarex

import app.bet.model.BetEvent
import app.match2.toSport
import betting4.Event

class EventMapper {
    fun toEventModel(event: BetEvent): Event {
        // Copies fields one for one. Only the sport is converted, via toSport, into eventType.
        return Event(
            eventId = event.id,
            eventType = event.sport.toSport(),
            competitionId = event.competitionId,
            name = event.name,
            contestants = event.contestants,
            date = event.date,
            isVirtual = event.isVirtual,
            isLive = event.isLive,
        )
    }

}
