/*
 * Coil mapper that parses any string into a Uri with no validation. Uri.parse always yields a Uri,
 * so this mapper does not return null.
 */
package mapper

import android.net.Uri
import coil.map.Mapper
import coil.request.Options

internal class StringUriMapper : Mapper<String, Uri> {
    override fun map(data: String, options: Options): Uri? = mapString(data)

    private fun mapString(uriString: String): Uri {
        return Uri.parse(uriString)
    }
}
