/*
 * Exposes ApiServiceFactory's TeamSide adapter as a singleton Dagger factory; each get() builds a
 * new adapter and fails with the given message if it is null.
 */
package di.provider

import app.network.di.TypedJsonAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions

object ApiServiceProvider : Factory<TypedJsonAdapter> {
    override fun get() = provideApiService()

    @JvmStatic
    fun provideApiService(): TypedJsonAdapter = Preconditions.checkNotNull(
        ApiServiceFactory.createService(),
        "Cannot return null from a non-@Nullable @Provides method"
    )

    @JvmStatic
    fun getInstance() = ApiServiceProvider
}
