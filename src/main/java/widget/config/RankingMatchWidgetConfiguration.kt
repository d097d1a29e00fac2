/*
 * Describes a ranking widget tied to one match and sport, with the match ID keyed by the event
 * type's idKey. The theme choice goes through setDarkMode into a private ThemeState. It appears in
 * each freshly built parameter map along with the default-locale language.
 */
package widget.config

import app.sports.EventType
import app.sports.idKey
import java.util.Locale

class RankingMatchWidgetConfiguration(
    private val matchId: String,
    private val eventType: EventType,
    private val sportId: String
) : BottomSheetConfiguration, ThemeConfigurable {
    private val themeState = ThemeState()

    fun getTheme(): String = themeState.getTheme()

    override fun setDarkMode(isDarkMode: Boolean) = themeState.setDarkMode(isDarkMode)

    override val parameters: Map<String, Any>
        get() = mapOf(
            "widgetName" to "ranking",
            eventType.idKey() to matchId,
            "sportId" to sportId,
            "language" to Locale.getDefault().language,
            "theme" to getTheme()
        )

    /**
     * Compares only the constructor values, so theme differences affect neither equality nor the
     * hash below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankingMatchWidgetConfiguration) return false
        if (matchId != other.matchId) return false
        if (eventType != other.eventType) return false
        if (sportId != other.sportId) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * (31 * matchId.hashCode() + eventType.hashCode()) + sportId.hashCode()
    }
    override fun toString(): String {
        return "RankingMatchWidgetConfiguration(matchId=$matchId, eventType=$eventType, sportId=$sportId)"
    }
}
