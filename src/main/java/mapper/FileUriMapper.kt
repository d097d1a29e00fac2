package mapper

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import coil.map.Mapper
import coil.request.Options

internal class FileUriMapper : Mapper<Uri, File> {
    override fun map(data: Uri, options: Options): File? = mapUri(data)

    /**
     * Accepts only scheme-less or file URIs whose path contains a slash.
     */
    private fun isValidFileUri(uri: Uri): Boolean {
        return !isAssetUri(uri) && (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) &&
                uri.path.orEmpty().contains('/') && uri.pathSegments.firstOrNull() != null
    }

    /** file:///android_asset/... names a packaged asset, which is not a file. */
    private fun isAssetUri(uri: Uri): Boolean =
        uri.scheme == ContentResolver.SCHEME_FILE && uri.pathSegments.firstOrNull() == "android_asset"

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
