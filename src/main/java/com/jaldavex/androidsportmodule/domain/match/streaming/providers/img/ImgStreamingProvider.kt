/*
 * Resolves an HLS stream URL for an event. handleStreaming builds an HMAC token from the
 * configured secret, the client IP and the current time. It then asks
 * ImgStreamingProviderApiClient for the stream data, sending that same time value. A response that
 * carries an hlsUrl becomes a StreamingResponseWrapper. A missing hlsUrl or a failed token build
 * becomes an error Single.
 */
package com.jaldavex.androidsportmodule.domain.match.streaming.providers.img

import com.jaldavex.androidsportmodule.domain.match.streaming.StreamingErrorException
import com.jaldavex.androidsportmodule.domain.match.streaming.api.StreamingResponseWrapper
import com.jaldavex.androidsportmodule.domain.match.streaming.model.Streaming
import com.jaldavex.androidsportmodule.domain.match.streaming.model.StreamingError
import com.jaldavex.androidsportmodule.domain.match.streaming.providers.IStreamingProvider
import com.jaldavex.androidusermodule.core.secure.HmacHelper
import io.reactivex.Single
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ImgStreamingProvider @Inject constructor(
    private val imgStreamingProviderConfiguration: ImgStreamingProviderConfiguration,
    private val frStreamingApiClient: ImgStreamingProviderApiClient
) : IStreamingProvider {

    companion object {
        private const val TOKEN_FORMAT = "%s:%s:%d"
    }

    private fun getToken(clientIp: String, epochTime: Long): String {
        val input =
            String.format(Locale.ROOT, TOKEN_FORMAT, imgStreamingProviderConfiguration.secretKey, clientIp, epochTime)
        return HmacHelper.hmacDigest(
            input,
            imgStreamingProviderConfiguration.secretKey,
            imgStreamingProviderConfiguration.algorithm
        )
    }

    override fun handleStreaming(streaming: Streaming): Single<StreamingResponseWrapper> {
        // Captured once so that the token and the timestamp query parameter carry the same value;
        // it is in milliseconds, not seconds.
        val epochTime = System.currentTimeMillis()

        val auth = try {
            getToken(streaming.clientIp, epochTime)
        } catch (e: Exception) {
            Timber.e(e)
            // Token errors are logged, then returned as an error Single rather than thrown to the
            // caller.
            return Single.error(Exception("problem generating token"))
        }

        return frStreamingApiClient.getStreamingData(
            streaming.externalId,
            imgStreamingProviderConfiguration.operatorId,
            auth,
            epochTime
        )
            .flatMap { response ->
                response.hlsUrl?.let {
                    Single.just(
                        StreamingResponseWrapper(
                            streaming = streaming,
                            hlsUrl = it
                        )
                    )
                } ?: run {
                    // A response without an hlsUrl fails with UNKNOWN_ERROR; rtmpUrl is never used
                    // as a fallback.
                    Single.error(
                        StreamingErrorException(
                            StreamingError.UNKNOWN_ERROR
                        )
                    )
                }
            }
    }
}
