/*
 * Retrofit endpoints whose relative paths resolve against the Retrofit base URL. One returns
 * IP-detection info for a match; the other sends the match and user IP as match_id and user_ip and
 * returns the delivery DTO.
 */
package streaming.remote

import com.jaldavex.streaming.api.dto.StreamingDto
import com.jaldavex.streaming.api.dto.StreamingIpInfosDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface StreamingService {
    @GET("v2/me/streaming-delivery/sportradar-ip-detection-url")
    fun getIpDetectionUrl(
        @Query("match_id") matchId: Long,
    ): Single<StreamingIpInfosDto>

    @GET("v2/me/streaming-delivery/delivery")
    fun getStreamingDelivery(
        @Query("match_id") matchId: Long,
        @Query("user_ip") userIp: String,
    ): Single<StreamingDto>
}
