package com.jaldavex.streaming.pip

import com.jaldavex.match.domain.model.event.MatchPreloadedData

/**
 * One-shot effects emitted by the ViewModel and handled in the activity's onEvent.
 */
sealed class PictureInPictureEvent2 {
    object Close : PictureInPictureEvent2()
    data class GoToMatchDetails(
        val eventId: Long,
        val preloadedData: MatchPreloadedData
    ) : PictureInPictureEvent2()
}
