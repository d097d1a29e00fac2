/*
 * Defines three preset limit profiles, each with fixed values. toLimit turns a profile into a
 * Limits object, and Limits.toProfile maps a Limits object back to a profile by matching these
 * values.
 */
package com.jaldavex.androidsportmodule.domain.limits

import com.jaldavex.androidsportmodule.domain.limits.model.Limits

enum class LimitsProfile {
    BEGINNER {
        override val weeklyMaxBet = 750
        override val weeklyMaxDeposit = 250
        override val automaticWithdraw = 251
        override val amountToKeep = 100
    },
    AMATEUR {
        override val weeklyMaxBet = 1500
        override val weeklyMaxDeposit = 500
        override val automaticWithdraw = 1001
        override val amountToKeep = 250
    },
    EXPERT {
        override val weeklyMaxBet = 15000
        override val weeklyMaxDeposit = 5000
        override val automaticWithdraw = 10001
        override val amountToKeep = 2500
    },
    ;

    abstract val weeklyMaxBet : Int
    abstract val weeklyMaxDeposit : Int
    abstract val automaticWithdraw : Int
    abstract val amountToKeep : Int

    /**
     * automaticWithdraw is stored as withdrawThreshold. Because the presets differ in every value,
     * EXPERT.toLimit().toProfile() returns EXPERT again.
     */
    fun toLimit() : Limits = Limits(
        amountToKeep = this.amountToKeep,
        weeklyMaxBet = this.weeklyMaxBet,
        weeklyMaxDeposit = this.weeklyMaxDeposit,
        withdrawThreshold = this.automaticWithdraw
    )
}
