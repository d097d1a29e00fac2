/*
 * Supplies SuggestedSelectionApplier objects for injection from providers of the slip repository
 * and suggested bets analytics.
 */
package betting.slip

import dagger.internal.Provider
import analytics.SuggestedBetsAnalytics
import repository.BettingSlipRepository

public class SuggestedSelectionApplierProvider(
  private val galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
  private val suggestedBetsAnalytics: javax.inject.Provider<SuggestedBetsAnalytics>,
): Provider<SuggestedSelectionApplier> {
  /**
   * Both providers are resolved on every call, and each call builds a new applier.
   */
  public override fun `get`(): SuggestedSelectionApplier =
      createSuggestedSelectionApplier(galsaVexRepository.get(), suggestedBetsAnalytics.get())

  public companion object Factory {
    // Only create is static to Java callers; createSuggestedSelectionApplier is reached through
    // the Factory companion and takes already resolved dependencies.
    @JvmStatic
    public fun create(galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
        suggestedBetsAnalytics: javax.inject.Provider<SuggestedBetsAnalytics>):
        SuggestedSelectionApplierProvider = SuggestedSelectionApplierProvider(galsaVexRepository,
        suggestedBetsAnalytics)

    public fun createSuggestedSelectionApplier(galsaVexRepository: BettingSlipRepository,
        suggestedBetsAnalytics: SuggestedBetsAnalytics): SuggestedSelectionApplier =
        SuggestedSelectionApplier(galsaVexRepository, suggestedBetsAnalytics)
  }
}
