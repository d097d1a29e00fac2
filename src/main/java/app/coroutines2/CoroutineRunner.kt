@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines2

import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.unboxState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed

// Starts the block in the current thread with the completion's context installed,
// resuming the completion directly when the block finishes without suspending.
internal fun <T, R> runUndispatched(
    block: suspend (T) -> R,
    value: T,
    completion: Continuation<R>
) {
    val actualCompletion = probeCoroutineCreated(completion)
    val result: Any? = try {
        val context = actualCompletion.context
        // The value returned here is passed back to restoreThreadContext in the finally below, so that call runs
        // whether the block returns, suspends or throws.
        val oldValue = updateThreadContext(context, null)
        try {
            probeCoroutineResumed(actualCompletion)
            block.startCoroutineUninterceptedOrReturn(value, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous throw becomes a failed resumption; the early return keeps the success
        // check below from resuming the completion a second time.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes the completion itself later, so resuming here as well would
    // complete it twice.
    if (result !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(result as R))
    }
}

internal fun <T, R> runScoped(
    coroutine: ScopeCoroutine<T>,
    value: R,
    block: suspend (R) -> T
): Any? {
    // A throw is wrapped rather than propagated, so it takes the same completion path as a normal
    // result.
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(value, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    return when {
        result === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
        else -> {
            val completedState = coroutine.makeCompletingOnce(result)
            when {
                completedState === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
                completedState is CompletedExceptionally -> throw completedState.cause
                else -> completedState.unboxState()
            }
        }
    }
}

// Like runScoped, but a timeout raised by this very coroutine does not rethrow;
// the block's own result is returned (or its own failure thrown) instead.
internal fun <T, R> runTimeoutScoped(
    coroutine: ScopeCoroutine<T>,
    value: R,
    block: suspend (R) -> T
): Any? {
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(value, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    return when {
        result === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
        else -> {
            val completedState = coroutine.makeCompletingOnce(result)
            when {
                completedState === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
                completedState is CompletedExceptionally -> {
                    val cause = completedState.cause
                    // Only a timeout raised for this coroutine is absorbed; a timeout from an
                    // outer coroutine, or any other failure, propagates.
                    if (cause !is TimeoutCancellationException || cause.coroutine !== coroutine) {
                        throw cause
                    }
                    if (result is CompletedExceptionally) {
                        throw result.cause
                    }
                    result
                }
                else -> completedState.unboxState()
            }
        }
    }
}
