package com.jaldavex.feature.cashout.data.repository

import cashoutdomain.CashoutSuccessRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * One instance per app: each cashout placed is handed on to the observers subscribed at that time.
 */
class CashoutSuccessRepositoryImpl : CashoutSuccessRepository {

    private val cashoutSuccess = MutableSharedFlow<Unit>()

    override fun observeCashoutSuccess(): Flow<Unit> = cashoutSuccess.asSharedFlow()

    override suspend fun emitCashoutSuccess() {
        cashoutSuccess.emit(Unit)
    }
}
