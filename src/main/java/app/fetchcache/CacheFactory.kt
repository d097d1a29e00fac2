/*
 * Creates three kinds of cache for fetched data: a SingleFetchCache around an Rx Single, a
 * TimedCache around a suspend call, and a TimedFetchCache that also expires its value after a set
 * time.
 */
package app.fetchcache

import app.platform.SystemWrapper
import com.jaldavex.sdk.cache.TimedCache
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlin.time.Duration

class CacheFactory {

    /**
     * retryCount defaults to 0, so a failed fetch is not retried.
     */
    fun <T : Any> createSingleCache(fetchSingle: Single<T>, retryCount: Long = 0) = SingleFetchCache(fetchSingle, retryCount)

    fun <T : Any> createCallCache(defaultExpiration: Duration, systemWrapper: SystemWrapper, fetchCall: suspend () -> T) =
        TimedCache<T>(defaultExpiration, systemWrapper, fetchCall)

    fun <T : Any> createTimedCache(
        fetchSingle: Single<T>,
        timeout: Long,
        cacheDurationUnit: TimeUnit,
        systemWrapper: SystemWrapper,
        retryCount: Long = 0
    ) = TimedFetchCache(fetchSingle, timeout, cacheDurationUnit, systemWrapper, retryCount)
}
