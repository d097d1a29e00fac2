/*
 * Builds Coil cache keys for Uris. An android.resource key gets the night-mode setting appended,
 * so light and dark variants of a resource are cached separately. Every other Uri is keyed by its
 * string alone.
 */
package app.image.keys

import android.net.Uri
import coil.request.Options
import coil.util.nightMode

class UriKeyer : coil.key.Keyer<Uri> {
    override fun key(data: Uri, options: Options): String? {
        return buildKey(data, options)
    }

    fun buildKey(uri: Uri, options: Options): String {
        if ("android.resource" == uri.getScheme()) {
            return uri.toString() + '-' + options.context.resources.configuration.nightMode
        }
        return uri.toString()
    }

}
