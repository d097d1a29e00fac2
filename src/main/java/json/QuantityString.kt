/*
 * Holds a plural string with one value per PluralKeyword, and converts it to and from JSON text of
 * the form {"value":{keyword name: text},"isText":bool}. When isText is set, fromJson turns each
 * stored value back into HTML-parsed text.
 */
package json

import androidx.core.text.HtmlCompat
import dev.b3nedikt.restring.PluralKeyword
import org.json.JSONObject

data class QuantityString(val value: Map<PluralKeyword, Any>, val isText: Boolean) {

   fun toJson(): String {
        val jsonObject = JSONObject()

        val valuesObject = JSONObject()
        value.forEach { (key, value) ->
            valuesObject.put(key.name, value)
        }

        jsonObject.put("value", valuesObject)
        jsonObject.put("isText", isText)

        return jsonObject.toString()
    }

    companion object {
        fun fromJson(jsonString: String): QuantityString {
            val jsonObject = JSONObject(jsonString)

            val valuesObject = jsonObject.getJSONObject("value")
            val isText = jsonObject.getBoolean("isText")

            val valuesMap = mutableMapOf<PluralKeyword, Any>()

            // names() returns null for an empty object, so an empty value object yields an empty
            // map rather than an error.
            val keys = valuesObject.names()
            keys?.let {
                for (i in 0 until it.length()) {
                    val key = it.getString(i)
                    var value: Any = valuesObject.getString(key)
                    if (isText) {
                        value = HtmlCompat.fromHtml(value as String, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    }
                    // valueOf throws IllegalArgumentException unless the key matches a
                    // PluralKeyword constant name exactly, case included.
                    valuesMap[PluralKeyword.valueOf(key)] = value
                }
            }

            return QuantityString(valuesMap, isText)
        }
    }
}
