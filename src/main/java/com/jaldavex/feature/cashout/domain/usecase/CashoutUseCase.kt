/*
 * Places a cashout by passing the placement straight to the repository and returning its result
 * unchanged.
 */
package com.jaldavex.feature.cashout.domain.usecase

import cashout2.CashoutPlacement
import cashoutdomain.CashoutRepository

class CashoutUseCase(
    private val cashoutRepository: CashoutRepository,
) {
    suspend fun requestCashout(cashoutPlacement: CashoutPlacement) =
        cashoutRepository.placeCashout(cashoutPlacement)
}
