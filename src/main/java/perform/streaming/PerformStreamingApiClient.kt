/*
 * Wraps the Retrofit-built streaming service and turns a raw token into a Bearer Authorization
 * header on each fetch.
 */
package perform.streaming

import com.jaldavex.streaming.providers.perform.PerformStreamingProviderResponseDto
import io.reactivex.Single
import retrofit2.Retrofit

class PerformStreamingApiClient(retrofit: Retrofit) {
    private val api = retrofit.create(PerformStreamingApi::class.java)

    fun fetchStream(
        url: String,
        authToken: String
    ): Single<PerformStreamingProviderResponseDto> {
        // For example, the token abc is sent as the header value "Bearer abc".
        return api.getStream(url, "Bearer $authToken")
    }
}
