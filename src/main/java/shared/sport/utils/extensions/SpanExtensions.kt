/*
 * Applies styling spans to the first occurrence of a substring in a Spannable. Each public setter
 * builds one span and passes it to setSpanOn, which finds the part and sets the span. The other
 * helpers hand on to the shared SDK ones.
 */
package shared.sport.utils.extensions

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.jaldavex.sdk.extension.getFont
import spans.TypefaceSpan
import com.jaldavex.sdk.extension.getColorCompat as sdkGetColorCompat
import com.jaldavex.sdk.extension.hide as sdkHide

/** Which occurrence of the part a span covers. */
enum class SpanPosition { FIRST }

fun Context.getColorCompat(colorRes: Int): Int = sdkGetColorCompat(colorRes)

fun Context.getTypeface(fontRes: Int): Typeface? = getFont(fontRes)

/** Gone (taking no room). */
fun View.hide() = sdkHide()

fun Spannable.setTypefaceSpan(part: String, typeface: Typeface?, position: SpanPosition) {
    // A null typeface, such as a font that failed to load, adds no span.
    if (typeface != null) setSpanOn(part, TypefaceSpan(typeface), position)
}

fun Spannable.setForegroundColorSpan(part: String, color: Int, position: SpanPosition) =
    setSpanOn(part, ForegroundColorSpan(color), position)

/** Italic, as an emphasis is written. */
fun Spannable.setEmphasisSpan(part: String, position: SpanPosition) =
    setSpanOn(part, StyleSpan(Typeface.ITALIC), position)

/** Draws the part with its colour's alpha multiplied by [alpha] (0 to 1). */
fun Spannable.setAlphaSpan(part: String, alpha: Float, position: SpanPosition) =
    setSpanOn(part, AlphaSpan(alpha), position)

private class AlphaSpan(private val alpha: Float) : CharacterStyle() {
    override fun updateDrawState(paint: TextPaint) {
        // Scales the paint's own alpha: an opaque paint (255) with alpha 0.5 draws at 127, since
        // toInt truncates 127.5.
        paint.alpha = (paint.alpha * alpha).toInt()
    }
}

private fun Spannable.setSpanOn(part: String, span: Any, position: SpanPosition) {
    val start = when (position) {
        SpanPosition.FIRST -> indexOf(part)
    }
    // No span is added when the part is empty or not found (indexOf gives -1). EXCLUSIVE_EXCLUSIVE
    // keeps text inserted at either edge outside the span.
    if (part.isNotEmpty() && start >= 0) setSpan(span, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
