package app.challenge.amount

import app.format.CurrencyFormatter
import galsavex.ui.banner.Provider
import inject.Supplier

class CurrencyAmountFormatterProvider(private val currencyFormatter: Supplier<CurrencyFormatter>) : Provider<CurrencyAmountFormatter> {

    /**
     * Resolves the Supplier on each get() call, and each call builds a new
     * CurrencyAmountFormatter.
     */
    override fun get(): CurrencyAmountFormatter = createAmountFormatter(
        currencyFormatter = this.currencyFormatter.get()
    )

    companion object {
        // Lets callers that already hold a CurrencyFormatter skip the Supplier and the provider.
        fun createAmountFormatter(currencyFormatter: CurrencyFormatter): CurrencyAmountFormatter = CurrencyAmountFormatter(currencyFormatter)

        @JvmStatic
        fun create(currencyFormatter: Supplier<CurrencyFormatter>): CurrencyAmountFormatterProvider = CurrencyAmountFormatterProvider(currencyFormatter)
    }
}
