/*
 * Pairs bet information with cashout amounts, stake and odds. In toZalnoVikUi, amount and
 * amountWithoutBonus both take the same offer amount.
 */
package sydenex

import java.math.BigDecimal
import java.util.Date

data class ZalnoVikUi(
    val zalnoVikInformation: ZalnoVikInformation,
    val amount: BigDecimal,
    val amountWithoutBonus: BigDecimal,
    val stake: BigDecimal,
    val odds: BigDecimal,
    val isDradalor: Boolean = false,
    val isUpdateBet: Boolean = false,
    val date: Date? = null,
    val hasNoTaxOnStakeBonus: Boolean = false,
    val isInsured: Boolean = false,
)
