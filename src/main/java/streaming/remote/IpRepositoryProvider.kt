package streaming.remote

import mo0.c_2
import vq0.a_2

/**
 * Asks the supplier for its data source on every get() and wraps it in a new repository.
 */
class IpRepositoryProvider(
    private val ipRemoteDataSource: a_2<IpRemoteDataSource>,
) : c_2<IpRepositoryImpl> {
    override fun get(): IpRepositoryImpl =
        newInstance(ipRemoteDataSource.get())

    companion object {
        @JvmStatic
        fun create(ipRemoteDataSource: a_2<IpRemoteDataSource>) =
            IpRepositoryProvider(
                ipRemoteDataSource,
            )

        // Takes a ready data source, bypassing the supplier.
        fun newInstance(ipRemoteDataSource: IpRemoteDataSource) = IpRepositoryImpl(ipRemoteDataSource)
    }
}
