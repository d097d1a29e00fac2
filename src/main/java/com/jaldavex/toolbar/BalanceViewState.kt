/*
 * Immutable balance view state. By default it is hidden, enabled, not pulsing, and uses the
 * default header.
 */
package com.jaldavex.toolbar

data class BalanceViewState(
    val visible: Boolean = false,
    val enabled: Boolean = true,
    val amountViewState: BalanceAmountViewState = BalanceAmountViewState(),
    val animatePulse: Boolean = false,
    val headerType: HeaderType = HeaderType.DEFAULT,
)
