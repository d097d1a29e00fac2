/*
 * Supplies ErrorViewStateMapper instances through the javax.inject Provider interface. Each get()
 * pulls the context and both formatters from the wrapped providers and hands them to createMapper.
 * Whether those dependencies are shared or fresh depends on the wrapped providers. create builds
 * this provider from the three providers, while createMapper builds a mapper directly from ready
 * instances.
 */
package app.errorview

import android.content.Context
import javax.inject.Provider
import app.format.CurrencyFormatter
import app.format.NumberFormatter

public class ErrorViewStateMapperProvider(
    private val contextProvider: Provider<Context>,
    private val currencyFormatterProvider: Provider<CurrencyFormatter>,
    private val numberFormatterProvider: Provider<NumberFormatter>,
) : Provider<ErrorViewStateMapper> {
    /**
     * Every call builds a new mapper, since nothing is cached here.
     */
    override fun get(): ErrorViewStateMapper = createMapper(
        context = contextProvider.get(),
        currencyFormatter = currencyFormatterProvider.get(),
        numberFormatter = numberFormatterProvider.get(),
    )

    public companion object {
        @JvmStatic
        public fun create(
            contextProvider: Provider<Context>,
            currencyFormatterProvider: Provider<CurrencyFormatter>,
            numberFormatterProvider: Provider<NumberFormatter>,
        ): ErrorViewStateMapperProvider = ErrorViewStateMapperProvider(
            contextProvider = contextProvider,
            currencyFormatterProvider = currencyFormatterProvider,
            numberFormatterProvider = numberFormatterProvider,
        )

        public fun createMapper(
            context: Context,
            currencyFormatter: CurrencyFormatter,
            numberFormatter: NumberFormatter,
        ): ErrorViewStateMapper = ErrorViewStateMapper(
            context = context,
            currencyFormatter = currencyFormatter,
            numberFormatter = numberFormatter,
        )
    }
}
