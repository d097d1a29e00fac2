/*
 * Exposes the cashout success stream that UpdateBalanceAfterCashoutUseCase feeds through the same
 * repository type.
 */
package com.jaldavex.feature.cashout.domain.usecase

import cashoutdomain.CashoutSuccessRepository

class CashoutSuccessUseCase(
    private val cashoutSuccessRepository: CashoutSuccessRepository,
) {
    fun observeSuccess() = cashoutSuccessRepository.observeCashoutSuccess()
}
