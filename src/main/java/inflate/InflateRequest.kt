/*
 * Bundles a view name, context, attributes and parent with a fallback creator that may return
 * null.
 */
package inflate

import android.content.Context
import android.util.AttributeSet
import android.view.View

data class InflateRequest(
    val name: String,
    val context: Context,
    val attrs: AttributeSet?,
    val parent: View?,
    val fallbackViewCreator: () -> View?
)
