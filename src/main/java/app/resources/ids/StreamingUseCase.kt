/*
 * Turns an event id into a `StreamingResult` for playback. `streamFor` checks the session, then
 * `fetchStreamingInfo` loads `Streaming` data (for `SPORT_RADAR`, after an IP lookup), and network
 * failures are retried. `resolveStream` then picks a result from eligibility, availability,
 * provider and the URLs present. `launchStreamFromAction` comes from `shouldAutoLaunch` and goes
 * to every provider call and `Success`. Any error ends in `onErrorReturn`, where `toErrorType`
 * maps it to an `ApiError`, reading the body only for HTTP 403.
 */
package app.resources.ids

import app.extensions.isFalse
import com.jaldavex.feature.settings.domain.usecase.IsTvAutoLaunchEnabledUseCase
import com.jaldavex.streaming.api.dto.StreamingDto
import com.jaldavex.streaming.providers.img.ImgStreamingProvider
import com.jaldavex.streaming.providers.perform.PerformStreamingProvider
import com.jaldavex.user.SessionManager
import io.reactivex.Single
import io.reactivex.SingleSource
import java.io.IOException
import retrofit2.HttpException
import streaming.StreamingProvider
import streaming.intro.ApiError
import streaming.intro.IpInfoRepository
import streaming.intro.StreamingRepository
import streaming2.Streaming
import streaming2.StreamingIpInfos
import streaming.player.StreamType
import streaming.remote.StreamingDtoParser
import streaming.remote.StreamingResult

