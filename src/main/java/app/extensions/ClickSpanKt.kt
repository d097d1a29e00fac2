/*
 * Makes each case-insensitive match of target clickable, and each match gets its own ClickSpan
 * from a factory built on the callback.
 */
package app.extensions

import android.text.Spannable

fun Spannable.applyClickSpan(
    target: String,
    onClick: () -> Unit,
    matchingMode: MatchingMode = MatchingMode.ALL,
): Spannable =
    applyToMatches(
        target = target,
        spanFactory = onClick.toClickSpanFactory(),
        matchingMode = matchingMode,
    )

private fun (() -> Unit).toClickSpanFactory() = {
    ClickSpan(this)
}
