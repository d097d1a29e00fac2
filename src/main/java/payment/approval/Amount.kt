/*
 * A BigDecimal value, which keeps decimals exact, tagged with its AmountUnit.
 */
package payment.approval

import java.math.BigDecimal

data class Amount(val value: BigDecimal, val unit: AmountUnit)
