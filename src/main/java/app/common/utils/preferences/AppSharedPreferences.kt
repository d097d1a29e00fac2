/*
 * Reads and writes booleans and longs in one private SharedPreferences file, opened once per
 * instance from the application context.
 */
package app.common.utils.preferences

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

/**
 * The app's own key-value store (one private SharedPreferences file).
 */
class AppSharedPreferences @Inject constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    /**
     * apply() commits to memory at once, so the next get sees the value, while the disk write runs
     * in the background.
     */
    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    private companion object {
        const val FILE_NAME = "jaldavex_preferences"
    }
}
