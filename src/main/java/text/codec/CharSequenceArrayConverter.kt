/*
 * Converts a CharSequence array to and from StringArray JSON. format sets containsCharSequence
 * when any element is a Spanned. For example, one styled item among plain strings gives true, and
 * an empty array gives false.
 */
package text.codec

import android.text.Spanned
import json.StringArray

internal object CharSequenceArrayConverter : TextConverter<Array<CharSequence>> {

    override fun parse(value: String): Array<CharSequence> {
        return StringArray.fromJson(value).values.toTypedArray()
    }

    override fun format(value: Array<CharSequence>): String {
        val containsCharSequence = value.any { it is Spanned }
        return StringArray(
            values = value.toList(),
            containsCharSequence = containsCharSequence
        ).toJson()
    }
}
