package galrarex

import app.bet.model.BetEvent
import app.match2.toSport
import betting4.Event

class EventMapper {
    fun toEventModel(event: BetEvent): Event {
        // Copies fields one for one. Only the sport is converted, via toSport.
        return Event(
            id = event.id,
            sport = event.sport.toSport(),
            competitionId = event.competitionId,
            name = event.name,
            contestants = event.contestants,
            date = event.date,
            isVirtualSport = event.isVirtual,
            isLive = event.isLive,
        )
    }

}
