/*
 * Swaps a URI's scheme for the app's own scheme and keeps the rest of the URI.
 */
package deeplink

import android.net.Uri

class DeeplinkSchemeMapper {

    fun withAppScheme(deeplink: Uri): Uri = deeplink.buildUpon().scheme("exampleapp").build()

    companion object
}
