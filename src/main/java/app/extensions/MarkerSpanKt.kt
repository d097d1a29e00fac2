/*
 * Finds case-insensitive occurrences of marker strings and attaches spans to them or between them.
 * findMatches gives the first, the last or every match offset. applyToMatches spans each match.
 * applySpansBetween pairs start and end markers, spans the text between them and can cover the
 * markers with HiddenMarkerSpan. applyTaggedSpans builds the <tag> and </tag> markers for it.
 */
package app.extensions

import android.text.Spannable
import spans.HiddenMarkerSpan

private fun CharSequence.indexesOf(
    pattern: String,
): List<Int> {
    val result = mutableListOf<Int>()
    var index = indexOf(pattern, 0, ignoreCase = true)
    while (index >= 0) {
        result.add(index)
        // Searching again from index + 1 also finds overlapping matches, so "aa" in "aaa" is found
        // at 0 and 1.
        index = indexOf(pattern, index + 1, ignoreCase = true)
    }
    return result
}

fun Spannable.applySpansBetween(
    startMarker: String,
    endMarker: String,
    spanFactory: () -> Any,
    matchingMode: MatchingMode,
    markerSpans: Boolean,
): Spannable {
    // Both lists use the same matching mode, so with FIRST only the first start and the first end
    // are paired.
    val startMarkers = this.findMatches(startMarker, matchingMode)
    val endMarkers = this.findMatches(endMarker, matchingMode)
    // Pairs each start marker with the first end marker after it.
    val ranges = startMarkers
        .mapNotNull { start ->
            endMarkers
                .firstOrNull { it > start }
                ?.let { start to it }
        }
    // For "<b>hi</b>", start 0 and end 5 give a content span over 3..5 ("hi") and hidden spans
    // over 0..3 and 5..9. A start with no later end is dropped, and several starts before one end
    // all pair with that end.
    ranges.forEach { (start, end) ->
        this@applySpansBetween.setSpan(
            spanFactory(),
            start + startMarker.length,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        if (markerSpans) {
            this@applySpansBetween.setSpan(
                HiddenMarkerSpan(),
                start,
                start + startMarker.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            this@applySpansBetween.setSpan(
                HiddenMarkerSpan(),
                end,
                end + endMarker.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }
    return this
}

fun Spannable.applyTaggedSpans(
    marker: String,
    spanFactory: () -> Any,
    matchingMode: MatchingMode = MatchingMode.ALL,
    markerSpans: Boolean = true,
): Spannable = applySpansBetween(
    startMarker = "<$marker>",
    endMarker = "</$marker>",
    spanFactory = spanFactory,
    matchingMode = matchingMode,
    markerSpans = markerSpans,
)

fun Spannable.applyToMatches(
    target: String,
    spanFactory: () -> Any,
    matchingMode: MatchingMode,
): Spannable {
    this.findMatches(target, matchingMode).forEach {
        this@applyToMatches.setSpan(spanFactory(), it, it + target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}

fun CharSequence.findMatches(
    pattern: String,
    matchingMode: MatchingMode
) = when (matchingMode) {
    // FIRST and LAST wrap the single index in a list, or give an empty list when there is no
    // match.
    MatchingMode.FIRST -> toString().indexOf(pattern, ignoreCase = true).let { if (it >= 0) listOf(it) else listOf() }
    MatchingMode.LAST -> toString().lastIndexOf(pattern, ignoreCase = true).let { if (it >= 0) listOf(it) else listOf() }
    MatchingMode.ALL -> indexesOf(pattern)
}
