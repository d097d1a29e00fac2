/*
 * Dagger factory for BalanceManager. Its get resolves all four providers on each call and passes
 * them to newInstance, which runs the constructor. That constructor subscribes to session and
 * foreground changes and may start polling, so every get creates another manager with its own
 * subscription and balance state. create only wraps the providers without building anything.
 */
package balance

import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.BetsSettingsManager
import dagger.internal.Factory
import javax.inject.Provider

public class BalanceManagerFactory(
  private val userManager: Provider<SessionManager>,
  private val betsSettingsManager: Provider<BetsSettingsManager>,
  private val balanceApiClient: Provider<BalanceApiClient>,
  private val appLifecycleObserver: Provider<AppForegroundObserver>
) : Factory<BalanceManager> {
  public override fun `get`(): BalanceManager = newInstance(userManager.get(),
      betsSettingsManager.get(), balanceApiClient.get(),
      appLifecycleObserver.get())

  public companion object {
    @JvmStatic
    public fun create(userManager: Provider<SessionManager>,
        betsSettingsManager: Provider<BetsSettingsManager>,
        balanceApiClient: Provider<BalanceApiClient>,
        appLifecycleObserver: Provider<AppForegroundObserver>): BalanceManagerFactory =
        BalanceManagerFactory(userManager, betsSettingsManager, balanceApiClient,
        appLifecycleObserver)

    public fun newInstance(
      userManager: SessionManager,
      betsSettingsManager: BetsSettingsManager,
      balanceApiClient: BalanceApiClient,
      appLifecycleObserver: AppForegroundObserver
    ): BalanceManager = BalanceManager(userManager, betsSettingsManager, balanceApiClient,
        appLifecycleObserver)
  }
}
