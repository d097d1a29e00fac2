/*
 * Dagger-style factory for IbanAnalytics: get() resolves the dispatcher provider and builds the
 * tracker through createIbanAnalytics, which create pairs with as static construction helpers.
 */
package analytics.iban

import dagger.internal.Factory
import dagger.internal.Provider
import analytics7.AnalyticsDispatcher

class IbanAnalyticsProvider(
    private val baseAnalyticsManager: Provider<AnalyticsDispatcher>,
) : Factory<IbanAnalytics> {
    companion object {
        @JvmStatic
        fun create(baseAnalyticsManager: Provider<AnalyticsDispatcher>): IbanAnalyticsProvider {
            return IbanAnalyticsProvider(baseAnalyticsManager)
        }

        fun createIbanAnalytics(baseAnalyticsManager: AnalyticsDispatcher): IbanAnalytics {
            return IbanAnalytics(baseAnalyticsManager)
        }
    }

    /**
     * The provider is resolved on every call, and each call constructs a new IbanAnalytics rather
     * than reusing one.
     */
    override fun get(): IbanAnalytics {
        return createIbanAnalytics(baseAnalyticsManager.get())
    }
}
