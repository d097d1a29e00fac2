/*
 * Supplies BetsSettingsWaitUseCase from a BetsSettingsManager provider, reading the provider on
 * every get() and wrapping the result in a new use case.
 */
package com.jaldavex.feature.cashout.domain.usecase

import com.jaldavex.user.settings.BetsSettingsManager
import dagger.internal.Factory

class BetsSettingsWaitUseCaseFactory(
    private val betsSettingsManager: javax.inject.Provider<BetsSettingsManager>
) : Factory<BetsSettingsWaitUseCase> {

  override fun get(): BetsSettingsWaitUseCase {
    return newBetsSettingsWaitUseCase(
        betsSettingsManager.get()
    )
  }

  companion object {

    /**
     * This only stores the provider, and nothing is read until get() is called.
     */
    @JvmStatic
    fun create(betsSettingsManager: javax.inject.Provider<BetsSettingsManager>):
        BetsSettingsWaitUseCaseFactory = BetsSettingsWaitUseCaseFactory(betsSettingsManager)

    fun newBetsSettingsWaitUseCase(betsSettingsManager: BetsSettingsManager):
        BetsSettingsWaitUseCase = BetsSettingsWaitUseCase(betsSettingsManager)
  }
}
