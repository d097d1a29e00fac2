package app.fetchcache

import app.platform.SystemWrapper
import com.jaldavex.sdk.cache.TimedCache
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class CacheFactory {

    /**
     * Defaults to no retries.
     */
    fun createSingleCache(fetchSingle: Single<Any?>, retryCount: Long = 0) = SingleFetchCache(fetchSingle, retryCount)

    fun createCallCache(duration: Long, systemWrapper: SystemWrapper, fetchCall: suspend () -> Any?) = TimedCache(duration, systemWrapper, fetchCall)

    /**
     * Passes retryCount 0 by default, so the default of 1 in the TimedFetchCache constructor does
     * not apply here.
     */
    fun createTimedCache(
        fetchSingle: Single<Any?>,
        duration: Long,
        cacheDurationUnit: TimeUnit,
        systemWrapper: SystemWrapper,
        retryCount: Long = 0
    ) = TimedFetchCache(fetchSingle, duration, cacheDurationUnit, systemWrapper, retryCount)
}
