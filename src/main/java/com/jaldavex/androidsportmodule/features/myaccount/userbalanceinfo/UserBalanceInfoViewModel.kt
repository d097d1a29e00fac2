package com.jaldavex.androidsportmodule.features.myaccount.userbalanceinfo

import account.LoggedInBalance
import balance.BalanceManager
import javax.inject.Inject

/**
 * The breakdown of the user's balance that the balance info dialog shows: the total, the
 * withdrawable part, the freebet (dradalor) amount and each universe's bonus money, from the last
 * balance the balance manager holds (all zero and none while no balance is known).
 */
class UserBalanceInfoViewModel @Inject constructor(private val balanceManager: BalanceManager) {

    fun globalBalance(): Double = currentBalance()?.totalBalance ?: 0.0

    fun withdrawableBalance(): Double = currentBalance()?.withdrawable ?: 0.0

    fun hasDradalor(): Boolean = dradalorAmount() > 0.0

    fun dradalorAmount(): Double = currentBalance()?.dradalorBalance ?: 0.0

    /** Each universe's bonus money by the universe's name. */
    fun universeBonuses(): Map<String, Double> =
        currentBalance()?.bonusDetails.orEmpty().associate { it.name to it.balance }

    /** The balance manager replays its last balance at once on subscription. */
    private fun currentBalance(): LoggedInBalance? {
        var balance: LoggedInBalance? = null
        balanceManager.observeBalance().take(1).subscribe { balance = it as? LoggedInBalance }.dispose()
        return balance
    }
}
