/*
 * Passes a StartupEvent key and a timestamp unchanged to StartupListener.updateResource.
 */
package app.usecase

import app.analytics.StartupEvent
import app.measure.StartupListener

class UpdateResourceUseCase (private val repository: StartupListener) {

    fun update(key: StartupEvent, timestamp: Long) {
        repository.updateResource(key, timestamp)
    }
}
