/*
 * Extends SingleFetchCache so that a cached value expires after duration in timeUnit. When a fetch
 * succeeds and was not served from a still-valid value, the fetch time is recorded and a timer is
 * started that clears the cache. A refresh is also forced once that time is older than duration.
 */
package app.fetchcache

import app.platform.SystemWrapper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class TimedFetchCache<T : Any>(
    upstream: Single<T>,
    private val duration: Long,
    private val timeUnit: TimeUnit,
    private val systemWrapper: SystemWrapper,
    retryCount: Long = 1
) : SingleFetchCache<T>(upstream, retryCount) {

    private var lastFetchTime: Long = 0

    private var expiryTimer: Disposable? = null

    private fun scheduleExpiry() {
        lastFetchTime = systemWrapper.currentTimeMillis()
        // Disposing the previous timer leaves only one pending clear.
        expiryTimer?.dispose()
        expiryTimer = Completable.timer(duration, timeUnit)
            .subscribe {
                clear()
            }
    }

    @Synchronized
    override fun clear() {
        expiryTimer?.dispose()
        super.clear()
    }

    @Synchronized
    override fun getOrFetch(refresh: Boolean): Single<T> {
        // For example, duration 5 in SECONDS is 5000 ms, so with lastFetchTime 1000 a refresh is
        // forced once the time passes 6000.
        val requestRefresh = refresh || lastFetchTime + TimeUnit.MILLISECONDS.convert(duration, timeUnit) < systemWrapper.currentTimeMillis()
        // A still valid cached value keeps its running expiry timer.
        val doNotResetTimer = !requestRefresh && cachedValue != null

        if (requestRefresh) {
            expiryTimer?.dispose()
        }

        return super.getOrFetch(requestRefresh)
            .doOnSuccess {
                if (!doNotResetTimer) {
                    scheduleExpiry()
                }
            }
    }
}
