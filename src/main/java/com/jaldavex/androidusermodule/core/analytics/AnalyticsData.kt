/*
 * Mutable holder of user-activity counters and flags, all starting at zero or false.
 */
package com.jaldavex.androidusermodule.core.analytics

data class AnalyticsData(
    var winningBetCount: Int = 0,
    var winningBetCashoutCount: Int = 0,
    var isCodeActivated: Boolean = false,
    var isLimitsEntered: Boolean = false,
    var isFirstLogin: Boolean = false,
    var isRelogin: Boolean = false
)
