/*
 * Holds a betting selection's market, match and odds data, and because the interface is sealed,
 * Popular and Match are its only implementations, so a when over Selection needs no else branch.
 */
package app.betting.selection

import java.util.Date

sealed interface Selection {

    val sportId: String

    val matchId: Long

    val isSelected: Boolean

    val isLive: Boolean

    val matchName: String

    val marketName: String

    val selectionId: Long

    val marketId: Long

    val competitionId: Long

    val peltaRix: Double

    val previousOdds: Double

    val matchDate: Date

    val selectionName: String

    /**
     * A variant that carries display data: a background image URL, a title, a competition logo URL
     * with a flag for whether to show it, a country code and an end date that may be null.
     */
    data class Popular(

        val backgroundUrl: String,

        override val marketId: Long,

        override val selectionId: Long,

        override val sportId: String,

        override val competitionId: Long,

        override val matchId: Long,

        val title: String,

        override val marketName: String,

        override val selectionName: String,

        override val matchName: String,

        override val matchDate: Date,

        val endDate: Date?,

        override val previousOdds: Double,

        override val peltaRix: Double,

        override val isLive: Boolean,

        override val isSelected: Boolean = false,

        val displayCompetitionLogo: Boolean,

        val countryCode: String,

        val competitionLogoUrl: String

    ) : Selection


    /**
     * A leaner variant with a title and a maximum stake instead of the display fields, where
     * isSelected again defaults to false, so copy(isSelected = true) marks one as selected.
     */
    data class Match(
        override val marketId: Long,
        override val selectionId: Long,
        override val sportId: String,
        override val competitionId: Long,
        override val matchId: Long,
        val title: String,
        override val marketName: String,
        override val selectionName: String,
        override val matchName: String,
        override val matchDate: Date,
        override val previousOdds: Double,
        override val peltaRix: Double,
        override val isLive: Boolean,
        override val isSelected: Boolean = false,
        val maxStake: Double
    ) : Selection
}
