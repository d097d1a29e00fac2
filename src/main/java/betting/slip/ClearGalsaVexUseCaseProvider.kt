/*
 * Supplies ClearGalsaVexUseCase instances through Dagger's Provider interface. The class keeps
 * javax.inject.Provider wrappers for the betting slip repository and the selection analytics, and
 * each get() resolves both and hands them to the companion's createUseCase. The companion's create
 * only wraps the two providers, so nothing is resolved until get() runs.
 */
package betting.slip

import analytics.ToggleSelectionAnalytics
import dagger.internal.Provider
import repository.BettingSlipRepository

class ClearGalsaVexUseCaseProvider(
  private val galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
  private val toggleSelectionAnalytics: javax.inject.Provider<ToggleSelectionAnalytics>,
) : Provider<ClearGalsaVexUseCase> {
  /**
   * Builds a new ClearGalsaVexUseCase on every call, resolving both sources at that moment.
   */
  override fun get(): ClearGalsaVexUseCase =
    ClearGalsaVexUseCaseProviderFactory.createUseCase(
      galsaVexRepository = galsaVexRepository.get(),
      toggleSelectionAnalytics = toggleSelectionAnalytics.get(),
    )

  public companion object ClearGalsaVexUseCaseProviderFactory {
    // JvmStatic makes create a static method for Java callers, unlike createUseCase, which Java
    // reaches only through the companion object.
    @JvmStatic
    public fun create(
      galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
      toggleSelectionAnalytics: javax.inject.Provider<ToggleSelectionAnalytics>,
    ): ClearGalsaVexUseCaseProvider =
      ClearGalsaVexUseCaseProvider(
        galsaVexRepository = galsaVexRepository,
        toggleSelectionAnalytics = toggleSelectionAnalytics,
      )

    // For callers that already hold resolved dependencies and need no javax.inject.Provider wrappers.
    public fun createUseCase(
      galsaVexRepository: BettingSlipRepository,
      toggleSelectionAnalytics: ToggleSelectionAnalytics,
    ): ClearGalsaVexUseCase =
      ClearGalsaVexUseCase(
        galsaVexRepository = galsaVexRepository,
        toggleSelectionAnalytics = toggleSelectionAnalytics,
      )
  }
}
