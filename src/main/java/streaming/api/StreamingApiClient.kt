/*
 * Thin wrapper that builds the StreamingApi service once, at construction, and forwards stream
 * requests to it unchanged.
 */
package streaming.api

import com.jaldavex.streaming.providers.img.ImgStreamingProviderResponseDto
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.create

class StreamingApiClient(
    retrofit: Retrofit
) {
    private val api = retrofit.create<StreamingApi>()
    fun fetchStream(
        gmtId: Int,
        operatorId: String,
        authentificationToken: String,
        timestamp: Long?
    ): Single<ImgStreamingProviderResponseDto> {
        // gmtId is non-null here, although the interface accepts null.
        return api.getStream(
            gmtId, operatorId, authentificationToken, timestamp
        )
    }
}
