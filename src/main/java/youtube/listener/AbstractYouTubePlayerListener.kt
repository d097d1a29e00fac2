package youtube.listener

import xm0.a_2
import xm0.b_2
import xm0.c_2
import xm0.d_2
import xm0.e_2

/**
 * A convenient abstract class to use instead of [YouTubePlayerListener] which lets you
 * override only those methods that matter.
 */
abstract class AbstractYouTubePlayerListener : YouTubePlayerListener {
  
  /**
   * Every callback is a no-op, so subclasses override only the events they need. Events left
   * unhandled, errors included, are silently ignored.
   */
  override fun onReady(youTubePlayer: e_2) {
  }

  override fun onStateChange(youTubePlayer: e_2, state: d_2) {
  }

  override fun onPlaybackQualityChange(youTubePlayer: e_2, playbackQuality: a_2) {
  }

  override fun onPlaybackRateChange(youTubePlayer: e_2, playbackRate: b_2) {
  }

  override fun onError(youTubePlayer: e_2, error: c_2) {
  }

  override fun onApiChange(youTubePlayer: e_2) {
  }

  override fun onCurrentSecond(youTubePlayer: e_2, second: Float) {
  }

  override fun onVideoDuration(youTubePlayer: e_2, duration: Float) {
  }

  override fun onVideoLoadedFraction(youTubePlayer: e_2, loadedFraction: Float) {
  }

  override fun onVideoId(youTubePlayer: e_2, videoId: String) {
  }
}
