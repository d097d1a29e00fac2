package com.jaldavex.feature.cashout.domain.usecase

import com.jaldavex.user.settings.BetSettingsRepository
import mo0.c_2

class BetsSettingsWaitUseCaseFactory(
    private val betsSettingsManager: vq0.a_2<BetSettingsRepository>
) : c_2<BetsSettingsWaitUseCase> {

  /**
   * Builds a new BetsSettingsWaitUseCase on every call; nothing is cached.
   */
  override fun get(): BetsSettingsWaitUseCase {
    return newBetsSettingsWaitUseCase(
        betsSettingsManager.get()
    )
  }

  companion object {

    /**
     * Keeps the holder without calling get(), so nothing is resolved until get() runs.
     */
    @JvmStatic
    fun create(betsSettingsManager: vq0.a_2<BetSettingsRepository>):
        BetsSettingsWaitUseCaseFactory = BetsSettingsWaitUseCaseFactory(betsSettingsManager)

    /**
     * Takes a resolved repository directly.
     */
    fun newBetsSettingsWaitUseCase(betsSettingsManager: BetSettingsRepository):
        BetsSettingsWaitUseCase = BetsSettingsWaitUseCase(betsSettingsManager)
  }
}
