/*
 * Supplies GalsaVexSelectionToggler instances to Dagger from three dependency sources: the slip
 * repository, the permission use case and the toggle analytics. The provider keeps only those
 * sources. get() resolves all three and passes them, in that order, to createToggleSelection,
 * which calls the toggler's constructor positionally. create wraps unresolved sources in a
 * provider.
 */
package betting.slip

import dagger.internal.Provider
import analytics.ToggleSelectionAnalytics
import repository.BettingSlipRepository

public class GalsaVexSelectionTogglerProvider(
  private val galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
  private val checkUserCanGalsaVexSelectionToggler: javax.inject.Provider<ToggleSelectionPermissionUseCase>,
  private val toggleSelectionAnalytics: javax.inject.Provider<ToggleSelectionAnalytics>,
): Provider<GalsaVexSelectionToggler> {
  /**
   * Every get() resolves all three dependencies and builds a separate GalsaVexSelectionToggler;
   * nothing is cached here.
   */
  public override fun `get`(): GalsaVexSelectionToggler = createToggleSelection(galsaVexRepository.get(),
      checkUserCanGalsaVexSelectionToggler.get(), toggleSelectionAnalytics.get())

  public companion object Factory {
    @JvmStatic
    public fun create(galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
        checkUserCanGalsaVexSelectionToggler: javax.inject.Provider<ToggleSelectionPermissionUseCase>,
        toggleSelectionAnalytics: javax.inject.Provider<ToggleSelectionAnalytics>): GalsaVexSelectionTogglerProvider =
        GalsaVexSelectionTogglerProvider(galsaVexRepository, checkUserCanGalsaVexSelectionToggler,
        toggleSelectionAnalytics)

    // Unlike create, this has no @JvmStatic. Java callers must reach it through the Factory
    // companion instance, not as a static method on the provider class.
    public fun createToggleSelection(galsaVexRepository: BettingSlipRepository,
        checkUserCanGalsaVexSelectionToggler: ToggleSelectionPermissionUseCase,
        toggleSelectionAnalytics: ToggleSelectionAnalytics): GalsaVexSelectionToggler =
        GalsaVexSelectionToggler(galsaVexRepository, checkUserCanGalsaVexSelectionToggler,
        toggleSelectionAnalytics)
  }
}
