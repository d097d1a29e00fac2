package mapper

import android.content.ContentResolver
import android.net.Uri
import coil.util.j_2
import java.io.File
import options.Options

internal class FileUriMapper : Mapper<Uri, File> {
    override fun map(data: Uri, options: Options): File? = mapUri(data)

    /**
     * Accepts only scheme-less or file URIs whose path contains a slash.
     */
    private fun isValidFileUri(uri: Uri): Boolean {
        return !j_2.p(uri) && (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) &&
                uri.path.orEmpty().contains('/') && j_2.h(uri) != null
    }

    private fun mapUri(uri: Uri): File? {
        if (!isValidFileUri(uri)) return null
        // File URIs keep only their path. Scheme-less URIs use the whole string as the path.
        val path = if (uri.scheme == ContentResolver.SCHEME_FILE) {
            uri.path
        } else {
            uri.toString()
        }
        return path?.let(::File)
    }
}
