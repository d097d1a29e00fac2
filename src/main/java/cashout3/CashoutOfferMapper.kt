/*
 * Turns an ongoing cashout offer DTO into a BetStatus by matching its status against each
 * BetStatusCode's code; a null DTO or an unmatched status yields null.
 */
package cashout3

import app.extensions.roundOrZero
import betting3.BetStatus
import betting3.BetStatusCode
import com.jaldavex.core.bet.data.api.dto.cashout.OngoingCashoutOfferDto

class CashoutOfferMapper {
    fun map(cashoutOfferDto: OngoingCashoutOfferDto?): BetStatus? {
        val code = cashoutOfferDto ?: return null
        val estimationStatusCode = BetStatusCode.values().firstOrNull { code.status == it.code }
        return when (estimationStatusCode ?: return null) {
            // Only Valid keeps the amount, rounded by roundOrZero, and cancelsBonus; Suspended and
            // Ended carry the bet id alone.
            BetStatusCode.Valid -> BetStatus.Valid(
                code.betId,
                code.amount.roundOrZero(),
                code.cancelsBonus
            )
            BetStatusCode.Suspended -> BetStatus.Suspended(code.betId)
            BetStatusCode.Ended -> BetStatus.Ended(code.betId)
        }
    }
}
