/*
 * Converts a map to and from QuantityString JSON. format flags the map when any of its values, not
 * its keys, is a Spanned, and an empty map gives false.
 */
package text.codec

import android.text.Spanned
import json.QuantityString

internal object MapConverter : TextConverter<Map<*, *>> {

    override fun parse(value: String): Map<*, *> {
        return  QuantityString.fromJson(value).values
    }

    override fun format(value: Map<*, *>): String {
        val containsCharSequence = value.values.any { it is Spanned }
        return QuantityString(value, containsCharSequence).toJson()
    }
}
