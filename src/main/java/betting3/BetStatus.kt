/*
 * Represents a bet's status as valid (with an amount and a cancel-bonus flag), suspended or ended,
 * and each case's label is its bet id.
 */
package betting3

import com.jaldavex.core.paging.Labeled
import java.math.BigDecimal

sealed class BetStatus : Labeled {
    abstract val betId: String

    override fun getLabel(): String = betId

    data class Valid(override val betId: String, val amount: BigDecimal, val cancelBonus: Boolean) : BetStatus()
    data class Suspended(override val betId: String) : BetStatus()
    data class Ended(override val betId: String) : BetStatus()
}
