/*
 * Records events in the order addEvent is called, each wrapped in a StateHolder whose state is set
 * later; toSnapshots turns them into transitions in that same order.
 */
package app.state.dsl

import app.statemachine2.Transition

class EventRecorder {
  private val events = mutableListOf<StateHolder>()

  fun toSnapshots(): List<Transition<Any, Any>> =
      events.map(StateHolder::toSnapshot)

  fun addEvent(
      event: Any
  ): StateHolder =
      events.addAndReturn(StateHolder(event))
}