class StreamingUseCase(
    private val streamingRepository: StreamingRepository,
    private val ipRepository: IpInfoRepository,
    private val imgStreamingProvider: ImgStreamingProvider,
    private val performStreamingProvider: PerformStreamingProvider,
    private val streamingResponseParser: StreamingDtoParser,
    private val getJaldavexTvAutoLaunchSettingsUseCase: IsTvAutoLaunchEnabledUseCase,
    private val userManager: SessionManager
) {

    /**
     * The returned `Single` never signals an error to the caller, because every failure path emits
     * `StreamingResult.Failure` instead.
     */
    fun streamFor(
        eventId: Long,
        streamingProvider: StreamingProvider,
        streamType: StreamType
    ): Single<StreamingResult> {
        // This returns before any repository call. `toErrorType(null)` yields `UNKNOWN_ERROR`,
        // because null is not an `HttpException`.
        if (!userManager.isAuthenticated()) {
            return Single.just<StreamingResult>(StreamingResult.Failure(toErrorType(null)))
        }

        // The retry predicate gets the failure count starting at 1. With `retryCount` 2, counts 1
        // and 2 retry and 3 stops, so there are at most three attempts. Retrying resubscribes the
        // whole `fetchStreamingInfo` chain, so the `SPORT_RADAR` IP steps run again too. Errors
        // from `resolveStream` come after the retry and go straight to `onErrorReturn`, as do
        // non-`IOException` errors and exhausted retries.
        return fetchStreamingInfo(eventId, streamingProvider)
            // Retry only network errors, up to retryCount times
            .retry { count, error ->
                when (error) {
                    is IOException -> count <= retryCount
                    else -> false
                }
            }
            .flatMap<StreamingResult> { resolveStream(it, streamType) }
            .onErrorReturn { toFallbackResult(it) }
    }

    private fun fetchStreamingInfo(id: Long, streamProvider: StreamingProvider): Single<Streaming> {
        // This when has no else, so a new StreamingProvider will not compile until it picks a path
        // here. Only SPORT_RADAR looks up an IP first; the others pass an empty IP.
        return when (streamProvider) {
            // Three steps run in sequence: the IP info gives the service URL, `requestIpStream`
            // returns the IP string, and that IP is passed to `getStreaming`.
            StreamingProvider.SPORT_RADAR -> streamingRepository.getStreamingIpInfos(id)
                .flatMap<String> { requestIpStream(it) }
                .flatMap { ip -> fetchStreamForIp(id, ip) }
            StreamingProvider.IMG,
            StreamingProvider.PERFORM,
            StreamingProvider.BETGENIUS,
            StreamingProvider.TWITCH,
            StreamingProvider.YOUTUBE -> streamingRepository.getStreaming(id, "")
        }
    }

    /**
     * Branch order matters: the first true condition wins. Moving the `PERFORM` or `IMG` tests
     * below the URL checks would change which provider handles a stream.
     */
    private fun resolveStream(streaming: Streaming, streamType: StreamType): Single<StreamingResult> {
        val launchStreamFromAction = shouldAutoLaunch(streaming.provider, streamType)
        val provider = streaming.provider
        return when {
            // Eligibility is tested before availability, so a stream that is both ineligible and
            // unavailable reports `USER_NOT_ELIGIBLE`.
            !streaming.isUserEligible ->
                Single.just(StreamingResult.Failure(ApiError.USER_NOT_ELIGIBLE))
            !streaming.isAvailable ->
                Single.just(StreamingResult.Failure(ApiError.NOT_AVAILABLE))
            provider == StreamingProvider.PERFORM ->
                performStreamingProvider.launchStream(streaming, launchStreamFromAction)
            // `&&` binds tighter than `||`, so this reads `IMG || (hlsUrl == null && provider not
            // in list)`. For example, `BETGENIUS` or `SPORT_RADAR` with a null `hlsUrl` is sent to
            // `imgStreamingProvider`. A null provider with a null `hlsUrl` also lands here, since
            // null is not in the list.
            provider == StreamingProvider.IMG ||
                streaming.hlsUrl == null &&
                provider !in listOf(
                    StreamingProvider.TWITCH,
                    StreamingProvider.YOUTUBE,
                    StreamingProvider.PERFORM
                ) -> imgStreamingProvider.fetchStream(streaming, launchStreamFromAction)
            // `TWITCH` succeeds even without an HLS URL, using `""` for it and putting `twitchUrl`
            // in the second slot.
            provider == StreamingProvider.TWITCH ->
                Single.just(
                    StreamingResult.Success(
                        streaming.hlsUrl ?: "",
                        streaming.twitchUrl,
                        null,
                        null,
                        null,
                        launchStreamFromAction
                    )
                )
            // `YOUTUBE` likewise substitutes `""` for a missing HLS URL and puts `externalId` in
            // the third slot.
            provider == StreamingProvider.YOUTUBE ->
                Single.just(
                    StreamingResult.Success(
                        streaming.hlsUrl ?: "",
                        null,
                        streaming.externalId,
                        null,
                        null,
                        launchStreamFromAction
                    )
                )
            streaming.hlsUrl != null -> {
                // An empty `drmUrl` counts as absent, so `""` gives the plain HLS result without
                // `dashUrl`.
                if (streaming.drmUrl != null && streaming.drmUrl?.isNotEmpty() == true) {
                    Single.just(
                        StreamingResult.Success(
                            streaming.hlsUrl ?: "",
                            null,
                            null,
                            streaming.dashUrl,
                            streaming.drmUrl,
                            launchStreamFromAction
                        )
                    )
                } else {
                    Single.just(
                        StreamingResult.Success(
                            streaming.hlsUrl ?: "",
                            null,
                            null,
                            null,
                            null,
                            launchStreamFromAction
                        )
                    )
                }
            }
            else -> {
                Single.just(StreamingResult.Failure(ApiError.UNKNOWN_ERROR))
            }
        }
    }

    /**
     * Match and Pip follow getJaldavexTvAutoLaunchSettingsUseCase. Popular and AllBets auto-launch
     * for every provider except TWITCH and YOUTUBE.
     */
    fun shouldAutoLaunch(provider: StreamingProvider?, streamType: StreamType) =
        when (streamType) {
            // The `when` has no `else`, so adding a `StreamType` will not compile until it is
            // handled here. `Match` and `Pip` ignore the provider.
            StreamType.Match, StreamType.Pip ->
                getJaldavexTvAutoLaunchSettingsUseCase.isEnabled()
            // A null provider returns true here, since null is not in the list.
            StreamType.Popular, StreamType.AllBets ->
                provider !in listOf(StreamingProvider.TWITCH, StreamingProvider.YOUTUBE)
        }

    /**
     * The returned string becomes the `ip` argument to `getStreaming` in `fetchStreamForIp`.
     */
    private fun requestIpStream(streamingIpInfos: StreamingIpInfos): SingleSource<String> {
        return ipRepository.fetchIp(
            streamingIpInfos.ipServiceUrl,
            streamingIpInfos.isSportRadarApi
        )
    }

    private fun fetchStreamForIp(id: Long, ip: String): Single<Streaming> {
        return streamingRepository.getStreaming(id, ip)
    }

    private fun toFallbackResult(throwable: Throwable): StreamingResult {
        return StreamingResult.Failure(toErrorType(throwable))
    }

    /**
     * Only HTTP 403 is inspected, and its error body is parsed as a `StreamingDto`. The
     * eligibility flag is checked before availability. Any other error, a missing body, or a 403
     * where neither `isFalse` check passes returns `UNKNOWN_ERROR`. For example, a 500 gives
     * `UNKNOWN_ERROR`.
     */
    private fun toErrorType(e: Throwable?): ApiError {
        val apiError = ApiError.UNKNOWN_ERROR
        if (e is HttpException && e.code() == 403) {
            // `string()` consumes the OkHttp response body, so it can be read only once here.
            val errorBody = e.response()?.errorBody()?.string()
            val forbiddenResponse: StreamingDto? = errorBody?.let(streamingResponseParser::parseStreamingDto)
            if (forbiddenResponse?.isUserEligible.isFalse) {
                return ApiError.USER_NOT_ELIGIBLE
            }
            if (forbiddenResponse?.isAvailable.isFalse) {
                return ApiError.NOT_AVAILABLE
            }
        }
        return apiError
    }

    private companion object {
        /**
         * This is the retry limit for `IOException`s in `streamFor`.
         */
        const val retryCount = 2
    }
}
