/*
 * Creates BetReportPopupConverter for dependency injection. get resolves both providers on every
 * call and hands the values to createConverter, which builds a new converter. create wraps the
 * providers in a new factory without resolving them.
 */
package app.evtavio.popup

import android.content.Context
import app.format.CurrencyFormatter
import dagger.internal.Provider

class BetReportPopupConverterFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>
) : Provider<BetReportPopupConverter> {
    override fun get(): BetReportPopupConverter =
            Companion.createConverter(appContext.get(), currencyFormatter.get())

    public companion object {
        public fun createConverter(appContext: Context,
            currencyFormatter: CurrencyFormatter): BetReportPopupConverter = BetReportPopupConverter(appContext,
            currencyFormatter)

        // Only the providers are stored here, and none of them is read before get runs.
        @JvmStatic
        public fun create(appContext: javax.inject.Provider<Context>,
            currencyFormatter: javax.inject.Provider<CurrencyFormatter>): BetReportPopupConverterFactory =
            BetReportPopupConverterFactory(appContext, currencyFormatter)
    }
}
