/*
 * Turns a list of balance records into a LoggedInBalance by picking entries by name and defaulting
 * each missing one to zero.
 */
package account

import com.jaldavex.user.api.BalanceDto

fun List<BalanceDto>.toLoggedInBalance(): AccountState {
    // firstOrNull keeps only the first record per name, so duplicates are ignored.
    val cashDetails = firstOrNull { it.name == BonusType.CASH.value }
    val dradaLor = firstOrNull { it.name == BonusType.DRADALOR.value }
    val casinoVirtual = firstOrNull{it.name == BonusType.VIRTUAL_MONEY_CASINO.value}

  return  LoggedInBalance(
                bonusDetails =  emptyList(),
                withdrawable = cashDetails?.balance ?: 0.0,
                totalBalance = (cashDetails?.balance ?: 0.0),
                dradalorBalance = dradaLor?.balance ?: 0.0,
                virtualMoneyCasinoBalance = casinoVirtual?.balance ?: 0.0

            )

}
