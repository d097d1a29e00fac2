/*
 * Describes a ufc-fight widget for one fight within an event, both given as strings. Dark mode is
 * stored in a private ThemeState. Whenever parameters builds the map, the theme is read as its
 * lowercase name, together with the default-locale language.
 */
package widget.config

import java.util.Locale

class UfcCenterFightWidgetConfiguration(
    private val eventId: String,
    private val fightId: String
) : BottomSheetConfiguration, ThemeConfigurable {
    private val themeState = ThemeState()

    fun getTheme(): String = this.themeState.getTheme()

    override fun setDarkMode(isDarkMode: Boolean) {
        this.themeState.setDarkMode(isDarkMode)
    }

    override val parameters: Map<String, Any>
        get() = mapOf(
            "widgetName" to "ufc-fight",
            "eventId" to eventId,
            "fightId" to fightId,
            "language" to Locale.getDefault().language,
            "theme" to getTheme()
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UfcCenterFightWidgetConfiguration) return false
        if (eventId != other.eventId) return false
        if (fightId != other.fightId) return false
        return true
    }

    /**
     * Folds the event ID, then the fight ID, with multiplier 31. The theme is excluded, as in
     * equals.
     */
    override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = 31 * result + fightId.hashCode()
        return result
    }

    override fun toString(): String {
        return "UfcCenterFightWidgetConfiguration(eventId=$eventId, fightId=$fightId)"
    }
}
