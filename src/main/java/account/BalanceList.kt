package account

import com.jaldavex.user.api.BalanceDto

/**
 * Takes the first entry of each type; a missing type counts as 0.0.
 */
fun List<BalanceDto>.toLoggedInBalance(): AccountState {
    val cashDetails = firstOrNull { it.type == BonusType.CASH.value }
    val dradaLor = firstOrNull { it.type == BonusType.DRADALOR.value }
    val casinoVirtual = firstOrNull{it.type == BonusType.VIRTUAL_MONEY_CASINO.value}

  return  LoggedInBalance(
                bonusDetails =  emptyList(),
                withdrawable = cashDetails?.amount ?: 0.0,
                totalBalance = (cashDetails?.amount ?: 0.0),
                dradalorBalance = dradaLor?.amount ?: 0.0,
                virtualMoneyCasinoBalance = casinoVirtual?.amount ?: 0.0

            )

}
