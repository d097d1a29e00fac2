/*
 * Embeds a YouTube iframe player view in Compose through a listener that publishes the ready
 * player into shared state. The view, listener and ready flag are remembered across
 * recompositions. A DisposableEffect initializes the view with hidden controls, can add a
 * clickable overlay, registers the view as a lifecycle observer, and returns an object that undoes
 * this. Once the player is ready the video is loaded or cued, and again on each resume.
 */
package com.jaldavex.core.streaming.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * Compose youTubePlayer implementation.
 *
 *******************************************************************
 *
 * Implémentation de youTubePlayer composé.
 */
@Composable
fun YoutubePlayer(
    videoId: String,
    isMuted: Boolean,
    autoPlay: Boolean,
    showCustomUi: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { /*no-op*/ },
    onPlaybackChange: (Boolean) -> Unit = { /*no-op*/ },
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val player = remember {
        mutableStateOf<YouTubePlayer?>(null)
    }
    val playerReadyOnce = remember {
        mutableStateOf(false)
    }
    val youtubePlayerView = remember {
        YouTubePlayerView(context)
    }

    // Recreated whenever the player instance changes
    val playOrCueVideo = remember(player.value) {
        {
            // videoId and autoPlay are captured when the lambda is built. With autoPlay true the
            // video starts playing from 0 seconds; otherwise it is only cued.
            when (autoPlay) {
                true -> player.value?.loadVideo(videoId, 0f)
                else -> player.value?.cueVideo(videoId, 0f)
            }
        }
    }

    // Built once with the lambda made while player was null. That lambda reads player.value when
    // called, and the listener sets it just before calling.
    val youtubeListener = remember {
        YoutubePlayerListener(
            onReady = playOrCueVideo,
            readyState = playerReadyOnce,
            playerState = player,
            onPlaybackChange = onPlaybackChange,
        )
    }

    @Suppress("DEPRECATION")
    DisposableEffect(key1 = youtubePlayerView) {
        // Automatic initialization is turned off so the explicit initialize below, with its
        // options, is the one applied.
        youtubePlayerView.enableAutomaticInitialization = false

        youtubePlayerView.initialize(
            youtubeListener,
            handleNetworkEvents = false,
            playerOptions = IFramePlayerOptions.Builder()
                .controls(0)
                        .fullscreen(0)
                        .build()
        )

        // A full-size FrameLayout replaces the player's own UI and sends its clicks to onClick.
        if (showCustomUi) {
            val view = FrameLayout(context)

            val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            view.layoutParams = lp

            view.setOnClickListener { onClick() }
            youtubePlayerView.setCustomPlayerUi(view)

        }

        // The view follows the host lifecycle until YoutubePlayerDisposable removes it and
        // releases the player.
        lifecycleOwner.lifecycle.addObserver(youtubePlayerView)

        YoutubePlayerDisposable(
            lifecycleOwner = lifecycleOwner,
            playerView = youtubePlayerView,
            youtubeListener = youtubeListener,
        )
    }

    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME,
    ) {
        // Before onReady, player is null, so the flag skips this. After that, each resume loads or
        // cues the video again.
        if (playerReadyOnce.value) playOrCueVideo()
    }

    LaunchedEffect(key1 = isMuted) {
        // Runs on entry and on each isMuted change; nothing happens while player is null.
        if (isMuted) player.value?.mute()
        else player.value?.unMute()
    }

    // The factory returns the remembered view, so the same instance is reused.
    AndroidView(
        factory = {
            youtubePlayerView
        },
        modifier = modifier,
    )
}
