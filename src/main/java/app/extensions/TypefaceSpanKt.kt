/*
 * Sets a typeface on the text between <marker> and </marker> tags, with one span made for each
 * tagged range.
 */
package app.extensions

import android.graphics.Typeface
import android.text.Spannable
import spans.TypefaceSpan

fun Spannable.applyTypeface(
    marker: String,
    typeface: Typeface?,
    matchingMode: MatchingMode = MatchingMode.ALL,
): Spannable =
    typeface?.let {
        // This runs only for a non-null typeface; with null the spannable is returned unchanged.
        applyTaggedSpans(
            marker = marker,
            spanFactory = it.toTypefaceSpanFactory(),
            matchingMode = matchingMode,
        )
    } ?: this

private fun Typeface.toTypefaceSpanFactory() =
    { TypefaceSpan(this) }
