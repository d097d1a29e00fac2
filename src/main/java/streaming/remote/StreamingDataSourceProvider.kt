package streaming.remote

import mo0.c_2
import retrofit2.Retrofit
import vq0.a_2

/**
 * Resolves the Retrofit only when get() is called, and builds a new data source each time.
 */
class StreamingDataSourceProvider(private val kongRetrofit: a_2<Retrofit>) :
    c_2<StreamingDataSource> {
    override fun get(): StreamingDataSource =
        newInstance(kongRetrofit.get())

    companion object {
        @JvmStatic
        fun create(kongRetrofit: a_2<Retrofit>) =
            StreamingDataSourceProvider(
                kongRetrofit,
            )

        fun newInstance(kongRetrofit: Retrofit) = StreamingDataSource(kongRetrofit)
    }
}
