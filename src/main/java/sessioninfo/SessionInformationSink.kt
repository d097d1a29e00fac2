package sessioninfo

import challenge.ChallengeCreationRequest
import kotlinx.coroutines.flow.Flow

/** Keeps the challenge rules of the current session (app.session3.SessionInformationStore). */
interface SessionInformationSink {
    fun setInformation(information: ChallengeCreationRequest)

    val informationFlow: Flow<ChallengeCreationRequest?>
}
