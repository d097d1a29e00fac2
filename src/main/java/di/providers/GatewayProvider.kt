/*
 * Singleton factory for the EventMappingSource from AppInjector.gateway(). provideGateway checks
 * the result for null and throws with the given message, and getInstance returns the object
 * itself.
 */
package di.providers

import app.analytics.EventMappingSource
import dagger.internal.Factory
import dagger.internal.Preconditions

object GatewayProvider : Factory<EventMappingSource> {
    override fun get(): EventMappingSource = provideGateway()

    @JvmStatic
    fun provideGateway(): EventMappingSource {
        return Preconditions.checkNotNull(
            AppInjector.gateway(),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }

    @JvmStatic
    fun getInstance(): GatewayProvider {
        return this
    }
}
