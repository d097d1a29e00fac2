/*
 * Supplies SelectionRemover objects for injection from providers of the slip repository, the
 * toggle permission use case and toggle analytics.
 */
package betting.slip

import dagger.internal.Provider
import analytics.ToggleSelectionAnalytics
import repository.BettingSlipRepository

public class SelectionRemoverProvider(
  private val galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
  private val checkUserCanToggleSelectionUseCase: javax.inject.Provider<ToggleSelectionPermissionUseCase>,
  private val toggleSelectionAnalytics: javax.inject.Provider<ToggleSelectionAnalytics>,
): Provider<SelectionRemover> {
  /**
   * Resolves all three providers on every call, so each call builds a new SelectionRemover from
   * whatever instances those providers return at that moment.
   */
  public override fun `get`(): SelectionRemover = createSelectionRemover(galsaVexRepository.get(),
      checkUserCanToggleSelectionUseCase.get(), toggleSelectionAnalytics.get())

  public companion object Factory {
    // Only create is static to Java callers; createSelectionRemover is reached through the Factory
    // companion and takes its dependencies already resolved.
    @JvmStatic
    public fun create(galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
        checkUserCanToggleSelectionUseCase: javax.inject.Provider<ToggleSelectionPermissionUseCase>,
        toggleSelectionAnalytics: javax.inject.Provider<ToggleSelectionAnalytics>): SelectionRemoverProvider
        = SelectionRemoverProvider(galsaVexRepository, checkUserCanToggleSelectionUseCase,
        toggleSelectionAnalytics)

    public fun createSelectionRemover(galsaVexRepository: BettingSlipRepository,
        checkUserCanToggleSelectionUseCase: ToggleSelectionPermissionUseCase,
        toggleSelectionAnalytics: ToggleSelectionAnalytics): SelectionRemover = SelectionRemover(
        galsaVexRepository, checkUserCanToggleSelectionUseCase, toggleSelectionAnalytics)
  }
}
