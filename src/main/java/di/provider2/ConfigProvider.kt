/*
 * Dagger factory that serves the EventMappingSource from AnalyticsModule through one shared
 * instance.
 */
package di.provider2

import app.analytics.EventMappingSource
import dagger.internal.Factory
import dagger.internal.Preconditions

class ConfigProvider private constructor() : Factory<EventMappingSource> {
    override fun get(): EventMappingSource =
        provideConfig()

    companion object {
        @JvmField
        val INSTANCE = ConfigProvider()

        @JvmStatic
        fun create(): ConfigProvider = INSTANCE

        @JvmStatic
        fun provideConfig(): EventMappingSource {
            // checkNotNull throws a NullPointerException with this message if the module returns
            // null, so get never yields null.
            return Preconditions.checkNotNull(
                AnalyticsModule.provideEventMappingSource(),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
