package com.jaldavex.feature.cashout.domain.usecase

import cashoutdomain.CashoutSuccessRepository
import mo0.c_2

class CashoutSuccessUseCaseFactory(
    private val cashoutSuccessRepository: vq0.a_2<CashoutSuccessRepository>
) : c_2<CashoutSuccessUseCase> {

  /**
   * Builds a new CashoutSuccessUseCase on every call; nothing is cached.
   */
  override fun get(): CashoutSuccessUseCase {
    return newCashoutSuccessUseCase(
        cashoutSuccessRepository.get()
    )
  }

  companion object {

    /**
     * Keeps the holder without calling get(), so nothing is resolved until get() runs.
     */
    @JvmStatic
    fun create(cashoutSuccessRepository: vq0.a_2<CashoutSuccessRepository>):
        CashoutSuccessUseCaseFactory = CashoutSuccessUseCaseFactory(
        cashoutSuccessRepository
        )

    /**
     * Takes a resolved repository directly.
     */
    fun newCashoutSuccessUseCase(cashoutSuccessRepository: CashoutSuccessRepository):
        CashoutSuccessUseCase = CashoutSuccessUseCase(cashoutSuccessRepository)
  }
}
