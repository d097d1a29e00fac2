/*
 * Supplies a Retrofit instance for dependency injection from a base URL string, an OkHttpClient
 * and a Moshi, each taken from its own Provider. get resolves the three providers and calls
 * provideStreamingApi, which leaves the building to StreamingModule.provideStreamingRetrofit.
 */
package app.streaming.internal

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal class StreamingApiFactory(
    private val streamingBaseUrl: Provider<String>,
    private val httpClient: Provider<OkHttpClient>,
    private val moshi: Provider<Moshi>,
) : Factory<Retrofit> {
    override fun get(): Retrofit = provideStreamingApi(
        streamingBaseUrl.get(), httpClient.get(), moshi.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            streamingBaseUrl: Provider<String>,
            httpClient: Provider<OkHttpClient>,
            moshi: Provider<Moshi>,
        ): StreamingApiFactory =
            StreamingApiFactory(streamingBaseUrl, httpClient, moshi)

        // Dagger's Preconditions.checkNotNull throws a NullPointerException with the message below
        // if the module returns null, so callers never receive a null Retrofit.
        fun provideStreamingApi(
            streamingBaseUrl: String,
            httpClient: OkHttpClient,
            moshi: Moshi,
        ): Retrofit =
            Preconditions.checkNotNull(
                StreamingModule.provideStreamingRetrofit(
                    streamingBaseUrl, httpClient, moshi,
                ),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
