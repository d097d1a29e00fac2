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
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import spans.TypefaceSpan

/** Which occurrence of the part a span covers. */
enum class SpanPosition { FIRST }

fun Context.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.getTypeface(fontRes: Int): Typeface? = ResourcesCompat.getFont(this, fontRes)

fun View.hide() {
    visibility = View.GONE
}

fun Spannable.setTypefaceSpan(part: String, typeface: Typeface?, position: SpanPosition) {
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
        paint.alpha = (paint.alpha * alpha).toInt()
    }
}

private fun Spannable.setSpanOn(part: String, span: Any, position: SpanPosition) {
    val start = when (position) {
        SpanPosition.FIRST -> indexOf(part)
    }
    if (part.isNotEmpty() && start >= 0) setSpan(span, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
