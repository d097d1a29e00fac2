/*
 * Picks the fixed rewardAmount if set, else amount × rewardPercentage/100 capped at rewardLimit;
 * e.g. 200 at 10 with limit 15 gives 15.
 */
package com.jaldavex.core.challenge.domain.model

import java.math.BigDecimal
import kotlin.math.min

fun MissionEligibility.Eligible.cappedAmount(amount: BigDecimal?): Double? = when {
    rewardAmount != null -> rewardAmount
    amount != null -> min(
        amount.multiply(BigDecimal.valueOf(rewardPercentage).movePointLeft(2)).toDouble(),
        rewardLimit
    )
    else -> null
}
