/*
 * Builds MarketViewStateConverter instances for dependency injection. create only wraps the two
 * Providers, and createConverter builds a converter directly from resolved instances.
 */
package app.format

import dagger.internal.Provider
import app.locale.LocaleProvider

class PriceFormatterProvider(
    private val currencyManager: Provider<CurrencyManager>,
    private val localeProvider: Provider<LocaleProvider>
) : dagger.internal.Factory<MarketViewStateConverter> {

    override fun get(): MarketViewStateConverter {
        // Both Providers are queried on every get call. Whether converters share one
        // CurrencyManager, and so its locked currency, depends on how that Provider is scoped.
        return Factory.createConverter(currencyManager.get(), localeProvider.get())
    }

    companion object Factory {

        /** Factory method to create a PriceFormatterProvider instance. */
        @JvmStatic
        fun create(
            currencyManager: Provider<CurrencyManager>,
            localeProvider: Provider<LocaleProvider>
        ): PriceFormatterProvider {
            return PriceFormatterProvider(currencyManager, localeProvider)
        }

        /**
         * Direct factory method to create a MarketViewStateConverter instance.
         */
        fun createConverter(
            currencyManager: CurrencyManager,
            localeProvider: LocaleProvider
        ): MarketViewStateConverter {
            return MarketViewStateConverter(
                currencyManager,
                localeProvider
            )
        }
    }
}
