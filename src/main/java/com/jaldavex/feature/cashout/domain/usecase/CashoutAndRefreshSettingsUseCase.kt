/*
 * Requests cashout confirmation and refreshes bets settings only when that request succeeds.
 */
package com.jaldavex.feature.cashout.domain.usecase

import com.jaldavex.user.settings.BetsSettingsManager
import com.github.michaelbull.result.onSuccess
import cashoutdomain.CashoutRepository

class CashoutAndRefreshSettingsUseCase(
    private val cashoutRepository: CashoutRepository,
    private val betsSettingsManager: BetsSettingsManager,
) {
    /**
     * The repository Result is returned unchanged, a failure triggers no refresh, and the value
     * returned by subscribe() is discarded.
     */
    suspend fun cashoutAndRefresh(everything: Boolean) = cashoutRepository
        .requestConfirmation(everything)
        .onSuccess { betsSettingsManager.refresh(true).subscribe() }
}
