package app.fetchcache

import io.reactivex.Single

/**
 * Caches the result of an RxJava [Single] and returns the cached value for subsequent
 * requests.
 *
 * While a fetch request for the value is running, any other request for the
 * value shares the same call and result.
 */
open class SingleFetchCache<T : Any>(private val fetchSingle: Single<T>, private val retryCount: Long) {

    /**
     * Holds the shared Single while it is in use, so callers during a fetch join the same call and
     * later callers get the replayed result.
     */
    private var cachedSingle: Single<T>? = null

    private var loading = false

    var cachedValue: T? = null
        private set

    @Synchronized
    public open fun clear() {
        cachedSingle = null
        cachedValue = null
    }

    fun refresh(forceRefresh: Boolean) {
        getOrFetch(forceRefresh)
            .subscribe({ }, { })
    }

    @Synchronized
    public open fun getOrFetch(refresh: Boolean = false): Single<T> {
        // A running fetch is shared even when refresh is requested. A fetched null never counts as
        // cached, so every idle call fetches again.
        if (cachedSingle != null && (loading || cachedValue != null && !refresh)) {
            // If a value has been cached then we can return the original cached value single
            // and let it send back the original value it was going to fetch.
            return cachedSingle!!
        }

        // doOnEvent clears loading on success and on error. retry(retryCount) resubscribes, so
        // each attempt sets it again; 0 means one attempt.
        var single = fetchSingle
            .doOnSubscribe { loading = true }
            .doOnEvent { _, _ -> loading = false }
            .doOnSuccess { cachedValue = it }
            .retry(retryCount)
        // With a value already cached, a failed fetch falls back to the cached value.
        if (cachedValue != null) {
            single = single.onErrorReturn { error -> cachedValue ?: throw error }
        }

        // cache() replays an error as well, but once loading is false and nothing is cached, the
        // next call builds a new Single.
        cachedSingle = single.cache()

        return cachedSingle!!
    }
}
