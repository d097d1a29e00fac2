/*
 * Outcome of a transition lookup. Valid carries the source, event and target, and the two failure
 * cases tell apart an unknown state from an unknown event.
 */
package app.statemachine2

sealed class TransitionResult {
    data class Valid<S : Any, E : Any>(
        val fromState: S,
        val event: E,
        val toState: S
    ) : TransitionResult()

    data class StateNotFound<S : Any>(
        val fromState: S
    ) : TransitionResult()

    data class TransitionNotFound<S : Any, E : Any>(
        val fromState: S,
        val event: E
    ) : TransitionResult()
}
