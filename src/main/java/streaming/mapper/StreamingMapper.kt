package streaming.mapper

import android.net.Uri
import app.extensions.isTrue
import com.jaldavex.streaming.api.dto.StreamingDto
import streaming.StreamingProvider
import streaming.intro.TwitchStreamingConfiguration
import streaming2.Streaming

class StreamingMapper {
    /**
     * Finds the [StreamingProvider] corresponding to given provider code
     * @param code - provider code
     * @return found [StreamingProvider] or null
     */
    private fun findByCode(code: String?): StreamingProvider? {
        for (streamingProvider in StreamingProvider.values()) {
            if (code == streamingProvider.code) {
                return streamingProvider
            }
        }
        // An unmatched or null code yields null rather than failing.
        return null
    }

    /**
     * A missing externalId becomes an empty string, which also feeds the Twitch URL.
     * operatorId is the operatorId query parameter of url, falling back to hlsUrl. It is null when
     * neither is set or the parameter is absent.
     */
    fun map(streamingDto: StreamingDto) = Streaming(
        externalId = streamingDto.externalId ?: "",
        hlsUrl = streamingDto.hlsUrl,
        twitchUrl = TwitchStreamingConfiguration(streamingDto.externalId ?: "").url,
        provider = streamingDto.provider?.let { findByCode(it) },
        isAvailable = streamingDto.isAvailable.isTrue,
        isUserEligible = streamingDto.isUserEligible.isTrue,
        authToken = streamingDto.authToken,
        timestamp = streamingDto.timestamp,
        drmUrl = streamingDto.drm?.widevine ?: "",
        dashUrl = streamingDto.dashUrl,
        operatorId = (streamingDto.url ?: streamingDto.hlsUrl)?.let { Uri.parse(it)?.getQueryParameter("operatorId") },
        url = streamingDto.url
    )
}
