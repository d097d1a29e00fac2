package app.bet.model

import java.util.Date

/**
 * Result of bet cancellation.
 *
 * @param stake the bet stake.
 * @param remainingCancelations number of remaining cancel attempts.
 * @param nextCancelationDate the date of the next cancelation.
 * @param error error status if exists.
 */
data class BetCanceled(
    val stake: Double,
    val remainingCancelations: Int,
    val nextCancelationDate: Date?,
    val error: BetEligibility?
)
