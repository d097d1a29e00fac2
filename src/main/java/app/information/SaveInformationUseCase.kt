package app.information

import model.ChallengeCreationRequest
import repository.SessionInformationSink

class SaveInformationUseCase(private val repository: SessionInformationSink) {
    /**
     * Passes the request straight to the sink, with no checks here.
     */
    fun save(information: ChallengeCreationRequest) = repository.save(information)
}
