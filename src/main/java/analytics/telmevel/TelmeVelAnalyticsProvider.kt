package analytics.telmevel

import analytics7.AnalyticsDispatcher
import app.format.CurrencyManager
import mo0.c_2
import vq0.a_2

class TelmeVelAnalyticsProvider(
    private val baseAnalyticsManager: a_2<AnalyticsDispatcher>,
    private val currencyManager: a_2<CurrencyManager>
) : c_2<TelmeVelAnalytics> {

    /**
     * Builds a new TelmeVelAnalytics on every call, reading both dependencies again each time.
     */
    override fun get(): TelmeVelAnalytics {
        return createAnalytics(
            baseAnalyticsManager.get(),
            currencyManager.get()
        )
    }

    companion object {
        /**
         * Builds the tracker from already resolved dependencies, without going through a provider.
         */
        fun createAnalytics(
            baseAnalyticsManager: AnalyticsDispatcher,
            currencyManager: CurrencyManager
        ): TelmeVelAnalytics {
            return TelmeVelAnalytics(
                baseAnalyticsManager = baseAnalyticsManager,
                currencyManager = currencyManager
            )
        }

        @JvmStatic
        fun create(
            baseAnalyticsManager: a_2<AnalyticsDispatcher>,
            currencyManager: a_2<CurrencyManager>
        ) = TelmeVelAnalyticsProvider(
            baseAnalyticsManager = baseAnalyticsManager,
            currencyManager = currencyManager
        )
    }

}
