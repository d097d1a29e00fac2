/*
 * Builds a BetSelectionInfo either from a MyCombi or from a plain selection. isBoostedOdd is false
 * for both. For a MyCombi, id and matchId both come from the event id, and the multi-boost and
 * outright flags are false. For a plain selection, id comes from the selection itself and those
 * two flags come from the selection.
 */
package app.bet.mapping3

import app.bet.BetSelectionInfo
import app.bet.model.BetMyCombi
import app.bet.model.BetSelection
import java.util.Date

class SelectionInfoConverter {

    fun convertMyCombi(myCombi: BetMyCombi): BetSelectionInfo = BetSelectionInfo(
        id = myCombi.event.id.toLong(),
        matchId = myCombi.event.id.toLong(),
        isBoostedOdd = false,
        isMultiBoostEligible = false,
        sport = myCombi.event.sport,
        competitionId = myCombi.event.competitionId,
        eventName = myCombi.event.name,
        eventDate = Date(myCombi.event.date),
        isOutright = false,
        isVirtualSport = myCombi.event.isVirtual
    )

    fun convertSelection(betSelection: BetSelection): BetSelectionInfo = BetSelectionInfo(
        id = betSelection.id.toLong(),
        matchId = betSelection.event.id.toLong(),
        isBoostedOdd = false,
        isMultiBoostEligible = betSelection.isMbbEligible,
        sport = betSelection.event.sport,
        competitionId = betSelection.event.competitionId,
        eventName = betSelection.event.name,
        eventDate = Date(betSelection.event.date),
        isOutright = betSelection.isOutright,
        isVirtualSport = betSelection.event.isVirtual
    )
}
