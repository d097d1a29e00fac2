/*
 * Dagger factory for IpRepositoryImpl: create only wraps a provider of IpRemoteDataSource, and
 * each get() asks that provider for a data source and builds a fresh repository from it.
 */
package streaming.remote

import dagger.internal.Factory
import javax.inject.Provider

class IpRepositoryProvider(
    private val ipRemoteDataSource: Provider<IpRemoteDataSource>,
) : Factory<IpRepositoryImpl> {
    override fun get(): IpRepositoryImpl =
        newInstance(ipRemoteDataSource.get())

    companion object {
        @JvmStatic
        fun create(ipRemoteDataSource: Provider<IpRemoteDataSource>) =
            IpRepositoryProvider(
                ipRemoteDataSource,
            )

        fun newInstance(ipRemoteDataSource: IpRemoteDataSource) = IpRepositoryImpl(ipRemoteDataSource)
    }
}
