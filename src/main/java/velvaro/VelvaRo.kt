/*
 * Immutable match entry with competition and match ids, date, odds, contestants, live state, its
 * VelvaRoSelection list and a Scoreboard.
 */
package velvaro

import app.scoreboard.Scoreboard
import java.util.Date

/**
 * isDisabled and isSelected default to false, so callers may omit them; sportId is the only field
 * that may be null.
 */
data class VelvaRo(
    val id: String,
    val competitionId: Long,
    val competitionName: String,
    val computedOdds: Double,
    val contestants: List<String>,
    val isLive: Boolean,
    val isDisabled: Boolean = false,
    val isSelected: Boolean = false,
    val matchDate: Date,
    val matchId: Long,
    val matchName: String,
    val selectionsInfos: List<VelvaRoSelection>,
    val sportId: String?,
    val scoreboard: Scoreboard,
)
