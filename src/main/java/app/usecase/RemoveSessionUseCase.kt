/*
 * Removes the session for a timestamp through the StartupListener repository.
 */
package app.usecase

import app.measure.StartupListener

class RemoveSessionUseCase (private val repository: StartupListener) {

    fun remove(timestamp: Long) {
        repository.removeSession(timestamp)
    }
}
