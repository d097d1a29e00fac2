/*
 * Describes a head-to-head widget for one match and lets callers switch it between light and dark
 * themes before reading its parameters. Dark-mode calls go to a private ThemeState. Each read of
 * parameters picks up the current theme and the default-locale language.
 */
package widget.config

import app.sports.EventType
import app.sports.idKey
import java.util.Locale

class HeadToHeadWidgetConfiguration(
    private val matchId: String,
    private val eventType: EventType,
    private val sportId: String
) : BottomSheetConfiguration, ThemeConfigurable {
    private val themeState = ThemeState()

    fun getTheme(): String = themeState.getTheme()

    override fun setDarkMode(isDarkMode: Boolean) = themeState.setDarkMode(isDarkMode)

    override val parameters: Map<String, Any>
        get() = mapOf(
            "widgetName" to "head-to-head",
            eventType.idKey() to matchId,
            "sportId" to sportId,
            "language" to Locale.getDefault().language,
            "theme" to getTheme()
        )

    /**
     * The theme is left out, so two configurations that differ only in dark mode compare equal and
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeadToHeadWidgetConfiguration) return false
        if (matchId != other.matchId) return false
        if (eventType != other.eventType) return false
        if (sportId != other.sportId) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * (31 * matchId.hashCode() + eventType.hashCode()) + sportId.hashCode()
    }

    override fun toString(): String {
        return "HeadToHeadWidgetConfiguration(matchId=$matchId, eventType=$eventType, sportId=$sportId)"
    }
}
