/*
 * Converts competition analytics events into RoxEvents. Each function copies selected camelCase
 * parameters into a new map under snake_case keys and attaches a fixed event name.
 */
package app.analytics.competition

import analytics7.Event
import app.analytics.RoxEvent

object CompetitionEventMapper {

    fun mapCompetitionPage(event: Event): RoxEvent {
        val params: HashMap<String, String?> = HashMap()
        // When the event has no params, the RoxEvent carries an empty map. A key missing from the
        // params is stored with a null value.
        event.params?.let {
            params["sport_id"] = it["sportId"]
            params["competition_id"] = it["competitionId"]
            params["pinned_competition_id"] = it["pinnedCompetitionId"]
        }
        // The competition page event is emitted under the name sport_bets_screen.
        return RoxEvent(
            name = "sport_bets_screen",
            params = params
        )
    }

    fun mapCompetitionPageAction(event: Event): RoxEvent {
        val params: HashMap<String, String?> = HashMap()
        event.params?.let {
            params["sport_id"] = it["sportId"]
            params["competition_id"] = it["competitionId"]
            params["action_name"] = it["actionName"]
        }
        return RoxEvent(
            name = "competition_page_action",
            params = params
        )
    }

    fun mapCompetitionPageFilter(event: Event): RoxEvent {
        val params: HashMap<String, String?> = HashMap()
        event.params?.let {
            params["sport_id"] = it["sportId"]
            // Reads the marketTypeId key written by trackCompetitionPageFilter.
            params["category_code"] = it["marketTypeId"]
        }
        return RoxEvent(
            name = "competition_page_filter",
            params = params
        )
    }

}
