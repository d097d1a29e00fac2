/*
 * Summarizes a bet's cash-out state and amounts; every value is nullable and null by default.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

data class CashOutStakeSummaryDto(
    val isAnyCashOutDone: Boolean? = null,
    val isBetTotallyCashedOut: Boolean? = null,
    val cashedOutAmount: Double? = null,
    val cashedOutStakeAmount: Double? = null
)
