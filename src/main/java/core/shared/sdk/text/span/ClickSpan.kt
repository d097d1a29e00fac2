package core.shared.sdk.text.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A clickable span that keeps the link colour and draws the underline only when asked. */
class ClickSpan(
    private val underline: Boolean,
    private val onClick: () -> Unit
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = underline
    }

    override fun onClick(widget: View) {
        onClick.invoke()
    }
}
