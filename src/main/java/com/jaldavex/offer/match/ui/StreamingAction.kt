package com.jaldavex.offer.match.ui

import android.view.SurfaceView

/**
 * What the match header (player, streaming buttons, banner, segmented control) and the fragment
 * send to MatchPageViewModel.handleAction.
 */
sealed interface StreamingAction {

    /** The scoreboard banner was tapped: opens the match's competition. */
    data object TrackMatchEvent : StreamingAction

    data object CloseClick : StreamingAction

    data object PictureInPictureClick : StreamingAction

    data class FullscreenChange(val isFullscreen: Boolean) : StreamingAction

    data object PlayerToggle : StreamingAction

    data class SurfaceAttached(val view: SurfaceView) : StreamingAction

    data object PauseStreaming : StreamingAction

    /** The error row's reload button: restarts the player. */
    data object StopStreaming : StreamingAction

    /** A tap on the player: shows the streaming buttons again for a while. */
    data object SuperSubRefresh : StreamingAction

    data class SegmentSelected(val index: Int) : StreamingAction
}
