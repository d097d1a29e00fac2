package com.jaldavex.core.streaming.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * Remove listeners and release ressources when the composable is disposed.
 *
 *******************************************************************
 *
 * Supprimez les écouteurs et libérez les ressources lorsque le composable est supprimé.
 */
class YoutubePlayerDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val playerView: YouTubePlayerView,
    private val youtubeListener: YoutubePlayerListener,
) : DisposableEffectResult {
    /**
     * Lifecycle observation and the listener are removed before release. After release, neither
     * the view nor the listener gets further callbacks.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(playerView)
        playerView.removeYouTubePlayerListener(youtubeListener)
        playerView.release()
    }
}
