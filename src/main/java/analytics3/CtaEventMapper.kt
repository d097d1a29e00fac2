/*
 * Turns incoming Event objects into RoxEvent records for a fixed set of call-to-action names,
 * copying chosen entries from the event's params map under snake_case keys. The public functions
 * only pick the output name and hand off to one of two builders, and virtualSportCta ignores any
 * input and sends no params.
 */
package analytics3

import app.analytics.RoxEvent
import analytics7.Event

object CtaEventMapper {

    private const val SPORTS_LIST_ITEM_CTA = "sports_list_item_cta"
    private const val SESSION_STATEMENT = "session_statement"
    private const val SPORT_ITEM_CTA = "sport_item_cta"
    private const val VIRTUALSPORT_CTA = "virtualsport_cta"

    private fun buildSessionStatementEvent(event: Event): RoxEvent {
        val properties = HashMap<String, Any?>()
        // When params is null the RoxEvent is still built, with an empty property map.
        event.params?.let { params ->
            properties["betting_slip_selections_count"] = params["betting_slip_selections_count"]
        }
        return RoxEvent(name = SESSION_STATEMENT, params = properties)
    }

    private fun buildSportEvent(event: Event, analyticsName: String): RoxEvent {
        val properties = HashMap<String, Any?>()
        event.params?.let { params ->
            properties["category"] = params["category"]
            // A key missing from params stores null under the output key rather than being left
            // out.
            properties["sport_id"] = params["sportId"]
            properties["competition_id"] = params["competitionId"]
            properties["pinned_competition_id"] = params["pinnedCompetitionId"]
        }
        return RoxEvent(name = analyticsName, params = properties)
    }

    fun sportsListItemCta(event: Event): RoxEvent =
        buildSportEvent(event, SPORTS_LIST_ITEM_CTA)

    fun sportItemCta(event: Event): RoxEvent =
        buildSportEvent(event, SPORT_ITEM_CTA)

    fun sessionStatement(event: Event): RoxEvent =
        buildSessionStatementEvent(event)

    fun virtualSportCta(): RoxEvent = RoxEvent(VIRTUALSPORT_CTA)
}
