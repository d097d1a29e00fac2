package di.providers

import analytics.appsflyer2.AnalyticsEventsProvider
import mo0.c_2
import mo0.e_2

/**
 * get() delegates to provideService(), so both paths return the same AppInjector value.
 */
object ServiceProvider : c_2<AnalyticsEventsProvider> {
    override fun get(): AnalyticsEventsProvider = provideService()

    @JvmStatic
    fun provideService(): AnalyticsEventsProvider {
        return e_2.b(
            AppInjector.service(),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }

    @JvmStatic
    fun getInstance(): ServiceProvider {
        return this
    }
}
