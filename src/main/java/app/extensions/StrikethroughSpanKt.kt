/*
 * Strikes through the text between <marker> and </marker>, and one shared factory gives each
 * tagged range a new StrikethroughSpan.
 */
package app.extensions

import android.text.Spannable
import android.text.style.StrikethroughSpan

private val strikethroughFactory = { StrikethroughSpan() }

fun Spannable.applyStrikethrough(
    marker: String,
    matchingMode: MatchingMode = MatchingMode.ALL,
): Spannable =
    applyTaggedSpans(
        marker = marker,
        spanFactory = strikethroughFactory,
        matchingMode = matchingMode,
    )
