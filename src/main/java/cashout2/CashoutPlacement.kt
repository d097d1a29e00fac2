package cashout2

import java.math.BigDecimal

/**
 * @param cashoutAmount Value displayed as Cashout value in Bet Card
 * @param stakeAmount Value of total stake associated with the betId in Bet Card
 * @param isTotalCashout True if requested as "total", False if Partial
 * @param betId Id of bet to cash out (may be simple / multiple selection / multi bet
 */
data class CashoutPlacement(
    val cashoutAmount: BigDecimal,
    val stakeAmount: BigDecimal,
    val isTotalCashout: Boolean,
    val betId: String,
    val isLive: Boolean,
)
