package betting.slip

import analytics.ToggleSelectionAnalytics
import dependency.InstanceSource
import injection.Provider
import repository.BettingSlipRepository

/**
 * Three dependency sources; none is resolved until get() is called.
 */
public class GalsaVexSelectionsTogglerProvider(
  private val galsaVexRepository: InstanceSource<BettingSlipRepository>,
  private val checkUserCanToggleSelectionUseCase: InstanceSource<ToggleSelectionPermissionUseCase>,
  private val toggleSelectionAnalytics: InstanceSource<ToggleSelectionAnalytics>,
) : Provider<GalsaVexSelectionsToggler> {
  /**
   * Builds a new toggler on every call, resolving all three sources at that moment.
   */
  override fun get(): GalsaVexSelectionsToggler =
    GalsaVexSelectionsTogglerProviderFactory.createToggler(
      galsaVexRepository = galsaVexRepository.get(),
      checkUserCanToggleSelectionUseCase = checkUserCanToggleSelectionUseCase.get(),
      toggleSelectionAnalytics = toggleSelectionAnalytics.get(),
    )

  public companion object GalsaVexSelectionsTogglerProviderFactory {
    // @JvmStatic exposes create to Java callers as a static method.
    @JvmStatic
    public fun create(
      galsaVexRepository: InstanceSource<BettingSlipRepository>,
      checkUserCanToggleSelectionUseCase: InstanceSource<ToggleSelectionPermissionUseCase>,
      toggleSelectionAnalytics: InstanceSource<ToggleSelectionAnalytics>,
    ): GalsaVexSelectionsTogglerProvider =
      GalsaVexSelectionsTogglerProvider(
        galsaVexRepository = galsaVexRepository,
        checkUserCanToggleSelectionUseCase = checkUserCanToggleSelectionUseCase,
        toggleSelectionAnalytics = toggleSelectionAnalytics,
      )

    // Construction path for callers already holding resolved dependencies;
    // ToggleSelectionPermissionUseCase decides whether the toggler may add selections.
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
