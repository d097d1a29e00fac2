// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor (JitPack only), written from the app's calls:
// keeps the persistent cookies in the app's shared preferences, one entry per cookie.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import android.content.SharedPreferences
import com.franmontiel.persistentcookiejar.cache.key
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class SharedPrefsCookiePersistor(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    fun loadAll(): List<Cookie> = preferences.all.mapNotNull { (key, value) ->
        val url = key.substringBefore('|').toHttpUrlOrNull() ?: return@mapNotNull null
        (value as? String)?.let { Cookie.parse(url, it) }
    }

    fun saveAll(cookies: Collection<Cookie>) {
        preferences.edit().apply { cookies.forEach { putString(it.key(), it.toString()) } }.apply()
    }

    fun removeAll(cookies: Collection<Cookie>) {
        preferences.edit().apply { cookies.forEach { remove(it.key()) } }.apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }
}
