/*
 * Stands in for the shared GlobalExceptionHandler instance by forwarding every
 * CoroutineExceptionHandler and CoroutineContext call to it, so placing this object in a coroutine
 * context behaves like placing the handler itself. Its equals and hashCode match the handler's own
 * equals, so the delegate and the handler compare equal to each other.
 */
package app.coroutines.handler;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandlerDelegate implements CoroutineExceptionHandler {
    /**
     * Reads the singleton once, at construction, and every later call goes to that same object.
     */
    private final GlobalExceptionHandler handler = GlobalExceptionHandler.instance;

    public boolean equals(Object obj) {
        // Symmetric with GlobalExceptionHandler.equals, so equality holds in both directions.
        return (obj instanceof ExceptionHandlerDelegate) || (obj instanceof GlobalExceptionHandler);
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Any exception the handler throws, including ExceptionSuccessfullyProcessed after a
        // callback ran, passes straight through to the coroutine machinery.
        this.handler.handleException(coroutineContext, th);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element
    public CoroutineContext.Key getKey() {
        // Returning the handler's key, CoroutineExceptionHandler.Key, means adding this delegate
        // to a context replaces any other exception handler already there.
        return this.handler.getKey();
    }

    @Override // kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return (E) this.handler.get(key);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return this.handler.plus(coroutineContext);
    }

    public int hashCode() {
        // Uses the singleton's hash so that objects that are equal also hash equal.
        return GlobalExceptionHandler.instance.hashCode();
    }

    @Override // kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return this.handler.minusKey(key);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext
    public <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
        return (R) this.handler.fold(r, function2);
    }
}
