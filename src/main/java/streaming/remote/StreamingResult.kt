/*
 * Outcome of a streaming lookup: Success needs an HLS URL and has optional other sources plus an
 * autoplay flag that defaults to false, while Failure wraps an ApiError.
 */
package streaming.remote

import streaming.intro.ApiError

sealed interface StreamingResult {
    data class Success(
        val hlsUrl: String,
        val twitchUrl: String? = null,
        val youtubeVideoId: String? = null,
        val dashUrl: String? = null,
        val drmUrl: String? = null,
        val shouldAutoPlay: Boolean = false,
    ) : StreamingResult

    data class Failure(val error: ApiError) : StreamingResult
}
