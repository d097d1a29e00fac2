package com.jaldavex.grpc.extensions

import io.grpc.Status
import io.grpc.StatusException
import io.grpc.StatusRuntimeException
import kotlin.coroutines.cancellation.CancellationException

/*
 * How the offering streams and calls judge a failure. A gRPC failure carries a status; the
 * transient ones (the server or the network unavailable, a dropped or timed out stream) are worth
 * retrying and are expected often enough that they are not reported. Any other failure is a fault.
 */

private val retryableCodes = setOf(
    Status.Code.UNAVAILABLE,
    Status.Code.DEADLINE_EXCEEDED,
    Status.Code.RESOURCE_EXHAUSTED,
    Status.Code.ABORTED,
    Status.Code.INTERNAL,
    Status.Code.DATA_LOSS,
)

/** The gRPC status code of this failure or of its cause, null when it is no gRPC failure. */
private val Throwable.grpcCode: Status.Code?
    get() {
        var current: Throwable? = this
        while (current != null) {
            when (current) {
                is StatusException -> return current.status.code
                is StatusRuntimeException -> return current.status.code
            }
            current = current.cause?.takeIf { it !== current }
        }
        return null
    }

val Throwable.isGrpcError: Boolean
    get() = grpcCode != null

@JvmName("checkGrpcError")
fun Throwable.isGrpcError(): Boolean = isGrpcError

/** A coroutine cancellation or a cancelled gRPC call. */
fun Throwable.isCancellation(): Boolean =
    this is CancellationException || grpcCode == Status.Code.CANCELLED

val Throwable.isRetryable: Boolean
    get() = grpcCode in retryableCodes

@JvmName("checkRetryable")
fun Throwable.isRetryable(): Boolean = isRetryable

@JvmName("retryable")
fun isRetryable(throwable: Throwable): Boolean = throwable.isRetryable

fun Throwable.isRetryableError(): Boolean = isRetryable

fun Throwable.isRetryableGrpcError(): Boolean = isRetryable

val Throwable.isRetriableNetworkError: Boolean
    get() = isRetryable

val Throwable.isStatusReadyToRetry: Boolean
    get() = isRetryable

val Throwable.isTransientError: Boolean
    get() = isRetryable

/** A transient failure or a cancellation: expected, so not reported. */
fun Throwable.isExpectedGrpcError(): Boolean = isRetryable || isCancellation()

fun Throwable.isIgnorableGrpcError(): Boolean = isExpectedGrpcError()

fun isIgnorableError(throwable: Throwable): Boolean = throwable.isExpectedGrpcError()
