/*
 * Dagger-style factory for AnalyticsDispatcher: get resolves the tracker set from the provider on
 * each call and hands it to createDispatcher, so every get returns a new dispatcher.
 */
package analytics7

import dagger.internal.Factory
import javax.inject.Provider

class AnalyticsDispatcherFactory(private val trackers: Provider<Set<Tracker>>) : Factory<AnalyticsDispatcher> {

    override fun get(): AnalyticsDispatcher {
        return createDispatcher(trackers.get())
    }

    companion object Creator {
        @JvmStatic
        fun create(trackers: Provider<Set<Tracker>>): AnalyticsDispatcherFactory {
            return AnalyticsDispatcherFactory(trackers)
        }

        fun createDispatcher(trackers: Set<Tracker>): AnalyticsDispatcher {
            return AnalyticsDispatcher(trackers)
        }
    }
}
