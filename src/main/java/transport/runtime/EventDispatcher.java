/*
 * Contract for dispatching an event under an action, with the outcome reported to a callback.
 */
package transport.runtime;

import callback.ResultCallback;

import runtime.DocumentsAction;
import runtime.TransportEvent;

public interface EventDispatcher {
    void dispatch(DocumentsAction documentsAction, TransportEvent event, ResultCallback resultCallback);
}
