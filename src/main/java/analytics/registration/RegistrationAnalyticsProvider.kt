/*
 * Dagger-style factory that holds a Provider of AnalyticsDispatcher. On each get it asks the
 * provider for a dispatcher and wraps it in a RegistrationAnalytics. create builds the factory
 * from a provider, while wrap builds the tracker directly from a dispatcher.
 */
package analytics.registration

import analytics7.AnalyticsDispatcher
import dagger.internal.Factory
import dagger.internal.Provider

class RegistrationAnalyticsProvider(baseAnalyticsManager: Provider<AnalyticsDispatcher>) : Factory<RegistrationAnalytics> {
    private val analyticsManager: Provider<AnalyticsDispatcher>
    /**
     * Each call builds a new RegistrationAnalytics, and no instance is cached here.
     */
    override fun get(): RegistrationAnalytics {
        return wrap(analyticsManager.get())
    }

    companion object {
        @JvmStatic
        fun create(baseAnalyticsManager: Provider<AnalyticsDispatcher>): RegistrationAnalyticsProvider {
            return RegistrationAnalyticsProvider(baseAnalyticsManager)
        }

        fun wrap(baseAnalyticsManager: AnalyticsDispatcher): RegistrationAnalytics {
            return RegistrationAnalytics(baseAnalyticsManager)
        }
    }

    init {
        analyticsManager = baseAnalyticsManager
    }
}
