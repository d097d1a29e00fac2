/*
 * Keeps, per state key, an optional store and an EventRecorder filled by the caller's init block;
 * the snapshot methods expose them as plain maps.
 */
package app.state.dsl

import app.statemachine.BaseStore
import app.statemachine2.Transition

class StateRegistry {
    private val children = mutableMapOf<Any, EventRecorder>()
    val states = mutableMapOf<Any, BaseStore<*>>()

    internal fun snapshotChildren(): Map<Any, List<Transition<Any, Any>>> =
        children.mapValues {
            it.value.toSnapshots()
        }

    internal fun snapshotStates(): Map<Any, BaseStore<*>> = states.toMap()

    internal fun register(
        state: Any,
        store: BaseStore<*>?,
        init: EventRecorder.() -> Unit,
    ) {
        // A null store still gets a recorder, just no entry in states.
        if (store != null) {
            states[state] = store
        }

        // init runs against the new recorder, so events added in it are recorded under this state
        // key.
        children.putAndReturn(state, EventRecorder())
            .apply { init() }
    }
}
