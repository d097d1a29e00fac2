package com.jaldavex.offer.match.ui

import app.sports.EventType

/**
 * What the match header's player area shows (MatchHeaderViewState.streamingMode): nothing, the
 * in-house stream in the media surface, a Twitch or YouTube stream, or the live tracker widget.
 */
sealed interface PlaybackState {

    data object Idle : PlaybackState

    data object Hidden : PlaybackState

    /** The in-house stream, played by the shared player (in the page or picture-in-picture). */
    data object PictureInPictureMode : PlaybackState

    /** A Twitch stream; id is the stream's URL. */
    data class Stream(val id: String) : PlaybackState

    /** A YouTube stream; id is the video id. */
    data class DrmStream(val id: String) : PlaybackState

    /** The animated scoreboard (live tracker) widget of the match. */
    data class LiveTracker(val matchId: String, val sportId: String, val eventType: EventType) : PlaybackState
}
