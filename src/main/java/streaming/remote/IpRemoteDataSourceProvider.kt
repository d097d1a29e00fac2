/*
 * Dagger factory for IpRemoteDataSource: get() takes a Retrofit from the provider and builds a new
 * data source on every call, with no caching.
 */
package streaming.remote

import dagger.internal.Factory
import retrofit2.Retrofit
import javax.inject.Provider

class IpRemoteDataSourceProvider(
    private val ipRetrofit: Provider<Retrofit>
) : Factory<IpRemoteDataSource> {

    override fun get() = newInstance(ipRetrofit.get())

    companion object {
        @JvmStatic
        fun create(ipRetrofit: Provider<Retrofit>) =
            IpRemoteDataSourceProvider(ipRetrofit)

        fun newInstance(ipRetrofit: Retrofit) = IpRemoteDataSource(ipRetrofit)
    }
}
