/*
 * Evicts OkHttp cache entries whose URL contains any of the given substrings.
 */
package app.extensions

import okhttp3.Cache

fun Cache.removeUrlMatches(
    urls: List<String>
) {
    if (urls.isEmpty()) {
        return
    } else {
        val iterator: MutableIterator<String> = this.urls()
        while (iterator.hasNext()) {
            val next: String = iterator.next()
            // break after remove, so an entry is removed once even when several substrings match;
            // a second remove on the iterator would throw.
            for (item: String in urls) {
                if (next.contains(item)) {
                    iterator.remove()
                    break
                }
            }
        }
    }
}
