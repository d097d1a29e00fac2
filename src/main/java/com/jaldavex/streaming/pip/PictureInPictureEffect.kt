/*
 * Effects the PiP view model sends to the activity, which either closes the window or opens a
 * match's details with preloaded data.
 */
package com.jaldavex.streaming.pip

import com.jaldavex.match.domain.model.event.MatchPreloadedData

sealed class PictureInPictureEffect {
    object Close : PictureInPictureEffect()
    data class GoToMatchDetails(
        val eventId: Long,
        val preloadedData: MatchPreloadedData
    ) : PictureInPictureEffect()
}
