/*
 * Base class for ExoPlayer's Player.Listener that turns five callbacks into no-ops, so a subclass
 * overrides only the events it needs and can be registered through StreamingPlayer.addListener.
 */
package app.player2

import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks

abstract class PlayerEventListener : Player.Listener {

    override fun onIsLoadingChanged(isLoading: Boolean) = Unit

    override fun onTracksChanged(tracks: Tracks) = Unit

    override fun onTimelineChanged(
        timeline: Timeline, reason: Int) = Unit

    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        reason: Int) = Unit

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) = Unit
}
