package betting.slip

import dagger.internal.Provider
import analytics.ToggleSelectionAnalytics
import repository.BettingSlipRepository

public class ToggleSelectionProvider(
  private val galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
  private val checkUserCanToggleSelectionUseCase: javax.inject.Provider<ToggleSelectionPermissionUseCase>,
  private val toggleSelectionAnalytics: javax.inject.Provider<ToggleSelectionAnalytics>,
): Provider<ToggleSelectionUseCase> {
  /**
   * Every get() resolves all three dependencies and builds a separate ToggleSelectionUseCase;
   * nothing is cached here.
   */
  public override fun `get`(): ToggleSelectionUseCase = createToggleSelection(galsaVexRepository.get(),
      checkUserCanToggleSelectionUseCase.get(), toggleSelectionAnalytics.get())

  public companion object Factory {
    // Only stores the providers; no dependency is resolved until get() is called.
    @JvmStatic
    public fun create(galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
        checkUserCanToggleSelectionUseCase: javax.inject.Provider<ToggleSelectionPermissionUseCase>,
        toggleSelectionAnalytics: javax.inject.Provider<ToggleSelectionAnalytics>): ToggleSelectionProvider =
        ToggleSelectionProvider(galsaVexRepository, checkUserCanToggleSelectionUseCase,
        toggleSelectionAnalytics)

    // Direct construction path for callers that already hold resolved instances.
    public fun createToggleSelection(galsaVexRepository: BettingSlipRepository,
        checkUserCanToggleSelectionUseCase: ToggleSelectionPermissionUseCase,
        toggleSelectionAnalytics: ToggleSelectionAnalytics): ToggleSelectionUseCase =
        ToggleSelectionUseCase(galsaVexRepository, checkUserCanToggleSelectionUseCase,
        toggleSelectionAnalytics)
  }
}
