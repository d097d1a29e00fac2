/*
 * Keeps the result of a suspending fetch and serves it until it is older than maxAge. getOrFetch
 * fetches when forced, stale or empty, and records the fetch time from SystemWrapper.
 */
package com.jaldavex.sdk.cache

import app.platform.SystemWrapper
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Keeps the result of [fetchCall] for [maxAge]; a failed fetch clears the cache.
 */
class TimedCache<T : Any>(
    private val maxAge: Duration,
    private val systemWrapper: SystemWrapper,
    private val fetchCall: suspend () -> T
) {
    private var cachedValue: T? = null
    /**
     * Zero means never fetched, so the first call is both stale and empty.
     */
    private var lastFetchTime: Long = 0

    suspend fun getOrFetch(forceRefresh: Boolean): T {
        val cachedValue = cachedValue
        // The comparison is strict: after a fetch at 1000 ms with a 60 s maxAge, a call at 61000
        // ms still gets the cached value and one at 61001 ms fetches again.
        if (forceRefresh || lastFetchTime.milliseconds + maxAge < systemWrapper.currentTimeMillis().milliseconds
            || cachedValue == null
        ) {
            try {
                this.cachedValue = fetchCall()
                this.lastFetchTime = systemWrapper.currentTimeMillis()
                return this.cachedValue!!
            } catch (e: Exception) {
                clear()
                throw e
            }
        }
        return cachedValue

    }

    @Synchronized
    fun clear() {
        lastFetchTime = 0
        cachedValue = null
    }
}
