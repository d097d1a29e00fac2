/*
 * Scoped coroutine that wraps a caller's continuation and hands its final state back to that
 * caller, with exceptions recovered against the continuation. Completion resumes through the
 * continuation's interceptor, while afterResume resumes it directly.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.recoverResult

open class ContinuationCoroutine(
    context: CoroutineContext,
    val continuation: Continuation<Any?>
): AbstractCoroutine<Any?>(
    context,
    initParentJob = true,
    active = true
), CoroutineStackFrame {
    /**
     * Links debug stack traces to the wrapped continuation when it is itself a stack frame.
     */
    final override val callerFrame: CoroutineStackFrame?
        get() = continuation as? CoroutineStackFrame

    final override fun getStackTraceElement(): StackTraceElement? = null

    override fun afterCompletion(state: Any?) {
        // Completion may happen on another thread, so resume through the continuation's dispatcher
        CapturablePage.resumeCancellable(continuation.intercepted(), recoverResult(state, continuation))
    }

    /**
     * Resumes the caller directly on the current thread, with no dispatch.
     */
    override fun afterResume(state: Any?) {
        continuation.resumeWith(recoverResult(state, continuation))
    }

    protected final override val isScopedCoroutine: Boolean
        get() = true
}
