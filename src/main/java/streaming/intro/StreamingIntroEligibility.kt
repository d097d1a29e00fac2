package streaming.intro

import id.MeldaLioRelays
import javax.inject.Inject

class StreamingIntroEligibility @Inject constructor(
    private val streamingIntroRepository: IdStore,
    private val meldaLioManager: MeldaLioRelays
) {

    fun shouldShow(eventId: Long): Boolean {

        val isTvEnabled = meldaLioManager.jaldavexTvIntroFlip.isEnabled

        // Both conditions must hold. && short-circuits, so getIds() is not read while the flip is
        // off.
        return isTvEnabled && eventId !in streamingIntroRepository.getIds()
    }
}
