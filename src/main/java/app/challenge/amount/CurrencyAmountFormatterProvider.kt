package app.challenge.amount

import app.format.CurrencyFormatter
import dagger.internal.Provider

class CurrencyAmountFormatterProvider(private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>) : Provider<CurrencyAmountFormatter> {

    /**
     * Resolves the javax.inject.Provider on each get() call, and each call builds a new
     * CurrencyAmountFormatter.
     */
    override fun get(): CurrencyAmountFormatter = createAmountFormatter(
        currencyFormatter = this.currencyFormatter.get()
    )

    companion object {
        // Lets callers that already hold a CurrencyFormatter skip the javax.inject.Provider and the provider.
        fun createAmountFormatter(currencyFormatter: CurrencyFormatter): CurrencyAmountFormatter = CurrencyAmountFormatter(currencyFormatter)

        @JvmStatic
        fun create(currencyFormatter: javax.inject.Provider<CurrencyFormatter>): CurrencyAmountFormatterProvider = CurrencyAmountFormatterProvider(currencyFormatter)
    }
}
