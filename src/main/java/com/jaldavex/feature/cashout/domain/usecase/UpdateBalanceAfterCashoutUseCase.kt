/*
 * Refreshes the balance, then emits the cashout success signal that CashoutSuccessUseCase
 * observes.
 */
package com.jaldavex.feature.cashout.domain.usecase

import balance.BalanceManager
import cashoutdomain.CashoutSuccessRepository

class UpdateBalanceAfterCashoutUseCase(
    private val balanceManager: BalanceManager,
    private val cashoutSuccessRepository: CashoutSuccessRepository,
) {
    suspend fun updateBalance() {
        balanceManager.subscribeRefresh(refresh = true)
        // This runs after subscribeRefresh returns, so if that call throws, no success is emitted.
        cashoutSuccessRepository.emitCashoutSuccess()
    }
}
