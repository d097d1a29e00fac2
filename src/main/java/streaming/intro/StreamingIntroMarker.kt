/*
 * Adds an event ID to the IdStore that shouldShow checks before showing that event's intro.
 */
package streaming.intro

import javax.inject.Inject

class StreamingIntroMarker @Inject constructor(private val streamingIntroRepository: IdStore) {
    fun markSeen(eventId: Long) {
        streamingIntroRepository.addId(eventId)
    }
}
