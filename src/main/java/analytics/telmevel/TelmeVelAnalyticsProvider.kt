/*
 * Supplies TelmeVelAnalytics instances to the dependency graph. get pulls a dispatcher and a
 * currency manager from their providers and hands them to createAnalytics, which calls the
 * constructor. The static create builds this factory from the two providers, and createAnalytics
 * can be called directly when the dependencies are already at hand.
 */
package analytics.telmevel

import analytics7.AnalyticsDispatcher
import app.format.CurrencyManager
import dagger.internal.Factory
import javax.inject.Provider

class TelmeVelAnalyticsProvider(
    private val baseAnalyticsManager: Provider<AnalyticsDispatcher>,
    private val currencyManager: Provider<CurrencyManager>
) : Factory<TelmeVelAnalytics> {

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
            baseAnalyticsManager: Provider<AnalyticsDispatcher>,
            currencyManager: Provider<CurrencyManager>
        ) = TelmeVelAnalyticsProvider(
            baseAnalyticsManager = baseAnalyticsManager,
            currencyManager = currencyManager
        )
    }

}
