/*
 * Dagger-style factory for PasswordAnalytics: get asks the provider for an AnalyticsDispatcher on
 * every call and builds the tracker through newInstance.
 */
package analytics8

import analytics7.AnalyticsDispatcher
import dagger.internal.Factory
import dagger.internal.Provider

class PasswordAnalyticsFactory(private val baseAnalyticsManager: Provider<AnalyticsDispatcher>) : Factory<PasswordAnalytics> {

    override fun get(): PasswordAnalytics = newInstance(baseAnalyticsManager = baseAnalyticsManager.get())

    companion object {
        @JvmStatic
        fun create(baseAnalyticsManager: Provider<AnalyticsDispatcher>) = PasswordAnalyticsFactory(baseAnalyticsManager = baseAnalyticsManager)

        // Direct construction path, used by get and usable wherever a dispatcher is already in
        // hand.
        fun newInstance(baseAnalyticsManager: AnalyticsDispatcher) = PasswordAnalytics(baseAnalyticsManager = baseAnalyticsManager)
    }
}
