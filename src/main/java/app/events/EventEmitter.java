/*
 * Broadcasts events through a shared flow with no replay and no buffer. emit therefore suspends
 * until every current subscriber has received the event, and an event emitted while there are no
 * subscribers is dropped. Collectors get the read-only view from getEvents.
 */
package app.events;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Exposes a SharedFlow of events and emits new events into it.
 */
public final class EventEmitter {

    private final MutableSharedFlow mutableEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    private final SharedFlow events;

    public EventEmitter() {
        this.events = FlowKt.asSharedFlow(mutableEvents);
    }

    public final SharedFlow getEvents() {
        return events;
    }

    // Suspending emit: returns COROUTINE_SUSPENDED while the emission is suspended.
    public final Object emit(Object event, Continuation continuation) {
        ((Number) mutableEvents.getSubscriptionCount().getValue()).intValue();
        // Hands over the caller's continuation; any result other than suspension is mapped to
        // Unit, which the caller reads as completion.
        Object result = mutableEvents.emit(event, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
