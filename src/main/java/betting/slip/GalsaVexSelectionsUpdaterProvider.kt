/*
 * Supplies GalsaVexSelectionsUpdater instances for dependency injection, holding
 * javax.inject.Provider fields for the repository and the ToggleSelectionAnalytics. Both are
 * resolved only inside get(), which hands them to the companion's createUpdater. The static create
 * wraps unresolved providers in a new GalsaVexSelectionsUpdaterProvider.
 */
package betting.slip

import analytics.ToggleSelectionAnalytics
import dagger.internal.Provider
import repository.BettingSlipRepository

public class GalsaVexSelectionsUpdaterProvider(
  private val galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
  private val toggleSelectionAnalytics: javax.inject.Provider<ToggleSelectionAnalytics>,
) : Provider<GalsaVexSelectionsUpdater> {
  /**
   * Both dependencies are fetched anew on each call, so each updater gets whatever instances those
   * providers return at that moment.
   */
  override fun get(): GalsaVexSelectionsUpdater =
    GalsaVexSelectionsUpdaterProviderFactory.createUpdater(
      galsaVexRepository = galsaVexRepository.get(),
      toggleSelectionAnalytics = toggleSelectionAnalytics.get(),
    )

  public companion object GalsaVexSelectionsUpdaterProviderFactory {
    @JvmStatic
    public fun create(
      galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
      toggleSelectionAnalytics: javax.inject.Provider<ToggleSelectionAnalytics>,
    ): GalsaVexSelectionsUpdaterProvider =
      GalsaVexSelectionsUpdaterProvider(
        galsaVexRepository = galsaVexRepository,
        toggleSelectionAnalytics = toggleSelectionAnalytics,
      )

    public fun createUpdater(
      galsaVexRepository: BettingSlipRepository,
      toggleSelectionAnalytics: ToggleSelectionAnalytics,
    ): GalsaVexSelectionsUpdater =
      GalsaVexSelectionsUpdater(
        galsaVexRepository = galsaVexRepository,
        toggleSelectionAnalytics = toggleSelectionAnalytics,
      )
  }
}
