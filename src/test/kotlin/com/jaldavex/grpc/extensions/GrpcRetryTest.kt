/*
 * Tests the gRPC error helpers: which failures count as retryable, gRPC or expected, and how
 * retryWithBackoff and withRetry treat a failing flow. The stream test runs under runTest, whose
 * virtual clock skips delays, so currentTime gives the total backoff in milliseconds.
 */
package com.jaldavex.grpc.extensions

import io.grpc.Status
import io.grpc.StatusException
import io.grpc.StatusRuntimeException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import kotlin.coroutines.cancellation.CancellationException

@OptIn(ExperimentalCoroutinesApi::class)
class GrpcRetryTest {

    @Test
    fun `transient grpc failures are retryable and expected, other failures are not`() {
        // UNAVAILABLE counts as transient.
        val unavailable = StatusRuntimeException(Status.UNAVAILABLE)
        assertTrue(unavailable.isRetryable)
        // A StatusException that is only the cause of another exception still counts.
        assertTrue(isRetryable(RuntimeException("wrapped", StatusException(Status.DATA_LOSS))))
        assertFalse(StatusException(Status.NOT_FOUND).isRetryable())
        // A plain exception is not a gRPC error at all.
        assertFalse(IllegalStateException("bug").isGrpcError)
        assertTrue(StatusException(Status.CANCELLED).isExpectedGrpcError())
        // A coroutine cancellation is recognised as such.
        assertTrue(CancellationException().isCancellation())
        assertFalse(StatusException(Status.PERMISSION_DENIED).isExpectedGrpcError())
    }

    // Its own scheduler keeps runTest off Dispatchers.Main, which outside Robolectric loads android.os.Build and
    // breaks it for every later test in the JVM.
    @Test
    fun `a stream restarts after transient failures with a growing pause and passes other errors on`() = runTest(TestCoroutineScheduler()) {
        // Each collection reruns the flow block, so attempts counts tries: tries 1 and 2 throw,
        // and try 3 emits 3.
        var attempts = 0
        val values = flow {
            attempts++
            if (attempts < 3) throw StatusRuntimeException(Status.UNAVAILABLE)
            emit(attempts)
        }.retryWithBackoff().toList()
        assertEquals(listOf(3), values)
        // One second before the second attempt, two before the third.
        assertEquals(3_000L, currentTime)

        try {
            flow<Int> { throw StatusRuntimeException(Status.INVALID_ARGUMENT) }.withRetry().toList()
            // fail throws an AssertionError, which the catch below does not take, so the test
            // fails if the flow ends without an exception.
            fail("a non transient failure must reach the collector")
        } catch (e: StatusRuntimeException) {
            // The original status reaches the collector unchanged.
            assertEquals(Status.Code.INVALID_ARGUMENT, e.status.code)
        }
    }
}
