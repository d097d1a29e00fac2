package shared.mobile.extensions.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import spans.TypefaceSpan

fun Context.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.getFontCompat(fontRes: Int): Typeface? = ResourcesCompat.getFont(this, fontRes)

/** Shows the view; a ViewStub inflates its layout. */
fun View.show() {
    visibility = View.VISIBLE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Draws the first occurrence of [part] with [typeface]; nothing when the part or the font is missing. */
fun Spannable.setTypefaceSpan(part: String, typeface: Typeface?) {
    if (typeface != null) setSpanOn(part, TypefaceSpan(typeface))
}

/** Colours the first occurrence of [part] with the colour int [color]. */
fun Spannable.setColorSpan(part: String, color: Int) = setSpanOn(part, ForegroundColorSpan(color))

private fun Spannable.setSpanOn(part: String, span: Any) {
    val start = indexOf(part)
    if (part.isNotEmpty() && start >= 0) setSpan(span, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
