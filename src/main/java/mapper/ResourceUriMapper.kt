/*
 * Rewrites android.resource URIs of the form type/name into numeric-id form, looking the name up
 * in the resources of the package named by the authority. URIs of any other shape return null, and
 * an unknown resource name throws.
 */
package mapper

import android.content.ContentResolver
import android.net.Uri
import coil.map.Mapper
import coil.request.Options

internal class ResourceUriMapper : Mapper<Uri, Uri> {
    override fun map(data: Uri, options: Options): Uri? = mapUri(data, options)

    private fun isValidResourceUri(uri: Uri): Boolean {
        // Requires exactly two path segments, so a URI already in id form, which has one segment,
        // is passed over.
        return uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
                !uri.authority.isNullOrBlank() && uri.pathSegments.size == 2
    }

    private fun mapUri(uri: Uri, options: Options): Uri? {
        if (!isValidResourceUri(uri)) return null

        val authority = uri.authority.orEmpty()
        // Throws NameNotFoundException if no package matches the authority.
        val resources = options.context.packageManager.getResourcesForApplication(authority)

        // The path contains two segments (e.g. 'drawable/ic_image').
        val segments = uri.pathSegments
        val type = segments[0]
        val name = segments[1]

        val id = resources.getIdentifier(name, type, authority)
        // getIdentifier returns 0 when no such resource exists, so check throws
        // IllegalStateException.
        check(id != 0) { "Invalid android.resource URI: $uri" }

        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id")
    }
}
