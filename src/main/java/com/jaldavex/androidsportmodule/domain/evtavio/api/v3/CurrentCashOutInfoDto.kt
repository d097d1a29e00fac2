/*
 * Carries a bet's current cash-out state: suspension flags and reason codes, partial cash-out
 * permission, cashable bounds and odds. Every field is nullable and defaults to null, so partial
 * payloads still construct.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

data class CurrentCashOutInfoDto(
    val isPreliveOnLive: Boolean? = null,
    val isSuspended: Boolean? = null,
    val isPartialCashOutAllowed: Boolean? = null,
    val minimumCashoutable: Double? = null,
    val maximumCashoutable: Double? = null,
    val cashOutHasBeenDone: Boolean? = null,
    val isCashBackBonusApplied: Boolean? = null,
    val cashOutSuspendingReason: Int? = null,
    val simpleCashOutSuspendingReason: Int? = null,
    val isFixedMarginRuleApplied: Boolean? = null,
    val isCashOutAmountLimitedByStakeAmount: Boolean? = null,
    val maxCashOutCurrentOdds: Double? = null,
    val calculationInfoDict: String? = null
)
