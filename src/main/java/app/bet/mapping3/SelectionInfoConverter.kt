package app.bet.mapping3

import app.bet.BetSelectionInfo
import app.bet.model.BetMyCombi
import app.bet.model.BetSelection
import java.util.Date

class SelectionInfoConverter {

    /**
     * A MyCombi has no id of its own, so the event id fills both id and eventId. Its multi-boost,
     * outright and virtual flags are always false.
     */
    fun convertMyCombi(myCombi: BetMyCombi): BetSelectionInfo = BetSelectionInfo(
        id = myCombi.event.id.toLong(),
        eventId = myCombi.event.id.toLong(),
        noMultiBoost = false,
        multiBoost = false,
        sport = myCombi.event.sport,
        sportId = 0,
        eventName = myCombi.event.eventName,
        eventDate = Date(myCombi.event.date),
        isOutrightEvent = false,
        isVirtualSport = false
    )

    /**
     * id is the selection's own id, and eventId is its event's id. In both converters, sportId is
     * always 0 and noMultiBoost is always false.
     */
    fun convertSelection(betSelection: BetSelection): BetSelectionInfo = BetSelectionInfo(
        id = betSelection.id.toLong(),
        eventId = betSelection.event.id.toLong(),
        noMultiBoost = false,
        multiBoost = betSelection.isMultiBoostEligible,
        sport = betSelection.event.sport,
        sportId = 0,
        eventName = betSelection.event.eventName,
        eventDate = Date(betSelection.event.date),
        isOutrightEvent = betSelection.isOutright,
        isVirtualSport = betSelection.event.isVirtualSport
    )
}
