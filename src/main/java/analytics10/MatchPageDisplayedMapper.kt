/*
 * Converts a MatchPageDisplayedEvent into a match_page_displayed event whose seven params are all
 * strings, with booleans sent as "true" or "false".
 */
package analytics10

import analytics7.Event

/**
 * The hasAnimatedScoreboard field goes out under the key has_scoreboard.
 */
fun MatchPageDisplayedEvent.toMatchPageDisplayedEvent(): Event =
    Event(
        name = "match_page_displayed",
        params = mapOf(
            "is_live" to isLive.toString(),
            "sport_id" to sportId,
            "competition_id" to competitionId.toString(),
            "event_id" to eventId.toString(),
            "has_scoreboard" to hasAnimatedScoreboard.toString(),
            "has_streaming" to hasStreaming.toString(),
            "has_players" to hasPlayers.toString(),
        ),
    )
