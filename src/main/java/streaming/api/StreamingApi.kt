package streaming.api

import com.jaldavex.streaming.providers.img.ImgStreamingProviderResponseDto
import io.reactivex.x_2
import vt0.f_2
import vt0.s_2
import vt0.t_2

interface StreamingApi {
    /**
     * The {gmtId} placeholder and the gmtId parameter's annotation share a name, so rename them
     * together.
     */
    @f_2("streaming/events/{gmtId}/stream")
    fun getStream(
        @s_2("gmtId") gmtId: Int?,
        @t_2("operatorId") operatorId: String,
        @t_2("auth") authentificationToken: String,
        @t_2("timestamp") timestamp: Long?
    ): x_2<ImgStreamingProviderResponseDto>
}
