package app.image.keys

import android.net.Uri
import b5.j_2

class UriKeyer : z4.b_2<Uri> {
    override fun a(data: Uri, options: j_2): String? {
        return buildKey(data, options)
    }

    /**
     * Resource URIs get a suffix derived from the current resources configuration, so keys differ
     * across configurations. Other URIs key on their string alone.
     */
    fun buildKey(uri: Uri, options: j_2): String {
        if ("android.resource" == uri.getScheme()) {
            return uri.toString() + '-' + coil.util.j_2.k(options.g().resources.configuration)
        }
        return uri.toString()
    }

}
