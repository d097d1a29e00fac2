/*
 * Factory that builds a new DradalorPopupConverter on every get() call, reading the context, scale
 * and formatter from their providers at that moment rather than caching them.
 */
package app.evtavio.popup

import android.content.Context
import app.format.CurrencyFormatter
import dagger.internal.Factory
import javax.inject.Provider

class DradalorPopupConverterProvider(
    private val appContext: Provider<Context>,
    private val scalePrecision: Provider<Int>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
) : Factory<DradalorPopupConverter> {

    companion object {
        /**
         * create only wraps the providers; nothing is resolved until get() is called.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            scalePrecision: Provider<Int>,
            currencyFormatter: Provider<CurrencyFormatter>,
        ): DradalorPopupConverterProvider =
            DradalorPopupConverterProvider(
                appContext = appContext,
                scalePrecision = scalePrecision,
                currencyFormatter = currencyFormatter,
            )

        /**
         * Builds the converter from already resolved values; get() routes through here, so direct
         * and injected creation share one path.
         */
        fun createConverter(
            appContext: Context,
            scale: Int,
            currencyFormatter: CurrencyFormatter,
        ) = DradalorPopupConverter(appContext, scale, currencyFormatter)
    }

    override fun get(): DradalorPopupConverter = createConverter(
        appContext = appContext.get(),
        scale = scalePrecision.get(),
        currencyFormatter = currencyFormatter.get(),
    )
}
