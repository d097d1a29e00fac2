package streaming.intro

import javax.inject.Inject

class StreamingIntroHider @Inject constructor(private val streamingIntroRepository: IdStore) {

    /**
     * Calls clearIds() on the same store whose getIds() gates shouldShow.
     */
    fun hide() {
        streamingIntroRepository.clearIds()
    }
}
