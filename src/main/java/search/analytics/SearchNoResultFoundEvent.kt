package search.analytics

import analytics7.Event

/**
 * The event is sent when the user doesn't find any result in search
 *
 * @param searchInput : The on screen input of the user
 */
data class SearchNoResultFoundEvent(
    val searchInput: String
) {

    /**
     * The properties hold only search_input, which is sent even when empty.
     */
    fun toEvent(): Event = Event(
        name = "search_no_result_found", params = mapOf("search_input" to searchInput)
    )

    companion object
}
