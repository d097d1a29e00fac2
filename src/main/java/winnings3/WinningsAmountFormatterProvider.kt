/*
 * A Dagger-style factory for WinningsAmountFormatter. Each get() pulls a CurrencyFormatter from
 * the injected provider and hands it to createFormatter, so every get() yields a new formatter.
 * create only wraps a provider and constructs nothing yet.
 */
package winnings3

import app.format.CurrencyFormatter
import dagger.internal.Factory
import javax.inject.Provider

class WinningsAmountFormatterProvider(
    private val currencyFormatter: Provider<CurrencyFormatter>
) : Factory<WinningsAmountFormatter> {
    
    override fun get(): WinningsAmountFormatter {
        return createFormatter(currencyFormatter.get())
    }
    
    companion object {
        @JvmStatic
        fun create(
            currencyFormatter: Provider<CurrencyFormatter>
        ): WinningsAmountFormatterProvider {
            return WinningsAmountFormatterProvider(currencyFormatter)
        }
        
        fun createFormatter(
            currencyFormatter: CurrencyFormatter
        ): WinningsAmountFormatter {
            return WinningsAmountFormatter(currencyFormatter)
        }
    }
}
