/*
 * Holds the displayed amount, a shadow amount and a flag to show the shadow.
 */
package com.jaldavex.toolbar

data class BalanceAmountViewState(
    val amount: String = "",
    val shadow: String = "",
    val displayShadow: Boolean = false,
)
