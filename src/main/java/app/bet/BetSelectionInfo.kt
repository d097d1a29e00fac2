/*
 * Holds a selection's identifiers and event metadata, including boost, outright and virtual-sport
 * flags; eventDate may be null.
 */
package app.bet

import app.match2.Sport
import java.util.Date

data class BetSelectionInfo(
    val id: Long,
    val matchId: Long,
    val isBoostedOdd: Boolean,
    val isMultiBoostEligible: Boolean,
    val sport: Sport,
    val competitionId: Long,
    val eventName: String,
    val eventDate: Date?,
    val isOutright: Boolean,
    val isVirtualSport: Boolean
)
