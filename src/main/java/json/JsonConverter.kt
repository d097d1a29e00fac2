package json

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject

/**
 * Reads a flat JSON object sent by a web page into its fields as text (numbers and booleans as
 * their string form). Text that is not a JSON object gives an empty map.
 */
class JsonConverter @Inject constructor(private val moshi: Moshi) {

    fun parse(json: String): Map<String, String?> {
        val type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        val fields: Map<String, Any?> = try {
            moshi.adapter<Map<String, Any?>>(type).fromJson(json).orEmpty()
        } catch (e: Exception) {
            emptyMap()
        }
        return fields.mapValues { (_, value) ->
            when (value) {
                null -> null
                // Moshi reads every number as a Double: whole numbers keep no ".0".
                is Double -> if (value % 1.0 == 0.0 && !value.isInfinite()) value.toLong().toString() else value.toString()
                else -> value.toString()
            }
        }
    }
}
