/*
 * Maps the server's result string to a BetOutcome by exact, case-sensitive match. Both cashout
 * kinds become CASHOUT, Void and Refused both become VOIDED, and Insured becomes REFUNDED. Null or
 * any other string gives NOT_SET.
 */
package app.bet.mapping

import app.bet.model.BetOutcome

class BetResultMapper {

    fun toResult(result: String?): BetOutcome = when (result) {
        WON -> BetOutcome.WON
        LOST -> BetOutcome.LOST
        CASHOUT, FULL_CASHOUT -> BetOutcome.CASHOUT
        CANCELED -> BetOutcome.CANCELED
        VOID, REFUSED -> BetOutcome.VOIDED
        INSURED -> BetOutcome.REFUNDED
        else -> BetOutcome.NOT_SET
    }

    private companion object {
        const val WON = "Win"
        const val LOST = "Lose"
        const val CASHOUT = "Cashout"
        const val FULL_CASHOUT = "FullCashout"
        const val CANCELED = "Canceled"
        const val VOID = "Void"
        const val REFUSED = "Refused"
        const val INSURED = "Insured"
    }
}
