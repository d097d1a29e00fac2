package json

import com.squareup.moshi.Moshi
import java.io.IOException
import javax.inject.Inject
import com.squareup.moshi.JsonDataException

/**
 * Reads and writes the JSON the app keeps in local storage or gets pushed: text that can't be
 * mapped gives null instead of throwing.
 */
class JsonMapper @Inject constructor(private val moshi: Moshi) {

    fun <T> fromJson(json: String, type: Class<T>): T? =
        try {
            moshi.adapter(type).fromJson(json)
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }

    fun <T> toJson(src: T, typeOfSrc: Class<T>): String? =
        try {
            moshi.adapter(typeOfSrc).toJson(src)
        } catch (e: JsonDataException) {
            null
        }
}
