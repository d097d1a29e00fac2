package streaming.intro

import io.reactivex.Single
import streaming2.Streaming
import streaming2.StreamingIpInfos

/**
 * A match's stream: where to detect the user's IP, and the stream delivered for that IP.
 */
interface StreamingRepository {
    fun getStreamingIpInfos(matchId: Long): Single<StreamingIpInfos>

    fun getStreaming(matchId: Long, userIp: String): Single<Streaming>
}
