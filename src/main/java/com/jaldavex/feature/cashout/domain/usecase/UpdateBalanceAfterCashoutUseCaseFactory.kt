/*
 * Builds UpdateBalanceAfterCashoutUseCase from a balance manager provider and a cashout success
 * repository provider. Each get() reads both providers and passes them, balance manager first, to
 * a new use case.
 */
package com.jaldavex.feature.cashout.domain.usecase

import balance.BalanceManager
import cashoutdomain.CashoutSuccessRepository
import dagger.internal.Factory

class UpdateBalanceAfterCashoutUseCaseFactory(
    private val balanceManager: javax.inject.Provider<BalanceManager>,
    private val cashoutSuccessRepository: javax.inject.Provider<CashoutSuccessRepository>
) : Factory<UpdateBalanceAfterCashoutUseCase> {

  override fun get(): UpdateBalanceAfterCashoutUseCase {
    return newUpdateBalanceAfterCashoutUseCase(
        balanceManager.get(), cashoutSuccessRepository.get()
    )
  }

  companion object {

    /**
     * This holds both providers without reading them, so dependencies are resolved only when get()
     * runs.
     */
    @JvmStatic
    fun create(
        balanceManager: javax.inject.Provider<BalanceManager>,
        cashoutSuccessRepository: javax.inject.Provider<CashoutSuccessRepository>
    ): UpdateBalanceAfterCashoutUseCaseFactory = UpdateBalanceAfterCashoutUseCaseFactory(
        balanceManager, cashoutSuccessRepository
    )

    /**
     * The arguments must stay in constructor order: the balance manager first, then the success
     * repository.
     */
    fun newUpdateBalanceAfterCashoutUseCase(
        balanceManager: BalanceManager,
        cashoutSuccessRepository: CashoutSuccessRepository
    ): UpdateBalanceAfterCashoutUseCase = UpdateBalanceAfterCashoutUseCase(
        balanceManager, cashoutSuccessRepository
    )
  }
}
