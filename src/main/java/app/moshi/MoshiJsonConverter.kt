/*
 * Converts between JSON strings and objects of a given class through Moshi adapters, returning
 * null instead of throwing when conversion fails.
 */
package app.moshi

import com.squareup.moshi.Moshi

class MoshiJsonConverter(
    private val moshi: Moshi
) {
    fun <T : Any> fromJson(json: String, dataClass: Class<T>): T? = try {
        moshi.adapter(dataClass).fromJson(json)
    } catch(e: Exception) {
        null
    }

    fun <T : Any> toJson(o: T?, dataClass: Class<T>): String? = try {
        moshi.adapter(dataClass).toJson(o)
    } catch(e: Exception) {
        null
    }
}
