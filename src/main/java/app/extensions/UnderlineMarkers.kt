/*
 * Underlines text either between marker pairs or at matches of a target string, with both paths
 * sharing one span factory.
 */
package app.extensions

import android.text.Spannable
import android.text.style.UnderlineSpan

/**
 * Returns a fresh UnderlineSpan on each call, since setting one span object again on a Spannable
 * moves it instead of adding a second range.
 */
private val underlineFactory: () -> UnderlineSpan = {
    UnderlineSpan()
}

fun Spannable.underlineBetweenMarkers(
    marker: String,
    matchingMode: MatchingMode = MatchingMode.ALL
): Spannable = applyTaggedSpans(marker, underlineFactory, matchingMode)

fun Spannable.underlineTarget(
    target: String,
    matchingMode: MatchingMode = MatchingMode.ALL
): Spannable = applyToMatches(target, underlineFactory, matchingMode)
