package app.jalvedor.analytics

import analytics7.AnalyticsDispatcher
import app.format.CurrencyManager
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Creates [JalvedorAnalytics] instances from the provided dependencies.
 */
@Suppress("MemberVisibilityCanBePrivate")
class JalvedorAnalyticsProvider(
    private val baseAnalyticsManager: Provider<AnalyticsDispatcher>,
    private val currencyManager: Provider<CurrencyManager>
) : Factory<JalvedorAnalytics> {

    /**
     * create wraps the providers. createAnalytics takes already-resolved dependencies and is what
     * get() delegates to.
     */
    companion object {
        /**
         * Creates an instance of [JalvedorAnalyticsProvider]
         */
        @JvmStatic
        fun create(
            baseAnalyticsManager: Provider<AnalyticsDispatcher>,
            currencyManager: Provider<CurrencyManager>
        ) = JalvedorAnalyticsProvider(
            baseAnalyticsManager = baseAnalyticsManager,
            currencyManager = currencyManager
        )

        /**
         * Creates an instance of [JalvedorAnalytics].
         */
        fun createAnalytics(
            baseAnalyticsManager: AnalyticsDispatcher,
            currencyManager: CurrencyManager
        ) = JalvedorAnalytics(
            baseAnalyticsManager = baseAnalyticsManager,
            currencyManager = currencyManager
        )
    }

    override fun get(): JalvedorAnalytics {
        // Both providers are resolved on every get(), and each call builds a new JalvedorAnalytics.
        // As a result, jalvedorId is not shared between instances from separate calls.
        val baseAnalyticsManager = this.baseAnalyticsManager.get()
        val currencyManager = this.currencyManager.get()

        return createAnalytics(
            baseAnalyticsManager = baseAnalyticsManager,
            currencyManager = currencyManager
        )
    }
}
