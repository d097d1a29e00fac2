package com.jaldavex.streaming.providers.img

import streaming.api.StreamingApiClient
import streaming.intro.ApiError
import io.reactivex.Single
import streaming2.Streaming
import streaming.remote.StreamingResult

/**
 * IMG Streaming Provider, it fetches the IMG stream URL.
 */
class ImgStreamingProvider(private val streamingApiClient: StreamingApiClient)  {
    class ImgTokenException() : Exception("Token must not be null")

    fun fetchStream(
            streaming: Streaming,
            shouldAutoPlay: Boolean): Single<StreamingResult> {
        /**
         * Without authToken or operatorId, no request is made and ImgTokenException goes to Single.error
         * instead. externalId must parse as an Int, or toInt() throws before any request.
         */
        return if (streaming.authToken == null || streaming.operatorId == null) Single.error<StreamingResult>(ImgTokenException()) else streamingApiClient.fetchStream(
                streaming.externalId.toInt(),
                streaming.operatorId,
                streaming.authToken,
                streaming.timestamp).map { response: ImgStreamingProviderResponseDto ->
                    response.hlsUrl?.let { url -> StreamingResult.Success(url, shouldAutoPlay = shouldAutoPlay) }
                        ?: run {
                            // A response with no hlsUrl becomes a Failure result carrying
                            // UNKNOWN_ERROR.
                            StreamingResult.Failure(ApiError.UNKNOWN_ERROR)
                        }
                }
    }
}
