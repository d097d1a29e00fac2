/*
 * Colours the text between <marker> and </marker> tags, and hides the tags by default; each tagged
 * range gets its own ForegroundColorSpan from the factory.
 */
package app.extensions

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

fun Spannable.applyColor(
    marker: String,
    @ColorInt color: Int,
    matchingMode: MatchingMode = MatchingMode.ALL,
): Spannable =
    applyTaggedSpans(
        marker = marker,
        spanFactory = color.toColorSpanFactory(),
        matchingMode = matchingMode,
    )

private fun Int.toColorSpanFactory() =
    { ForegroundColorSpan(this) }
