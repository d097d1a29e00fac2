/*
 * Session contract with a plain active flag and lifecycle steps in Kotlin suspend form, where each
 * Object result is a value or the suspension marker.
 */
package zalnevio;

import kotlin.coroutines.Continuation;

public interface SuspendSession {
    /**
     * The flag accessors are ordinary blocking calls, outside the continuation machinery used
     * below.
     */
    boolean isActive();

    void setActive(boolean active);

    // suspending methods
    Object start(Continuation continuation);

    Object check(Continuation continuation);

    Object sync(Continuation continuation);

    Object close(Continuation continuation);

    Object pause(Continuation continuation);

    Object resume(Continuation continuation);

    Object refresh(Continuation continuation);

    Object stop(Continuation continuation);

    /**
     * Only this step takes an argument besides the continuation: the timeout to wait for.
     */
    Object awaitTimeout(long timeout, Continuation continuation);
}
