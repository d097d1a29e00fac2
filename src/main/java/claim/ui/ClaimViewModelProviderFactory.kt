/*
 * Builds ClaimViewModel instances whose dependencies come from injected providers, while the
 * SavedStateHandle is supplied per call. The instance method resolves each provider with get() at
 * every creation, then delegates to the companion's createViewModel. That function passes all
 * eight values to the constructor in its parameter order. create only wraps the seven providers in
 * a new factory.
 */
package claim.ui

import android.content.Context
import app.format.CurrencyFormatter
import app.navigation.ChallengeTabAnalytics
import balance.BalanceManager
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.sdk.android.VibratorController
import error.logging.ErrorReporter
import javax.inject.Provider
import androidx.lifecycle.SavedStateHandle

public class ClaimViewModelProviderFactory public constructor(
  private val appContext: Provider<Context>,
  private val missionManager: Provider<MissionCoreManager>,
  private val analyticsManager: Provider<ChallengeTabAnalytics>,
  private val balanceManager: Provider<BalanceManager>,
  private val exceptionLogger: Provider<ErrorReporter>,
  private val currencyFormatter: Provider<CurrencyFormatter>,
  private val vibratorHelperInjected: Provider<VibratorController>,
) {
  /**
   * Providers are read at call time rather than at construction. The savedStateHandle must hold
   * MISSION and CLAIMABLE_TYPE, or the constructor throws.
   */
  public fun createViewModel(savedStateHandle: SavedStateHandle): ClaimViewModel =
      createViewModel(appContext.get(), missionManager.get(), analyticsManager.get(),
      balanceManager.get(), savedStateHandle, exceptionLogger.get(), currencyFormatter.get(),
      vibratorHelperInjected.get())

  public companion object {
    @JvmStatic
    public fun create(
      appContext: Provider<Context>,
      missionManager: Provider<MissionCoreManager>,
      analyticsManager: Provider<ChallengeTabAnalytics>,
      balanceManager: Provider<BalanceManager>,
      exceptionLogger: Provider<ErrorReporter>,
      currencyFormatter: Provider<CurrencyFormatter>,
      vibratorHelperInjected: Provider<VibratorController>,
    ): ClaimViewModelProviderFactory = ClaimViewModelProviderFactory(
      appContext, missionManager, analyticsManager, balanceManager, exceptionLogger,
      currencyFormatter, vibratorHelperInjected)

    // Needs no providers, so callers that already hold every dependency can build the view model
    // directly.
    public fun createViewModel(
      appContext: Context,
      missionManager: MissionCoreManager,
      analyticsManager: ChallengeTabAnalytics,
      balanceManager: BalanceManager,
      savedStateHandle: SavedStateHandle,
      exceptionLogger: ErrorReporter,
      currencyFormatter: CurrencyFormatter,
      vibratorHelperInjected: VibratorController,
    ): ClaimViewModel = ClaimViewModel(appContext, missionManager, analyticsManager, balanceManager,
        savedStateHandle, exceptionLogger, currencyFormatter, vibratorHelperInjected)
  }
}
