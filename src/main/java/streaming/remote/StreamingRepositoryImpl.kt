/*
 * Turns streaming API DTOs into domain models. Each method calls StreamingDataSource and applies
 * its mapper inside the Single, so a mapper exception arrives as the Single's error. The two calls
 * are independent here, and getStreaming needs a user IP string that the caller must supply.
 */
package streaming.remote

import io.reactivex.Single
import streaming.intro.StreamingRepository
import streaming.mapper.StreamingIpInfosMapper
import streaming.mapper.StreamingMapper
import streaming2.Streaming
import streaming2.StreamingIpInfos

class StreamingRepositoryImpl(
    private val streamingDataSource: StreamingDataSource,
    private val streamingMapper: StreamingMapper,
    private val streamingIpInfosMapper: StreamingIpInfosMapper,
) : StreamingRepository {
    override fun getStreamingIpInfos(matchId: Long): Single<StreamingIpInfos> {
        return streamingDataSource.getIpDetectionUrl(matchId)
            .map(streamingIpInfosMapper::map)
    }

    override fun getStreaming(
        matchId: Long,
        userIp: String,
    ): Single<Streaming> =
        streamingDataSource.getStreamingDelivery(matchId, userIp)
            .map(streamingMapper::map)
}
