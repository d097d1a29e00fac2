package streaming.intro

import javax.inject.Inject

class StreamingIntroHider @Inject constructor(private val streamingIntroRepository: StreamingIntroRepository) {

    /**
     * Calls clear() on the same repository whose seenIds() gates shouldShow.
     */
    fun hide() {
        streamingIntroRepository.clear()
    }
}
