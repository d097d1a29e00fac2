/*
 * Dagger factory for StreamingDataSource: get() takes a Retrofit from the provider and builds a
 * new data source each time, while newInstance builds one from a Retrofit already in hand.
 */
package streaming.remote

import dagger.internal.Factory
import retrofit2.Retrofit
import javax.inject.Provider

class StreamingDataSourceProvider(private val kongRetrofit: Provider<Retrofit>) :
    Factory<StreamingDataSource> {
    override fun get(): StreamingDataSource =
        newInstance(kongRetrofit.get())

    companion object {
        @JvmStatic
        fun create(kongRetrofit: Provider<Retrofit>) =
            StreamingDataSourceProvider(
                kongRetrofit,
            )

        fun newInstance(kongRetrofit: Retrofit) = StreamingDataSource(kongRetrofit)
    }
}
