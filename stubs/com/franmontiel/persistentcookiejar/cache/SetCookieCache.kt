// Stand-in for PersistentCookieJar's SetCookieCache (JitPack only), written from the app's calls: the in-memory
// cookie set of PersistentCookieJar, one cookie per name, domain and path (a newer one replaces the older).
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

class SetCookieCache : Iterable<Cookie> {
    private val cookies = LinkedHashMap<String, Cookie>()

    fun addAll(newCookies: Collection<Cookie>) {
        newCookies.forEach { cookies[it.key()] = it }
    }

    fun removeAll(oldCookies: Collection<Cookie>) {
        oldCookies.forEach { cookies.remove(it.key()) }
    }

    fun clear() = cookies.clear()

    override fun iterator(): Iterator<Cookie> = cookies.values.toList().iterator()
}

internal fun Cookie.key(): String = (if (secure) "https" else "http") + "://" + domain + path + "|" + name
