/*
 * Flattens a MatchPageActionEvent into a match_page_action event, sending action.trackingName plus
 * the other fields as params.
 */
package analytics10

import analytics7.Event

/**
 * isLive and the ids go through toString, so the flag arrives as "true" or "false".
 */
fun MatchPageActionEvent.toMatchPageActionEvent(): Event =
    Event(
        name = "match_page_action",
        params = mapOf(
            "action_name" to action.trackingName,
            "is_live" to isLive.toString(),
            "sport_id" to sportId,
            "competition_id" to competitionId.toString(),
            "event_id" to eventId.toString(),
        ),
    )
