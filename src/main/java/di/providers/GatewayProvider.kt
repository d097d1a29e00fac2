package di.providers

import app.analytics.EventMappingSource
import mo0.c_2
import mo0.e_2

object GatewayProvider : c_2<EventMappingSource> {
    /**
     * get() delegates to provideGateway(), so both paths return the same AppInjector value.
     */
    override fun get(): EventMappingSource = provideGateway()

    @JvmStatic
    fun provideGateway(): EventMappingSource {
        return e_2.b(
            AppInjector.gateway(),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }

    @JvmStatic
    fun getInstance(): GatewayProvider {
        return this
    }
}
