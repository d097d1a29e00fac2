/*
 * Deep link holding a URI, whether it was opened from inside the app or from outside, and an
 * optional payload.
 */
package deeplink

import android.content.Intent
import android.net.Uri

data class Deeplink(
    val uri: Uri,
    val type: DeeplinkOpenMode,
    val payload: Map<String, @JvmSuppressWildcards Any?> = emptyMap()
) {

    /**
     * The string form parses the text and always marks the link as internal.
     */
    constructor(uriString: String, payload: Map<String, @JvmSuppressWildcards Any?> = emptyMap()) : this(Uri.parse(uriString), DeeplinkOpenMode.INTERNAL, payload)

    companion object {
        // Returns null unless the intent is a view action with data; the link it returns is marked
        // external and has no payload.
        fun fromIntent(intent: Intent): Deeplink? {
            val uri = intent.data
            return if (intent.action == Intent.ACTION_VIEW && uri != null) {
                Deeplink(uri = uri, type = DeeplinkOpenMode.EXTERNAL)
            } else null
        }
    }
}
