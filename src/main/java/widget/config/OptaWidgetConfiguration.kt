/*
 * Describes a players-stats-opta widget, mapping the match, competition and tournament IDs to the
 * fixture, competition and tournament keys. It has no theme. Its language is read from the default
 * locale on each parameters access.
 */
package widget.config

import java.util.Locale

class OptaWidgetConfiguration(
    private val matchId: String,
    private val competitionId: String,
    private val tournamentId: String
) : BottomSheetConfiguration {
    override val parameters: Map<String, Any>
        get() = mapOf(
            "widgetName" to "players-stats-opta",
            "fixture" to matchId,
            "competition" to competitionId,
            "tournament" to tournamentId,
            "language" to Locale.getDefault().language
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptaWidgetConfiguration) return false
        if (matchId != other.matchId) return false
        if (competitionId != other.competitionId) return false
        if (tournamentId != other.tournamentId) return false
        return true
    }

    /**
     * Uses the same order as equals: match ID, then competition ID, then tournament ID, each step
     * multiplied by 31.
     */
    override fun hashCode(): Int {
        return 31 * (31 * matchId.hashCode() + competitionId.hashCode()) + tournamentId.hashCode()
    }

    override fun toString(): String {
        return "OptaWidgetConfiguration(matchId=$matchId, competitionId=$competitionId, tournamentId=$tournamentId)"
    }
}
