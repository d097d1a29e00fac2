package streaming.remote

import mo0.c_2
import retrofit2.Retrofit
import vq0.a_2

class IpRemoteDataSourceProvider(
    private val ipRetrofit: a_2<Retrofit>
) : c_2<IpRemoteDataSource> {

    /**
     * Each get() builds a new IpRemoteDataSource, which creates its own service from the Retrofit.
     */
    override fun get() = newInstance(ipRetrofit.get())

    companion object {
        @JvmStatic
        fun create(ipRetrofit: a_2<Retrofit>) =
            IpRemoteDataSourceProvider(ipRetrofit)

        fun newInstance(ipRetrofit: Retrofit) = IpRemoteDataSource(ipRetrofit)
    }
}
