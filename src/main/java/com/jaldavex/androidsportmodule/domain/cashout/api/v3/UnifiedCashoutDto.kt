package com.jaldavex.androidsportmodule.domain.cashout.api.v3

import com.jaldavex.androidsportmodule.domain.models.Scoreboard
import com.jaldavex.data.cashout.v3.CashoutStateDto

/**
 * Every property defaults to null, which the adapter's no-argument constructor call relies on.
 */
data class UnifiedCashoutDto(
    val cashOutBets: List<CashoutBetDto>? = null,
    val scoreboards: List<Scoreboard>? = null,
    val cashOutStates: List<CashoutStateDto>? = null
)
