package app.bet.api

import okhttp3.Cache
import retrofit2.Retrofit

/**
 * Every get() calls get() on both dependencies and builds a new BetRemoteDataSource with a new
 * proxy.
 */
class BetRemoteDataSourceProvider(
    private val retrofit: vq0.a_2<Retrofit>,
    private val cache: vq0.a_2<Cache>,
    ) : mo0.c_2<BetRemoteDataSource> {
    override fun get(): BetRemoteDataSource = createInstance(
        retrofit.get(), cache.get()
    )

    companion object {

        @JvmStatic
        fun create(
            retrofit: vq0.a_2<Retrofit>,
            cache: vq0.a_2<Cache>
        ): BetRemoteDataSourceProvider {
            return BetRemoteDataSourceProvider(retrofit, cache)
        }

        // Takes already-resolved instances, so no provider is involved.
        fun createInstance(
            retrofit: Retrofit,
            cache: Cache
        ): BetRemoteDataSource {
            return BetRemoteDataSource(retrofit, cache)
        }
    }
}
