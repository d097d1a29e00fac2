/*
 * Turns a plain callback into a clickable span, and the clicked view is ignored.
 */
package app.extensions

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class ClickSpan(
    private val onClick: () -> Unit
) : ClickableSpan() {

    /**
     * The empty body skips ClickableSpan's default link colour and underline.
     */
    @Suppress("EmptyFunctionBlock")
    override fun updateDrawState(ds: TextPaint) {
        // Leaves the text's look unchanged.
    }

    override fun onClick(widget: View) {
        onClick.invoke()
    }
}
