/*
 * Describes a ranking widget scoped to one season, with a switchable theme kept in a private
 * ThemeState. The parameter map uses the same widget name as RankingMatchWidgetConfiguration but
 * is keyed by seasonId instead of a match.
 */
package widget.config

import java.util.Locale

class RankingCompetitionWidgetConfiguration(
    private val seasonId: String
) : BottomSheetConfiguration, ThemeConfigurable {
    private val themeState = ThemeState()

    fun getTheme(): String = themeState.getTheme()

    override fun setDarkMode(isDarkMode: Boolean) = themeState.setDarkMode(isDarkMode)

    override val parameters: Map<String, Any>
        get() = mapOf(
            "widgetName" to "ranking",
            "seasonId" to seasonId,
            "language" to Locale.getDefault().language,
            "theme" to getTheme()
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankingCompetitionWidgetConfiguration) return false
        if (seasonId != other.seasonId) return false
        return true
    }

    /**
     * The season ID alone decides the hash, as it alone decides equality.
     */
    override fun hashCode(): Int {
        return seasonId.hashCode()
    }
    override fun toString(): String {
        return "RankingCompetitionWidgetConfiguration(seasonId=$seasonId)"
    }
}
