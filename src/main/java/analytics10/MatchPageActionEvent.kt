/*
 * Carries the match-page action and context that toMatchPageActionEvent sends as strings.
 */
package analytics10

data class MatchPageActionEvent(
    val action: MatchPageAction,
    val isLive: Boolean,
    val sportId: String,
    val competitionId: Long,
    val eventId: Long,
)
