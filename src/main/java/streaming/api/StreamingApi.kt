/*
 * Retrofit contract that fetches stream info for one event. The id goes in the path; operator,
 * auth token and timestamp go in the query; the reply arrives as an Rx Single.
 */
package streaming.api

import com.jaldavex.streaming.providers.img.ImgStreamingProviderResponseDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StreamingApi {
    @GET("streaming/events/{gmtId}/stream")
    fun getStream(
        @Path("gmtId") gmtId: Int?,
        @Query("operatorId") operatorId: String,
        @Query("auth") authentificationToken: String,
        @Query("timestamp") timestamp: Long?
    ): Single<ImgStreamingProviderResponseDto>
}
