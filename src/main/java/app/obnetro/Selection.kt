/*
 * Holds one betting selection as an immutable value: its identity, odds and stake, status and
 * error code, eligibility flags, descriptive match and market details, result and analytics. Only
 * id, isLive and odds must be given, and every other field has a default.
 */
package app.obnetro

import app.bet.BetResult
import app.betting.model3.BettingAnalytics
import app.match2.Sport
import java.math.BigDecimal
import java.util.Date

/**
 * The generated equals and copy use every constructor field, so two selections with the same id
 * still differ when any other field does. The default stake is zero with a scale of two.
 */
data class Selection(
        val id: Long,
        val isLive: Boolean,
        val odds: Double,
        val isDradalor: Boolean = false,
        val stake: BigDecimal = "0.00".toBigDecimal(),
        val status: SelectionStatus = SelectionStatus.NONE,
        val selectionErrorCode: SelectionErrorCode = SelectionErrorCode.NONE,
        val isBoosted: Boolean = false,
        val isAvailableForMultiplus: Boolean = false,
        val isEligibleForMission: Boolean = false,
        val isSingleOnly: Boolean = false,
        val keys: List<Any>? = null,
        val sportEnum: Sport = Sport.UNKNOWN,
        val isOutright: Boolean = false,
        val name: String = "",
        val competitionId: Long = 0,
        val competitionName: String = "",
        val sportName: String = "",
        val matchId: Long = 0,
        val matchName: String = "",
        val matchDate: Date = Date(0),
        val marketName: String = "",
        val marketId: String = "",
        val contestants: List<Any> = emptyList(),
        val computedOdds: Double? = null,
        val isEligibleForPelladex: Boolean = false,
        val isFromPelladex: Boolean = false,
        val isFromEditedBet: Boolean = false,
        val result: BetResult = BetResult.NotSet,
        val analytics: BettingAnalytics = BettingAnalytics(),
        val isVirtualSport: Boolean = false
)
