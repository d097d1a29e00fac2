/*
 * Turns a map into JSON text through org.json's JSONObject.
 */
package ui

import org.json.JSONObject

object JsonUtils {
    fun toJson(map: Map<*, *>): String = toJsonString(map)

    private fun toJsonString(map: Map<*, *>): String = JSONObject(map).toString()
}
