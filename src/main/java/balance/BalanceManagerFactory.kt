package balance

import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.BetsSettingsManager
import mo0.c_2
import vq0.a_2

/**
 * Each get() builds a new BalanceManager from the current provider values. Each instance
 * subscribes to session and foreground changes in its constructor, so every call adds another
 * manager that reacts to them and polls on its own.
 */
public class BalanceManagerFactory(
  private val userManager: a_2<SessionManager>,
  private val betsSettingsManager: a_2<BetsSettingsManager>,
  private val balanceApiClient: a_2<BalanceApiClient>,
  private val appLifecycleObserver: a_2<AppForegroundObserver>
) : c_2<BalanceManager> {
  public override fun `get`(): BalanceManager = newInstance(userManager.get(),
      betsSettingsManager.get(), balanceApiClient.get(),
      appLifecycleObserver.get())

  public companion object {
    @JvmStatic
    public fun create(userManager: a_2<SessionManager>,
        betsSettingsManager: a_2<BetsSettingsManager>,
        balanceApiClient: a_2<BalanceApiClient>,
        appLifecycleObserver: a_2<AppForegroundObserver>): BalanceManagerFactory =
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
