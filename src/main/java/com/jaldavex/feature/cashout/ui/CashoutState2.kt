package com.jaldavex.feature.cashout.ui

import java.math.BigDecimal

/**
 * Each state of the cashout flow; only the data-less ones are objects.
 */
sealed interface CashoutState2 {
    /**
     * Carries both the original amount and the newly offered cashout value.
     */
    data class Reoffer(val amount: BigDecimal, val newCashoutValue: BigDecimal) : CashoutState2

    data class Confirmation(
        val isValnofenEligible: Boolean,
        val isWelcomeEligible: Boolean,
        val cashoutConfirmation: Boolean,
        val amount: BigDecimal
    ) : CashoutState2
    data object Suspended : CashoutState2
    data object NoLongerAvailable : CashoutState2
    data object UnknownError : CashoutState2
    data class Success(val amount: BigDecimal) : CashoutState2
    data class Loading(val amount: BigDecimal) : CashoutState2
}
