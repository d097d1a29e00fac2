/*
 * Builds the StreamingService Retrofit proxy once and forwards match lookups to it, returning the
 * DTOs unchanged inside Singles.
 */
package streaming.remote

import com.jaldavex.streaming.api.dto.StreamingDto
import com.jaldavex.streaming.api.dto.StreamingIpInfosDto
import io.reactivex.Single
import retrofit2.Retrofit

class StreamingDataSource(
    kongRetrofit: Retrofit
) {
    private val streamingService: StreamingService

    fun getStreamingDelivery(matchId: Long, userIp: String): Single<StreamingDto> =
        streamingService.getStreamingDelivery(matchId, userIp)

    fun getIpDetectionUrl(matchId: Long): Single<StreamingIpInfosDto> =
        streamingService.getIpDetectionUrl(matchId)

    /**
     * This runs during construction, so the val is set before either method can be called.
     */
    init {
        streamingService = kongRetrofit.create(StreamingService::class.java)
    }
}
