/*
 * Logged-in account state holding one balance per kind; toLoggedInBalance sets absent kinds to
 * zero.
 */
package account

import com.jaldavex.user.api.BalanceDto

data class LoggedInBalance(
    val bonusDetails: List<BalanceDto>?,
    val withdrawable: Double,
    val dradalorBalance: Double,
    val virtualMoneyCasinoBalance: Double,

    val totalBalance: Double
): AccountState()
