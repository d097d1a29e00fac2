/*
 * Turns UpdateCoordinator results into one-off display effects. While resumed, it listens to the
 * coordinator's stateStream and maps each UpdateResult to the matching UpdateDisplayState, which
 * it emits as an effect. Its own state is always Unit.
 */
package update2

import android.content.Context
import app.update2.UpdateResult
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.update.manager.UpdateCoordinator

class UpdateViewModel(
    appContext: Context,
    private val updateManager: UpdateCoordinator,
) : LifecycleBoundViewModel<Unit, UpdateDisplayState>(appContext = appContext, initialState = Unit) {

    /**
     * Each call makes a new subscription and hands it to addPauseDisposable instead of storing it
     * in a field.
     */
    override fun onResumeHook() {
        // Check for update state changes
        updateManager
            .stateStream
            .subscribe { handleEvent(it) }
            .addPauseDisposable()
    }

    /**
     * None emits nothing, and every other result emits one effect carrying the event's data. For
     * example, OutAppMandatory with its updateUrl becomes DisplayOutAppMandatoryUpdate with that
     * URL.
     */
    private fun handleEvent(event: UpdateResult) {
        when (event) {
            is UpdateResult.None -> Unit

            is UpdateResult.OutAppOptional -> {
                emitEffect(UpdateDisplayState.DisplayOutAppOptionalUpdate(event.updateUrl))
            }

            is UpdateResult.OutAppMandatory -> {
                emitEffect(UpdateDisplayState.DisplayOutAppMandatoryUpdate(event.updateUrl))
            }

            is UpdateResult.InApp -> {
                emitEffect(UpdateDisplayState.DisplayInAppUpdate(event.updateType, event.updateUrl))
            }

            is UpdateResult.NotSupportedVersion -> {
                emitEffect(UpdateDisplayState.DisplayNotSupportedVersion(event.updateType))
            }

            is UpdateResult.NotAvailable -> {
                emitEffect(UpdateDisplayState.DisplayNotAvailableUpdate)
            }
        }
    }

    /** Builds the view model; MainActivity's view model factory calls it. */
    interface Contract {
        fun create(): UpdateViewModel
    }
}
