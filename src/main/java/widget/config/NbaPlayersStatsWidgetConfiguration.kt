/*
 * Describes an nba-box-score widget for one match, keyed by the event type's idKey, with no sport
 * ID in its map. Dark mode is forwarded to a private ThemeState. It is read back as the theme
 * string when parameters is built.
 */
package widget.config

import app.sports.EventType
import app.sports.idKey
import java.util.Locale

class NbaPlayersStatsWidgetConfiguration(
    private val matchId: String,
    private val eventType: EventType
) : BottomSheetConfiguration, ThemeConfigurable {
    private val themeState = ThemeState()

    override fun setDarkMode(isDarkMode: Boolean) {
        this.themeState.setDarkMode(isDarkMode)
    }

    fun getTheme(): String = this.themeState.getTheme()

    override val parameters: Map<String, Any>
        get() = mapOf(
            "widgetName" to "nba-box-score",
            eventType.idKey() to matchId,
            "language" to Locale.getDefault().language,
            "theme" to getTheme()
        )

    /**
     * Only match ID and event type decide equality. The theme state is ignored, and the hash below
     * uses the same two values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NbaPlayersStatsWidgetConfiguration) return false
        if (matchId != other.matchId) return false
        if (eventType != other.eventType) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * matchId.hashCode() + eventType.hashCode()
    }

    override fun toString(): String {
        return "NbaPlayersStatsWidgetConfiguration(matchId=$matchId, eventType=$eventType)"
    }
}
