/*
 * Describes a live-match-tracker widget for one match as a key-value map for a bottom sheet. It
 * has no theme support and switches the scoreboard off. Value equality covers the three
 * constructor values.
 */
package widget.config

import app.sports.EventType
import app.sports.idKey
import java.util.Locale

class AnimatedScoreboardWidgetConfiguration(
    private val matchId: String,
    private val eventType: EventType,
    private val sportId: String
) : BottomSheetConfiguration {
    /**
     * The map is rebuilt on every read, so the language comes from the JVM default locale at that
     * moment, such as "en". The match ID's key is whatever idKey returns for the event type.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "widgetName" to "live-match-tracker",
            eventType.idKey() to matchId,
            "sportId" to sportId,
            "scoreboard" to "disable",
            "language" to Locale.getDefault().language
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimatedScoreboardWidgetConfiguration) return false
        if (matchId != other.matchId) return false
        if (eventType != other.eventType) return false
        if (sportId != other.sportId) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * (31 * matchId.hashCode() + eventType.hashCode()) + sportId.hashCode()
    }

    override fun toString(): String {
        return "AnimatedScoreboardWidgetConfiguration(matchId=$matchId, eventType=$eventType, sportId=$sportId)"
    }
}
