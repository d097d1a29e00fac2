/*
 * Exposes the session information flow held by the sink.
 */
package app.information

import sessioninfo.SessionInformationSink

class ObserveInformationUseCase(private val repository: SessionInformationSink) {
    fun observe() = repository.informationFlow
}
