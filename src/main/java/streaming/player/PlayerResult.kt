/*
 * Outcomes PlayerController reports: cleared, a player failure, or an API error from the stream
 * request.
 */
package streaming.player

import com.google.android.exoplayer2.PlaybackException
import streaming.intro.ApiError

sealed interface PlayerResult {
    data object None : PlayerResult
    data class ExoPlayer(val error: PlaybackException?) : PlayerResult
    data class ApiCall(val error: ApiError) : PlayerResult
}
