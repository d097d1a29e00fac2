/*
 * Pairs an event with the state that is set for it later, through updateState.
 */
package app.state.dsl

import app.statemachine2.Transition

/**
 * Holder for current state
 */
class StateHolder internal constructor(
  private val event: Any,
) {
  lateinit var state: Any

  /**
   * Throws UninitializedPropertyAccessException if updateState has not been called yet.
   */
  fun toSnapshot() =
      Transition(state, event)

  fun updateState(state: Any) {
      this.state = state
  }
}
