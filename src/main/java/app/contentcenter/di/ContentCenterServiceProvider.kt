/*
 * Singleton Dagger factory for AnalyticsEventsProvider that delegates to ContentCenterModule;
 * create() returns this same object rather than a new factory.
 */
package app.contentcenter.di

import analytics.appsflyer2.AnalyticsEventsProvider
import dagger.internal.Factory
import dagger.internal.Preconditions

object ContentCenterServiceProvider : Factory<AnalyticsEventsProvider> {

    @JvmStatic
    fun create(): ContentCenterServiceProvider = this

    override fun get(): AnalyticsEventsProvider {
        return provideService()
    }

    @JvmStatic
    fun provideService(): AnalyticsEventsProvider {
        // Every call builds a new ContentViewEventProvider; checkNotNull throws with this message
        // if the module returns null.
        return Preconditions.checkNotNull(
            ContentCenterModule.provideContentCenterService(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
