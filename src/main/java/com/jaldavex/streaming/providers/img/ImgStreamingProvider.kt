package com.jaldavex.streaming.providers.img

import streaming.api.StreamingApiClient
import streaming.intro.ApiError
import io.reactivex.x_2
import streaming2.Streaming
import streaming.remote.StreamingResult

/**
 * IMG Streaming Provider, it fetches the IMG stream URL.
 */
class ImgStreamingProvider(private val streamingApiClient: StreamingApiClient)  {
    class ImgTokenException() : Exception("Token must not be null")

    fun fetchStream(
            streaming: Streaming,
            shouldAutoPlay: Boolean): x_2<StreamingResult> {
        /**
         * Without authToken or operatorId, no request is made and ImgTokenException goes to x_2.n
         * instead. externalId must parse as an Int, or toInt() throws before any request.
         */
        return if (streaming.authToken == null || streaming.operatorId == null) x_2.n<StreamingResult>(ImgTokenException()) else streamingApiClient.fetchStream(
                streaming.externalId.toInt(),
                streaming.operatorId,
                streaming.authToken,
                streaming.timestamp).w { response: ImgStreamingProviderResponseDto ->
                    response.hlsUrl?.let { url -> StreamingResult.Success(url, shouldAutoPlay = shouldAutoPlay) }
                        ?: run {
                            // A response with no hlsUrl becomes a Failure result carrying
                            // UNKNOWN_ERROR.
                            StreamingResult.Failure(ApiError.UNKNOWN_ERROR)
                        }
                }
    }
}
