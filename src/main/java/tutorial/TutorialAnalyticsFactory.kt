/*
 * Builds TutorialAnalytics for Dagger, with each get call pulling a dispatcher from the javax
 * provider and returning a new tracker. create only stores the provider. newTutorialAnalytics
 * builds a tracker from a dispatcher the caller already holds.
 */
package tutorial

import analytics7.AnalyticsDispatcher
import dagger.internal.Factory
import javax.inject.Provider

class TutorialAnalyticsFactory(private val baseAnalyticsManagerProvider: Provider<AnalyticsDispatcher>) :
    Factory<TutorialAnalytics> {

    override fun get(): TutorialAnalytics {
        return newTutorialAnalytics(baseAnalyticsManagerProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            baseAnalyticsManagerProvider: Provider<AnalyticsDispatcher>
        ): TutorialAnalyticsFactory {
            return TutorialAnalyticsFactory(
                baseAnalyticsManagerProvider
            )
        }

        fun newTutorialAnalytics(baseAnalyticsManager: AnalyticsDispatcher): TutorialAnalytics {
            return TutorialAnalytics(baseAnalyticsManager)
        }
    }
}
