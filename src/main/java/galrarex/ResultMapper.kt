/*
 * Maps BetOutcome onto the narrower BetResult with an exhaustive when.
 */
package galrarex

import app.bet.model.BetOutcome
import betting4.BetResult

class ResultMapper {
    fun toResultStatus(result: BetOutcome): BetResult = when (result) {
        BetOutcome.NOT_SET -> BetResult.NOT_SET
        BetOutcome.WON -> BetResult.WON
        BetOutcome.LOST -> BetResult.LOST
        BetOutcome.CANCELED -> BetResult.CANCELED
        // CASHOUT and REFUNDED both become WON, and VOIDED becomes CANCELED.
        BetOutcome.CASHOUT -> BetResult.WON
        BetOutcome.VOIDED -> BetResult.CANCELED
        BetOutcome.REFUNDED -> BetResult.WON
    }
}
