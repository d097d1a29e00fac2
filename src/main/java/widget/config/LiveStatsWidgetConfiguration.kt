/*
 * Describes a live-statistics widget for one match, with a theme that callers flip through
 * setDarkMode before reading parameters. The theme lives in a private ThemeState. It is read
 * fresh, along with the default-locale language, each time the map is built.
 */
package widget.config

import app.sports.EventType
import app.sports.idKey
import java.util.Locale

class LiveStatsWidgetConfiguration(
    private val matchId: String,
    private val eventType: EventType,
    private val sportId: String
) : BottomSheetConfiguration, ThemeConfigurable {
    private val themeState = ThemeState()

    fun getTheme(): String = themeState.getTheme()

    override fun setDarkMode(isDarkMode: Boolean) = themeState.setDarkMode(isDarkMode)

    override val parameters: Map<String, Any>
        get() = mapOf(
            "widgetName" to "live-statistics",
            eventType.idKey() to matchId,
            "sportId" to sportId,
            "language" to Locale.getDefault().language,
            "theme" to getTheme()
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveStatsWidgetConfiguration) return false
        if (matchId != other.matchId) return false
        if (eventType != other.eventType) return false
        if (sportId != other.sportId) return false
        return true
    }

    /**
     * Folds match ID, event type and sport ID as 31 * (31 * a + b) + c. The theme plays no part,
     * matching equals.
     */
    override fun hashCode(): Int {
        return 31 * (31 * matchId.hashCode() + eventType.hashCode()) + sportId.hashCode()
    }

    override fun toString(): String {
        return "LiveStatsWidgetConfiguration(matchId=$matchId, eventType=$eventType, sportId=$sportId)"
    }
}
