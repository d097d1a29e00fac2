package com.jaldavex.core.streaming.ui

import androidx.compose.runtime.MutableState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * AbstractYouTubePlayerListener implementation
 *
 *******************************************************************
 *
 *  Implémentation de AbstractYouTubePlayerListener
 *
 * @param onReady -> onReady callback
 * @param readyState -> to check state at view resume
 * @param playerState -> player state to get and share it
 *
 */
class YoutubePlayerListener(
    private val onReady: () -> Unit?,
    private val readyState: MutableState<Boolean>,
    private val playerState: MutableState<YouTubePlayer?>,
    private val onPlaybackChange: (Boolean) -> Unit,
) : AbstractYouTubePlayerListener() {
    override fun onStateChange(
        youTubePlayer: YouTubePlayer,
        state: PlayerConstants.PlayerState,
    ) {
        super.onStateChange(youTubePlayer, state)
        // Every state other than PLAYING, such as paused or buffering, reports false.
        onPlaybackChange(state == PlayerConstants.PlayerState.PLAYING)
    }

    override fun onReady(youTubePlayer: YouTubePlayer) {
        super.onReady(youTubePlayer)
        // The flag and the player are stored before onReady runs. The callback reads the player
        // from this shared state, so reversing the order would make it find null.
        readyState.value = true
        playerState.value = youTubePlayer
        onReady()
    }
}
