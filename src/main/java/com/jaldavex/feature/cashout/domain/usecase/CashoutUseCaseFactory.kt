/*
 * Supplies CashoutUseCase instances, reading the CashoutRepository provider on each get() call and
 * wrapping the repository in a new use case.
 */
package com.jaldavex.feature.cashout.domain.usecase

import cashoutdomain.CashoutRepository
import dagger.internal.Factory

class CashoutUseCaseFactory(
    private val cashoutRepository: javax.inject.Provider<CashoutRepository>
) : Factory<CashoutUseCase> {

  override fun get(): CashoutUseCase {
    return newCashoutUseCase(
        cashoutRepository.get()
    )
  }

  companion object {

    @JvmStatic
    fun create(cashoutRepository: javax.inject.Provider<CashoutRepository>): CashoutUseCaseFactory =
        CashoutUseCaseFactory(
        cashoutRepository
        )

    /**
     * get() uses this, and callers that already hold a repository can call it directly without a
     * provider.
     */
    fun newCashoutUseCase(cashoutRepository: CashoutRepository): CashoutUseCase =
        CashoutUseCase(cashoutRepository)
  }
}
