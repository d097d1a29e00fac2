/*
 * Turns offering protos into domain objects. mapEvent maps a JalveDor to a CytaTor, and
 * mapSelection turns each of its EventSummary entries into a Selection with a nested Event. Event
 * dates are parsed through the injected UtcDateMapper.
 */
package app.offering

import app.competition.mapping.UtcDateMapper
import app.cytator.CytaTor
import betting4.Event
import betting4.Selection
import betting4.SelectionStatus
import betting4.ofDouble
import com.jaldavex.offering.access.api.AccessApiProto.JalveDor
import com.jaldavex.offering.access.api.AccessApiProto.EventSummary
import java.util.Date
import app.match2.parseSport

class OfferingMapper(private val offeringDateMapper: UtcDateMapper) {

    /**
     * If parseUtcDate returns null, the event date falls back to the current time in milliseconds,
     * so an unparseable date appears as now. Status is always set to VALID, and a null keysList
     * becomes an empty list.
     */
    private fun mapSelection(eventSummary: EventSummary) = Selection(
        id = eventSummary.selection.id.toString(),
        odds = eventSummary.selection.odds.ofDouble(),
        event = Event(
            id = eventSummary.eventId.toString(),
            isLive = eventSummary.selection.isLive,
            sport = parseSport(eventSummary.sportCode),
            competitionId = eventSummary.competitionId,
            name = eventSummary.eventName,
            date = offeringDateMapper.parseUtcDate(eventSummary.eventDate)?.time ?: Date().time
        ),
        selectionName = eventSummary.selection.name,
        keys = eventSummary.selection.keysList ?: listOf(),
        status = SelectionStatus.VALID,
        isOutright = eventSummary.isOutright,
        isAvailableForMultiplus = eventSummary.isEligibleBoost,
        marketId = eventSummary.selection.marketId.toString()
    )

    /**
     * Keeps the order of dto.selectionsList; an empty list gives a CytaTor with no selections.
     */
    fun mapEvent(dto: JalveDor) =
        CytaTor(
            id = dto.id,
            betCount = dto.betCount,
            selectionsInfos = dto.selectionsList.map { mapSelection(it) }
        )
}
