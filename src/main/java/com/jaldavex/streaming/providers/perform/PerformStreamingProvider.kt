package com.jaldavex.streaming.providers.perform

import io.reactivex.Single
import perform.streaming.PerformStreamingApiClient
import streaming.intro.ApiError
import streaming.remote.StreamingResult
import streaming2.Streaming

/**
 * Turns a Streaming into a StreamingResult source; requests missing a url or auth token fail
 * without calling the API client.
 */
class PerformStreamingProvider(private val performStreamingApiClient: PerformStreamingApiClient) {

    class BadPerformStreamingRequest(message: String) : Exception(message)

    fun launchStream(streaming: Streaming, isLowLatencyRequested: Boolean): Single<StreamingResult> {
        return when {
            // The null checks guarantee these !! succeed, as long as both properties return the
            // same value when read again.
            streaming.url != null && streaming.authToken != null -> performStreamingApiClient
                    .fetchStream(streaming.url!!, streaming.authToken!!)
                    .map {
                        it.toStreamResult(isLowLatencyRequested)
                    }
            else -> Single.error(
                    BadPerformStreamingRequest(if (streaming.url == null) {
                        "Null url for perform streaming provider"
                    } else {
                        "Null token for perform streaming provider"
                    }))
        }
    }

    /**
     * Any null along the chain gives Failure(UNKNOWN_ERROR): no launchInfo, no launcher list, an
     * empty list, or a chosen launcher without a URL. If an "hlsmed" launcher has no URL, the
     * first launcher is not tried. shouldAutoPlay repeats the request and is not read from the
     * response.
     */
    private fun PerformStreamingProviderResponseDto.toStreamResult(isLowLatencyRequested: Boolean): StreamingResult {
        return launchInfo?.streamLaunchers?.let { launchers ->
            // Prefer the "hlsmed" launcher, otherwise fall back to the first one
            (launchers.find { it.playerAlias == "hlsmed" } ?: launchers.firstOrNull())
                    ?.launcherUrl
                    ?.let {
                        StreamingResult.Success(
                                hlsUrl = it,
                                shouldAutoPlay = isLowLatencyRequested
                        )
                    }
        } ?: StreamingResult.Failure(ApiError.UNKNOWN_ERROR)
    }

}
