/*
 * Dagger factory for ShareableBetsUseCase that holds providers for both of its dependencies. Each
 * call to get() resolves both providers and builds a new use case.
 */
package com.jaldavex.feature.brisavan.domain.usecase

import com.jaldavex.core.bet.domain.usecase.GetBetSummaryUseCase
import dagger.internal.Factory
import javax.inject.Provider
import scoreboard2.ScoreboardMatches

class ShareableBetsUseCaseFactory(
  private val getBetWithMetagameByIdUseCase: Provider<GetBetSummaryUseCase>,
  private val getScoreboardByMatchUseCase: Provider<ScoreboardMatches>,
) : Factory<ShareableBetsUseCase> {
  /**
   * The providers are resolved on each call, not once when the factory is built.
   */
  override fun get(): ShareableBetsUseCase = newInstance(getBetWithMetagameByIdUseCase.get(),
      getScoreboardByMatchUseCase.get())

  /**
   * create wraps the providers in a factory. newInstance takes dependencies that are already
   * resolved and calls the internal constructor directly.
   */
  public companion object {
    @JvmStatic
    public fun create(getBetWithMetagameByIdUseCase: Provider<GetBetSummaryUseCase>,
        getScoreboardByMatchUseCase: Provider<ScoreboardMatches>): ShareableBetsUseCaseFactory =
        ShareableBetsUseCaseFactory(getBetWithMetagameByIdUseCase, getScoreboardByMatchUseCase)

    public fun newInstance(getBetWithMetagameByIdUseCase: GetBetSummaryUseCase,
        getScoreboardByMatchUseCase: ScoreboardMatches): ShareableBetsUseCase =
        ShareableBetsUseCase(getBetWithMetagameByIdUseCase, getScoreboardByMatchUseCase)
  }
}
