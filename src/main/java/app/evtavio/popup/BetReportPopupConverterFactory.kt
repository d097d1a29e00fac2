package app.evtavio.popup

import android.content.Context
import app.format.CurrencyFormatter
import galsavex.ui.banner.Provider

/**
 * get() builds a new converter on each call, resolving both providers each time.
 */
class BetReportPopupConverterFactory(
    private val appContext: inject.Provider<Context>,
    private val currencyFormatter: inject.Provider<CurrencyFormatter>
) : Provider<BetReportPopupConverter> {
    override fun get(): BetReportPopupConverter =
            Companion.createConverter(appContext.get(), currencyFormatter.get())

    public companion object {
        public fun createConverter(appContext: Context,
            currencyFormatter: CurrencyFormatter): BetReportPopupConverter = BetReportPopupConverter(appContext,
            currencyFormatter)

        // Only wraps the providers; nothing is resolved until get().
        @JvmStatic
        public fun create(appContext: inject.Provider<Context>,
            currencyFormatter: inject.Provider<CurrencyFormatter>): BetReportPopupConverterFactory =
            BetReportPopupConverterFactory(appContext, currencyFormatter)
    }
}
