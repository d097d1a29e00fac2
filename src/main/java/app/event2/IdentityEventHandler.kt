package app.event2

import events.Event

// Identity event handler that returns the event unchanged.
class IdentityEventHandler : EventHandler<Event> {
    /**
     * Returns the same instance, not a copy, so callers see an identical reference.
     */
    override fun handleEvent(event: Event): Event {
        return event
    }
}
