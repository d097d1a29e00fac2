/*
 * Starts Kotlin coroutines by intercepting them and resuming them through
 * CoroutineDispatch.resumeCancellable, with Unit as the first resume value. If starting throws,
 * the failure is delivered to the completion continuation as a failed Result and is then rethrown
 * unchecked, so the caller sees the exception as well.
 */
package app.coroutines2;

import app.coroutines.CoroutineDispatch;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineStartersKt {

    
    public static final void startCoroutineWithCompletion(Continuation continuation, Continuation completion) {
        try {
            CoroutineDispatch.resumeCancellable(
                    IntrinsicsKt.intercepted(continuation),
                    Unit.INSTANCE);
        } catch (final Throwable th2) {
            resumeWithFailure(completion, th2);
        }
    }

    /**
     * Resumes the continuation with a failed Result and then throws e. The catch also traps
     * anything resumeWith throws, and rethrows through sneakyThrow so that checked throwables
     * escape without a throws clause.
     */
    private static final void resumeWithFailure(final Continuation<?> continuation, Throwable e) {
        try {
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(ResultKt.createFailure(e));
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    
    /**
     * Builds an unintercepted coroutine from the two-argument lambda with obj as its receiver,
     * then intercepts and starts it; failures go to that same continuation.
     */
    public static final void startCoroutineWithReceiver(Function2 function2, Object obj, Continuation continuation) {
        try {
            CoroutineDispatch.resumeCancellable(
                    IntrinsicsKt.intercepted(
                            IntrinsicsKt.createCoroutineUnintercepted(function2, obj, continuation)), Unit.INSTANCE);
        } catch (
                final Throwable th2) {
            resumeWithFailure(continuation, th2);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown unchanged; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
