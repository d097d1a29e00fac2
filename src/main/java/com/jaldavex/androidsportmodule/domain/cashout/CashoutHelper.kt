package com.jaldavex.androidsportmodule.domain.cashout

import app.extensions.roundToBigDecimal

/**
 * Both helpers return 0.0 when the divisor is not positive. Example: amount 10, remaining 5, total
 * 20 gives 5 * 2 = 10.
 */
object CashoutHelper {

    /**
     * Compute the new amount as remaining * ( total / amount )
     */
    fun newCashoutAmount(amount: Double, remaining: Double, total: Double): Double =
        (remaining * if (amount > 0) total / amount else 0.0).roundToBigDecimal().toDouble()

    /**
     * Compute the amount used as amount * ( total / value )
     */
    fun stakeUsed(amount: Double, value: Double, total: Double): Double =
        if (value > 0) (amount * (total / value)).roundToBigDecimal().toDouble() else 0.0
}
