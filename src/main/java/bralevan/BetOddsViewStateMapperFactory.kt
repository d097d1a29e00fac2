/*
 * Dagger factory for BetOddsViewStateMapper. create keeps providers for the context and the
 * currency formatter. Each get call pulls one of each and builds a new mapper through newInstance,
 * which calls the constructor directly.
 */
package bralevan

import android.content.Context
import app.format.CurrencyFormatter
import dagger.internal.Factory
import dagger.internal.Provider

public class BetOddsViewStateMapperFactory(
  private val appContext: Provider<Context>,
  private val currencyFormatter: Provider<CurrencyFormatter>
) : Factory<BetOddsViewStateMapper> {
  public override fun `get`(): BetOddsViewStateMapper =
      newInstance(appContext.get(), currencyFormatter.get())

  public companion object {
    @JvmStatic
    public fun create(appContext: Provider<Context>,
        currencyFormatter: Provider<CurrencyFormatter>): BetOddsViewStateMapperFactory =
        BetOddsViewStateMapperFactory(appContext, currencyFormatter)

    // newInstance skips the providers when both dependencies are already available.
    public fun newInstance(appContext: Context, currencyFormatter: CurrencyFormatter):
        BetOddsViewStateMapper = BetOddsViewStateMapper(appContext, currencyFormatter)
  }
}
