/*
 * Copies a StreamingIpInfosDto into StreamingIpInfos, renaming isSportRadarUrl to isSportRadarApi
 * without changing either value.
 */
package streaming.mapper

import com.jaldavex.streaming.api.dto.StreamingIpInfosDto
import streaming2.StreamingIpInfos

class StreamingIpInfosMapper {

    fun map(streamingIpInfosDto: StreamingIpInfosDto) = StreamingIpInfos(
        ipServiceUrl = streamingIpInfosDto.ipServiceUrl,
        isSportRadarApi = streamingIpInfosDto.isSportRadarUrl
    )
}
