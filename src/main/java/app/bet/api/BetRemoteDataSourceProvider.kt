/*
 * A Dagger-style factory. Each get resolves both providers and builds a new BetRemoteDataSource,
 * and the companion offers static create and createInstance entry points.
 */
package app.bet.api

import okhttp3.Cache
import retrofit2.Retrofit

class BetRemoteDataSourceProvider(
    private val retrofit: javax.inject.Provider<Retrofit>,
    private val cache: javax.inject.Provider<Cache>,
    ) : dagger.internal.Factory<BetRemoteDataSource> {
    /**
     * Nothing is scoped here, so every get yields a fresh instance and therefore a fresh BetApi
     * proxy.
     */
    override fun get(): BetRemoteDataSource = createInstance(
        retrofit.get(), cache.get()
    )

    companion object {

        @JvmStatic
        fun create(
            retrofit: javax.inject.Provider<Retrofit>,
            cache: javax.inject.Provider<Cache>
        ): BetRemoteDataSourceProvider {
            return BetRemoteDataSourceProvider(retrofit, cache)
        }

        fun createInstance(
            retrofit: Retrofit,
            cache: Cache
        ): BetRemoteDataSource {
            return BetRemoteDataSource(retrofit, cache)
        }
    }
}
