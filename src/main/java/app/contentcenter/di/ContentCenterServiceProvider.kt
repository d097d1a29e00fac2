package app.contentcenter.di

import analytics.appsflyer2.AnalyticsEventsProvider
import mo0.c_2
import mo0.e_2

/**
 * This single object is its own factory; create() always returns this same instance.
 */
object ContentCenterServiceProvider : c_2<AnalyticsEventsProvider> {

    @JvmStatic
    fun create(): ContentCenterServiceProvider = this

    /**
     * Each get() calls the module again rather than reusing an earlier result.
     */
    override fun get(): AnalyticsEventsProvider {
        return provideService()
    }

    @JvmStatic
    fun provideService(): AnalyticsEventsProvider {
        return e_2.b(
            ContentCenterModule.provideContentCenterService(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
