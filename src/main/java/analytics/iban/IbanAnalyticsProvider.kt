package analytics.iban

import factories.DependencyFactory
import providers.DependencySource
import analytics7.AnalyticsDispatcher

class IbanAnalyticsProvider(
    private val baseAnalyticsManager: DependencySource<AnalyticsDispatcher>,
) : DependencyFactory<IbanAnalytics> {
    companion object {
        @JvmStatic
        fun create(baseAnalyticsManager: DependencySource<AnalyticsDispatcher>): IbanAnalyticsProvider {
            return IbanAnalyticsProvider(baseAnalyticsManager)
        }

        /**
         * Builds the tracker directly from a dispatcher, without going through a provider.
         */
        fun createIbanAnalytics(baseAnalyticsManager: AnalyticsDispatcher): IbanAnalytics {
            return IbanAnalytics(baseAnalyticsManager)
        }
    }

    /**
     * Each call makes a new IbanAnalytics and fetches the dispatcher again; nothing is cached.
     */
    override fun get(): IbanAnalytics {
        return createIbanAnalytics(baseAnalyticsManager.get())
    }
}
