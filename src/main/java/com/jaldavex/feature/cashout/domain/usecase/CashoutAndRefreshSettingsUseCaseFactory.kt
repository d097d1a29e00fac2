/*
 * Builds CashoutAndRefreshSettingsUseCase from providers of a cashout repository and a bets
 * settings manager. Each get() reads both providers and passes them, repository first, to a new
 * use case.
 */
package com.jaldavex.feature.cashout.domain.usecase

import com.jaldavex.user.settings.BetsSettingsManager
import cashoutdomain.CashoutRepository
import dagger.internal.Factory

class CashoutAndRefreshSettingsUseCaseFactory(
    private val cashoutRepository: javax.inject.Provider<CashoutRepository>,
    private val betsSettingsManager: javax.inject.Provider<BetsSettingsManager>
) : Factory<CashoutAndRefreshSettingsUseCase> {

  /**
   * The providers are read here rather than in the constructor, so nothing is fetched until a use
   * case is requested.
   */
  override fun get(): CashoutAndRefreshSettingsUseCase {
    return newCashoutAndRefreshSettingsUseCase(
        cashoutRepository.get(), betsSettingsManager.get()
    )
  }

  companion object {

    @JvmStatic
    fun create(
        cashoutRepository: javax.inject.Provider<CashoutRepository>,
        betsSettingsManager: javax.inject.Provider<BetsSettingsManager>
    ): CashoutAndRefreshSettingsUseCaseFactory = CashoutAndRefreshSettingsUseCaseFactory(
        cashoutRepository, betsSettingsManager
    )

    /**
     * The argument order must match the constructor: the repository first, then the settings
     * manager.
     */
    fun newCashoutAndRefreshSettingsUseCase(
        cashoutRepository: CashoutRepository,
        betsSettingsManager: BetsSettingsManager
    ): CashoutAndRefreshSettingsUseCase = CashoutAndRefreshSettingsUseCase(
        cashoutRepository, betsSettingsManager
    )
  }
}
