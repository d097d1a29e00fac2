/*
 * Clears the view measure for a timestamp through the StartupListener repository.
 */
package app.usecase

import app.measure.StartupListener

class ClearViewMeasureUseCase (private val repository: StartupListener) {

    fun clear(timestamp: Long) {
        repository.clearViewMeasure(timestamp)
    }
}
