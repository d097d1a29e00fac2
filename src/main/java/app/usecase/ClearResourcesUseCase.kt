/*
 * Clears resources by delegating straight to the StartupListener repository.
 */
package app.usecase

import app.measure.StartupListener

class ClearResourcesUseCase (private val repository: StartupListener) {

    fun clear() {
        repository.clearResources()
    }
}
