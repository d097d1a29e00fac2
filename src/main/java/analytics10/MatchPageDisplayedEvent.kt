/*
 * Holds the match-page context and feature flags read by toMatchPageDisplayedEvent.
 */
package analytics10

data class MatchPageDisplayedEvent(
    val isLive: Boolean,
    val sportId: String,
    val competitionId: Long,
    val eventId: Long,
    val hasAnimatedScoreboard: Boolean,
    val hasStreaming: Boolean,
    val hasPlayers: Boolean,
)
