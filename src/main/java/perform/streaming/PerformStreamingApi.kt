/*
 * Retrofit GET service whose @Url argument gives the full request address; the caller passes the
 * Authorization header value verbatim, and the call emits one response DTO.
 */
package perform.streaming

import com.jaldavex.streaming.providers.perform.PerformStreamingProviderResponseDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Url

interface PerformStreamingApi {
    @GET
    @Headers("Referer:www.sportsbook.example")
    fun getStream(
        @Url url: String,
        @Header("Authorization") authorizationHeader: String,
    ): Single<PerformStreamingProviderResponseDto>
}
