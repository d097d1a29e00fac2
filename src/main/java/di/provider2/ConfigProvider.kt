package di.provider2

import app.analytics.EventMappingSource
import mo0.c_2
import mo0.e_2

class ConfigProvider private constructor() : c_2<EventMappingSource> {
    override fun get(): EventMappingSource =
        provideConfig()

    companion object {
        // Single shared instance that create() always returns. get() calls provideConfig on each
        // call and caches nothing.
        @JvmField
        val INSTANCE = ConfigProvider()

        @JvmStatic
        fun create(): ConfigProvider = INSTANCE

        @JvmStatic
        fun provideConfig(): EventMappingSource {
            return e_2.b(
                AnalyticsModule.provideEventMappingSource(),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
