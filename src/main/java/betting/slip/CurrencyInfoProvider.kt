/*
 * Builds QuickStakeProvider instances for dependency injection from a CurrencyManager and a
 * CurrencyFormatter. get() resolves both injected providers on every call and hands them to
 * createCurrencyInfo, so each call yields a new QuickStakeProvider.
 */
package betting.slip

import app.format.CurrencyFormatter
import app.format.CurrencyManager
import dagger.internal.Provider

public class CurrencyInfoProvider(
  private val currencyManager: javax.inject.Provider<CurrencyManager>,
  private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
): Provider<QuickStakeProvider> {
  public override fun `get`(): QuickStakeProvider = createCurrencyInfo(currencyManager.get(),
      currencyFormatter.get())

  public companion object Factory {
    // Only create is static to Java callers; createCurrencyInfo is reached through the Factory
    // companion.
    @JvmStatic
    public fun create(currencyManager: javax.inject.Provider<CurrencyManager>,
        currencyFormatter: javax.inject.Provider<CurrencyFormatter>): CurrencyInfoProvider =
        CurrencyInfoProvider(currencyManager, currencyFormatter)

    public fun createCurrencyInfo(currencyManager: CurrencyManager,
        currencyFormatter: CurrencyFormatter): QuickStakeProvider =
        QuickStakeProvider(currencyManager, currencyFormatter)
  }
}
