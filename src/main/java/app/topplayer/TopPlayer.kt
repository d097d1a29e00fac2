/*
 * Immutable value pairing one betting selection's ids, odds, status and scoreboard with a player's
 * names and image URLs for display.
 */
package app.topplayer

import app.scoreboard.Scoreboard

/**
 * isSelected and isDisabled default to false, so copy() can flip either one without rebuilding the
 * other fields.
 */
data class TopPlayer(
    val sportId: String,
    val competitionId: Long,
    val eventId: Long,
    val selectionId: Long,
    val selectionName: String,
    val marketId: Long,
    val marketName: String,
    val matchName: String,
    val scoreboard: Scoreboard,
    val odds: Double,
    val status: Int,
    val keys: List<String>,
    val isLive: Boolean,
    val isSelected: Boolean = false,
    val isDisabled: Boolean = false,
    val isPelladexAvailable: Boolean,
    val playerFirstname: String,
    val playerLastname: String,
    val backgroundUrl: String,
    val jerseyUrl: String,
    val overlayUrl: String,
)
