/*
 * Supplies GalsaVexSelectionsToggler instances for dependency injection from three
 * javax.inject.Provider fields: the repository, the ToggleSelectionPermissionUseCase and the
 * ToggleSelectionAnalytics. Nothing is resolved at construction. get() resolves all three and
 * passes them to the companion's createToggler, while create builds the provider itself from
 * unresolved providers.
 */
package betting.slip

import analytics.ToggleSelectionAnalytics
import dagger.internal.Provider
import repository.BettingSlipRepository

public class GalsaVexSelectionsTogglerProvider(
  private val galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
  private val checkUserCanToggleSelectionUseCase: javax.inject.Provider<ToggleSelectionPermissionUseCase>,
  private val toggleSelectionAnalytics: javax.inject.Provider<ToggleSelectionAnalytics>,
) : Provider<GalsaVexSelectionsToggler> {
  /**
   * Fetches each dependency again on every call, in the order listed. Whether two togglers share a
   * repository or analytics object therefore depends on how those providers are scoped.
   */
  override fun get(): GalsaVexSelectionsToggler =
    GalsaVexSelectionsTogglerProviderFactory.createToggler(
      galsaVexRepository = galsaVexRepository.get(),
      checkUserCanToggleSelectionUseCase = checkUserCanToggleSelectionUseCase.get(),
      toggleSelectionAnalytics = toggleSelectionAnalytics.get(),
    )

  public companion object GalsaVexSelectionsTogglerProviderFactory {
    @JvmStatic
    public fun create(
      galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
      checkUserCanToggleSelectionUseCase: javax.inject.Provider<ToggleSelectionPermissionUseCase>,
      toggleSelectionAnalytics: javax.inject.Provider<ToggleSelectionAnalytics>,
    ): GalsaVexSelectionsTogglerProvider =
      GalsaVexSelectionsTogglerProvider(
        galsaVexRepository = galsaVexRepository,
        checkUserCanToggleSelectionUseCase = checkUserCanToggleSelectionUseCase,
        toggleSelectionAnalytics = toggleSelectionAnalytics,
      )

    // Builds a toggler straight from ready dependencies, bypassing the providers; get() funnels
    // through here.
    public fun createToggler(
      galsaVexRepository: BettingSlipRepository,
      checkUserCanToggleSelectionUseCase: ToggleSelectionPermissionUseCase,
      toggleSelectionAnalytics: ToggleSelectionAnalytics,
    ): GalsaVexSelectionsToggler =
      GalsaVexSelectionsToggler(
        galsaVexRepository = galsaVexRepository,
        checkUserCanToggleSelectionUseCase = checkUserCanToggleSelectionUseCase,
        toggleSelectionAnalytics = toggleSelectionAnalytics,
      )
  }
}
