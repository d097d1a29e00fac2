package com.jaldavex.feature.cashout.domain.usecase

import cashoutdomain.CashoutRepository
import mo0.c_2

class CashoutUseCaseFactory(
    private val cashoutRepository: vq0.a_2<CashoutRepository>
) : c_2<CashoutUseCase> {

  /**
   * Builds a new CashoutUseCase on every call; nothing is cached.
   */
  override fun get(): CashoutUseCase {
    return newCashoutUseCase(
        cashoutRepository.get()
    )
  }

  companion object {

    /**
     * Keeps the holder without calling get(), so nothing is resolved until get() runs.
     */
    @JvmStatic
    fun create(cashoutRepository: vq0.a_2<CashoutRepository>): CashoutUseCaseFactory =
        CashoutUseCaseFactory(
        cashoutRepository
        )

    /**
     * Takes a resolved repository directly.
     */
    fun newCashoutUseCase(cashoutRepository: CashoutRepository): CashoutUseCase =
        CashoutUseCase(cashoutRepository)
  }
}
