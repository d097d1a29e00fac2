/*
 * Keeps a current state in an AtomicReference and moves it to another state when an event matches
 * one of the transitions registered for that state's class. build fills a StateRegistry and passes
 * its transitions and side-effect stores to the constructor. Each state can have a store: onEvent
 * hands it the shared SerializedListener when the state is entered, and clear() runs when the
 * state is left. Events that stores emit come back through that listener into handleEvent, which
 * changes the state and then swaps the stores.
 */
package app.statemachine

import app.state.dsl.StateRegistry
import app.statemachine2.Transition
import app.statemachine2.TransitionResult
import java.util.concurrent.atomic.AtomicReference
import timber.log.Timber

class StateMachine private constructor(
    initialState: Any,
    private val transitions: Map<Any, List<Transition<Any, Any>>>,
    private val sideEffects: Map<Any, BaseStore<*>>,
    private val name: String?
) {
    /**
     * Only handleEvent writes this, inside its synchronized block; getState reads it without the
     * lock.
     */
    private val state = AtomicReference(initialState)
    /**
     * Emits are serialized, so a store that emits while its own event is still being handled has
     * that event queued, not nested.
     */
    private val listener: SerializedListener = SerializedListener { event ->
        logTransition(event)
    }

    /**
     * listener is declared above this block, so it is already set when the initial state's store
     * is attached; no transition is needed to start that store.
     */
    init {
        attachEmitter(getState(), listener)
    }

    private fun resolveTransition(
        fromState: Any,
        forEvent: Any
    ): TransitionResult {
        // Lookup uses the current state's class, so data-class states with different fields share
        // one transition list.
        val existingTransitions = findByClass(
            map = transitions,
            lookupKey = getState()
        ) as List<Transition<Any, Any>>?
        if (existingTransitions == null) {
            return TransitionResult.StateNotFound(fromState = fromState)
        }

        // The first transition whose onEvent equals the event wins; later matching entries are
        // never reached.
        val transition = existingTransitions.firstOrNull { transition ->
            transition.onEvent == forEvent
        }

        return if (transition != null) {
            TransitionResult.Valid(
                fromState = fromState,
                event = forEvent,
                toState = transition.toState
            )
        } else {
            TransitionResult.TransitionNotFound(fromState, forEvent)
        }
    }

    fun getState(): Any = state.get()

    fun handleEvent(event: Any): TransitionResult {
        // Example: in state A with a transition on E to B, handleEvent(E) sets B under the lock
        // and returns Valid(A, E, B); with no match, the state and the stores stay unchanged.
        val result = synchronized(this) {
            val currentState = state.get()!!
            val result = resolveTransition(
                fromState = currentState,
                forEvent = event
            )
            return@synchronized (result as? TransitionResult.Valid<*, *>)?.also {
                state.set(it.toState)
            } ?: result
        }

        return (result as? TransitionResult.Valid<*, *>)?.let {
            // The old store is cleared before the new one is attached; when both states map to one
            // store, it is cleared and then attached again.
            disposeHandler(it.fromState)
            attachEmitter(it.toState, listener)
            it
        } ?: result
    }

    private fun logTransition(event: Any) {
        val result = handleEvent(event)
        val machineName = name
        if (machineName != null) {
            if (result is TransitionResult.TransitionNotFound<*, *>) {
                Timber.d("[$machineName] Transition -> $result")
            } else {
                Timber.i("[$machineName] Transition -> $result")
            }
        }
    }

    // Entries are matched by the runtime class of their key, not by equality.
    private fun findByClass(
        map: Map<Any, Any>,
        lookupKey: Any
    ): Any? {
        // When several keys share a class, the last one in the map's iteration order wins; no
        // match gives null.
        return map.filter { entry ->
            entry.key::class.java == lookupKey::class.java
        }.values.lastOrNull()
    }

    private fun attachEmitter(
        state: Any,
        eventEmitter: EventEmitter<Any>
    ): Unit? {
        val sideEffect = findByClass(map = sideEffects, lookupKey = state) as BaseStore<Any>?
        return sideEffect?.onEvent(eventEmitter)
    }

    private fun disposeHandler(state: Any): Unit? {
        val sideEffect = findByClass(map = sideEffects, lookupKey = state) as BaseStore<*>?
        return sideEffect?.clear()
    }

    companion object {
        fun build(
            initialeState: Any,
            name: String?,
            builder: (StateRegistry.() -> Unit)?
        ): StateMachine {
            val registry = StateRegistry().apply {
                builder?.invoke(this)
            }

            return StateMachine(
                initialState = initialeState,
                name = name,
                transitions = registry.snapshotChildren(),
                sideEffects = registry.snapshotStates()
            )
        }
    }
}
