package com.jaldavex.grpc.extensions

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.retryWhen
import kotlin.math.min

/*
 * Retrying of the offering's gRPC calls and streams. A failure that the predicate accepts (by
 * default a transient gRPC failure, see isRetryable) makes the flow start again after a pause that
 * doubles with each attempt, from one second up to thirty; any other failure reaches the collector.
 */

private const val INITIAL_BACKOFF_MS = 1_000L
private const val MAX_BACKOFF_MS = 30_000L

internal fun backoffDelay(attempt: Long): Long =
    min(MAX_BACKOFF_MS, INITIAL_BACKOFF_MS shl min(attempt, 5L).toInt())

fun <T> Flow<T>.retryWithBackoff(predicate: (Throwable) -> Boolean = ::isRetryable): Flow<T> =
    retryWhen { cause, attempt ->
        predicate(cause).also { retry -> if (retry) delay(backoffDelay(attempt)) }
    }

fun <T> Flow<T>.retryExponentialBackoff(retryPredicate: (Throwable) -> Boolean): Flow<T> =
    retryWithBackoff(retryPredicate)

fun <T> Flow<T>.retry(predicate: (Throwable) -> Boolean = ::isRetryable): Flow<T> = retryWithBackoff(predicate)

fun <T> Flow<T>.retryIf(predicate: (Throwable) -> Boolean): Flow<T> = retryWithBackoff(predicate)

fun <T> Flow<T>.retryOn(predicate: (Throwable) -> Boolean): Flow<T> = retryWithBackoff(predicate)

fun <T> Flow<T>.retryOnError(retryPredicate: (Throwable) -> Boolean): Flow<T> = retryWithBackoff(retryPredicate)

fun <T> Flow<T>.retryGrpc(shouldRetry: (Throwable) -> Boolean): Flow<T> = retryWithBackoff(shouldRetry)

fun <T> Flow<T>.retryGrpcStream(predicate: (Throwable) -> Boolean): Flow<T> = retryWithBackoff(predicate)

fun <T> Flow<T>.retryOnGrpcException(predicate: (Throwable) -> Boolean): Flow<T> = retryWithBackoff(predicate)

fun <T> Flow<T>.retryOnRetryableError(predicate: (Throwable) -> Boolean): Flow<T> = retryWithBackoff(predicate)

fun <T> Flow<T>.retryOnGrpcError(): Flow<T> = retryWithBackoff()

fun <T> Flow<T>.retryFlow(): Flow<T> = retryWithBackoff()

fun <T> Flow<T>.retryTransientErrors(): Flow<T> = retryWithBackoff()

fun <T> Flow<T>.withGrpcRetry(): Flow<T> = retryWithBackoff()

fun <T> Flow<T>.withRetry(): Flow<T> = retryWithBackoff()

/** A page stream of the offering, started again after a transient failure. */
fun <T> Flow<T>.pagedFlow(): Flow<T> = retryWithBackoff()

fun <T> retryGrpcCall(flow: Flow<T>): Flow<T> = flow.retryWithBackoff()

fun <T> Flow<T>.bufferGrpc(capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> =
    buffer(capacity, onBufferOverflow)
