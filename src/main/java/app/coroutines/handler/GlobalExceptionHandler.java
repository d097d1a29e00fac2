/*
 * Acts as a single process-wide coroutine exception handler that hands each uncaught exception to
 * every registered callback, in insertion order because the map is a LinkedHashMap. All state is
 * static and guarded by one lock. While the handler is disabled, exceptions are neither handled
 * nor stored. Once it is enabled and has no callback, each exception is appended to
 * pendingExceptions and reported as unhandled. When at least one callback ran, handleException
 * throws ExceptionSuccessfullyProcessed.
 */
package app.coroutines.handler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed;

public final class GlobalExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    private static boolean enabled = false;
    public static final GlobalExceptionHandler instance = new GlobalExceptionHandler();
    private static final Object lock = new Object();
    private static final List<Throwable> pendingExceptions = new ArrayList();
    private static final Map<Object, Function1<Throwable, ?>> handlers = new LinkedHashMap();

    private GlobalExceptionHandler() {
        // Registering under CoroutineExceptionHandler.Key makes this the exception-handler element
        // of any context it joins.
        super(CoroutineExceptionHandler.Key);
    }

    private final boolean invokeHandlers(Throwable th) {
        // Becomes true as soon as one callback returns; an exception thrown by a callback escapes
        // the loop and skips the later callbacks.
        boolean z = false;
        for (Function1<Throwable, ?> function1 : handlers.values()) {
            function1.invoke(th);
            z = true;
        }
        return z;
    }

    public boolean equals(Object obj) {
        return (obj instanceof GlobalExceptionHandler) || (obj instanceof ExceptionHandlerDelegate);
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Signals to the coroutine machinery that the exception was consumed.
        if (tryHandle(th)) {
            throw ExceptionSuccessfullyProcessed.INSTANCE;
        }
    }

    public final boolean tryHandle(Throwable th) {
        // The lock is held while callbacks run, so they execute one at a time, and a callback that
        // calls back in on the same thread re-enters the monitor.
        synchronized (lock) {
            if (!enabled) {
                return false;
            }
            if (instance.invokeHandlers(th)) {
                return true;
            }
            // No handler is registered yet, keep the exception.
            pendingExceptions.add(th);
            return false;
        }
    }
}
