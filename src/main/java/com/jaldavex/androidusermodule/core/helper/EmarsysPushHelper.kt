/*
 * Reads values from a push payload given as a string map. Title, body and channel id default to an
 * empty string when absent, and the deep link is pulled out of a JSON object stored under the key
 * u.
 */
package com.jaldavex.androidusermodule.core.helper

import org.json.JSONObject

object EmarsysPushHelper {
    private const val CUSTOM_PARAMETER_PUSH = "u"
    private const val CUSTOM_PARAMETER_TITLE = "title"
    private const val CUSTOM_PARAMETER_BODY = "body"
    private const val CUSTOM_PARAMETER_CHANNEL_ID = "channel_id"

    // Extra   u : { deep_link: ... }
    private const val CUSTOM_DATA_FIELD_PUSH = "deep_link"

    fun deepLink(map: Map<String, String>): String? {
        return if (map.containsKey(CUSTOM_PARAMETER_PUSH)) {
            val json = map[CUSTOM_PARAMETER_PUSH]
            // A missing or empty u value yields null, while malformed JSON makes the JSONObject
            // constructor throw JSONException.
            if (json.isNullOrEmpty()) null
            else {
                val jsonObject = JSONObject(json)
                if (jsonObject.has(CUSTOM_DATA_FIELD_PUSH)) {
                    jsonObject.getString(CUSTOM_DATA_FIELD_PUSH)
                } else null
            }
        } else null
    }

    fun title(map: Map<String, String>) = map[CUSTOM_PARAMETER_TITLE] ?: ""

    fun body(map: Map<String, String>) = map[CUSTOM_PARAMETER_BODY] ?: ""

    fun channelId(map: Map<String, String>) = map[CUSTOM_PARAMETER_CHANNEL_ID] ?: ""
}
