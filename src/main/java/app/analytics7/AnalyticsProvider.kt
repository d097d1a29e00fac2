/*
 * Builds AnalyticsManagerWrapper instances for dagger. Each call to get asks the dispatcher
 * provider again and passes the result to wrap, which constructs a new wrapper every time. create
 * and the constructor differ only in call style.
 */
package app.analytics7

import analytics7.AnalyticsDispatcher
import dagger.internal.Factory
import javax.inject.Provider

class AnalyticsProvider(
    private val baseAnalyticsManager: Provider<@JvmSuppressWildcards AnalyticsDispatcher>,
) : Factory<@JvmSuppressWildcards AnalyticsManagerWrapper> {

    override fun get(): AnalyticsManagerWrapper {
        return wrap(baseAnalyticsManager.get())
    }

    companion object {
        @JvmStatic
        fun create(baseAnalyticsManager: Provider<@JvmSuppressWildcards AnalyticsDispatcher>): AnalyticsProvider {
            return AnalyticsProvider(baseAnalyticsManager)
        }

        /**
         * Wraps AnalyticsManager instances
         * @param baseAnalyticsManager analytics manager to be wrapped
         * @return wrapped Analytics Manager
         */
        fun wrap(baseAnalyticsManager: AnalyticsDispatcher): AnalyticsManagerWrapper =
            AnalyticsManagerWrapper(baseAnalyticsManager = baseAnalyticsManager)

        /**
         * Mirrors the wrapper's constant, so code that refers to the provider reads the same value
         * of 8.
         */
        const val LIMIT = AnalyticsManagerWrapper.LIMIT
    }
}
