/*
 * Serves the AnalyticsEventsProvider from AppInjector.service() through a singleton factory. get
 * delegates to provideService, which throws with the message shown if the result is null, and
 * getInstance returns this object.
 */
package di.providers

import analytics.appsflyer2.AnalyticsEventsProvider
import dagger.internal.Factory
import dagger.internal.Preconditions

object ServiceProvider : Factory<AnalyticsEventsProvider> {
    override fun get(): AnalyticsEventsProvider = provideService()

    @JvmStatic
    fun provideService(): AnalyticsEventsProvider {
        return Preconditions.checkNotNull(
            AppInjector.service(),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }

    @JvmStatic
    fun getInstance(): ServiceProvider {
        return this
    }
}
