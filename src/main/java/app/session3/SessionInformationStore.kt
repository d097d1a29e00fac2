/*
 * Holds the latest ChallengeCreationRequest in a MutableStateFlow. setInformation replaces it, and
 * informationFlow exposes it read-only, emitting null until the first set.
 */
package app.session3

import sessioninfo.SessionInformationSink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import challenge.ChallengeCreationRequest

class SessionInformationStore : SessionInformationSink {
    /**
     * A StateFlow keeps only the newest value and skips one equal to the current, so collectors
     * may miss intermediate requests.
     */
    private val mutableInformationFlow = MutableStateFlow(
        value = null as ChallengeCreationRequest?,
    )

    override fun setInformation(information: ChallengeCreationRequest) {
        mutableInformationFlow.value = information
    }

    override val informationFlow: Flow<ChallengeCreationRequest?>
        get() = mutableInformationFlow
}
