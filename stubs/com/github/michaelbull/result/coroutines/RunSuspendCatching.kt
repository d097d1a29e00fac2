package com.github.michaelbull.result.coroutines

// Stand-in for runSuspendCatching of kotlin-result's coroutines module (not served by the
// registry), written from its callers: it runs the block and wraps its value in Ok or the exception
// it throws in Err, but rethrows CancellationException so that cancellation still propagates.

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlin.coroutines.cancellation.CancellationException

inline fun <V> runSuspendCatching(block: () -> V): Result<V, Throwable> =
    try {
        Ok(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Err(e)
    }

inline infix fun <T, V> T.runSuspendCatching(block: T.() -> V): Result<V, Throwable> =
    try {
        Ok(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Err(e)
    }
