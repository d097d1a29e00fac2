/*
 * Holds a list of strings and converts it to and from JSON text with a "value" array and an
 * "isText" flag. When isText is set, elements are written as plain toString text and read back
 * through HTML parsing.
 */
package json

import androidx.core.text.HtmlCompat
import org.json.JSONArray
import org.json.JSONObject

data class StringArray(val value: List<CharSequence>, val isText: Boolean) {

    fun toJson(): String {
        val jsonObject = JSONObject()

        val jsonArray = if (isText) {
            JSONArray(value.map { it.toString() })
        } else {
            JSONArray(value)
        }

        // Add the JSONArray to the JSONObject
        jsonObject.put("value", jsonArray)
        jsonObject.put("isText", isText)

        return jsonObject.toString()
    }
    companion object {

        fun fromJson(jsonString: String): StringArray {

            val jsonObject = JSONObject(jsonString)
            val jsonArray = jsonObject.getJSONArray("value")
            val isText = jsonObject.getBoolean("isText")

            val values = mutableListOf<CharSequence>()
            for (i in 0 until jsonArray.length()) {
                // getString converts non-string elements, so a number 5 comes back as "5" and
                // every element is returned as text.
                val value = jsonArray.getString(i)
                values.add(if (isText) HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_COMPACT) else value)
            }
            return StringArray(values, isText)

        }
    }
}
