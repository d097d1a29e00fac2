package com.jaldavex.sdk.widget

import shared.core.utils.helpers.AmountFormatter
import javax.inject.Inject

/**
 * The balance one [AnimatedBalanceTextView] shows: the last amount saved, whether a new amount
 * changes it and animates, and how amounts are written.
 */
class BalanceViewModel @Inject constructor() {

    private var balance: Double? = null

    fun hasChanged(newBalance: Double?): Boolean = newBalance != balance

    /** Only a change from a known amount to another animates; the first amount shown does not. */
    fun shouldAnimate(newBalance: Double?): Boolean = balance != null && newBalance != null

    fun saveBalance(newBalance: Double?) {
        balance = newBalance
    }

    fun currentBalance(): Double = balance ?: 0.0

    fun formatBalance(amount: Double): String = AmountFormatter.formatAmount(amount)

    fun formatTargetBalance(amount: Double): String = formatBalance(amount)

    /** The saved amount is the shown one, so there is nothing to reload. */
    fun refresh() = Unit

    fun reset() {
        balance = null
    }

    /** A non-zero amount stays on screen whatever visibility the screen asks for. */
    fun isBalanceVisible(): Boolean = currentBalance() != 0.0
}
