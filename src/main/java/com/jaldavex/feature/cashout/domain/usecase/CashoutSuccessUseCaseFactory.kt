/*
 * Creates CashoutSuccessUseCase from a CashoutSuccessRepository provider, calling the provider
 * once per get() and wrapping the result in a new use case.
 */
package com.jaldavex.feature.cashout.domain.usecase

import cashoutdomain.CashoutSuccessRepository
import dagger.internal.Factory

class CashoutSuccessUseCaseFactory(
    private val cashoutSuccessRepository: javax.inject.Provider<CashoutSuccessRepository>
) : Factory<CashoutSuccessUseCase> {

  override fun get(): CashoutSuccessUseCase {
    return newCashoutSuccessUseCase(
        cashoutSuccessRepository.get()
    )
  }

  companion object {

    @JvmStatic
    fun create(cashoutSuccessRepository: javax.inject.Provider<CashoutSuccessRepository>):
        CashoutSuccessUseCaseFactory = CashoutSuccessUseCaseFactory(
        cashoutSuccessRepository
        )

    fun newCashoutSuccessUseCase(cashoutSuccessRepository: CashoutSuccessRepository):
        CashoutSuccessUseCase = CashoutSuccessUseCase(cashoutSuccessRepository)
  }
}
