package app.events

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet

/**
 * Holds one view state, exposed read-only through state.
 */
class StateHolder<ViewState: Any>(initialViewState: ViewState) {
    private val mutableState = MutableStateFlow(initialViewState)

    val state: StateFlow<ViewState> = mutableState.asStateFlow()


    /**
     * event action is here to update the view state
     * this function is threadsafe
     */
    fun updateState(
        stateUpdate: ViewState.() -> ViewState
    ): ViewState {
        // The lock makes concurrent updateState calls run one after another, so each stateUpdate
        // receives the state left by the previous call.
        synchronized(this) {

            return mutableState.updateAndGet(stateUpdate)
        }
    }
}
