/*
 * Mutable user state; buildUserParams sends only isCodeActivated, isFirstLogin and isRelogin from
 * it.
 */
package analytics7

data class AnalyticsData(
    var winningBetCount: Int = 0,
    var winningBetCashoutCount: Int = 0,
    var isCodeActivated: Boolean = false,
    var isLimitsEntered: Boolean = false,
    var isFirstLogin: Boolean = false,
    var isRelogin: Boolean = false
)
