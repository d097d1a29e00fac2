/*
 * Pairs an inflated view, which may be null, with the name, context and attributes used.
 */
package inflate

import android.content.Context
import android.util.AttributeSet
import android.view.View

data class InflateResult(
    val view: View?,
    val name: String,
    val context: Context,
    val attrs: AttributeSet?
)
