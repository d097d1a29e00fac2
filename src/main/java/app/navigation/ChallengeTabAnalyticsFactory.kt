/*
 * Builds ChallengeTabAnalytics for Dagger. get reads the dispatcher from its Provider on each call
 * and passes it to the plain create overload, so each get returns a new tracker.
 */
package app.navigation

import analytics7.AnalyticsDispatcher

class ChallengeTabAnalyticsFactory(
    private val baseAnalyticsManager: javax.inject.Provider<AnalyticsDispatcher>
) : dagger.internal.Factory<ChallengeTabAnalytics> {

    override fun get() = create(baseAnalyticsManager.get())

    companion object {

        // This overload returns a factory, not a tracker; the two create overloads are told apart
        // only by parameter type.
        @JvmStatic
        fun create(baseAnalyticsManager: javax.inject.Provider<AnalyticsDispatcher>): ChallengeTabAnalyticsFactory =
            ChallengeTabAnalyticsFactory(baseAnalyticsManager)

        fun create(baseAnalyticsManager: AnalyticsDispatcher): ChallengeTabAnalytics =
            ChallengeTabAnalytics(baseAnalyticsManager)

    }

}
