package streaming.remote

import com.jaldavex.streaming.api.dto.StreamingDto
import com.jaldavex.streaming.api.dto.StreamingIpInfosDto
import io.reactivex.x_2
import vt0.f_2
import vt0.t_2

interface StreamingService {
    /**
     * Both calls send match_id as a Long.
     */
    @f_2("v2/me/streaming-delivery/sportradar-ip-detection-url")
    fun getIpDetectionUrl(
        @t_2("match_id") matchId: Long,
    ): x_2<StreamingIpInfosDto>

    /**
     * user_ip is sent exactly as the caller passed it.
     */
    @f_2("v2/me/streaming-delivery/delivery")
    fun getStreamingDelivery(
        @t_2("match_id") matchId: Long,
        @t_2("user_ip") userIp: String,
    ): x_2<StreamingDto>
}
