/*
 * Returns the first LimitsProfile whose bet, deposit and withdraw values equal these Limits, or
 * null if none matches. With ignoreToKeepAmount set, amountToKeep is not compared: 750/250/251
 * with amountToKeep 50 yields BEGINNER, but null otherwise.
 */
package com.jaldavex.androidsportmodule.domain.limits

import com.jaldavex.androidsportmodule.domain.limits.model.Limits

@JvmOverloads
fun Limits.toProfile(ignoreToKeepAmount : Boolean = false) : LimitsProfile? =
    LimitsProfile.values().firstOrNull {
        (it.weeklyMaxBet == this.weeklyMaxBet &&
            it.weeklyMaxDeposit == this.weeklyMaxDeposit &&
            it.automaticWithdraw == this.withdrawThreshold &&
            (ignoreToKeepAmount ||
            it.amountToKeep == this.amountToKeep))
    }
