package search.analytics

import analytics7.Event
import app.extensions.putIfNotEmpty

/**
 * When the user click on a search item (sport, competition, event)
 *
 * @param searchInput : The on screen input of the user
 * @param sportId : The sport id
 * @param competitionId : The competition id
 */
data class SearchItemCtaEvent(
    val searchInput: String,
    val sportId: String?,
    val competitionId: Long?,
    val eventId: Long? = null
) {

    /**
     * search_input is always present. The ids are turned into strings and passed through
     * putIfNotEmpty under competition_id, sport_id and event_id.
     */
    fun toEvent(): Event = Event(
        name = "search_item_cta", params = mutableMapOf("search_input" to searchInput)
            .putIfNotEmpty("competition_id", competitionId?.toString())
            .putIfNotEmpty("sport_id", sportId)
            .putIfNotEmpty("event_id", eventId?.toString())
    )

    private companion object
}
