/*
 * Describes one state-machine edge: the event that fires it and the state it leads to.
 */
package app.statemachine2

class Transition<out S : Any, out E : Any>(
    val toState: S,
    val onEvent: E
)
