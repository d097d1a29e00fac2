/*
 * Implements every player callback with an empty body, so any event a subclass does not override
 * is silently dropped. Each callback receives the YouTubePlayer as its first argument, and a
 * subclass's handler can use that argument to act on the player.
 */
package youtube.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * A convenient abstract class to use instead of [YouTubePlayerListener] which lets you
 * override only those methods that matter.
 */
abstract class AbstractYouTubePlayerListener : YouTubePlayerListener {
  
  override fun onReady(youTubePlayer: YouTubePlayer) {
  }

  override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
  }

  override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality) {
  }

  override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate) {
  }

  /**
   * Player errors are ignored by default. A subclass must override this method to react to a
   * PlayerError.
   */
  override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
  }

  override fun onApiChange(youTubePlayer: YouTubePlayer) {
  }

  /**
   * Position, duration and loaded fraction arrive as Floats. A subclass comparing them should
   * allow for fractional values rather than exact equality.
   */
  override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
  }

  override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
  }

  override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
  }

  override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
  }
}
