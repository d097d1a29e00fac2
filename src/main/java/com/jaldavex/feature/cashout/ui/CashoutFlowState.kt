/*
 * The states of a cashout as a closed set: Loading and Success carry the amount, Reoffer adds a
 * new cashout value, Confirmation adds three flags, and Suspended, NoLongerAvailable and
 * UnknownError carry no data.
 */
package com.jaldavex.feature.cashout.ui

import java.math.BigDecimal

sealed interface CashoutFlowState {
    data class Reoffer(val amount: BigDecimal, val newCashoutValue: BigDecimal) : CashoutFlowState

    data class Confirmation(
        val isValnofenEligible: Boolean,
        val isWelcomeEligible: Boolean,
        val cashoutConfirmation: Boolean,
        val amount: BigDecimal
    ) : CashoutFlowState
    data object Suspended : CashoutFlowState
    data object NoLongerAvailable : CashoutFlowState
    data object UnknownError : CashoutFlowState
    data class Success(val amount: BigDecimal) : CashoutFlowState
    data class Loading(val amount: BigDecimal) : CashoutFlowState
}
