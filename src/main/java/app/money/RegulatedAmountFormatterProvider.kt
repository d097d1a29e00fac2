/*
 * A Dagger factory for RegulatedAmountFormatter. get() pulls the regulation and the currency
 * formatter from their providers and builds a new formatter on every call, so nothing is cached
 * here. create wraps the two providers, and newFormatter builds the formatter directly from values
 * that are already resolved.
 */
package app.money

import app.format.CurrencyFormatter
import build.constants.AppRegulation
import dagger.internal.Provider
import dagger.internal.Factory

class RegulatedAmountFormatterProvider(
    private val appRegulation: Provider<AppRegulation>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
) : Factory<RegulatedAmountFormatter> {
    override fun get(): RegulatedAmountFormatter {
        // Both providers are queried again on each get(), so each call returns a separate
        // formatter instance.
        return newFormatter(appRegulation.get(), currencyFormatter.get())
    }

    companion object {
        @JvmStatic
        fun create(
            appRegulation: Provider<AppRegulation>,
            currencyFormatter: Provider<CurrencyFormatter>,
        ): RegulatedAmountFormatterProvider = RegulatedAmountFormatterProvider(
            appRegulation = appRegulation,
            currencyFormatter = currencyFormatter,
        )

        fun newFormatter(appRegulation: AppRegulation, currencyFormatter: CurrencyFormatter): RegulatedAmountFormatter = RegulatedAmountFormatter(
            appRegulation = appRegulation,
            currencyFormatter = currencyFormatter,
        )
    }
}
