/*
 * Converts one CharSequence to and from StringResource JSON. It passes a flag that tells whether
 * the value is a Spanned, and parse returns the stored value.
 */
package text.codec

import android.text.Spanned
import json.StringResource

internal object CharSequenceConverter : TextConverter<CharSequence> {

    override fun parse(value: String): CharSequence {
        return StringResource.fromJson(value).value
    }

    override fun format(value: CharSequence): String {
        return StringResource(
            value,
            value is Spanned
        ).toJson()
    }
}
