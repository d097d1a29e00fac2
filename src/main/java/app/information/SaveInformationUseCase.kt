/*
 * Stores a ChallengeCreationRequest as the session information through the sink.
 */
package app.information

import challenge.ChallengeCreationRequest
import sessioninfo.SessionInformationSink

class SaveInformationUseCase(private val repository: SessionInformationSink) {
    fun save(information: ChallengeCreationRequest) = repository.setInformation(information)
}
