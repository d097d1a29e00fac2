/*
 * Describes an event-line-up widget from an event ID, both team names and a regulation string. A
 * light or dark theme is held in a private ThemeState. Each read of parameters builds a fresh map
 * from these values, the current theme and the default-locale language.
 */
package widget.config

import java.util.Locale

class LineupsWidgetConfiguration(
    private val eventId: Long,
    private val homeTeamName: String,
    private val awayTeamName: String,
    private val regulation: String
) : BottomSheetConfiguration, ThemeConfigurable {
    private val themeState = ThemeState()

    fun getTheme(): String = themeState.getTheme()

    override fun setDarkMode(isDarkMode: Boolean) = themeState.setDarkMode(isDarkMode)

    /**
     * The event ID goes into the map as a Long, not a String, unlike the event ID of
     * UfcCenterFightWidgetConfiguration.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "widgetName" to "event-line-up",
            "eventId" to eventId,
            "language" to Locale.getDefault().language,
            "theme" to getTheme(),
            "homeTeamName" to homeTeamName,
            "awayTeamName" to awayTeamName,
            "regulation" to regulation
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LineupsWidgetConfiguration) return false
        if (eventId != other.eventId) return false
        if (homeTeamName != other.homeTeamName) return false
        if (awayTeamName != other.awayTeamName) return false
        if (regulation != other.regulation) return false
        return true
    }

    /**
     * Folds all four fields with multiplier 31 and leaves the theme out, as equals does. For
     * example, eventId 5 starts the result at 5 before the team names are folded in.
     */
    override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = 31 * result + homeTeamName.hashCode()
        result = 31 * result + awayTeamName.hashCode()
        result = 31 * result + regulation.hashCode()
        return result
    }

    override fun toString(): String {
        return "LineupsWidgetConfiguration(eventId=$eventId, homeTeamName=$homeTeamName, awayTeamName=$awayTeamName, regulation=$regulation)"
    }
}
