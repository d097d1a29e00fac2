/*
 * Ties an approval id to a Bet and the Adjustment attached to it.
 */
package payment.approval

import app.bet.model.Bet

data class Incident(
    val approvalId: String,
    val bet: Bet,
    val adjustment: Adjustment,
)
