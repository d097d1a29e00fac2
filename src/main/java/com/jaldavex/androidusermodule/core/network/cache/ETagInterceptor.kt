/*
 * Remembers the last ETag each URL returned and sends it back on later requests to the same URL. A
 * not-modified reply is then turned into an ApiCacheException instead of being handed back as a
 * response. Entries are only stored from successful responses that carry an ETag header, and only
 * leave through removeCache. Every read and write of the map locks on the map itself.
 */
package com.jaldavex.androidusermodule.core.network.cache

import com.jaldavex.androidusermodule.core.network.Header
import com.jaldavex.androidusermodule.core.network.HttpCode
import okhttp3.Interceptor
import okhttp3.Response
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ETagInterceptor @Inject constructor() : Interceptor {
    /**
     * Keyed by the full request URL including its query string, so the same path with different
     * parameters keeps separate ETags.
     */
    private val etagsCache = HashMap<String, String>()

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url.toString()
        val cachedEtag = synchronized(etagsCache) { etagsCache[url] }
        if (cachedEtag != null) {
            val newRequest = request
                    .newBuilder()
                    .addHeader(Header.ETAG_REQUEST.key, cachedEtag)
            request = newRequest.build()
        }
        val response = chain.proceed(request)
        return when (response.code) {
            // Callers never receive the not-modified response itself and must catch
            // ApiCacheException.
            HttpCode.NOT_MODIFIED.code -> throw ApiCacheException()
            HttpCode.SUCCESS.code -> {
                // A successful response without an ETag header leaves any older entry for this URL
                // in place.
                response.headers.get(Header.ETAG.key)?.let({ headerETag ->
                    synchronized(etagsCache) {
                        etagsCache.put(url, headerETag)
                    }
                })
                response
            }
            else -> response
        }
    }

    /**
     * Removes every ETag whose URL contains the given string
     */
    fun removeCache(containedString: String) {
        synchronized(etagsCache) {
            // The keys are copied into a list first so the map is not changed while its key set is
            // being iterated.
            val toRemove = etagsCache.keys.filter { it.contains(containedString) }
            for (key in toRemove) {
                etagsCache.remove(key)
            }
        }
    }
}
