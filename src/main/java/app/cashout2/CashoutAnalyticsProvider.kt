package app.cashout2

import analytics7.AnalyticsDispatcher
import dagger.internal.Factory
import javax.inject.Provider

public class CashoutAnalyticsProvider(
  private val baseAnalyticsManager: Provider<AnalyticsDispatcher>
) : Factory<CashoutAnalytics> {
  /**
   * Resolves the dispatcher on every call, so each get() returns a new CashoutAnalytics.
   */
  override fun `get`(): CashoutAnalytics = createCashoutAnalytics(baseAnalyticsManager.get())

  public companion object {
    /**
     * Returns a factory that creates a new instance of
     * [CashoutAnalytics]
     * when the injected dependencies are supplied.
     */
    @JvmStatic
    public fun create(baseAnalyticsManager: Provider<AnalyticsDispatcher>): CashoutAnalyticsProvider =
        CashoutAnalyticsProvider(baseAnalyticsManager)

    /**
     * Creates a new instance of
     * [CashoutAnalytics] with
     * direct references to the given dependencies.
     */
    public fun createCashoutAnalytics(baseAnalyticsManager: AnalyticsDispatcher): CashoutAnalytics
        = CashoutAnalytics(baseAnalyticsManager)
  }
}
