/*
 * Pairs a cash-out stake summary with the list of cash-outs performed; either may be null.
 */
package com.jaldavex.androidsportmodule.domain.evtavio.api.v3

data class PerformedCashOutsInfoDto(
    val cashOutStakeSummary: CashOutStakeSummaryDto? = null,
    val performedCashOutInfoList: List<PerformedCashOutInfoDto>? = null
)
