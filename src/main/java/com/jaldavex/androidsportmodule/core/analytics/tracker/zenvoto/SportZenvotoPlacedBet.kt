package com.jaldavex.androidsportmodule.core.analytics.tracker.zenvoto

import androidx.annotation.Keep

@Keep
internal data class SportZenvotoPlacedBet(
    val odds: Double?,
    val stake: Double,
    val system_type: String?,
    val is_combipulse: Boolean?,
    val selections: List<SportZenvotoBetSelection>
)
