/*
 * Supplies ZalnoVikStateMapper instances as a Dagger Factory. The constructor keeps Providers for
 * the context, currency formatter, bets settings manager and scale precision. get() resolves all
 * four and passes them to createViewState. create builds the factory from those same providers.
 */
package com.jaldavex.galsavex.feature.recap

import android.content.Context
import app.format.CurrencyFormatter
import com.jaldavex.user.settings.BetsSettingsManager
import dagger.internal.Factory
import javax.inject.Provider

class GalsaVexRecapViewStateFactory(
    private val appContext: Provider<Context>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val betsSettingsManager: Provider<BetsSettingsManager>,
    private val scalePrecision: Provider<Int>
) : Factory<ZalnoVikStateMapper> {
    /**
     * Each call resolves every provider again and constructs a new mapper, so this factory caches
     * nothing.
     */
    override fun get(): ZalnoVikStateMapper = createViewState(
        appContext = appContext.get(),
        currencyFormatter = currencyFormatter.get(),
        betsSettingsManager = betsSettingsManager.get(),
        scalePrecision = scalePrecision.get()
    )

    companion object {
        // @JvmStatic lets Java callers use create as a static method on the class.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            currencyFormatter: Provider<CurrencyFormatter>,
            betsSettingsManager: Provider<BetsSettingsManager>,
            scalePrecision: Provider<Int>,
        ): GalsaVexRecapViewStateFactory {
            return GalsaVexRecapViewStateFactory(
                appContext,
                currencyFormatter,
                betsSettingsManager,
                scalePrecision,
            )
        }

        // Takes values that are already resolved instead of Providers, so the mapper can be built
        // without going through the factory. The arguments keep the mapper constructor's order.
        fun createViewState(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            betsSettingsManager: BetsSettingsManager,
            scalePrecision: Int,
        ): ZalnoVikStateMapper {
            return ZalnoVikStateMapper(
                appContext,
                currencyFormatter,
                betsSettingsManager,
                scalePrecision,
            )
        }
    }
}
