/*
 * Wraps one string with an isText flag and converts it to and from JSON text
 * {"value":...,"isText":...}. When isText is true, fromJson returns the HTML-parsed form of the
 * stored text instead of the raw string.
 */
package json

import androidx.core.text.HtmlCompat
import org.json.JSONObject

data class StringResource(val value: CharSequence, val isText: Boolean) {
    fun toJson(): String {
        val jsonObject = JSONObject()
        jsonObject.put("value", value)
        jsonObject.put("isText", isText)
        return jsonObject.toString()
    }

    companion object {

        fun fromJson(jsonString: String): StringResource {
            val jsonObject = JSONObject(jsonString)
            val string = jsonObject.getString("value")
            var value: CharSequence = string
            val isText = jsonObject.getBoolean("isText")
            if (isText) {
                value = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
            return StringResource(value, isText)
        }
    }
}
