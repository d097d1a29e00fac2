/*
 * Applies a StyleSpan of the given Typeface style between marker pairs, building a new span for
 * each range through the factory lambda.
 */
package app.extensions

import android.text.Spannable
import android.text.style.StyleSpan

fun Spannable.styleBetweenMarkers(
    marker: String,
    style: Int,
    matchingMode: MatchingMode = MatchingMode.ALL
): Spannable = applyTaggedSpans(
    marker,
    { createStyleSpan(style) },
    matchingMode
)

private fun createStyleSpan(
    style: Int
): StyleSpan = StyleSpan(style)
