/*
 * Coil mapper that turns a resource id into an android.resource URI for the app's own package. It
 * returns null, so Coil skips this mapper, when the id does not resolve.
 */
package mapper

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import coil.map.Mapper
import coil.request.Options

internal class ResourceIntMapper : Mapper<Int, Uri> {
    override fun map(data: Int, options: Options) = mapResource(data, options)

    private fun isValidResource(resId: Int, context: Context): Boolean {
        try {
            // An unknown id throws NotFoundException, which is caught here and turned into false.
            return context.resources.getResourceEntryName(resId) != null
        } catch (e: Resources.NotFoundException) {
            return false
        }
    }

    private fun mapResource(resId: Int, options: Options): Uri? {
        if (!isValidResource(resId, options.context)) return null
        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${options.context.packageName}/$resId")
    }
}
